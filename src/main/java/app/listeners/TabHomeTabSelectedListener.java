/*
 * Keeps the activity's viewPager in step with its TabLayout: selecting a tab moves the pager to
 * the page at the same index, while unselect and reselect events are ignored.
 */
package app.listeners;

import android.util.Log;

import com.belnebex.anna.cricketline.activities.TabHomeActivity;
import com.google.android.material.tabs.TabLayout;

public final class TabHomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
  public final TabHomeActivity activity;

  public TabHomeTabSelectedListener(TabHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTabUnselected(TabLayout.Tab tab) {
  }

  /**
   * Reselecting the current tab leaves the page unchanged.
   */
  @Override
  public final void onTabReselected(TabLayout.Tab tab) {
  }

  @Override
  public final void onTabSelected(TabLayout.Tab tab) {
    try {
        // tab.getPosition() is used as the page index; an out-of-range value is logged, not thrown.
        activity.viewPager.setCurrentItem(tab.getPosition());
    } catch (Exception e) {
      // The catch only logs, so a null viewPager also leaves the current page as it is.
      Log.e(" Exception ", "" + e.getMessage());
    }
  }
}
