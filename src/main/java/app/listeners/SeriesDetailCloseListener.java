/*
 * Click handler that finishes the held SeriesDetailActivity, so any view it is attached to closes
 * that screen.
 */
package app.listeners;

import android.view.View;

import com.belnebex.anna.cricketline.activities.SeriesDetailActivity;

public final class SeriesDetailCloseListener implements View.OnClickListener {
  public final SeriesDetailActivity activity;

  public SeriesDetailCloseListener(SeriesDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
