package com.belnebex.anna.cricketline.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.b_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.t_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.u;

import app.listeners.MultiHomeFooterLinkListener;
import app.listeners.MultiHomeFooterLoader;
import app.listeners.MultiHomeFooterRetryClickListener;
import app.listeners.MultiHomeHideBannerRunnable;
import app.listeners.MultiHomeRetryClickListener;
import app.matches.BaseFragment;
import app.matches.MatchesTabFragment;

import apps.AppHolder;

import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.utility.AnnaCricket;
import com.belnebex.anna.cricketline.utility.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import executors.TaskExecutor;

import tasks.CallbackExecutors;
import tasks.CompletionEntry;
import tasks.ContinuationListener;
import tasks.ListenableTask;

import topics.TopicOperation;

public class MultiHomeActivity extends BaseActivity implements BottomNavigationView.b_2 {
    public SharedPreferences preferences;
    public static AppCompatImageView shareButton, shareWhatsappButton;
    public static ImageView adFooterView;

    /**
     * The "init" preference records a successful topic subscription, so the subscribe runs again
     * on each launch until one succeeds.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ly);
        preferences = AnnaCricket.getInstance().preferences;
        if(TextUtils.isEmpty(AnnaCricket.getInstance().preferences.getString("init","")))
        {
            com.google.firebase.messaging.a_2 store = FirebaseMessaging.m;
            FirebaseMessaging messaging;
            // The instance is fetched under the class lock.
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance(AppHolder.getDefault());
            }
            // subscribe to the "all" topic and report the result to TopicSubscriber
            ListenableTask topicsTask = messaging.i;
            TopicOperation subscribeOperation = new TopicOperation(3, "all");
            TaskExecutor mainExecutor = CallbackExecutors.MAIN;
            ListenableTask subscribeTask = new ListenableTask<>();
            // The subscribe step is chained after the messaging task, and its result is delivered
            // on the main executor.
            topicsTask.listenerQueue.add(new ContinuationListener(mainExecutor, subscribeOperation, subscribeTask, 1));
            topicsTask.flushListeners();
            TopicSubscriber subscriber = new TopicSubscriber();
            // TopicSubscriber writes "init" only on success, so a failed attempt is retried on the
            // next onCreate.
            subscribeTask.listenerQueue.add(new CompletionEntry<>(mainExecutor, subscriber));
            subscribeTask.flushListeners();
        }
        else
        {
            Log.e(" Firebase TOPIC ","Already Subscribed");
        }

        shareButton = findViewById(R.id.share);
        shareWhatsappButton = findViewById(R.id.shareWhatsapp);

        // A non-empty FOOTER_RED shows the WhatsApp share button in place of the plain share
        // button; the choice is repeated below inside the try block.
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
        addFragment(new MatchesTabFragment(), "MatchesTabFragment");
        try {
            if (preferences != null) {
                // A stored FOOTER_URL loads the footer banner; without one the banner is hidden.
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
            t_2.d(e, androidx.activity.e_2.b(""), "Exception");
        }
    }

    /**
     * Returns true only when a network is present and the fragment is non-null; while offline it
     * shows a toast and adds nothing.
     */
    public boolean addFragment(BaseFragment fragment, String tag) {
        if (isNetworkConnected()) {
            if (fragment != null) {
                u fm = p();
                a_2 transaction = new a_2(fm);
                transaction.d(R.id.main_container,fragment,tag);
                transaction.f();
                return true;
            }
        } else {
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Empty or null links are ignored, and a failure to start the view intent is caught.
     */
    public void openLink(String link) {
        try {
            if (!TextUtils.isEmpty(link) && link.length() > 0) {
                Intent i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse(link));
                startActivity(i);
            }
        } catch (Exception e) {
            t_2.d(e, androidx.activity.e_2.b(""), " Exception ");
        }
    }

    /**
     * Saves INIT_ADS before the dialog is shown, so the flag is set whatever button the user
     * picks.
     */
    public void showAlert(String text, final String link) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("INIT_ADS", "1");
        editor.apply();
        b_2.a_2 builder = new b_2.a_2(this);
        builder.a.f = text;
        builder.a.k = true;
        DialogInterface.OnClickListener onYesClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MultiHomeActivity.this.openLink(link);
                dialog.cancel();
            }
        };
        // "Go" opens the link and closes the dialog; "Close" only dismisses it.
        builder.a.g = "Go";
        builder.a.h = onYesClickListener;
        DialogCloseListener dialogCloseListener = new DialogCloseListener();
        builder.a.i = "Close";
        builder.a.j = dialogCloseListener;
        builder.a().show();
    }
}
