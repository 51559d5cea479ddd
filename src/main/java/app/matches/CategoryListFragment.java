/*
 * Loads the ranking list for one category and sub category and shows it, or shows a no-data panel
 * instead. onCreateView reads "cat" and "subCat" from the arguments, wires the RecyclerView and
 * the pull-to-refresh gesture, then calls loadRankings once. loadRankings sends both names as
 * request parameters, so they must be set before it runs. Each non-empty response builds a new
 * adapter over a copy of the body. An empty body, a failure or an exception while binding all end
 * in the same state: the list is hidden and the no-data panel is shown.
 */
package app.matches;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.Ranking;
import app.score.adapters.RankingAdapter;
import com.belnebex.anna.cricketline.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*CategoryListFragment
 * This class shows the ranking list of a category and sub category.
 *
 * */
public class CategoryListFragment extends BaseFragment {

    private static final int PAGE_START = 0;
    RecyclerView recyclerView;
    RankingAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout noDataLayout;
    /**
     * Holds a copy of the last non-empty response body and is replaced whole on every successful
     * load, never appended to.
     */
    private ArrayList<Ranking> rankingItems;
    private String catName;
    private String subCatName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragRoot = inflater.inflate(R.layout.fragment_ranking_re, container, false);
        Bundle bundle = getArguments();
        // Without arguments both names stay null, and loadRankings then puts those nulls into its
        // parameter map.
        if (bundle != null) {
            catName = bundle.getString("cat");
            subCatName = bundle.getString("subCat");
        }

        noDataLayout = (LinearLayout) fragRoot.findViewById(R.id.noDataLy);
        recyclerView = (RecyclerView) fragRoot.findViewById(R.id.RArecyclerU);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh = (SwipeRefreshLayout) fragRoot.findViewById(R.id.RAswipeRefreshLayout);
        // The refresh listener gets this fragment so that a pull can run the load again on it.
        swipeRefresh.setOnRefreshListener(new FixturesRefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark, R.color.toolbar, R.color.colorPrimaryDark_trans, R.color.box_bg);

        // The first load runs only after all views are found, because the callbacks use
        // swipeRefresh, recyclerView and noDataLayout.
        loadRankings();

        return fragRoot;
    }

    /**
     * When offline only the spinner that a pull started is stopped, and the list keeps its
     * previous state.
     */
    public final void loadRankings() {
        try {
            if (isNetworkAvailable()) {
                // The spinner is shown before the request is queued, and every path through the
                // callbacks stops it again.
                startRefreshing(swipeRefresh);

                // The server receives the two names under the keys "catname" and "subcatname".
                Map<String, String> params = new HashMap<>();
                params.put("catname", catName);
                params.put("subcatname", subCatName);
                createApi(getBaseUrl()).getRankings(params)
                        .enqueue(new Callback<ArrayList<Ranking>>() {

                            @Override
                            public void onResponse(Call<ArrayList<Ranking>> call, Response<ArrayList<Ranking>> response) {
                                try {
                                    // A null body and an empty list both count as no data. For
                                    // example, a body with 0 rows takes the else branch.
                                    if (response.body() != null && response.body().size() > 0) {
                                        // The rows are copied so that the adapter holds its own
                                        // list rather than the response body.
                                        rankingItems = new ArrayList<>(response.body());
                                        adapter = new RankingAdapter(getActivity(), rankingItems);
                                        recyclerView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        noDataLayout.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        stopRefreshing(swipeRefresh);
                                    } else {

                                        stopRefreshing(swipeRefresh);
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);

                                    }

                                } catch (Exception e) {
                                    // Any exception while binding falls back to the same no-data
                                    // state as an empty response.
                                    Log.d(" Exception ", "" + e);
                                    stopRefreshing(swipeRefresh);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);

                                }


                            }

                            @Override
                            public void onFailure(Call<ArrayList<Ranking>> call, Throwable t) {

                                // A failed call also hides the list; the pull-to-refresh
                                // gesture stays to try again.
                                Log.e("onFailure ", "" + t.getMessage());
                                stopRefreshing(swipeRefresh);
                                noDataLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);

                            }
                        });
            } else {
                stopRefreshing(swipeRefresh);
            }
        } catch (Exception e) {
            // Exceptions thrown while building or queuing the request are only logged.
            Log.d(" Exception ", "" + e);
        }

    }


}
