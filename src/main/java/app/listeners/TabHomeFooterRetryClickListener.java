package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.belnebex.anna.cricketline.activities.TabHomeActivity;

/**
 * WhatsApp share click on TabHomeActivity: opens the stored link when present, otherwise shares the
 * app.
 */
public final class TabHomeFooterRetryClickListener implements View.OnClickListener {
  public final TabHomeActivity activity;

  public TabHomeFooterRetryClickListener(TabHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        // An empty or absent FOOTER_RED shares the app instead of opening a link.
        if(!TextUtils.isEmpty(activity.prefs.getString("FOOTER_RED", ""))) {
                    activity.openUrl(activity.prefs.getString("FOOTER_RED", ""));
                }else {
                    activity.shareApp();
                }
      }
    });
  }
}
