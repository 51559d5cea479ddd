/*
 * Click handler that sends the link stored under FOOTER_RED in the activity's preferences to
 * openUrl.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.belnebex.anna.cricketline.activities.MultiHomeActivity;

public final class MultiHomeFooterLinkListener implements View.OnClickListener {
  public final MultiHomeActivity activity;

  public MultiHomeFooterLinkListener(MultiHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The preference is read twice; a missing key defaults to an empty string, so the click then
    // does nothing.
    if(!TextUtils.isEmpty(activity.preferences.getString("FOOTER_RED", "")))
            activity.openUrl(activity.preferences.getString("FOOTER_RED", ""));
  }
}
