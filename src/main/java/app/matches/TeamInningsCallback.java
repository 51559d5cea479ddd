package app.matches;

import android.util.Log;

import app.cricket.BowlerResponse;

import java.util.ArrayList;

/**
 * Callback for catching the response
 */
public final class TeamInningsCallback implements l9.d_2<BowlerResponse> {

    public final TestScoreCardFragment scoreCardFragment;

    public TeamInningsCallback(TestScoreCardFragment scoreCardFragment) {
        this.scoreCardFragment = scoreCardFragment;
    }

    /**
     * The bowler lists are rebuilt from empty on every reply. Any side other than "Team A" counts
     * as Team B, and any inning other than "1" counts as the second innings. The wicket-fall
     * request is made even when the bowler list is empty.
     */
    @Override
    public final void a(l9.b_2<BowlerResponse> call, l9.b0_2<BowlerResponse> response) {
        scoreCardFragment.teamAFirstList = new ArrayList<>();
        scoreCardFragment.teamBFirstList = new ArrayList<>();
        scoreCardFragment.teamASecondList = new ArrayList<>();
        scoreCardFragment.teamBSecondList = new ArrayList<>();

        if(response.b.getBowlerData().size()>0)
        {
            for(int i=0; i<response.b.getBowlerData().size();i++) {
                if(response.b.getBowlerData().get(i).teamSide.equalsIgnoreCase("Team A")) {
                    if(response.b.getBowlerData().get(i).inning.equals("1"))
                        scoreCardFragment.teamAFirstList.add(response.b.getBowlerData().get(i));
                    else
                        scoreCardFragment.teamASecondList.add(response.b.getBowlerData().get(i));
                } else {
                    if(response.b.getBowlerData().get(i).inning.equals("1"))
                        scoreCardFragment.teamBFirstList.add(response.b.getBowlerData().get(i));
                    else
                       scoreCardFragment.teamBSecondList.add(response.b.getBowlerData().get(i));
                }
            }

        }

        // Load the fall of wickets next
        try {
            scoreCardFragment.getApiInterface(scoreCardFragment.getBaseUrl())
                    .getWicketFalls(scoreCardFragment.requestParams)
                    .C(new ScoreHeadingCallback(scoreCardFragment));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(" Exception ", e + "");
        }
    }

    /**
     * If this request fails, the chain stops here. The headings, the wicket-fall lists and the
     * spinner state are left as they were.
     */
    @Override
    public final void b(l9.b_2<BowlerResponse> call, Throwable throwable) {
        //Do Nothing
    }
}
