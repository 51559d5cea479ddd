/*
 * Handles the match list for one series, requested by SeriesHomeFragment.loadSeriesMatches. A
 * non-empty body replaces the contents of owner.seriesMatches in place and binds them through a
 * new MatchesAdapter. An empty body shows the no-data layout and hides the refresh container. The
 * spinner is stopped on every path, including exceptions and network failure.
 */
package app.matches;

import android.view.View;

import app.score.adapters.MatchesAdapter;
import cricket.Match;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PointsTableCallback implements Callback<ArrayList<Match>> {
    public final SeriesHomeFragment owner;

    public PointsTableCallback(SeriesHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ArrayList<Match>> call, Response<ArrayList<Match>> response) {
        try {
            // A null body throws here. The catch stops the spinner but leaves the previous series'
            // matches and visibility on screen.
            if (response.body().size() > 0) {
                // Cleared and refilled rather than reassigned, since the field is final.
                owner.seriesMatches.clear();
                owner.seriesMatches.addAll(response.body());
                if (owner.seriesMatches.size() > 0) {
                    // A new adapter is built on every response, for the currently shown series.
                    owner.matchesAdapter = new MatchesAdapter(owner.getActivity(), owner.seriesMatches, owner.getString(R.string.teamURL));
                    owner.matchesRecycler.setAdapter(owner.matchesAdapter);
                    owner.matchesAdapter.notifyDataSetChanged();
                    owner.noDataLayout.setVisibility(View.GONE);
                    owner.seriesRefresh.setVisibility(View.VISIBLE);
                } else {
                    owner.noDataLayout.setVisibility(View.VISIBLE);
                    owner.seriesRefresh.setVisibility(View.GONE);
                }
            } else {
                owner.noDataLayout.setVisibility(View.VISIBLE);
                owner.seriesRefresh.setVisibility(View.GONE);
            }
            owner.stopRefreshing(owner.seriesRefresh);
        } catch (Exception e) {
            owner.stopRefreshing(owner.seriesRefresh);
        }
    }

    @Override
    public void onFailure(Call<ArrayList<Match>> call, Throwable t) {
        owner.stopRefreshing(owner.seriesRefresh);
    }
}
