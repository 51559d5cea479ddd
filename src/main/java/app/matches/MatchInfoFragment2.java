/*
 * Inflates the stats layout and binds the name and description views of three statistics. When the
 * network is up, it asks the service for the statistics of the match in TabHomeActivity.matchId,
 * and SeriesInfoCallback, given this fragment, handles the reply. showMatchInfo then copies the
 * first entry of matchStats into the six views.
 */
package app.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cricket.MatchStatResponse;

import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.activities.TabHomeActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * STATS tab: the statistics of the match held in TabHomeActivity.matchId, loaded through
 * SeriesInfoCallback.
 */
public class MatchInfoFragment2 extends BaseFragment {

    public View rootView;
    public ArrayList<MatchStatResponse.MatchStat> matchStats;
    public TextView matchNameText;
    public TextView stat1Name, stat1Descr, stat2Name, stat2Descr, stat3Name, stat3Descr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_stats, container, false);
        matchNameText = rootView.findViewById(R.id.statMatchName);
        stat1Name = rootView.findViewById(R.id.stat1Name);
        stat1Descr = rootView.findViewById(R.id.stat1Descr);
        stat2Name = rootView.findViewById(R.id.stat2Name);
        stat2Descr = rootView.findViewById(R.id.stat2Descr);
        stat3Name = rootView.findViewById(R.id.stat3Name);
        stat3Descr = rootView.findViewById(R.id.stat3Descr);
        // With no network no request is made and no message is shown, so the views keep whatever
        // the layout gives them.
        if (isNetworkAvailable()) {
            HashMap<String, String> map = new HashMap<>();
            // The id is sent as text under the key MatchId, turned into a string by joining it to
            // an empty string.
            map.put("MatchId", "" + TabHomeActivity.matchId);
            createApi(getBaseUrl()).getMatchStats(map).enqueue(new SeriesInfoCallback(this));
        }
        return rootView;
    }

    /**
     * Shows the first stat that SeriesInfoCallback kept.
     */
    public static void showMatchInfo(MatchInfoFragment2 fragment) {
        // matchStats must be set and hold at least one entry; only the first entry is shown and
        // any others are ignored.
        MatchStatResponse.MatchStat stat = fragment.matchStats.get(0);
        fragment.stat1Name.setText(stat.getStat1Name());
        fragment.stat1Descr.setText(stat.getStat1Descr());
        fragment.stat2Name.setText(stat.getStat2Name());
        fragment.stat2Descr.setText(stat.getStat2Descr());
        fragment.stat3Name.setText(stat.getStat3Name());
        fragment.stat3Descr.setText(stat.getStat3Descr());
    }
}
