/*
 * Click handler that defers to the UI thread, reads FOOTER_RED from the activity's preferences and
 * either starts a view intent for it or falls back to shareApp().
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.belnebex.anna.cricketline.activities.RankingActivity;

/**
 * WhatsApp share click on RankingActivity: opens FOOTER_RED with ACTION_VIEW, or shares the app
 * when the link is empty.
 */
public final class RankingFooterLinkListener implements View.OnClickListener {
  public final RankingActivity activity;

  public RankingFooterLinkListener(RankingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        // An empty or absent FOOTER_RED, which defaults to "", takes the shareApp() branch.
        if(!TextUtils.isEmpty(activity.preferences.getString("FOOTER_RED", ""))) {
                    String url = activity.preferences.getString("FOOTER_RED", "");
                    try {
                        if (!TextUtils.isEmpty(url) && url.length() > 0) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            // startActivity throws ActivityNotFoundException when no app handles
                            // the URI; the catch logs the message, so the click then has no
                            // further effect.
                            activity.startActivity(intent);
                        }
                    } catch (Exception ev) {
                        Log.e("Exception", "" + ev.getMessage());
                    }
                }else {
                    activity.shareApp();
                }
      }
    });
  }
}
