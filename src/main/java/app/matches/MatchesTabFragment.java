package app.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.score.adapters.TabPagerAdapter;
import com.belnebex.anna.cricketline.R;

/**
 * Home screen: Live, Upcoming and Results tabs over TabPagerAdapter.
 */
public class MatchesTabFragment extends BaseFragment {

    /**
     * Static, so MultiMatchFragment can open the Upcoming tab when no match is live.
     */
    public static TabLayout tabs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The rankings tab layout is reused; its tab layout and pager ids are the ones looked up
        // below.
        View rootView = inflater.inflate(R.layout.fragment_ranking_tab, container, false);
        // Reassigned on every view creation, so the static field holds the tabs of the latest
        // view.
        tabs = (TabLayout) rootView.findViewById(R.id.tabLayoutRanking);
        tabs.addTab(tabs.newTab().setText("Live"));
        tabs.addTab(tabs.newTab().setText("Upcoming"));
        tabs.addTab(tabs.newTab().setText("Results"));

        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.rankingVPager);
        // The page count comes from the three tabs added above, so tabs must be added before the
        // adapter is built.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), tabs.getTabCount()));
        // Swipes move the tab indicator and tab taps move the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        return rootView;
    }
}
