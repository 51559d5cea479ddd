/*
 * Series detail screen: a toolbar titled from the "SeriesTitle" extra with a back arrow, and
 * tabbed pages from HomeTabsAdapter. Before the pages are built, it copies the "SeriesId" extra
 * into a static field on SeriesListFragment.
 */
package com.belnebex.anna.cricketline.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.listeners.SeriesDetailCloseListener;
import app.matches.SeriesListFragment;
import app.score.adapters.HomeTabsAdapter;

import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.utility.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class SeriesDetailActivity extends BaseActivity {
    public String seriesTitle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_list);
        // The SeriesId extra is kept where the Fixture tab reads it.
        SeriesListFragment.seriesId = getIntent().getStringExtra("SeriesId");
        // Kept in a field and shown in the toolbar's title view.
        seriesTitle = getIntent().getStringExtra("SeriesTitle");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));
        // The back arrow's listener receives this activity so that it can act on it.
        toolbar.setNavigationOnClickListener(new SeriesDetailCloseListener(SeriesDetailActivity.this));
        TextView textView = (TextView) findViewById(R.id.title);
        textView.setText(seriesTitle);

        TabLayout tabLayout = (TabLayout)findViewById(R.id.seriesTabLayout);
        ViewPager mViewPager = (ViewPager) findViewById(R.id.seriesVPager);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // HomeTabsAdapter supplies the pages, and the tab strip is then built from them.
        HomeTabsAdapter mPagerAdapter = new HomeTabsAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
    }

}
