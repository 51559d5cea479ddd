package app.matches;

import android.view.View;

import app.score.adapters.MatchesAdapter;
import cricket.UpcomingMatch;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;

/**
 * Fills the upcoming list; an empty result shows the no-data layout instead.
 */
public final class ListLoadCallback implements l9.d_2<ArrayList<UpcomingMatch>> {

    public final UpcomingMatchesFragment2 fragment;

    public ListLoadCallback(UpcomingMatchesFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(l9.b_2<ArrayList<UpcomingMatch>> call, l9.b0_2<ArrayList<UpcomingMatch>> response) {
        try {
            // A null body throws here, and the catch only stops the spinner, so the old list stays
            // visible.
            if (response.b.size() > 0) {
                // The list is cleared and refilled and a new adapter is made each time.
                fragment.upcomingItems.clear();
                fragment.upcomingItems.addAll(response.b);
                if (fragment.upcomingItems.size() > 0) {
                    fragment.upcomingAdapter = new MatchesAdapter(fragment.i(), fragment.upcomingItems, fragment.t(R.string.teamURL));
                    fragment.upcomingRecycler.setAdapter(fragment.upcomingAdapter);
                    fragment.upcomingAdapter.d();
                    fragment.noDataLayout.setVisibility(View.GONE);
                    fragment.upcomingRefresh.setVisibility(View.VISIBLE);
                } else {
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                    fragment.upcomingRefresh.setVisibility(View.GONE);
                }
            } else {
                fragment.noDataLayout.setVisibility(View.VISIBLE);
                fragment.upcomingRefresh.setVisibility(View.GONE);
            }
            fragment.stopRefreshing(fragment.upcomingRefresh);
        } catch (Exception e) {
            // Any exception still stops the spinner so the refresh indicator never sticks.
            fragment.stopRefreshing(fragment.upcomingRefresh);
        }
    }

    @Override
    public final void b(l9.b_2<ArrayList<UpcomingMatch>> call, Throwable t) {
        fragment.stopRefreshing(fragment.upcomingRefresh);
    }
}
