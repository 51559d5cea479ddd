package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.belnebex.anna.cricketline.activities.MultiHomeActivity;

/**
 * WhatsApp share click on MultiHomeActivity: opens the stored footer link if present, otherwise
 * shares the app.
 */
public final class MultiHomeFooterRetryClickListener implements View.OnClickListener {
  public final MultiHomeActivity activity;

  public MultiHomeFooterRetryClickListener(MultiHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        // An absent or empty FOOTER_RED falls back to shareApp() instead of opening an empty link.
        if(!TextUtils.isEmpty(activity.preferences.getString("FOOTER_RED", ""))) {
                    activity.openUrl(activity.preferences.getString("FOOTER_RED", ""));
                }else {
                    activity.shareApp();
                }
      }
    });
  }
}
