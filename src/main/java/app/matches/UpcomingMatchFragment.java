/*
 * Shows the upcoming match list, fetched in a single request with no paging. onCreateView stores
 * the host activity, wires the views and the UpcomingRefreshListener, then calls
 * loadUpcomingMatches. Every pull runs that same method again, and each success replaces the
 * adapter with a new one built over a fresh list. The callbacks use the stored activity to show
 * toasts. Each path through loadUpcomingMatches that starts the spinner also stops it, apart from
 * an exception thrown before the request is queued.
 */
package app.matches;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.MatchListResponse;
import app.cricket.MatchListResponse.MatchListItem;
import app.score.adapters.MatchResultAdapter;
import com.belnebex.anna.cricketline.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * to display Upcoming matches info
 *
 */
public class UpcomingMatchFragment extends BaseFragment {

    private static final int PAGE_START = 0;
    RecyclerView recyclerView;
    MatchResultAdapter adapter;
    ArrayList<MatchListItem> upcomingMatches;
    SwipeRefreshLayout swipeRefresh;
    /**
     * This is the host captured at view creation. The callbacks use it for toasts, and onFailure
     * also reads its message string from it.
     */
    FragmentActivity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.upcoming_match_fragment, container, false);
        activity = getActivity();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerUpcoming);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new UpcomingRefreshListener(this));
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        loadUpcomingMatches();
        return rootView;
    }

    /*loadUpcomingMatches to load upcoming matches info*/
    public final void loadUpcomingMatches() {

        try {
            // Skips the load when getActivity() is null, so no request starts without a host.
            if (getActivity() != null) {
                if (isNetworkAvailable()) {
                    // The spinner starts here; both callbacks stop it, including when an exception
                    // is caught.
                    startRefreshing(swipeRefresh);
                    // The request takes no parameters, so every load asks for the whole list.
                    Call<MatchListResponse> call = createApi(getBaseUrl()).getUpcomingMatches();

                    call.enqueue(new Callback<MatchListResponse>() {
                        @Override
                        public void onResponse(Call<MatchListResponse> call, Response<MatchListResponse> response) {
                            try {

                                // When the success flag is false only an error message is shown
                                // and the spinner is stopped.
                                if (response.body().getSuccess()) {
                                    // A new list on each load means the previous adapter's list is
                                    // never changed in place.
                                    upcomingMatches = new ArrayList<>();
                                    // An empty list gives an empty adapter in place of the old one.
                                    if (response.body().getAllMatches().size() > 0) {
                                        upcomingMatches.addAll(response.body().getAllMatches());
                                    }
                                    adapter = new MatchResultAdapter(getActivity(), upcomingMatches);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    showToast(activity, getString(R.string.api_error));
                                }
                                // The spinner is stopped after both branches, whether data arrived
                                // or an error toast was shown.
                                stopRefreshing(swipeRefresh);

                            } catch (Exception e) {
                                // For example, an error response has a null body, so getSuccess
                                // throws here. The spinner is then stopped but no message is
                                // shown.
                                stopRefreshing(swipeRefresh);
                            }
                        }

                        @Override
                        public void onFailure(Call<MatchListResponse> call, Throwable t) {

                            stopRefreshing(swipeRefresh);
                            // The toast text comes from the stored activity rather than the
                            // fragment.
                            showToast(activity, activity.getString(R.string.inter_conn_weak));


                        }
                    });
                } else {
                    // Without a connection the user gets a message, no request is made and the
                    // spinner that a pull started is stopped.
                    showToast(activity, getString(R.string.no_internet));
                    stopRefreshing(swipeRefresh);

                }
            }


        } catch (Exception e) {
            // Exceptions from building the request or showing the offline toast are only logged.
            Log.d(" Exception ", "" + e);
        }
    }


}
