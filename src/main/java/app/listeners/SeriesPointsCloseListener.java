/*
 * Click handler that calls finish() on the held SeriesPointsTableActivity, whichever view was
 * clicked.
 */
package app.listeners;

import android.view.View;

import com.belnebex.anna.cricketline.activities.SeriesPointsTableActivity;

public final class SeriesPointsCloseListener implements View.OnClickListener {
  public final SeriesPointsTableActivity activity;

  public SeriesPointsCloseListener(SeriesPointsTableActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
