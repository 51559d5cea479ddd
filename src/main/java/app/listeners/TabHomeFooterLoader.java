/*
 * Runnable that shows TabHomeActivity's footerImage, loads the FOOTER_URL image into it with Glide
 * and attaches a click handler that opens the FOOTER_RED link.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.belnebex.anna.cricketline.activities.TabHomeActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class TabHomeFooterLoader implements Runnable {
  public final TabHomeActivity activity;

  public TabHomeFooterLoader(TabHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    try {
      activity.footerImage.setVisibility(View.VISIBLE);
      Glide.with(activity.getApplicationContext()).load(activity.prefs.getString("FOOTER_URL", "")).diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.footerImage);
      // The listener is set on each run, replacing any earlier one; a click while FOOTER_RED is
      // empty does nothing.
      activity.footerImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(!TextUtils.isEmpty(activity.prefs.getString("FOOTER_RED", "")))
                activity.openUrl(activity.prefs.getString("FOOTER_RED", ""));
        }
      });
    }catch (Exception ev) {
      // A failure, for example from a null footerImage, is only logged.
      Log.e(" Exception ", "" + ev.getMessage());
    }
  }
}
