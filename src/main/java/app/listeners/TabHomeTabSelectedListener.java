package app.listeners;

import android.util.Log;

import com.belnebex.anna.cricketline.activities.TabHomeActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Syncs the view pager to the selected tab; the other two callbacks are no-ops.
 */
public final class TabHomeTabSelectedListener implements TabLayout.d_2 {
  public final TabHomeActivity activity;

  public TabHomeTabSelectedListener(TabHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a() {
  }

  @Override
  public final void b() {
  }

  @Override
  public final void c(TabLayout.g_2 tab) {
    try {
        // tab.d is used as the page index; an out-of-range value is logged, not thrown.
        activity.viewPager.setCurrentItem(tab.d);
    } catch (Exception e) {
      Log.e(" Exception ", "" + e.getMessage());
    }
  }
}
