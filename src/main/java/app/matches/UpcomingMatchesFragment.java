/*
 * Scorecard screen with two collapsible innings panels, one per team. onCreateView builds the
 * MatchId parameter, wires the toggle rows and pull-to-refresh, and starts loadScorecard. Loading
 * is a chain of three requests with the same params: batting rows here, then fetchBowlerStats with
 * ScorecardTeamsCallback, then wicket falls with ScorecardSummaryCallback. Each step replaces
 * public list fields that the later steps and toggleInnings read, and the final step sets the
 * headings and shows the toggle rows. Tapping a row swaps a ScorecardTestFragment holding that
 * team's three lists into its container.
 */
package app.matches;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.anna.cricketline.activities.TabHomeActivity;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiService;
import batting.BattingResponse;
import app.cricket.BowlerResponse;
import app.cricket.WicketFallResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingMatchesFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Captured in onCreateView and used by the request callbacks as the toast context.
     */
    public FragmentActivity activity;
    public LinearLayout toggleViewOne;
    public FrameLayout containerOne;
    public TextView headingTeamOne;
    public LinearLayout toggleViewTwo;
    public FrameLayout containerTwo;
    public TextView headingTeamTwo;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Holds one entry, MatchId, sent with all three requests of the chain.
     */
    public HashMap<String, String> params;
    /**
     * Batting rows keyed team-inning; built by loadScorecard and read by ScorecardSummaryCallback
     * for the headings.
     */
    public HashMap<String, BattingResponse.BatsmanItem> scoreByKey;
    /**
     * Batting rows for panel one, filtered in loadScorecard; teamBEntries is the counterpart for
     * panel two.
     */
    public ArrayList<BattingResponse.BatsmanItem> teamAEntries;
    public ArrayList<BattingResponse.BatsmanItem> teamBEntries;
    /**
     * Bowler rows split by ScorecardTeamsCallback.
     */
    public ArrayList<BowlerResponse.BowlerStat> teamAStats;
    public ArrayList<BowlerResponse.BowlerStat> teamBStats;
    /**
     * Wicket-fall rows split by ScorecardSummaryCallback.
     */
    public ArrayList<WicketFallResponse.WicketFall> teamAWickets;
    public ArrayList<WicketFallResponse.WicketFall> teamBWickets;
    /**
     * 0 means panel one is collapsed and 1 open; stateTwo does the same for panel two.
     */
    public int stateOne = 0;
    public int stateTwo = 0;

    /**
     * Static step two of the chain, called by the batting callback with the fragment; failures
     * while building the request are logged and stop the chain.
     */
    public static void fetchBowlerStats(UpcomingMatchesFragment fragment) {
        try {
            ApiService api = fragment.createApi(fragment.getBaseUrl());
            Call<BowlerResponse> call = api.getBowlerStats(fragment.params);
            call.enqueue(new ScorecardTeamsCallback(fragment));
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    public final void loadScorecard() {
        try {
            // A detached fragment cannot read resources or check connectivity, so loading is
            // skipped.
            if (getActivity() == null) return;
            // Offline, only a toast appears and no request is made; the spinner is not started.
            if (isNetworkAvailable()) {
                startRefreshing(refreshLayout);
                ApiService api = createApi(getBaseUrl());
                Call<BattingResponse> call = api.getBattingScorecard(params);
                call.enqueue(new Callback<BattingResponse>() {
                    @Override
                    public final void onResponse(Call<BattingResponse> call, Response<BattingResponse> response) {
                        try {
                            if (response.body() != null) {
                                // An unsuccessful reply keeps the lists from the previous load,
                                // because they are only replaced after this check.
                                if (!response.body().isSuccess()) {
                                    stopRefreshing(refreshLayout);
                                    showToast(activity, getString(com.belnebex.anna.cricketline.R.string.api_error));
                                    return;
                                }
                                // Fresh containers for each successful reply, so rows from an
                                // earlier load do not accumulate.
                                scoreByKey = new HashMap<>();
                                teamAEntries = new ArrayList<>();
                                teamBEntries = new ArrayList<>();
                                if (response.body().getData().size() > 0) {
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        // Team matching ignores case. Rows of neither Team A nor
                                        // Team B join no list but still enter scoreByKey.
                                        boolean isTeamA = response.body().getData().get(i).getTeam().equalsIgnoreCase("Team A");
                                        if (isTeamA) {
                                            String playerId = response.body().getData().get(i).getPlayerId();
                                            // A row with a player id is always kept; one with an
                                            // empty id only if runs or balls differ from "0". E.g.
                                            // empty id with runs "0" and balls "4" is kept, while
                                            // runs and balls both "0" is dropped.
                                            if (playerId.length() > 0) {
                                                teamAEntries.add(response.body().getData().get(i));
                                            } else if (!response.body().getData().get(i).getRuns().equals("0")
                                                    || !response.body().getData().get(i).getBalls().equals("0")) {
                                                teamAEntries.add(response.body().getData().get(i));
                                            }
                                        } else {
                                            boolean isTeamB = response.body().getData().get(i).getTeam().equalsIgnoreCase("Team B");
                                            if (isTeamB) {
                                                String playerId = response.body().getData().get(i).getPlayerId();
                                                if (playerId.length() > 0) {
                                                    teamBEntries.add(response.body().getData().get(i));
                                                } else if (!response.body().getData().get(i).getRuns().equals("0")
                                                        || !response.body().getData().get(i).getBalls().equals("0")) {
                                                    teamBEntries.add(response.body().getData().get(i));
                                                }
                                            }
                                        }
                                        // Key is team plus "-" plus inning, e.g. "Team A-1"; a
                                        // later row with the same key overwrites the earlier one,
                                        // so the last row per team and innings supplies the
                                        // heading's score and overs.
                                        scoreByKey.put(response.body().getData().get(i).getTeam() + "-" + response.body().getData().get(i).getInning(), response.body().getData().get(i));
                                    }
                                }
                                // The spinner stops here, before bowler and wicket data arrive, so
                                // those steps load without it.
                                stopRefreshing(refreshLayout);
                                fetchBowlerStats(UpcomingMatchesFragment.this);
                            } else {
                                stopRefreshing(refreshLayout);
                                showToast(activity, getString(com.belnebex.anna.cricketline.R.string.api_error));
                            }
                        } catch (Exception e) {
                            Log.e(" Exception ", "" + e.getMessage());
                        }
                    }

                    @Override
                    public final void onFailure(Call<BattingResponse> call, Throwable throwable) {
                        // Failure stops the spinner and leaves all lists and headings from any
                        // previous load in place.
                        stopRefreshing(refreshLayout);
                        showToast(activity, activity.getString(com.belnebex.anna.cricketline.R.string.inter_conn_weak));
                    }
                });
            } else {
                showToast(activity, getString(com.belnebex.anna.cricketline.R.string.no_internet));
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    /**
     * 1 toggles the first panel, 2 the second; other values do nothing. Opening one panel hides
     * the other and sets its counter to collapsed, so that panel's next tap opens it.
     */
    public final void toggleInnings(int inning) {
        if (inning == 1) {
            if (stateOne == 0) {
                containerOne.setVisibility(View.VISIBLE);
                containerTwo.setVisibility(View.GONE);
                stateTwo = 0;
                // The panel receives whatever the three team A fields hold at the tap, so opening
                // it before the chain finishes passes values from an earlier or incomplete load.
                ScorecardTestFragment inningsFragment = new ScorecardTestFragment(teamAEntries, teamAStats, teamAWickets);
                // When the fragment is detached getActivity() returns null, and the exception that
                // follows is caught and logged by onClick.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // Each open commits a new ScorecardTestFragment in place of the one in its container;
                // both panels use the tag "TestTeam".
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(com.belnebex.anna.cricketline.R.id.main_containerOne, inningsFragment, "TestTeam");
                transaction.commit();
                // Trace: with stateOne 0, a tap opens panel one and makes it 1; a second tap hides
                // it and returns it to 0. Opening panel two in between hides panel one and resets
                // stateOne to 0.
                ++stateOne;
            } else {
                containerOne.setVisibility(View.GONE);
                containerTwo.setVisibility(View.GONE);
                // Collapsing hides both containers, although only this panel can be visible at
                // this point.
                --stateOne;
            }
        } else if (inning == 2) {
            if (stateTwo == 0) {
                containerOne.setVisibility(View.GONE);
                containerTwo.setVisibility(View.VISIBLE);
                stateOne = 0;
                ScorecardTestFragment inningsFragment = new ScorecardTestFragment(teamBEntries, teamBStats, teamBWickets);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(com.belnebex.anna.cricketline.R.id.main_containerTwo, inningsFragment, "TestTeam");
                transaction.commit();
                ++stateTwo;
            } else {
                containerOne.setVisibility(View.GONE);
                containerTwo.setVisibility(View.GONE);
                --stateTwo;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Fields are assigned before loadScorecard runs, because its callbacks read params,
        // activity and refreshLayout.
        View root = layoutInflater.inflate(com.belnebex.anna.cricketline.R.layout.scorecard, viewGroup, false);
        containerOne = root.findViewById(com.belnebex.anna.cricketline.R.id.main_containerOne);
        containerTwo = root.findViewById(com.belnebex.anna.cricketline.R.id.main_containerTwo);
        toggleViewOne = root.findViewById(com.belnebex.anna.cricketline.R.id.toggleViewOne);
        toggleViewOne.setOnClickListener(this);
        headingTeamOne = root.findViewById(com.belnebex.anna.cricketline.R.id.headingTeamScoreOne);
        toggleViewTwo = root.findViewById(com.belnebex.anna.cricketline.R.id.toggleViewTwo);
        toggleViewTwo.setOnClickListener(this);
        headingTeamTwo = root.findViewById(com.belnebex.anna.cricketline.R.id.headingTeamScoreTwo);
        params = new HashMap<>();
        // The match id is read once from TabHomeActivity's static field when the view is created,
        // so refreshes keep sending that id.
        params.put("MatchId", "" + TabHomeActivity.matchId);
        activity = getActivity();
        refreshLayout = root.findViewById(com.belnebex.anna.cricketline.R.id.swipeRefreshLayout);
        // Each pull reloads the whole chain through loadScorecard.
        refreshLayout.setOnRefreshListener(new ScorecardRefreshListener(this));
        loadScorecard();
        return root;
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view return without action; exceptions from either toggle are
        // caught so a failing toggle only logs.
        int id = view.getId();
        if (id != com.belnebex.anna.cricketline.R.id.toggleViewOne) {
            if (id != com.belnebex.anna.cricketline.R.id.toggleViewTwo) {
                return;
            }
            try {
                toggleInnings(2);
            } catch (Exception e) {
                Log.e(" onClick ScoreCard", "" + e.getMessage());
            }
        } else {
            try {
                toggleInnings(1);
            } catch (Exception e) {
                Log.e(" onClick ScoreCard", "" + e.getMessage());
            }
        }
    }
}
