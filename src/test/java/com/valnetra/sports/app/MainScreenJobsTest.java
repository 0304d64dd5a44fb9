/*
 * Starts the main screen through AppBoot.mainScreen against one stub backend and checks the work
 * it sets going: token refresh and sign-out, per-game follow requests, task reports, skin choice,
 * the match library, the material tab's filter, and the tabs of the information home. Each test
 * sees the results through the backend's request log and store, through managers reached by
 * getInstance, or by searching the activity's view tree with AppBoot helpers. Waits go through
 * AppBoot.until because these jobs finish on other threads. Before each test the backend and the
 * signed-in user are reset. After each test AppBoot.endTest runs, and the skin manager is cleared
 * and set back to day mode.
 */
package com.valnetra.sports.app;

import com.valnetra.sports.AppBoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.data.MatchItem;
import com.valnetra.sports.common.manager.UserManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.callback.MatchCollectionManager;
import backend.RequestLog;
import backend.StubBackend;
import skin.SkinInfo;
import skin.SkinManager;
import skin.ThemeMode;

/**
 * Jobs the main screen starts: login expiry through /USER/LoginHelper, followed e-sports, task points
 * and the Euro-Cup skin switcher.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    /**
     * Request path the main screen uses to ask for a new token.
     */
    private static final String TOKEN_REFRESH = "/app-usercenter/app/user/token/refresh";
    /**
     * Request path of task point reports.
     */
    private static final String TASK_REPORT = "/app-usercenter/userExpTask/report";
    /**
     * Started once for the class and reset before each test.
     */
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
        UserManager.clearUser();
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void expiredLoginIsRefreshedThroughLoginHelperThenSignedOut() throws Exception {
        String token = AppBoot.signIn(backend, AppBoot.TESTER);
        // Expiring the token makes the main screen's first signed-in call run into it and start
        // the refresh.
        backend.store().expireToken(token);

        AppBoot.mainScreen();

        assertTrue("the main screen asks /USER/LoginHelper for a new token",
                AppBoot.until(5000, () -> backend.log().count(TOKEN_REFRESH) > 0));
        RequestLog.Entry refresh = backend.log().last(TOKEN_REFRESH);
        // The refresh sends the old, expired token as a Bearer header.
        assertEquals("Bearer " + token, refresh.header("Authorization"));
        // After that refresh the test expects the login to be cleared.
        assertTrue("the login is then cleared", AppBoot.until(3000, () -> !UserManager.isLogin()));
    }

    @Test
    public void followedESportsMatchesAreFetchedPerGame() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);

        AppBoot.mainScreen();

        int lol = MatchEnum.LOL.code;
        assertTrue(AppBoot.until(5000, () -> !MatchCollectionManager.getInstance().getMatches(lol).isEmpty()));
        List<MatchItem> followed = MatchCollectionManager.getInstance().getMatches(lol);
        // Exactly one LoL match is followed here.
        assertEquals("the one followed LoL match (live)", 1, followed.size());
        // A follows request carrying the CS game code shows that the fetch is made once per game.
        assertTrue(AppBoot.until(3000, () -> backend.log().forPath("/data/api/v1/match/follows").stream()
                .anyMatch(e -> String.valueOf(MatchEnum.CS.code).equals(e.param("game")))));
    }

    @Test
    public void signedInUserReportsTheWatchTaskOnStart() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);

        AppBoot.mainScreen();

        assertTrue(AppBoot.until(5000, () -> backend.log().count(TASK_REPORT) > 0));
        // The report goes out with type 2, and the backend stores it as its first report.
        assertEquals("2", backend.log().last(TASK_REPORT).param("type"));
        assertEquals(2, backend.store().taskReports().get(0).get("type").getAsInt());
    }

    /**
     * Adds an enabled skin row whose name and showName match, for the main screen's skin list
     * request to return.
     */
    private static void publishSkin(String id, String name) {
        JsonObject skin = new JsonObject();
        skin.addProperty("id", id);
        skin.addProperty("name", name);
        skin.addProperty("showName", name);
        skin.addProperty("enabled", true);
        backend.store().addRow("skins", skin);
    }

    @After
    public void builtInLook() {
        // SkinManager is reached through getInstance, so without this the chosen skin and mode
        // would carry into later tests.
        SkinManager.getInstance().clear();
        SkinManager.getInstance().setThemeMode(ThemeMode.DAY);
    }

    @Test
    public void euroCupDaySkinIsWornInDayMode() throws Exception {
        SkinManager.getInstance().refresh();
        publishSkin("71", "欧洲杯");
        publishSkin("72", "欧洲杯黑夜");
        publishSkin("73", "Classic");

        AppBoot.mainScreen();

        assertTrue(AppBoot.until(4000, () -> SkinManager.getInstance().getSkinInfo() != null));
        // Of the three published skins, id 71 is picked, the day mode stays, and the other
        // SkinManager class reports the Euro-Cup skin.
        assertEquals("71", SkinManager.getInstance().getSkinInfo().id);
        assertEquals(ThemeMode.DAY, SkinManager.getInstance().getThemeMode());
        assertTrue(app.callback.SkinManager.getInstance().isEuroCupSkin());
    }

    @Test
    public void skinChosenByHandIsNotReplaced() throws Exception {
        SkinManager.getInstance().refresh();
        SkinInfo classic = new SkinInfo();
        classic.id = "73";
        classic.name = "Classic";
        // A skin chosen by hand; the main screen must keep it even though a Euro-Cup skin is
        // published afterwards.
        SkinManager.getInstance().changeSkin(classic, true);
        publishSkin("71", "欧洲杯");
        // Kept so the wait below can tell when the list value has been replaced by the server's
        // answer.
        Object offered = SkinManager.getInstance().getSkinListData().getValue();

        AppBoot.mainScreen();
        assertTrue(AppBoot.until(4000, () -> backend.log().count("/app/skin/list") > 0));
        // the main screen picks the skin as the list's answer arrives
        assertTrue(AppBoot.until(3000, () -> SkinManager.getInstance().getSkinListData().getValue() != offered));

        // Even after the new list has been handled, the skin chosen by hand, id 73, is still worn.
        assertEquals("73", SkinManager.getInstance().getSkinInfo().id);
    }

    @Test
    public void guestStartReportsNoTask() throws Exception {
        AppBoot.mainScreen();
        // Gives the screen a second in which any report would have been sent; a guest sends none.
        AppBoot.settle(1000);
        assertFalse(UserManager.isLogin());
        assertEquals(0, backend.log().count(TASK_REPORT));
    }

    @Test
    public void matchLibraryShowsTheFollowedLeaguesAndTheLeaguesByCountry() throws Exception {
        android.app.Activity main = AppBoot.mainScreen();

        assertTrue(AppBoot.until(8000, () -> libraryGroups(main).contains("Northland")));
        // The followed leagues come first, then the leagues by country, in this order.
        assertEquals(List.of("Northland", "Coastland"), libraryGroups(main));
        // The failure message is AppBoot's dump of the backend state.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app-score/matchLib/followed") > 0));
        assertEquals(200, backend.log().last("/app-score/matchLib/followed").code);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    public void materialTabListsTheTipsInTheFilterOrder() throws Exception {
        android.app.Activity main = AppBoot.mainScreen();
        // The bottom tabs: match, news, anchor, material, user; the user taps the material tab.
        android.view.ViewGroup tabs = main.findViewById(com.valnetra.sports.R.id.p);
        // Child 3 of the bottom tab bar is the fourth tab, the material tab.
        tap(main, tabs.getChildAt(3));

        assertTrue(AppBoot.until(8000, () -> !materialTitles(main).isEmpty()));
        // orderBy 1 is the first option in the filter order, which the test names best-selling.
        assertEquals("the filter panel's order: best-selling first", "1",
                backend.log().last("/app-material/app/material/list").param("orderBy"));
        assertEquals(List.of("Goals expected in the late game", "Harbor to hold Stonebridge at home",
                "Redfield edge the derby"), materialTitles(main));

        // 筛选 opens the panel: each option shows its name, 全部 chosen; 让球 and ali_pay chosen and 确定 reload the list with them
        tap(main, main.findViewById(com.valnetra.sports.R.id.pp_material_filter_button));
        android.view.View panel = main.findViewById(com.valnetra.sports.R.id.pp_material_filter);
        // The panel is opened and tapped only once it is shown and laid out with a height.
        assertTrue(AppBoot.until(3000, () -> panel.isShown() && panel.getHeight() > 0));
        android.widget.TextView rangQiu = option(panel, com.valnetra.sports.R.id.rv_play_type, com.valnetra.sports.common.api.ApiConstants.RANG_QIU);
        android.widget.TextView aliPay = option(panel, com.valnetra.sports.R.id.rv_pay_type, main.getString(com.valnetra.sports.R.string.ali_pay));
        // In the pay grid the option for all is selected from the start, and neither option the
        // test is about to tap is.
        assertTrue(option(panel, com.valnetra.sports.R.id.rv_pay_type, main.getString(com.valnetra.sports.R.string.all)).isSelected());
        assertFalse(rangQiu.isSelected() || aliPay.isSelected());
        tap(main, rangQiu);
        tap(main, aliPay);
        // the grids rebind their rows: the options are found again by name
        assertTrue(AppBoot.until(3000, () -> option(panel, com.valnetra.sports.R.id.rv_play_type, com.valnetra.sports.common.api.ApiConstants.RANG_QIU).isSelected()
                && option(panel, com.valnetra.sports.R.id.rv_pay_type, main.getString(com.valnetra.sports.R.string.ali_pay)).isSelected()));
        // The selected option's background is read through the state drawable's current layer; its
        // colour is 0xFF2E7D32.
        assertEquals("the chosen option is marked green", 0xFF2E7D32, ((android.graphics.drawable.GradientDrawable) option(panel, com.valnetra.sports.R.id.rv_play_type,
                com.valnetra.sports.common.api.ApiConstants.RANG_QIU).getBackground().getCurrent()).getColor().getDefaultColor());
        // The request count before confirming, so the wait can tell the reload from earlier
        // requests.
        int asked = backend.log().count("/app-material/app/material/list");
        tap(main, panel.findViewById(com.valnetra.sports.R.id.btn_confirm));
        assertTrue(AppBoot.until(5000, () -> backend.log().count("/app-material/app/material/list") > asked
                && materialTitles(main).equals(List.of("Redfield edge the derby"))));
        RequestLog.Entry last = backend.log().last("/app-material/app/material/list");
        // Both chosen filters reach the reload as value 1, and the panel closes after confirming.
        assertEquals("1", last.param("playType"));
        assertEquals("1", last.param("payType"));
        assertFalse(panel.isShown());
    }

    /** Taps the view as a finger does, once it shows whole on the 360x740 screen. */
    private static void tap(android.app.Activity a, android.view.View v) {
        android.graphics.Rect shown = new android.graphics.Rect();
        // The view's visible rectangle has to match its full size, so a clipped or off-screen view
        // fails instead of being tapped.
        assertTrue(v + " shows whole", v.isShown() && v.getGlobalVisibleRect(shown)
                && shown.width() == v.getWidth() && shown.height() == v.getHeight());
        AppBoot.tap(a, v);
        // Runs the work the tap posted to the main looper before the caller goes on.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The option of the filter panel's grid that shows this name. */
    private static android.widget.TextView option(android.view.View panel, int grid, String name) {
        List<android.widget.TextView> found = AppBoot.withText(panel.findViewById(grid), name);
        // Exactly one match is required; the failure message is a dump of the panel's view tree.
        assertEquals(AppBoot.tree(panel), 1, found.size());
        return found.get(0);
    }

    @Test
    public void informationHomeFindsItsMatchLibraryTabByItsTitle() throws Exception {
        android.app.Activity main = AppBoot.mainScreen();
        android.view.ViewGroup tabs = main.findViewById(com.valnetra.sports.R.id.p);
        // Child 1 of the bottom tabs is clicked directly, without the whole-view check of tap().
        tabs.getChildAt(1).performClick();
        assertTrue(AppBoot.until(8000, () -> infoTab(main, "资料库") != null));
        android.view.View search = main.findViewById(com.valnetra.sports.R.id.search_icon_id);
        android.view.View tabBar = main.findViewById(com.valnetra.sports.R.id.tab_container_id);

        AppBoot.clickable(infoTab(main, "资料库")).performClick();
        AppBoot.settle(300);
        assertEquals(android.view.View.VISIBLE, search.getVisibility());
        // Selecting the library tab shows the search icon and gives the tab bar the selected
        // background.
        assertEquals(com.valnetra.sports.R.drawable.tabSelectedBg,
                org.robolectric.Shadows.shadowOf(tabBar.getBackground()).getCreatedFromResId());

        AppBoot.clickable(infoTab(main, main.getString(com.valnetra.sports.R.string.titleMainInfo))).performClick();
        AppBoot.settle(300);
        // Going back to the main info tab hides the search icon again.
        assertEquals(android.view.View.GONE, search.getVisibility());
    }

    /** The information home's tab showing this title, or null. */
    private static android.widget.TextView infoTab(android.app.Activity main, String title) {
        // Every SlidingTabLayout in the window is searched, and the first tab showing the title is
        // returned.
        for (com.flyco.tablayout.SlidingTabLayout bar : AppBoot.ofType(main.getWindow().getDecorView(),
                com.flyco.tablayout.SlidingTabLayout.class)) {
            List<android.widget.TextView> found = AppBoot.withText(bar, title);
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        return null;
    }

    /** Titles of the tips the material tab's list holds. */
    private static List<String> materialTitles(android.app.Activity main) {
        List<String> titles = new java.util.ArrayList<>();
        for (androidx.recyclerview.widget.RecyclerView list : AppBoot.ofType(main.getWindow().getDecorView(),
                androidx.recyclerview.widget.RecyclerView.class)) {
            // Only lists backed by a BaseQuickAdapter are read, and only their MaterialData items
            // count, so titles from other lists do not leak in.
            if (list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
                for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                    if (item instanceof com.valnetra.sports.dsty2.model.entity.MaterialData) {
                        titles.add(((com.valnetra.sports.dsty2.model.entity.MaterialData) item).getTitle());
                    }
                }
            }
        }
        return titles;
    }

    /** Group names the match library's list holds (the football tab: leagues by country). */
    private static List<String> libraryGroups(android.app.Activity main) {
        List<String> names = new java.util.ArrayList<>();
        for (android.widget.ExpandableListView list : AppBoot.ofType(main.getWindow().getDecorView(),
                android.widget.ExpandableListView.class)) {
            android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
            // The null check sits in the loop condition, so a list without an adapter adds no
            // names.
            for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
                if (adapter.getGroup(i) instanceof com.valnetra.sports.baselib.entity.MatchLibGroup) {
                    names.add(((com.valnetra.sports.baselib.entity.MatchLibGroup) adapter.getGroup(i)).getName());
                }
            }
        }
        return names;
    }
}
