/*
 * Shows a horizontal strip of series tabs above the matches of the selected series. onCreateView
 * sets up both RecyclerViews and requests the series list. SeriesListCallback then fills the tabs,
 * shows the first series' name and start date, and loads its matches through loadSeriesMatches. A
 * tab tap goes through SeriesTabListener, which does the same for that position, and
 * PointsTableCallback binds each match list. The helper classes read and write the public fields
 * directly.
 */
package app.matches;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.score.adapters.MatchesAdapter;
import app.score.adapters.SeriesAdapter;
import cricket.Match;
import app.cricket.Series;

import com.belnebex.anna.cricketline.R;

import app.listeners.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class SeriesHomeFragment extends BaseFragment {

    public RecyclerView tabRecycler, matchesRecycler;
    public SwipeRefreshLayout seriesRefresh;
    public LinearLayout pointsTableLayout, noDataLayout;
    public TextView seriesNameText, seriesTimeText;
    /**
     * Final, and refilled in place by PointsTableCallback on each non-empty match response.
     */
    public final ArrayList<Object> seriesMatches = new ArrayList<>();

    /**
     * Null until SeriesListCallback receives a non-empty list. Tab clicks and the points-table
     * click index into it.
     */
    public ArrayList<Series> seriesList;
    public SeriesAdapter seriesAdapter;
    public MatchesAdapter matchesAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.series_home_fragment, container, false);

        pointsTableLayout = view.findViewById(R.id.lyPointsTable);
        seriesNameText = view.findViewById(R.id.serName);
        seriesTimeText = view.findViewById(R.id.serTime);
        noDataLayout = (LinearLayout) view.findViewById(R.id.noDataLy);

        tabRecycler = view.findViewById(R.id.recyclerTabSeries);

        LinearLayoutManager llManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        tabRecycler.setLayoutManager(llManager);
        tabRecycler.setItemAnimator(new DefaultItemAnimator());

        matchesRecycler = view.findViewById(R.id.recyclerTabSeriesMatches);

        LinearLayoutManager llManagerRecycler = new LinearLayoutManager(getActivity());
        matchesRecycler.setLayoutManager(llManagerRecycler);
        matchesRecycler.setItemAnimator(new DefaultItemAnimator());

        // Touches on the tab strip become item clicks that reach SeriesTabListener with the tapped
        // position.
        tabRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), tabRecycler, new SeriesTabListener(this)));

        seriesRefresh = view.findViewById(R.id.swipeRefreshLayout);
        seriesRefresh.setRefreshing(false);
        // Refresh gestures are disabled; the spinner is driven only by loadSeriesMatches and its
        // callback.
        seriesRefresh.setEnabled(false);

        seriesRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        try {
            // Offline no request is made and no message is shown, so the tabs stay empty.
            if (isNetworkAvailable()) {
                // The series list is fetched without starting the spinner; only the matches
                // request starts it.
                Call<ArrayList<Series>> call = createApi(getBaseUrl()).getSeriesList();
                call.enqueue(new SeriesListCallback(this));
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }

        return view;
    }

    /**
     * Static and taking the fragment, so SeriesListCallback and SeriesTabListener can call it.
     * Offline it does nothing. Otherwise it starts the spinner, posts the id as seriesid and
     * leaves PointsTableCallback to stop the spinner.
     */
    public static void loadSeriesMatches(SeriesHomeFragment fragment, String serId) {
        try {
            if (fragment.isNetworkAvailable()) {
                fragment.startRefreshing(fragment.seriesRefresh);
                HashMap<String, String> postData = new HashMap<>();
                postData.put("seriesid", "" + serId);
                Call<ArrayList<Match>> postCall = fragment.createApi(fragment.getBaseUrl()).getSeriesMatches(postData);
                postCall.enqueue(new PointsTableCallback(fragment));
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }
}
