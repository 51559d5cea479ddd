/*
 * Handles the wicket-fall reply that ends the scorecard chain, sorting each fall into one of four
 * lists on the shared TestScoreCardFragment by side and innings. It then writes each innings
 * heading from the batting map that the fragment filled earlier, and makes that innings' toggle
 * visible. So the toggles are shown only after the batting, bowler and wicket replies have all
 * arrived.
 */
package app.matches;

import android.view.View;

import com.belnebex.anna.cricketline.R;

import app.cricket.WicketFallResponse;
import batting.BattingResponse;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for catching the response
 */
public final class ScoreHeadingCallback implements Callback<WicketFallResponse> {

    public final TestScoreCardFragment scoreCardFragment;

    public ScoreHeadingCallback(TestScoreCardFragment scoreCardFragment) {
        this.scoreCardFragment = scoreCardFragment;
    }

    @Override
    public final void onResponse(Call<WicketFallResponse> call, Response<WicketFallResponse> response) {
        // The four lists are replaced on every reply, so a refresh never keeps falls from an
        // earlier load. Any side other than "Team A" counts as Team B, and any inning other than
        // "1" counts as the second innings.
        scoreCardFragment.teamAFirstWickets = new ArrayList<>();
        scoreCardFragment.teamBFirstWickets = new ArrayList<>();
        scoreCardFragment.teamASecondWickets = new ArrayList<>();
        scoreCardFragment.teamBSecondWickets = new ArrayList<>();

        if(response.body() != null && response.body().getWicketFalls().size()>0)
        {
            for(int i=0; i<response.body().getWicketFalls().size();i++) {
                if(response.body().getWicketFalls().get(i).teamSide.equalsIgnoreCase("Team A")) {
                   if(response.body().getWicketFalls().get(i).inning.equals("1"))
                       scoreCardFragment.teamAFirstWickets.add(response.body().getWicketFalls().get(i));
                   else
                       scoreCardFragment.teamASecondWickets.add(response.body().getWicketFalls().get(i));
                } else {
                    if(response.body().getWicketFalls().get(i).inning.equals("1"))
                        scoreCardFragment.teamBFirstWickets.add(response.body().getWicketFalls().get(i));
                    else
                        scoreCardFragment.teamBSecondWickets.add(response.body().getWicketFalls().get(i));
                }
            }

        }

        // Keys are a team and an inning joined by a hyphen. For example, "Team A-2" splits into
        // "Team A" and "2", which fills headingThree with that innings' team name and score and
        // shows toggleThree. The match is exact, so a key such as "team a-1" reaches the continue
        // and leaves its heading unset.
        for (Map.Entry<String, BattingResponse.BatsmanItem> entry : scoreCardFragment.inningsByKey.entrySet()) {
               String [] keyWords = entry.getKey().split("-");
               View toggleView = null;
               if(keyWords[1].equals("1") && keyWords[0].equals("Team A"))
               {
                  scoreCardFragment.headingOne.setText(entry.getValue().getTeamName()+ " (1st Innings) " + "( " + entry.getValue().getTeamScore() + " )");
                  toggleView = scoreCardFragment.toggleOne;
               } else if(keyWords[1].equals("1") && keyWords[0].equals("Team B"))
               {
                   scoreCardFragment.headingTwo.setText(entry.getValue().getTeamName()+ " (1st Innings) " + "( " + entry.getValue().getTeamScore() + " )");
                   toggleView = scoreCardFragment.toggleTwo;
               } else if(keyWords[1].equals("2") && keyWords[0].equals("Team A"))
               {
                   scoreCardFragment.headingThree.setText(entry.getValue().getTeamName()+ " (2nd Innings) " + "( " + entry.getValue().getTeamScore() + " )");
                   toggleView = scoreCardFragment.toggleThree;
               } else if(keyWords[1].equals("2") && keyWords[0].equals("Team B"))
               {
                   scoreCardFragment.headingFour.setText(entry.getValue().getTeamName()+ " (2nd Innings) " + "( " + entry.getValue().getTeamScore() + " )");
                   toggleView = scoreCardFragment.toggleFour;
               } else
                   continue;

             // Reached only after one of the four branches has assigned toggleView, since every
             // other key skips ahead with continue.
             toggleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFailure(Call<WicketFallResponse> call, Throwable throwable) {
        // On failure the wicket lists keep whatever an earlier reply left in them, and no heading
        // or toggle changes.
        scoreCardFragment.showToast(scoreCardFragment.getActivity(), scoreCardFragment.activity.getString(R.string.inter_conn_weak));
    }
}
