/*
 * Serves whatever fragments and titles the caller adds to its two public lists, with entry i of
 * each forming page i. Both lists start empty, so the pager shows no pages until the caller fills
 * them, and each fragment needs a title at the same index.
 */
package app.score.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter2 extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments;
    public final ArrayList<String> titles;

    public TabPagerAdapter2(FragmentManager manager) {
        super(manager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    public int getCount() {
        return this.fragments.size();
    }

    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
