package com.belnebex.anna.cricketline.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.belnebex.anna.cricketline.AppTest;
import com.belnebex.anna.cricketline.R;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class HomeTest extends AppTest {
    @Test
    public void splashOpensHomeWithTabsAndLiveList() throws Exception {
        serve("api/matches", "api/upcoming", "api/results");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MultiHomeActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MultiHomeActivity> home = Robolectric.buildActivity(MultiHomeActivity.class, next).setup();
        TabLayout tabs = home.get().findViewById(R.id.tabLayoutRanking);
        assertEquals(3, tabs.getTabCount());
        ExpandableListView list = home.get().findViewById(R.id.expandableListView);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        System.out.println(texts(home.get().getWindow().getDecorView()));
    }
}
