/*
 * Routes a pull-to-refresh gesture to MatchOddsStepFragment.loadOdds, which restarts the spinner
 * and fetches the sessions again.
 */
package app.matches;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class OddsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MatchOddsStepFragment owner;

    public OddsRefreshListener(MatchOddsStepFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.loadOdds();
    }
}
