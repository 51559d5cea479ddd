/*
 * Runnable that shows MultiHomeActivity's static footer image view, loads the FOOTER_URL image
 * into it with Glide, and then pops an alert when both an ad text and a footer link are stored.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.belnebex.anna.cricketline.activities.MultiHomeActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class MultiHomeFooterLoader implements Runnable {
  public final MultiHomeActivity activity;

  public MultiHomeFooterLoader(MultiHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    try {
  			MultiHomeActivity.adFooterView.setVisibility(View.VISIBLE);
				// DiskCacheStrategy.ALL caches both the source and the resized image on disk, so
				// later loads of the same URL can skip the network.
				Glide.with(activity.getApplicationContext()).load(activity.preferences.getString("FOOTER_URL", "")).diskCacheStrategy(DiskCacheStrategy.ALL).into(MultiHomeActivity.adFooterView);
        if (!TextUtils.isEmpty(activity.preferences.getString("TEXT_ADs", "")) && !TextUtils.isEmpty(activity.preferences.getString("FOOTER_RED", "")))  {
                    Log.e(" TEXT_ADs ", "" + TextUtils.isEmpty(activity.preferences.getString("TEXT_ADs", "")));
                    activity.showAlert(activity.preferences.getString("TEXT_ADs", ""), activity.preferences.getString("FOOTER_RED", ""));
                }
    }catch (Exception ev) {
      // An exception here, for example from a null adFooterView, is only logged, and any step
      // after it, including the alert, is skipped.
      Log.e(" Exception ", "" + ev.getMessage());
    }
  }
}
