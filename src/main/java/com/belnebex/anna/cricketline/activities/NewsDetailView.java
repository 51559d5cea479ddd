/*
 * Detail screen for one news item, filled from the intent extras "newsTitle", "newsDesc" and
 * "newsImage". It reads the shared preferences to choose which share button shows, as the home
 * screen does. Each button gets a listener built with this activity. The back image closes the
 * screen through its own listener.
 */
package com.belnebex.anna.cricketline.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.listeners.NewsDetailCloseListener;
import app.listeners.NewsDetailFooterLinkListener;
import app.listeners.NewsDetailRetryClickListener;

import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.utility.AnnaCricket;
import com.belnebex.anna.cricketline.utility.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class NewsDetailView extends BaseActivity {

    /**
     * Instance fields, unlike the home screen's static ones, so nothing outlives this activity
     * here.
     */
    public AppCompatImageView shareButton, shareWhatsappButton;
    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = AnnaCricket.getInstance().preferences;
        setContentView(R.layout.activity_news_detail);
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
        shareButton.setOnClickListener(new NewsDetailRetryClickListener(NewsDetailView.this));
        shareWhatsappButton.setOnClickListener(new NewsDetailFooterLinkListener(NewsDetailView.this));

        TextView titleText = findViewById(R.id.newtitle);
        TextView detailsText = findViewById(R.id.newDetails);
        ImageView mImageView = findViewById(R.id.imageNews);
        ImageView mImageViewBack = findViewById(R.id.backImage);
        TextView titleTextHeader = findViewById(R.id.title);
        titleTextHeader.setText("News Detail");

        // The back image's listener receives this activity so that it can act on it.
        mImageViewBack.setOnClickListener(new NewsDetailCloseListener(NewsDetailView.this));

        if(getIntent()!=null) {
            titleText.setText(getIntent().getStringExtra("newsTitle"));
            detailsText.setText(getIntent().getStringExtra("newsDesc"));
            // The image is loaded only when the "newsImage" extra is present. The launcher icon
            // shows while loading and replaces a failed load, and the picture is centre-cropped to
            // fit the view.
            if(getIntent().getStringExtra("newsImage")!=null) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .centerCrop()
                        .error(R.mipmap.ic_launcher);
                Glide.with(NewsDetailView.this)
                        .load(getIntent().getStringExtra("newsImage"))
                        .apply(options)
                        .into(mImageView);
            }
        }
    }
}
