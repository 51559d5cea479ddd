/*
 * Supplies the two home tabs, with fixtures first and the points table second; both fragments are
 * created with no arguments.
 */
package app.score.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import matches.PointsTableFragment;
import app.matches.UpcomingMatchesFragment2;

public final class HomeTabsAdapter extends FragmentPagerAdapter {


    public HomeTabsAdapter(FragmentManager fragmentManager) {
        // Unlike the other pagers here, this one uses the older behaviour, in which fragments are
        // told of visibility changes through setUserVisibleHint.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return position == 0 ? "    Fixture   " : position == 1 ? "  Points Table  " : null;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        if (position == 0) {
            fragment = new UpcomingMatchesFragment2();
        }  else if (position == 1) {
            fragment = new PointsTableFragment();
        }
        return fragment;
    }
}
