/*
 * Home screen with a bottom navigation bar that swaps top-level fragments into main_container
 * through addFragment. On first runs it subscribes to the messaging topic "all" until a success is
 * stored. The "FOOTER_RED" preference picks which of two share buttons is visible. A non-empty
 * "FOOTER_URL" loads the footer banner; otherwise the banner is hidden. The footer views are kept
 * in static fields for listener classes that receive this activity, and onDestroy releases them.
 */
package com.belnebex.anna.cricketline.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.listeners.MultiHomeFooterLinkListener;
import app.listeners.MultiHomeFooterLoader;
import app.listeners.MultiHomeFooterRetryClickListener;
import app.listeners.MultiHomeHideBannerRunnable;
import app.listeners.MultiHomeRetryClickListener;
import app.matches.BaseFragment;
import app.matches.MatchesTabFragment;
import app.matches.NewsFragment;
import app.matches.SeriesHomeFragment;
import app.matches.SeriesListFragment2;

import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.utility.AnnaCricket;
import com.belnebex.anna.cricketline.utility.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.messaging.FirebaseMessaging;

public class MultiHomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    public SharedPreferences preferences;
    /**
     * Static, so code without a reference to this activity can reach these footer views. Each
     * onCreate sets them and onDestroy clears them.
     */
    public static AppCompatImageView shareButton, shareWhatsappButton;
    public static ImageView adFooterView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ly);
        preferences = AnnaCricket.getInstance().preferences;
        // The subscription is attempted on each launch until the "init" preference holds text,
        // which TopicSubscriber writes only after a successful subscribe.
        if(TextUtils.isEmpty(AnnaCricket.getInstance().preferences.getString("init","")))
        {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            // subscribe to the "all" topic and report the result to TopicSubscriber
            Task<Void> subscribeTask = messaging.subscribeToTopic("all");
            TopicSubscriber subscriber = new TopicSubscriber();
            // TopicSubscriber writes "init" only on success, so a failed attempt is retried on the
            // next onCreate. Its result is delivered on the main thread.
            subscribeTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, subscriber);
        }
        else
        {
            Log.e(" Firebase TOPIC ","Already Subscribed");
        }

        shareButton = findViewById(R.id.share);
        shareWhatsappButton = findViewById(R.id.shareWhatsapp);

        // A non-empty "FOOTER_RED" shows the WhatsApp share button and hides the plain one;
        // otherwise the plain one shows. The other screens use the same rule.
        if (!TextUtils.isEmpty(preferences.getString("FOOTER_RED", ""))) {
            shareWhatsappButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.GONE);
        } else {
            shareWhatsappButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.VISIBLE);
        }
        shareButton.setOnClickListener(new MultiHomeRetryClickListener
                (MultiHomeActivity.this));
        shareWhatsappButton.setOnClickListener(new MultiHomeFooterRetryClickListener(MultiHomeActivity.this));
        ((BottomNavigationView) findViewById(R.id.bottom_navigation)).setOnNavigationItemSelectedListener(MultiHomeActivity.this);
        adFooterView = findViewById(R.id.adCustomeFooter);
        adFooterView.setOnClickListener(new MultiHomeFooterLinkListener(MultiHomeActivity.this));
        // The matches tab is shown first. When offline, addFragment only shows a toast, so the
        // container stays empty until a tab is chosen while connected.
        addFragment(new MatchesTabFragment(), "MatchesTabFragment");
        try {
            if (preferences != null) {
                // Uses the footer loader when "FOOTER_URL" holds text, and the banner-hiding
                // runnable otherwise. Because onCreate runs on the UI thread, runOnUiThread runs
                // the chosen runnable at once.
                runOnUiThread(!TextUtils.isEmpty(preferences.getString("FOOTER_URL", "")) && preferences.getString("FOOTER_URL", "").length() > 0 ? new MultiHomeFooterLoader(MultiHomeActivity.this) :
                        new MultiHomeHideBannerRunnable());
                if (!TextUtils.isEmpty(preferences.getString("FOOTER_RED", ""))) {
                    shareWhatsappButton.setVisibility(View.VISIBLE);
                    shareButton.setVisibility(View.GONE);
                } else {
                    shareWhatsappButton.setVisibility(View.GONE);
                    shareButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // An exception during the footer setup is logged, and the screen stays open without
            // the footer step.
            Log.e("Exception", "" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Lets go of the static views, unless a newer home screen has already set its own.
        if (adFooterView == findViewById(R.id.adCustomeFooter)) {
            shareButton = null;
            shareWhatsappButton = null;
            adFooterView = null;
        }
        super.onDestroy();
    }

    /**
     * Replaces whatever fragment sits in main_container, under the given tag. Returns true only
     * when online with a non-null fragment. Offline it shows a toast and returns false.
     */
    public boolean addFragment(BaseFragment fragment, String tag) {
        if (isNetworkConnected()) {
            if (fragment != null) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.main_container,fragment,tag);
                transaction.commit();
                return true;
            }
        } else {
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Bottom navigation: each top-level screen goes through addFragment; Rankings is its own
     * activity.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The return value tells the bottom bar whether to mark the item selected. An offline tap
        // therefore leaves the previous tab highlighted, and the Rankings item is never marked
        // because that branch returns false.
        int id = item.getItemId();
        if (id == R.id.nav_matches) {
            return addFragment(new MatchesTabFragment(), "MatchesTabFragment");
        } else if (id == R.id.nav_series) {
            return addFragment(new SeriesHomeFragment(), "SeriesHomeFragment");
        } else if (id == R.id.nav_fixtures) {
            return addFragment(new SeriesListFragment2(), "SeriesListFragment2");
        } else if (id == R.id.nav_news) {
            return addFragment(new NewsFragment(), "NewsFragment");
        } else if (id == R.id.nav_rankings) {
            startActivity(new Intent(this, RankingActivity.class));
        }
        return false;
    }

    /**
     * A null or empty link does nothing. A failure to start the view intent, such as no app able
     * to open the link, is caught and logged.
     */
    public void openUrl(String link) {
        try {
            if (!TextUtils.isEmpty(link) && link.length() > 0) {
                Intent i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse(link));
                startActivity(i);
            }
        } catch (Exception e) {
            Log.e(" Exception ", "" + e.getMessage());
        }
    }

    /**
     * Stores "INIT_ADS" as "1" before the dialog is built. The dialog is cancelable. "Go" passes
     * link to openUrl and then cancels the dialog; "Close" only cancels it.
     */
    public void showAlert(String text, final String link) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("INIT_ADS", "1");
        editor.apply();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(text);
        builder.setCancelable(true);
        DialogInterface.OnClickListener onYesClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MultiHomeActivity.this.openUrl(link);
                dialog.cancel();
            }
        };
        builder.setPositiveButton("Go", onYesClickListener);
        DialogCloseListener dialogCloseListener = new DialogCloseListener();
        builder.setNegativeButton("Close", dialogCloseListener);
        builder.create().show();
    }
}
