/*
 * Click handler that finishes the NewsDetailView it holds.
 */
package app.listeners;

import android.view.View;

import com.belnebex.anna.cricketline.activities.NewsDetailView;

public final class NewsDetailCloseListener implements View.OnClickListener {
  public final NewsDetailView view;

  public NewsDetailCloseListener(NewsDetailView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View view) {
    // this.view is needed because the parameter named view shadows the field.
    this.view.finish();
  }
}
