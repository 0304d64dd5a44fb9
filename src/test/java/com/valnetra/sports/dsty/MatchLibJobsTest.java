/*
 * Robolectric tests that open the match library screens (league, team, player, transfers, world
 * rankings, hot-league standings, search and the library home) and check both what they draw and
 * what they ask a local StubBackend. The backend is shared by the whole class: it is started once,
 * reset before each test, and its request log (path, params, response code) is what most
 * assertions read. Each test launches a screen, polls with AppBoot.until or waits with
 * AppBoot.settle, then checks view text. To learn which screen a tap opens, a test calls
 * AppBoot.started() first and then reads the resulting Intent with AppBoot.startedFor(Class).
 */
package com.valnetra.sports.dsty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty.ui.z.activity.OnlineStatusSettingActivity;
import com.valnetra.sports.dsty.ui.z.activity.PassportNfcReadActivity;
import com.valnetra.sports.dsty.ui.z.activity.ScanQrCodeResultActivity;
import com.valnetra.sports.dsty.ui.z.activity.SimpleSearchActivity;
import com.valnetra.sports.dsty.ui.z.activity.TemplateDetailPrepareActivity;
import com.valnetra.sports.dsty.ui.z.activity.UniversalPreviewTestActivity;
import com.valnetra.sports.dsty.ui.z.basketball.FollowBadgeConfigActivity;
import com.valnetra.sports.user.ui.login.LoginRegisterActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.navigation.TemplateNavigator;
import backend.RequestLog;
import backend.StubBackend;

/**
 * Match library jobs: league page and its tabs, team page, player page, transfers, world
 * rankings, hot-league standings and the library search, each opened the way the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchLibJobsTest {
    /**
     * Static so one server serves every test; only reset() clears it between tests, so request
     * counts and logged params seen by a test come from that test alone.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once in @BeforeClass, before any test builds a request against it.
        backend = StubBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        // Stopped once after the last test.
        backend.stop();
    }

    @Before
    public void reset() throws Exception {
        // Resetting the backend and clearing the user makes each test start as a guest with an
        // empty request log, unless it signs in itself.
        backend.reset();
        UserManager.clearUser();
    }

    /** Texts of the rows a list draws. */
    static List<String> rowTexts(RecyclerView list) {
        // Only rows currently attached to the RecyclerView are read, so rows scrolled out of view
        // are missing; each entry is the row's AppBoot.allText, trimmed.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(AppBoot.allText(list.getChildAt(i)).trim());
        }
        return out;
    }

    /** The first shown list with this id under the activity. */
    static RecyclerView list(Activity page, int id) {
        // Several pager pages can hold a list with the same id; isShown keeps the one on the
        // visible page. Returning null when none is shown lets callers test for it inside
        // AppBoot.until, so the wait keeps polling.
        for (RecyclerView list : AppBoot.ofType(page.getWindow().getDecorView(), RecyclerView.class)) {
            if (list.getId() == id && list.isShown()) {
                return list;
            }
        }
        return null;
    }

    /**
     * Jumps straight to the page without smooth scrolling, then settles 600 ms so the new page can
     * load before the caller asserts on it.
     */
    static void showPage(Activity page, int pagerId, int index) throws InterruptedException {
        ((ViewPager) page.findViewById(pagerId)).setCurrentItem(index, false);
        AppBoot.settle(600);
    }

    static Activity open(Intent next) throws Exception {
        // A null Intent means the expected screen was never started; this assertion fails with a
        // clear message instead of passing null on to AppBoot.launch.
        assertNotNull("a screen was opened", next);
        Activity page = AppBoot.launch(next);
        AppBoot.settle(1500);
        return page;
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        // Runs after every test, including failed ones, so the next test starts without this
        // test's screens or unanswered calls.
        AppBoot.endTest();
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void leaguePageShowsItsHeaderScheduleStandingsAndBestLists() throws Exception {
        // Signed in first, so the league page is reached from the main screen as a signed-in user,
        // through TemplateNavigator as the app does, not through a hand-built Intent.
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity main = AppBoot.mainScreen();
        // Marks the point after which launched screens are recorded; startedFor then returns the
        // Intent that openTemplateDetail started.
        AppBoot.started();
        TemplateNavigator.openTemplateDetail(main, new MatchLibDetailParams(1, "101", ""));
        Activity page = open(AppBoot.startedFor(TemplateDetailPrepareActivity.class));
        View root = page.getWindow().getDecorView();

        // AppBoot.state(backend) is the failure message, so a timed-out wait reports the backend's
        // state.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> "Northland Premier League".equals(
                String.valueOf(((TextView) page.findViewById(R.id.cn_name_text)).getText()))));
        assertTrue(AppBoot.until(3000, () -> "2026".equals(String.valueOf(((TextView) page.findViewById(R.id.season_text)).getText()))));
        // overview, schedule (the current round, 13), standings, data, best lists, ranking
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(root, "球队数：4") != null));
        showPage(page, R.id.view_pager, 1);
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(root, "Harbor City FC 1-1 Stonebridge Rovers") != null));
        // Checked right after the schedule text appears, so the last loadMatches call is the one
        // that drew it.
        assertEquals("13", backend.log().last("/app/matchLibDetail/loadMatches").param("round"));
        showPage(page, R.id.view_pager, 2);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> list(page, R.id.rvIntegral) != null
                && AppBoot.textContaining(list(page, R.id.rvIntegral), "Redfield United") != null));
        // The expected seasonId is the league id "101" followed by the season "2026" shown in
        // season_text.
        assertEquals("1012026", backend.log().last("/app/matchLibIntegral/fetchIntegral").param("seasonId"));
        // the standings page, its group tabs and table, is pulled down by a finger: it asks for its groups again
        View standings = list(page, R.id.rvIntegral);
        // Walks up from the standings list until it reaches the view with id scrollView; if no
        // ancestor has that id, the walk stops at the top-most View parent.
        while (standings.getId() != R.id.scrollView && standings.getParent() instanceof View) {
            standings = (View) standings.getParent();
        }
        MatchDetailJobsTest.pullAsksAgain(backend, page, standings, "/app/matchLibIntegral/fetchTabs");
        // the standings' filter tab: choosing the home table asks for it
        String fullRow = rowTexts(list(page, R.id.rvIntegral)).stream().filter(t -> t.contains("Stonebridge Rovers")).findFirst().orElse("");
        // The tab is found by its literal text, and only a shown copy counts. The tree dump is the
        // failure message when no shown copy exists.
        TextView home = AppBoot.withText(root, "MATCH_FOOTBALL_HOST").stream().filter(View::isShown).findFirst().orElse(null);
        assertNotNull(AppBoot.tree(root), home);
        home.performClick();
        // Clicking the home tab must send a fresh fetchIntegral call with matchType "2".
        assertTrue(AppBoot.state(backend), AppBoot.until(3000,
                () -> "2".equals(backend.log().last("/app/matchLibIntegral/fetchIntegral").param("matchType"))));
        // the home table counts Stonebridge's one home game, not both of its games
        assertTrue(fullRow, AppBoot.until(3000, () -> rowTexts(list(page, R.id.rvIntegral)).stream()
                .anyMatch(t -> t.contains("Stonebridge Rovers") && !t.equals(fullRow))));
        // Index 4 is the best-lists page, per the tab order above; the data page at index 3 is not
        // visited.
        showPage(page, R.id.view_pager, 4);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/matchLibDetail/loadBestList") > 0));
        assertEquals("1012026", backend.log().last("/app/matchLibDetail/loadBestList").param("seasonId"));
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> list(page, R.id.best_list) != null
                && list(page, R.id.best_list).getChildCount() > 0));
        // a stat category's name is in the row that selects it
        TextView stat = list(page, R.id.team_archive_list).getChildAt(0).findViewById(R.id.layout_archive_item).findViewById(R.id.tv_stat_name);
        assertTrue(stat != null && stat.length() > 0);
        // the ranking's tab switcher holds its two tabs
        showPage(page, R.id.view_pager, 5);
        View box = page.findViewById(R.id.ll_right_btn_box);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> box.isShown()));
        // The left tab is found by id and the right one by its text. A width above zero on each
        // proves both were laid out inside the box.
        View left = box.findViewById(R.id.tv_left_ranking);
        View right = AppBoot.textContaining(box, "球员排名");
        assertTrue(left != null && left.getWidth() > 0 && right.getWidth() > 0);
        // the tab tapped is drawn on a picture other than the normal tab's
        AppBoot.tap(page, right);
        assertTrue(AppBoot.until(2000, () -> right.getBackground() != null && left.getBackground() != null));
        // Both backgrounds are cast to BitmapDrawable, and the pixel at (1,1) of each is compared;
        // equal pixels fail the test.
        assertNotEquals(((android.graphics.drawable.BitmapDrawable) left.getBackground()).getBitmap().getPixel(1, 1),
                ((android.graphics.drawable.BitmapDrawable) right.getBackground()).getBitmap().getPixel(1, 1));
    }

    @Test
    public void leagueBestListsPlayerTabListsThePlayersCategoriesAndRanking() throws Exception {
        // No sign-in; the league page is opened with a direct Intent carrying the same params
        // extra the navigator path produces.
        AppBoot.startApp();
        Activity page = open(new Intent(AppBoot.app(), TemplateDetailPrepareActivity.class)
                .putExtra("params", new MatchLibDetailParams(1, "101", "")));
        assertTrue(AppBoot.until(3000, () -> "2026".equals(String.valueOf(((TextView) page.findViewById(R.id.season_text)).getText()))));
        showPage(page, R.id.view_pager, 4);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> list(page, R.id.best_list) != null
                && list(page, R.id.best_list).getChildCount() > 0));
        // Switching to the player tab replaces the categories list.
        page.findViewById(R.id.player_tab).performClick();
        // the player tab's own categories (goals, assists, appearances), then its ranking of players
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> list(page, R.id.team_archive_list) != null
                && list(page, R.id.team_archive_list).getAdapter().getItemCount() == 3));
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> list(page, R.id.best_list) != null
                && AppBoot.textContaining(list(page, R.id.best_list), "Alan Ward") != null));
    }

    @Test
    public void basketballLeaguePageListsItsStandings() throws Exception {
        AppBoot.startApp();
        // teamId is null, so routeIntent adds no sportId; the sport reaches the page only through
        // the params extra.
        Activity page = open(routeIntent("/SCORE/TemplateDetailPrepareActivity", null, 2)
                .putExtra("params", new MatchLibDetailParams(2, "201", "")));
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> "Metro Basketball League".equals(
                String.valueOf(((TextView) page.findViewById(R.id.cn_name_text)).getText()))));
        showPage(page, R.id.view_pager, 1);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> list(page, R.id.recycler_view) != null
                && AppBoot.textContaining(list(page, R.id.recycler_view), "Metro Hawks") != null));
        // The basketball league's current round is expected as "8", read from the last loadMatches
        // call.
        assertEquals("8", backend.log().last("/app/matchLibDetail/loadMatches").param("round"));
        showPage(page, R.id.view_pager, 2);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> list(page, R.id.integral_list) != null
                && AppBoot.textContaining(list(page, R.id.integral_list), "Metro Hawks") != null));
        // below the table (scrolled to): the league's zones and its ranking rule
        RecyclerView table = list(page, R.id.integral_list);
        // Scrolls to the last adapter item so the rows below the table are attached and their text
        // can be found.
        table.scrollToPosition(table.getAdapter().getItemCount() - 1);
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(table, "季后赛") != null
                && AppBoot.textContaining(table, "按积分排名") != null));
    }

    @Test
    public void followingALeagueAddsItToTheFollowedOnesAndAGuestIsRefused() throws Exception {
        AppBoot.startApp();
        Activity page = open(new Intent(AppBoot.app(), TemplateDetailPrepareActivity.class)
                .putExtra("params", new MatchLibDetailParams(1, "102", "")));
        // As a guest, the follow request is still sent; the server answers it with 401.
        page.findViewById(R.id.follow_layout).performClick();
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/matchLibDetail/addAttention") > 0));
        assertEquals(401, backend.log().last("/app/matchLibDetail/addAttention").code);

        // Signs in without reopening the page, so the same follow button is clicked again as a
        // signed-in user.
        AppBoot.signIn(backend, AppBoot.TESTER);
        page.findViewById(R.id.follow_layout).performClick();
        assertTrue(AppBoot.until(3000, () -> backend.log().last("/app/matchLibDetail/addAttention").code == 200));
        assertEquals("102", backend.log().last("/app/matchLibDetail/addAttention").param("leagueId"));
        // The latest toast's text is both the condition and the failure message, so a mismatch
        // shows what was actually shown.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppBoot.until(3000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("/30")));
    }

    @Test
    public void teamPageShowsOverviewScheduleDataAndLineupAndOpensAPlayer() throws Exception {
        AppBoot.startApp();
        // teamId "1001" with sportId 1 opens the team page through its route, the way a router
        // caller would.
        Activity page = open(routeIntent("/SCORE/MatchLibDetailTeamActivity", "1001", 1));
        View root = page.getWindow().getDecorView();

        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, "主教练：Mark Dale") != null));
        // The honours line joins the two title seasons with a comma, after two spaces following
        // the league name.
        assertTrue(AppBoot.textContaining(root, "Northland Premier League  2023,2024") != null);
        // all honours: the league with the count of its titles
        page.findViewById(R.id.dsty_team_honours).performClick();
        AppBoot.settle(500);
        android.app.Dialog honours = ShadowDialog.getLatestDialog();
        assertTrue(honours != null && honours.isShowing());
        assertTrue(AppBoot.tree(honours.getWindow().getDecorView()),
                AppBoot.textContaining(honours.getWindow().getDecorView(), "Northland Premier League-2") != null);
        // Dismissed so the later ShadowDialog.getLatestDialog call finds the season picker and not
        // this dialog.
        honours.dismiss();
        // The team page uses the pager with id qt6: index 1 is the schedule, 2 the data, 3 the
        // lineup.
        showPage(page, R.id.qt6, 1);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, "Redfield United 2-1 Harbor City FC") != null));
        showPage(page, R.id.qt6, 2);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, "胜/平/负：2 / 0 / 0") != null));
        showPage(page, R.id.qt6, 3);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, "Alan Ward") != null));

        AppBoot.started();
        // Clicks the clickable view returned for the player's name, so the tap lands where the row
        // handles it.
        AppBoot.clickable(AppBoot.textContaining(root, "Alan Ward")).performClick();
        // The player screen is started with FollowBadgeConfigActivity and gets the player id as a
        // String extra.
        Intent player = AppBoot.startedFor(FollowBadgeConfigActivity.class);
        assertNotNull(player);
        assertEquals("5101", player.getStringExtra("playerId"));

        // a guest's tap on follow opens the login and asks the server nothing
        AppBoot.started();
        page.findViewById(R.id.qng).performClick();
        // AppBoot.answered waits until calls in flight are done; only after that does a follow
        // count of zero show that no request was sent.
        assertTrue(AppBoot.answered(3000));
        assertEquals(0, backend.log().count("/app/matchlib/team/follow"));
        assertNotNull(AppBoot.startedFor(LoginRegisterActivity.class));

        // a signed-in user's follow of the team is kept
        AppBoot.signIn(backend, AppBoot.TESTER);
        page.findViewById(R.id.qng).performClick();
        // Checked in the backend's stored user record rather than the request log, so the follow
        // has to be saved, not just sent.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () ->
                String.valueOf(backend.store().user(AppBoot.TESTER).get("followTeamIds")).contains("1001")));

        // 确定 on another season: every page reloads, the data page for that season
        int overviews = backend.log().count("/app/matchlib/team/overview");
        page.findViewById(R.id.qny).performClick();
        AppBoot.settle(300);
        android.app.Dialog seasons = ShadowDialog.getLatestDialog();
        ((com.valnetra.sports.common.widget.picker.OptionPickerView<?>) seasons.findViewById(R.id.picker_season)).setOpt1SelectedPosition(1);
        seasons.findViewById(R.id.tv_season_confirm).performClick();
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/matchlib/team/overview") > overviews
                && "1012025".equals(backend.log().last("/app/matchlib/team/seasonStats").param("seasonId"))));
    }

    @Test
    public void basketballTeamLineupListsItsPlayersUnderTheHeader() throws Exception {
        AppBoot.startApp();
        Activity page = open(routeIntent("/SCORE/MatchLibDetailTeamActivity", "2001", 2));
        // the data page's title row: the shooting columns hold made shots, so they are not headed as percentages
        showPage(page, R.id.qt6, 2);
        // Index 2 is the data page; waiting for "三双" makes sure its rows are drawn before the
        // header text is checked.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> list(page, R.id.dsty_team_data_stats) != null
                && AppBoot.textContaining(list(page, R.id.dsty_team_data_stats), "三双") != null));
        assertTrue(AppBoot.textContaining(list(page, R.id.dsty_team_data_stats), "投篮") != null);
        // No "%" may appear anywhere in the stats list, including its title row.
        assertTrue(AppBoot.textContaining(list(page, R.id.dsty_team_data_stats), "%") == null);
        showPage(page, R.id.qt6, 3);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> list(page, R.id.dsty_list) != null
                && AppBoot.textContaining(list(page, R.id.dsty_list), "Hal Brooks") != null));
        assertEquals("2", backend.log().last("/app/matchlib/team/lineup").param("sportType"));
        RecyclerView players = list(page, R.id.dsty_list);
        // Row 0 is the header and row 1 the only player, so index 1 is used for the height and the
        // tap below.
        assertEquals("the header row, then the player", 2, players.getChildCount());
        assertEquals("191cm", String.valueOf(((TextView) players.getChildAt(1).findViewById(R.id.tv_height)).getText()));

        // 确定 in the season picker reloads the basketball pages too
        int lineups = backend.log().count("/app/matchlib/team/lineup");
        page.findViewById(R.id.qny).performClick();
        AppBoot.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_season_confirm).performClick();
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/matchlib/team/lineup") > lineups));

        AppBoot.started();
        players.getChildAt(1).performClick();
        Intent player = AppBoot.startedFor(FollowBadgeConfigActivity.class);
        assertNotNull(player);
        assertEquals("5201", player.getStringExtra("playerId"));
        // The basketball team's player must open with isBasketball set to true; the default false
        // passed here makes a missing extra fail the test.
        assertTrue(player.getBooleanExtra("isBasketball", false));
    }

    @Test
    public void unknownTeamAndTransferLoadsShowTheErrorStateWithoutACrash() throws Exception {
        AppBoot.startApp();
        // Team 9999 is unknown to the backend, which answers info with 404. The page must then
        // show the view with id r7r, not crash.
        Activity team = open(routeIntent("/SCORE/MatchLibDetailTeamActivity", "9999", 1));
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/matchlib/team/info") > 0));
        assertEquals(404, backend.log().last("/app/matchlib/team/info").code);
        assertTrue(AppBoot.until(3000, () -> team.findViewById(R.id.r7r).isShown()));

        // Here teamId is an int extra, not the String that routeIntent puts; the same unknown id
        // 9999 makes transferYears answer 404.
        Activity transfers = open(new Intent(AppBoot.app(), UniversalPreviewTestActivity.class).putExtra("teamId", 9999));
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/matchlib/team/transferYears") > 0));
        assertEquals(404, backend.log().last("/app/matchlib/team/transferYears").code);
        // The screen is still running after the failed load.
        assertTrue(!transfers.isFinishing());
    }

    @Test
    public void transfersListTheSeasonsMovesWithTheirFees() throws Exception {
        AppBoot.startApp();
        // The int teamId 1001 is added after routeIntent, which skips its own teamId and sportId
        // extras when given null.
        Activity page = open(routeIntent("/SCORE/UniversalPreviewTestActivity", null, 1).putExtra("teamId", 1001));
        View root = page.getWindow().getDecorView();
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, "Ben Col") != null));
        // With no year chosen, the transfers request asks for "2026".
        assertEquals("2026", backend.log().last("/app/matchlib/team/transfers").param("year"));
        assertTrue(AppBoot.textContaining(root, "Owen Ha") != null);
        assertTrue("the fee", AppBoot.textContaining(root, "4.5m€") != null);
        // the loading ends with the answer
        assertTrue(AppBoot.until(2000, () -> ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing)));
    }

    @Test
    public void playerPageShowsTheProfileAndTheTeamsMatches() throws Exception {
        AppBoot.startApp();
        Activity page = open(new Intent(AppBoot.app(), FollowBadgeConfigActivity.class)
                .putExtra("playerId", "5101").putExtra("isBasketball", false));
        View root = page.getWindow().getDecorView();
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, "Alan Ward") != null));
        assertTrue(AppBoot.textContaining(root, "183cm/78kg") != null);
        // the links to his team say 球队; the page header's one has a size to tap
        View team = page.findViewById(R.id.team_layout);
        // A size above zero on team_layout shows it is laid out and can be tapped.
        assertTrue(AppBoot.textContaining(team, "球队") != null && team.getWidth() > 0 && team.getHeight() > 0);
        assertNotNull(AppBoot.textContaining(page.findViewById(R.id.team_detail_entry), "球队"));
        // the career table: its header, then his season at his team with appearances, goals, assists
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> list(page, R.id.rv_career) != null
                && list(page, R.id.rv_career).getChildCount() == 2));
        RecyclerView career = list(page, R.id.rv_career);
        // The expected season is the current calendar year. Locale.ROOT keeps the year's digits in
        // plain ASCII whatever the device locale.
        String year = new java.text.SimpleDateFormat("yyyy", java.util.Locale.ROOT).format(new java.util.Date());
        // allText puts each text of the row on its own line: year, team, then appearances 20,
        // goals 11 and assists 4.
        assertEquals(year + "\nRedfield United\n20\n11\n4", AppBoot.allText(career.getChildAt(1)).trim());
        showPage(page, R.id.view_pager, 1);
        // his matches: teams, score and his minutes
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> list(page, R.id.dsty_list) != null
                && AppBoot.textContaining(list(page, R.id.dsty_list), "Harbor City FC") != null));
        RecyclerView matches = list(page, R.id.dsty_list);
        // Keeps the last drawn row that mentions the team.
        View row = null;
        for (int i = 0; i < matches.getChildCount(); i++) {
            if (AppBoot.textContaining(matches.getChildAt(i), "Harbor City FC") != null) {
                row = matches.getChildAt(i);
            }
        }
        assertEquals("2-1", String.valueOf(((TextView) row.findViewById(R.id.rxb)).getText()));
        assertEquals("90", String.valueOf(((TextView) row.findViewById(R.id.rxz)).getText()));
    }

    @Test
    public void worldRankingsListEachRankingOfItsType() throws Exception {
        AppBoot.startApp();
        String[][] expected = {{"1", "Redfield United"}, {"2", "Northland"}, {"3", "Coastland"}};
        // Each pass opens a new ranking screen for type 1, 2 or 3, waits for that type's expected
        // name, and checks the rankType sent.
        for (String[] e : expected) {
            Activity page = open(routeIntent("/SCORE/PassportNfcReadActivity", null, 1).putExtra("type", Integer.parseInt(e[0])));
            View root = page.getWindow().getDecorView();
            assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, e[1]) != null));
            assertEquals(e[0], backend.log().last("/app/matchLibDetailRank/loadRank").param("rankType"));
        }
        // the FIFA ranking's filter: the women's table is asked for
        Activity fifa = open(routeIntent("/SCORE/PassportNfcReadActivity", null, 1).putExtra("type", PassportNfcReadActivity.RankType.fifa));
        fifa.findViewById(R.id.r27).performClick();
        AppBoot.settle(300);
        android.app.Dialog filter = ShadowDialog.getLatestDialog();
        ((com.valnetra.sports.common.widget.picker.OptionPickerView<?>) filter.findViewById(R.id.qt8)).setOpt1SelectedPosition(1);
        filter.findViewById(R.id.qtd).performClick();
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> "1".equals(backend.log().last("/app/matchLibDetailRank/loadRank").param("category"))));
        assertEquals("女足", String.valueOf(((TextView) fifa.findViewById(R.id.r27)).getText()));
    }

    /** The ranking filter open at a configuration change comes back with its options. */
    @Test
    public void theRankingFilterOpenWhenTheScreenIsRecreatedKeepsItsOptions() throws Exception {
        AppBoot.startApp();
        Activity fifa = open(routeIntent("/SCORE/PassportNfcReadActivity", null, 1).putExtra("type", PassportNfcReadActivity.RankType.fifa));
        fifa.findViewById(R.id.r27).performClick();
        AppBoot.settle(300);
        // recreate() replaces the activity instance, so the fifa reference still points to the old
        // one.
        fifa.recreate();
        AppBoot.settle(1000);
        // The new instance is read from the shadow's ActivityController through reflection on its
        // "controller" field; the restored dialog lives in the new instance's fragment manager.
        androidx.fragment.app.FragmentActivity again = (androidx.fragment.app.FragmentActivity) ((org.robolectric.android.controller.ActivityController<?>)
                org.robolectric.util.ReflectionHelpers.getField(org.robolectric.Shadows.shadowOf(fifa), "controller")).get();
        androidx.fragment.app.DialogFragment filter = (androidx.fragment.app.DialogFragment) again.getSupportFragmentManager().findFragmentByTag("FirstDialogFragment");
        assertNotNull(filter);
        // No option was chosen before the recreate, so the restored picker still has its first
        // option selected.
        assertEquals("男足", ((com.valnetra.sports.common.widget.picker.OptionPickerView<?>) filter.getDialog().findViewById(R.id.qt8)).getOpt1SelectedData());
    }

    @Test
    public void hotLeagueStandingsListTheTablesOfFootballAndBasketball() throws Exception {
        AppBoot.startApp();
        // The extra is the String "football"; the first tab's league must be asked for in some
        // loadFootRank call, not necessarily the last one.
        Activity football = open(routeIntent("/SCORE/ScanQrCodeResultActivity", null, 1).putExtra("sport_type", "football"));
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(football.getWindow().getDecorView(), "Kingsport City") != null));
        assertTrue("the first tab's league", backend.log().forPath("/app/matchLibIntegral/loadFootRank").stream()
                .anyMatch(e -> "9".equals(e.param("leagueId"))));

        // The sport_type extra is passed with the exact spelling "basekball".
        Activity basketball = open(routeIntent("/SCORE/ScanQrCodeResultActivity", null, 1).putExtra("sport_type", "basekball"));
        View table = basketball.getWindow().getDecorView();
        // the conference tabs: the western one first
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(table, "West Rangers") != null));
        // After switching conferences, the eastern team must be shown and the western team gone,
        // so the table's rows are replaced and not added to.
        AppBoot.clickable(AppBoot.textContaining(table, "东部联盟")).performClick();
        AppBoot.settle(300);
        assertTrue(AppBoot.state(backend), AppBoot.textContaining(table, "East Comets") != null);
        assertTrue(AppBoot.textContaining(table, "West Rangers") == null);
    }

    @Test
    public void searchFindsTeamsKeepsTheHistoryAndOpensAResult() throws Exception {
        AppBoot.startApp();
        Activity page = open(routeIntent("/SCORE/SimpleSearchActivity", null, 1));
        View root = page.getWindow().getDecorView();
        // Before any search, the page already shows "NPL".
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(root, "NPL") != null));

        EditText input = page.findViewById(R.id.et_search);
        input.setText("redfield");
        // The search is started by the keyboard's search action on the field, not by a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, "Redfield United") != null));
        assertEquals("redfield", backend.log().last("/app/matchLib/search").param("keyword"));

        AppBoot.started();
        AppBoot.clickable(AppBoot.textContaining(root, "Redfield United")).performClick();
        Intent team = AppBoot.startedFor(OnlineStatusSettingActivity.class);
        assertNotNull(team);
        // The result opens OnlineStatusSettingActivity with the team id as a String extra.
        assertEquals("1001", team.getStringExtra("teamId"));

        // Emptying the field brings back the history, which must now hold the keyword just
        // searched.
        input.setText("");
        AppBoot.settle(300);
        assertTrue("the search is in the history", AppBoot.textContaining(root, "redfield") != null);
    }

    @Test
    public void libraryHomeListsTheFollowedAndTheGroupsSavesAFollowAndOpensALeague() throws Exception {
        // Signed in before the app starts, so the first load already has a user and followed
        // leagues to list.
        AppBoot.signIn(backend, AppBoot.TESTER);
        AppBoot.startApp();
        // The library home is reached through the route "/SCORE/ForceBindPhoneActivity".
        Activity page = open(routeIntent("/SCORE/ForceBindPhoneActivity", null, 1));
        // the first load runs at once: football (sport tab 0), its region tab 1
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app-score/matchLib/groups") > 0));
        RequestLog.Entry groups = backend.log().last("/app-score/matchLib/groups");
        assertNotNull(AppBoot.state(backend), groups);
        // The first groups request uses sport "0" and region "1", before anything has been tapped.
        assertEquals("0", groups.param("sport"));
        assertEquals("1", groups.param("region"));
        RecyclerView followed = page.findViewById(R.id.rv_followed);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(followed, "NPL") != null));
        // a followed league opens its own league page
        AppBoot.started();
        AppBoot.clickable(AppBoot.textContaining(followed, "NPL")).performClick();
        Intent npl = AppBoot.startedFor(TemplateDetailPrepareActivity.class);
        assertNotNull(AppBoot.state(backend), npl);
        // The followed "NPL" entry opens the league page with leagueId "101".
        assertEquals("101", ((MatchLibDetailParams) npl.getSerializableExtra("params")).getLeagueId());

        ExpandableListView leagues = page.findViewById(R.id.expand_list);
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(leagues, "Coastland") != null));
        // Two groups are listed; the Coastland group is expanded by clicking its header view at
        // its list position.
        assertEquals(2, leagues.getExpandableListAdapter().getGroupCount());
        View coastland = (View) AppBoot.textContaining(leagues, "Coastland").getParent();
        leagues.performItemClick(coastland, leagues.getPositionForView(coastland), 0);
        AppBoot.settle(300);
        View cup = AppBoot.textContaining(leagues, "CCup");
        assertNotNull(AppBoot.tree(leagues), cup);
        View row = (View) cup.getParent();
        // Tapping iv_select on the CCup row adds the league to the followed list at once, before
        // any save.
        row.findViewById(R.id.iv_select).performClick();
        AppBoot.settle(300);
        assertTrue(AppBoot.textContaining(followed, "CCup") != null);

        // leaving edit mode asks to save; the save sends the followed leagues in their order
        page.findViewById(R.id.tv_edit).performClick();
        page.findViewById(R.id.tv_edit).performClick();
        AppBoot.settle(200);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppBoot.clickable(AppBoot.textContaining(dialog, page.getString(R.string.projcore_dialog_confirm))).performClick();
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-score/matchLib/followed/save") > 0));
        assertEquals(200, backend.log().last("/app-score/matchLib/followed/save").code);
        // CCup was added last, so its id "102" ends the ids param, which keeps the followed order.
        assertTrue(backend.log().last("/app-score/matchLib/followed/save").param("ids").endsWith("102"));

        AppBoot.started();
        // Starts at child 1, skipping child 0. The adapter position of child i is
        // getFirstVisiblePosition() + i.
        for (int i = 1; i < leagues.getChildCount(); i++) {
            if (AppBoot.textContaining(leagues.getChildAt(i), "CCup") != null) {
                leagues.performItemClick(leagues.getChildAt(i), leagues.getFirstVisiblePosition() + i, 0);
            }
        }
        Intent league = AppBoot.startedFor(TemplateDetailPrepareActivity.class);
        assertNotNull(league);
        assertEquals("102", ((MatchLibDetailParams) league.getSerializableExtra("params")).getLeagueId());
    }

    /** The intent the router builds for a path, as a caller's navigation() would start it. */
    static Intent routeIntent(String path, String teamId, int sportId) {
        // LogisticsCenter.completion resolves the Postcard's destination class from the router's
        // table without navigating, so the test gets an Intent to launch itself. teamId and
        // sportId are added only when teamId is not null; otherwise neither extra is set.
        com.alibaba.android.arouter.facade.Postcard card = ARouter.getInstance().build(path);
        com.alibaba.android.arouter.core.LogisticsCenter.completion(card);
        Intent intent = new Intent(AppBoot.app(), card.getDestination());
        if (teamId != null) {
            intent.putExtra("teamId", teamId).putExtra("sportId", sportId);
        }
        return intent;
    }
}
