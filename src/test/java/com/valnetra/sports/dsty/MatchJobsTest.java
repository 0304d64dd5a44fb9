/*
 * Robolectric tests drive the app's match tab, its filter and look-up screens and the sports'
 * settings screens through taps and timed waits. They check two things: the requests a local
 * backend logged, and the views the app draws in reply. One static backend serves the whole class.
 * Before each test it is reset and the user is cleared, and after each test AppBoot.endTest runs.
 * Static helpers find the shown score list by its id and by the type of its adapter's item-child
 * click listener, tap tabs by title, read a row's texts and merge counts from the two list paths.
 * Two tests put process-wide settings back in finally blocks.
 */
package com.valnetra.sports.dsty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty.ui.detail.activity.MatchDetailActivity;
import com.valnetra.sports.dsty.ui.detail.activity.MiniActivity3;
import com.valnetra.sports.dsty.ui.f.ui.CapaMusicActivityV2;
import com.valnetra.sports.dsty.ui.f.ui.basketball.BasketballIndexFragment;
import com.valnetra.sports.dsty.ui.f.ui.football.AllFootballFragment;
import com.valnetra.sports.dsty.ui.match.filter.AccInRecActivity;
import com.valnetra.sports.dsty.ui.z.baseball.AudienceRoomActivity;
import com.valnetra.sports.dsty.ui.z.basketball.NewsDetailActivity;
import com.valnetra.sports.dsty.ui.z.football.DslTemplateActivity;
import com.valnetra.sports.dsty.ui.z.football.GroupSettingActivity;
import com.valnetra.sports.dsty.ui.z.football.TreeDebugActivity;
import com.valnetra.sports.dsty.ui.z.football.LiveGoodProductMainActivity;
import com.valnetra.sports.dsty.ui.z.widget.ScoreBaseballSetMatchSortDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.RequestLog;
import backend.StubBackend;
import storage.SpHelper;

/**
 * Match tab jobs from the main screen (score lists, their rows, the followed list, filter, the
 * look-up, score mode, the other sports) and the sports' settings screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {
    /**
     * Score-list requests arrive on this path and on this path plus "/v12", so listRequests,
     * listAsked and lastListRequest always read both.
     */
    private static final String LIST = "/app-score/match/list";
    /**
     * Path of the handicap-lines request made by the filter page; the handicap test keeps its date
     * param to check that a reload asks for the same day.
     */
    private static final String ODDS_RQ = "/app/match/filter/odds/rq";
    /**
     * Shared by every test and by the static helpers, which read its log and store; it is started
     * once before the first test and stopped after the last.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // If start throws, the class setup fails and none of the tests run.
        backend = StubBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void reset() {
        // Clears the backend's state between tests, so each test sees only its own requests and
        // follows.
        backend.reset();
        // Each test begins as a guest; tests that need a user call AppBoot.signIn before opening a
        // screen.
        UserManager.clearUser();
    }

    /** The drawn score list showing a row with this text, or null. */
    static RecyclerView listShowing(Activity main, String text) {
        // Object.class acts as a wildcard here: the overload below skips its listener-type check
        // when page is Object.class.
        return listShowing(main, text, Object.class);
    }

    /** The drawn score list of this page type (the page its rows' taps go to) showing a row with this text, or null. */
    static RecyclerView listShowing(Activity main, String text, Class<?> page) {
        // Walks every RecyclerView under the window's decor view in tree order and returns the
        // first match. A list matches only when it has the id pj, is shown, holds a view
        // containing the text and, unless page is Object.class, its adapter's item-child click
        // listener is an instance of page. The isShown check skips the lists of hidden tabs, which
        // stay in the view tree. The cast requires each shown pj list holding the text to use a
        // BaseQuickAdapter.
        for (RecyclerView list : AppBoot.ofType(main.getWindow().getDecorView(), RecyclerView.class)) {
            if (list.getId() == R.id.pj && list.isShown() && AppBoot.textContaining(list, text) != null
                    && (page == Object.class || page.isInstance(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getOnItemChildClickListener()))) {
                return list;
            }
        }
        return null;
    }

    /** The shown score list of this page type (the page its rows' taps go to), or null. */
    static RecyclerView listOf(Activity main, Class<?> page) {
        // Applies the same id, shown and listener-type checks as listShowing, but without the text
        // check, so a list of that page type is found even when it holds no rows. A null listener
        // never matches, because isInstance(null) is false.
        for (RecyclerView list : AppBoot.ofType(main.getWindow().getDecorView(), RecyclerView.class)) {
            if (list.getId() == R.id.pj && list.isShown() && page.isInstance(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                    list.getAdapter()).getOnItemChildClickListener())) {
                return list;
            }
        }
        return null;
    }

    /** The football 关注 list, or null. */
    static RecyclerView followedList(Activity main) {
        // The followed list is told apart from the other football lists only by its listener being
        // a CollectionFootballFragment.
        return listOf(main, com.valnetra.sports.dsty.ui.f.ui.football.CollectionFootballFragment.class);
    }

    /** Taps the tab with this title in the match tab (its sport tabs, then its score-list tabs). */
    static void tapTab(Activity main, String title) throws Exception {
        // The search is limited to the contentBackground view, so a matching title elsewhere on
        // the screen is never tapped.
        View matchTab = main.findViewById(R.id.contentBackground);
        for (TextView t : AppBoot.withText(matchTab, title)) {
            if (t.isShown()) {
                // Only the first shown view with the title is tapped; hidden copies of the same
                // title in other tabs are skipped.
                AppBoot.clickable(t).performClick();
                // Gives the tab switch and any list loads it starts half a second before the
                // caller goes on.
                AppBoot.settle(500);
                return;
            }
        }
        // The failure message carries a dump of the tab's views, so the log shows which titles
        // were there.
        throw new AssertionError("no tab " + title + AppBoot.dump(matchTab));
    }

    /** The shown text of a view of the football list's Harbor City FC - Stonebridge Rovers row (its only home match), or null. */
    static String harborRowText(Activity main, int id) {
        // Rows are identified by their pp_score_host text. A view that exists but is not shown
        // reads as null, which lets the handicap test check that hidden card counts are gone.
        RecyclerView list = listOf(main, AllFootballFragment.class);
        // With no list the loop never runs and null is returned. Only laid-out children are
        // checked, so a row that is scrolled out of view also reads as null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView host = list.getChildAt(i).findViewById(R.id.pp_score_host);
            TextView view = list.getChildAt(i).findViewById(id);
            if (host != null && "Harbor City FC".contentEquals(host.getText()) && view != null && view.isShown()) {
                return String.valueOf(view.getText());
            }
        }
        return null;
    }

    static int listRequests() {
        // Sums both list paths, so a reload counts whichever endpoint the app used.
        return backend.log().count(LIST) + backend.log().count(LIST + "/v12");
    }

    static boolean listAsked(String sportType) {
        // True when any request on either path carried this sportType; the other-sports test
        // checks "2", "5" and "3" in turn.
        return java.util.stream.Stream.concat(backend.log().forPath(LIST).stream(), backend.log().forPath(LIST + "/v12").stream())
                .anyMatch(e -> sportType.equals(e.param("sportType")));
    }

    static RequestLog.Entry lastListRequest() {
        RequestLog.Entry a = backend.log().last(LIST);
        RequestLog.Entry b = backend.log().last(LIST + "/v12");
        // Returns the newer of the two last entries by time, or the only one when the other is
        // null, or null when both are. For example, a.time 10 and b.time 12 give b; equal times
        // also give b.
        return a == null ? b : b == null ? a : a.time > b.time ? a : b;
    }

    /** The bus's count of observers of this key (its console's ObserverCount), 0 when none has observed it. */
    static int busObservers(String key) {
        // Parses the bus console's text. It finds the "Event name: key" line, skips lazily over
        // the tab-indented lines after it, and takes the number on the first "\tObserverCount:"
        // line. The key is put into the pattern as it stands, so it is read as a regex; the keys
        // used here are plain words. When no block for the key is found, 0 is returned.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("Event name: " + key + "\n(?:\t.*\n)*?\tObserverCount: (\\d+)")
                .matcher(com.jeremyliao.liveeventbus.core.Console.getInfo());
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        // Runs after every test, including failed ones, so a failing test does not leave screens
        // or calls behind for the next one.
        AppBoot.endTest();
    }

    @Test
    public void footballListDrawsItsRowsAndARowOpensTheMatchDetail() throws Exception {
        // Signing in before the main screen opens means the screen starts with a user already set.
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity main = AppBoot.mainScreen();
        // AppBoot.state(backend) is the failure message, so a timeout reports the backend's state.
        assertTrue(AppBoot.state(backend), AppBoot.until(8000, () -> listShowing(main, "Lakeside Athletic") != null));
        RecyclerView list = listShowing(main, "Lakeside Athletic");
        // A positive height and at least one child show that the rows were laid out, not just
        // bound to the adapter.
        assertTrue("rows are laid out", list.getHeight() > 0 && list.getChildCount() > 0);

        AppBoot.started();
        AppBoot.clickable(AppBoot.textContaining(list, "Lakeside Athletic")).performClick();
        Intent detail = AppBoot.startedFor(MatchDetailActivity.class);
        assertNotNull(detail);
        // 50004 is the Lakeside Athletic row's match id in the backend's data, and football rows
        // pass sportType 1; the basketball row later passes 2.
        assertEquals(50004, detail.getIntExtra("matchId", 0));
        assertEquals(1, detail.getIntExtra("sportType", 0));
    }

    /** The football lists' bus observers go with their views: a closed main screen leaves none of them behind. */
    @Test
    public void aClosedMainScreensFootballListsLeaveNoBusObserversBehind() throws Exception {
        String[] keys = {"KEY_DataRefresh", "KEY_MatchAttDatas", "key_notifyItemChanged"};
        // Baseline counts are taken before the main screen opens, so observers left by other code
        // do not affect the comparison.
        int[] before = new int[keys.length];
        for (int i = 0; i < keys.length; i++) {
            before[i] = busObservers(keys[i]);
        }
        Activity main = AppBoot.mainScreen();
        assertTrue(AppBoot.until(8000, () -> listShowing(main, "Lakeside Athletic") != null));
        // Only KEY_DataRefresh must rise while the lists are shown; the other two keys are checked
        // only for returning to their baseline.
        assertTrue("the shown lists observe the bus", busObservers("KEY_DataRefresh") > before[0]);
        AppBoot.closeScreens();
        for (int i = 0; i < keys.length; i++) {
            // Each key's count must equal its count from before the screen opened, with the key
            // named in the failure message.
            assertEquals(keys[i], before[i], busObservers(keys[i]));
        }
    }

    /** The football page's live listener goes with the page: a closed main screen leaves none of them registered. */
    @Test
    public void aClosedMainScreensFootballPageLeavesNoPageListenerBehind() throws Exception {
        // Reads IndexPageHelper's private static LISTENERS by reflection. The same list object is
        // streamed again later, so the later counts reflect its contents at that time as long as
        // the field keeps that list.
        java.util.List<?> listeners = org.robolectric.util.ReflectionHelpers.getStaticField(app.resources.IndexPageHelper.class, "LISTENERS");
        // Baseline number of FootballLiveListener entries, compared after the page opens and after
        // it closes.
        long before = listeners.stream().filter(l -> l instanceof live.FootballLiveListener).count();
        Activity main = AppBoot.mainScreen();
        assertTrue(AppBoot.until(8000, () -> listShowing(main, "Lakeside Athletic") != null));
        assertTrue("the football page listens", listeners.stream().filter(l -> l instanceof live.FootballLiveListener).count() > before);
        AppBoot.closeScreens();
        assertEquals(before, listeners.stream().filter(l -> l instanceof live.FootballLiveListener).count());
    }

    @Test
    public void aGuestsFollowedListStaysEmptyAndTheFollowedTrackingAsksForLogin() throws Exception {
        Activity main = AppBoot.mainScreen();
        assertTrue(AppBoot.until(8000, () -> listShowing(main, "Lakeside Athletic") != null));
        tapTab(main, "关注");
        // Tapping 关注 as a guest still sends the followed-list request; the test waits for it
        // before reading its answer.
        assertTrue(AppBoot.until(4000, () -> backend.log().count("/app/match/followed/list") > 0));
        AppBoot.settle(500);
        // The backend answers a guest's followed-list request with 401. The next assert checks
        // that the app stays on the main screen instead of finishing.
        assertEquals(401, backend.log().last("/app/match/followed/list").code);
        assertTrue("still on the main screen", !main.isFinishing());

        AppBoot.started();
        // The other-icon tap on the match header is expected to start a login screen, because no
        // user is set.
        main.findViewById(R.id.match_home_tab_other_icon).performClick();
        AppBoot.settle(300);
        assertTrue(AppBoot.state(backend), loginStarted());
    }

    /** The follow star of the row showing this text in the list. */
    static View star(RecyclerView list, String text) {
        // Climbs from the matching text view to the list's direct child, which is the row. The
        // text must be in the list, or row becomes null and the loop throws.
        View row = AppBoot.textContaining(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        // rp6 is the row's star; the tests read its selected state as lit or unlit.
        return row.findViewById(R.id.rp6);
    }

    @Test
    public void aGuestsStarAsksForLoginTheMatchIsFollowedOnceSignedInAndUnfollowedInTheFollowedList() throws Exception {
        Activity main = AppBoot.mainScreen();
        assertTrue(AppBoot.until(8000, () -> listShowing(main, "Lakeside Athletic") != null));
        View star = star(listShowing(main, "Lakeside Athletic"), "Lakeside Athletic");
        assertTrue("the star shows on the row", star.isShown() && star.getWidth() > 0);
        AppBoot.started();
        // past the tap guard's interval, so that a tap of the previous test can't swallow this one: that
        // tap's time, on the previous test's clock, may lie ahead of this clock, so the guard first takes one now
        helper.ClickGuard.isFastClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(helper.ClickGuard.INTERVAL_MS));
        star.performClick();
        assertTrue(AppBoot.state(backend), loginStarted());
        // As a guest the tap only asks for login; no follow request reaches the backend.
        assertEquals(0, backend.log().count("/app/match/follow"));

        AppBoot.signIn(backend, AppBoot.TESTER);
        // Posting KEY_UserLoginSuccess with the signed-in user lets the app carry out the follow
        // held from the guest's tap. The follow request for 50004 and the stored follow are then
        // checked.
        com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_UserLoginSuccess").post(UserManager.getUserInfo());
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> backend.log().count("/app/match/follow") > 0));
        assertEquals("50004", backend.log().last("/app/match/follow").param("matchId"));
        assertTrue(backend.store().followedMatchIds(AppBoot.TESTER).contains(50004L));

        // The star is held from before sign-in, so this checks that the same row view becomes
        // selected.
        assertTrue("the row's star is lit", AppBoot.until(2000, () -> star.isSelected()));

        // 关注 lists it with a lit star, whose tap unfollows it; the followed count is published
        java.util.List<Integer> counts = new java.util.ArrayList<>();
        // Records every count posted on KEY_ATTENTION_COUNT_EVENT while the followed list loads.
        androidx.lifecycle.Observer<e8.AttentionCountEvent> counter = e -> counts.add(e.getCount());
        // observeForever is not tied to a lifecycle, so the observer is removed as soon as the
        // followed list shows the match.
        com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", e8.AttentionCountEvent.class).observeForever(counter);
        tapTab(main, "关注");
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> followedList(main) != null
                && AppBoot.textContaining(followedList(main), "Lakeside Athletic") != null));
        com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", e8.AttentionCountEvent.class).removeObserver(counter);
        // At least one count must have been posted, and the last one must be above zero once the
        // match is followed.
        assertTrue("counts " + counts, !counts.isEmpty() && counts.get(counts.size() - 1) > 0);
        View followedStar = star(followedList(main), "Lakeside Athletic");
        assertTrue(followedStar.isShown() && followedStar.isSelected());
        AppBoot.settle(600);
        followedStar.performClick();
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> backend.log().count("/app/match/unfollow") > 0));
        assertEquals("50004", backend.log().last("/app/match/unfollow").param("matchId"));
        assertTrue(!backend.store().followedMatchIds(AppBoot.TESTER).contains(50004L));
        // The star is looked up again on each poll, so a rebound row is still checked.
        assertTrue(AppBoot.until(2000, () -> !star(followedList(main), "Lakeside Athletic").isSelected()));
    }

    /** Whether a login screen was asked for (by route or by class). */
    static boolean loginStarted() {
        for (Intent i : AppBoot.started()) {
            // A started intent counts when its component's string contains "Login". A null
            // component gives "null" and never counts.
            if (String.valueOf(i.getComponent()).contains("Login")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void filterTakesTheListsDayListsItsLeaguesAndConfirmsTheChoice() throws Exception {
        Activity main = AppBoot.mainScreen();
        assertTrue(AppBoot.until(8000, () -> listShowing(main, "Lakeside Athletic") != null));
        AppBoot.started();
        // The filter icon's tap must start AccInRecActivity carrying the lists' day.
        main.findViewById(R.id.ivMatchScreen).performClick();
        Intent filter = AppBoot.startedFor(AccInRecActivity.class);
        assertNotNull(filter);
        // Today's date as yyyy-MM-dd in Locale.ROOT, the format the filter's date extra and its
        // league request's date param are compared with.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        assertEquals("the lists' day", today, filter.getStringExtra("date"));

        // The started intent is launched by the test itself; the check above only confirmed that
        // it was asked for.
        Activity page = AppBoot.launch(filter);
        View root = page.getWindow().getDecorView();
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, "NPL") != null));
        RequestLog.Entry leagues = backend.log().last("/app/match/filter/country");
        // The league request carries the football sportType 1 and the same day as the intent.
        assertEquals("1", leagues.param("sportType"));
        assertEquals(today, leagues.param("date"));
        assertTrue("the confirm button is on once the counts arrive", AppBoot.until(3000, () -> page.findViewById(R.id.tv_confirm).isEnabled()));
        // leaving out CCup: the list asks for NPL's matches only and drops CCup's rows
        assertTrue(AppBoot.until(3000, () -> listShowing(main, "Pinewood Town", AllFootballFragment.class) != null));
        // Tapping CCup unticks that league, leaving only NPL chosen.
        AppBoot.clickable(AppBoot.withText(root, "CCup").get(0)).performClick();
        // Clearing the log makes lastListRequest see only requests sent after the confirm.
        backend.log().clear();
        page.findViewById(R.id.tv_confirm).performClick();
        assertTrue(page.isFinishing());
        // 101 is NPL's league id, the same id the match sheet test hands over for NPL, so only
        // NPL's id is sent.
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> lastListRequest() != null && "101".equals(lastListRequest().param("leagueIds"))));
        // the app has taken in its answers to it (the lists' rows made and set), however long a loaded machine needs
        assertTrue(AppBoot.state(backend), AppBoot.answered(30000));
        // Pinewood Town's row is CCup's match, so it must leave the football list while Lakeside
        // Athletic's NPL row stays.
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> listShowing(main, "Pinewood Town", AllFootballFragment.class) == null
                && listShowing(main, "Lakeside Athletic", AllFootballFragment.class) != null));
    }

    @Test
    public void theHandicapFilterKeepsOnlyTheChosenLinesRows() throws Exception {
        // a fresh process: no filter kept, and the match tab's sport is football
        c9.MatchAppConfig.getInstance().saveFilterConfig(null, 0);
        c9.MatchAppConfig.getInstance().setSportCode(1);
        try {
            Activity main = AppBoot.mainScreen();
            assertTrue(AppBoot.until(8000, () -> listShowing(main, "Lakeside Athletic", AllFootballFragment.class) != null));
            // the rows show the settings' company's handicap (Company A's 0 by default) and the cards (2 and 1 yellow)
            assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> "0.97  0  0.91".equals(harborRowText(main, R.id.pp_score_odds))
                    && "2".equals(harborRowText(main, R.id.pp_score_host_yellow)) && "1".equals(harborRowText(main, R.id.pp_score_guest_yellow))));
            AppBoot.started();
            main.findViewById(R.id.ivMatchScreen).performClick();
            Activity page = AppBoot.launch(AppBoot.startedFor(AccInRecActivity.class));
            View root = page.getWindow().getDecorView();
            // The tab is found by the text in ApiConstants.ODDS_RQ; its tap sends the
            // handicap-lines request.
            AppBoot.clickable(AppBoot.withText(root, com.valnetra.sports.common.api.ApiConstants.ODDS_RQ).get(0)).performClick();
            assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, "0.25球") != null));
            // Kept to check later that the reloaded page asks for the same day.
            String day = backend.log().last(ODDS_RQ).param("date");
            // none, then Pinewood Town's line 0.25 (of the lines -0.25, 0, 0.25, a match each)
            page.findViewById(R.id.tv_second_tab).performClick();
            AppBoot.clickable(AppBoot.withText(root, "0.25球").get(0)).performClick();
            TextView count = page.findViewById(R.id.tv_selected_count);
            // One of the three lines' matches is ticked, so the count reads 已选1/3场.
            assertTrue(String.valueOf(count.getText()), AppBoot.until(2000, () -> "已选1/3场".equals(String.valueOf(count.getText()))));
            // a change of the odds company (tip row → settings → Company B) reloads the page with that
            // company's lines: Harbor City FC's 0.75 (new, ticked) for Company A's 0
            AppBoot.started();
            AppBoot.clickable(AppBoot.textContaining(root, "根据您的设置")).performClick();
            Activity settings = AppBoot.launch(AppBoot.startedFor(LiveGoodProductMainActivity.class));
            // A non-empty rs0 shows that the companies' reply has been taken in before the company
            // picker is opened.
            assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> ((TextView) settings.findViewById(R.id.rs0)).length() > 0));
            settings.findViewById(R.id.rsf).performClick();
            // Cleared so that the wait after closing the settings sees only the reload's ODDS_RQ
            // request.
            backend.log().clear();
            assertTrue(AppBoot.until(2000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            assertTrue(AppBoot.clickText("Company B"));
            // the score list's row takes Company B's handicap, then its 欧洲 odds (index type 2), and 红黄牌 off hides its cards
            assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> "0.95  0.75  0.93".equals(harborRowText(main, R.id.pp_score_odds))));
            // rwe opens the index-type dialog; its type2 view switches the rows to 欧洲 odds.
            settings.findViewById(R.id.rwe).performClick();
            assertTrue(AppBoot.until(2000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_football_index_type2) != null));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_football_index_type2).performClick();
            assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> "2.55  2.95  3.05".equals(harborRowText(main, R.id.pp_score_odds))));
            // rwl switches 红黄牌 off. The odds view must stay shown while both card counts turn
            // null.
            settings.findViewById(R.id.rwl).performClick();
            assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> harborRowText(main, R.id.pp_score_odds) != null
                    && harborRowText(main, R.id.pp_score_host_yellow) == null && harborRowText(main, R.id.pp_score_guest_yellow) == null));
            // Finishing the settings returns to the filter page, which reloads with Company B's
            // lines for the kept day.
            settings.finish();
            // After the reload, Harbor City FC's line is 0.75 instead of 0. It is ticked as new
            // alongside the earlier 0.25, so 2 of 3 matches are chosen and no 0球 line is left.
            assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> backend.log().count(ODDS_RQ) > 0
                    && day.equals(backend.log().last(ODDS_RQ).param("date"))
                    && AppBoot.withText(root, "filter_empty_tip").stream().noneMatch(View::isShown)
                    && AppBoot.withText(root, "-0.25球").stream().anyMatch(View::isShown)
                    && AppBoot.withText(root, "0.75球").stream().anyMatch(View::isShown)
                    && AppBoot.withText(root, "0球").stream().noneMatch(View::isShown)
                    && "已选2/3场".equals(String.valueOf(count.getText()))));
            backend.log().clear();
            page.findViewById(R.id.tv_confirm).performClick();
            // The confirm sends both ticked lines as "0.25,0.75" and Company B's bookId "2".
            assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> lastListRequest() != null
                    && "0.25,0.75".equals(lastListRequest().param("handicaps")) && "2".equals(lastListRequest().param("bookId"))));
            // Pinewood Town (0.25) and Harbor City FC (0.75) stay, and Lakeside Athletic, on
            // neither line, drops out.
            assertTrue(AppBoot.until(4000, () -> listShowing(main, "Pinewood Town", AllFootballFragment.class) != null
                    && AppBoot.textContaining(listShowing(main, "Pinewood Town", AllFootballFragment.class), "Lakeside Athletic") == null
                    && AppBoot.textContaining(listShowing(main, "Pinewood Town", AllFootballFragment.class), "Harbor City FC") != null));
        } finally {
            // Puts back the saved filter, the card display and index type "1", so later tests in
            // the process start from the defaults.
            c9.MatchAppConfig.getInstance().saveFilterConfig(null, 0);
            settings.FootballSettings.settings.setRedYellowShow(true);
            settings.ApiCallback.INSTANCE.updateIndexType("1");
        }
    }

    /**
     * The h1600dp qualifier runs this test on a taller screen, so more of the list's rows are laid
     * out at once.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void theBasketballFilterSendsTheChosenLeaguesAndTheListKeepsOnlyTheirs() throws Exception {
        // a second league's match today: National Hoops League (NHL, 580)
        com.google.gson.JsonObject today = new com.google.gson.JsonObject();
        // Moves match 60101 one hour ahead (3,600,000 ms) and marks it not started, so it lands in
        // today's basketball list.
        today.addProperty("matchTimeMillis", System.currentTimeMillis() + 3_600_000L);
        today.addProperty("status", "NOT_STARTED");
        backend.store().updateMatch(60101, today);
        Activity main = AppBoot.mainScreen();
        assertTrue(AppBoot.until(8000, () -> listShowing(main, "Lakeside Athletic") != null));
        tapTab(main, "篮球");
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> listShowing(main, "East Comets", BasketballIndexFragment.ListFragment.class) != null));
        AppBoot.started();
        main.findViewById(R.id.ivMatchScreen).performClick();
        Activity page = AppBoot.launch(AppBoot.startedFor(AccInRecActivity.class));
        View root = page.getWindow().getDecorView();
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, "MBL") != null));
        // Unticks MBL, leaving only the league with id 580 chosen.
        AppBoot.clickable(AppBoot.withText(root, "MBL").get(0)).performClick();
        backend.log().clear();
        page.findViewById(R.id.tv_confirm).performClick();
        // The list request must carry basketball's sportType 2 and only league 580.
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> lastListRequest() != null
                && "2".equals(lastListRequest().param("sportType")) && "580".equals(lastListRequest().param("leagueIds"))));
        // Metro Hawks is MBL's match and must go; East Comets, in league 580, stays.
        assertTrue(AppBoot.until(4000, () -> listShowing(main, "Metro Hawks", BasketballIndexFragment.ListFragment.class) == null
                && listShowing(main, "East Comets", BasketballIndexFragment.ListFragment.class) != null));
    }

    @Test
    public void theResultsTabOffersTheLookUpWhichListsResults() throws Exception {
        Activity main = AppBoot.mainScreen();
        assertTrue(AppBoot.until(8000, () -> listShowing(main, "Lakeside Athletic") != null));
        TextView replay = main.findViewById(R.id.tvMatchReplay);
        // The look-up entry stays hidden until the 赛果 tab is chosen.
        assertTrue(replay.getVisibility() != View.VISIBLE);
        tapTab(main, "赛果");
        assertTrue(AppBoot.until(3000, () -> replay.getVisibility() == View.VISIBLE));

        AppBoot.started();
        replay.performClick();
        Intent lookUp = AppBoot.startedFor(CapaMusicActivityV2.class);
        assertNotNull(lookUp);
        // Cleared before launch, so listRequests counts only the look-up page's own requests.
        backend.log().clear();
        Activity page = AppBoot.launch(lookUp);
        assertTrue(AppBoot.until(4000, () -> listRequests() > 0));
        // The look-up's list request carries type "3".
        assertEquals("3", lastListRequest().param("type"));
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(page.getWindow().getDecorView(), "Redfield United") != null));
    }

    @Test
    public void choosingAScoreModeReloadsTheFootballList() throws Exception {
        // a fresh install: no filter kept by an earlier start in this process
        c9.MatchAppConfig.getInstance().saveFilterConfig(null, 0);
        Activity main = AppBoot.mainScreen();
        // After saveFilterConfig(null, 0), the preference key for sport 1 and index 0 reads as
        // empty.
        assertEquals("no filter saved", "", SpHelper.getString("KEY_MATCH_FILTER_CONFIG_1_0", ""));
        assertTrue(AppBoot.until(8000, () -> listShowing(main, "Lakeside Athletic") != null));
        main.findViewById(R.id.ivMatchScoreModel).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewModelSelection).getVisibility());
        // Baseline request count; the mode change must push it higher.
        int before = listRequests();
        // the full list is filled again with the reloaded rows
        boolean[] refilled = {false};
        // onChanged fires on a full data-set change, so setting flags a refill of the whole list,
        // not single-row updates.
        listOf(main, com.valnetra.sports.dsty.ui.f.ui.football.AllFootballFragment.class).getAdapter()
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        refilled[0] = true;
                    }
                });
        // Picks the mode not currently stored: a stored 1 gives 2, and any other stored value,
        // including the default 0, gives 1.
        int mode = SpHelper.getInt("f_score_model", 0) == 1 ? 2 : 1;
        assertTrue(AppBoot.clickText(main.getString(mode == 1 ? R.string.pp_score_mode_1 : R.string.pp_score_mode_2)));
        assertTrue(AppBoot.until(3000, () -> listRequests() > before));
        assertTrue(AppBoot.until(3000, () -> refilled[0]));
        // The chosen mode is saved under f_score_model once the list reloads.
        assertEquals(mode, SpHelper.getInt("f_score_model", 0));

        AppBoot.started();
        main.findViewById(R.id.ivSearch).performClick();
        assertNotNull("the search icon opens the match search", AppBoot.startedFor(com.valnetra.sports.dsty.ui.home.ui.Activity1_task.class));
    }

    /** League tabs that come after the basketball page first drew (none then) pick their league on a tap once it resumes. */
    @Test
    public void basketballLeagueTabsThatComeLaterPickTheirLeague() throws Exception {
        Intent start = AppBoot.start();
        // The main screen is built through a controller that the test holds, so it can be paused
        // and resumed later; setup() takes it through create, start and resume.
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = org.robolectric.Robolectric.buildActivity(
                Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start).setup();
        AppBoot.settle(1500);
        Activity main = controller.get();
        assertTrue(AppBoot.until(8000, () -> listShowing(main, "Lakeside Athletic") != null));
        tapTab(main, "篮球");
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> listShowing(main, "Metro Hawks", BasketballIndexFragment.ListFragment.class) != null));
        java.util.List<com.valnetra.sports.common.api.bean.ScoreLeagueTabBean> tabs = new java.util.ArrayList<>();
        // Two league tabs are made only after the basketball page first drew without any.
        for (String name : new String[] {"Every League", "Comet Cup"}) {
            com.valnetra.sports.common.api.bean.ScoreLeagueTabBean tab = new com.valnetra.sports.common.api.bean.ScoreLeagueTabBean();
            tab.setName(name);
            tabs.add(tab);
        }
        try {
            leaguetab.LeagueTabManager.instance.setTabList(tabs);
            // The pause and resume lets the page pick up the tab list set after it drew; without
            // it, the Comet Cup tab is not there to tap.
            controller.pause().resume();
            AppBoot.settle(300);
            tapTab(main, "Comet Cup");
            // Tapping the later tab sets the selected league to its name.
            assertEquals("Comet Cup", String.valueOf(leaguetab.LeagueTabManager.getSelectedLeague().getValue()));
            tapTab(main, "Every League");
            tapTab(main, "足球");
        } finally {
            // Clears the tab list, the changed flag and the selected league, so later tests see no
            // league tabs.
            leaguetab.LeagueTabManager.instance.setTabList(null);
            leaguetab.LeagueTabManager.setTabsChanged(false);
            leaguetab.LeagueTabManager.getSelectedLeague().setValue(null);
        }
    }

    @Test
    public void basketballAndOtherSportsTabsListTheirMatches() throws Exception {
        Activity main = AppBoot.mainScreen();
        assertTrue(AppBoot.until(8000, () -> listShowing(main, "Lakeside Athletic") != null));
        tapTab(main, "篮球");
        // the basketball tab's own list (the football tab's lists stay in the view tree beside it)
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> listShowing(main, "Metro Hawks", BasketballIndexFragment.ListFragment.class) != null));
        // a basketball row opens its match's detail
        AppBoot.started();
        AppBoot.clickable(AppBoot.textContaining(listShowing(main, "Metro Hawks", BasketballIndexFragment.ListFragment.class), "Metro Hawks")).performClick();
        Intent detail = AppBoot.startedFor(MatchDetailActivity.class);
        assertNotNull(AppBoot.state(backend), detail);
        assertEquals(60001, detail.getIntExtra("matchId", 0));
        assertEquals(2, detail.getIntExtra("sportType", 0));
        // The 其他 tab lists matches of the remaining sports; the check below expects list requests
        // for sportTypes 2, 5 and 3.
        tapTab(main, "其他");
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(main.getWindow().getDecorView(), "Mia Torres") != null));
        assertTrue("each list asks for its own sport", AppBoot.until(3000, () -> listAsked("2") && listAsked("5") && listAsked("3")));
    }

    @Test
    public void footballSettingsListTheOddsCompaniesAndSaveThePushSwitches() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        AppBoot.startApp();
        // Opened with oddType "1" and setOdd true; the test waits for the company name before it
        // opens any dialog.
        Activity page = AppBoot.launch(new Intent(AppBoot.app(), LiveGoodProductMainActivity.class)
                .putExtra("oddType", "1").putExtra("setOdd", true));
        // the companies' reply is taken in (the chosen one is named) before the list is asked for again
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> ((TextView) page.findViewById(R.id.rs0)).length() > 0));
        // The companies' list request must have been answered with 200 before the picker is
        // checked.
        assertEquals(200, backend.log().last("/app-score/odds/company/list").code);
        // the 进球声音 row holds its value, the chosen sound
        TextView voice = page.findViewById(R.id.rwh).findViewById(R.id.rwd);
        assertTrue("the sound's name in its row", voice != null && voice.length() > 0 && voice.isShown());
        // rsf opens the odds company picker, which must offer Company B.
        page.findViewById(R.id.rsf).performClick();
        AppBoot.settle(500);
        Dialog companies = ShadowDialog.getLatestDialog();
        assertTrue(companies != null && companies.isShowing());
        assertTrue(AppBoot.textContaining(companies.getWindow().getDecorView(), "Company B") != null);
        companies.dismiss();

        // gfs opens the push dialog; the save request is waited for once that dialog is dismissed.
        page.findViewById(R.id.gfs).performClick();
        AppBoot.settle(300);
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-score/push/setting/save") > 0));
        RequestLog.Entry save = backend.log().last("/app-score/push/setting/save");
        assertEquals(200, save.code);
        // The saved settings carry type "1", and the backend stores them under push1 for the user.
        assertEquals("1", save.param("type"));
        assertTrue(backend.store().settings(AppBoot.TESTER).has("push1"));

        // a language picked: the row shows its word at once
        page.findViewById(R.id.gxr).performClick();
        AppBoot.settle(300);
        // Choosing tv_language_en must show English in the gxc row without reopening the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_language_en).performClick();
        assertTrue(AppBoot.until(2000, () -> "English".contentEquals(((TextView) page.findViewById(R.id.gxc)).getText())));
    }

    @Test
    public void basketballSettingsShowTheOddsCompanyAndOfferTheList() throws Exception {
        AppBoot.startApp();
        Activity page = AppBoot.launch(new Intent(AppBoot.app(), NewsDetailActivity.class));
        // Company A is the company named by default once the companies' list arrives.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> "Company A".contentEquals(((TextView) page.findViewById(R.id.tv_odd_company)).getText())));
        assertEquals(200, backend.log().last("/app-score/odds/company/list").code);
        page.findViewById(R.id.layout_odd_company).performClick();
        AppBoot.settle(300);
        Dialog companies = ShadowDialog.getLatestDialog();
        assertTrue(companies != null && companies.isShowing());
        assertTrue(AppBoot.textContaining(companies.getWindow().getDecorView(), "Company B") != null);
        companies.dismiss();

        // a tap on a push switch row flips its box once and stores the new value
        page.findViewById(R.id.layout_push_setting).performClick();
        AppBoot.settle(200);
        // ggy is the push dialog's start-notice box, stored under b_attPushStarting_basket.
        android.widget.Checkable start = ShadowDialog.getLatestDialog().findViewById(R.id.ggy);
        boolean was = start.isChecked();
        ((View) start).performClick();
        // One tap must flip the box once, and the stored value must follow the box.
        assertEquals(!was, start.isChecked());
        assertEquals(!was, SpHelper.getBoolean("b_attPushStarting_basket", true));
    }

    @Test
    public void theDataTrackingEntryOpensItsSettingsWhichKeepTheSwitch() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity main = AppBoot.mainScreen();
        assertTrue(AppBoot.until(8000, () -> listShowing(main, "Lakeside Athletic") != null));
        // a tracked tap (the panel's 全部 tab) is recorded, and the screen lists it
        app.callback.ClickTracker.INSTANCE.clear();
        main.findViewById(R.id.match_home_tab_football).performClick();
        AppBoot.started();
        assertNotNull("the entry says 更多", AppBoot.textContaining(main.findViewById(R.id.ll_to_data_tracking), "更多"));
        main.findViewById(R.id.ll_to_data_tracking).performClick();
        Intent next = AppBoot.startedFor(TreeDebugActivity.class);
        assertNotNull(next);
        Activity page = AppBoot.launch(next);
        RecyclerView records = page.findViewById(R.id.r4v);
        // One tap gives one record, whose text contains "click".
        assertEquals(1, records.getAdapter().getItemCount());
        assertTrue(AppBoot.allText(records), AppBoot.textContaining(records, "click") != null);
        boolean before = SpHelper.getBoolean("FOOTBALL_DATA_TRACKING", true);
        page.findViewById(R.id.rwq).performClick();
        // The rwq tap flips the stored FOOTBALL_DATA_TRACKING switch, which defaults to true when
        // unset.
        assertEquals(!before, SpHelper.getBoolean("FOOTBALL_DATA_TRACKING", true));
        // switched off, a tap is no longer recorded
        main.findViewById(R.id.match_home_tab_football).performClick();
        // If the switch went from on to off, the store must hold 0 records; if it went from off to
        // on, it must hold 1.
        assertEquals(before ? 0 : 1, datatracking.TrackingStore.store.getAll().size());
    }

    @Test
    public void footballPushEventsCountTheSwitchesThatAreOn() throws Exception {
        AppBoot.startApp();
        Activity page = AppBoot.launch(new Intent(AppBoot.app(), DslTemplateActivity.class));
        page.findViewById(R.id.switch_push_redcard).performClick();
        // The red-card switch defaults to on, so one tap stores false.
        assertTrue(!SpHelper.getBoolean("f_attPushRedcard", true));
        // With one of the six switches off, the stored count reads 5/6.
        assertEquals("5/6", SpHelper.getString("f_attPushSwitchNum", ""));
    }

    @Test
    public void goalSoundPickerKeepsTheChosenSound() throws Exception {
        AppBoot.startApp();
        // the player's stand-in knows the bundled sound it is asked for
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + AppBoot.app().getPackageName() + "/" + R.raw.f_goal_opt2), new ShadowMediaPlayer.MediaInfo(500, 0));
        // The type extra names the preference the picker writes, here f_hostTeamVoice.
        Activity page = AppBoot.launch(new Intent(AppBoot.app(), GroupSettingActivity.class).putExtra("type", "f_hostTeamVoice"));
        page.findViewById(R.id.sound_option_2).performClick();
        // Picking option 2 stores 2, moves the check mark to option 2 and hides option 0's mark.
        assertEquals(2, SpHelper.getInt("f_hostTeamVoice", 0));
        assertEquals(View.VISIBLE, page.findViewById(R.id.sound_check_2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.sound_check_0).getVisibility());
    }

    @Test
    public void baseballSettingsAndItsSortDialogKeepTheChoice() throws Exception {
        AppBoot.startApp();
        Activity page = AppBoot.launch(new Intent(AppBoot.app(), AudienceRoomActivity.class));
        AppBoot.settle(300);
        // The sort dialog is built directly on the settings page rather than opened from a row.
        ScoreBaseballSetMatchSortDialog sort = new ScoreBaseballSetMatchSortDialog(page);
        sort.show();
        AppBoot.settle(200);
        // The n tap closes the dialog and stores true under base_t_matchSort_Base.
        sort.findViewById(R.id.n).performClick();
        AppBoot.settle(300);
        assertTrue(!sort.isShowing());
        assertTrue(SpHelper.getBoolean("base_t_matchSort_Base", false));

        // a language picked: the row shows its word at once, and the dialog ticks it when opened again
        page.findViewById(R.id.ll_language).performClick();
        AppBoot.settle(200);
        // rf1 picks 中文繁体; the row must show it, and rf1 must be checked when the dialog opens
        // again.
        ShadowDialog.getLatestDialog().findViewById(R.id.rf1).performClick();
        assertTrue(AppBoot.until(2000, () -> "中文繁体".contentEquals(((TextView) page.findViewById(R.id.tv_language)).getText())));
        page.findViewById(R.id.ll_language).performClick();
        AppBoot.settle(200);
        assertTrue(((android.widget.Checkable) ShadowDialog.getLatestDialog().findViewById(R.id.rf1)).isChecked());
    }

    @Test
    public void tennisSettingsLanguageShowsInItsRowAtOnce() throws Exception {
        AppBoot.startApp();
        Activity page = AppBoot.launch(new Intent(AppBoot.app(), com.valnetra.sports.dsty.ui.z.tennis.AlbumListActivity.class));
        AppBoot.settle(300);
        page.findViewById(R.id.gxr).performClick();
        AppBoot.settle(200);
        // Taps the first view reading English in the latest dialog; the gxc row must show it.
        AppBoot.clickable(AppBoot.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "English").get(0)).performClick();
        assertTrue(AppBoot.until(2000, () -> "English".contentEquals(((TextView) page.findViewById(R.id.gxc)).getText())));
        // a reminder picked: the row shows its name in the page's words
        page.findViewById(R.id.q4e).performClick();
        AppBoot.settle(200);
        // Choosing 不提醒 must show 关闭 in the q45 row.
        AppBoot.clickable(AppBoot.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不提醒").get(0)).performClick();
        assertTrue(AppBoot.until(2000, () -> "关闭".contentEquals(((TextView) page.findViewById(R.id.q45)).getText())));
    }

    @Test
    public void oddsCompanyCustomisationListsTheCompanies() throws Exception {
        AppBoot.startApp();
        Activity page = AppBoot.launch(new Intent(AppBoot.app(), MiniActivity3.class));
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(page.getWindow().getDecorView(), "Company A") != null));
        // The companies come from loadCompanies, whose answer must be 200.
        assertEquals(200, backend.log().last("/app/company/loadCompanies").code);
        assertTrue(AppBoot.state(backend), AppBoot.textContaining(page.getWindow().getDecorView(), "Company A") != null);

        // ticking a company in the list puts it among "my companies"
        View row = AppBoot.clickable(AppBoot.textContaining(page.getWindow().getDecorView(), "Company A"));
        // Climbs from the company's text to the row, the direct child of its RecyclerView.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The d9 tick must put exactly one company, Company A, in the my-companies fragment's
        // data.
        row.findViewById(R.id.d9).performClick();
        AppBoot.settle(300);
        assertEquals(1, ((MiniActivity3) page).getMyCompanyFragment().getData().size());
        assertEquals("Company A", ((MiniActivity3) page).getMyCompanyFragment().getData().get(0).getCnName());
    }

    @Test
    public void aLeaguesMatchSheetListsTheHandedMatchesAndFollowsOne() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        AppBoot.startApp();
        // the opener hands the league's rows over as JSON
        cache.CacheStore.putCachedJson("[{\"itemType\":2,\"match\":{\"matchId\":50004,\"sportType\":1,\"leagueId\":101,\"focus\":0,"
                + "\"hostTeamFullName\":\"Lakeside Athletic\",\"guestTeamFullName\":\"Redfield United\",\"leagueNick\":\"NPL\"}}]");
        // leagueId is passed as a string and sportType as an int, as the sheet reads them.
        Activity sheet = AppBoot.launch(new Intent(AppBoot.app(), com.valnetra.sports.dsty.ui.match.dialog.BlockListActivity.class)
                .putExtra("leagueId", "101").putExtra("leagueName", "NPL").putExtra("sportType", 1));
        AppBoot.settle(500);
        RecyclerView rows = sheet.findViewById(R.id.pj);
        assertTrue(AppBoot.dump(sheet.getWindow().getDecorView()), AppBoot.textContaining(rows, "Lakeside Athletic") != null);

        // The first row's star sends a follow for 50004, because a user is signed in; the backend
        // must then store it.
        rows.getChildAt(0).findViewById(R.id.rp6).performClick();
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/match/follow") > 0));
        assertEquals("50004", backend.log().last("/app/match/follow").param("matchId"));
        assertTrue(backend.store().followedMatchIds(AppBoot.TESTER).contains(50004L));
    }
}
