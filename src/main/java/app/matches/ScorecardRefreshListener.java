/*
 * Pull-to-refresh handler registered by UpcomingMatchesFragment; each swipe reruns loadScorecard,
 * which restarts the whole three-request scorecard chain.
 */
package app.matches;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ScorecardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final UpcomingMatchesFragment fragment;

    @Override
    public final void onRefresh() {
        fragment.loadScorecard();
    }

    public ScorecardRefreshListener(UpcomingMatchesFragment fragment) {
        this.fragment = fragment;
    }
}
