/*
 * Rankings screen: a ViewPager filled by FormatPagerAdapter and linked to a TabLayout. It shares
 * the "FOOTER_RED" rule for which share button is visible. The share and back controls each get a
 * listener built with this activity.
 */
package com.belnebex.anna.cricketline.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.listeners.RankingCloseListener;
import app.listeners.RankingFooterLinkListener;
import app.listeners.RankingRetryClickListener;
import app.score.adapters.FormatPagerAdapter;

import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.utility.AnnaCricket;
import com.belnebex.anna.cricketline.utility.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public class RankingActivity extends BaseActivity {
    public FragmentManager fragmentManager;
    public SharedPreferences preferences;
    public AppCompatImageView shareButton, shareWhatsappButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        preferences = AnnaCricket.getInstance().preferences;
        // Kept in a field and passed to the pager adapter, which supplies the ranking pages.
        fragmentManager = getSupportFragmentManager();
        shareButton = findViewById(R.id.share);
        shareWhatsappButton = findViewById(R.id.shareWhatsapp);

        // A non-empty "FOOTER_RED" shows the WhatsApp share button; otherwise the plain share
        // button shows.
        if(!TextUtils.isEmpty(preferences.getString("FOOTER_RED",""))) {
            shareWhatsappButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.GONE);
        }
        else {
            shareWhatsappButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.VISIBLE);
        }
        shareButton.setOnClickListener(new RankingRetryClickListener(RankingActivity.this));
        shareWhatsappButton.setOnClickListener(new RankingFooterLinkListener(RankingActivity.this));
        findViewById(R.id.backBtn).setOnClickListener(new RankingCloseListener(RankingActivity.this));

        TabLayout tabLayout = findViewById(R.id.tabLayoutRanking);
        ViewPager mViewPager = findViewById(R.id.rankingVPager);
        // Moves the tab indicator as the user swipes between pages.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        FormatPagerAdapter mPagerAdapter = new FormatPagerAdapter(fragmentManager);
        mViewPager.setAdapter(mPagerAdapter);
        // Creates one tab per page that the adapter reports, and links tab taps with page changes.
        tabLayout.setupWithViewPager(mViewPager);
    }
}
