/*
 * Click handler that posts its work to the UI thread, then either launches a view intent for the
 * FOOTER_RED preference or calls shareApp() on the held NewsDetailView.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.belnebex.anna.cricketline.activities.NewsDetailView;

/**
 * WhatsApp share click on NewsDetailView: opens FOOTER_RED in an external viewer, or shares the
 * app when no link is stored.
 */
public final class NewsDetailFooterLinkListener implements View.OnClickListener {
  public final NewsDetailView view;

  public NewsDetailFooterLinkListener(NewsDetailView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View view) {
    this.view.runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        // The qualified name is required because inside this Runnable plain view means onClick's
        // parameter, not the NewsDetailView field.
        if(!TextUtils.isEmpty(NewsDetailFooterLinkListener.this.view.preferences.getString("FOOTER_RED", ""))) {
                    NewsDetailView detailView = NewsDetailFooterLinkListener.this.view;
                    String url = detailView.preferences.getString("FOOTER_RED", "");
                    try {
                        if (!TextUtils.isEmpty(url) && url.length() > 0) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            // Uri.parse does not validate the string; if no app handles the URI,
                            // startActivity throws ActivityNotFoundException, which the catch
                            // below logs instead of crashing.
                            intent.setData(Uri.parse(url));
                            detailView.startActivity(intent);
                        }
                    } catch (Exception ev) {
                        Log.e("Exception", "" + ev.getMessage());
                    }
                }else {
                    NewsDetailFooterLinkListener.this.view.shareApp();
                }
      }
    });
  }
}
