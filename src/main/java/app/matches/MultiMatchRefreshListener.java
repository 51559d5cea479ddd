/*
 * Pull-to-refresh handler that reloads the held MultiMatchFragment's list through its loadMatches.
 */
package app.matches;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MultiMatchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MultiMatchFragment fragment;

    public MultiMatchRefreshListener(MultiMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadMatches();
    }
}
