/*
 * Builds a tab strip over a ViewPager whose pages come from CategoryPagerAdapter, configured with
 * the cricket type read from the "cType" argument. The pager and the tabs are linked in both
 * directions, so swiping moves the selected tab and selecting a tab moves the pager.
 */
package app.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.score.adapters.CategoryPagerAdapter;
import com.belnebex.anna.cricketline.R;

/**
 * Shows the ranking tabs for the given cricket type.
 */
public class RankingTabFragment extends BaseFragment {

    String cType;



    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_ranking_tab, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments cType stays null and is passed on to the pager adapter as null.
            cType = bundle.getString("cType");

        }


        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayoutRanking);

        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.rankingVPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The child fragment manager keeps the ranking pages nested under this fragment's
        // lifecycle.
        viewPager.setAdapter(new CategoryPagerAdapter(getChildFragmentManager(), cType));
        tabLayout.setupWithViewPager(viewPager);



        return rootView;
    }
}
