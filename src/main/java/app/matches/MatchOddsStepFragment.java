/*
 * Shows a match's session odds in two collapsible innings sections. loadOdds posts the match id
 * from TabHomeActivity.matchId, sorts each returned session into inningsOneOdds or inningsTwoOdds
 * by its first-inning flag, and keys it in oddsByKey. updateInningsHeadings then reveals the
 * toggle of each innings that has data. Tapping a toggle calls toggleInnings, which shows one
 * container at a time and fills it with a fresh OddsItemsFragment over that innings' list.
 * Pull-to-refresh reruns loadOdds through OddsRefreshListener.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.MatchSessionResponse;

import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.activities.TabHomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchOddsStepFragment extends BaseFragment implements View.OnClickListener {

    public FragmentActivity activity;
    public LinearLayout inningsOneToggle, inningsTwoToggle;
    public FrameLayout containerOne, containerTwo;
    public TextView inningsOneHeading, inningsTwoHeading;
    public SwipeRefreshLayout oddsRefresh;

    /**
     * Both lists are null until the first response arrives, and each later response replaces them
     * with new lists.
     */
    public ArrayList<MatchSessionResponse.MatchSession> inningsOneOdds;
    public ArrayList<MatchSessionResponse.MatchSession> inningsTwoOdds;
    /**
     * Each key is the flag, a dash and the batting team, e.g. "1-TeamA". A later session with the
     * same key replaces the earlier one, so the map holds at most one session per innings and
     * team. It is only used to tell which innings have data.
     */
    public HashMap<String, MatchSessionResponse.MatchSession> oddsByKey;


    /**
     * Expand state of each section: 0 is collapsed and 1 is expanded. toggleInnings only
     * increments from 0 and only decrements a nonzero value, so the counters stay within 0 and 1.
     */
    public int inningsOneShown = 0;
    public int inningsTwoShown = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_odds_step_one, container, false);

        containerOne = view.findViewById(R.id.momain_containerOne);
        containerTwo = view.findViewById(R.id.momain_containerTwo);

        inningsOneToggle = view.findViewById(R.id.motoggleViewOne);
        inningsOneToggle.setOnClickListener(this);
        inningsOneHeading = view.findViewById(R.id.moheadingTeamScoreOne);
        AppCompatImageView inningsOneIndicator = view.findViewById(R.id.moivGroupIndicatorOne);

        inningsTwoToggle = view.findViewById(R.id.motoggleViewTwo);
        inningsTwoToggle.setOnClickListener(this);
        inningsTwoHeading = view.findViewById(R.id.moheadingTeamScoreTwo);

        AppCompatImageView inningsTwoIndicator = view.findViewById(R.id.moivGroupIndicatorTwo);

        // Cached for loadOdds' toasts, including the one shown from the asynchronous failure
        // callback.
        activity = getActivity();

        oddsRefresh = view.findViewById(R.id.moswipeRefreshLayout);
        oddsRefresh.setOnRefreshListener(new OddsRefreshListener(this));

        // The first load starts as soon as the view is built. oddsRefresh must already be assigned
        // above, because loadOdds starts that spinner.
        loadOdds();

        return view;
    }


    /**
     * Does nothing while detached, and offline it only shows a toast. Otherwise it starts the
     * spinner and queues getMatchOdds. The spinner is stopped on a normal response, on an
     * exception while parsing it, and on failure.
     */
    public final void loadOdds() {
        try {
            if (getActivity() != null) {
                if (isNetworkAvailable()) {
                    startRefreshing(oddsRefresh);
                    HashMap<String, String> postData = new HashMap<>();
                    // The "" + prefix turns the static match id into a string whatever its type.
                    postData.put("MatchId", "" + TabHomeActivity.matchId);
                    Call<MatchSessionResponse> call = createApi(getBaseUrl()).getMatchOdds(postData);
                    call.enqueue(new Callback<MatchSessionResponse>() {
                        @Override
                        public void onResponse(Call<MatchSessionResponse> call, Response<MatchSessionResponse> response) {
                            try {
                                // The body is not null-checked. A null body throws here, before
                                // the lists are reset, so the catch stops the spinner and the
                                // previous lists stay in place.
                                Log.e(" response.body() ", "" + response.body().getMatchSessions().size());
                                // Fresh collections on each response, so a refresh replaces the
                                // sessions rather than appending to them.
                                oddsByKey = new HashMap<>();
                                inningsOneOdds = new ArrayList<>();
                                inningsTwoOdds = new ArrayList<>();
                                if (response.body().getMatchSessions().size() > 0) {
                                    for (int i = 0; i < response.body().getMatchSessions().size(); i++) {
                                        // Only a flag equal to "1", ignoring case, counts as first
                                        // innings; any other value, e.g. "0", goes to the second
                                        // list. A null flag throws and abandons the rest of the
                                        // response.
                                        if (response.body().getMatchSessions().get(i).getIsFirstInning().equalsIgnoreCase("1")) {
                                            inningsOneOdds.add(response.body().getMatchSessions().get(i));
                                        } else {
                                            inningsTwoOdds.add(response.body().getMatchSessions().get(i));
                                        }

                                        oddsByKey.put(response.body().getMatchSessions().get(i).getIsFirstInning() + "-" +
                                                response.body().getMatchSessions().get(i).getBattingTeam(),
                                            response.body().getMatchSessions().get(i));
                                    }
                                }
                                Log.e(" response.body() ", "" + response.body().getMatchSessions().size());
                                Log.e("Hash Map Size", "" + oddsByKey.size());
                                stopRefreshing(oddsRefresh);
                                // Runs only after the map is complete. Nothing here hides a
                                // toggle, so a section revealed by an earlier response stays
                                // visible even if a refresh returns no sessions for it.
                                updateInningsHeadings(MatchOddsStepFragment.this);
                            } catch (Exception e) {
                                Log.e(" Exception ODDSS", "" + e.getMessage());
                                stopRefreshing(oddsRefresh);
                            }
                        }

                        @Override
                        public void onFailure(Call<MatchSessionResponse> call, Throwable t) {
                            stopRefreshing(oddsRefresh);
                            showToast(activity, activity.getString(R.string.inter_conn_weak));
                        }
                    });
                } else {
                    showToast(activity, getString(R.string.no_internet));
                }
            }
        } catch (Exception e) {
            Log.e("Exception", "" + e.getMessage());
        }
    }

    /**
     * Walks every key and takes the text before the first dash as the innings flag. "1" sets the
     * first heading and reveals its toggle; any other flag sets the second. With keys "1-A" and
     * "0-B" both toggles become visible, and with an empty map neither changes.
     */
    public static void updateInningsHeadings(MatchOddsStepFragment fragment) {
        for (Map.Entry<String, MatchSessionResponse.MatchSession> entry : fragment.oddsByKey.entrySet()) {
            String[] split = entry.getKey().split("-");
            String inningsId = split[0];
            if (inningsId.equals("1")) {
                fragment.inningsOneHeading.setText("Ist Inning");
                fragment.inningsOneToggle.setVisibility(View.VISIBLE);
            } else {
                fragment.inningsTwoHeading.setText("2nd Inning");
                fragment.inningsTwoToggle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Position 1 or 2 picks a section; any other value does nothing. Tapping an expanded section
     * hides both containers and sets its counter back to 0. getActivity() is dereferenced without
     * a check, so this needs the fragment attached.
     */
    public final void toggleInnings(int position) {

        if (position == 1) {
            // Expanding shows only this section's container and hides the other one, which
            // counts as collapsed from then on.
            if (inningsOneShown == 0) {
                containerOne.setVisibility(View.VISIBLE);
                containerTwo.setVisibility(View.GONE);
                inningsTwoShown = 0;

                // The list is passed by reference. A refresh builds new lists, so an open section
                // keeps the old sessions until it is collapsed and expanded again.
                OddsItemsFragment oddsItemsFragment = new OddsItemsFragment(inningsOneOdds);

                FragmentManager fm = getActivity().getSupportFragmentManager();

                FragmentTransaction ft = fm.beginTransaction();
                // Every expand replaces the fragment already in the container.
                ft.replace(R.id.momain_containerOne, oddsItemsFragment, "MatchOddsDataFragment");
                // commit() is asynchronous, so the new fragment's view appears only after this
                // method returns.
                ft.commit();

                inningsOneShown += 1;
            } else {
                containerOne.setVisibility(View.GONE);
                containerTwo.setVisibility(View.GONE);
                inningsOneShown -= 1;
            }
        } else if (position == 2) {
            if (inningsTwoShown == 0) {

                Log.e(" teamB Size ", "" + inningsTwoOdds.size());
                containerOne.setVisibility(View.GONE);
                containerTwo.setVisibility(View.VISIBLE);
                // Mirrors the first branch: expanding innings two marks innings one as collapsed.
                inningsOneShown = 0;

                OddsItemsFragment oddsItemsFragment = new OddsItemsFragment(inningsTwoOdds);

                FragmentManager fm = getActivity().getSupportFragmentManager();

                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.momain_containerTwo, oddsItemsFragment, "MatchOddsDataFragment");
                ft.commit();

                inningsTwoShown += 1;
            } else {
                containerOne.setVisibility(View.GONE);
                containerTwo.setVisibility(View.GONE);
                inningsTwoShown -= 1;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two toggle views are handled.
        switch (view.getId()) {
            case R.id.motoggleViewOne:
                try {
                    // Before the first response this list is still null. The size check then
                    // throws, and the catch only logs it.
                    if (inningsOneOdds.size() > 0) {
                        toggleInnings(1);
                    } else {
                        // A section with no sessions shows a toast instead of expanding, e.g. the
                        // second section when every session's flag is "1".
                        showLongToast("No Data Found for match ODDS !");
                    }
                } catch (Exception e) {
                    Log.e(" ODDS Click Exception ", "" + e.getMessage());
                }
                break;
            case R.id.motoggleViewTwo:
                try {
                    if (inningsTwoOdds.size() > 0) {
                        toggleInnings(2);
                    } else {
                        showLongToast("No Data Found for match ODDS !");
                    }
                } catch (Exception e) {
                    Log.e(" ODDS Click Exception ", "" + e.getMessage());
                }
                break;
        }
    }
}
