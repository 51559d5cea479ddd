/*
 * Click handler that posts a Runnable calling shareApp() on the held NewsDetailView.
 */
package app.listeners;

import android.view.View;

import com.belnebex.anna.cricketline.activities.NewsDetailView;

/**
 * Share button handler for NewsDetailView, always run on the UI thread.
 */
public final class NewsDetailRetryClickListener implements View.OnClickListener {
  public final NewsDetailView view;

  public NewsDetailRetryClickListener(NewsDetailView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View view) {
    this.view.runOnUiThread(new Runnable() {
      @Override
      public final void run() {
        // The qualified this reaches the field, since plain view here is onClick's parameter.
        NewsDetailRetryClickListener.this.view.shareApp();
      }
    });
  }
}
