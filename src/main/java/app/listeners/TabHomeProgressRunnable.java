/*
 * Runnable that, when show is true, builds an indeterminate spinner dialog, stores it in the
 * activity's progressDialog and shows it; with show false it does nothing.
 */
package app.listeners;

import android.app.ProgressDialog;

import com.belnebex.anna.cricketline.activities.TabHomeActivity;

public final class TabHomeProgressRunnable implements Runnable {
  public final TabHomeActivity activity;

  public final boolean show;

  public TabHomeProgressRunnable(TabHomeActivity activity, boolean show) {
    this.activity = activity;
    this.show = show;
  }

  @Override
  public final void run() {
    if (show) {
      activity.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
      activity.progressDialog.setIndeterminate(true);
      activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      activity.progressDialog.setMessage("Please wait..");
      // Touches outside the dialog do not dismiss it; Back still can, since setCancelable is left
      // at its default.
      activity.progressDialog.setCanceledOnTouchOutside(false);
      activity.progressDialog.show();
    }
  }
}
