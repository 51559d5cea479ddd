package app.matches;

import android.util.Log;

import app.cricket.BowlerResponse;
import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for catching the response
 */
public final class TeamInningsCallback implements Callback<BowlerResponse> {

    public final TestScoreCardFragment scoreCardFragment;

    public TeamInningsCallback(TestScoreCardFragment scoreCardFragment) {
        this.scoreCardFragment = scoreCardFragment;
    }

    /**
     * The bowler lists are rebuilt from empty on every reply. Any side other than "Team A" counts
     * as Team B, and any inning other than "1" counts as the second innings. The wicket-fall
     * request is made even when the bowler list is empty or the reply has no body.
     */
    @Override
    public final void onResponse(Call<BowlerResponse> call, Response<BowlerResponse> response) {
        scoreCardFragment.teamAFirstBowlers = new ArrayList<>();
        scoreCardFragment.teamBFirstBowlers = new ArrayList<>();
        scoreCardFragment.teamASecondBowlers = new ArrayList<>();
        scoreCardFragment.teamBSecondBowlers = new ArrayList<>();

        if(response.body() != null && response.body().getBowlerData().size()>0)
        {
            for(int i=0; i<response.body().getBowlerData().size();i++) {
                if(response.body().getBowlerData().get(i).teamSide.equalsIgnoreCase("Team A")) {
                    if(response.body().getBowlerData().get(i).inning.equals("1"))
                        scoreCardFragment.teamAFirstBowlers.add(response.body().getBowlerData().get(i));
                    else
                        scoreCardFragment.teamASecondBowlers.add(response.body().getBowlerData().get(i));
                } else {
                    if(response.body().getBowlerData().get(i).inning.equals("1"))
                        scoreCardFragment.teamBFirstBowlers.add(response.body().getBowlerData().get(i));
                    else
                       scoreCardFragment.teamBSecondBowlers.add(response.body().getBowlerData().get(i));
                }
            }

        }

        // Load the fall of wickets next
        try {
            scoreCardFragment.createApi(scoreCardFragment.getBaseUrl())
                    .getWicketFalls(scoreCardFragment.requestParams)
                    .enqueue(new ScoreHeadingCallback(scoreCardFragment));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(" Exception ", e + "");
        }
    }

    /**
     * If this request fails, the chain stops here with the weak-connection toast. The headings
     * and the wicket-fall lists are left as they were.
     */
    @Override
    public final void onFailure(Call<BowlerResponse> call, Throwable throwable) {
        scoreCardFragment.showToast(scoreCardFragment.activity, scoreCardFragment.activity.getString(R.string.inter_conn_weak));
    }
}
