/*
 * A Runnable that shows the shared footer image view, held statically on MultiHomeActivity, and
 * loads into it through Glide the URL stored under FOOTER_URL in the owning MultiMatchFragment's
 * prefs. It caches on disk under DiskCacheStrategy.ALL.
 */
package app.matches;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belnebex.anna.cricketline.activities.MultiHomeActivity;

public final class FooterImageLoader implements Runnable {
    public final MultiMatchFragment owner;

    public FooterImageLoader(MultiMatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run () {
        try {
            // The view is made visible before the load is queued. HideProgressRunnable sets this
            // same static view back to GONE.
            MultiHomeActivity.adFooterView.setVisibility(View.VISIBLE);
            FragmentActivity activity = owner.getActivity();
            Glide.with(activity)
                    .load(owner.prefs.getString("FOOTER_URL", ""))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(MultiHomeActivity.adFooterView);
        } catch (Exception e) {
            // Any exception thrown while starting the load is only logged, and the view stays as
            // it was set above.
            Log.e(" Exception ", "" + e.getMessage());
        }
    }
}
