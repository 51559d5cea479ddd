/*
 * Shows recent match results one page at a time by asking the API for a numbered range, start to
 * end. onCreateView sets the first range to 1–10 and loads it. SwipyRefreshListener shares
 * startIndex and endIndex, moves them forward on a pull from the bottom, and calls loadMatches
 * again. A tap on a row goes to ResultClickListener, which looks up matchResults by position. That
 * list must therefore always hold exactly the rows the current adapter shows. The fields are
 * package-visible so that both helper classes can read and change them.
 */
package app.matches;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cricket.MatchListResponse;
import app.cricket.MatchListResponse.MatchListItem;
import app.listeners.RecyclerItemClickListener;
import app.score.adapters.MatchResultAdapter;
import com.belnebex.anna.cricketline.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*MatchResultFragment to show the list of recent matches
 *
 * */
public class MatchResultFragment extends BaseFragment {

    RecyclerView recyclerView;
    MatchResultAdapter adapter;
    ArrayList<MatchListItem> matchResults;
    SwipyRefreshLayout swipeRefresh;
    /**
     * These hold the range of the page last requested, for example 1 and 10 after onCreateView.
     * SwipyRefreshListener works out the next range from them.
     */
    int startIndex;
    int endIndex;
    View rootView;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_result, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerMatches);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A tap passes the row position to ResultClickListener, which uses it as an index into
        // matchResults.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new ResultClickListener(this)));
        swipeRefresh = (SwipyRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new SwipyRefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        startIndex = 1;
        endIndex = 10;
        loadMatches(startIndex, endIndex);

        return rootView;
    }

    /* loadMatches to load recent matches
     * params start and end
     * */
    void loadMatches(int start, int end) {
        try {

            // When offline, nothing is requested, the list stays as it is and no message appears.
            if (isNetworkAvailable()) {
                Map<String, String> params = new HashMap<>();
                // Both numbers go out as strings, for example "11" and "30".
                params.put("start", "" + start);
                params.put("end", "" + end);
                Call<MatchListResponse> call = createApi(getBaseUrl()).getMatchResults(params);
                call.enqueue(new Callback<MatchListResponse>() {

                    @Override
                    public void onResponse(Call<MatchListResponse> call, Response<MatchListResponse> response) {
                        try {
                            // Any status other than 200 leaves the list and the adapter untouched.
                            if (response.code() == 200) {

                                // A null body throws here and is caught below, so the current page
                                // stays on screen.
                                if (response.body().getAllMatches().size() > 0) {
                                    // Each page replaces the adapter with only the rows of that
                                    // page, and the list then scrolls to that page's first row.
                                    matchResults = new ArrayList<>();
                                    // Copies the rows one by one into a fresh list, so
                                    // matchResults now covers only this page.
                                    for (int i = 0; i < response.body().getAllMatches().size(); i++) {
                                        matchResults.add(response.body().getAllMatches().get(i));
                                    }


                                    adapter = new MatchResultAdapter(getActivity(), matchResults);
                                    recyclerView.setAdapter(adapter);
                                    recyclerView.smoothScrollToPosition(0);
                                    adapter.notifyDataSetChanged();

                                }
                                // If the first response is empty, adapter is still null here.
                                if (adapter != null)
                                    adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            // Parse or binding errors are only logged, and the user sees nothing.
                            Log.d(" Exception ", "" + e);
                        }
                    }

                    @Override
                    public void onFailure(Call<MatchListResponse> call, Throwable t) {
                        // A failed request keeps the current page and only logs the message.
                        Log.e("onFailure ", "" + t.getMessage());

                    }
                });
            }
        } catch (Exception e) {
            Log.d(" Exception ", "" + e);
        }
    }

}
