/*
 * Lists the matches of the series whose id is in the static SeriesListFragment.seriesId, in a
 * vertical RecyclerView. onCreateView builds the list, disables the pull gesture, starts the
 * spinner and posts the id as seriesid to getSeriesMatches, with ListLoadCallback receiving the
 * reply. This class only assigns the views; nothing here fills upcomingItems or sets
 * upcomingAdapter.
 */
package app.matches;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.score.adapters.MatchesAdapter;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;
import java.util.HashMap;

public class UpcomingMatchesFragment2 extends BaseFragment {

    public RecyclerView upcomingRecycler;
    public SwipeRefreshLayout upcomingRefresh;

    /**
     * Final, so it can only be filled in place, and this class never adds to it.
     */
    public final ArrayList<Object> upcomingItems = new ArrayList<>();
    public LinearLayout noDataLayout;
    public MatchesAdapter upcomingAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upcoming_match_fragment, container, false);

        noDataLayout = (LinearLayout) view.findViewById(R.id.noDataLy);

        upcomingRecycler = view.findViewById(R.id.recyclerUpcoming);

        LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
        upcomingRecycler.setLayoutManager(llManager);
        upcomingRecycler.setItemAnimator(new DefaultItemAnimator());


        upcomingRefresh = view.findViewById(R.id.swipeRefreshLayout);
        upcomingRefresh.setRefreshing(false);
        // With the gesture off, the spinner runs only when startRefreshing is called below.
        upcomingRefresh.setEnabled(false);

        upcomingRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);

        try {
            // Offline nothing is requested and no message is shown, so the list and the no-data
            // layout keep their layout defaults.
            if (isNetworkAvailable()) {
                startRefreshing(upcomingRefresh);
                HashMap<String, String> params = new HashMap<>();
                // The id is read from a static field when the view is built, so it must be set
                // before then; a later change is not picked up until the view is re-created.
                params.put("seriesid", "" + SeriesListFragment.seriesId);
                createApi(getBaseUrl()).getSeriesMatches(params).enqueue(new ListLoadCallback(this));
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }

        return view;
    }
}
