package app.listeners;

import android.view.View;

import app.cricket.PointsTableResponse;
import app.score.adapters.PointsTableAdapter;
import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.activities.SeriesPointsTableActivity;

import l9.b0_2;
import l9.b_2;
import l9.d_2;

/**
 * Handles the points table response: fills the list, binds the adapter and switches between data
 * and empty layouts.
 */
public final class SeriesPointsLoadCallback implements d_2<PointsTableResponse> {
  public final SeriesPointsTableActivity activity;

  public SeriesPointsLoadCallback(SeriesPointsTableActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(b_2<PointsTableResponse> call, b0_2<PointsTableResponse> response) {
    try {
        // A null body or table throws here; the catch then only stops the refresh spinner, leaving
        // layouts unchanged.
        if (response.b.getPointsTable().size() > 0) {
          // Appends to the existing list, so repeated loads accumulate rows unless pointsList is
          // cleared elsewhere.
          activity.pointsList.addAll(response.b.getPointsTable());
            if (activity.pointsList.size() > 0) {
              activity.getApplicationContext();
              activity.getString(R.string.imgURL);
              // A new adapter is created on every successful load, wrapping the shared pointsList.
              activity.adapter = new PointsTableAdapter(activity.pointsList);
              activity.matchesList.setAdapter(activity.adapter);
              activity.adapter.d();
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
        // Stops the spinner only while refreshing, on success and failure alike.
        if (activity.refreshLayout != null && activity.refreshLayout.q) {
          activity.refreshLayout.setRefreshing(false);
        }
    } catch (Exception ev) {
        if (activity.refreshLayout != null && activity.refreshLayout.q) {
          activity.refreshLayout.setRefreshing(false);
        }
    }
  }

  @Override
  public final void b(b_2<PointsTableResponse> call, Throwable throwable) {
    if (activity.refreshLayout != null && activity.refreshLayout.q) {
      activity.refreshLayout.setRefreshing(false);
    }
  }
}
