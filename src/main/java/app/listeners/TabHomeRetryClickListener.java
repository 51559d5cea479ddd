/*
 * Click handler that posts a Runnable calling shareApp() on the held TabHomeActivity;
 * runOnUiThread runs it at once if the click is already on the UI thread.
 */
package app.listeners;

import android.view.View;

import com.belnebex.anna.cricketline.activities.TabHomeActivity;

/**
 * Share button handler for TabHomeActivity, posted to the UI thread.
 */
public final class TabHomeRetryClickListener implements View.OnClickListener {
  public final TabHomeActivity activity;

  public TabHomeRetryClickListener(TabHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        activity.shareApp();
      }
    });
  }
}
