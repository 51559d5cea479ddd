/*
 * Final step of the scorecard chain, run when the wicket-fall request answers. It splits the
 * fall-of-wicket rows into the fragment's team A and team B lists, then walks scoreByKey, filled
 * earlier by the batting step, to write first-innings headings and reveal the matching toggle
 * rows. A failed request only shows a toast.
 */
package app.matches;

import android.view.View;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;
import java.util.Map;

import batting.BattingResponse;
import app.cricket.WicketFallResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScorecardSummaryCallback implements Callback<WicketFallResponse> {
    public final UpcomingMatchesFragment fragment;

    @Override
    public final void onResponse(Call<WicketFallResponse> call, Response<WicketFallResponse> response) {
        // New lists are created for each reply, so a refresh replaces rather than extends the
        // previous wickets.
        fragment.teamAWickets = new ArrayList<>();
        fragment.teamBWickets = new ArrayList<>();
        // A reply without a body leaves both lists empty. Any side other than "Team A", ignoring
        // case, is counted for team B.
        if (response.body() != null && response.body().getWicketFalls().size() > 0) {
            for (int i = 0; i < response.body().getWicketFalls().size(); i++) {
                if (response.body().getWicketFalls().get(i).teamSide.equalsIgnoreCase("Team A")) {
                    fragment.teamAWickets.add(response.body().getWicketFalls().get(i));
                } else {
                    fragment.teamBWickets.add(response.body().getWicketFalls().get(i));
                }
            }
        }
        for (Map.Entry<String, BattingResponse.BatsmanItem> entry : fragment.scoreByKey.entrySet()) {
            // Keys have the form team-inning, e.g. "Team A-1" splits to ["Team A", "1"] and sets
            // heading one, while "Team B-2" matches neither branch. Matching here is
            // case-sensitive, unlike the side check above.
            String[] splitMap = entry.getKey().split("-");
            if (splitMap[1].equals("1") && splitMap[0].equals("Team A")) {
                // With team score S and overs O the heading reads "S (1st Innings) ( O )".
                fragment.headingTeamOne.setText(entry.getValue().getTeamScore() + " (1st Innings) ( " + entry.getValue().getOvers() + " )");
                fragment.toggleViewOne.setVisibility(View.VISIBLE);
            } else if (splitMap[1].equals("1") && splitMap[0].equals("Team B")) {
                fragment.headingTeamTwo.setText(entry.getValue().getTeamScore() + " (1st Innings) ( " + entry.getValue().getOvers() + " )");
                fragment.toggleViewTwo.setVisibility(View.VISIBLE);
            }
        }
    }

    public ScorecardSummaryCallback(UpcomingMatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<WicketFallResponse> call, Throwable th) {
        // When the request fails, the headings and toggle visibility stay as they were.
        fragment.showToast(fragment.getActivity(), fragment.activity.getString(R.string.inter_conn_weak));
    }
}
