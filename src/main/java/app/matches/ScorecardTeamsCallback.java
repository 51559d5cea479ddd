/*
 * Second step of the scorecard chain: it receives bowler statistics, sorts them into the
 * fragment's team A and team B lists, then requests wicket falls with the same params and hands
 * the reply to ScorecardSummaryCallback. onFailure is empty, so a failed bowler request ends the
 * chain without a message and the headings are not updated.
 */
package app.matches;

import android.util.Log;

import java.util.ArrayList;

import app.cricket.BowlerResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScorecardTeamsCallback implements Callback<BowlerResponse> {
    public final UpcomingMatchesFragment fragment;

    @Override
    public final void onFailure(Call<BowlerResponse> call, Throwable th) {
    }

    @Override
    public final void onResponse(Call<BowlerResponse> call, Response<BowlerResponse> response) {
        // Lists are replaced before the body check, so an empty reply clears stats from an earlier
        // load.
        fragment.teamAStats = new ArrayList<>();
        fragment.teamBStats = new ArrayList<>();
        // A reply without a body leaves both lists empty. Any side other than "Team A", ignoring
        // case, goes to team B.
        if (response.body() != null && response.body().getBowlerData().size() > 0) {
            for (int i = 0; i < response.body().getBowlerData().size(); i++) {
                if (response.body().getBowlerData().get(i).teamSide.equalsIgnoreCase("Team A")) {
                    fragment.teamAStats.add(response.body().getBowlerData().get(i));
                } else {
                    fragment.teamBStats.add(response.body().getBowlerData().get(i));
                }
            }
        }
        // Runs even when the bowler reply had no body; errors raised while building the request
        // are logged and end the chain.
        try {
            fragment.createApi(fragment.getBaseUrl()).getWicketFalls(fragment.params).enqueue(new ScorecardSummaryCallback(fragment));
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    public ScorecardTeamsCallback(UpcomingMatchesFragment fragment) {
        this.fragment = fragment;
    }
}
