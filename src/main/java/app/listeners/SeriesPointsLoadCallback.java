/*
 * Retrofit callback that fills the SeriesPointsTableActivity points table from the response. Rows
 * are appended to the activity's pointsList, a new PointsTableAdapter is bound to matchesList, and
 * the layout switches between the list and the no-data view. Every path, including a failure or a
 * thrown exception, stops the pull-to-refresh spinner if it is running.
 */
package app.listeners;

import android.view.View;

import app.cricket.PointsTableResponse;
import app.score.adapters.PointsTableAdapter;
import com.belnebex.anna.cricketline.activities.SeriesPointsTableActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SeriesPointsLoadCallback implements Callback<PointsTableResponse> {
  public final SeriesPointsTableActivity activity;

  public SeriesPointsLoadCallback(SeriesPointsTableActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResponse(Call<PointsTableResponse> call, Response<PointsTableResponse> response) {
    try {
        // A null body or table shows the empty layout.
        if (response.body() != null && response.body().getPointsTable() != null && response.body().getPointsTable().size() > 0) {
          // addAll appends to whatever pointsList already holds, and the adapter is then rebuilt
          // over that same list.
          activity.pointsList.addAll(response.body().getPointsTable());
            if (activity.pointsList.size() > 0) {
              activity.adapter = new PointsTableAdapter(activity.pointsList);
              activity.matchesList.setAdapter(activity.adapter);
              activity.adapter.notifyDataSetChanged();
              activity.noDataLayout.setVisibility(View.GONE);
              activity.refreshLayout.setVisibility(View.VISIBLE);
            } else {
              activity.noDataLayout.setVisibility(View.VISIBLE);
              activity.refreshLayout.setVisibility(View.GONE);
            }
        } else {
          activity.noDataLayout.setVisibility(View.VISIBLE);
          activity.refreshLayout.setVisibility(View.GONE);
        }
        // Stops the spinner after either branch; the isRefreshing check leaves a layout that is
        // not refreshing untouched.
        if (activity.refreshLayout != null && activity.refreshLayout.isRefreshing()) {
          activity.refreshLayout.setRefreshing(false);
        }
    } catch (Exception ev) {
        if (activity.refreshLayout != null && activity.refreshLayout.isRefreshing()) {
          activity.refreshLayout.setRefreshing(false);
        }
    }
  }

  @Override
  public final void onFailure(Call<PointsTableResponse> call, Throwable throwable) {
    // A network or conversion failure leaves the current list and visibility as they are and only
    // stops the spinner.
    if (activity.refreshLayout != null && activity.refreshLayout.isRefreshing()) {
      activity.refreshLayout.setRefreshing(false);
    }
  }
}
