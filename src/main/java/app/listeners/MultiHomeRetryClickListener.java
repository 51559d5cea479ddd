package app.listeners;

import android.view.View;

import com.belnebex.anna.cricketline.activities.MultiHomeActivity;

/**
 * Share button handler for MultiHomeActivity.
 */
public final class MultiHomeRetryClickListener implements View.OnClickListener {
  public final MultiHomeActivity activity;

  public MultiHomeRetryClickListener(MultiHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Posts the share to the UI thread, so shareApp() never runs on the caller's thread.
    activity.runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        activity.shareApp();
      }
    });
  }
}
