package app.matches;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.MatchDetails;
import models.BatsmanResponse;

import com.belnebex.anna.cricketline.activities.TabHomeActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the header, venue and both squads of the match whose id is held in
 * TabHomeActivity.matchId; data is fetched on every view creation and on swipe refresh.
 */
public class MatchInfoFragment extends BaseFragment {

    public static final int defaultValue = 0;
    public TextView teamAName, teamBName, matchTitle, matchDate, matchVenue;
    public ImageView teamAImage, teamBImage;

    public TextView teamATitle, teamBTitle, teamAPlayers, teamBPlayers;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.belnebex.anna.cricketline.R.layout.fragment_info, container, false);
        teamAImage = view.findViewById(com.belnebex.anna.cricketline.R.id.imgTeamA);
        teamAName = view.findViewById(com.belnebex.anna.cricketline.R.id.teamA);
        teamBImage = view.findViewById(com.belnebex.anna.cricketline.R.id.imgTemB);
        teamBName = view.findViewById(com.belnebex.anna.cricketline.R.id.teamB);
        matchTitle = view.findViewById(com.belnebex.anna.cricketline.R.id.textMatch);
        matchDate = view.findViewById(com.belnebex.anna.cricketline.R.id.textMatchDate);
        matchVenue = view.findViewById(com.belnebex.anna.cricketline.R.id.textMatchVenue);
        teamATitle = view.findViewById(com.belnebex.anna.cricketline.R.id.txtTeamATitle);
        teamAPlayers = view.findViewById(com.belnebex.anna.cricketline.R.id.txtTeamAPlayers);
        teamBPlayers = view.findViewById(com.belnebex.anna.cricketline.R.id.txtTeamBPlayers);
        teamBTitle = view.findViewById(com.belnebex.anna.cricketline.R.id.txtTeamBTitle);
        swipeRefreshLayout = view.findViewById(com.belnebex.anna.cricketline.R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new MatchInfoRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(com.belnebex.anna.cricketline.R.color.colorPrimaryDark, com.belnebex.anna.cricketline.R.color.toolbar, com.belnebex.anna.cricketline.R.color.colorPrimaryDark_trans, com.belnebex.anna.cricketline.R.color.box_bg);
        // The two requests run in parallel and fill separate views, so their callbacks may arrive
        // in any order.
        loadMatchInfo();
        loadTeamPlayers();
        return view;
    }

    /**
     * Does nothing when offline, and without a status check it never shows an alert here; only
     * loadTeamPlayers reports the lost connection.
     */
    public final void loadMatchInfo() {
        if (isNetworkConnected()) {
            startRefreshing(swipeRefreshLayout);
            HashMap<String, String> map = new HashMap<>();
            map.put("MatchId", "" + TabHomeActivity.matchId);
            l9.b_2<ArrayList<MatchDetails>> call = createService(getBaseUrl()).getMatchInfo(map);
            call.C(new l9.d_2<ArrayList<MatchDetails>>() {
                @Override
                public final void a(l9.b_2<ArrayList<MatchDetails>> call, l9.b0_2<ArrayList<MatchDetails>> response) {
                    try {
                        // Any status but 200 leaves the spinner running, because stopRefreshing is
                        // only reached on success, on an exception or in the failure callback.
                        if (response.a.r == 200) {
                            // Only the first element of the list is shown; an empty list throws
                            // IndexOutOfBoundsException, which the catch below turns into a logged
                            // message and a stopped spinner.
                            teamAName.setText(response.b.get(defaultValue).getTeamA());
                            teamBName.setText(response.b.get(defaultValue).getTeamB());
                            // A null image name leaves the previous image or layout default in
                            // place instead of showing the outline placeholder.
                            if (!(response.b.get(defaultValue).getTeamAImage() == null)) {
                                l2.g_2 options = new l2.g_2().m(com.belnebex.anna.cricketline.R.drawable.outline)
                                        .t(d2.k_2.c, new d2.h_2()).h(com.belnebex.anna.cricketline.R.drawable.outline);
                                FragmentActivity activity = i();
                                // The image address is the teamURL string resource followed by the
                                // name from the response, e.g. teamURL + "ind.png".
                                com.bumptech.glide.b_2.c(activity).c(activity).
                                        m(t(com.belnebex.anna.cricketline.R.string.teamURL) + response.b.get(defaultValue).getTeamAImage()).y(options)
                                        .D(teamAImage);
                            }

                            if (!(response.b.get(defaultValue).getTeamBImage() == null)) {
                                l2.g_2 options = new l2.g_2().m(com.belnebex.anna.cricketline.R.drawable.outline)
                                        .t(d2.k_2.c, new d2.h_2()).h(com.belnebex.anna.cricketline.R.drawable.outline);
                                FragmentActivity activity = i();
                                com.bumptech.glide.b_2.c(activity).c(activity).
                                        m(t(com.belnebex.anna.cricketline.R.string.teamURL) + response.b.get(defaultValue).getTeamBImage()).y(options)
                                        .D(teamBImage);
                            }
                            matchTitle.setText(response.b.get(defaultValue).getTitle());
                            matchDate.setText("" + response.b.get(defaultValue).getMatchTime());
                            matchVenue.setText(response.b.get(defaultValue).getVenue());
                            stopRefreshing(swipeRefreshLayout);
                        }
                    } catch (Exception e) {
                        Log.e(" Exception ", "" + e.getMessage());
                        stopRefreshing(swipeRefreshLayout);
                    }
                }

                @Override
                public final void b(l9.b_2<ArrayList<MatchDetails>> call, Throwable t) {
                    stopRefreshing(swipeRefreshLayout);
                    Log.e("onFailure ", "" + t.getMessage());
                }
            });
        }
    }

    /**
     * Squads are split by team name: an entry whose team name equals "Team A" (ignoring case) goes
     * to side A, and every other entry goes to side B.
     */
    public final void loadTeamPlayers() {
        if (isNetworkConnected()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("MatchId", "" + TabHomeActivity.matchId);
            l9.b_2<BatsmanResponse> call = createService(getBaseUrl()).getBatsmen(map);
            call.C(new l9.d_2<BatsmanResponse>() {
                @Override
                public final void a(l9.b_2<BatsmanResponse> call, l9.b0_2<BatsmanResponse> response) {
                    try {
                        // A missing body or an unsuccessful flag leaves the previous squad text
                        // untouched.
                        if (response.b != null && response.b.isSuccess()) {
                            String teamATitleText = "", teamBTitleText = "";
                            String teamAPlayerNames = "", teamBPlayerNames = "";
                            if (response.b.getItems() != null && response.b.getItems().size() > 0) {
                                for (int l = 0; l < response.b.getItems().size(); l++) {
                                    // A null team name throws here and abandons the whole list, so
                                    // no squad text is set for that response.
                                    if (response.b.getItems().get(l).getTeamName().equalsIgnoreCase("Team A")) {
                                        // Each name is followed by a comma, so the text keeps a
                                        // trailing comma, e.g. "Rohit,Virat,".
                                        teamAPlayerNames = teamAPlayerNames + response.b.getItems().get(l).getPlayerName() + ",";
                                        // The title is taken from the last matching entry, so
                                        // mixed titles within one team keep only the last one.
                                        teamATitleText = response.b.getItems().get(l).getTeamTitle();
                                    } else {
                                        teamBPlayerNames = teamBPlayerNames + response.b.getItems().get(l).getPlayerName() + ",";
                                        teamBTitleText = response.b.getItems().get(l).getTeamTitle();
                                    }
                                }
                            }
                            teamATitle.setText(teamATitleText);
                            teamBTitle.setText(teamBTitleText);
                            teamAPlayers.setText(teamAPlayerNames);
                            teamBPlayers.setText(teamBPlayerNames);
                        }
                    } catch (Exception e) {
                        Log.e(" Exception ", "" + e.getMessage());
                    }
                }

                // Failures are silently ignored and the squad views keep their old text.
                @Override
                public final void b(l9.b_2<BatsmanResponse> call, Throwable t) {
                }
            });
        } else
            showAlert(i(), t(com.belnebex.anna.cricketline.R.string.no_internet));
    }
}
