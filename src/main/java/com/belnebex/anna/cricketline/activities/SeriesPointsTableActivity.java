/*
 * Shows a series points table. It takes the series id and title from intent extras, then, when
 * online, requests the table from the service at baseURL. The response goes to
 * SeriesPointsLoadCallback, which is built with this activity. The static seriesId and the public
 * list, adapter, refresh and no-data fields are open to other code. Swipe-to-refresh is disabled;
 * its spinner serves only as a loading indicator.
 */
package com.belnebex.anna.cricketline.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cricket.PointsTableResponse;
import app.listeners.SeriesPointsCloseListener;
import app.listeners.SeriesPointsFooterLinkListener;
import app.listeners.SeriesPointsLoadCallback;
import app.score.adapters.PointsTableAdapter;

import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.utility.AnnaCricket;
import com.belnebex.anna.cricketline.utility.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SeriesPointsTableActivity extends BaseActivity  {
    public String seriesTitle;
    public RecyclerView matchesList;
    public PointsTableAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout noDataLayout;
    public ArrayList<PointsTableResponse.PointsTableEntry> pointsList;
    public SharedPreferences preferences;

    /**
     * Static, so each new instance overwrites it with the latest "SeriesId" extra.
     */
    public static String seriesId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_points_list);

        preferences = AnnaCricket.getInstance().preferences;

        seriesId = getIntent().getStringExtra("SeriesId");
        seriesTitle = getIntent().getStringExtra("SeriesTitle");

        View shareImage = findViewById(R.id.shareWhatsapp);
        shareImage.setOnClickListener(new SeriesPointsFooterLinkListener(this));
        View backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(new SeriesPointsCloseListener(SeriesPointsTableActivity.this));
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(seriesTitle);

        noDataLayout = findViewById(R.id.noDataLy);
        pointsList = new ArrayList<>();
        matchesList = (RecyclerView)findViewById(R.id.recyclerMatches);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        matchesList.setLayoutManager(layoutManager);
        matchesList.setItemAnimator(new DefaultItemAnimator());

        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipeRefreshLayout);
        // The swipe gesture is turned off; setRefreshing(true) below only shows the spinner while
        // the request runs.
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        try {
            // Offline, no request is made and the spinner stays off.
            if (isNetworkConnected()) {
                if (refreshLayout != null && !refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(true);
                }

                HashMap<String, Object> formData = new HashMap<>();
                // Concatenation turns a missing extra into the text "null". For example, no
                // "SeriesId" sends seriesid="null".
                formData.put("seriesid", ""+seriesId);

                // The call runs asynchronously; the callback receives this activity.
                createService(getString(R.string.baseURL)).getPointsTable(formData)
                        .enqueue(new SeriesPointsLoadCallback(SeriesPointsTableActivity.this));

            }
        } catch (Exception e) {
            // An exception while building or queuing the request is logged, and the screen stays
            // open.
            Log.e(" Exception ", "" + e.getMessage());
        }
    }
}
