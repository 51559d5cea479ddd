/*
 * Shows one series' heading above a tabbed pager of child fragments. onCreateView reads the series
 * id and title from the arguments. It shows the title only when it is non-empty and links a
 * ViewPager, filled by HomeTabsAdapter, to the TabLayout.
 */
package app.matches;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.score.adapters.HomeTabsAdapter;

import com.google.android.material.tabs.TabLayout;

public class SeriesListFragment extends BaseFragment {

    public String seriesTitle;
    /**
     * Because this field is static, every instance and other classes share it, and it keeps the
     * last series id until another one is stored.
     */
    public static String seriesId;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.belnebex.anna.cricketline.R.layout.activity_series_list, container, false);
        // Without arguments, seriesId keeps its earlier static value while seriesTitle stays null,
        // which hides the heading.
        if (getArguments() != null) {
            seriesId = getArguments().getString("SeriesId");
            seriesTitle = getArguments().getString("SeriesTitle");
        }
        TextView searTitle = view.findViewById(com.belnebex.anna.cricketline.R.id.searTitle);
        if (!TextUtils.isEmpty(seriesTitle)) {
            searTitle.setVisibility(View.VISIBLE);
            searTitle.setText(seriesTitle);
        } else
            searTitle.setVisibility(View.GONE);
        TabLayout tabLayout = view.findViewById(com.belnebex.anna.cricketline.R.id.seriesTabLayout);
        ViewPager viewPager = view.findViewById(com.belnebex.anna.cricketline.R.id.seriesVPager);
        // The page listener moves the tab indicator as pages are swiped, and setupWithViewPager
        // lets tab taps change the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // The child fragment manager ties the pages' lifecycle to this fragment instead of the
        // activity.
        viewPager.setAdapter(new HomeTabsAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}
