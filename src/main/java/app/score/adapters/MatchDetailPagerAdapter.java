/*
 * Supplies the fragments for a match's detail tabs to a ViewPager. Positions 0 to 4 each get a new
 * fragment with the same three arguments: the match id, the match type and the live match data
 * under "mSocketData". getCount reports the tab count given to the constructor, and getItem
 * returns null for any position from 5 up. The behaviour flag passed to the superclass means only
 * the visible tab's fragment is resumed.
 */
package app.score.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.cricket.LiveMatchData;
import app.matches.LiveLineFragment;
import app.matches.MatchInfoFragment;
import app.matches.MatchInfoFragment2;
import app.matches.MatchOddsStepFragment;
import app.matches.TestScoreCardFragment;
import app.matches.UpcomingMatchesFragment;

public final class MatchDetailPagerAdapter extends FragmentPagerAdapter {
    public int tabCount;
    public String matchType;
    public String matchId;
    public LiveMatchData matchData;

    public MatchDetailPagerAdapter(FragmentManager fragmentManager, int tabCount, String matchType, String matchId, LiveMatchData liveMatchData) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
        this.matchType = matchType;
        this.matchId = matchId;
        this.matchData = liveMatchData;
    }

    @Override
    public final int getCount() {
        return tabCount;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment;
        // FragmentPagerAdapter calls this only when it holds no fragment for the position. The
        // arguments are therefore fixed when each tab is created, and later changes to these
        // fields do not reach existing tabs.
        switch (position) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putString("MatchId", matchId);
                bundle.putString("MatchType", matchType);
                // The fragments must read the live data under the key "mSocketData", so
                // putSerializable needs LiveMatchData to be Serializable.
                bundle.putSerializable("mSocketData", matchData);
                fragment = new LiveLineFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case 1: {
                Bundle args = new Bundle();
                args.putString("MatchId", matchId);
                args.putString("MatchType", matchType);
                args.putSerializable("mSocketData", matchData);
                fragment = new MatchInfoFragment();
                fragment.setArguments(args);
                return fragment;
            }
            case 2: {
                Bundle args = new Bundle();
                args.putString("MatchId", matchId);
                args.putString("MatchType", matchType);
                args.putSerializable("mSocketData", matchData);
                // Tab 2 depends on the type. Exactly "Test" gives TestScoreCardFragment, and any
                // other value gives UpcomingMatchesFragment. A null matchType throws at this
                // comparison.
                if (matchType.equals("Test"))
                    fragment = new TestScoreCardFragment();
                else
                    fragment = new UpcomingMatchesFragment();
                fragment.setArguments(args);
                return fragment;
            }
            case 3: {
                Bundle args = new Bundle();
                args.putString("MatchId", matchId);
                args.putString("MatchType", matchType);
                args.putSerializable("mSocketData", matchData);
                fragment = new MatchOddsStepFragment();
                fragment.setArguments(args);
                return fragment;
            }
            case 4: {
                Bundle args = new Bundle();
                args.putString("MatchId", matchId);
                args.putString("MatchType", matchType);
                args.putSerializable("mSocketData", matchData);
                fragment = new MatchInfoFragment2();
                fragment.setArguments(args);
                return fragment;
            }
            default:
                return null;
        }
    }
}
