/*
 * Fills an UpcomingMatchesFragment2's match list from a Retrofit response and switches between its
 * list and its no-data layout. A non-empty body replaces the fragment's items, gets a new
 * MatchesAdapter and shows the refresh layout. A null or empty body shows the no-data layout
 * instead. Every path, including failures and caught exceptions, ends by stopping the fragment's
 * refresh spinner.
 */
package app.matches;

import android.view.View;

import app.score.adapters.MatchesAdapter;
import cricket.Match;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ListLoadCallback implements Callback<ArrayList<Match>> {

    /**
     * The fragment whose list, adapter and views this callback writes to. It is set once in the
     * constructor.
     */
    public final UpcomingMatchesFragment2 fragment;

    public ListLoadCallback(UpcomingMatchesFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<ArrayList<Match>> call, Response<ArrayList<Match>> response) {
        try {
            // A null body shows the no-data layout.
            if (response.body() != null && response.body().size() > 0) {
                // Clearing before addAll replaces the rows instead of appending, so repeated loads
                // never duplicate matches.
                fragment.upcomingItems.clear();
                fragment.upcomingItems.addAll(response.body());
                if (fragment.upcomingItems.size() > 0) {
                    // A new adapter is built on each successful load and is passed the activity,
                    // the shared item list and the teamURL string resource.
                    fragment.upcomingAdapter = new MatchesAdapter(fragment.getActivity(), fragment.upcomingItems, fragment.getString(R.string.teamURL));
                    fragment.upcomingRecycler.setAdapter(fragment.upcomingAdapter);
                    fragment.upcomingAdapter.notifyDataSetChanged();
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
            fragment.stopRefreshing(fragment.upcomingRefresh);
        }
    }

    @Override
    public final void onFailure(Call<ArrayList<Match>> call, Throwable t) {
        // A transport or parsing failure leaves the current rows and visibility as they are and
        // only stops the spinner.
        fragment.stopRefreshing(fragment.upcomingRefresh);
    }
}
