/*
 * Shows a live cricket score screen for the match whose id is held in TabHomeActivity.matchId, and
 * fills one set of views from two sources. When the view is created, the views are bound, a REST
 * request fills them once, and a Socket.IO connection is opened. Once the server answers
 * CONNECTION_ESTABLISHED with a non-string payload, broadcastScore pushes update the same views on
 * the UI thread. Socket errors, disconnects and failed pushes fall back to the REST load. Both
 * paths parse the same packed text formats for batsmen, runs and balls, and the last six balls,
 * while the lifecycle methods add, remove and close the push subscription.
 */
package app.matches;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.BallSummary;
import app.cricket.LiveMatchData;
import app.cricket.MatchRates;
import app.cricket.MatchScorecard;
import app.cricket.RunsWrapper;
import app.cricket.ScorecardWrapper;

import com.belnebex.anna.cricketline.activities.TabHomeActivity;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import com.google.gson.Gson;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseFragment for isNetworkAvailable, createApi, getBaseUrl, startRefreshing,
 * stopRefreshing and the toast helpers. The view fields below stay null until bindViews assigns
 * them from the inflated layout in onCreateView.
 */
public class LiveLineFragment extends BaseFragment {
    /**
     * Spinner shared by loadScores, which stops it on success, on an error response and on
     * failure, and by the pull-to-refresh listener set up in bindViews.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Built once in the constructor and left null if the address cannot be parsed. The listeners,
     * connectSocket and the lifecycle methods share this one client, which is disconnected in
     * onDestroyView.
     */
    public Socket socketClient;
    /**
     * otherRate and strikerRate are not sent by the server; both load paths compute them from the
     * runs and balls text views.
     */
    public TextView nonStrikerRuns, nonStrikerBalls, otherRate;
    public TextView teamBoxA, teamBoxB, teamAHH, teamBHH;
    public TextView lastWicket, partnership, striker4s, nonStriker4s, strikerSix, nonStrikerSix;
    public TextView sessionRunX, sessionBallX;

    public TextView currentBowler, currentOver, currentRuns, currentWicket, currentEconomy;
    public TextView teamA1, teamA2, teamA3, teamA4, teamA5, teamB1, teamB2, teamB3, teamB4, teamB5;
    public TextView headOne, headTwo, headThree, headFour, lastOne, lastTwo, lastThree, venue, strikerBatsman, batsman, strikerRuns, strikerBalls, strikerRate;

    public TextView lambiA, lambiB;
    public TextView rateA, rateB, favourite, favouriteValue, session, sessionBall, sessionOver, summary;

    public LinearLayout sixBallsLayout, ballBatLayout, currentBowlerLayout, lambiLayout, odiLayout, testLayout;
    public TextView firstBallScore, secondBallScore, thirdBallScore, fourthBallScore, fifthBallScore, sixthBallScore;


    public TextView testTeamA, testTeamB, testTeamARate1, testTeamBRate1, testTeamARate2, testTeamBRate2, drawRateA, drawRateB;

    /**
     * Captured in bindViews and used only as the context for the API error toast in loadScores.
     */
    public FragmentActivity activity;

    /**
     * Any socket error triggers a REST-only reload, so the screen still refreshes when the push
     * channel fails, but only while the fragment is attached and online.
     */
    public final Emitter.Listener errorListener = args -> {
        if (!(getActivity() == null)) {
            if (isNetworkAvailable()) {
                loadScores(true);
            }
        }
    };

    /**
     * Uses the same REST fallback as errorListener, but is registered on the disconnect event, so
     * the screen reloads whenever the connection drops while the fragment is attached and online.
     */
    public final Emitter.Listener disconnectListener = args -> {
        if (!(getActivity() == null)) {
            if (isNetworkAvailable()) {
                loadScores(true);
            }
        }
    };


    /**
     * Handles the server's CONNECTION_ESTABLISHED event. A String payload leads to a REST reload
     * with no subscription, so no pushes arrive. Any other payload subscribes scoreListener to
     * broadcastScore, and a failure there also falls back to REST.
     */
    public final Emitter.Listener connectListener = args -> {
        try {
            Log.e(" onConnectionEstb ", "" + socketClient.connected());

            if (args[0] instanceof String) {

                loadScores(true);

                Log.e(" Response [0]", "" + args[0]);
            } else {
                try {

                    Log.e(" Response [1]", "" + args[0]);
                    // Subscribing here, rather than in connectSocket's fresh-connect branch, means
                    // pushes only start after the server's acknowledgement.
                    socketClient.on("broadcastScore", this.scoreListener);

                } catch (Exception e) {
                    loadScores(true);
                }
            }

        } catch (Exception e) {

            // An empty args array throws ArrayIndexOutOfBoundsException at args[0] and ends here
            // as a toast, not as a reload.
            showLongToast(" Exception  Connection: " + e.getMessage());

        }
    };


    /**
     * Applies one pushed score update. The first argument is converted with toString and parsed by
     * Gson into LiveMatchData, and updates carrying any other match id are ignored.
     */
    public final Emitter.Listener scoreListener = args -> {

        try {

            // The socket callback does not run on the main thread, so every view update is posted
            // to the UI thread; if getActivity() is null the call throws and the outer catch falls back to a
            // REST reload.
            getActivity().runOnUiThread(() -> {

                LiveMatchData liveMatchData = new Gson().fromJson(args[0].toString(), LiveMatchData.class);
                if (liveMatchData != null) {
                    // TabHomeActivity.matchId is held as text, so it is parsed to compare with the
                    // pushed numeric id; for example, "512" matches only a push whose matchId is
                    // 512.
                    if (liveMatchData.getMatchId() == Integer.parseInt(TabHomeActivity.matchId)) {
                        // Every view update below sits in this one try. The first getter or parse
                        // that throws, such as a null field or an oversB without a pipe, stops the
                        // rest of this update and leaves the later views showing older values.
                        try {

                            // A null value or the literal text "null" keeps the previous wicket
                            // text instead of printing it; partnership below follows the same
                            // rule.
                            if (!(liveMatchData.getLastWicket() == null || liveMatchData.getLastWicket().equals("null"))) {

                                lastWicket.setText("" + liveMatchData.getLastWicket());
                            }
                            if (!(liveMatchData.getPartnership() == null || liveMatchData.getPartnership().equals("null"))) {
                                partnership.setText("" + liveMatchData.getPartnership());

                            }
                            // The boundary counts are set without null checks; a TextView shows a
                            // null text as empty.
                            striker4s.setText(liveMatchData.getS4());
                            nonStriker4s.setText(liveMatchData.getNs4());
                            strikerSix.setText(liveMatchData.getS6());
                            nonStrikerSix.setText(liveMatchData.getNs6());

                            sessionRunX.setText(liveMatchData.getRunxA());
                            sessionBallX.setText(liveMatchData.getRunxB());

                            // getMatchType() is first called on this log line, so a null match
                            // type throws here and the catch skips the rest of the update.
                            Log.e("Node Check ", "" + liveMatchData.getMatchType().equalsIgnoreCase("Test"));

                            // A Test match swaps the main rates block for the test block with both
                            // teams' two rates and the two draw rates; any other type hides the
                            // test block and shows the main one.
                            if (liveMatchData.getMatchType().equalsIgnoreCase("Test")) {
                                odiLayout.setVisibility(View.GONE);
                                testLayout.setVisibility(View.VISIBLE);

                                testTeamA.setText(liveMatchData.getTestTeamA());
                                testTeamB.setText(liveMatchData.getTestTeamB());
                                testTeamARate1.setText(liveMatchData.getTestTeamARate1());
                                testTeamARate2.setText(liveMatchData.getTestTeamARate2());
                                testTeamBRate1.setText(liveMatchData.getTestTeamBRate1());
                                testTeamBRate2.setText(liveMatchData.getTestTeamBRate2());
                                drawRateA.setText(liveMatchData.getTestdrawRate1());
                                drawRateB.setText(liveMatchData.getTestdrawRate2());

                            } else {
                                testLayout.setVisibility(View.GONE);
                                odiLayout.setVisibility(View.VISIBLE);
                            }

                            // strike rates; any parse failure resets both
                            try {
                                // Runs text containing a dash skips the calculation and keeps the
                                // old rate. The inputs are the runs and balls already on screen,
                                // which still hold the previous update's values because the new
                                // ones are written further down. Example: runs 45 and balls 30
                                // give 45/30*100 = 150.0. The int cast drops decimals, so 37 runs
                                // off 30 balls gives 123.33 and shows "123.0".
                                if (strikerRuns.getText().toString().contains("-")) {
                                } else {
                                    if (!TextUtils.isEmpty(strikerRuns.getText()) && !TextUtils.isEmpty(strikerBalls.getText())) {
                                        // Integer.parseInt throws NumberFormatException on text
                                        // such as "12.5" or text with letters; the catch below
                                        // then shows "0.0" for both rates.
                                        double strikerR = Integer.parseInt(strikerRuns.getText().toString().trim());
                                        double strikerB = Integer.parseInt(strikerBalls.getText().toString().trim());
                                        double sRate = (strikerR / strikerB) * 100;
                                        strikerR = Double.valueOf(sRate);
                                        double mStrikerSr = (int) strikerR;
                                        strikerRate.setText("" + mStrikerSr);
                                    }
                                }

                                // Runs the same calculation for the non-striker into otherRate.
                                // Both rates share one try, so a bad non-striker value also
                                // overwrites a striker rate just computed with "0.0".
                                if (nonStrikerRuns.getText().toString().contains("-")) {
                                } else {
                                    if (!TextUtils.isEmpty(nonStrikerRuns.getText()) && !TextUtils.isEmpty(nonStrikerBalls.getText())) {
                                        double strikerR = Integer.parseInt(nonStrikerRuns.getText().toString().trim());
                                        double strikerB = Integer.parseInt(nonStrikerBalls.getText().toString().trim());
                                        double sRate = (strikerR / strikerB) * 100;
                                        strikerR = Double.valueOf(sRate);
                                        double mStrikerSr = (int) strikerR;
                                        otherRate.setText("" + mStrikerSr);
                                    }
                                }
                            } catch (Exception e) {
                                otherRate.setText("0.0");
                                strikerRate.setText("0.0");
                            }

                            // Only a non-empty score refreshes the six-ball strip; a null score
                            // throws and ends the update.
                            if (liveMatchData.getScore().length() > 0) {
                                updateLast6Balls(liveMatchData);
                            }

                            // Batsman is packed as striker|other, for example "A*|B"; the text
                            // after the first pipe goes to the second batsman view. The same value
                            // is set again further down.
                            batsman.setText(liveMatchData.getBatsman().substring(liveMatchData.getBatsman().indexOf("|") + 1));

                            // oversB is packed as non-striker runs,striker runs|non-striker
                            // balls,striker balls. Example: "23,45|18,30" puts 23 and 45 into the
                            // runs views and 18 and 30 into the balls views. Without a pipe,
                            // indexOf returns -1 and substring throws, which ends the update.
                            String runsPart = liveMatchData.getOversB().substring(0, liveMatchData.getOversB().indexOf("|"));
                            if (runsPart.length() > 0) {
                                String[] arr = runsPart.split(",");
                                if (arr.length > 0) {
                                    if (arr[0] != null)
                                        nonStrikerRuns.setText(arr[0]);
                                    // A single value before the pipe updates only the non-striker
                                    // and leaves the striker's previous runs in place.
                                    if (arr.length > 1)
                                        strikerRuns.setText(arr[1]);
                                }
                            }
                            // The part after the first pipe. An empty part, as in "23,45|", leaves
                            // both balls views unchanged.
                            String ballsPart = liveMatchData.getOversB().substring(liveMatchData.getOversB().indexOf("|") + 1);
                            if (ballsPart.length() > 0) {
                                String[] arr = ballsPart.split(",");
                                if (arr.length > 0) {
                                    if (arr[0] != null)
                                        nonStrikerBalls.setText(ballsPart.split(",")[0]);
                                    if (arr.length > 1)
                                        strikerBalls.setText(ballsPart.split(",")[1]);
                                }
                            }

                            rateA.setText(liveMatchData.getRateA());
                            rateB.setText(liveMatchData.getRateB());
                            session.setText(liveMatchData.getSessionA());
                            sessionBall.setText(liveMatchData.getSessionB());
                            sessionOver.setText(liveMatchData.getSessionOver());
                            favourite.setText(liveMatchData.getFav());
                            // Both favourite views receive the same getFav value.
                            favouriteValue.setText(liveMatchData.getFav());

                            // The push carries line breaks as the two characters backslash and n.
                            // They are replaced with the platform line separator so the summary
                            // spans several lines; the REST path only trims it.
                            String summaryNew = liveMatchData.getSummary().trim().replace("\\n", System.getProperty("line.separator"));

                            summary.setText(summaryNew);


                            // A bowler value of "0" hides both the six-ball strip and the batsman
                            // block; any other value shows them.
                            if (liveMatchData.getBowler().equalsIgnoreCase("0")) {
                                sixBallsLayout.setVisibility(View.GONE);
                                ballBatLayout.setVisibility(View.GONE);
                            } else {
                                sixBallsLayout.setVisibility(View.VISIBLE);
                                ballBatLayout.setVisibility(View.VISIBLE);
                            }
                            // The text before the pipe is the striker. A "*" in it is cut off, so
                            // "A*|B" shows "A". A striker text of only "*" splits to an empty
                            // array; the inner catch logs this and the old striker name stays.
                            if (liveMatchData.getBatsman().substring(0, liveMatchData.getBatsman().indexOf("|")).contains("*")) {
                                try {
                                    String strBat = liveMatchData.getBatsman().substring(0, liveMatchData.getBatsman().indexOf("|"));
                                    String[] splitStr = strBat.split("\\*");
                                    strikerBatsman.setText(splitStr[0]);
                                } catch (Exception ex) {
                                    Log.e("Exception Split Bat ", "" + ex.getMessage());
                                }
                            } else {
                                strikerBatsman.setText(liveMatchData.getBatsman().substring(0, liveMatchData.getBatsman().indexOf("|")));
                            }
                            batsman.setText(liveMatchData.getBatsman().substring(liveMatchData.getBatsman().indexOf("|") + 1));

                            // The current-bowler block shows only for a non-blank bowler name. Its
                            // figures are concatenated with "", so null figures print as "null".
                            if (liveMatchData.getCurrentBowler() != null && liveMatchData.getCurrentBowler().trim().length() > 0) {
                                currentBowlerLayout.setVisibility(View.VISIBLE);
                                currentBowler.setText("" + liveMatchData.getCurrentBowler());
                                currentOver.setText("" + liveMatchData.getCurrentOver());
                                currentRuns.setText("" + liveMatchData.getCurrentRuns());
                                currentWicket.setText("" + liveMatchData.getCurrentWicket());
                                currentEconomy.setText("" + liveMatchData.getCurrentEconomy());

                            } else {
                                currentBowlerLayout.setVisibility(View.GONE);
                            }

                            // The lambi block shows when lambiA is present and not "0"; lambiB is
                            // shown without a check of its own.
                            if (liveMatchData.getLambiA() != null && !liveMatchData.getLambiA().equals("0")) {

                                lambiLayout.setVisibility(View.VISIBLE);
                                lambiA.setText(liveMatchData.getLambiA());
                                lambiB.setText(liveMatchData.getLambiB());


                            } else {
                                lambiLayout.setVisibility(View.GONE);

                            }

                        } catch (Exception ex) {
                            // Errors inside the inner try are only logged; unlike the outer catch,
                            // they do not trigger a REST reload.
                            Log.e(" Exception Socket", "" + ex.getMessage());

                        }
                    }
                }


            });

        } catch (Exception e) {

            Log.e(" Exception Main", "" + e.getMessage());

            loadScores(true);

        }
    };

    /**
     * Creates the socket client when the fragment is constructed, so the lifecycle methods can
     * reach it before any view exists; connecting happens later in connectSocket. If the address
     * is malformed, the error is logged and socketClient stays null.
     */
    public LiveLineFragment() {
        try {
            socketClient = IO.socket("http://node.scores.example:3016/");
        } catch (URISyntaxException ex) {

            Log.e(" URISyntaxException ", "" + ex.getMessage());
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(com.belnebex.anna.cricketline.R.layout.fragment_liveline_new, container, false);

        try {
            bindViews(root);


            startRefreshing(swipeRefreshLayout);
            loadScores(false);
            connectSocket();
        } catch (Exception ex) {
            Log.e("Exception", "" + ex.getMessage());
        }

        return root;
    }

    /**
     * Requests the ball summary for the current match and fills every score view from the first
     * list element. The flag is not read in this method. Nothing happens while offline, so
     * callbacks after detach do no work.
     */
    public final void loadScores(final boolean onlySocket) {

        if (!isNetworkAvailable()) {
            return;
        }

        HashMap<String, String> data = new HashMap<>();
        // The id is sent under the MatchId key; the concatenation turns a null id into the text
        // "null".
        data.put("MatchId", "" + TabHomeActivity.matchId);

        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, so the views can be set directly in them.
        Call<ArrayList<BallSummary>> callback = createApi(getBaseUrl()).query(data);

        callback.enqueue(new Callback<ArrayList<BallSummary>>() {
            @Override
            public void onResponse(Call<ArrayList<BallSummary>> call, Response<ArrayList<BallSummary>> response) {
                try {

                    // Only status 200 is treated as data; any other code goes to the else branch.
                    if (response.code() == 200) {


                        // The first list element carries two JSON strings, one for the scorecard
                        // and one for runs and rates, and Gson parses each separately. An empty
                        // list or a null body throws here, and the catch only stops the spinner.
                        ScorecardWrapper scorecardWrapper = new Gson().fromJson(response.body().get(0).getScorecardJson(), ScorecardWrapper.class);
                        RunsWrapper runsWrapper = new Gson().fromJson(response.body().get(0).getRunsJson(), RunsWrapper.class);
                        MatchScorecard scorecard = scorecardWrapper.getScorecard();
                        MatchRates runsData = runsWrapper.getRunsData();


                        if (!(scorecard.getLastWicket() == null || scorecard.getLastWicket().equals("null"))) {

                            lastWicket.setText("" + scorecard.getLastWicket());
                        }
                        if (!(scorecard.getPartnership() == null || scorecard.getPartnership().equals("null"))) {
                            partnership.setText("" + scorecard.getPartnership());

                        }


                        striker4s.setText(scorecard.getS4());
                        nonStriker4s.setText(scorecard.getNs4());
                        strikerSix.setText(scorecard.getS6());
                        nonStrikerSix.setText(scorecard.getNs6());


                        // teamABalls is a comma list filled into the views from teamA5 down to
                        // teamA1, so the first item lands in teamA5. Example: "1,W,4" gives teamA5
                        // 1, teamA4 W on ball_two and teamA3 4 on ball_one, while teamA2 and
                        // teamA1 keep their earlier text. Items after the fifth are ignored.
                        if (!(response.body().get(0).getTeamABalls() == null || TextUtils.isEmpty(response.body().get(0).getTeamABalls()))) {

                            String[] arr = response.body().get(0).getTeamABalls().split(",");
                            if (arr.length > 0) {
                                teamA5.setText(arr[0]);
                                if (arr[0].equals("W")) {
                                    teamA5.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_two);
                                } else {
                                    teamA5.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_one);
                                }
                                if (arr.length > 1) {
                                    teamA4.setText(arr[1]);
                                    if (arr[1].equals("W")) {
                                        teamA4.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_two);
                                    } else {
                                        teamA4.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_one);
                                    }
                                }
                                if (arr.length > 2) {
                                    teamA3.setText(arr[2]);
                                    if (arr[2].equals("W")) {
                                        teamA3.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_two);
                                    } else {
                                        teamA3.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_one);
                                    }
                                }
                                if (arr.length > 3) {
                                    teamA2.setText(arr[3]);
                                    if (arr[3].equals("W")) {
                                        teamA2.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_two);
                                    } else {
                                        teamA2.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_one);
                                    }
                                }
                                if (arr.length > 4) {
                                    teamA1.setText(arr[4]);
                                    if (arr[4].equals("W")) {
                                        teamA1.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_two);
                                    } else {
                                        teamA1.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_one);
                                    }
                                }

                            }
                        }

                        // Team B uses the same layout and colouring, with the first item going
                        // into teamB5.
                        if (!(response.body().get(0).getTeamBBalls() == null || TextUtils.isEmpty(response.body().get(0).getTeamBBalls()))) {

                            String[] arr = response.body().get(0).getTeamBBalls().split(",");
                            if (arr.length > 0) {
                                teamB5.setText(arr[0]);
                                if (arr[0].equals("W")) {
                                    teamB5.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_two);
                                } else {
                                    teamB5.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_one);
                                }

                                if (arr.length > 1) {
                                    teamB4.setText(arr[1]);
                                    if (arr[1].equals("W")) {
                                        teamB4.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_two);
                                    } else {
                                        teamB4.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_one);
                                    }
                                }
                                if (arr.length > 2) {
                                    teamB3.setText(arr[2]);

                                    if (arr[2].equals("W")) {
                                        teamB3.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_two);
                                    } else {
                                        teamB3.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_one);
                                    }
                                }
                                if (arr.length > 3) {
                                    teamB2.setText(arr[3]);
                                    if (arr[3].equals("W")) {
                                        teamB2.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_two);
                                    } else {
                                        teamB2.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_one);
                                    }
                                }
                                if (arr.length > 4) {
                                    teamB1.setText(arr[4]);
                                    if (arr[4].equals("W")) {
                                        teamB1.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_two);
                                    } else {
                                        teamB1.setBackgroundResource(com.belnebex.anna.cricketline.R.drawable.ball_one);
                                    }
                                }

                            }
                        }


                        headOne.setText("" + response.body().get(0).getHeadOne());
                        headTwo.setText("" + response.body().get(0).getHeadTwo());

                        headThree.setText("" + response.body().get(0).getHeadThree());
                        headFour.setText("" + response.body().get(0).getHeadFour());
                        venue.setText("" + response.body().get(0).getVenue());
                        lastOne.setText("" + response.body().get(0).getLastOne());
                        // lastTwo gets a percent sign appended; a null value shows as "null%".
                        lastTwo.setText(response.body().get(0).getLastTwo() + "%");

                        lastThree.setText("" + response.body().get(0).getLastThree());

                        // Team names fill two pairs of views: teamAHH and teamBHH, then teamBoxA
                        // and teamBoxB.
                        teamAHH.setText("" + response.body().get(0).getTeamA());
                        teamBHH.setText("" + response.body().get(0).getTeamB());

                        teamBoxA.setText("" + response.body().get(0).getTeamA());
                        teamBoxB.setText("" + response.body().get(0).getTeamB());


                        // The four boundary counts are written a second time with the same
                        // scorecard values as above.
                        striker4s.setText(scorecard.getS4());
                        nonStriker4s.setText(scorecard.getNs4());
                        strikerSix.setText(scorecard.getS6());
                        nonStrikerSix.setText(scorecard.getNs6());


                        // Uses the same Test-versus-other switch as the push path, reading from
                        // the scorecard.
                        if (scorecard.getMatchType().equalsIgnoreCase("Test")) {
                            odiLayout.setVisibility(View.GONE);
                            testLayout.setVisibility(View.VISIBLE);

                            testTeamA.setText(scorecard.getTestTeamA());
                            testTeamB.setText(scorecard.getTestTeamB());
                            testTeamARate1.setText(scorecard.getTestTeamARate1());
                            testTeamARate2.setText(scorecard.getTestTeamARate2());
                            testTeamBRate1.setText(scorecard.getTestTeamBRate1());
                            testTeamBRate2.setText(scorecard.getTestTeamBRate2());
                            drawRateA.setText(scorecard.getTestdrawRate1());
                            drawRateB.setText(scorecard.getTestdrawRate2());

                        } else {
                            testLayout.setVisibility(View.GONE);
                            odiLayout.setVisibility(View.VISIBLE);
                        }


                        // strike rates; any parse failure resets both
                        try {
                            // Performs the same rate calculation as the push path. It also reads
                            // the views before this response's runs and balls are written below,
                            // so the first load after creation works on the layout's initial text.
                            if (strikerRuns.getText().toString().contains("-")) {
                            } else {
                                if (!TextUtils.isEmpty(strikerRuns.getText()) && !TextUtils.isEmpty(strikerBalls.getText())) {
                                    double strikerR = Integer.parseInt(strikerRuns.getText().toString().trim());
                                    double strikerB = Integer.parseInt(strikerBalls.getText().toString().trim());
                                    double sRate = (strikerR / strikerB) * 100;
                                    strikerR = Double.valueOf(sRate);
                                    double mStrikerSr = (int) strikerR;
                                    strikerRate.setText("" + mStrikerSr);
                                }
                            }

                            if (nonStrikerRuns.getText().toString().contains("-")) {
                            } else {
                                if (!TextUtils.isEmpty(nonStrikerRuns.getText()) && !TextUtils.isEmpty(nonStrikerBalls.getText())) {
                                    double strikerR = Integer.parseInt(nonStrikerRuns.getText().toString().trim());
                                    double strikerB = Integer.parseInt(nonStrikerBalls.getText().toString().trim());
                                    double sRate = (strikerR / strikerB) * 100;
                                    strikerR = Double.valueOf(sRate);
                                    double mStrikerSr = (int) strikerR;
                                    otherRate.setText("" + mStrikerSr);
                                }
                            }
                        } catch (Exception e) {
                            otherRate.setText("0.0");
                            strikerRate.setText("0.0");
                        }


                        // A non-empty score refreshes the six-ball text only; unlike the push
                        // path, no ball backgrounds are set.
                        if (scorecard.getScore().length() > 0) {

                            setLast6Balls(scorecard);
                        }

                        // Uses the same striker|other parsing as the push path; for example,
                        // "A*|B" gives striker A and other batsman B.
                        if (scorecard.getBatsman().substring(0, scorecard.getBatsman().indexOf("|")).contains("*")) {
                            try {
                                String strBat = scorecard.getBatsman().substring(0, scorecard.getBatsman().indexOf("|"));


                                String[] splitStr = strBat.split("\\*");

                                strikerBatsman.setText(splitStr[0]);
                            } catch (Exception ex) {
                                Log.e("Exception Split Bat ", "" + ex.getMessage());
                            }
                        } else {
                            strikerBatsman.setText(scorecard.getBatsman().substring(0, scorecard.getBatsman().indexOf("|")));
                        }


                        batsman.setText(scorecard.getBatsman().substring(scorecard.getBatsman().indexOf("|") + 1));

                        // Uses the same oversB unpacking as the push path, and likewise throws
                        // when the text has no pipe.
                        String runsPart = scorecard.getOversB().substring(0, scorecard.getOversB().indexOf("|"));
                        if (runsPart.length() > 0) {
                            String[] arr = runsPart.split(",");
                            if (arr.length > 0) {
                                if (arr[0] != null)
                                    nonStrikerRuns.setText(arr[0]);
                                if (arr.length > 1)
                                    strikerRuns.setText(arr[1]);
                            }
                        }
                        String ballsPart = scorecard.getOversB().substring(scorecard.getOversB().indexOf("|") + 1);
                        if (ballsPart.length() > 0) {
                            String[] arr = ballsPart.split(",");
                            if (arr.length > 0) {
                                if (arr[0] != null)
                                    nonStrikerBalls.setText(ballsPart.split(",")[0]);
                                if (arr.length > 1)
                                    strikerBalls.setText(ballsPart.split(",")[1]);
                            }
                        }


                        // runsData supplies the rates, sessions and summary, while the session
                        // extras come from getSessionRunX and getSessionBallX instead of the
                        // push's runxA and runxB.
                        rateA.setText(runsData.getRateA());
                        rateB.setText(runsData.getRateB());
                        session.setText(runsData.getSession());
                        sessionBall.setText(runsData.getSessionBall());
                        sessionOver.setText(runsData.getSessionOver());
                        favourite.setText(runsData.getFav());
                        favouriteValue.setText(runsData.getFav());

                        String summaryNew = runsData.getSummary().trim();

                        summary.setText(summaryNew);

                        sessionRunX.setText(runsData.getSessionRunX());
                        sessionBallX.setText(runsData.getSessionBallX());

                        // Uses the same rule as the push path: a bowler of "0" hides the six-ball
                        // strip and the batsman block.
                        if (scorecard.getBowler().equalsIgnoreCase("0")) {
                            sixBallsLayout.setVisibility(View.GONE);
                            ballBatLayout.setVisibility(View.GONE);
                        } else {
                            sixBallsLayout.setVisibility(View.VISIBLE);
                            ballBatLayout.setVisibility(View.VISIBLE);
                        }


                        if (scorecard.getCurrentBowler() != null && scorecard.getCurrentBowler().trim().length() > 0) {
                            currentBowlerLayout.setVisibility(View.VISIBLE);
                            currentBowler.setText("" + scorecard.getCurrentBowler());
                            currentOver.setText("" + scorecard.getCurrentOver());
                            currentRuns.setText("" + scorecard.getCurrentRuns());
                            currentWicket.setText("" + scorecard.getCurrentWicket());
                            currentEconomy.setText("" + scorecard.getCurrentEconomy());

                        } else {
                            currentBowlerLayout.setVisibility(View.GONE);
                        }

                        if (scorecard.getLambiA() != null && !scorecard.getLambiA().equals("0")) {
                            lambiLayout.setVisibility(View.VISIBLE);
                            lambiA.setText(scorecard.getLambiA());
                            lambiB.setText(scorecard.getLambiB());


                        } else {
                            lambiLayout.setVisibility(View.GONE);

                        }


                        // The spinner stops only after all views are filled. An exception before
                        // this point goes to the catch, which stops it too.
                        stopRefreshing(swipeRefreshLayout);

                    } else {
                        // A non-200 response hides the spinner and shows the error toast.
                        stopRefreshing(swipeRefreshLayout);
                        showToast(activity, getString(com.belnebex.anna.cricketline.R.string.api_error));
                    }

                } catch (Exception ex) {

                    Log.e(" Exception ", "" + ex.getMessage());

                    stopRefreshing(swipeRefreshLayout);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<BallSummary>> call, Throwable t) {

                // A network failure only stops the spinner and logs the message, with no toast or
                // retry.
                stopRefreshing(swipeRefreshLayout);

                Log.e("onFailure ", "" + t.getMessage());

            }
        });
    }

    /**
     * Splits the dash-separated last balls into up to six views, lowercased. Example: "1-W-4-0"
     * fills the first four with 1, w, 4 and 0 and leaves the last two as they were. Items after
     * the sixth are ignored, and only the text is changed.
     */
    public final void setLast6Balls(MatchScorecard scorecard) {
        if (scorecard.getLast6Balls() != null || !TextUtils.isEmpty(scorecard.getLast6Balls())) {
            String[] arr = scorecard.getLast6Balls().split("-");
            if (arr.length > 0) {
                firstBallScore.setText(arr[0].toLowerCase());

                if (arr.length > 1) {
                    secondBallScore.setText(arr[1].toLowerCase());

                }
                if (arr.length > 2) {
                    thirdBallScore.setText(arr[2].toLowerCase());

                }
                if (arr.length > 3) {
                    fourthBallScore.setText(arr[3].toLowerCase());

                }
                if (arr.length > 4) {
                    fifthBallScore.setText(arr[4].toLowerCase());

                }
                if (arr.length > 5) {
                    sixthBallScore.setText(arr[5].toLowerCase());

                }
            }
        }
    }

    /**
     * If already connected, only the broadcastScore subscription is added. Otherwise it connects,
     * emits CONNECTION_REQUEST with an empty JSON object and registers the handshake, disconnect
     * and error listeners. Pushes begin only once connectListener subscribes.
     */
    public final void connectSocket() {
        if (!isNetworkAvailable()) {
            return;
        }
        if (socketClient.connected()) {
            socketClient.on("broadcastScore", scoreListener);
        } else {
            try {
                if (getActivity() != null) {
                    if (socketClient != null) {
                        if (!socketClient.connected()) {

                            // open the connection
                            socketClient.connect();


                            JSONObject jsonObject = new JSONObject();

                            socketClient.emit("CONNECTION_REQUEST", jsonObject);

                            socketClient.on("CONNECTION_ESTABLISHED", connectListener);
                            socketClient.on("disconnect", disconnectListener);
                            socketClient.on("connect_error", errorListener);

                        }
                    }

                }
            } catch (Exception ex) {
                Log.e(" Exception ", "" + ex.getMessage());

            }
        }
    }

    /**
     * Looks up the views from the inflated root into the fields and wires pull-to-refresh. It must
     * run before any load or push handler touches a view.
     */
    public final void bindViews(View view) {
        // Scoreboard ball ui vars
        ballBatLayout = view.findViewById(com.belnebex.anna.cricketline.R.id.lyBalBat);
        ballBatLayout = view.findViewById(com.belnebex.anna.cricketline.R.id.lyBalBat);
        lambiLayout = view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNlyLambi);
        lambiA = view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNlambiA);
        lambiB = view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNlambiB);


        partnership = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNpartnetShip);

        lastWicket = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNlastWicket);
        summary = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNsummary);
// Last Balls
        teamA1 = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNteamA1);
        teamA2 = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNteamA2);
        teamA3 = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNteamA3);
        teamA4 = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNteamA4);
        teamA5 = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNteamA5);

        teamB1 = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNteamB1);
        teamB2 = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNteamB2);
        teamB3 = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNteamB3);
        teamB4 = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNteamB4);
        teamB5 = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNteamB5);


        headOne = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNheadONE);
        headTwo = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNheadTwo);
        headThree = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNheadThree);
        headFour = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNheadFour);

        lastOne = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNlastONE);
        lastTwo = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNlastTWO);
        lastThree = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNlastThree);
        venue = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNvenue);
        teamBoxA = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNtxtTeamBoxA);
        teamBoxB = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNtxtTeamBoxB);
        teamAHH = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNtxtTeamAHH);
        teamBHH = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNtxtTeamBHH);

        // activity is read here, so it is null if the fragment is not attached when the views are
        // bound.
        activity = getActivity();

        strikerRate = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNsrStriker);
        otherRate = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNsrOther);


        testLayout = (LinearLayout) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNllTest);
        odiLayout = (LinearLayout) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNllODI);

        testTeamA = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNTestTeamA);
        testTeamB = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNTestTeamB);
        testTeamARate1 = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNTestTeamARate1);
        testTeamARate2 = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNTestTeamARate2);
        testTeamBRate1 = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNTestTeamBRate1);
        testTeamBRate2 = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNTestTeamBRate2);
        drawRateA = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNdrawRateA);
        drawRateB = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNdrawRateB);

        striker4s = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNstriker4s);
        nonStriker4s = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNnonstriker4s);
        strikerSix = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNstrikerSix);
        nonStrikerSix = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNnonstrikerSix);


        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNscrollView);

        rateA = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNrateA);
        rateB = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNrateB);
        favourite = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNfav);
        favouriteValue = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNfavv);
        sessionOver = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNsessionover);
        session = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNsession);
        sessionBall = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNsessionb);
        sessionRunX = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNsessionrunx);
        sessionBallX = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNsessionballx);

        strikerBatsman = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNstrikerbatsman);
        batsman = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNbatsman);

        strikerRuns = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNstrikerruns);
        strikerBalls = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNstrikerballs);

        nonStrikerRuns = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNnonstrikerruns);
        nonStrikerBalls = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNnonstrikerballs);

        sixBallsLayout = (LinearLayout) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNlayout6Balls);

        firstBallScore = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNtextFirstballScore);
        secondBallScore = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNtextSecondballScore);
        thirdBallScore = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNtextThirdballScore);
        fourthBallScore = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNtextFourthballScore);
        fifthBallScore = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNtextFifthballScore);
        sixthBallScore = (TextView) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNtextSixthballScore);

        // Swipe Refresh
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNswipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull starts a fresh REST load, and the next line hides the pull
                        // spinner at once instead of waiting for the response; the response later
                        // calls stopRefreshing itself.
                        loadScores(false);

                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );


        // Scheme colors for animation
        swipeRefreshLayout.setColorSchemeResources(
                com.belnebex.anna.cricketline.R.color.colorPrimaryDark_trans,
                com.belnebex.anna.cricketline.R.color.colorAccent,
                com.belnebex.anna.cricketline.R.color.colorPrimaryDark,
                com.belnebex.anna.cricketline.R.color.box_bg);
        currentBowlerLayout = (LinearLayout) view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNlyCurrentBlwr);
        currentBowler = view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNcBowerTxt);
        currentOver = view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNcBowerOvrTxt);
        currentRuns = view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNcBowerRunsTxt);
        currentWicket = view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNcBowerWktTxt);
        currentEconomy = view.findViewById(com.belnebex.anna.cricketline.R.id.liveFNcBowerEcoTxt);


    }

    /**
     * Chooses the ball background by result, ignoring case: "w" gets ball_four, "4" gets
     * ball_two_n and anything else gets ball_one_n. A null value throws.
     */
    public final void setBallBackground(TextView textView, String s) {
        if (s.equalsIgnoreCase("w")) {
            textView.setBackground(getResources().getDrawable(com.belnebex.anna.cricketline.R.drawable.ball_four));
        } else if (s.equalsIgnoreCase("4")) {
            textView.setBackground(getResources().getDrawable(com.belnebex.anna.cricketline.R.drawable.ball_two_n));
        } else {
            textView.setBackground(getResources().getDrawable(com.belnebex.anna.cricketline.R.drawable.ball_one_n));

        }

    }

    /**
     * Push-path version of setLast6Balls that also colours each ball. Example: "4-W-1" shows 4, w
     * and 1 on ball_two_n, ball_four and ball_one_n.
     */
    public final void updateLast6Balls(LiveMatchData liveMatchData) {
        if (liveMatchData.getLast6Balls() != null || !TextUtils.isEmpty(liveMatchData.getLast6Balls())) {
            String[] arr = liveMatchData.getLast6Balls().split("-");
            if (arr.length > 0) {
                firstBallScore.setText(arr[0].toLowerCase());
                setBallBackground(firstBallScore, arr[0].toLowerCase());

                if (arr.length > 1) {
                    secondBallScore.setText(arr[1].toLowerCase());
                    setBallBackground(secondBallScore, arr[1].toLowerCase());

                }
                if (arr.length > 2) {
                    thirdBallScore.setText(arr[2].toLowerCase());
                    setBallBackground(thirdBallScore, arr[2].toLowerCase());

                }
                if (arr.length > 3) {
                    fourthBallScore.setText(arr[3].toLowerCase());
                    setBallBackground(fourthBallScore, arr[3].toLowerCase());

                }
                if (arr.length > 4) {
                    fifthBallScore.setText(arr[4].toLowerCase());
                    setBallBackground(fifthBallScore, arr[4].toLowerCase());

                }
                if (arr.length > 5) {
                    sixthBallScore.setText(arr[5].toLowerCase());
                    setBallBackground(sixthBallScore, arr[5].toLowerCase());

                }
            }
        }
    }

    /**
     * Removes the push subscription with the same listener instance that onResume and connectSocket
     * register, so scoreListener must stay one final instance for removal to match.
     */
    @Override
    public final void onPause() {
        if (!(socketClient == null)) {
            socketClient.off("broadcastScore", scoreListener);
        }
        super.onPause();


    }

    /**
     * Re-registers the push listener removed in onPause, so pushes resume without a new connection.
     */
    @Override
    public final void onResume() {
        if (!(socketClient == null)) {
            socketClient.on("broadcastScore", scoreListener);

        }
        super.onResume();
    }

    /**
     * Drops every listener and closes the connection that onCreateView opened through
     * connectSocket, so none outlives the view; a new view connects again.
     */
    @Override
    public final void onDestroyView() {
        if (!(socketClient == null)) {
            socketClient.off();
            socketClient.disconnect();
        }
        super.onDestroyView();
    }
}
