/*
 * Links the pull-to-refresh gesture to UpcomingMatchFragment. Each pull runs loadUpcomingMatches,
 * which starts and stops the spinner itself.
 */
package app.matches;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

final class UpcomingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final UpcomingMatchFragment fragment;

    public UpcomingRefreshListener(UpcomingMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadUpcomingMatches();
    }
}
