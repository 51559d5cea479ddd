/*
 * Hides MultiHomeActivity's static footer image view with GONE, so it no longer takes layout
 * space.
 */
package app.listeners;

import android.view.View;

import com.belnebex.anna.cricketline.activities.MultiHomeActivity;

public final class MultiHomeHideBannerRunnable implements Runnable {
  public MultiHomeHideBannerRunnable() {
  }

  @Override
  public final void run() {
    MultiHomeActivity.adFooterView.setVisibility(View.GONE);
  }
}
