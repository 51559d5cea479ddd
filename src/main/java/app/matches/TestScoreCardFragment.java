/*
 * Shows a test match scorecard as four collapsible innings, built from three requests made one
 * after another for the match id in TabHomeActivity.matchId. The batting reply fills the batsman
 * lists and a map with one row per innings. fetchBowlerStats then hands off to TeamInningsCallback
 * for bowlers, which in turn hands off to ScoreHeadingCallback for wicket falls and headings. All
 * three steps write into the public fields here, so those fields are the shared state of the
 * chain. A tap on a toggle opens one innings at a time by putting a new ScorecardTestFragment,
 * built from that innings' three lists, into its container.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.BowlerResponse;
import app.cricket.WicketFallResponse;
import batting.BattingResponse;

import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.activities.TabHomeActivity;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Scorecard fragment for a test match, with one toggle per innings
 */
public class TestScoreCardFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Heading text for the four innings, in the order 1 = Team A first, 2 = Team B first, 3 = Team
     * A second and 4 = Team B second; only ScoreHeadingCallback writes them.
     */
    public TextView headingOne;
    public TextView headingTwo;
    public TextView headingThree;
    public TextView headingFour;
    /**
     * Host activity captured in onCreateView; the callbacks use it for toasts and strings.
     */
    public FragmentActivity activity;
    /**
     * Request parameters shared by the batting, bowler and wicket-fall calls; they hold only the
     * MatchId entry.
     */
    public HashMap<String, String> requestParams;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Tap targets for the four innings, in the same order as the headings; ScoreHeadingCallback
     * makes one visible only when the batting map has a row for that innings.
     */
    public LinearLayout toggleOne;
    public LinearLayout toggleTwo;
    public LinearLayout toggleThree;
    public LinearLayout toggleFour;
    /**
     * Each innings has an open flag that holds only 0 or 1. It is 0 while that innings is
     * collapsed and 1 while it is expanded. Opening one innings sets the flags of the others,
     * which it hides, back to 0.
     */
    public int inningsOneToggled = 0;
    public int inningsTwoToggled = 0;
    public int inningsThreeToggled = 0;
    public int inningsFourToggled = 0;
    /**
     * Hosts for the scorecard of each innings; toggleInnings keeps at most one of them visible.
     */
    public FrameLayout containerOne;
    public FrameLayout containerTwo;
    public FrameLayout containerThree;
    public FrameLayout containerFour;
    /**
     * One batting row per innings, keyed by team and inning such as "Team A-1". A later row for
     * the same innings replaces an earlier one, so the value is the last row of that innings in
     * reply order. ScoreHeadingCallback reads only its team name and team score.
     */
    public HashMap<String, BattingResponse.BatsmanItem> inningsByKey;
    /**
     * Batsmen split by side and innings, holding only those who are out or who have a run or a
     * ball to their name.
     */
    public ArrayList<BattingResponse.BatsmanItem> teamAFirstInnings;
    public ArrayList<BattingResponse.BatsmanItem> teamASecondInnings;
    public ArrayList<BattingResponse.BatsmanItem> teamBFirstInnings;
    public ArrayList<BattingResponse.BatsmanItem> teamBSecondInnings;
    /**
     * Filled by TeamInningsCallback after the batting reply.
     */
    public ArrayList<BowlerResponse.BowlerStat> teamAFirstBowlers;
    public ArrayList<BowlerResponse.BowlerStat> teamASecondBowlers;
    public ArrayList<BowlerResponse.BowlerStat> teamBFirstBowlers;
    public ArrayList<BowlerResponse.BowlerStat> teamBSecondBowlers;
    /**
     * Filled by ScoreHeadingCallback after the bowler reply.
     */
    public ArrayList<WicketFallResponse.WicketFall> teamAFirstWickets;
    public ArrayList<WicketFallResponse.WicketFall> teamASecondWickets;
    public ArrayList<WicketFallResponse.WicketFall> teamBFirstWickets;
    public ArrayList<WicketFallResponse.WicketFall> teamBSecondWickets;


    /**
     * Public no-argument constructor, which the platform uses when it recreates the fragment.
     */
    public TestScoreCardFragment() { }

    /**
     * Binds the containers, toggles and headings, makes this fragment the click listener of each
     * toggle, builds the request parameters and starts the first load. The parameters and the
     * activity must be set before loadScoreCard runs, because its callbacks read both.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.test_scorecard, container, false);
        containerOne = (FrameLayout) rootView.findViewById(R.id.main_containerOne);
        containerTwo = (FrameLayout) rootView.findViewById(R.id.main_containerTwo);
        containerThree = (FrameLayout) rootView.findViewById(R.id.main_containerThree);
        containerFour = (FrameLayout) rootView.findViewById(R.id.main_containerFour);
        toggleOne = (LinearLayout) rootView.findViewById(R.id.toggleViewOne);
        toggleOne.setOnClickListener(this);
        headingOne = (TextView) rootView.findViewById(R.id.headingTeamScoreOne);
        toggleTwo = (LinearLayout) rootView.findViewById(R.id.toggleViewTwo);
        toggleTwo.setOnClickListener(this);
        headingTwo = (TextView) rootView.findViewById(R.id.headingTeamScoreTwo);
        toggleThree = (LinearLayout) rootView.findViewById(R.id.toggleViewThree);
        toggleThree.setOnClickListener(this);
        headingThree = (TextView) rootView.findViewById(R.id.headingTeamScoreThree);
        toggleFour = (LinearLayout) rootView.findViewById(R.id.toggleViewFour);
        toggleFour.setOnClickListener(this);
        headingFour = (TextView) rootView.findViewById(R.id.headingTeamScoreFour);
        requestParams = new HashMap<>();
        // The match id is read once here, and a refresh reuses this parameter map.
        requestParams.put("MatchId", TabHomeActivity.matchId + "");
        activity = getActivity();
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        // A pull reruns the whole chain of three requests.
        swipeRefresh.setOnRefreshListener(() -> loadScoreCard());
        //Load Score Card
        loadScoreCard();
        return rootView;
    }

    /**
     * Starts the chain only while attached. Without a network it shows the no-internet toast and
     * makes no request; a thrown exception is logged and swallowed.
     */
    public final void loadScoreCard() {
        try {
            if (getActivity() != null) {
                if (isNetworkAvailable()) {
                    startRefreshing(swipeRefresh);
                    Call<BattingResponse> scoreCardCall = createApi(getBaseUrl()).getScoreCard(requestParams);
                    scoreCardCall.enqueue(new Callback<BattingResponse>() {
                        @Override
                        public final void onResponse(Call<BattingResponse> call, Response<BattingResponse> response) {
                            try {
                                // A null body or a failed flag stops the spinner and shows an error
                                // toast, and no further requests are made.
                                if (response.body() != null && response.body().isSuccess()) {
                                    // Fresh collections are made on every successful reply, so
                                    // rows from an earlier load never mix with this one.
                                    inningsByKey = new HashMap<>();
                                    teamAFirstInnings = new ArrayList<>();
                                    teamASecondInnings = new ArrayList<>();
                                    teamBFirstInnings = new ArrayList<>();
                                    teamBSecondInnings = new ArrayList<>();
                                    if (response.body().getData().size() > 0) {
                                        for (int i = 0; i < response.body().getData().size(); i++) {
                                            // Sides are matched case-insensitively. A row of any
                                            // other side goes into no list but still gets a map
                                            // entry below. Inning 1 is the first innings and any
                                            // other number is the second.
                                            if (response.body().getData().get(i).getTeam().equalsIgnoreCase("Team A")) {
                                                if (response.body().getData().get(i).getInning() == 1) {
                                                    // A batsman is kept when out, or when runs or balls
                                                    // differ from "0". For example, outBy "" with runs
                                                    // "0" and balls "3" is kept, while outBy "" with
                                                    // runs "0" and balls "0" is left out.
                                                    if (response.body().getData().get(i).getOutBy().length() > 0)
                                                        teamAFirstInnings.add(response.body().getData().get(i));
                                                    else if (!response.body().getData().get(i).getRuns().equals("0") || !response.body().getData().get(i).getBalls().equals("0"))
                                                        teamAFirstInnings.add(response.body().getData().get(i));
                                                } else {
                                                    if (response.body().getData().get(i).getOutBy().length() > 0)
                                                        teamASecondInnings.add(response.body().getData().get(i));
                                                    else if (!response.body().getData().get(i).getRuns().equals("0") || !response.body().getData().get(i).getBalls().equals("0"))
                                                        teamASecondInnings.add(response.body().getData().get(i));
                                                }
                                            } else if (response.body().getData().get(i).getTeam().equalsIgnoreCase("Team B")) {
                                                if (response.body().getData().get(i).getInning() == 1) {
                                                    if (response.body().getData().get(i).getOutBy().length() > 0)
                                                        teamBFirstInnings.add(response.body().getData().get(i));
                                                    else if (!response.body().getData().get(i).getRuns().equals("0") || !response.body().getData().get(i).getBalls().equals("0"))
                                                        teamBFirstInnings.add(response.body().getData().get(i));
                                                } else {
                                                    if (response.body().getData().get(i).getOutBy().length() > 0)
                                                        teamBSecondInnings.add(response.body().getData().get(i));
                                                    else if (!response.body().getData().get(i).getRuns().equals("0") || !response.body().getData().get(i).getBalls().equals("0"))
                                                        teamBSecondInnings.add(response.body().getData().get(i));
                                                }
                                            }

                                            // The key uses the team text exactly as sent, so it
                                            // matches the "Team A" or "Team B" that
                                            // ScoreHeadingCallback compares against only when the
                                            // reply spells the side that way.
                                            inningsByKey.put (response.body().getData().get(i).getTeam() + "-" + response.body().getData().get(i).getInning(),
                                                    response.body().getData().get(i) );
                                        }
                                    }
                                    // The spinner stops here, before the bowler and wicket-fall
                                    // replies arrive; ScoreHeadingCallback, which shows the
                                    // toggles, runs only after both.
                                    stopRefreshing(swipeRefresh);
                                    fetchBowlerStats(TestScoreCardFragment.this);

                                } else {
                                    stopRefreshing(swipeRefresh);
                                    showToast(activity, getString(R.string.api_error));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e(" Exception ", e + "");
                            }
                        }

                        @Override
                        public final void onFailure(Call<BattingResponse> call, Throwable throwable) {
                            // A failed batting request ends the chain, and no bowler or wicket
                            // request is made.
                            stopRefreshing(swipeRefresh);
                            showToast(activity, activity.getString(R.string.inter_conn_weak));
                        }
                    });
                } else showToast(activity, getString(R.string.no_internet));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(" Exception ", e + "");
        }
    }

    /**
     * Second step of the chain, run once the batting lists and map are set. It sends the same
     * MatchId and lets TeamInningsCallback sort the bowlers and start the wicket-fall request.
     * Being static, it reads everything through the given fragment.
     */
    public static void fetchBowlerStats(TestScoreCardFragment fragment) {
        try {
            Call<BowlerResponse> scoreCardCall = fragment.createApi(fragment.getBaseUrl()).getBowlerStats(fragment.requestParams);
            scoreCardCall.enqueue(new TeamInningsCallback(fragment));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(" Exception ", e + "");
        }

    }

    /**
     * Replaces whatever is in the given container with the new fragment under the tag "TestTeam".
     * The fragment must be attached, since this reads the activity's fragment manager, and commit
     * schedules the change rather than running it at once.
     */
    public final void showFragment(int container,Fragment fragment) {
        //make a new fragment transaction and put your fragment in place of the container's one
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fr = fragmentManager.beginTransaction();
        fr.replace(container, fragment, "TestTeam");
        fr.commit();
    }

    /**
     * Opens or closes one innings: 1 is Team A first, 2 Team B first, 3 Team A second and 4 Team B
     * second; any other number does nothing. Opening shows only that container, places a new
     * ScorecardTestFragment in it, sets that innings' flag to 1 and the others to 0. Closing hides
     * all four containers and sets that flag back to 0. For example, with innings 1 open, a tap on
     * 2 opens 2 and clears flag one, and a second tap on 2 hides everything.
     */
    public final void toggleInnings (int inningsNumber)
    {
       if(inningsNumber==1)
       {
          if(inningsOneToggled==0)
          {
              containerOne.setVisibility(View.VISIBLE);
              containerTwo.setVisibility(View.GONE);
              containerThree.setVisibility(View.GONE);
              containerFour.setVisibility(View.GONE);
              // The new fragment gets the list objects as they are now. A refresh makes new lists,
              // so what it shows changes only when the innings is opened again.
              showFragment(R.id.main_containerOne, new ScorecardTestFragment(teamAFirstInnings, teamAFirstBowlers, teamAFirstWickets));
              inningsOneToggled++;
              inningsTwoToggled = inningsThreeToggled = inningsFourToggled = 0;
          }else {
              containerOne.setVisibility(View.GONE);
              containerTwo.setVisibility(View.GONE);
              containerThree.setVisibility(View.GONE);
              containerFour.setVisibility(View.GONE);
              inningsOneToggled--;
          }
       } else if (inningsNumber == 2) {
          if(inningsTwoToggled==0)
          {
              containerOne.setVisibility(View.GONE);
              containerTwo.setVisibility(View.VISIBLE);
              containerThree.setVisibility(View.GONE);
              containerFour.setVisibility(View.GONE);
              showFragment(R.id.main_containerTwo, new ScorecardTestFragment(teamBFirstInnings, teamBFirstBowlers, teamBFirstWickets));
              inningsTwoToggled++;
              inningsOneToggled = inningsThreeToggled = inningsFourToggled = 0;
          }else {
              containerOne.setVisibility(View.GONE);
              containerTwo.setVisibility(View.GONE);
              containerThree.setVisibility(View.GONE);
              containerFour.setVisibility(View.GONE);
              inningsTwoToggled--;
          }
       } else if (inningsNumber == 3) {
          if(inningsThreeToggled==0)
          {
              containerOne.setVisibility(View.GONE);
              containerTwo.setVisibility(View.GONE);
              containerThree.setVisibility(View.VISIBLE);
              containerFour.setVisibility(View.GONE);
              showFragment(R.id.main_containerThree, new ScorecardTestFragment(teamASecondInnings, teamASecondBowlers, teamASecondWickets));
              inningsThreeToggled++;
              inningsOneToggled = inningsTwoToggled = inningsFourToggled = 0;
          }else {
              containerOne.setVisibility(View.GONE);
              containerTwo.setVisibility(View.GONE);
              containerThree.setVisibility(View.GONE);
              containerFour.setVisibility(View.GONE);
              inningsThreeToggled--;
          }
       }else if (inningsNumber == 4) {
          if(inningsFourToggled==0)
          {
              containerOne.setVisibility(View.GONE);
              containerTwo.setVisibility(View.GONE);
              containerThree.setVisibility(View.GONE);
              containerFour.setVisibility(View.VISIBLE);
              showFragment(R.id.main_containerFour, new ScorecardTestFragment(teamBSecondInnings, teamBSecondBowlers, teamBSecondWickets));
              inningsFourToggled++;
              inningsOneToggled = inningsTwoToggled = inningsThreeToggled = 0;
          }else {
              containerOne.setVisibility(View.GONE);
              containerTwo.setVisibility(View.GONE);
              containerThree.setVisibility(View.GONE);
              containerFour.setVisibility(View.GONE);
              inningsFourToggled--;
          }
       }
    }


    /**
     * Sends each toggle tap to toggleInnings by view id; any exception is logged with its message,
     * and the tap then has no further effect.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.toggleViewOne:
                try {
                    toggleInnings(1);
                } catch (Exception e) {
                    Log.e(" onClick TestScoreCard", e.getMessage() + "");
                }
                break;

            case R.id.toggleViewTwo:
                try {
                    toggleInnings(2);
                } catch (Exception e) {
                    Log.e(" onClick TestScoreCard", e.getMessage() + "");
                }
                   break;

            case R.id.toggleViewThree:
                try {
                    toggleInnings(3);
                } catch (Exception e) {
                    Log.e(" onClick TestScoreCard", e.getMessage() + "");
                }
                break;

            case R.id.toggleViewFour:
                try {
                    toggleInnings(4);
                } catch (Exception e) {
                    Log.e(" onClick TestScoreCard", e.getMessage() + "");
                }
                break;

            default:
                break;
        }
    }

}
