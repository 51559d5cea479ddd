/*
 * Drives the match detail screen (TabHomeActivity) under Robolectric against the saved server
 * answers from AppTest, for live T20 match 1001 and finished Test match 1002. Each test opens the
 * screen with an intent that carries the match id and types, then checks the header, the live
 * line, info, scorecard, odds and stats tabs. Socket events are fed by calling the registered
 * socket.io listeners directly, either on the test thread (push) or on a pool thread (fire). Each
 * test replaces entries in the shared answers map before it opens the screen. The @After step
 * closes every controller that open recorded.
 */
package com.belnebex.anna.cricketline.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.anna.cricketline.AppTest;
import com.belnebex.anna.cricketline.R;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import app.matches.LiveLineFragment;
import app.matches.MatchInfoFragment;
import app.matches.MatchOddsStepFragment;
import app.matches.OddsItemsFragment;
import app.matches.ScorecardTestFragment;
import app.score.adapters.MatchOddsAdapter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The match detail screen as a tap on a match opens it, against the saved answers of live T20 1001 and Test 1002. */
public class MatchDetailTest extends AppTest {
    /**
     * The activity most recently opened; open reassigns it, and so does recreation in the rotation
     * test, so helpers always act on the screen that is current.
     */
    private TabHomeActivity screen;
    /**
     * Every controller built in this test, so that leave can close all of them, including a screen
     * left paused under a second one.
     */
    private final List<ActivityController<TabHomeActivity>> opened = new ArrayList<>();

    @Before
    public void answers() throws Exception {
        // Runs before each test, so every test starts from the full set of saved answers; tests
        // then overwrite or remove entries in answers before calling open.
        serve("api/summary", "api/matchinfo", "api/squads", "api/batting", "api/bowlers", "api/wickets", "api/odds", "api/stats", "api/scorecard");
    }

    private ActivityController<TabHomeActivity> open(String id, String type, String matchT) {
        // The screen reads its match from the extras "MatchId", "Match", "MatchType" and "MatchT";
        // the title is the same for both matches, and only the id and types vary between tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabHomeActivity.class).putExtra("MatchId", id)
                .putExtra("Match", "Riverton vs Hillside, 12th ").putExtra("MatchType", type).putExtra("MatchT", matchT);
        // setup() takes the activity through create, start and resume, so its first requests and
        // socket listeners exist before open returns.
        ActivityController<TabHomeActivity> controller = Robolectric.buildActivity(TabHomeActivity.class, intent).setup();
        opened.add(controller);
        screen = controller.get();
        return controller;
    }

    /** Leaves each screen, so that none of its reloads reaches the next test's server. */
    @After
    public void leave() {
        opened.forEach(ActivityController::close);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Hands a payload to every "broadcastScore" listener of a socket, as the feed would. */
    private static void push(Socket socket, String json) throws Exception {
        // Calls each listener on the test thread, so any view updates the listener makes directly
        // can be asserted straight after push returns.
        for (Emitter.Listener listener : socket.listeners("broadcastScore")) {
            listener.call(new JSONObject(json));
        }
    }

    /** Opens a tab and waits until its content shows the text; returns the texts of the pager. */
    private List<String> tab(int position, String shown) {
        screen.tabLayout.getTabAt(position).select();
        // The tab's content loads asynchronously, so the wait is on a text that only its own
        // answer provides, rather than on the tab selection itself.
        waitFor(() -> texts(screen.viewPager).contains(shown));
        return texts(screen.viewPager);
    }

    private void click(int id, Class<? extends Fragment> opened) {
        screen.viewPager.findViewById(id).performClick();
        // The panel's fragment is added through a transaction, so the wait is for the fragment
        // manager to hold an instance of the expected class.
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(opened::isInstance));
    }

    private <T> T fragment(Class<T> type) {
        // findFirst().get() throws NoSuchElementException when no such fragment is attached, which
        // fails the test at the lookup rather than at a later null.
        return type.cast(screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * Format arguments are, in order, the match id, the match type and Riverton's wicketA score.
     * The single quotes parse because org.json accepts them. Every expected value is consistent
     * with this payload: 120 runs in 15.0 overs is 8.00 an over, and a chase of 169 from 120
     * leaves 49 runs in 120 − 90 = 30 balls.
     */
    private static final String PUSH = "{'MatchId':%d,'matchtype':'%s','teamA':'Riverton','teamB':'Hillside','TestTeamB':'Hillside 2.1',"
            + "'wicketA':'%s','wicketB':'168/6(20.0)','oversA':'15.0','score':'Riverton need 49 runs','totalballs':'120',"
            + "'summary':'C.RR: 8.00 R.RR: 9.80 | Riverton vs Hillside','bowler':'G. Tan','batsman':'J. Smith*|A. Kumar',"
            + "'oversB':'44,29|32,21','fav':'Hillside','Last6Balls':'4-1'}";

    @Test
    public void headerShowsQueryAnswerAndPushesForThisMatchOnly() throws Exception {
        open("1001", "Live", "T20");
        waitFor(() -> text(screen.targetText).length() > 0);
        // Proves that the header's first query carries the id from the intent and not some other
        // match's id.
        assertEquals("1001", request("api/summary").getRequestUrl().queryParameter("MatchId"));
        TextView[] header = {screen.tossText, screen.teamANameText, screen.scoreText, screen.scoreBText, screen.oversText,
            screen.crrText, screen.rrrText, screen.targetText, screen.liveStatusText};
        assertEquals(Arrays.asList("Hillside : 168/6", "Riverton", "112/3", "168/6(20.0)", "14.2", "C.R.R : 7.81", "R.R.R : 9.88",
                "Riverton needs 57 runs in 34 balls to win", "Riverton need 57 runs"), Arrays.stream(header).map(MatchDetailTest::text).toList());

        // A push for match 1002 must be ignored by the screen for 1001, so the score stays at the
        // queried 112/3.
        push(screen.socketClient, String.format(PUSH, 1002, "T20", "150/2"));
        assertEquals("112/3", text(screen.scoreText));
        push(screen.socketClient, String.format(PUSH, 1001, "T20", "120/4"));
        assertEquals(Arrays.asList("120/4", "15.0", "C.R.R : 8.00", "R.R.R : 9.80", "Riverton needs 49 runs in 30 balls to win", "Riverton need 49 runs"),
                Arrays.asList(text(screen.scoreText), text(screen.oversText), text(screen.crrText), text(screen.rrrText), text(screen.targetText), text(screen.liveStatusText)));

        screen.socketClient.close(); // from here on only the events below reach the listeners
        String body = answers.get("api/summary");
        // For each event, the saved summary is rewritten so that its score reads the event's name.
        // The score text can only show that name if this event made the screen query the summary
        // again.
        for (String event : new String[] {"disconnect", "connect_error", "connect_timeout"}) {
            answers.put("api/summary", body.replace("112/3", event));
            for (Emitter.Listener listener : screen.socketClient.listeners(event)) {
                listener.call("reason");
            }
            waitFor(() -> text(screen.scoreText).equals(event));
        }
    }

    @Test
    public void liveLineAndInfoTabsShowTheirData() throws Exception {
        open("1001", "Live", "T20");
        assertEquals(5, screen.tabLayout.getTabCount());
        // The live line is the first tab's fragment, so it is attached once setup has finished,
        // and no tab needs to be selected first.
        LiveLineFragment line = fragment(LiveLineFragment.class);
        waitFor(() -> text(line.headOne).length() > 0);
        // oversB "23,41|19,30": runs of the non-striker and striker, then their balls
        assertEquals(Arrays.asList("A. Kumar", "41", "30", "136.0", "J. Smith", "23", "19", "Riverton", "Riverton", "58%"),
                Arrays.asList(text(line.strikerBatsman), text(line.strikerRuns), text(line.strikerBalls), text(line.strikerRate), text(line.batsman),
                        text(line.nonStrikerRuns), text(line.nonStrikerBalls), text(line.favourite), text(line.favouriteValue), text(line.lastTwo)));

        // A push with type Test switches the live line to its Test layout. It reads the second
        // oversB pair (29 runs, 21 balls) for the striker, who is now the first name in batsman,
        // and it shows TestTeamB.
        push(line.socketClient, String.format(PUSH, 1001, "Test", "120/4"));
        assertEquals(Arrays.asList("J. Smith", "29", "21", "Hillside", "Hillside", "Hillside 2.1"),
                Arrays.asList(text(line.strikerBatsman), text(line.strikerRuns), text(line.strikerBalls), text(line.favourite),
                        text(line.favouriteValue), text(line.testTeamB)));
        assertEquals(View.VISIBLE, line.testLayout.getVisibility());

        // Info is tab 1, and its content includes the playing eleven from the squads answer.
        List<String> info = tab(1, "Riverton vs Hillside, 12th Match");
        assertTrue(info.toString(), info.containsAll(Arrays.asList("Riverton vs Hillside, 12th Match", "12 Dec at 19:30", "Riverside Oval, Riverton",
                "D. Rao,C. Mwangi (c),A. Kumar,J. Smith,V. Ionescu,K. Okafor,R. Patel,S. Dube,Y. Park,I. Costa,W. Bell,")));
    }

    @Test
    public void oneDayScorecardOpensAnInnings() {
        open("1001", "Live", "T20");
        tab(2, "112/3 (1st Innings) ( 14.2 )");
        assertTrue(texts(screen.viewPager).contains("168/6 (1st Innings) ( 20.0 )"));
        // In a one-day match, the first innings panel opens a ScorecardTestFragment that shows
        // batting, bowling and fall of wickets from their separate answers.
        click(R.id.toggleViewOne, ScorecardTestFragment.class);
        List<String> innings = texts(fragment(ScorecardTestFragment.class).getView());
        assertTrue(innings.toString(), innings.containsAll(Arrays.asList("C. Mwangi*", "lbw b Reyes", "L. Reyes", "9.33", "D. Rao", "67/2", "8.3")));
    }

    @Test
    public void oddsAndStatsTabsShowTheirData() {
        open("1001", "Live", "T20");
        tab(3, "Ist Inning");
        // Tab 3 is odds; opening the first inning's toggle adds an OddsItemsFragment, whose rows
        // arrive in a later load.
        click(R.id.motoggleViewOne, app.matches.OddsItemsFragment.class);
        waitFor(() -> texts(screen.viewPager).contains("62/1"));
        assertTrue(texts(screen.viewPager).containsAll(Arrays.asList("2nd Inning", "Hillside", "8.0", " 20:10", "164", "166")));
        List<String> stats = tab(4, "Highest chase here");
        assertTrue(stats.containsAll(Arrays.asList("Riverton vs Hillside, 12th Match", "201/4 by Riverton", "Side batting first won 58% here")));
    }

    @Test
    public void testScorecardShowsFourInningsAndOpensOne() {
        // These answers are replaced with rows for Team A's second innings only. Single quotes are
        // swapped for double quotes because the app parses these bodies as standard JSON.
        answers.put("api/bowlers", "{'Bowlerdata':[{'TeamSide':'Team A','inning':'2','PlayerName':'T. Varga','Over':'14','Runs':'31','Wicket':'1','Eco':'2.21'}]}".replace('\'', '"'));
        answers.put("api/wickets", "{'Wicketfall':[{'TeamSide':'Team A','inning':'2','PlayerName':'L. Brooks','Runs':'47/1','Over':'17.2'}]}".replace('\'', '"'));
        open("1002", "Result", "Test");
        // A finished Test match shows three tabs where the live T20 match shows five, and its
        // scorecard is tab 0.
        assertEquals(3, screen.tabLayout.getTabCount());
        tab(0, "Lakeview (2nd Innings) ( 112/3 )");
        assertTrue(texts(screen.viewPager).containsAll(Arrays.asList("Lakeview (1st Innings) ( 310/10 )",
                "Stonebridge (1st Innings) ( 285/10 )", "Stonebridge (2nd Innings) ( 198/10 )")));
        // The third toggle opens Lakeview's second innings, which is the inning the replaced
        // bowler and wicket rows belong to.
        click(R.id.toggleViewThree, ScorecardTestFragment.class);
        List<String> innings = texts(fragment(ScorecardTestFragment.class).getView());
        assertTrue(innings.toString(), innings.containsAll(Arrays.asList("L. Brooks", "c Berg b Varga", "M. Grant*", "T. Varga", "2.21", "47/1", "17.2")));
    }

    private long count(Class<? extends Fragment> type) {
        // A condition that is already true is used only to run pending work, so that transactions
        // the clicks posted are committed before counting.
        waitFor(() -> true);
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).count();
    }

    @Test
    public void reopenedPanelsHoldOneFragmentAndSurviveRecreation() {
        ActivityController<TabHomeActivity> controller = open("1001", "Live", "T20");
        tab(2, "112/3 (1st Innings) ( 14.2 )");
        // An odd number of clicks on one toggle leaves the panel open, and the fragment manager
        // must hold exactly one instance afterwards, not one per open.
        for (int i = 0; i < 3; i++) { // open, close, open
            screen.viewPager.findViewById(R.id.toggleViewOne).performClick();
        }
        tab(3, "Ist Inning");
        for (int i = 0; i < 3; i++) {
            screen.viewPager.findViewById(R.id.motoggleViewOne).performClick();
        }
        // Both counts are taken only after all the clicks, so a fragment left behind by the
        // closing click would raise a count to 2.
        assertEquals(Arrays.asList(1L, 1L), Arrays.asList(count(ScorecardTestFragment.class), count(OddsItemsFragment.class)));

        screen = controller.recreate().get(); // as a rotation does: the framework makes each fragment anew
        tab(2, "112/3 (1st Innings) ( 14.2 )");
        click(R.id.toggleViewOne, ScorecardTestFragment.class);
        waitFor(() -> texts(screen.viewPager).contains("lbw b Reyes"));
    }

    @Test
    public void failedAnswersStopTheSpinnerAndTheScorecardChainGoesOn() {
        // With its answer removed, the match info request gets no saved answer. The info tab must
        // still show the squads, and its refresh spinner must stop.
        answers.remove("api/matchinfo");
        open("1001", "Live", "T20");
        tab(1, "D. Rao,C. Mwangi (c),A. Kumar,J. Smith,V. Ionescu,K. Okafor,R. Patel,S. Dube,Y. Park,I. Costa,W. Bell,");
        waitFor(() -> !fragment(MatchInfoFragment.class).swipeRefreshLayout.isRefreshing());

        // With the Test bowlers answer gone, the scorecard's later requests must still run, and
        // the innings headers must still appear.
        answers.remove("api/bowlers");
        open("1002", "Result", "Test");
        tab(0, "Lakeview (2nd Innings) ( 112/3 )");
    }

    @Test
    public void liveLineTakesOneRunsValueAndLeftFragmentsLetGo() throws Exception {
        open("1001", "Live", "T20");
        LiveLineFragment line = fragment(LiveLineFragment.class);
        waitFor(() -> text(line.headOne).length() > 0);
        // The runs pair is cut to a single value, "44". The non-striker still takes 44, and the
        // rest of the payload, such as the favourite, is still applied.
        push(line.socketClient, String.format(PUSH, 1001, "T20", "120/4").replace("44,29|", "44|"));
        assertEquals(Arrays.asList("44", "Hillside"), Arrays.asList(text(line.nonStrikerRuns), text(line.favouriteValue)));

        tab(3, "Ist Inning");
        MatchOddsStepFragment odds = fragment(MatchOddsStepFragment.class);
        // An unparseable odds answer is requested and both fragments are removed before it
        // arrives. The late failure must still stop the odds spinner, and the removed live line
        // must have closed its socket and dropped its connect_error listener.
        answers.put("api/odds", "not odds");
        odds.loadOdds();
        for (Fragment left : new Fragment[] {odds, line}) {
            screen.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        }
        waitFor(() -> !odds.oddsRefresh.isRefreshing());
        assertFalse(line.socketClient.isActive() || line.socketClient.hasListeners("connect_error"));
    }

    @Test
    public void screenUnderASecondOneKeepsItsMatchAndTheLeftOneReleasesItsSocket() throws Exception {
        ActivityController<TabHomeActivity> first = open("1001", "Live", "T20");
        TabHomeActivity under = screen;
        waitFor(() -> text(under.targetText).length() > 0);
        // Pausing the first screen is what happens when a second one opens over it; its socket
        // listeners stay registered.
        first.pause();
        ActivityController<TabHomeActivity> second = open("1002", "Live", "T20");
        waitFor(() -> text(second.get().targetText).length() > 0);
        // Cleared so that the wait below only counts requests made after the disconnect.
        requests.clear();
        for (Emitter.Listener listener : under.socketClient.listeners("disconnect")) {
            listener.call("reason");
        }
        // The reload that the under screen's disconnect triggers must ask for its own match, 1001,
        // and not the id of the screen opened later.
        waitFor(() -> requests.stream().anyMatch(r -> "1001".equals(r.getRequestUrl().queryParameter("MatchId"))));

        second.pause();
        first.resume();
        // Destroying the second screen must release its socket without touching the first screen's
        // socket, which still applies a push afterwards.
        second.stop().destroy();
        assertFalse(second.get().socketClient.isActive() || second.get().socketClient.hasListeners("connect_error"));
        push(under.socketClient, String.format(PUSH, 1001, "T20", "120/4"));
        assertEquals("120/4", text(under.scoreText));
    }

    /** Calls every listener of a socket event on another thread, as the socket does, then runs what they posted. */
    private static void fire(Socket socket, String event, Object... args) throws Exception {
        for (Emitter.Listener listener : socket.listeners(event)) {
            // get() blocks until the listener returns on a pool thread, so its work runs off the
            // main thread as the socket's own would. Anything it posts to the main looper runs in
            // the waitFor that follows.
            CompletableFuture.runAsync(() -> listener.call(args)).get();
        }
        waitFor(() -> true);
    }

    @Test
    public void badSocketEventsLeaveTheScreenRunning() throws Exception {
        open("1001", "Live", "T20");
        waitFor(() -> text(screen.targetText).length() > 0);
        // A string where a JSONObject is expected must not crash the screen.
        fire(screen.socketClient, "broadcastScore", "not json");
        // no match type and no score
        fire(screen.socketClient, "broadcastScore", new JSONObject(String.format(PUSH.replace("'matchtype':'%s',", "")
                .replace("'score':'Riverton need 49 runs',", ""), 1001, "120/4")));
        // Without matchtype and score, the rates are still taken from the summary field, so the
        // C.R.R shows 8.00.
        assertEquals("C.R.R : 8.00", text(screen.crrText));
        fire(screen.socketClient, "CONNECTION_ESTABLISHED"); // no payload
        // An event with no arguments ends in a toast whose text begins with " Exception
        // Connection", and the screen keeps running.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(" Exception  Connection"));
    }

    @Test
    public void recycledOddsRowWithDateOnlyShowsNoTime() {
        // Turns a full date and time in the odds answer into a date alone, so one row has no time
        // part.
        answers.put("api/odds", answers.get("api/odds").replace("12-12-2026 19:42:10", "12-12-2026"));
        open("1001", "Live", "T20");
        tab(3, "Ist Inning");
        click(R.id.motoggleViewOne, OddsItemsFragment.class);
        RecyclerView odds = fragment(OddsItemsFragment.class).getView().findViewById(R.id.recyclerMatchOdds);
        waitFor(() -> odds.getAdapter().getItemCount() == 2);
        // One holder is bound to both rows in turn, as recycling does. Binding the date-only row
        // after the " 20:10" row must clear the time, not leave the previous row's time showing.
        RecyclerView.ViewHolder row = odds.getAdapter().createViewHolder(odds, 0);
        odds.getAdapter().bindViewHolder(row, 1); // " 20:10"
        odds.getAdapter().bindViewHolder(row, 0); // date only
        assertEquals("", text(((MatchOddsAdapter.MatchOddsViewHolder) row).time));
    }
}
