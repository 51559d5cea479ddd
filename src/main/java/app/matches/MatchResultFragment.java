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
import com.belnebex.anna.cricketline.utility.AnnaCricket;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import l9.b0_2;
import l9.b_2;
import l9.d_2;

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
    int startIndex;
    int endIndex;
    View rootView;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_result, container, false);
        AnnaCricket.getInstance();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerMatches);
        recyclerView.setLayoutManager(new LinearLayoutManager(i()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(i(), recyclerView, new ResultClickListener(this)));
        swipeRefresh = (SwipyRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new SwipyRefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        // The first page covers items 1 to 10; SwipyRefreshListener checks startIndex == 1 to tell
        // that the first page is showing.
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

            if (Y()) {
                Map<String, String> params = new HashMap<>();
                params.put("start", "" + start);
                params.put("end", "" + end);
                b_2<MatchListResponse> call = Z(V()).o(params);
                call.C(new d_2<MatchListResponse>() {

                    @Override
                    public void a(b_2<MatchListResponse> call, b0_2<MatchListResponse> response) {
                        try {
                            // Reads the status code as 200 for success; other codes change
                            // nothing.
                            if (response.a.r == 200) {

                                if (response.b.a().size() > 0) {
                                    // Each page replaces the adapter with only the rows of that
                                    // page, and i0(start) then scrolls to the start index within
                                    // that page.
                                    matchResults = new ArrayList<>();
                                    for (int i = 0; i < response.b.a().size(); i++) {
                                        matchResults.add(response.b.a().get(i));
                                    }


                                    adapter = new MatchResultAdapter(i(), matchResults);
                                    recyclerView.setAdapter(adapter);
                                    recyclerView.i0(start);
                                    adapter.d();

                                }
                                // If the first response is empty, adapter is still null here; the
                                // exception that follows is caught and only logged.
                                adapter.d();
                            }
                        } catch (Exception e) {
                            Log.d(" Exception ", "" + e);
                        }
                    }

                    @Override
                    public void b(b_2<MatchListResponse> call, Throwable t) {
                        Log.e("onFailure ", "" + t.getMessage());

                    }
                });
            }
        } catch (Exception e) {
            Log.d(" Exception ", "" + e);
        }
    }

}
