/*
 * Lists live matches grouped by series and match, loaded over Retrofit and then updated in place
 * from a socket.io "broadcastScore" stream. loadMatches rebuilds matches, matchGroups (keyed
 * seriesId@matchId) and a new expandable adapter. scoreListener later finds the group whose match
 * id equals an incoming score and changes its item. connectSocket opens the connection, sends a
 * handshake and registers the connection listeners, which fall back to loadMatches on errors and
 * disconnects. Lifecycle methods attach the score listener while the fragment is visible and
 * remove every listener on destroy. Footer preferences saved during loading drive the home
 * activity's footer and share buttons.
 */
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
import com.google.gson.Gson;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiMatchFragment extends BaseFragment {

    /**
     * Index of the first argument in socket payloads, and of the single item in each group list.
     */
    public static final int defaultIndex = 0;
    public SwipeRefreshLayout refreshLayout;
    public LiveMatchExpandableAdapter matchAdapter;
    public LinearLayout noDataLayout;
    public SharedPreferences prefs;
    /**
     * Matches that passed the scorecard filter, in response order; cleared at the start of each
     * successful load.
     */
    public ArrayList<LiveMatchItem> matches;
    public ExpandableListView expandableList;
    /**
     * Created in the instance initializer but not connected there. It stays null if the address
     * cannot be parsed; the lifecycle methods check for null before using it.
     */
    public Socket socket;
    /**
     * Maps a seriesId@matchId key to a list holding one item. A new map replaces it on each 200
     * response, and scoreListener reads whichever map was built last.
     */
    public HashMap<String, ArrayList<LiveMatchItem>> matchGroups;
    public View rootView;

    {
        try {
            // Runs when the fragment object is constructed, before onCreateView, so the socket
            // exists by the time the view decides whether to connect.
            socket = IO.socket("http://live.scoreserver.example:3016/");
        } catch (URISyntaxException e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    public final Emitter.Listener disconnectListener = new Emitter.Listener() {
        @Override
        public final void call(Object... objects) {
            // Reloads over HTTP so the list stays current, then tries to connect again.
            // connectSocket does nothing if the socket is already connected.
            loadMatches();
            connectSocket();
        }
    };

    public final Emitter.Listener connectErrorListener = new Emitter.Listener() {
        @Override
        public final void call(Object... objects) {
            Log.e(" onConnectError ", " onConnectError ");
            // A connection error only reloads over HTTP; it does not start another connection
            // attempt.
            loadMatches();
        }
    };

    public final Emitter.Listener connectedListener = new Emitter.Listener() {
        @Override
        public final void call(Object... objects) {
            try {
                Log.e(" onConnectionEstb ", "" + socket.connected());
                // This handles the server's handshake reply. A String first argument leads to a
                // plain HTTP reload; any other type subscribes to score broadcasts. An empty
                // argument array throws, and the outer catch only logs it.
                if (objects[defaultIndex] instanceof String) {
                    loadMatches();
                    Log.e(" Response [0]", "" + objects[defaultIndex]);
                } else {
                    try {
                        // Calling off before on keeps exactly one scoreListener registered,
                        // however often the handshake reply repeats.
                        socket.off("broadcastScore", scoreListener).on("broadcastScore", scoreListener);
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

    public final Emitter.Listener scoreListener = new Emitter.Listener() {
        @Override
        public final void call(final Object... args) {
            try {
                // Socket events arrive off the main thread, so list data and adapter changes are
                // posted to the UI thread; getActivity() is null once the fragment is detached, which the
                // outer catch absorbs.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The first argument's text is parsed as JSON. A payload that parses
                            // to null triggers a full HTTP reload instead.
                            LiveMatchData score = new Gson().fromJson(args[defaultIndex].toString(), LiveMatchData.class);
                            if (score == null) {
                                loadMatches();
                                return;
                            }
                            // group keys have the form seriesId@matchId
                            for (Map.Entry<String, ArrayList<LiveMatchItem>> entry : matchGroups.entrySet()) {
                                String groupKey = entry.getKey();
                                // keyParts[1] is the match id. For key "12@345" it is "345", which
                                // is parsed and compared with the broadcast's match id. A key
                                // without "@" or with a non-numeric id throws, and the outer catch
                                // turns that into a full reload.
                                String[] keyParts = groupKey.split("@");
                                ArrayList<LiveMatchItem> items = entry.getValue();
                                if (score.getMatchId() == Integer.parseInt(keyParts[1])) {
                                    try {
                                        // Each group holds a single item, so only element 0 is
                                        // updated.
                                        LiveMatchItem selectedItem = items.get(defaultIndex);
                                        selectedItem.setMatchId(score.getMatchId());
                                        selectedItem.setTeamA(score.getTeamA());
                                        selectedItem.setTeamB(score.getTeamB());
                                        selectedItem.setTeamABanner(score.getTeamABanner());
                                        selectedItem.setTeamBBanner(score.getTeamBBanner());
                                        // liveStatus 1 marks the item as receiving live data for the
                                        // adapter.
                                        selectedItem.liveStatus = 1;
                                        selectedItem.update();
                                        selectedItem.liveData = score;
                                        // The adapter is notified once for each matching group. If
                                        // no load has built an adapter yet, this throws and the
                                        // error is only logged.
                                        matchAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        Log.e(" Exception ", "" + e.getMessage());
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e(" Exception ", "" + e.getMessage());
                            // Parse failures or a matchGroups that is still null fall back to
                            // rebuilding the whole list over HTTP.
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
        // Preferences come from the application singleton and are shared with updateFooter and
        // saveStringPref.
        prefs = AnnaCricket.getInstance().preferences;
        matches = new ArrayList<>();
        noDataLayout = rootView.findViewById(com.belnebex.anna.cricketline.R.id.nodata);
        expandableList = rootView.findViewById(com.belnebex.anna.cricketline.R.id.expandableListView);
        refreshLayout.setOnRefreshListener(new MultiMatchRefreshListener(this));
        refreshLayout.setColorSchemeResources(com.belnebex.anna.cricketline.R.color.colorPrimaryDark_trans, com.belnebex.anna.cricketline.R.color.colorAccent, com.belnebex.anna.cricketline.R.color.colorPrimaryDark, com.belnebex.anna.cricketline.R.color.box_bg);
        // Socket work needs a network. Without one, only loadMatches runs, and it just stops the
        // spinner.
        if (isNetworkAvailable()) {
            // If the socket is already connected, the score listener is re-attached directly.
            // Otherwise connectSocket opens it, and the handshake reply attaches the listener.
            if (socket.connected())
                socket.off("broadcastScore", scoreListener).on("broadcastScore", scoreListener);
            else
                connectSocket();
        }
        // The HTTP load always runs, so a full list appears before any live broadcast arrives.
        loadMatches();
        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only the score listener is removed; the connection stays open, so onResume can re-attach
        // the listener without a new handshake.
        if (socket != null && socket.connected())
            socket.off("broadcastScore", scoreListener);
    }

    @Override
    public final void onResume() {
        // A missing socket means no live stream, so resuming reloads over HTTP. An existing but
        // disconnected socket is left for its own listeners to handle.
        if (socket != null) {
            if (socket.connected())
                socket.off("broadcastScore", scoreListener).on("broadcastScore", scoreListener);
        } else
            loadMatches();
        super.onResume();
    }

    /**
     * On destroy, connected or not, every listener added in connectSocket and onCreateView is
     * removed and the socket is closed, which also stops its reconnecting, so none outlives the
     * fragment.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (socket != null) {
            socket.off("disconnect", disconnectListener);
            socket.off("connect_error", connectErrorListener);
            socket.off("connect_timeout", connectErrorListener);
            socket.off("CONNECTION_ESTABLISHED", connectedListener);
            socket.off("broadcastScore", scoreListener);
            socket.disconnect();
        }
    }

    /**
     * Fetches all matches, keeps those with a scorecard whose app version is not "0", then
     * rebuilds the groups, adapter and visibility. Each path stops the spinner.
     */
    public final void loadMatches() {
        try {
            if (isNetworkAvailable()) {
                // The spinner starts before the request; every callback path below stops it.
                startRefreshing(refreshLayout);
                Call<ArrayList<LiveMatchItem>> call = createApi(getBaseUrl()).getMatches();
                call.enqueue(new Callback<ArrayList<LiveMatchItem>>() {
                    @Override
                    public final void onResponse(Call<ArrayList<LiveMatchItem>> call, Response<ArrayList<LiveMatchItem>> response) {
                        try {
                            if (response.code() == 200) {
                                // A new map and a cleared list stop a reload from keeping matches
                                // that are missing from the latest response.
                                matchGroups = new HashMap<>();
                                ArrayList<String> matchKeys = new ArrayList<>();
                                matches.clear();
                                if (response.body() != null && response.body().size() > 0) {
                                    for (int k = 0; k < response.body().size(); k++) {
                                        // Items with an empty scorecard string are skipped. A null
                                        // scorecard string throws, which aborts the whole load
                                        // into the catch below.
                                        if (response.body().get(k).getScorecardJson().length() > 0) {
                                            ScorecardWrapper scorecard = new Gson().fromJson(response.body().get(k).getScorecardJson(), ScorecardWrapper.class);
                                            if (scorecard != null && response.body().get(k).getFooterUrl() != null) {
                                                // Footer values are saved from every item that has a
                                                // footer address, so the last such item wins.
                                                // updateFooter reruns each time.
                                                saveStringPref(MultiMatchFragment.this, "FOOTER_URL", response.body().get(k).getFooterUrl());
                                                saveStringPref(MultiMatchFragment.this, "FOOTER_RED", response.body().get(k).getFooterRed());
                                                updateFooter(MultiMatchFragment.this);
                                            }
                                            // An item whose scorecard is null is skipped; an app
                                            // version of "0" hides the match from the list.
                                            if (scorecard != null && !scorecard.getScorecard().getAppVersion().equalsIgnoreCase("0")) {
                                                ArrayList<LiveMatchItem> items = new ArrayList<LiveMatchItem>();
                                                items.add(response.body().get(k));
                                                matches.add(response.body().get(k));
                                                // Each group gets its own one-item list. A repeated
                                                // key replaces the earlier group while matches keeps
                                                // both, so two items keyed "7@90" give one group but
                                                // two entries in matches.
                                                matchGroups.put(response.body().get(k).getSeriesId() + "@" + response.body().get(k).getMatchId(), items);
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
                                    // Group order follows the HashMap's key order, not the order
                                    // of the response.
                                    matchAdapter = new LiveMatchExpandableAdapter(getActivity(), new ArrayList<>(matchGroups.keySet()), matchGroups, getString(com.belnebex.anna.cricketline.R.string.teamURL));
                                    expandableList.setAdapter(matchAdapter);
                                    matchAdapter.notifyDataSetChanged();
                                    // Every group is expanded so each match shows its row without
                                    // a tap.
                                    for (int i = 0; i < expandableList.getExpandableListAdapter().getGroupCount(); i++)
                                        expandableList.expandGroup(i);
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                    // When no match passed the filter, the tab at index 1 of
                                    // MatchesTabFragment's static tabs is selected.
                                    if (matches.size() == 0)
                                        MatchesTabFragment.tabs.getTabAt(1).select();
                                }
                            }
                            // A non-200 status skips all of the above, leaving the list and
                            // visibility untouched, and only stops the spinner.
                            stopRefreshing(refreshLayout);
                        } catch (Exception e) {
                            Log.e("Exception ", "" + e.getMessage());
                            stopRefreshing(refreshLayout);
                        }
                    }

                    @Override
                    public final void onFailure(Call<ArrayList<LiveMatchItem>> call, Throwable t) {
                        Log.e("onFailure ", "" + t.getMessage());
                        stopRefreshing(refreshLayout);
                    }
                });
            } else {
                // Without a network the request is skipped, but the spinner is still stopped,
                // since a pull gesture may have started it.
                stopRefreshing(refreshLayout);
            }
        } catch (Exception e) {
            // This outer catch covers exceptions thrown before the request is queued, such as from
            // createApi or startRefreshing.
            Log.e("Exception ", "" + e.getMessage());
        }
    }

    /**
     * Only connects when the socket exists and is not yet connected; the handshake event is sent
     * before the listeners are added, each replacing itself so a reconnect holds it once.
     */
    public final void connectSocket() {
        try {
            if (socket != null && !socket.connected()) {
                socket.connect();
                // A newly constructed MatchScorecard is sent as the handshake payload.
                MatchScorecard sc = new MatchScorecard();
                socket.emit("CONNECTION_REQUEST", sc);
                socket.off("CONNECTION_ESTABLISHED", connectedListener).on("CONNECTION_ESTABLISHED", connectedListener);
                socket.off("disconnect", disconnectListener).on("disconnect", disconnectListener);
                socket.off("connect_error", connectErrorListener).on("connect_error", connectErrorListener);
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    /**
     * Loads the footer image when an address is stored, otherwise hides the footer; a
     * non-empty FOOTER_RED shows the WhatsApp share button in place of the normal one.
     */
    public static void updateFooter(MultiMatchFragment fragment) {
        try {
            // Nothing happens when prefs is null. A detached fragment makes getActivity() null,
            // and the resulting exception is only logged.
            if (fragment.prefs != null) {
                // FooterImageLoader runs on the UI thread when a footer address is stored;
                // otherwise HideProgressRunnable runs there.
                if (!TextUtils.isEmpty(fragment.prefs.getString("FOOTER_URL", "")) && fragment.prefs.getString("FOOTER_URL", "").length() > 0)
                    fragment.getActivity().runOnUiThread(new FooterImageLoader(fragment));
                else
                    fragment.getActivity().runOnUiThread(new HideProgressRunnable());
                if (!TextUtils.isEmpty(fragment.prefs.getString("FOOTER_RED", ""))) {
                    // The share buttons are static fields of MultiHomeActivity, so this works only
                    // while that activity's views are set.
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
     * Writes only when the stored value differs from the new one. Storing "a" over "a" does
     * nothing, while any other value, including null, is written.
     */
    public static void saveStringPref(MultiMatchFragment fragment, String key, String value) {
        if (fragment.prefs != null) {
            if (TextUtils.isEmpty(fragment.prefs.getString(key, "")) || !fragment.prefs.getString(key, "").equals(value)) {
                SharedPreferences.Editor editor = fragment.prefs.edit();
                editor.putString(key, value);
                // apply() writes to disk in the background, but the in-memory value changes at
                // once, so the updateFooter call that follows reads the new value.
                editor.apply();
            }
        }
    }
}
