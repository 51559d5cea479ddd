/*
 * Tests the home screen (MultiHomeActivity) bottom navigation and the screens it leads to: series
 * with their matches and points table, fixtures, news articles and rankings. open builds the home
 * activity once per test, clicks a menu item and returns the fragment in the main container.
 * Rankings is the exception, as it starts an activity, which next() reads back. tap waits for a
 * list's rows and sends a real touch to one of them. Server answers come from AppTest's serve and
 * answers map, and some tests swap the mock server's dispatcher to simulate an error or a lost
 * connection.
 */
package com.belnebex.anna.cricketline.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.matches.CategoryListFragment;
import app.matches.MatchesTabFragment;
import app.matches.NewsFragment;
import app.matches.SeriesHomeFragment;
import app.matches.SeriesListFragment;
import app.matches.SeriesListFragment2;
import app.score.adapters.MatchesAdapter;

import com.belnebex.anna.cricketline.AppTest;
import com.belnebex.anna.cricketline.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The bottom navigation and the screens it opens: series, fixtures, news and rankings. */
public class NavigationTest extends AppTest {
    /**
     * Built lazily by the first open call and then reused, so successive menu clicks in one test
     * act on the same activity.
     */
    private MultiHomeActivity home;

    private Fragment open(int item) {
        if (home == null) {
            home = Robolectric.buildActivity(MultiHomeActivity.class, new Intent()).setup().get();
        }
        home.findViewById(item).performClick();
        // Runs the fragment transaction posted by the click, so that findFragmentById sees the new
        // fragment.
        ShadowLooper.idleMainLooper();
        return home.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Waits for the list's rows, then taps the row at the position as a finger would. */
    private static void tap(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // Gives the list time to lay out the scrolled-to row; without it, findViewByPosition can
        // return null for an off-screen position.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View row = list.getLayoutManager().findViewByPosition(position);
        // Touches the centre of the row: a row with left 0 and width 300 is touched at x = 150.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN then an UP at the same point, 50 ms apart, counts as a click for the row's
        // listeners, unlike calling performClick on the list.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the tap posted, such as a fragment change or an activity start, before the
        // caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    private Intent next() {
        // Returns the next intent the home activity started, or null when none was started since
        // the last read.
        return shadowOf(home).getNextStartedActivity();
    }

    private String query(String path) {
        // The raw query of the recorded request, for example "seriesid=102".
        return request(path).getRequestUrl().query();
    }

    @Test
    public void eachMenuItemShowsItsScreen() {
        assertTrue(open(R.id.nav_series) instanceof SeriesHomeFragment);
        assertTrue(open(R.id.nav_fixtures) instanceof SeriesListFragment2);
        assertTrue(open(R.id.nav_news) instanceof NewsFragment);
        open(R.id.nav_rankings);
        // Rankings opens a separate activity instead of replacing the main container.
        assertEquals(RankingActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(open(R.id.nav_matches) instanceof MatchesTabFragment);
    }

    @Test
    public void pickingSecondSeriesShowsItsMatchesAndPlayedOneOpens() throws Exception {
        serve("api/series");
        // The first series load gets an empty list, so the no-data layout appears. After the
        // requests are cleared, the real answer is served for the second series.
        answers.put("api/seriesmatches", "[]");
        SeriesHomeFragment series = (SeriesHomeFragment) open(R.id.nav_series);
        waitFor(() -> request("api/seriesmatches") != null && series.noDataLayout.getVisibility() == View.VISIBLE);
        requests.clear();
        serve("api/seriesmatches");
        tap(series.tabRecycler, 1);
        waitFor(() -> series.matchesRecycler.getAdapter() != null);
        // Tapping position 1 selects the second series, whose id 102 is what the matches query
        // must carry.
        assertEquals("seriesid=102", query("api/seriesmatches"));
        assertEquals("Coastal Test Trophy", series.seriesNameText.getText().toString());
        assertEquals(View.GONE, series.noDataLayout.getVisibility());

        tap(series.matchesRecycler, 0);
        // Tapping row 0 starts no activity, while row 3 opens the match screen for 1006.
        assertNull(next());
        tap(series.matchesRecycler, 3);
        Intent match = next();
        assertEquals(TabHomeActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("1006", match.getStringExtra("MatchId"));
    }

    @Test
    public void pointsStripOpensPointsTableWithRows() throws Exception {
        serve("api/series", "api/seriesmatches", "api/pointstable");
        SeriesHomeFragment series = (SeriesHomeFragment) open(R.id.nav_series);
        // Position 2 is the third series, so the points strip must pass SeriesId 103 to the table
        // screen.
        tap(series.tabRecycler, 2);
        series.pointsTableLayout.performClick();
        Intent points = next();
        assertEquals("103", points.getStringExtra("SeriesId"));
        SeriesPointsTableActivity table = Robolectric.buildActivity(SeriesPointsTableActivity.class, points).setup().get();
        waitFor(() -> table.matchesList.getAdapter() != null);
        // Lets the list lay out its rows so their texts are present for the checks below.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("seriesid=103", query("api/pointstable"));
        assertTrue(texts(table.matchesList).containsAll(Arrays.asList("Riverton", "Westfield", "+0.912")));
        assertTrue(texts(table.getWindow().getDecorView()).contains("Plains ODI Series"));
    }

    @Test
    public void fixturesSeriesOpensPagerWithFixturesAndPoints() throws Exception {
        serve("api/series", "api/seriesmatches", "api/pointstable");
        SeriesListFragment2 list = (SeriesListFragment2) open(R.id.nav_fixtures);
        // Tapping a series in the fixtures list replaces the main container with a pager. That
        // pager queries both matches and the points table for series 101.
        tap(list.seriesRecycler, 0);
        Fragment pager = home.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(pager instanceof SeriesListFragment);
        waitFor(() -> request("api/seriesmatches") != null && request("api/pointstable") != null);
        assertEquals("seriesid=101", query("api/seriesmatches"));
        assertEquals("seriesid=101", query("api/pointstable"));
        View root = pager.getView();
        waitFor(() -> texts(root).contains("Riverside Oval, Riverton") && texts(root).contains("+0.912"));
        assertTrue(texts(root).contains("Northern T20 Cup"));
    }

    @Test
    public void newsTapOpensArticle() throws Exception {
        serve("news/latest");
        NewsFragment news = (NewsFragment) open(R.id.nav_news);
        tap(news.newsList, 1);
        Intent article = next();
        assertNotNull(article);
        NewsDetailView detail = Robolectric.buildActivity(NewsDetailView.class, article).setup().get();
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList(
                "Stonebridge set Lakeview 174 to win", "Silva's five wickets leave the second Test open on day four.")));
        // The article intent carries the image address taken from the news answer unchanged.
        assertEquals("http://localhost:3016/img/lakeview.png", article.getStringExtra("newsImage"));
    }

    @Test
    public void rankingListShowsRowsForItsFormatAndCategory() throws Exception {
        serve("api/rankings");
        open(R.id.nav_rankings);
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, next()).setup().get();
        ((ViewPager) ranking.findViewById(R.id.rankingVPager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        // Fragments hosted by a ViewPager's FragmentPagerAdapter are tagged
        // "android:switcher:<pager id>:<position>", so this finds page 2 of the top-level pager.
        Fragment t20 = ranking.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.rankingVPager + ":2");
        ((ViewPager) t20.getView().findViewById(R.id.rankingVPager)).setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        // Each format page holds its own nested pager with the same id, so the category page is
        // looked up in that page's child fragment manager.
        Fragment teams = t20.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.rankingVPager + ":3");
        waitFor(() -> texts(teams.getView()).containsAll(Arrays.asList("1", "M. Grant", "842", "A. Kumar")));
        // Page 2 and sub-page 3 must have queried rankings with catname T20 and subcatname Team.
        assertTrue(requests.stream().anyMatch(r -> "T20".equals(r.getRequestUrl().queryParameter("catname"))
                && "Team".equals(r.getRequestUrl().queryParameter("subcatname"))));
    }

    @Test
    public void recycledMatchRowSplitsDateFromTimeOnAt() throws Exception {
        serve("api/series", "api/seriesmatches");
        // The first match's date gains a weekday and the second's becomes "TBC", which has no " at
        // " to split on.
        answers.put("api/seriesmatches", answers.get("api/seriesmatches")
                .replace("12 Dec at 19:30", "Saturday, 12 Dec at 19:30").replace("12 Dec at 23:30", "TBC"));
        SeriesHomeFragment series = (SeriesHomeFragment) open(R.id.nav_series);
        waitFor(() -> series.matchesRecycler.getAdapter() != null && series.matchesRecycler.getAdapter().getItemCount() > 1);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = series.matchesRecycler.getAdapter();
        MatchesAdapter.MatchViewHolder row = (MatchesAdapter.MatchViewHolder) adapter.createViewHolder(series.matchesRecycler, 0);
        // Binding the "TBC" row first tests that the holder, reused for the first row, shows the
        // date again and splits "Saturday, 12 Dec at 19:30" into "Saturday, 12 Dec" and "19:30".
        adapter.bindViewHolder(row, 1); // "TBC": no date part
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.matchDate.getVisibility());
        assertEquals(Arrays.asList("Saturday, 12 Dec", "19:30"), Arrays.asList(row.matchDate.getText().toString(), row.matchTime.getText().toString()));
    }

    @Test
    public void newsErrorAndLostConnectionStopSpinner() throws Exception {
        // an error answer with no body
        NewsFragment news = (NewsFragment) open(R.id.nav_news);
        // No news answer is served here, so the first load must end with the spinner off.
        waitFor(() -> request("news/latest") != null && !news.swipeRefresh.isRefreshing());
        // a pull whose connection is lost
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request after this point has its connection dropped once the request is
                // read, so the pull fails without any response.
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
            }
        });
        news.loadNews();
        // loadNews turns the spinner on before the request completes, so this check shows that the
        // later stop is caused by the failure.
        assertTrue(news.swipeRefresh.isRefreshing());
        waitFor(() -> !news.swipeRefresh.isRefreshing());
        assertEquals(home.getString(R.string.inter_conn_weak), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rankingPullWhileOfflineStopsSpinner() throws Exception {
        serve("api/rankings");
        open(R.id.nav_rankings);
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, next()).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment format = ranking.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.rankingVPager + ":0");
        CategoryListFragment list = (CategoryListFragment) format.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.rankingVPager + ":0");
        SwipeRefreshLayout swipe = list.getView().findViewById(R.id.RAswipeRefreshLayout);
        waitFor(() -> request("api/rankings") != null && !swipe.isRefreshing());
        // Marks the default network as inactive, which the list's connectivity check sees as
        // offline.
        shadowOf((ConnectivityManager) ranking.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        // a pull shows the spinner, then asks the list to load
        swipe.setRefreshing(true);
        list.loadRankings();
        // Checked without waiting: when offline, loadRankings must clear the spinner the pull
        // turned on, without waiting for a request.
        assertTrue(!swipe.isRefreshing());
    }
}
