/*
 * Shows one cricket match's header scoreboard above a tabbed pager, and fills the header from two
 * sources: a REST query for the ball summary and live pushes over a socket.io client. onCreate
 * reads the match extras, builds five tabs for a "Live" match or three otherwise, wires the
 * socket, then calls loadScores(true). loadScores parses the returned scorecard JSON into the
 * header views, and onSocketScore applies LiveMatchData pushes to the same views. Both paths share
 * teamAScore, teamBScore, oversValue and lastLiveStatus, which feed the "needs N runs in M balls"
 * line. onResume and onPause attach and detach the score listener, onDestroy drops all listeners
 * and disconnects, and the disconnect and error listeners fall back to a quiet loadScores(false).
 */
package com.belnebex.anna.cricketline.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import app.score.adapters.MatchDetailPagerAdapter;
import app.score.adapters.MatchTabsAdapter;

import app.api.BallSummary;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.utility.AnnaCricket;
import com.belnebex.anna.cricketline.utility.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import app.cricket.LiveMatchData;
import app.cricket.MatchScorecard;
import app.cricket.ScorecardWrapper;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.listeners.TabHomeBackClickListener;
import app.listeners.TabHomeCloseClickListener;
import app.listeners.TabHomeFooterLoader;
import app.listeners.TabHomeFooterRetryClickListener;
import app.listeners.TabHomeHideBannerRunnable;
import app.listeners.TabHomeProgressRunnable;
import app.listeners.TabHomeRetryClickListener;
import app.listeners.TabHomeTabSelectedListener;

import org.json.JSONObject;

/**
 * isNetworkConnected and createService are not declared here, so they come from BaseActivity or
 * its ancestors; every network step below first checks isNetworkConnected.
 */
public class TabHomeActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AppCompatImageView teamAImage;
    public TextView teamANameText, scoreText, scoreBText, oversText, liveStatusText, targetText, crrText, rrrText, tossText;
    public LinearLayout liveTabLayout, crrLayout;
    public ProgressDialog progressDialog;
    public Socket socketClient;
    /**
     * Holds the last team banner path handed to Glide, so an unchanged path is not loaded again on
     * every refresh; starting empty lets the first non-empty banner load.
     */
    public String lastTeamImageUrl = "";
    /**
     * Records the most recent score text from either source; it starts as "" so the non-null
     * checks before the score updates pass on the first response.
     */
    public String lastLiveStatus = "";
    // The id of the match screen in front, which its tabs read. Each screen sets it again when it
    // resumes, and reads its own id from its intent.
    public static String matchId;
    public String matchName, matchType, matchTypeCode;
    public SharedPreferences prefs;
    public AppCompatImageView shareButton, shareWhatsappButton;
    public ImageView footerImage;
    /**
     * Score strings such as "150/3" and overs such as "15.2", written by whichever path updated
     * last; the target calculation in both paths reads them, so a push with an empty score reuses
     * the values from the last REST response.
     */
    public String teamAScore, teamBScore, oversValue;
    /**
     * Set only by the REST path in loadScores, from the first ball summary's scorecard JSON.
     */
    public MatchScorecard scoreData;
    /**
     * Set only by onSocketScore; when onCreate hands it to the live pager adapter it is still
     * null, because no score listener has been registered by that point.
     */
    public LiveMatchData liveMatch;

    {
        // The instance initializer builds one socket client per activity instance without
        // connecting it; if the URI is rejected, socketClient stays null.
        try {
            socketClient = IO.socket("http://node.cricnet.co.in:3037/");
        } catch (URISyntaxException e) {
            Log.e(" URISyntaxException ", "" + e.getMessage());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);

        prefs = AnnaCricket.getInstance().preferences;

        // Keeps the display awake for as long as this window is showing, so a live score can be
        // watched without touching the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        matchId = intent.getStringExtra("MatchId");
        matchName = intent.getStringExtra("Match");
        matchType = intent.getStringExtra("MatchType");
        matchTypeCode = intent.getStringExtra("MatchT");

        shareButton = (AppCompatImageView) findViewById(R.id.share);
        shareWhatsappButton = (AppCompatImageView) findViewById(R.id.shareWhatsapp);


        // Exactly one share button is shown: the alternate one when the FOOTER_RED preference
        // holds any text, the plain one when it is absent or empty.
        if (!TextUtils.isEmpty(prefs.getString("FOOTER_RED", ""))) {
            shareWhatsappButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.GONE);
        } else {
            shareWhatsappButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.VISIBLE);
        }

        shareButton.setOnClickListener(new TabHomeRetryClickListener(this));

        shareWhatsappButton.setOnClickListener(new TabHomeFooterRetryClickListener(this));

        liveStatusText = (TextView) findViewById(R.id.mTlivetextView99);
        tossText = (TextView) findViewById(R.id.mTtoss);
        targetText = (TextView) findViewById(R.id.mTlivetarget);
        TextView titleText = (TextView) findViewById(R.id.title);
        // The "Match" extra must be present, since trim on a null name would throw and end
        // onCreate.
        titleText.setText(matchName.trim());

        findViewById(R.id.backImage).setOnClickListener(new TabHomeCloseClickListener(this));

        findViewById(R.id.backImage).setOnClickListener(new TabHomeBackClickListener(this));

        footerImage = (ImageView) findViewById(R.id.liveAdCustomFooter);

        crrText = (TextView) findViewById(R.id.mTliveccRR);
        rrrText = (TextView) findViewById(R.id.mTliveRRR);

        crrLayout = (LinearLayout) findViewById(R.id.mTlyCRRR);
        liveTabLayout = (LinearLayout) findViewById(R.id.mTlyLiveTAB);
        teamAImage = (AppCompatImageView) findViewById(R.id.mTliveimg_teamA);
        teamANameText = (TextView) findViewById(R.id.mTliveteama);

        scoreText = (TextView) findViewById(R.id.mTlivescore);
        oversText = (TextView) findViewById(R.id.mTliveovers);
        scoreBText = (TextView) findViewById(R.id.mTlivescoreb);

        tabLayout = (TabLayout) findViewById(R.id.mTliveTabLayout);
        viewPager = (ViewPager) findViewById(R.id.mTlivePager);

        // Swiping the pager moves the selected tab in the tab strip to match the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // The tab count passed to each adapter is read after the tabs are added (5 for live, 3
        // otherwise), so pages and tabs stay in step; a null "MatchType" extra throws into the
        // catch below and leaves no tabs or adapter.
        try {
            if (matchType.equals("Live")) {
                liveTabLayout.setVisibility(View.VISIBLE);
                tabLayout.addTab(tabLayout.newTab().setText("LIVE LINE"));
                tabLayout.addTab(tabLayout.newTab().setText("INFO"));
                tabLayout.addTab(tabLayout.newTab().setText("SCORE"));
                tabLayout.addTab(tabLayout.newTab().setText("ODDS"));
                tabLayout.addTab(tabLayout.newTab().setText("STATS"));

                final MatchDetailPagerAdapter adapter = new MatchDetailPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), matchTypeCode, matchId, liveMatch);
                viewPager.setAdapter(adapter);
            } else {
                liveTabLayout.setVisibility(View.GONE);
                tabLayout.addTab(tabLayout.newTab().setText("SCORE"));
                tabLayout.addTab(tabLayout.newTab().setText("ODDS"));
                tabLayout.addTab(tabLayout.newTab().setText("STATS"));

                final MatchTabsAdapter adapter = new MatchTabsAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), matchTypeCode, matchId);
                viewPager.setAdapter(adapter);
            }
            tabLayout.addOnTabSelectedListener(new TabHomeTabSelectedListener(this));

        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }

        // Offline, no socket work is done at all; a connected client only needs the score
        // listener, while a new one is wired for the handshake first.
        if (isNetworkConnected()) {
            if (socketClient.connected()) {
                socketClient.on("broadcastScore", onSocketScore);
            } else {
                try {
                    // This null check comes after socketClient has already been used above, so a
                    // client that failed to build in the initializer throws before reaching it.
                    if (socketClient != null) {
                        if (!socketClient.connected()) {
                            // socket.io queues an emit made while disconnected and sends it once
                            // the connection opens, so this request can go out before connect is
                            // called.
                            socketClient.emit("CONNECTION_REQUEST", new JSONObject());
                            // The server's reply to the request above is handled by
                            // onConnectionEstb, which decides between attaching the score listener
                            // and falling back to REST.
                            socketClient.on("CONNECTION_ESTABLISHED", onConnectionEstb);
                            socketClient.on("disconnect", onDisconnect);
                            socketClient.on("connect_timeout", onConnectionError);
                            socketClient.on("connect_error", onConnectionError);
                            // opens the socket connection on the client's event thread
                            socketClient.connect();
                        }
                    }
                } catch (Exception e) {
                    Log.e(" Exception ", "" + e.getMessage());
                }
            }
        }

        // The first load shows the progress dialog; later reloads from socket events pass false
        // and run without it.
        loadScores(true);

        try {
            if (prefs != null) {
                // An absent or empty FOOTER_URL hides the footer banner; any other value loads it,
                // both on the UI thread.
                if (TextUtils.isEmpty(prefs.getString("FOOTER_URL", "")) || prefs.getString("FOOTER_URL", "").length() == 0) {
                    runOnUiThread(new TabHomeHideBannerRunnable(this));
                } else {
                    runOnUiThread(new TabHomeFooterLoader(this));
                }
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }

    }

    /**
     * Fetches the ball summary for this screen's match and writes it into the header views.
     * Offline the call does nothing at all, with no dialog and no toast. Otherwise it shows the
     * progress runnable, queries the service built from the base URL and enqueues the call;
     * Retrofit delivers onResponse and onFailure on the main thread on Android, so the callbacks
     * can touch views directly.
     */
    public final void loadScores(final boolean progressbarFlag) {
        if (isNetworkConnected()) {
            runOnUiThread(new TabHomeProgressRunnable(this, progressbarFlag));

            HashMap<String, String> jsonParams = new HashMap<String, String>();
            // The id is read from this activity's own intent rather than the static matchId, so
            // another screen changing that field does not affect this request; a missing extra is
            // sent as the text "null".
            jsonParams.put("MatchId", "" + getIntent().getStringExtra("MatchId"));

            Call<ArrayList<BallSummary>> call = createService(getString(R.string.baseURL)).query(jsonParams);

            call.enqueue(new Callback<ArrayList<BallSummary>>() {
                @Override
                public void onResponse(Call<ArrayList<BallSummary>> call, Response<ArrayList<BallSummary>> response) {
                    try {
                        // Only status 200 is parsed; the scorecard is a JSON string inside the
                        // first list element, parsed again by Gson. An empty list makes get(0)
                        // throw into the outer catch, which still hides the dialog.
                        if (response.code() == 200) {
                            ScorecardWrapper scoreWrapper = new Gson().fromJson(response.body().get(0).getScorecardJson(), ScorecardWrapper.class);
                            scoreData = scoreWrapper.getScorecard();

                            //toss
                            try {
                                // The toss line is reused for team 2's score once it has one: for
                                // example "150/3 (18.2)" shows "150/3 " after the team name. A
                                // null score or "0/0" shows the toss text from the response
                                // instead.
                                if (scoreData.getWicketB() != null && !scoreData.getWicketB().equals("0/0")) {
                                    if (scoreData.getWicketB().contains("(")) {
                                        String[] value = scoreData.getWicketB().split("\\(");
                                        tossText.setText(scoreData.getT2Name() + " : " + value[0]);
                                    } else
                                        tossText.setText(scoreData.getT2Name() + " : " + scoreData.getWicketB());
                                } else
                                    tossText.setText(response.body().get(0).getToss());

                                // Both rates default to "0.0" and are read from the title text
                                // before its first "|". Example: "C.RR: 6.50, R.RR: 7.20 | ..."
                                // gives ": 6.50, " and ": 7.20 " after the two splits, and
                                // stripping ":" and "," then trimming yields "6.50" and "7.20". A
                                // title without "|" makes substring throw, so both rate views keep
                                // their previous text.
                                String crr = "0.0";
                                String finalRR = "0.0";
                                if (scoreData.getTitle().substring(0, scoreData.getTitle().indexOf("|")).contains("C.RR")) {
                                    // split takes a regular expression, so the dots in "C.RR" and
                                    // "R.RR" match any character.
                                    String[] rateParts = scoreData.getTitle().substring(0, scoreData.getTitle().indexOf("|")).split("C.RR")[1].split("R.RR");

                                    try {
                                        if (rateParts[0].contains(":")) {
                                            crr = rateParts[0].replace(":", "");
                                            if (crr.contains(",")) {
                                                crr = crr.replace(",", "");
                                            }
                                        } else {
                                            crr = rateParts[0];
                                        }

                                        crrText.setText("C.R.R : " + crr.trim());

                                        try {
                                            // With no R.RR part the split leaves one element, and
                                            // the required rate stays "0.0".
                                            if (rateParts.length >= 2 && rateParts[1] != null) {
                                                if (rateParts[1].contains(":")) {
                                                    finalRR = rateParts[1].replace(":", "");
                                                    if (finalRR.contains(",")) {
                                                        finalRR = finalRR.replace(",", "");
                                                    }
                                                } else {
                                                    finalRR = rateParts[1];
                                                }
                                            }
                                        } catch (Exception e) {
                                            Log.e(" Exception rateParts", e.getMessage() + "");
                                        }
                                        rrrText.setText("R.R.R : " + finalRR.trim());
                                    } catch (Exception e) {
                                        Log.e(" Exception getTitle", e.getMessage() + "");
                                    }
                                }
                            } catch (Exception e) {
                                Log.e(" Exception getTitle", "" + e.getMessage());
                            }

                            try {
                                // The banner path is appended to the teamURL resource; the
                                // launcher icon serves both as placeholder and on error, and the
                                // application context keeps the load independent of this
                                // activity's lifecycle.
                                if (!TextUtils.isEmpty(scoreData.getTeamABanner())) {
                                    if (!scoreData.getTeamABanner().equals(lastTeamImageUrl)) {
                                        lastTeamImageUrl = scoreData.getTeamABanner();

                                        RequestOptions requestOptions = new RequestOptions()
                                                .placeholder(R.mipmap.ic_launcher)
                                                .centerCrop()
                                                .error(R.mipmap.ic_launcher);

                                        Glide.with(getApplicationContext())
                                                .load(getString(R.string.teamURL) + scoreData.getTeamABanner())
                                                .apply(requestOptions)
                                                .into(teamAImage);
                                    }
                                }

                                // Scores, overs and team name change only when the score text is
                                // non-empty; a null score throws into the catch below and skips
                                // every remaining header update for this response.
                                if (lastLiveStatus != null && scoreData.getScore().length() > 0) {
                                    teamAScore = scoreData.getWicketA();
                                    teamBScore = scoreData.getWicketB();

                                    scoreText.setText(scoreData.getWicketA());
                                    scoreBText.setText(scoreData.getWicketB());

                                    oversValue = scoreData.getOversA();
                                    oversText.setText(scoreData.getOversA());

                                    lastLiveStatus = scoreData.getScore();

                                    teamANameText.setText(scoreData.getT1Name());
                                }

                                // An empty, "0" or "00" total hides the target line.
                                if (scoreData.getTotalBalls() != null && !scoreData.getTotalBalls().equalsIgnoreCase("") && !scoreData.getTotalBalls().equalsIgnoreCase("0")) {
                                    if (!scoreData.getTotalBalls().equalsIgnoreCase("00")) {
                                        targetText.setVisibility(View.VISIBLE);
                                        try {
                                            // Runs needed are team B's runs minus team A's plus
                                            // one. Example: "150/3" and "120/4" give 150 - 120 + 1
                                            // = 31.
                                            int target = Integer.parseInt(teamBScore.substring(0, teamBScore.indexOf("/"))) - Integer.parseInt(teamAScore.substring(0, teamAScore.indexOf("/"))) + 1;
                                            // Balls left are the total minus balls bowled, read
                                            // from overs as whole overs times six plus the digits
                                            // after the dot. Example: total "120" and overs "15.2"
                                            // give 120 - (15 * 6 + 2) = 28. A score without "/" or
                                            // overs without "." throws here, and the line stays
                                            // visible with its earlier text.
                                            int balls = Integer.parseInt(scoreData.getTotalBalls()) - ((Integer.parseInt(oversValue.substring(0, oversValue.indexOf("."))) * 6) + Integer.parseInt(oversValue.substring(oversValue.indexOf(".") + 1)));

                                            targetText.setText(scoreData.getT1Name() + " needs " + target + " runs in " + balls + " balls to win");
                                        } catch (Exception ignore) {
                                            Log.e(" Exception ", "" + ignore.getMessage());
                                        }
                                    } else
                                        targetText.setVisibility(View.GONE);
                                } else
                                    targetText.setVisibility(View.GONE);

                                // A bowler value of "0" hides the whole current and required rate
                                // row; a null bowler throws into the catch and leaves the row as
                                // it was.
                                if (scoreData.getBowler().equalsIgnoreCase("0")) {
                                    crrLayout.setVisibility(View.GONE);
                                } else {
                                    crrLayout.setVisibility(View.VISIBLE);
                                }

                                liveStatusText.setText(scoreData.getScore());
                            } catch (Exception e) {
                                Log.e(" Exception Live Line", "" + e.getMessage());
                            }
                        } else {
                            Toast.makeText(TabHomeActivity.this, getString(R.string.api_error), Toast.LENGTH_SHORT).show();
                        }
                        // Every way out of the callback calls hideProgress: here, in the catch
                        // below and in onFailure, so a dialog shown for this load is always
                        // dismissed.
                        hideProgress(progressbarFlag);
                    } catch (Exception e) {
                        Log.e(" Exception Live Line", "" + e.getMessage());
                        hideProgress(progressbarFlag);
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<BallSummary>> call, Throwable t) {
                    Log.e("onFailure ", "" + t.getMessage());
                    hideProgress(progressbarFlag);
                }
            });
        }
    }

    /**
     * Opens the link in whatever app handles ACTION_VIEW; a null or empty url does nothing, and a
     * link no installed app can open throws into the catch and is only logged.
     */
    public final void openUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url) && url.length() > 0) {

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        } catch (Exception e) {
            Log.e("Exception", "" + e.getMessage());
        }

    }

    @Override
    public final void onPause() {
        // Pushes stop updating the views while the screen is paused; onResume attaches the same
        // listener again.
        if (socketClient != null)
            socketClient.off("broadcastScore", onSocketScore);

        super.onPause();
    }

    @Override
    public final void onResume() {
        if (socketClient != null)
            socketClient.on("broadcastScore", onSocketScore);
        // Restores the shared static id to this screen's match, since another match screen may
        // have replaced it while this one was hidden.
        matchId = getIntent().getStringExtra("MatchId");

        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Leaving the screen releases its socket. The listeners go first, so the disconnect
        // starts no reload.
        if (socketClient != null) {
            socketClient.off();
            socketClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Dismisses only when the load was started with the dialog flag, so background reloads never
     * close a dialog that a foreground load still owns; a null or hidden dialog is left alone.
     */
    public final void hideProgress(boolean progressbarFlag) {
        if (progressbarFlag) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    /**
     * Runs on the socket's own thread when the connection drops; the quiet REST reload keeps the
     * header current, and loadScores hops to the UI thread itself for its progress step.
     */
    public final Emitter.Listener onDisconnect = new Emitter.Listener() {
        public void call(final Object... args) {
            if (isNetworkConnected()) {
                loadScores(false);
            }
        }
    };

    /**
     * Shared by connect_timeout and connect_error; each time either event fires while online, a
     * quiet REST reload runs in place of the pushes.
     */
    public final Emitter.Listener onConnectionError = new Emitter.Listener() {
        public void call(final Object... args) {
            if (isNetworkConnected()) {
                loadScores(false);
            }
        }
    };

    /**
     * Handles the server's reply to CONNECTION_REQUEST: a String first argument starts a quiet
     * REST reload, any other value attaches the score listener. With no arguments, args[0] throws
     * and the outer catch shows the toast.
     */
    public final Emitter.Listener onConnectionEstb = new Emitter.Listener() {
        public void call(final Object... args) {
            try {
                Log.e(" onConnectionEstb ", socketClient.connected() + "");
                if (args[0] instanceof String) {
                    if (isNetworkConnected()) {
                        loadScores(false);
                    }
                    Log.e(" Response [0]", args[0] + "");
                } else {
                    try {
                        Log.e(" Response [1]", args[0] + "");
                        socketClient.on("broadcastScore", onSocketScore);
                    } catch (Exception e) {
                        if (isNetworkConnected()) {
                            loadScores(false);
                        }
                    }
                }
            } catch (final Exception e) {
                // Socket callbacks are delivered on the client's own thread, so the toast is shown
                // on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TabHomeActivity.this, " Exception  Connection: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };

    /**
     * Each push is parsed and applied on the UI thread, since views cannot be touched from the
     * socket's thread; args[0] is turned into text and parsed by Gson as one LiveMatchData.
     */
    public final Emitter.Listener onSocketScore = new Emitter.Listener() {
        public void call(final Object... args) {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            liveMatch = new Gson().fromJson(args[0].toString(), LiveMatchData.class);
                        } catch (Exception e) {
                            Log.e(" Exception ", "" + e.getMessage());
                            return;
                        }

                        // An empty payload leaves liveMatch null, and a malformed one ends the
                        // update above. This check ends the update before any field is read.
                        if (liveMatch == null) return;

                        // The socket broadcasts every match, so updates for other ids are dropped.
                        // A non-numeric "MatchId" extra makes parseInt throw here on the UI
                        // thread, outside the surrounding try.
                        if (liveMatch.getMatchId() == Integer.parseInt(getIntent().getStringExtra("MatchId"))) {
                            // For Test matches the Test team A name is shown first, but a
                            // non-empty score below sets the name from getTeamA again.
                            if ("Test".equalsIgnoreCase(liveMatch.getMatchType())) {
                                teamANameText.setText(liveMatch.getTestTeamA());
                            }

                            // Mirrors the REST update, with an explicit null check on the score,
                            // so a push without a score keeps the previous scores and overs in the
                            // shared fields.
                            if (lastLiveStatus != null && liveMatch.getScore() != null && liveMatch.getScore().length() > 0) {
                                teamAScore = liveMatch.getWicketA();
                                teamBScore = liveMatch.getWicketB();

                                scoreText.setText(liveMatch.getWicketA());
                                scoreBText.setText(liveMatch.getWicketB());

                                oversValue = liveMatch.getOversA();
                                oversText.setText(liveMatch.getOversA());

                                lastLiveStatus = liveMatch.getScore();

                                teamANameText.setText(liveMatch.getTeamA());
                            }

                            try {
                                String crr = "0.0";
                                String finalRR = "0.0";
                                // The same rate parsing as the REST path, read from the summary
                                // text instead of the title; a null summary or one without "|"
                                // throws into the catch and skips only the two rate views.
                                if (liveMatch.getSummary().substring(0, liveMatch.getSummary().indexOf("|")).contains("C.RR")) {
                                    String[] rateParts = liveMatch.getSummary().substring(0, liveMatch.getSummary().indexOf("|")).split("C.RR")[1].split("R.RR");

                                    if (rateParts[0].contains(":")) {
                                        crr = rateParts[0].replace(":", "");
                                        if (crr.contains(",")) {
                                            crr = crr.replace(",", "");
                                        }
                                    } else {
                                        crr = rateParts[0];
                                    }

                                    crrText.setText("C.R.R : " + crr.trim());

                                    try {
                                        if (rateParts.length >= 2 && rateParts[1] != null) {
                                            if (rateParts[1].contains(":")) {
                                                finalRR = rateParts[1].replace(":", "");
                                                if (finalRR.contains(",")) {
                                                    finalRR = finalRR.replace(",", "");
                                                }
                                            } else {
                                                finalRR = rateParts[1];
                                            }
                                        }
                                    } catch (Exception e) {
                                        Log.e(" Exception rateParts", e.getMessage() + "");
                                    }

                                    rrrText.setText("R.R.R : " + finalRR.trim());
                                }
                            } catch (Exception e) {
                                Log.e(" Exception getTitle", e.getMessage() + "");
                            }

                            // Comparing from the literal side keeps a null bowler from throwing;
                            // null shows the rate row.
                            if ("0".equalsIgnoreCase(liveMatch.getBowler())) {
                                crrLayout.setVisibility(View.GONE);
                            } else {
                                crrLayout.setVisibility(View.VISIBLE);
                            }

                            // This is the same rule as the REST path: "", "0" and "00" hide the
                            // target line.
                            if (liveMatch.getTotalBalls() != null && !liveMatch.getTotalBalls().equalsIgnoreCase("") && !liveMatch.getTotalBalls().equalsIgnoreCase("0")) {
                                if (!liveMatch.getTotalBalls().equalsIgnoreCase("00")) {
                                    targetText.setVisibility(View.VISIBLE);
                                    try {
                                        // teamAScore, teamBScore and oversValue may still hold the
                                        // REST values if this push carried an empty score, so the
                                        // target can mix both sources.
                                        int target = Integer.parseInt(teamBScore.substring(0, teamBScore.indexOf("/"))) - Integer.parseInt(teamAScore.substring(0, teamAScore.indexOf("/"))) + 1;
                                        int balls = Integer.parseInt(liveMatch.getTotalBalls()) - ((Integer.parseInt(oversValue.substring(0, oversValue.indexOf("."))) * 6) + Integer.parseInt(oversValue.substring(oversValue.indexOf(".") + 1)));

                                        targetText.setText(liveMatch.getTeamA() + " needs " + target + " runs in " + balls + " balls to win");
                                    } catch (Exception e) {
                                        Log.e(" Exception ", "" + e.getMessage());
                                    }
                                } else
                                    targetText.setVisibility(View.GONE);
                            } else
                                targetText.setVisibility(View.GONE);

                            // A null score makes TextView show empty text rather than throw.
                            liveStatusText.setText(liveMatch.getScore());
                        }
                    }
                });
            } catch (Exception e) {
                Log.e(" Exception ", "" + e.getMessage());
                // Reached only if posting the runnable fails, since the work inside run executes
                // later on the UI thread; the quiet REST reload then refreshes the header.
                loadScores(false);
            }
        }
    };

}
