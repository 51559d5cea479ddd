/*
 * Handles the series list for SeriesHomeFragment. A non-empty body is copied into
 * owner.seriesList. The first series is then shown as selected, with its name, start date and
 * points-table link, and its matches are requested. The tab strip is bound to a new SeriesAdapter.
 * A null or empty body, an exception or a network failure hides the refresh container and shows
 * the no-data layout.
 */
package app.matches;

import android.util.Log;
import android.view.View;

import app.score.adapters.SeriesAdapter;
import app.cricket.Series;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SeriesListCallback implements Callback<ArrayList<Series>> {

    public final SeriesHomeFragment owner;

    public SeriesListCallback(SeriesHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ArrayList<Series>> call, Response<ArrayList<Series>> response) {
        try {
            if (response.body() != null && response.body().size() > 0) {
                // A new list holding the response's elements, so the tabs and click handlers index
                // this copy.
                owner.seriesList = new ArrayList<>(response.body());

                String serName = "" + owner.seriesList.get(0).getSeriesName();
                String serTime = "" + owner.seriesList.get(0).getStartDate();

                owner.seriesNameText.setText(serName);
                owner.seriesTimeText.setText(serTime);
                // Requests the first series' matches. The spinner started there is stopped by
                // PointsTableCallback, not here.
                SeriesHomeFragment.loadSeriesMatches(owner, "" + owner.seriesList.get(0).getSeriesId());

                // Index 0 matches the series shown above. SeriesTabListener replaces this listener
                // when another tab is chosen.
                owner.pointsTableLayout.setOnClickListener(new SeriesClickListener(owner, 0));
                owner.seriesAdapter = new SeriesAdapter(owner.getActivity(), owner.seriesList);
                owner.tabRecycler.setAdapter(owner.seriesAdapter);

                owner.tabRecycler.scrollToPosition(0);
                owner.seriesAdapter.notifyDataSetChanged();
                owner.seriesRefresh.setVisibility(View.VISIBLE);
                owner.noDataLayout.setVisibility(View.GONE);
            } else {
                // Nothing started the spinner on this path, so it is not stopped here.
                owner.seriesRefresh.setVisibility(View.GONE);
                owner.noDataLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
            owner.stopRefreshing(owner.seriesRefresh);
            owner.seriesRefresh.setVisibility(View.GONE);
            owner.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ArrayList<Series>> call, Throwable t) {
        owner.stopRefreshing(owner.seriesRefresh);
        owner.seriesRefresh.setVisibility(View.GONE);
        owner.noDataLayout.setVisibility(View.VISIBLE);
    }
}
