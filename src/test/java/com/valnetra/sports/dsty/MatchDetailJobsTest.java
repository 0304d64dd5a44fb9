/*
 * Opens each sport's match detail the way the score lists do, against a stub backend, and checks
 * what the screens show and which requests they make. For football it checks events, anchors,
 * lineups, odds and odds history; for basketball, the text live with its period picker and a
 * member's AI prediction and quota. For tennis it checks set scores and recreation, and for
 * baseball, chat gated by login and the content check. It also covers the tips page and a failed
 * load with its retry. Shared helpers open a detail, switch tabs, read the period picker and drive
 * a finger pull that must reach the server again.
 */
package com.valnetra.sports.dsty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty.ui.detail.activity.CapaPortraitEditV2Activity;
import com.valnetra.sports.dsty.ui.detail.activity.FilePreviewActivity;
import com.valnetra.sports.dsty.ui.detail.activity.MatchDetailActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.StubBackend;
import navigation.MatchNavigator;

/**
 * Match detail jobs: each sport's detail screen as a score row opens it, its tabs (events, text
 * live, anchors, lineups, odds and their history, analysis, AI prediction, chat), and the rules
 * they rest on (members-only prediction, a failed load).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailJobsTest {
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void reset() {
        backend.reset();
        // With the user cleared here, each test runs as a guest unless it signs in.
        UserManager.clearUser();
    }

    /** Opens a match's detail as the score lists do and returns the screen it starts. */
    static Activity detail(Object matchId, int sportType) throws Exception {
        // Discards the started intents recorded so far, so nextStarted returns the one
        // navigateToMatch starts.
        AppBoot.started();
        // In these tests, sport types 1 and 5 open MatchDetailActivity and type 3 opens
        // FilePreviewActivity.
        MatchNavigator.navigateToMatch(AppBoot.app(), matchId, sportType);
        Intent next = AppBoot.nextStarted();
        assertNotNull("the detail screen was started", next);
        Activity page = AppBoot.launch(next);
        AppBoot.settle(2000);
        return page;
    }

    /** The tab pager of the detail (the panel's or the screen's own). */
    static ViewPager tabs(Activity page) {
        ViewPager pager = page.findViewById(R.id.view_pager);
        assertNotNull(pager);
        return pager;
    }

    /**
     * Tries pager page titles first and selects the matching page. Only when no title matches does
     * it tap the first view showing that text, through AppBoot.clickable.
     */
    static void showTab(Activity page, String title) throws Exception {
        ViewPager pager = tabs(page);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(pager.getAdapter().getPageTitle(i)))) {
                pager.setCurrentItem(i);
                AppBoot.settle(800);
                return;
            }
        }
        // the panel's pager has no page titles: its tab strip holds them, in the same order
        List<TextView> titles = AppBoot.withText(page.getWindow().getDecorView(), title);
        // On failure the message carries the whole view tree, to show which titles were on screen.
        assertTrue("tab " + title + "\n" + AppBoot.tree(page.getWindow().getDecorView()), !titles.isEmpty());
        AppBoot.clickable(titles.get(0)).performClick();
        AppBoot.settle(800);
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void footballDetailShowsTheMatchAndItsEventsAnchorsLineupOddsAndAnalysis() throws Exception {
        AppBoot.startApp();
        Activity page = detail(50003, 1);
        View root = page.getWindow().getDecorView();
        assertEquals(MatchDetailActivity.class, page.getClass());
        // The score and host name are polled because they fill in only after the detail request
        // answers.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> "1 - 1".equals(String.valueOf(((TextView) page.findViewById(R.id.dsty_detail_score)).getText()))));
        assertTrue(AppBoot.until(3000, () -> "Harbor City FC".equals(String.valueOf(((TextView) page.findViewById(R.id.dsty_detail_host)).getText()))));

        // 赛况: the goals of both sides with their minutes
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, "Finn Moss") != null));
        // Checked without waiting, since the goals shown with their minutes were already awaited.
        assertTrue(AppBoot.textContaining(root, "54'") != null);
        // 直播: the anchor broadcasting the match
        showTab(page, "直播");
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(root, "Amy Live") != null));
        // 阵容, 指数 and 分析 asked for this match and its teams
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/matchBattleArray/loadLineup") > 0
                && backend.log().count("/app/fBComparator/loadRecentRecord") > 0));
        assertEquals("50003", backend.log().last("/app/matchBattleArray/loadLineup").param("matchId"));
        assertEquals("1002", backend.log().last("/app/fBComparator/loadRecentRecord").param("hostTeamId"));
        assertEquals("1003", backend.log().last("/app/fBComparator/loadRecentRecord").param("guestTeamId"));
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(root, "Company B") != null));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void anOddsRowOpensThatCompanysOddsHistory() throws Exception {
        AppBoot.startApp();
        Activity page = detail(50003, 1);
        View root = page.getWindow().getDecorView();
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, "Company B") != null));
        ListView companies = null;
        // Takes the dsty_index_companies list that holds exactly two rows; any list with another
        // count is passed over.
        for (ListView l : AppBoot.ofType(root, ListView.class)) {
            if (l.getId() == R.id.dsty_index_companies && l.getCount() == 2) {
                companies = l;
                break;
            }
        }
        assertNotNull(companies);
        // Clears the started record so startedFor sees only what the row click starts.
        AppBoot.started();
        // Clicks the second company at position 1; getChildAt(1) needs both rows laid out, which
        // the fixed screen size below the annotation provides room for.
        companies.performItemClick(companies.getChildAt(1), 1, 1);
        Intent history = AppBoot.startedFor(CapaPortraitEditV2Activity.class);
        assertNotNull(history);

        Activity historyPage = AppBoot.launch(history);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/indexDetail/loadIndexDetail") > 0));
        assertEquals("50003", backend.log().last("/app/indexDetail/loadIndexDetail").param("matchId"));
        // Either 0.97 or 0.95 passes, and the page's full text is the failure message.
        assertTrue(AppBoot.allText(historyPage.getWindow().getDecorView()), AppBoot.until(2000,
                () -> AppBoot.textContaining(historyPage.getWindow().getDecorView(), "0.97") != null
                        || AppBoot.textContaining(historyPage.getWindow().getDecorView(), "0.95") != null));
        // the odds rows are pulled down by a finger: the page asks for them again
        pullAsksAgain(backend, historyPage, historyPage.findViewById(R.id.recyclerView), "/app/indexDetail/loadIndexDetail");
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void basketballDetailShowsTheTextLiveAndAMembersAiPrediction() throws Exception {
        // a line in the 2nd quarter before the seeded 3rd quarter's two
        com.google.gson.JsonObject change = new com.google.gson.JsonObject();
        // The new array starts with the foul, and the stored events are then appended after it, so
        // the seeded lines keep their order behind the 2nd-quarter line.
        change.add("events", com.google.gson.JsonParser.parseString("[{\"period\": 2, \"clock\": \"01:10\", \"type\": \"foul\", \"side\": \"guest\", \"text\": \"Ian Reed foul\"}]"));
        change.getAsJsonArray("events").addAll(backend.store().match(60001).getAsJsonArray("events"));
        backend.store().updateMatch(60001, change);
        // Signed in before startApp, so the prediction is asked for as a member.
        AppBoot.signIn(backend, AppBoot.TESTER);
        AppBoot.startApp();
        Activity page = detail(60001, 2);
        View root = page.getWindow().getDecorView();
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, "Ian Reed three-pointer") != null));
        assertTrue("the newest line first with the score after it", AppBoot.textContaining(root, "2-3") != null);
        assertNotNull("a line is one row high, so the next one shows under it", AppBoot.textContaining(root, "Hal Brooks layup"));
        // the teams row holds just both teams, home left of away on one line, about as high as the football one (one name line and its padding)
        View row = AppBoot.ofType(root, android.widget.ImageView.class).stream().filter(v -> v.getId() == R.id.rje && v.isShown()).findFirst().get();
        // Climbs from the shown rje image to the RecyclerView's direct child, which is the whole
        // teams row.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        java.util.Set<Integer> shown = new java.util.HashSet<>();
        // Collects the ids of every shown descendant except the row itself; the set must equal
        // exactly the four ids, so any extra shown view fails it.
        for (View v : AppBoot.ofType(row, View.class)) {
            if (v != row && v.isShown()) {
                shown.add(v.getId());
            }
        }
        assertEquals(AppBoot.tree(row), new java.util.HashSet<>(java.util.Arrays.asList(R.id.rje, R.id.r1m, R.id.rj5, R.id.r1o)), shown);
        int[] home = new int[2], away = new int[2];
        row.findViewById(R.id.r1m).getLocationOnScreen(home);
        row.findViewById(R.id.r1o).getLocationOnScreen(away);
        float dp = page.getResources().getDisplayMetrics().density;
        // dp is the display density, so at density 2 the limits are 16 px of vertical drift
        // between home and away and a row under 140 px tall.
        assertTrue(AppBoot.tree(row), home[0] < away[0] && Math.abs(home[1] - away[1]) < 8 * dp && row.getHeight() < 70 * dp);
        // the picker lists both quarters, the latest (3rd) selected with only its lines
        List<TextView> quarters = periods(root);
        assertEquals(AppBoot.tree(root), 2, quarters.size());
        // A text colour of -1 is opaque white, the colour the selected period is checked against
        // here.
        assertEquals(-1, quarters.get(1).getCurrentTextColor());
        assertNull(AppBoot.textContaining(root, "Ian Reed foul"));
        // a finger on the 2nd quarter lists only its line, with it selected
        AppBoot.tap(page, quarters.get(0));
        // After the tap only the 2nd-quarter line may show: the foul must appear and both
        // 3rd-quarter lines must be gone.
        assertTrue(AppBoot.tree(root), AppBoot.until(3000, () -> AppBoot.textContaining(root, "Ian Reed foul") != null
                && AppBoot.textContaining(root, "Ian Reed three-pointer") == null && AppBoot.textContaining(root, "Hal Brooks layup") == null));
        assertEquals(-1, periods(root).get(0).getCurrentTextColor());
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/match/pt/detail") > 0));
        // The member's prediction request answers 200, where the non-member in the next test gets
        // 133000.
        assertEquals(200, backend.log().last("/app/match/pt/detail").code);
        // the prediction's handicap row shows its side against the -4.5 line, and the read mark is sent
        assertTrue(AppBoot.state(backend), AppBoot.until(3000,
                () -> AppBoot.textContaining(root, "主 -4.5") != null || AppBoot.textContaining(root, "客 +4.5") != null));
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/match/pt/aiStatus") > 0));
        assertEquals("60001", backend.log().last("/app/match/pt/aiStatus").param("matchId"));
        // a member's result hides the membership panel, and its 会员 button with it
        View vip = page.findViewById(R.id.content_vip);
        assertTrue(AppBoot.until(3000, () -> vip.getVisibility() == View.GONE));
        // The button counts as hidden if it, or any group between it and vip's parent, is not
        // visible, so hiding the panel around it is enough.
        assertTrue("会员 hidden with its panel", hiddenUpTo(page.findViewById(R.id.analysis_detail_vip_free_btn), (View) vip.getParent()));
        // the AI quota left falls after a read: 10, then 9 after another match's
        String left = "本月可查看AI" + ApiConstants.AI_FEATURE_NAME + "次数还剩 %s 次";
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppBoot.until(3000, () -> ShadowToast.showedToast(String.format(left, 10))));
        // Opening a second match, 60002, as the same member uses one more read.
        detail(60002, 2);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> ShadowToast.showedToast(String.format(left, 9))));
    }

    @Test
    public void aiPredictionIsForMembersOnly() throws Exception {
        // Signs in user 10003 by id rather than the tester.
        AppBoot.signIn(backend, 10003);
        AppBoot.startApp();
        Activity page = detail(60001, 2);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/match/pt/detail") > 0));
        assertEquals("not a member", 133000, backend.log().last("/app/match/pt/detail").code);
        View vip = page.findViewById(R.id.content_vip);
        assertTrue("the membership panel shows", vip != null && AppBoot.until(3000, () -> vip.getVisibility() == View.VISIBLE));
        assertNotNull("with its 会员 button", AppBoot.textContaining(vip, "会员"));
        // the prediction, on its tab, is pulled down by a finger: the page asks for it again
        showTab(page, "tab_analysis");
        // Pulls the prediction content around the vip panel and expects another prediction
        // request.
        pullAsksAgain(backend, page, (View) vip.getParent(), "/app/match/pt/detail");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void tennisDetailShowsTheSetScores() throws Exception {
        AppBoot.startApp();
        Activity page = detail(80001, 5);
        assertEquals(MatchDetailActivity.class, page.getClass());
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/tennisMatchOuts/requestScore") > 0));
        assertTrue(AppBoot.until(3000, () -> "Mia Torres".equals(String.valueOf(((TextView) page.findViewById(R.id.dsty_detail_host)).getText()))));
        assertEquals("80001", backend.log().last("/app/tennisMatchOuts/requestEvents").param("matchId"));
        // 赛况 shows both players' set scores: 6-4, 3-5
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> "6".equals(setScore(page, R.id.qpf, 1))));
        assertEquals("3", setScore(page, R.id.qpf, 2));
        assertEquals("4", setScore(page, R.id.qpr, 1));
        assertEquals("5", setScore(page, R.id.qpr, 2));
        // at a phone's size the sets' game rows are bound too, and the direct points and breaks show
        assertTrue(AppBoot.until(3000, () -> page.findViewById(R.id.ll_home_points) != null && page.findViewById(R.id.ll_home_points).isShown()));
        assertEquals("5", String.valueOf(((TextView) page.findViewById(R.id.q9p)).getText()));
        assertEquals("3", String.valueOf(((TextView) page.findViewById(R.id.q9h)).getText()));
        // the game row's first point cell holds the set's first point from the store (set 1: 15-0, set 2: 0-15)
        String point = String.valueOf(((TextView) ((android.view.ViewGroup) page.findViewById(R.id.ll_home_points)).getChildAt(2)).getText());
        assertTrue(point, "15".equals(point) || "0".equals(point));
        // the set's points are pulled down by a finger: the page asks for the scores again
        pullAsksAgain(backend, page, page.findViewById(R.id.q98), "/app/tennisMatchOuts/requestScore");
    }

    /** The shown periods of the 赛况 period picker. */
    static List<TextView> periods(View root) {
        // Gathers every shown TextView inside every shown rx2 LinearLayout, in view-tree order; in
        // the basketball test index 0 is the 2nd quarter and index 1 the 3rd.
        List<TextView> out = new java.util.ArrayList<>();
        for (View picker : AppBoot.ofType(root, android.widget.LinearLayout.class)) {
            if (picker.getId() == R.id.rx2 && picker.isShown()) {
                for (TextView t : AppBoot.ofType(picker, TextView.class)) {
                    if (t.isShown()) {
                        out.add(t);
                    }
                }
            }
        }
        return out;
    }

    /** Whether v, or a group around it up to top, is not visible. */
    static boolean hiddenUpTo(View v, View top) {
        // Walks up through View parents and stops at top without checking it, or at the first
        // parent that is not a View. Any step that is INVISIBLE or GONE returns true.
        for (View p = v; p != null && p != top; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getVisibility() != View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * The page's pulled view (its list, or its content) is the content of its refresh layout and
     * takes its height; a finger dragging it down from its top asks the server for path again.
     */
    static void pullAsksAgain(StubBackend backend, Activity a, View pulled, String path) throws Exception {
        // Precondition: the pulled view is the direct child of a SmartRefreshLayout, is shown,
        // matches the layout's height and is taller than 100 px.
        assertTrue(AppBoot.tree(pulled.getRootView()), pulled.getParent() instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout
                && pulled.isShown() && pulled.getHeight() == ((View) pulled.getParent()).getHeight() && pulled.getHeight() > 100);
        // The request count before the pull; success means any later count above it.
        int asked = backend.log().count(path);
        // The whole gesture is repeated inside until for up to 5 s, until a pull makes a new
        // request.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> {
            int[] at = new int[2];
            pulled.getLocationInWindow(at);
            long down = android.os.SystemClock.uptimeMillis();
            // Eleven events 20 ms apart: DOWN at i 0, MOVE for i 1 to 9, UP at i 10. y starts 20
            // px below the view's top and moves down by 300·min(i,9)/9, so i 3 is 100 px down, and
            // i 9 and the UP both sit 300 px down.
            for (int i = 0; i <= 10; i++) {
                int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
                android.view.MotionEvent e = android.view.MotionEvent.obtain(down, down + i * 20L, action,
                        at[0] + pulled.getWidth() / 2f, at[1] + 20 + 300f * Math.min(i, 9) / 9, 0);
                a.dispatchTouchEvent(e);
                // Each obtained event goes back to the pool once it has been dispatched.
                e.recycle();
            }
            return backend.log().count(path) > asked;
        }));
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = (com.scwang.smart.refresh.layout.SmartRefreshLayout) pulled.getParent();
        // After the request, the layout must return to None, which shows the page finished its
        // refresh.
        assertTrue("the refresh ends", AppBoot.until(3000, () -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None));
    }

    /** The score of set n in a side's set-score row, when that cell is on screen (else null). */
    static String setScore(Activity page, int row, int n) {
        // Takes child n of the row; callers pass 1 and 2 for the first and second sets and never
        // 0.
        View cell = ((android.view.ViewGroup) page.findViewById(row)).getChildAt(n);
        TextView score = (TextView) ((android.view.ViewGroup) cell).getChildAt(0);
        // Null while the cell is hidden or not yet laid out with a width, which lets callers poll
        // until it shows.
        return score.isShown() && score.getWidth() > 0 ? String.valueOf(score.getText()) : null;
    }

    /** The tennis statistics and score pages recreated with their screen still show their match. */
    @Test
    public void tennisStatisticsRecreatedWithItsScreenStillShowItsMatch() throws Exception {
        AppBoot.startApp();
        androidx.fragment.app.FragmentActivity page = (androidx.fragment.app.FragmentActivity) detail(80001, 5);
        // A bean holding only the host name and status code 0, which is enough for both pages to
        // show the name.
        com.valnetra.sports.dsty.data.MatchItemBean match = new com.google.gson.Gson().fromJson(
                "{\"hostTeamName\":\"Mia Torres\",\"matchStatusCode\":0}", com.valnetra.sports.dsty.data.MatchItemBean.class);
        // commitNow adds each page synchronously under a tag, so it can be looked up again after
        // recreate.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                com.valnetra.sports.dsty.ui.detail.fragment.TennisMatchStatisticsFragment.newInstance(match), "statistics").commitNow();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                com.valnetra.sports.dsty.ui.detail.fragment.TennisMatchOutsFragment.newInstance(match), "outs").commitNow();
        AppBoot.settle(300);
        page.recreate();
        AppBoot.settle(1000);
        // Reads the shadow's controller field through ReflectionHelpers and takes its activity as
        // the recreated screen.
        androidx.fragment.app.FragmentActivity again = (androidx.fragment.app.FragmentActivity) ((org.robolectric.android.controller.ActivityController<?>)
                org.robolectric.util.ReflectionHelpers.getField(org.robolectric.Shadows.shadowOf(page), "controller")).get();
        View statistics = again.getSupportFragmentManager().findFragmentByTag("statistics").getView();
        // The rjy view in each restored page must still hold the host name after the rebuild.
        assertEquals("Mia Torres", String.valueOf(((TextView) statistics.findViewById(R.id.rjy)).getText()));
        View outs = again.getSupportFragmentManager().findFragmentByTag("outs").getView();
        assertEquals("Mia Torres", String.valueOf(((TextView) outs.findViewById(R.id.rjy)).getText()));
    }

    @Test
    public void baseballDetailShowsTheMatchAndItsChatSendsAfterTheCheck() throws Exception {
        AppBoot.startApp();
        Activity page = detail(90001, 3);
        View root = page.getWindow().getDecorView();
        assertEquals(FilePreviewActivity.class, page.getClass());
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> "Northland Pilots".equals(String.valueOf(((TextView) page.findViewById(R.id.tv_host_name)).getText()))));
        assertTrue(AppBoot.until(3000, () -> "4".equals(String.valueOf(((TextView) page.findViewById(R.id.tv_host_score)).getText()))));
        // the control bar's halves say what they play
        assertNotNull(AppBoot.textContaining(page.findViewById(R.id.btn_animation), "动画"));
        assertNotNull(AppBoot.textContaining(page.findViewById(R.id.btn_video), "视频"));

        // Selects pager page 1 directly rather than by title; the chat input and send views are
        // then polled for.
        tabs(page).setCurrentItem(1);
        assertTrue(AppBoot.until(3000, () -> page.findViewById(R.id.dsty_chat_input) != null && page.findViewById(R.id.dsty_chat_send) != null));
        EditText input = page.findViewById(R.id.dsty_chat_input);
        input.setText("Go Pilots");
        // Clears the started record so the list read after the tap holds only what the send
        // started.
        AppBoot.started();
        page.findViewById(R.id.dsty_chat_send).performClick();
        AppBoot.settle(300);
        // While a guest, no content-check request is made, and some started intent's component
        // name must contain Login.
        assertNull("a guest is sent to log in, nothing is checked", backend.log().last("/app-news/app/chat/commonFilter"));
        assertNotNull(AppBoot.started().stream().filter(i -> String.valueOf(i.getComponent()).contains("Login")).findFirst().orElse(null));

        AppBoot.signIn(backend, AppBoot.TESTER);
        // The same text, still in the input, is sent again once signed in.
        page.findViewById(R.id.dsty_chat_send).performClick();
        // The sent line shows as the nickname, a full-width colon and the text, after a check
        // request for room 90001.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(root, "Test User：Go Pilots") != null));
        assertEquals("90001", backend.log().last("/app-news/app/chat/commonFilter").param("roomId"));
    }

    @Test
    public void aTipsRowWithoutNotesIsHiddenWithItsDashes() throws Exception {
        // Only team1Good and team2Bad are set, so neither side has a normal note.
        com.google.gson.JsonObject tips = new com.google.gson.JsonObject();
        tips.addProperty("team1Good", "Harbor press high");
        tips.addProperty("team2Bad", "Stonebridge miss their captain");
        com.google.gson.JsonObject change = new com.google.gson.JsonObject();
        change.add("tips", tips);
        backend.store().updateMatch(50003, change);
        AppBoot.startApp();
        androidx.fragment.app.FragmentActivity host =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                com.valnetra.sports.dsty.ui.detail.fragment.MatchTipsFragment.newInstance(50003, "Harbor City FC", "Stonebridge Rovers")).commitNow();
        TextView good = host.findViewById(R.id.tv_team1_good);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> "Harbor press high".contentEquals(good.getText()) && good.isShown()));
        assertTrue("the other side's dash shows in a shown row", host.findViewById(R.id.tv_team2_good).isShown());
        // ll_normal is GONE because neither side has a normal note, and both of its dash views are
        // hidden with it; the good row stays shown along with the other side's dash.
        assertEquals(View.GONE, host.findViewById(R.id.ll_normal).getVisibility());
        assertTrue("the hidden row's dashes are hidden", !host.findViewById(R.id.tv_team1_normal).isShown() && !host.findViewById(R.id.tv_team2_normal).isShown());
        // the tips are pulled down by a finger: the page asks for them again
        pullAsksAgain(backend, host, (View) good.getParent().getParent(), "/app/matchInfo/loadTips");
        // the page's finish calls each end their own spinner
        com.valnetra.sports.dsty.ui.detail.fragment.MatchTipsFragment tipsPage = (com.valnetra.sports.dsty.ui.detail.fragment.MatchTipsFragment) host.getSupportFragmentManager().getFragments().get(0);
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = AppBoot.find(host.getWindow().getDecorView(), com.scwang.smart.refresh.layout.SmartRefreshLayout.class);
        // Puts the layout into Refreshing by its animation alone; the page's finishRefreshing must
        // then bring it back to None.
        pull.autoRefreshAnimationOnly();
        assertTrue(AppBoot.until(3000, () -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing));
        tipsPage.finishRefreshing();
        assertTrue("finishRefreshing closes the pull-down", AppBoot.until(3000, () -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None));
        // Load more is switched on before autoLoadMoreAnimationOnly is asked to reach Loading.
        tipsPage.setLoadMoreEnabled(true);
        pull.autoLoadMoreAnimationOnly();
        assertTrue(AppBoot.until(3000, () -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.Loading));
        tipsPage.finishLoadingMore();
        assertTrue("finishLoadingMore ends the load-more", AppBoot.until(3000, () -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None));
    }

    @Test
    public void aMatchThatFailsToLoadShowsTheErrorWithoutACrash() throws Exception {
        AppBoot.startApp();
        // The stub answers 404 for match 12345, and the screen must stay open showing its
        // placeholder.
        Activity page = detail(12345, 1);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/match/detail") > 0
                && page.findViewById(R.id.dsty_detail_placeholder).isShown()));
        assertEquals(404, backend.log().last("/app/match/detail").code);
        assertTrue(!page.isFinishing());
        assertTrue("the error page shows", page.findViewById(R.id.dsty_detail_placeholder).isShown());

        // the seeded match appears: a retry loads it
        backend.log().clear();
        // Clicks every clickable TextView in the placeholder; the later count of exactly one
        // detail request shows one retry and no extra loads.
        for (TextView t : AppBoot.ofType(page.findViewById(R.id.dsty_detail_placeholder), TextView.class)) {
            if (t.hasOnClickListeners()) {
                t.performClick(); // the placeholder's retry
            }
        }
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/match/detail") > 0));
        // Extra settling before the exact count gives a duplicate request time to appear in the
        // log.
        AppBoot.settle(800);
        assertEquals(1, backend.log().count("/app/match/detail"));
    }
}
