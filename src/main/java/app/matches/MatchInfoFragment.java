/*
 * Shows one match's summary and both teams' squads for the match id held in
 * TabHomeActivity.matchId. onCreateView binds every view, wires pull-to-refresh and then starts
 * two independent Retrofit requests. loadMatchInfo fills names, logos, title, time and venue from
 * the first MatchDetails record. loadTeamPlayers fills each team's title and a comma-joined list
 * of player names. Only loadMatchInfo drives the refresh spinner. Both callbacks write straight
 * into the view fields, so they depend on onCreateView having bound them first.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.belnebex.anna.cricketline.activities.TabHomeActivity;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchInfoFragment extends BaseFragment {

    /**
     * Index of the only MatchDetails record read from the response list: the API returns a list,
     * but just its first element is shown.
     */
    public static final int defaultValue = 0;
    /**
     * These view fields are null until onCreateView binds them; the request callbacks assume they
     * are set.
     */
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
        // Pull-to-refresh is handed to an InningsRefreshListener that holds this fragment.
        swipeRefreshLayout.setOnRefreshListener(new InningsRefreshListener(this));
        swipeRefreshLayout.setColorSchemeResources(com.belnebex.anna.cricketline.R.color.colorPrimaryDark, com.belnebex.anna.cricketline.R.color.toolbar, com.belnebex.anna.cricketline.R.color.colorPrimaryDark_trans, com.belnebex.anna.cricketline.R.color.box_bg);
        // Both loads start only after every view is bound, because their callbacks write directly
        // into these fields. Without a network, nothing is requested and the spinner is not
        // started, so previously shown text stays.
        loadMatchInfo();
        loadTeamPlayers();
        return view;
    }

    public final void loadMatchInfo() {
        if (isNetworkAvailable()) {
            startRefreshing(swipeRefreshLayout);
            HashMap<String, String> map = new HashMap<>();
            // The match id is sent as the form value "MatchId"; concatenating with "" turns it
            // into text, so 42 is sent as "42".
            map.put("MatchId", "" + TabHomeActivity.matchId);
            Call<ArrayList<MatchDetails>> call = createApi(getBaseUrl()).getMatchInfo(map);
            call.enqueue(new Callback<ArrayList<MatchDetails>>() {
                @Override
                public final void onResponse(Call<ArrayList<MatchDetails>> call, Response<ArrayList<MatchDetails>> response) {
                    try {
                        // Any status but 200 stops the spinner and shows the error toast.
                        if (response.code() == 200) {
                            // An empty body list makes get(0) throw. The catch below logs it and
                            // stops the spinner, leaving the views unchanged.
                            teamAName.setText(response.body().get(defaultValue).getTeamA());
                            teamBName.setText(response.body().get(defaultValue).getTeamB());
                            // A null logo name skips loading, so the ImageView keeps whatever it
                            // already shows.
                            if (!(response.body().get(defaultValue).getTeamAImage() == null)) {
                                // The outline drawable shows while the image loads and again if
                                // loading fails; centerCrop fills the view.
                                RequestOptions options = new RequestOptions().placeholder(com.belnebex.anna.cricketline.R.drawable.outline)
                                        .centerCrop().error(com.belnebex.anna.cricketline.R.drawable.outline);
                                FragmentActivity activity = getActivity();
                                // The image address is the teamURL string resource followed by the
                                // logo name from the response.
                                Glide.with(activity).
                                        load(getString(com.belnebex.anna.cricketline.R.string.teamURL) + response.body().get(defaultValue).getTeamAImage()).apply(options)
                                        .into(teamAImage);
                            }

                            if (!(response.body().get(defaultValue).getTeamBImage() == null)) {
                                RequestOptions options = new RequestOptions().placeholder(com.belnebex.anna.cricketline.R.drawable.outline)
                                        .centerCrop().error(com.belnebex.anna.cricketline.R.drawable.outline);
                                FragmentActivity activity = getActivity();
                                Glide.with(activity).
                                        load(getString(com.belnebex.anna.cricketline.R.string.teamURL) + response.body().get(defaultValue).getTeamBImage()).apply(options)
                                        .into(teamBImage);
                            }
                            matchTitle.setText(response.body().get(defaultValue).getTitle());
                            // The match time is concatenated with "" so any type prints as text; a
                            // null time shows as "null".
                            matchDate.setText("" + response.body().get(defaultValue).getMatchTime());
                            matchVenue.setText(response.body().get(defaultValue).getVenue());
                            // The spinner stops only after all fields are set. An exception part
                            // way through is caught and stops it in the catch instead.
                            stopRefreshing(swipeRefreshLayout);
                        } else {
                            stopRefreshing(swipeRefreshLayout);
                            showToast(getActivity(), getString(com.belnebex.anna.cricketline.R.string.api_error));
                        }
                    } catch (Exception e) {
                        // Caught exceptions include an empty list and calling getString or
                        // getActivity while the fragment is detached.
                        Log.e(" Exception ", "" + e.getMessage());
                        stopRefreshing(swipeRefreshLayout);
                    }
                }

                @Override
                public final void onFailure(Call<ArrayList<MatchDetails>> call, Throwable t) {
                    // A transport failure only stops the spinner and logs; unlike a non-200
                    // status, it shows no toast.
                    stopRefreshing(swipeRefreshLayout);
                    Log.e("onFailure ", "" + t.getMessage());
                }
            });
        }
    }

    public final void loadTeamPlayers() {
        // Squads load without the spinner. They update the four squad views only when the body
        // reports success.
        if (isNetworkAvailable()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("MatchId", "" + TabHomeActivity.matchId);
            Call<BatsmanResponse> call = createApi(getBaseUrl()).getBatsmen(map);
            call.enqueue(new Callback<BatsmanResponse>() {
                @Override
                public final void onResponse(Call<BatsmanResponse> call, Response<BatsmanResponse> response) {
                    try {
                        // A null or unsuccessful body leaves the four squad views with their old
                        // text.
                        if (response.body() != null && response.body().isSuccess()) {
                            String teamATitleText = "", teamBTitleText = "";
                            String teamAPlayerNames = "", teamBPlayerNames = "";
                            if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                                for (int l = 0; l < response.body().getItems().size(); l++) {
                                    // Rows whose team name equals "Team A", ignoring case, go to
                                    // team A. Every other row, whatever its name, goes to team B.
                                    if (response.body().getItems().get(l).getTeamName().equalsIgnoreCase("Team A")) {
                                        // Each name gets a trailing comma, so players X and Y give
                                        // "X,Y," with the final comma kept.
                                        teamAPlayerNames = teamAPlayerNames + response.body().getItems().get(l).getPlayerName() + ",";
                                        // The title is overwritten on every row of that team, so
                                        // the last such row decides it.
                                        teamATitleText = response.body().getItems().get(l).getTeamTitle();
                                    } else {
                                        teamBPlayerNames = teamBPlayerNames + response.body().getItems().get(l).getPlayerName() + ",";
                                        teamBTitleText = response.body().getItems().get(l).getTeamTitle();
                                    }
                                }
                            }
                            // With no items, all four views are set to empty strings.
                            teamATitle.setText(teamATitleText);
                            teamBTitle.setText(teamBTitleText);
                            teamAPlayers.setText(teamAPlayerNames);
                            teamBPlayers.setText(teamBPlayerNames);
                        }
                    } catch (Exception e) {
                        Log.e(" Exception ", "" + e.getMessage());
                    }
                }

                @Override
                public final void onFailure(Call<BatsmanResponse> call, Throwable t) {
                }
            });
        } else
            showToast(getActivity(), getString(com.belnebex.anna.cricketline.R.string.no_internet));
    }
}
