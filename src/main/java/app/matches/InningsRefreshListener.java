/*
 * Pull-to-refresh handler that, on each swipe, calls loadMatchInfo and then loadTeamPlayers on the
 * MatchInfoFragment it was built with.
 */
package app.matches;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class InningsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MatchInfoFragment fragment;

    @Override
    public final void onRefresh() {
        fragment.loadMatchInfo();
        fragment.loadTeamPlayers();
    }

    public InningsRefreshListener(MatchInfoFragment fragment) {
        this.fragment = fragment;
    }
}
