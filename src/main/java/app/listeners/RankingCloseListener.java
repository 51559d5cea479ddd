/*
 * Click handler that finishes the RankingActivity it holds, closing that screen whichever view was
 * clicked.
 */
package app.listeners;

import android.view.View;

import com.belnebex.anna.cricketline.activities.RankingActivity;

public final class RankingCloseListener implements View.OnClickListener {
  public final RankingActivity activity;

  public RankingCloseListener(RankingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
