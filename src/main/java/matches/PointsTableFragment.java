/*
 * Inflates the shared points-list layout, hides the parent of its title view, and sets up a
 * vertical list whose pull gesture is turned off. When the network is up, it starts the spinner
 * and requests the points table for SeriesListFragment.seriesId. A non-empty table replaces the
 * contents of pointsList and is shown through a new PointsTableAdapter. A missing body, a missing
 * or empty table, or a failed call shows the no-data layout. Without network nothing is requested
 * and no message is shown.
 */
package matches;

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

import app.cricket.PointsTableResponse;
import app.matches.BaseFragment;
import app.matches.SeriesListFragment;
import app.score.adapters.PointsTableAdapter;

import com.belnebex.anna.cricketline.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Points Table tab of the series pager: the table of SeriesListFragment.seriesId.
 */
public class PointsTableFragment extends BaseFragment {

    public RecyclerView pointsRecycler;
    public SwipeRefreshLayout pointsRefresh;
    public LinearLayout noDataLayout;
    /**
     * The list is created once with the fragment and outlives its view, so each reply clears and
     * refills this same list.
     */
    public final ArrayList<PointsTableResponse.PointsTableEntry> pointsList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_series_points_list, container, false);
        // The screen's own title bar is the activity's; inside the pager the series header shows.
        ((View) view.findViewById(R.id.title).getParent()).setVisibility(View.GONE);

        noDataLayout = (LinearLayout) view.findViewById(R.id.noDataLy);
        pointsRecycler = view.findViewById(R.id.recyclerMatches);
        pointsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        pointsRecycler.setItemAnimator(new DefaultItemAnimator());

        pointsRefresh = view.findViewById(R.id.swipeRefreshLayout);
        // The pull gesture is off, so the spinner only shows through startRefreshing while the
        // request runs.
        pointsRefresh.setEnabled(false);
        pointsRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);

        try {
            if (isNetworkAvailable()) {
                startRefreshing(pointsRefresh);
                // The map is typed String to Object because getPointsTable takes that type; the
                // series id still goes in as text.
                HashMap<String, Object> params = new HashMap<>();
                params.put("seriesid", "" + SeriesListFragment.seriesId);
                createApi(getBaseUrl()).getPointsTable(params).enqueue(new Callback<PointsTableResponse>() {
                    @Override
                    public void onResponse(Call<PointsTableResponse> call, Response<PointsTableResponse> response) {
                        stopRefreshing(pointsRefresh);
                        // The checks run in order so that neither a null body nor a null table
                        // throws, and all three cases end in the no-data branch.
                        if (response.body() != null && response.body().getPointsTable() != null && response.body().getPointsTable().size() > 0) {
                            // If onCreateView runs again for the same fragment, entries from the
                            // earlier reply would stay without this clear.
                            pointsList.clear();
                            pointsList.addAll(response.body().getPointsTable());
                            pointsRecycler.setAdapter(new PointsTableAdapter(pointsList));
                            noDataLayout.setVisibility(View.GONE);
                            pointsRefresh.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            pointsRefresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<PointsTableResponse> call, Throwable t) {
                        stopRefreshing(pointsRefresh);
                        noDataLayout.setVisibility(View.VISIBLE);
                        pointsRefresh.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions thrown later inside the callbacks are not caught here; only errors from
            // building or queueing the call are logged.
            Log.e(" Exception ", "" + e.getMessage());
        }

        return view;
    }
}
