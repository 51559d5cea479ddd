/*
 * Drives the home screen in Robolectric against JSON answers from AppTest's local server. The
 * tests cover the live list and its socket score pushes, the Upcoming and Results tabs with
 * paging, taps that open a match, sharing, the footer banner, empty and offline starts, and the
 * release of socket listeners. Most tests call serve for the paths they need and sometimes edit
 * the stored answer text. They then open MultiHomeActivity and use waitFor to run the main looper
 * until the answers from OkHttp's threads have been applied. Helpers find the live fragment, bind
 * live rows straight through the adapter, and send synthetic touches and pulls.
 */
package com.belnebex.anna.cricketline.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.matches.MultiMatchFragment;
import app.score.adapters.LiveMatchExpandableAdapter;

import com.belnebex.anna.cricketline.AppTest;
import com.belnebex.anna.cricketline.R;
import com.belnebex.anna.cricketline.utility.AnnaCricket;
import com.google.android.material.tabs.TabLayout;

import io.socket.emitter.Emitter;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {
    /** Opens the home screen as SplashScreen starts it and waits for the live list. */
    private MultiHomeActivity openHome() {
        // The explicit intent matches the one SplashScreen fires. waitFor then polls for up to
        // about five seconds (200 rounds of 25 ms), because the adapter exists only after the
        // matches answer has arrived.
        MultiHomeActivity home = Robolectric.buildActivity(MultiHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MultiHomeActivity.class)).setup().get();
        waitFor(() -> liveList(home).getExpandableListAdapter() != null);
        return home;
    }

    private static ExpandableListView liveList(MultiHomeActivity home) {
        return home.findViewById(R.id.expandableListView);
    }

    private static MultiMatchFragment liveFragment(MultiHomeActivity home) {
        // The live list is a child fragment of the fragment tagged "MatchesTabFragment", so the
        // search goes one fragment manager down; it throws if no child is a MultiMatchFragment.
        Fragment tabs = home.getSupportFragmentManager().findFragmentByTag("MatchesTabFragment");
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof MultiMatchFragment) {
                return (MultiMatchFragment) f;
            }
        }
        throw new AssertionError("no live list");
    }

    /** Binds the live row of a match the way the list does and returns it. */
    private static View liveRow(MultiHomeActivity home, String key) {
        LiveMatchExpandableAdapter adapter = (LiveMatchExpandableAdapter) liveList(home).getExpandableListAdapter();
        // The group index comes from the adapter's "series@match" keys. A null convertView asks
        // for a new row rather than a reused one, so the row can be checked whether or not the
        // list has laid it out.
        return adapter.getChildView(adapter.groups.indexOf(key), 0, true, null, liveList(home));
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void splashOpensHomeWithTabsAndLiveList() throws Exception {
        serve("api/matches", "api/upcoming", "api/results");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Advancing the main looper by one second runs the splash's delayed work, and the
        // next-started activity checked below comes from that work.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MultiHomeActivity.class.getName(), next.getComponent().getClassName());

        // The home is built from the very intent the splash fired, so any extras the splash set
        // reach it.
        MultiHomeActivity home = Robolectric.buildActivity(MultiHomeActivity.class, next).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabLayoutRanking);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Results", tabs.getTabAt(2).getText().toString());
        ExpandableListView list = liveList(home);
        waitFor(() -> list.getExpandableListAdapter() != null);
        // one group for each series@match, headed by the series
        assertEquals(5, list.getExpandableListAdapter().getGroupCount());
        assertTrue(texts(liveRow(home, "101@1001")).containsAll(List.of("Riverton vs Hillside, 12th Match", "112/3", "168/6", "Live")));
        // The Live tab stays selected when there are live matches; emptyAnswerShowsNoData checks
        // the opposite case.
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void scorePushChangesThatRow() throws Exception {
        serve("api/matches", "api/upcoming");
        MultiHomeActivity home = openHome();
        MultiMatchFragment fragment = liveFragment(home);
        // the server's handshake answer subscribes the list to score pushes
        for (Emitter.Listener l : fragment.socket.listeners("CONNECTION_ESTABLISHED")) {
            l.call(new JSONObject());
        }
        List<Emitter.Listener> push = fragment.socket.listeners("broadcastScore");
        assertEquals(1, push.size());
        // This push changes match 1003. The row should then show the wickets, the overs in
        // brackets and both rates, and with wicketB "0/0" the team B score view is hidden.
        JSONObject score = new JSONObject("{\"MatchId\":1003,\"matchtype\":\"T20\",\"teamA\":\"Eastport\",\"teamB\":\"Westfield\","
                + "\"wicketA\":\"45/2\",\"wicketB\":\"0/0\",\"oversA\":\"5.1\",\"rateA\":\"30\",\"rateB\":\"32\",\"bowler\":\"K. Lee\"}");
        push.get(0).call(score);
        View row = liveRow(home, "101@1003");
        assertTrue(texts(row).containsAll(List.of("Live", "45/2", "(5.1)", "30", "32")));
        assertEquals(View.GONE, row.findViewById(R.id.adLscoreb).getVisibility());

        // a push with no bowler yet keeps the Today/Upcoming label
        push.get(0).call(score.put("bowler", "0"));
        assertNotEquals("Live", ((TextView) liveRow(home, "101@1003").findViewById(R.id.adLliveTxt)).getText().toString());
    }

    /** Opens the Results tab and waits for its first page. */
    private static RecyclerView results(MultiHomeActivity home) {
        ((TabLayout) home.findViewById(R.id.tabLayoutRanking)).getTabAt(2).select();
        // findViewById may return null until the Results page is attached, so the check guards for
        // null before it reads the adapter.
        waitFor(() -> home.findViewById(R.id.recyclerMatches) != null
                && ((RecyclerView) home.findViewById(R.id.recyclerMatches)).getAdapter() != null);
        // One more second of looper time lets the first page's rows be laid out before callers
        // scroll or tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return home.findViewById(R.id.recyclerMatches);
    }

    /** Pulls the list's SwipyRefreshLayout up from the bottom; no frames are drawn here, so the
     * spinner's animation is ended as the next frame would end it. */
    private static void pullUp(ViewGroup swipe) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // The pull starts 10 px above the bottom edge and moves up 60 px every 20 ms over ten
        // moves, then lifts 600 px above the start.
        float y = swipe.getHeight() - 10;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 600, 0));
        // Every child of the refresh layout other than the RecyclerView is treated as the spinner.
        // Its public onAnimationEnd is found by reflection because its class is not named in this
        // test.
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (!(swipe.getChildAt(i) instanceof RecyclerView)) {
                Method end = swipe.getChildAt(i).getClass().getMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(swipe.getChildAt(i));
            }
        }
    }

    private void assertPage(int start, int end) {
        // The contains check waits until some request path holds start=<start>. Every request
        // whose start parameter matches exactly must then ask for end=<end>.
        waitFor(() -> requests.stream().anyMatch(r -> r.getPath().contains("start=" + start)));
        for (RecordedRequest r : requests) {
            if (("" + start).equals(r.getRequestUrl().queryParameter("start"))) {
                assertEquals("" + end, r.getRequestUrl().queryParameter("end"));
            }
        }
    }

    @Test
    public void upcomingAndResultsFillAndBottomPullAsksNextPage() throws Exception {
        serve("api/matches", "api/upcoming", "api/results");
        MultiHomeActivity home = openHome();
        RecyclerView upcoming = home.findViewById(R.id.recyclerUpcoming);
        waitFor(() -> upcoming.getAdapter() != null);
        // The served Upcoming answer holds three matches.
        assertEquals(3, upcoming.getAdapter().getItemCount());

        RecyclerView results = results(home);
        assertEquals(10, results.getAdapter().getItemCount());
        // The first Results page holds 10 rows, 1 to 10. Each later pull asks for 20 more: 11 to
        // 30, then 31 to 50.
        assertPage(1, 10);
        // at the end of the list a pull up asks for the next page, then the one after
        results.scrollToPosition(9);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The next page replaces the adapter, so a change in adapter identity shows that the
        // second page has been bound.
        RecyclerView.Adapter<?> first = results.getAdapter();
        pullUp((ViewGroup) results.getParent());
        assertPage(11, 30);
        // the next page opens at its first row; at its end a pull up asks for the one after
        waitFor(() -> results.getAdapter() != first);
        results.scrollToPosition(9);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pullUp((ViewGroup) results.getParent());
        assertPage(31, 50);
    }

    @Test
    public void tapsOpenTheMatch() throws Exception {
        serve("api/matches", "api/upcoming", "api/results");
        MultiHomeActivity home = openHome();
        RecyclerView results = results(home);
        results.scrollToPosition(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View first = results.getChildAt(0);
        // The tap point is in the RecyclerView's coordinates: halfway across the first child, and
        // halfway down from its top.
        tap(results, first.getWidth() / 2f, first.getTop() + first.getHeight() / 2f);
        Intent match = shadowOf(home).getNextStartedActivity();
        assertEquals(TabHomeActivity.class.getName(), match.getComponent().getClassName());
        // The expected extras are those of the first row in the served Results answer.
        assertEquals("1006", match.getStringExtra("MatchId"));
        assertEquals("Result", match.getStringExtra("MatchType"));
        assertEquals("Westfield vs Riverton, 11th Match", match.getStringExtra("Match"));

        // a live row with a scorecard opens as Live
        liveRow(home, "101@1001").findViewById(R.id.adLcard_view).performClick();
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals(TabHomeActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("1001", live.getStringExtra("MatchId"));
        assertEquals("Live", live.getStringExtra("MatchType"));
        assertEquals("T20", live.getStringExtra("MatchT"));
        // The live title is cut before "Match": "Riverton vs Hillside, 12th Match" is passed as
        // "Riverton vs Hillside, 12th ".
        assertEquals("Riverton vs Hillside, 12th ", live.getStringExtra("Match"));
        // a title without "Match" names the match before its run rate
        liveRow(home, "102@1002").findViewById(R.id.adLcard_view).performClick();
        assertEquals("Lakeview vs Stonebridge, 2nd Test, Day 4", shadowOf(home).getNextStartedActivity().getStringExtra("Match"));
    }

    @Test
    public void shareButtonSendsShareIntent() throws Exception {
        serve("api/matches", "api/upcoming");
        MultiHomeActivity home = openHome();
        // With no footer links in the answer, the WhatsApp button and the footer stay hidden, and
        // the plain share button sends text holding the store link.
        assertEquals(View.GONE, home.findViewById(R.id.shareWhatsapp).getVisibility());
        home.findViewById(R.id.share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
        assertEquals(View.GONE, home.findViewById(R.id.adCustomeFooter).getVisibility());
    }

    @Test
    public void footerLinkFromLiveAnswerShowsBannerAndWhatsapp() throws Exception {
        serve("api/upcoming");
        serve("api/matches");
        // The regex "\\{" matches a literal brace, so both fields are inserted at the start of the
        // first object in the matches array.
        answers.put("api/matches", answers.get("api/matches").replaceFirst("\\{",
                "{\"FooterUrl\":\"http://localhost:3016/img/footer.png\",\"FooterRed\":\"http://ads.example/go\","));
        MultiHomeActivity home = openHome();
        // The links from the answer are expected in preferences under FOOTER_RED and FOOTER_URL.
        assertEquals("http://ads.example/go", AnnaCricket.getInstance().preferences.getString("FOOTER_RED", ""));
        assertEquals("http://localhost:3016/img/footer.png", AnnaCricket.getInstance().preferences.getString("FOOTER_URL", ""));
        assertEquals(View.VISIBLE, home.findViewById(R.id.shareWhatsapp).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.share).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.adCustomeFooter).getVisibility());
        // Both the footer and the WhatsApp button are expected to open the redirect link as the
        // intent's data.
        home.findViewById(R.id.adCustomeFooter).performClick();
        assertEquals("http://ads.example/go", shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.shareWhatsapp).performClick();
        assertEquals("http://ads.example/go", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyAnswerShowsNoData() throws Exception {
        serve("api/upcoming");
        // An empty JSON array means no live matches; api/results is not served, so any request to
        // it gets a 404 from the dispatcher.
        answers.put("api/matches", "[]");
        MultiHomeActivity home = Robolectric.buildActivity(MultiHomeActivity.class).setup().get();
        MultiMatchFragment live = liveFragment(home);
        // The wait includes the recorded request, so the no-data layout is checked only after the
        // app has actually asked for matches.
        waitFor(() -> request("api/matches") != null && live.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, live.refreshLayout.getVisibility());
        // nothing live: the Upcoming tab is opened
        assertEquals(1, ((TabLayout) home.findViewById(R.id.tabLayoutRanking)).getSelectedTabPosition());
    }

    @Test
    public void offlineShowsNoInternet() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the default network marked inactive, the home is expected to add no fragment to
        // main_container and to show the no_internet toast instead.
        shadowOf(cm).setDefaultNetworkActive(false);
        MultiHomeActivity home = Robolectric.buildActivity(MultiHomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.main_container));
        assertEquals(home.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedAndIncompleteLiveRows() throws Exception {
        serve("api/matches", "api/upcoming");
        // 1001 finished (no bowler), 1002 without its team B name
        answers.put("api/matches", answers.get("api/matches").replace("\\\"bowler\\\":\\\"R. Patel\\\"", "\\\"bowler\\\":\\\"0\\\"")
                .replace("\"TeamB\":\"Stonebridge\",", ""));
        MultiHomeActivity home = openHome();
        View row = liveRow(home, "101@1001");
        // With the bowler set to "0", 1001 still shows both scores and its overs.
        assertTrue(texts(row).containsAll(List.of("112/3", "(14.2)", "168/6")));
        // the same row view bound to 1002 opens 1002
        LiveMatchExpandableAdapter adapter = (LiveMatchExpandableAdapter) liveList(home).getExpandableListAdapter();
        // Rebinding the same row view, passed as convertView, checks that the click target follows
        // the newest binding rather than the first one.
        adapter.getChildView(adapter.groups.indexOf("102@1002"), 0, true, row, liveList(home));
        row.findViewById(R.id.adLcard_view).performClick();
        assertEquals("1002", shadowOf(home).getNextStartedActivity().getStringExtra("MatchId"));
    }

    @Test
    public void unreadableScorecardLeavesOtherMatchesListed() throws Exception {
        serve("api/matches", "api/upcoming");
        JSONArray live = new JSONArray(answers.get("api/matches"));
        // The first match's jsondata becomes the string "null". That match's group is dropped,
        // leaving four of the five, while the other matches stay.
        live.getJSONObject(0).put("jsondata", "null");
        answers.put("api/matches", live.toString());
        MultiHomeActivity home = openHome();
        LiveMatchExpandableAdapter adapter = (LiveMatchExpandableAdapter) liveList(home).getExpandableListAdapter();
        assertEquals(4, adapter.getGroupCount());
        assertTrue(!adapter.groups.contains("101@1001") && adapter.groups.contains("101@1003"));
    }

    @Test
    public void reconnectsKeepOneListenerEachAndDestroyReleasesSocket() throws Exception {
        serve("api/matches", "api/upcoming");
        ActivityController<MultiHomeActivity> controller =
                Robolectric.buildActivity(MultiHomeActivity.class).setup();
        waitFor(() -> liveList(controller.get()).getExpandableListAdapter() != null);
        MultiMatchFragment fragment = liveFragment(controller.get());
        // the socket drops twice and is answered twice on reconnecting
        for (int i = 0; i < 2; i++) {
            fragment.disconnectListener.call();
            fragment.connectedListener.call(new JSONObject());
        }
        String[] events = {"disconnect", "connect_error", "CONNECTION_ESTABLISHED", "broadcastScore"};
        for (String event : events) {
            assertEquals(event, 1, fragment.socket.listeners(event).size());
        }
        // destroyed while the socket is not connected
        controller.destroy();
        for (String event : events) {
            assertTrue(event, fragment.socket.listeners(event).isEmpty());
        }
        waitFor(() -> !fragment.socket.isActive());
    }
}
