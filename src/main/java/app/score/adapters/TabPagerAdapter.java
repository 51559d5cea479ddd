/*
 * Supplies the three top-level match tabs to a ViewPager: 0 gives a MultiMatchFragment, 1 an
 * UpcomingMatchFragment and 2 a MatchResultFragment, each created when the pager first needs it.
 * getCount returns the constructor's tab count, so a count above three asks for positions that
 * yield null.
 */
package app.score.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.matches.MatchResultFragment;
import app.matches.MultiMatchFragment;
import app.matches.UpcomingMatchFragment;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public int tabCount;

    public TabPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public final int getCount() {
        return tabCount;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MultiMatchFragment();
            case 1:
                return new UpcomingMatchFragment();
            case 2:
                return new MatchResultFragment();
            default:
                return null;
        }
    }
}
