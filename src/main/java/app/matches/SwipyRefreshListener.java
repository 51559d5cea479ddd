package app.matches;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

final class SwipyRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    private final MatchResultFragment fragment;

    public SwipyRefreshListener(MatchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // pulling from the bottom loads the next range of results
        if (direction == SwipyRefreshLayoutDirection.BOTTOM) {

            // The first page covered items 1 to 10, so the next request asks for 11 to 30; after
            // that each pull moves the window by 20, e.g. 31 to 50, starting after the old end.
            if (fragment.startIndex == 1) {

                fragment.startIndex = 11;
                fragment.endIndex = 30;

            } else {
                fragment.startIndex = fragment.endIndex + 1;
                fragment.endIndex = fragment.endIndex + 20;
            }

            fragment.loadMatches(fragment.startIndex, fragment.endIndex);
        }


        // Stops the spinner at once instead of waiting for the response.
        fragment.swipeRefresh.setRefreshing(false);
    }
}
