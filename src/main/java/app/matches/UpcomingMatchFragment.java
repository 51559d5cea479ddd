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

import app.responses.UpcomingMatchResponse;
import app.responses.UpcomingMatchResponse.UpcomingMatchItem;
import app.score.adapters.UpcomingMatchesAdapter;
import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.utility.AnnaCricket;
import l9.b0_2;
import l9.b_2;
import l9.d_2;

import java.util.ArrayList;

/**
 * to display Upcoming matches info
 *
 */
public class UpcomingMatchFragment extends BaseFragment {

    private static final int PAGE_START = 0;
    RecyclerView recyclerView;
    UpcomingMatchesAdapter adapter;
    ArrayList<UpcomingMatchItem> upcomingMatches;
    SwipeRefreshLayout swipeRefresh;
    FragmentActivity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.upcoming_match_fragment, container, false);
        AnnaCricket.getInstance();
        activity = i();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerUpcoming);
        recyclerView.setLayoutManager(new LinearLayoutManager(i().getApplicationContext()));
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
            // Skips the load when i() is null, so no request starts without a host.
            if (i() != null) {
                if (Y()) {
                    b0(swipeRefresh);
                    b_2<UpcomingMatchResponse> call = Z(V()).i();

                    call.C(new d_2<UpcomingMatchResponse>() {
                        @Override
                        public void a(b_2<UpcomingMatchResponse> call, b0_2<UpcomingMatchResponse> response) {
                            try {

                                // When b() is false only an error message is shown; the spinner is
                                // not stopped on this path.
                                if (response.b.b()) {
                                    upcomingMatches = new ArrayList<>();
                                    // An empty list leaves the old adapter in place and does not
                                    // stop the spinner either.
                                    if (response.b.a().size() > 0) {
                                        upcomingMatches.addAll(response.b.a());
                                        adapter = new UpcomingMatchesAdapter(i(), upcomingMatches);
                                        recyclerView.setAdapter(adapter);
                                        adapter.d();
                                        W(swipeRefresh);
                                    }
                                } else {
                                    c0(activity, t(R.string.api_error));
                                }

                            } catch (Exception e) {
                                W(swipeRefresh);
                            }
                        }

                        @Override
                        public void b(b_2<UpcomingMatchResponse> call, Throwable t) {

                            W(swipeRefresh);
                            c0(activity, t(R.string.inter_conn_weak));


                        }
                    });
                } else {
                    // Without a connection the user gets a message and no request is made.
                    c0(activity, t(R.string.no_internet));

                }
            }


        } catch (Exception e) {
            Log.d(" Exception ", "" + e);
        }
    }


}
