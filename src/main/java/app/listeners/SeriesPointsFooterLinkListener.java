/*
 * Click handler that reads the FOOTER_RED preference and, when it is non-empty, starts a view
 * intent for it; otherwise it calls shareApp() on the activity.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.belnebex.anna.cricketline.activities.SeriesPointsTableActivity;

/**
 * WhatsApp share click on SeriesPointsTableActivity, run directly on the click thread: opens
 * FOOTER_RED or shares the app.
 */
public final class SeriesPointsFooterLinkListener implements View.OnClickListener {
  public final SeriesPointsTableActivity activity;

  public SeriesPointsFooterLinkListener(SeriesPointsTableActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The default "" makes a missing key count as empty, so the app is shared instead.
    if(!TextUtils.isEmpty(activity.preferences.getString("FOOTER_RED", ""))) {
                    String url = activity.preferences.getString("FOOTER_RED", "");
                    try {
                        if (!TextUtils.isEmpty(url) && url.length() > 0) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            // If no activity resolves the intent, startActivity throws; the catch
                            // logs the message and leaves the screen unchanged.
                            activity.startActivity(intent);
                        }
                    } catch (Exception ev) {
                        Log.e("Exception", "" + ev.getMessage());
                    }
                }else {
                    activity.shareApp();
                }
  }
}
