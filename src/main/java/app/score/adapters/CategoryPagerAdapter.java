/*
 * Supplies a four-page swipe view in which every page is a CategoryListFragment for the same
 * category, differing only by the player or team group it lists. The category given at
 * construction goes into each page's arguments under "cat", and the page's group goes under
 * "subCat". getPageTitle and getItem use the same position order, so each tab title matches its
 * content.
 */
package app.score.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.matches.CategoryListFragment;

public final class CategoryPagerAdapter extends FragmentPagerAdapter {
    /**
     * Category passed unchanged to every page; it is final, so it stays fixed for the adapter's
     * life.
     */
    public final String category;

    public CategoryPagerAdapter(FragmentManager fm, String filter) {
        // With this behaviour only the page on screen is resumed, and the neighbours the pager
        // keeps are held at a lower lifecycle state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        category = filter;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are padded with spaces and mostly plural, while the "subCat" values are singular,
        // so position 1 shows " Bowlers " but passes "Bowler". Any position outside 0 to 3 gets a
        // null title.
        return position == 0 ? "  Batsman  " : position == 1 ? " Bowlers "
                : position == 2 ? " All-rounders "
                        : position == 3 ? " Teams" : null;

    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 3 build a fragment, each with a fresh Bundle; the fragment manager
        // calls this only when it has no fragment stored for that position.
        Fragment fragment = null;
        Bundle args;
        if (position == 0) {
            fragment = new CategoryListFragment();
            args = new Bundle();
            args.putString("cat", category);
            args.putString("subCat", "Batsman");
            fragment.setArguments(args);
        } else if (position == 1) {
            fragment = new CategoryListFragment();
            args = new Bundle();
            args.putString("cat", category);
            args.putString("subCat", "Bowler");
            fragment.setArguments(args);
        } else if (position == 2) {
            fragment = new CategoryListFragment();
            args = new Bundle();
            args.putString("cat", category);
            args.putString("subCat", "All-Rounder");
            fragment.setArguments(args);
        } else if (position == 3) {
            fragment = new CategoryListFragment();
            args = new Bundle();
            args.putString("cat", category);
            args.putString("subCat", "Team");
            fragment.setArguments(args);
        }
        return fragment;
    }
}
