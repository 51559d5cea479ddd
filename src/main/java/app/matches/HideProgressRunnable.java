/*
 * Hides the static footer image view on MultiHomeActivity, the view that FooterImageLoader shows
 * and fills.
 */
package app.matches;

import android.view.View;

import com.belnebex.anna.cricketline.activities.MultiHomeActivity;

public final class HideProgressRunnable implements Runnable {
    @Override
    public void run () {
        MultiHomeActivity.adFooterView.setVisibility(View.GONE);
    }
}
