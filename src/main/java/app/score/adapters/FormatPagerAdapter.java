/*
 * Supplies three swipe pages, one per cricket format, each a RankingTabFragment that is told its
 * format through the "cType" argument. Titles and fragments follow the same order: ODI, Test, T20.
 */
package app.score.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.matches.RankingTabFragment;

public final class FormatPagerAdapter extends FragmentPagerAdapter {

    public FormatPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are upper-case and padded, but the argument for position 1 is "Test", so a change
        // to one must not assume the other's spelling.
        return position == 0 ? "  ODI  " : position == 1 ? " TEST "
                : position == 2 ? " T20 " : null;

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle args;
        if (position == 0) {
            fragment = new RankingTabFragment();
            args = new Bundle();
            args.putString("cType", "ODI");
            fragment.setArguments(args);
        } else if (position == 1) {
            fragment = new RankingTabFragment();
            args = new Bundle();
            args.putString("cType", "Test");
            fragment.setArguments(args);
        } else if (position == 2) {
            fragment = new RankingTabFragment();
            args = new Bundle();
            args.putString("cType", "T20");
            fragment.setArguments(args);
        }
        return fragment;
    }
}
