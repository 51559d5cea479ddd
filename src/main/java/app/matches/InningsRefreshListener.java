package app.matches;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class InningsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MatchInfoFragment fragment;

    @Override
    public final void onRefresh() {
        MatchInfoFragment fragment = this.fragment;
        int defaultValue = MatchInfoFragment.defaultValue;
        fragment.loadMatchInfo();
        this.fragment.loadTeamPlayers();
    }

    public InningsRefreshListener(MatchInfoFragment fragment) {
        this.fragment = fragment;
    }
}
