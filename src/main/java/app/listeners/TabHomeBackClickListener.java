/*
 * Back-button click handler that calls finish() on the held TabHomeActivity, closing it whichever
 * view was clicked.
 */
package app.listeners;

import android.view.View;

import com.belnebex.anna.cricketline.activities.TabHomeActivity;

public final class TabHomeBackClickListener implements View.OnClickListener {
  public final TabHomeActivity activity;

  public TabHomeBackClickListener(TabHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
