package app.matches;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.score.adapters.LiveMatchExpandableAdapter;
import app.cricket.LiveMatchData;
import app.cricket.MatchScorecard;
import app.cricket.ScorecardWrapper;
import models.LiveMatchItem;

import com.belnebex.anna.cricketline.activities.MultiHomeActivity;
import com.belnebex.anna.cricketline.utility.AnnaCricket;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists live matches, fetched over HTTP, and patches them in place as score pushes arrive on a
 * socket.
 */
public class MultiMatchFragment extends BaseFragment {

    public static final int defaultIndex = 0;
    public SwipeRefreshLayout refreshLayout;
    public LiveMatchExpandableAdapter matchAdapter;
    public LinearLayout noDataLayout;
    public SharedPreferences prefs;
    public ArrayList<LiveMatchItem> matches;
    public ExpandableListView expandableList;
    public h3.l_2 socket;
    public HashMap<String, ArrayList<LiveMatchItem>> matchGroups;
    public View rootView;

    {
        try {
            socket = h3.b_2.a("http://live.scoreserver.example:3016/");
        } catch (URISyntaxException e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    /**
     * On disconnect the list is reloaded over HTTP before reconnecting, so the screen has data
     * while the socket is down.
     */
    public final c3.a_2.a_3 disconnectListener = new c3.a_2.a_3() {
        @Override
        public final void a(Object... objects) {
            loadMatches();
            connectSocket();
        }
    };

    public final c3.a_2.a_3 connectErrorListener = new c3.a_2.a_3() {
        @Override
        public final void a(Object... objects) {
            Log.e(" onConnectError ", " onConnectError ");
            loadMatches();
        }
    };

    public final c3.a_2.a_3 connectedListener = new c3.a_2.a_3() {
        @Override
        public final void a(Object... objects) {
            try {
                Log.e(" onConnectionEstb ", "" + socket.b);
                // A String payload is treated as a refusal and falls back to HTTP; any other
                // payload subscribes to score pushes.
                if (objects[defaultIndex] instanceof String) {
                    loadMatches();
                    Log.e(" Response [0]", "" + objects[defaultIndex]);
                } else {
                    try {
                        socket.c("broadcastScore", scoreListener);
                    } catch (Exception e) {
                        Log.e(" Exception ", " mCallApi");
                        loadMatches();
                    }
                }
            } catch (Exception e) {
                Log.e("Ex ", "" + e.getMessage());
            }
        }
    };

    public final c3.a_2.a_3 scoreListener = new c3.a_2.a_3() {
        @Override
        public final void a(final Object... args) {
            try {
                // Socket events arrive off the main thread, so list data and adapter changes are
                // posted to the UI thread; i() is null once the fragment is detached, which the
                // outer catch absorbs.
                i().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            LiveMatchData score = new h7.h_2().b(LiveMatchData.class, args[defaultIndex].toString());
                            // A push that cannot be parsed triggers a full reload instead of a
                            // partial update.
                            if (score == null) {
                                loadMatches();
                                return;
                            }
                            // group keys have the form seriesId@matchId
                            for (Map.Entry<String, ArrayList<LiveMatchItem>> entry : matchGroups.entrySet()) {
                                String matchName = entry.getKey();
                                String tmp[] = matchName.split("@");
                                ArrayList<LiveMatchItem> items = entry.getValue();
                                // The second part of the key is the match id; a key with no "@"
                                // throws, the outer catch reloads, and matches later in the map
                                // are not updated.
                                if (score.getMatchId() == Integer.parseInt(tmp[1])) {
                                    try {
                                        // Each group holds exactly one item, as built by
                                        // loadMatches, so only index 0 is updated.
                                        LiveMatchItem selectedItem = items.get(defaultIndex);
                                        selectedItem.setMatchId(score.getMatchId());
                                        selectedItem.setTeamA(score.getTeamA());
                                        selectedItem.setTeamB(score.getTeamB());
                                        selectedItem.setTeamABanner(score.getTeamABanner());
                                        selectedItem.setTeamBBanner(score.getTeamBBanner());
                                        // liveFlag 1 marks the item as receiving live data for the
                                        // adapter.
                                        selectedItem.liveFlag = 1;
                                        selectedItem.update();
                                        selectedItem.liveData = score;
                                        matchAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        Log.e(" Exception ", "" + e.getMessage());
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e(" Exception ", "" + e.getMessage());
                            loadMatches();
                        }
                    }
                });
            } catch (Exception e) {
                Log.e(" Exception ", "" + e.getMessage());
            }
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.belnebex.anna.cricketline.R.layout.activity_multiple_match_exp, container, false);
        refreshLayout = rootView.findViewById(com.belnebex.anna.cricketline.R.id.swipeRefreshLayout);
        prefs = AnnaCricket.getInstance().preferences;
        matches = new ArrayList<>();
        noDataLayout = rootView.findViewById(com.belnebex.anna.cricketline.R.id.nodata);
        expandableList = rootView.findViewById(com.belnebex.anna.cricketline.R.id.expandableListView);
        refreshLayout.setOnRefreshListener(new MultiMatchRefreshListener(this));
        refreshLayout.setColorSchemeResources(com.belnebex.anna.cricketline.R.color.colorPrimaryDark_trans, com.belnebex.anna.cricketline.R.color.colorAccent, com.belnebex.anna.cricketline.R.color.colorPrimaryDark, com.belnebex.anna.cricketline.R.color.box_bg);
        // When offline, neither the socket nor the listener is touched, but loadMatches is still
        // called and returns early for the same reason.
        if (isNetworkConnected()) {
            if (socket.b)
                socket.c("broadcastScore", scoreListener);
            else
                connectSocket();
        }
        loadMatches();
        return rootView;
    }

    /**
     * On pause the score listener is removed so pushes stop changing the list; the socket stays
     * connected.
     */
    @Override
    public final void C() {
        R = true;
        if (socket != null && socket.b)
            socket.b("broadcastScore", scoreListener);
    }

    /**
     * On resume the listener is added back; with no socket at all the list is reloaded over HTTP
     * instead.
     */
    @Override
    public final void D() {
        if (socket != null) {
            if (socket.b)
                socket.c("broadcastScore", scoreListener);
        } else
            loadMatches();
        R = true;
    }

    /**
     * On destroy the socket is closed and every listener added in connectSocket and onCreateView
     * is removed so none outlives the fragment.
     */
    @Override
    public final void y() {
        R = true;
        if (socket != null && socket.b) {
            j3.a_2.a(new h3.q_2(socket));
            socket.b("disconnect", disconnectListener);
            socket.b("connect_error", connectErrorListener);
            socket.b("connect_timeout", connectErrorListener);
            socket.b("CONNECTION_ESTABLISHED", connectedListener);
            socket.b("broadcastScore", scoreListener);
        }
    }

    /**
     * Rebuilds matches and matchGroups from scratch on every successful response; both are
     * replaced, not merged.
     */
    public final void loadMatches() {
        try {
            if (isNetworkConnected()) {
                startRefreshing(refreshLayout);
                l9.b_2<ArrayList<LiveMatchItem>> call = createService(getBaseUrl()).getMatches();
                call.C(new l9.d_2<ArrayList<LiveMatchItem>>() {
                    @Override
                    public final void a(l9.b_2<ArrayList<LiveMatchItem>> call, l9.b0_2<ArrayList<LiveMatchItem>> response) {
                        try {
                            if (response.a.r == 200) {
                                // A new map is created before the list is parsed, so score pushes
                                // that come mid-rebuild find an empty map and update nothing.
                                matchGroups = new HashMap<>();
                                ArrayList<String> matchKeys = new ArrayList<>();
                                matches.clear();
                                if (response.b != null && response.b.size() > 0) {
                                    for (int k = 0; k < response.b.size(); k++) {
                                        // Items with an empty scorecard are skipped; a null
                                        // scorecard string throws and abandons the whole response.
                                        if (response.b.get(k).getScorecardJson().length() > 0) {
                                            ScorecardWrapper scorecard = new h7.h_2().b(ScorecardWrapper.class, response.b.get(k).getScorecardJson());
                                            if (scorecard != null && response.b.get(k).getFooterUrl() != null) {
                                                // Footer preferences are taken from each item that
                                                // carries a footer address, so the last such item
                                                // wins.
                                                saveStringPref(MultiMatchFragment.this, "FOOTER_URL", response.b.get(k).getFooterUrl());
                                                saveStringPref(MultiMatchFragment.this, "FOOTER_RED", response.b.get(k).getFooterRed());
                                                updateFooter(MultiMatchFragment.this);
                                            }
                                            // Runs even when scorecard is null, throwing into the
                                            // catch below; an app version of "0" hides the match
                                            // from the list.
                                            if (!scorecard.getScorecard().getAppVersion().equalsIgnoreCase("0")) {
                                                ArrayList<LiveMatchItem> items = new ArrayList<LiveMatchItem>();
                                                items.add(response.b.get(k));
                                                matches.add(response.b.get(k));
                                                // Key format seriesId@matchId, e.g. "12@345";
                                                // scoreListener splits it on "@". Items with the
                                                // same key replace one another.
                                                matchGroups.put(response.b.get(k).getSeriesId() + "@" + response.b.get(k).getMatchId(), items);
                                            }
                                        }
                                    }
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                }
                                if (matches.size() > 0) {
                                    noDataLayout.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    matchAdapter = new LiveMatchExpandableAdapter(i(), new ArrayList<>(matchGroups.keySet()), matchGroups, t(com.belnebex.anna.cricketline.R.string.teamURL));
                                    expandableList.setAdapter(matchAdapter);
                                    matchAdapter.notifyDataSetChanged();
                                    // Every group is expanded so each match shows its detail row
                                    // without a tap.
                                    for (int i = 0; i < expandableList.getExpandableListAdapter().getGroupCount(); i++)
                                        expandableList.expandGroup(i);
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                    // When nothing is shown, the tab at index 1 of the home tabs
                                    // is selected.
                                    if (matches.size() == 0)
                                        HomeTabsFragment.tabs.i(1).a();
                                }
                            }
                            stopRefreshing(refreshLayout);
                        } catch (Exception e) {
                            Log.e("Exception ", "" + e.getMessage());
                            stopRefreshing(refreshLayout);
                        }
                    }

                    @Override
                    public final void b(l9.b_2<ArrayList<LiveMatchItem>> call, Throwable t) {
                        Log.e("onFailure ", "" + t.getMessage());
                        stopRefreshing(refreshLayout);
                    }
                });
            }
        } catch (Exception e) {
            Log.e("Exception ", "" + e.getMessage());
        }
    }

    /**
     * Only connects when the socket exists and is not yet connected; the handshake event is sent
     * before the listeners are added.
     */
    public final void connectSocket() {
        try {
            if (socket != null && !socket.b) {
                j3.a_2.a(new h3.n_2(socket));
                MatchScorecard sc = new MatchScorecard();
                socket.a("CONNECTION_REQUEST", sc);
                socket.c("CONNECTION_ESTABLISHED", connectedListener);
                socket.c("disconnect", disconnectListener);
                socket.c("connect_error", connectErrorListener);
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    /**
     * Loads the footer image when an address is stored, otherwise hides the progress indicator; a
     * non-empty FOOTER_RED shows the WhatsApp share button in place of the normal one.
     */
    public static void updateFooter(MultiMatchFragment _this) {
        try {
            if (_this.prefs != null) {
                if (!TextUtils.isEmpty(_this.prefs.getString("FOOTER_URL", "")) && _this.prefs.getString("FOOTER_URL", "").length() > 0)
                    _this.i().runOnUiThread(new FooterImageLoader(_this));
                else
                    _this.i().runOnUiThread(new HideProgressRunnable());
                if (!TextUtils.isEmpty(_this.prefs.getString("FOOTER_RED", ""))) {
                    MultiHomeActivity.shareWhatsappButton.setVisibility(View.VISIBLE);
                    MultiHomeActivity.shareButton.setVisibility(View.GONE);
                } else {
                    MultiHomeActivity.shareWhatsappButton.setVisibility(View.GONE);
                    MultiHomeActivity.shareButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", "" + e.getMessage());
        }
    }

    /**
     * Writes only when the stored value is empty or differs, avoiding needless writes; apply
     * stores asynchronously.
     */
    public static void saveStringPref(MultiMatchFragment _this, String key, String value) {
        if (_this.prefs != null) {
            if (TextUtils.isEmpty(_this.prefs.getString(key, "")) || !_this.prefs.getString(key, "").equals(value)) {
                SharedPreferences.Editor editor = _this.prefs.edit();
                editor.putString(key, value);
                editor.apply();
            }
        }
    }
}
