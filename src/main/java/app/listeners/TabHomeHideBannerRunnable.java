/*
 * Runnable that hides the held TabHomeActivity's footerImage with GONE, taking it out of the
 * layout; footerImage must be non-null when this runs.
 */
package app.listeners;

import android.view.View;

import com.belnebex.anna.cricketline.activities.TabHomeActivity;

public final class TabHomeHideBannerRunnable implements Runnable {
  public final TabHomeActivity activity;

  public TabHomeHideBannerRunnable(TabHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.footerImage.setVisibility(View.GONE);
  }
}
