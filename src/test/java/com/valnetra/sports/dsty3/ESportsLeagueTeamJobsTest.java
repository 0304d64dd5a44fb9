/*
 * Tests the e-sports league, team, player and honours pages under Robolectric against a
 * StubBackend started once per class, on a tall screen that some tests replace with w360dp-h740dp.
 * Most flows begin in the main screen's match library: esportsLibrary picks the 电竞 choice, and
 * tapLeague finds a league group and returns the intent its tap starts. leagueFromLibrary then
 * launches that league page and checks the request and extras that led there. The tests switch
 * tabs by text and assert on the requests the backend logged. Follow and add actions are checked
 * against the tester's record in the backend store through stored(). Tapping rows on a guest's
 * page must open the login first, and the action is sent only after AppBoot.login.
 */
package com.valnetra.sports.dsty3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.MatchLibSubTabAdapter;
import com.valnetra.sports.baselib.api.MatchLibTabAdapter;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.entity.MatchLibGroup;
import com.valnetra.sports.baselib.widget.drag.MatchDragAdapter;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.TabSelector;
import com.valnetra.sports.dsty3.model.PlayerDetailInfoData;
import com.valnetra.sports.dsty3.model.PlayerDetailMatchBattleInfo;
import com.valnetra.sports.dsty3.model.PlayerDetailMatchRecord;
import com.valnetra.sports.dsty3.model.TournamentMatchListBean;
import com.valnetra.sports.dsty3.ui.activity.AuxiliaryLoginActivity;
import com.valnetra.sports.dsty3.ui.activity.DataAnalyticsActivity;
import com.valnetra.sports.dsty3.ui.activity.IMSearchMemberActivity;
import com.valnetra.sports.dsty3.ui.activity.PoiRecDishRelatedNotesActivity;
import com.valnetra.sports.dsty3.ui.activity.VerticalVideoVideoActivity;
import com.valnetra.sports.dsty3.ui.adapter.TournamentMatchListAdapter;
import com.valnetra.sports.dsty3.ui.fragment.PlayerRankingFragment;
import com.valnetra.sports.dsty3.widget.PlayerMatchHistoryLayout;
import com.valnetra.sports.user.ui.login.LoginRegisterActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.StubBackend;

/**
 * The league, team and player pages of e-sports, from the match library and from each other (on a
 * tall phone, so the pages' lists show more than their first rows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ESportsLeagueTeamJobsTest {
    /**
     * Shared by all tests: created in startBackend, stopped in stopBackend, and reset before each
     * test.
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
        // Each test starts as a guest; the follow and add tests sign in themselves.
        UserManager.clearUser();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Whether the user's record in the stand-in holds the id under this key. */
    static boolean stored(String key, long id) {
        // A user record without this key counts as not holding the id, rather than failing.
        com.google.gson.JsonElement ids = backend.store().user(AppBoot.TESTER).get(key);
        return ids != null && ids.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(id));
    }

    static void shows(Activity page, String text) throws Exception {
        assertTrue(text + "\n" + AppBoot.state(backend), AppBoot.until(6000, () -> AppBoot.textContaining(root(page), text) != null));
    }

    /** Taps the group of this league in the match library's 电竞 list shown and returns what the tap starts. */
    static Intent tapLeague(Activity main, String name) throws Exception {
        // One-element arrays let the polling lambda hand back the list and the group it found; -1
        // means no group matched yet.
        ExpandableListView[] list = new ExpandableListView[1];
        int[] group = {-1};
        assertTrue(AppBoot.state(backend), AppBoot.until(6000, () -> {
            for (ExpandableListView l : AppBoot.ofType(root(main), ExpandableListView.class)) {
                ExpandableListAdapter a = l.getExpandableListAdapter();
                // Lists without an adapter are skipped. If several groups carry the name, the last
                // one found wins.
                for (int i = 0; a != null && i < a.getGroupCount(); i++) {
                    if (a.getGroup(i) instanceof MatchLibGroup && name.equals(((MatchLibGroup) a.getGroup(i)).getCnName())) {
                        list[0] = l;
                        group[0] = i;
                    }
                }
            }
            return group[0] >= 0;
        }));
        // Converts the group index into a flat list position, which also counts the child rows of
        // any expanded groups above it.
        int flat = list[0].getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group[0]));
        // scrolled to, its row shows the league's name
        list[0].setSelection(flat);
        View[] row = new View[1];
        assertTrue("the league's row is drawn with its name", AppBoot.until(3000, () -> {
            // A ListView holds only its visible rows as children, so the child index is the flat
            // position minus the first visible position.
            row[0] = list[0].getChildAt(flat - list[0].getFirstVisiblePosition());
            return row[0] != null && AppBoot.textContaining(row[0], name) != null;
        }));
        AppBoot.started();
        list[0].performItemClick(row[0], flat, 0);
        // The league group opens VerticalVideoVideoActivity, so the test checks for an intent
        // aimed at that activity.
        Intent open = AppBoot.startedFor(VerticalVideoVideoActivity.class);
        assertNotNull("the league page opens", open);
        return open;
    }

    /** The main screen's match library on its 电竞 list (DOTA first). */
    static Activity esportsLibrary() throws Exception {
        Activity main = AppBoot.mainScreen();
        // the library's 足球 / 篮球 / 电竞 choice
        assertTrue(AppBoot.state(backend), AppBoot.until(6000, () -> AppBoot.ofType(root(main), TabSelector.class).stream()
                .anyMatch(t -> t.getAdapter() instanceof MatchLibTabAdapter && t.getChildCount() > 2)));
        // Several TabSelectors can exist on the main screen; the library's own is the one with a
        // MatchLibTabAdapter. The wait above ensures it has more than two children, so index 2
        // exists.
        TabSelector<?> sports = AppBoot.ofType(root(main), TabSelector.class).stream()
                .filter(t -> t.getAdapter() instanceof MatchLibTabAdapter).findFirst().get();
        sports.getChildAt(2).performClick();
        return main;
    }

    /** The DOTA league page as the match library's 电竞 / DOTA list opens it on a tap. */
    static Activity leagueFromLibrary() throws Exception {
        Intent open = tapLeague(esportsLibrary(), "Ancient Clash Open");
        // Opening the DOTA list requests the library groups with sport set to the DOTA code.
        assertTrue(backend.log().forPath("/app-score/matchLib/groups").stream().anyMatch(e -> String.valueOf(MatchEnum.DOTA.code).equals(e.param("sport"))));
        assertEquals(302, open.getLongExtra("leagueId", 0));
        assertEquals(MatchEnum.DOTA.code, open.getIntExtra("sportId", 0));
        // The test launches the activity itself from the recorded intent, since Robolectric only
        // records the start.
        Activity league = AppBoot.launch(VerticalVideoVideoActivity.class, open);
        shows(league, "Ancient Clash Open");
        return league;
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void leagueFromTheLibraryShowsItsHeaderStandingsMatchesAndTeams() throws Exception {
        Activity league = leagueFromLibrary();

        shows(league, "$250,000");
        shows(league, "Night Vipers");
        // The standings are requested with the league's id, 302, taken from the intent.
        assertEquals("302", backend.log().last("/app/matchData/loadIntegral").param("leagueId"));

        assertTrue(AppBoot.clickText("比赛"));
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/matchData/loadMatchList") > 0));
        // The match list request carries the league id 302 under the parameter name matchId.
        assertEquals("302", backend.log().last("/app/matchData/loadMatchList").param("matchId"));
        // a match row opens its game's detail page
        assertTrue(AppBoot.until(3000, () -> AppBoot.ofType(root(league), RecyclerView.class).stream()
                .anyMatch(l -> l.getAdapter() instanceof TournamentMatchListAdapter && l.isShown())));
        RecyclerView matches = AppBoot.ofType(root(league), RecyclerView.class).stream()
                .filter(l -> l.getAdapter() instanceof TournamentMatchListAdapter && l.isShown()).findFirst().get();
        // Waits for more than one row so the loop below has rows to search for match 70003.
        assertTrue(AppBoot.until(3000, () -> matches.getChildCount() > 1));
        AppBoot.started();
        for (int i = 0; i < matches.getChildCount(); i++) {
            View row = matches.getChildAt(i);
            // Maps each child row back to its adapter position, since child index and adapter
            // position differ once the list scrolls.
            TournamentMatchListBean bean = ((TournamentMatchListAdapter) matches.getAdapter()).getItem(matches.getChildAdapterPosition(row));
            if ("70003".equals(bean.id)) {
                row.performClick();
            }
        }
        Intent detail = AppBoot.startedFor(DataAnalyticsActivity.class);
        assertNotNull("the DOTA match's detail opens", detail);
        assertEquals("70003", detail.getStringExtra("matchId"));
        assertTrue(AppBoot.clickText("战队"));
        // The team and ranking tabs each send their first request only when opened, so each check
        // waits for the first call before reading leagueId.
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/competitionTeam/loadTeamMembers") > 0));
        assertEquals("302", backend.log().last("/app/competitionTeam/loadTeamMembers").param("leagueId"));
        assertTrue(AppBoot.clickText("数据榜"));
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/competitionTeamRanking/loadRanking") > 0));
        assertEquals("302", backend.log().last("/app/competitionTeamRanking/loadRanking").param("leagueId"));
    }

    /** Whether the view shows on the screen with a height. */
    static boolean seen(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        // getGlobalVisibleRect returns false for a view clipped away entirely, so a row scrolled
        // out of its list is not counted as seen.
        return v.isShown() && v.getGlobalVisibleRect(r) && r.height() > 0;
    }

    static int y(View v) {
        int[] at = new int[2];
        // Screen y lets two rows be ordered even when they sit under different parents, such as
        // separate panels of a table.
        v.getLocationOnScreen(at);
        return at[1];
    }

    /** The hero's name in the left column of the shown hero table. */
    static View heroRow(Activity page, String hero) {
        // Returns null while the name is absent or off screen, so it can be polled.
        return AppBoot.withText(root(page), hero).stream().filter(v -> v.getId() == R.id.tv_label && seen(v)).findFirst().orElse(null);
    }

    /** The library's DOTA league page, on the given table of its 数据榜. */
    static Activity dataBoard(String table) throws Exception {
        Activity league = leagueFromLibrary();
        assertTrue(AppBoot.clickText("数据榜"));
        // Waits for the table's title to show before tapping it, since the tab's content loads
        // after the click.
        assertTrue(AppBoot.until(3000, () -> AppBoot.withText(root(league), table).stream().anyMatch(View::isShown)));
        assertTrue(AppBoot.clickText(table));
        return league;
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theLeaguesHeroTableShowsItsRowsAndAHeaderTapReSortsThem() throws Exception {
        Activity league = dataBoard("英雄榜");
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> heroRow(league, "Storm Spirit") != null && heroRow(league, "Invoker") != null));
        // Cells (fl_cell) must show beside the names, with at least one for each of the two
        // heroes.
        assertTrue("their cells show beside them", AppBoot.ofType(root(league), View.class).stream().filter(v -> v.getId() == R.id.fl_cell && seen(v)).count() >= 2);
        // a finger on 胜率 puts the winner's hero first, a second one last
        for (String first : new String[] {"Storm Spirit", "Invoker"}) {
            // The tap lands on the title's parent, the column's tap area. The first tap puts the
            // hero with the higher win rate above the other, and the second tap reverses the
            // order.
            AppBoot.tap(league, AppBoot.withText(root(league), "胜率").stream().filter(v -> v.getId() == R.id.tv_column_title && seen(v))
                    .map(v -> (View) v.getParent()).findFirst().get());
            String other = first.equals("Invoker") ? "Storm Spirit" : "Invoker";
            assertTrue(first + " first", AppBoot.until(3000, () -> heroRow(league, first) != null && heroRow(league, other) != null
                    && y(heroRow(league, first)) < y(heroRow(league, other))));
        }
    }

    /** The 选手榜's header of this column, scrolled to. */
    static View playerColumn(Activity page, String title) {
        // Only a title inside PlayerRankingFragment is taken, so a same-titled column of another
        // table on the page is not picked.
        View column = AppBoot.withText(root(page), title).stream().filter(v -> v.getId() == R.id.tv_column_title && v.isShown()
                && FragmentManager.findFragment(v) instanceof PlayerRankingFragment).map(v -> (View) v.getParent()).findFirst().get();
        View cell = column;
        // Climbs from the header until its grandparent is the HorizontalScrollView; scrolling that
        // view to the cell's left edge brings the column on screen before the tap.
        while (!(cell.getParent().getParent() instanceof HorizontalScrollView)) {
            cell = (View) cell.getParent();
        }
        ((View) cell.getParent().getParent()).scrollTo(cell.getLeft(), 0);
        return column;
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theLeaguesPlayerTableReSortsByAnyTappedColumn() throws Exception {
        // Rook, Kite's fellow 一号位, played two games with more kills a game than Kite's one
        for (String battle : new String[] {"70006-1", "70006-2"}) {
            // Adds two games of match 70006 with a host player on 15 kills each, so one player of
            // the same position has more kills a game than another.
            backend.store().addRow("esportsBattles", com.google.gson.JsonParser.parseString("{\"battleId\": \"" + battle
                    + "\", \"players\": [{\"hostFlag\": true, \"playerCnName\": \"Rook\", \"statKill\": \"15\"}]}").getAsJsonObject());
        }
        Activity league = dataBoard("选手榜");
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> heroRow(league, "Kite") != null && heroRow(league, "Moss") != null));
        // a finger on 场均击杀 puts the player with the most kills a game first, a second one last
        for (String first : new String[] {"Kite", "Moss"}) {
            // The first tap sorts by kills a game with the highest first; the second tap reverses
            // it.
            AppBoot.tap(league, playerColumn(league, "场均击杀"));
            String other = first.equals("Kite") ? "Moss" : "Kite";
            assertTrue(first + " first", AppBoot.until(3000, () -> heroRow(league, first) != null && heroRow(league, other) != null
                    && y(heroRow(league, first)) < y(heroRow(league, other))));
        }
        // a position picked by finger reloads the rows in the order the header shows: 场均击杀, fewest first
        for (String text : new String[] {"全部位置", "一号位"}) {
            assertTrue(text, AppBoot.until(3000, () -> AppBoot.withText(root(league), text).stream().anyMatch(ESportsLeagueTeamJobsTest::seen)));
            // Taps "全部位置" to open the position choice, then "一号位" to pick it.
            AppBoot.tap(league, AppBoot.withText(root(league), text).stream().filter(ESportsLeagueTeamJobsTest::seen).findFirst().get());
        }
        // The position filter drops the other player from the list; the reload keeps the ascending
        // kill order, so the player with fewer kills a game sits above Rook.
        assertTrue("Kite above Rook", AppBoot.until(3000, () -> heroRow(league, "Moss") == null && heroRow(league, "Kite") != null
                && heroRow(league, "Rook") != null && y(heroRow(league, "Kite")) < y(heroRow(league, "Rook"))));
    }

    @Test
    public void teamFromTheLeagueShowsItsDataMatchesAndFacts() throws Exception {
        Activity league = leagueFromLibrary();
        assertTrue(AppBoot.clickText("战队"));
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/competitionTeam/loadTeamMembers") > 0));
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.ofType(root(league), View.class).stream()
                .anyMatch(v -> v.getId() == R.id.rv_team && AppBoot.textContaining(v, "Iron Wolves") != null)));

        AppBoot.started();
        View grid = AppBoot.ofType(root(league), View.class).stream().filter(v -> v.getId() == R.id.rv_team).findFirst().get();
        // clickable() turns the text view into the view that takes the tap, which the test then
        // clicks to open the team page.
        AppBoot.clickable(AppBoot.textContaining(grid, "Iron Wolves")).performClick();
        Intent open = AppBoot.startedFor(IMSearchMemberActivity.class);
        assertNotNull("the team page opens", open);
        Activity team = AppBoot.launch(IMSearchMemberActivity.class, open);

        shows(team, "Coastland");
        // The team page requests its details with teamId 3002, the team tapped in the grid.
        assertEquals("3002", backend.log().last("/app/competitionTeam/loadTeamDetail").param("teamId"));
        shows(team, "胜率");
        assertTrue(AppBoot.clickText("比赛"));
        shows(team, "Ancient Clash Open");
        assertTrue(AppBoot.clickText("资料"));
        shows(team, "$2,050,000");
        shows(team, "Kite");
    }

    @Test
    public void honoursOpenFromTheTeamFacts() throws Exception {
        AppBoot.start();
        // The team id 3002 travels in the extra named leagueId.
        Activity team = AppBoot.launch(IMSearchMemberActivity.class, new Intent(AppBoot.app(), IMSearchMemberActivity.class)
                .putExtra("leagueId", 3002).putExtra("sportId", MatchEnum.DOTA.code));
        shows(team, "Coastland");
        // the hero table: a column header shows its title in its tap area; a cell shows a score or rate only in its own panel
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> AppBoot.ofType(root(team), TextView.class).stream().anyMatch(v -> v.getId() == R.id.tv_column_title
                && ((View) v.getParent()).getId() == R.id.fl_column && v.isShown() && v.getHeight() > 0 && v.getText().length() > 0)));
        // At least one score panel (ll_score) is GONE inside a shown parent, which is the state
        // the loop below checks rows against.
        assertTrue(AppBoot.ofType(root(team), View.class).stream().anyMatch(v -> v.getId() == R.id.ll_score && v.getVisibility() == View.GONE && ((View) v.getParent()).isShown()));
        for (View v : AppBoot.ofType(root(team), View.class)) {
            int id = v.getId();
            // tv_left and tv_right belong to ll_score, and tv_rate and rate_progress to ll_rate;
            // any other view maps to 0 and is skipped.
            int panel = id == R.id.tv_left || id == R.id.tv_right ? R.id.ll_score : id == R.id.tv_rate || id == R.id.rate_progress ? R.id.ll_rate : 0;
            View group = panel == 0 ? null : ((View) v.getParent()).findViewById(panel);
            // A view with a panel passes if its sibling panel is shown or the view itself is
            // hidden, so no score or rate shows while its panel is hidden.
            assertTrue("no stale score or rate outside its panel", group == null || group.isShown() || !v.isShown());
        }
        assertTrue(AppBoot.clickText("资料"));
        shows(team, "赛事荣誉");
        assertTrue(AppBoot.until(3000, () -> AppBoot.ofType(root(team), View.class).stream().anyMatch(v -> v.getId() == R.id.title_more && v.isShown())));
        AppBoot.started();
        View more = AppBoot.ofType(root(team), View.class).stream().filter(v -> v.getId() == R.id.title_more && v.isShown()).findFirst().get();
        more.performClick();
        Intent open = AppBoot.startedFor(PoiRecDishRelatedNotesActivity.class);
        assertNotNull("the honours page opens", open);
        Activity honours = AppBoot.launch(PoiRecDishRelatedNotesActivity.class, open);

        shows(honours, "Ancient Clash Open");
        assertTrue(AppBoot.textContaining(root(honours), "$120,000") != null);
        // The honours page asks for its first page, with pageNum "1".
        assertEquals("1", backend.log().last("/app/competitionTeam/loadTeamInfoPage").param("pageNum"));
    }

    /** The team page recreated by a configuration change still shows the team's facts under 资料. */
    @Test
    public void teamFactsStayWhenTheTeamPageIsRecreated() throws Exception {
        AppBoot.start();
        Activity team = AppBoot.launch(IMSearchMemberActivity.class, new Intent(AppBoot.app(), IMSearchMemberActivity.class)
                .putExtra("leagueId", 3002).putExtra("sportId", MatchEnum.DOTA.code));
        shows(team, "Coastland");
        // recreate() builds a new activity instance, so the old reference no longer shows the
        // page.
        team.recreate();
        AppBoot.settle(1000);
        // The activity's shadow keeps its controller in a private field named controller, which
        // reflection reads to get the recreated activity.
        Activity again = ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.Shadows.shadowOf(team), "controller")).get();
        shows(again, "Coastland");
        assertTrue(AppBoot.clickText("资料"));
        shows(again, "$2,050,000");
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void playerPageShowsTheFiguresAndFollowsAfterLogin() throws Exception {
        AppBoot.start();
        // The player page takes the DOTA code as matchType, and the player and team ids as
        // strings.
        Activity player = AppBoot.launch(AuxiliaryLoginActivity.class, new Intent(AppBoot.app(), AuxiliaryLoginActivity.class)
                .putExtra("matchType", MatchEnum.DOTA.code).putExtra("playerId", "5302").putExtra("teamId", "3002"));

        shows(player, "Kite");
        shows(player, "Storm Spirit");
        shows(player, "Iron Wolves");
        // the common hero's win rate, record and kills / deaths / assists a game
        shows(player, "100%");
        shows(player, "1W-0L");
        shows(player, "12.0/2.0/9.0");
        assertNull("his LOL game's hero is not among his DOTA heroes", AppBoot.textContaining(root(player), "Jinx"));
        // the stand-in's DOTA match lists his game (its third) under it, in the DOTA layout with none of the CS one's texts
        View[] dota = new View[1];
        // The assignment inside the lambda keeps the ll_dota view that was found; its parent is
        // the whole game row.
        assertTrue(AppBoot.state(backend), AppBoot.until(6000, () -> (dota[0] = AppBoot.ofType(root(player), View.class).stream()
                .filter(v -> v.getId() == R.id.ll_dota && v.isShown()).findFirst().orElse(null)) != null));
        View row = (View) dota[0].getParent();
        assertTrue(AppBoot.textContaining(row, "第三局") != null && AppBoot.textContaining(row, "Storm Spirit") != null);
        // All of these ids belong to the CS layout, and each must be hidden in the DOTA row.
        for (int id : new int[] {R.id.ll_open_complaint, R.id.tv_match_result, R.id.tv_battle_index, R.id.tv_k_d, R.id.tv_avg, R.id.tv_k_pr_d_pr, R.id.tv_score}) {
            assertFalse(row.findViewById(id).isShown());
        }
        // his two items show their pictures
        RecyclerView items = row.findViewById(R.id.equipment_icon_rcv);
        // Exactly two item images, each shown with a drawable set.
        assertTrue("the items' pictures", AppBoot.until(3000, () -> AppBoot.ofType(items, ImageView.class).size() == 2
                && AppBoot.ofType(items, ImageView.class).stream().allMatch(i -> i.isShown() && i.getDrawable() != null)));
        // a finger on the DOTA game's hero name, scrolled to, opens that game
        View hero = row.findViewById(R.id.hero_name_tv);
        // The immediate flag set to true scrolls the hero name into view at once, so the tap below
        // hits a visible view.
        hero.requestRectangleOnScreen(new android.graphics.Rect(0, 0, hero.getWidth(), hero.getHeight()), true);
        assertTrue(AppBoot.until(3000, () -> seen(hero)));
        AppBoot.started();
        AppBoot.tap(player, hero);
        Intent[] open = new Intent[1];
        assertTrue("the game opens", AppBoot.until(3000, () -> (open[0] = AppBoot.startedFor(DataAnalyticsActivity.class)) != null));
        // The tapped game opens its detail with the game's own battleId, "70003-3".
        assertEquals("70003-3", open[0].getStringExtra("battleId"));
        // a CS game shows none of the DOTA / LOL views
        PlayerDetailMatchBattleInfo cs = new PlayerDetailMatchBattleInfo();
        // Builds one match (itemType 1) holding a single CS game and feeds it straight to the
        // layout, with no request to the backend.
        cs.matchType = MatchEnum.CS.code;
        cs.battleId = "70004-2";
        PlayerDetailMatchRecord match = new PlayerDetailMatchRecord();
        match.itemType = 1;
        match.setChildNode(List.of(cs));
        PlayerDetailInfoData records = new PlayerDetailInfoData();
        records.matchRecordList = List.of(match);
        AppBoot.find(root(player), PlayerMatchHistoryLayout.class).setData(records);
        assertTrue(AppBoot.until(3000, () -> AppBoot.ofType(root(player), View.class).stream().anyMatch(v -> v.getId() == R.id.ll_open_complaint && v.isShown())));
        View csRow = (View) AppBoot.ofType(root(player), View.class).stream().filter(v -> v.getId() == R.id.ll_open_complaint && v.isShown()).findFirst().get().getParent();
        // These are the DOTA and LOL views, and each must be hidden in the CS row.
        for (int id : new int[] {R.id.matchResultTv, R.id.hero_name_tv, R.id.tv_k_d_a, R.id.percent_layout_k_d_a, R.id.equipment_icon_rcv}) {
            assertFalse(csRow.findViewById(id).isShown());
        }
        // a game whose id ends in 0 still has its row
        cs.battleId = "70004-10";
        AppBoot.find(root(player), PlayerMatchHistoryLayout.class).setData(records);
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(root(player), "第一局") != null));
        AppBoot.started();
        player.findViewById(R.id.iv_follow).performClick();
        assertNotNull("a guest's follow opens the login", AppBoot.startedFor(LoginRegisterActivity.class));
        // A guest's tap only opens the login, so no follow request may be logged yet.
        assertEquals(0, backend.log().count("/app-score/openai/matches/follow/switch/on"));
        AppBoot.login("tester", "test1234");
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-score/openai/matches/follow/switch/on") > 0));
        assertEquals("5302", backend.log().last("/app-score/openai/matches/follow/switch/on").param("id"));
        // After the login the follow is sent for player 5302, and the button turns selected.
        assertTrue(AppBoot.until(3000, () -> player.findViewById(R.id.iv_follow).isSelected()));
    }

    @Test
    public void aGuestsTeamFollowIsSentOnceSignedInAndATapAgainUnfollows() throws Exception {
        AppBoot.start();
        // This test passes sportId 1 where the other team-page tests pass MatchEnum.DOTA.code.
        Activity team = AppBoot.launch(IMSearchMemberActivity.class, new Intent(AppBoot.app(), IMSearchMemberActivity.class)
                .putExtra("leagueId", 3002).putExtra("sportId", 1));
        shows(team, "Coastland");
        AppBoot.started();
        team.findViewById(R.id.iv_follow).performClick();
        assertNotNull("the login opens", AppBoot.startedFor(LoginRegisterActivity.class));
        assertEquals("no follow without a login", 0, backend.log().count("/app-score/openai/matches/follow"));

        AppBoot.login("tester", "test1234");
        // Waits for both the store and the toast "关注成功", so the follow has been saved and
        // acknowledged.
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> stored("followTeamIds", 3002)
                && "关注成功".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))));
        assertEquals("3002", backend.log().last("/app-score/openai/matches/follow").param("id"));

        // A second tap, now signed in, unfollows team 3002, and the follow count stays at one.
        team.findViewById(R.id.iv_follow).performClick();
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> !stored("followTeamIds", 3002)));
        assertEquals("3002", backend.log().last("/app-score/openai/matches/unfollow").param("id"));
        assertEquals("the follow was sent once", 1, backend.log().count("/app-score/openai/matches/follow"));
    }

    /** Taps the 添加 / 已添加 button of the league page. */
    static void tapAdd(Activity league) {
        // Taps the first view whose text matches "添加"; clickable() returns the view that takes the
        // tap.
        AppBoot.clickable(AppBoot.withText(root(league), "添加").get(0)).performClick();
    }

    @Test
    public void leaguesAddedOnTheirPagesKeepTheUsersOthersAndReopenAdded() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity main = esportsLibrary();
        Activity league = AppBoot.launch(VerticalVideoVideoActivity.class, tapLeague(main, "Ancient Clash Open"));
        shows(league, "Ancient Clash Open");

        tapAdd(league);
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> AppBoot.textContaining(root(league), "已添加") != null));
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> backend.log().count("/app-score/matchLib/followed/save") > 0));
        // The sportType the save sent is the suffix of the user's followLeagueIds key, so stored()
        // reads the same list the save wrote.
        String sport = backend.log().last("/app-score/matchLib/followed/save").param("sportType");
        assertTrue("the league is kept for the user", stored("followLeagueIds" + sport, 302));
        // League 101 was already followed by the tester, and the save must keep it.
        assertTrue("with the league the user followed before", stored("followLeagueIds" + sport, 101));

        // its new 关注 tile opens the e-sports league page
        RecyclerView tiles = AppBoot.ofType(root(main), RecyclerView.class).stream()
                .filter(l -> l.getAdapter() instanceof MatchDragAdapter).findFirst().get();
        MatchDragAdapter followed = (MatchDragAdapter) tiles.getAdapter();
        assertTrue(AppBoot.until(3000, () -> followed.getData().stream().anyMatch(l -> l.getTournamentId() == 302)));
        // The newly added league is checked at the last position of the tile list.
        int last = followed.getData().size() - 1;
        // Measuring and laying out the tile list at 360x600 creates the holder for the last tile,
        // which would otherwise be null.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 360, 600);
        AppBoot.started();
        tiles.findViewHolderForAdapterPosition(last).itemView.performClick();
        assertEquals(302, AppBoot.startedFor(VerticalVideoVideoActivity.class).getLongExtra("leagueId", 0));

        // reopened from its group, the league shows as added
        Intent again = tapLeague(main, "Ancient Clash Open");
        // Now that the league is added, its group passes isFollow true to the league page.
        assertTrue(again.getBooleanExtra("isFollow", false));
        shows(AppBoot.launch(VerticalVideoVideoActivity.class, again), "已添加");

        // a second e-sports league keeps the first
        RecyclerView games = AppBoot.ofType(root(main), RecyclerView.class).stream()
                .filter(l -> l.getAdapter() instanceof MatchLibSubTabAdapter).findFirst().get();
        // Switches the library's game choice to LOL, so the next league is found among that game's
        // groups.
        AppBoot.clickable(AppBoot.withText(games, MatchEnum.LOL.desc).get(0)).performClick();
        Activity second = AppBoot.launch(VerticalVideoVideoActivity.class, tapLeague(main, "Arena Legends Series"));
        shows(second, "Arena Legends Series");
        tapAdd(second);
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> stored("followLeagueIds" + sport, 301)));
        assertTrue(stored("followLeagueIds" + sport, 302));
        // Adding league 301 keeps both 302 and the tester's earlier 101 under the same key.
        assertTrue(stored("followLeagueIds" + sport, 101));
    }

    @Test
    public void withTheFollowedAreaFoldedALeagueRowOpensAndASaveKeepsEveryFollowedLeague() throws Exception {
        com.google.gson.JsonObject follows = new com.google.gson.JsonObject();
        // The tester follows four leagues under followLeagueIds1.
        follows.add("followLeagueIds1", new com.google.gson.Gson().toJsonTree(java.util.List.of(101, 102, 201, 301)));
        backend.store().updateUser(AppBoot.TESTER, follows);
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity main = esportsLibrary();
        MatchDragAdapter followed = (MatchDragAdapter) AppBoot.ofType(root(main), RecyclerView.class).stream()
                .filter(l -> l.getAdapter() instanceof MatchDragAdapter).findFirst().get().getAdapter();
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> followed.getData().size() == 4));
        // folded by its arrow, the 关注 area shows three of the four
        main.findViewById(R.id.btn_more_teams).performClick();
        // Folding the area cuts the tile adapter's data from four entries to three.
        assertEquals(3, followed.getData().size());

        Intent open = tapLeague(main, "Ancient Clash Open");
        // League 302 is not among the four followed, so the league page opens with isFollow false.
        assertEquals(false, open.getBooleanExtra("isFollow", true));
        Activity league = AppBoot.launch(VerticalVideoVideoActivity.class, open);
        shows(league, "Ancient Clash Open");
        tapAdd(league);
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> stored("followLeagueIds1", 302)));
        // The save must keep all four earlier leagues, including the one the folded area left out
        // of the tiles.
        for (long id : new long[]{101, 102, 201, 301}) {
            assertTrue("the save keeps followed league " + id, stored("followLeagueIds1", id));
        }
    }
}
