/*
 * Click handler whose only action is finish() on the held TabHomeActivity, so the clicked view is
 * ignored.
 */
package app.listeners;

import android.view.View;

import com.belnebex.anna.cricketline.activities.TabHomeActivity;

public final class TabHomeCloseClickListener implements View.OnClickListener {
  public final TabHomeActivity activity;

  public TabHomeCloseClickListener(TabHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
