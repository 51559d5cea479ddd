package app.matches;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Listener class for handling refresh of the fragment's list
 */
public final class FixturesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Fragment whose contents are reloaded
     */
    public final CategoryListFragment fragment;

    /**
     * Constructor for initializing the object
     * @param fragment - fragment instance to reload on refresh
     */
    public FixturesRefreshListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Despite this class's name, a refresh reloads the rankings.
        fragment.loadRankings();
    }
}
