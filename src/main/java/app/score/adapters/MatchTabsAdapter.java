/*
 * Builds the pages of a single match view: a scorecard page, an odds page and a match information
 * page, each handed the match id under "MatchId". The page count comes from the caller rather than
 * being fixed. The match type decides which scorecard fragment fills the first page.
 */
package app.score.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.matches.MatchInfoFragment2;
import app.matches.MatchOddsStepFragment;
import app.matches.TestScoreCardFragment;
import app.matches.UpcomingMatchesFragment;

public final class MatchTabsAdapter extends FragmentPagerAdapter {

    public int count;
    /**
     * type is compared against "Test" case-sensitively; matchId is passed to every page.
     */
    public String type, matchId;


    public MatchTabsAdapter(FragmentManager fragmentManager, int count, String type, String id) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
        this.type = type;
        matchId = id;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A new Bundle is made on each call, so pages never share an argument object.
        Bundle bundle = new Bundle();
        bundle.putString("MatchId", matchId);
        if (position == 0) {

            if (type.equals("Test")) {
                fragment = new TestScoreCardFragment();
            } else {
                fragment = new UpcomingMatchesFragment();
            }

            fragment.setArguments(bundle);
            return fragment;
        } else if (position == 1) {

            fragment = new MatchOddsStepFragment();
            fragment.setArguments(bundle);
            return fragment;


        } else if (position == 2) {
            fragment = new MatchInfoFragment2();
            fragment.setArguments(bundle);
            return fragment;

        } else {
            return null;
        }


    }
}
