/*
 * Click handler whose only work is to post a Runnable that calls shareApp() on the held
 * RankingActivity.
 */
package app.listeners;

import android.view.View;

import com.belnebex.anna.cricketline.activities.RankingActivity;

/**
 * Share button handler for RankingActivity, posted to the UI thread.
 */
public final class RankingRetryClickListener implements View.OnClickListener {
  public final RankingActivity activity;

  public RankingRetryClickListener(RankingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // runOnUiThread runs the Runnable at once when it is called on the UI thread.
    activity.runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        activity.shareApp();
      }
    });
  }
}
