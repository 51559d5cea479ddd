/*
 * Sets up a vertical list with a tap handler. If the network is up, it shows the spinner and
 * requests every series in the background. A reply with at least one series is copied into
 * seriesList and shown through a new SeriesAdapter. A missing or empty body, or a failed call,
 * hides the list and shows the no-data layout. Without network only a toast is shown.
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

import app.cricket.Series;
import app.listeners.RecyclerItemClickListener;
import app.score.adapters.SeriesAdapter;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * List of all series; a tap opens that series' fixtures and points table (SeriesListFragment).
 */
public class SeriesListFragment2 extends BaseFragment {

    public RecyclerView seriesRecycler;
    public SwipeRefreshLayout seriesRefresh;
    public LinearLayout noDataLayout;
    public ArrayList<Series> seriesList;
    public SeriesAdapter seriesAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upcoming_match_fragment, container, false);

        noDataLayout = (LinearLayout) view.findViewById(R.id.noDataLy);
        seriesRecycler = view.findViewById(R.id.recyclerUpcoming);
        seriesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        seriesRecycler.setItemAnimator(new DefaultItemAnimator());
        // Taps go to SeriesItemClickListener, which receives this fragment; seriesList stays null
        // until a non-empty reply arrives.
        seriesRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), seriesRecycler, new SeriesItemClickListener(this)));

        seriesRefresh = view.findViewById(R.id.swipeRefreshLayout);
        // As on the other series screens, the spinner only shows while the request is in flight.
        seriesRefresh.setEnabled(false);
        seriesRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);

        try {
            if (isNetworkAvailable()) {
                // The spinner is started here and stopped first thing in both callbacks, so it
                // stops whether the call succeeds or fails.
                startRefreshing(seriesRefresh);
                createApi(getBaseUrl()).getSeriesList().enqueue(new Callback<ArrayList<Series>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Series>> call, Response<ArrayList<Series>> response) {
                        stopRefreshing(seriesRefresh);
                        // A null body, as with an error status, and an empty list are treated the
                        // same way, as no data.
                        if (response.body() != null && response.body().size() > 0) {
                            // Each successful reply builds a new list and adapter instead of
                            // changing the old ones.
                            seriesList = new ArrayList<>(response.body());
                            seriesAdapter = new SeriesAdapter(getActivity(), seriesList);
                            seriesRecycler.setAdapter(seriesAdapter);
                            noDataLayout.setVisibility(View.GONE);
                            // The no-data layout and the refresh layout are always set as a pair,
                            // one visible and the other gone.
                            seriesRefresh.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            seriesRefresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<Series>> call, Throwable t) {
                        stopRefreshing(seriesRefresh);
                        noDataLayout.setVisibility(View.VISIBLE);
                        seriesRefresh.setVisibility(View.GONE);
                    }
                });
            } else {
                showLongToast(getString(R.string.no_internet));
            }
        } catch (Exception e) {
            // The callbacks run later, outside this try, so exceptions thrown inside them are not
            // caught here; only errors from building or queueing the call are logged.
            Log.e(" Exception ", "" + e.getMessage());
        }

        return view;
    }
}
