/*
 * Tests the e-sports match detail pages under Robolectric against a StubBackend that starts once
 * per class and is reset before each test, with the user signed out. Each test opens a detail
 * activity through detail(), which passes a matchId and an empty battleId and waits until the page
 * text contains "联赛". The test then taps tabs by their titles and asserts on three things: shown
 * text, the parameters the backend logged for each request path, and the state of views found by
 * id or adapter type under the window's decor view. Every check that depends on a network answer
 * or a layout pass polls through AppBoot.until, so slow loads settle before the assertion fails.
 */
package com.valnetra.sports.dsty3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.im.ry.RyImClient;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.dsty3.model.dota.DotaDataMatch;
import com.valnetra.sports.dsty3.ui.activity.ComplaintsAndFeedbackActivity;
import com.valnetra.sports.dsty3.ui.activity.DataAnalyticsActivity;
import com.valnetra.sports.dsty3.ui.activity.PreviewActivity;
import com.valnetra.sports.dsty3.ui.activity.StrangerMsgActivity;
import com.valnetra.sports.dsty3.ui.adapter.dota.DotaDataMatchRcvAdapter;
import com.valnetra.sports.dsty3.ui.adapter.dota.DotaOutsRcvAdapter;
import com.valnetra.sports.dsty3.ui.adapter.kog.KogLeagueRcvAdapter;
import com.valnetra.sports.dsty3.ui.fragment.dota.DotaPlayerESportsFragment;
import com.valnetra.sports1.app.service.LiveRoomService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import adapter.ItemType;
import backend.StubBackend;

/**
 * The match detail of each game as a list row opens it (matchId, no battle): header, tabs and
 * the data of its tabs from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ESportsDetailJobsTest {
    /**
     * Static so one server answers every test of the class; it is created in startBackend and
     * stopped in stopBackend.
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
        // Clears what earlier tests did, such as rewriting match 70006 or logging requests, so
        // last() and count() only see this test's calls; clearUser makes each test start as a
        // guest unless it signs in.
        backend.reset();
        UserManager.clearUser();
    }

    /** The detail page of a match, opened as the list row opens it, once its tabs are built. */
    static Activity detail(Class<? extends Activity> page, String matchId) throws Exception {
        AppBoot.start();
        // The empty battleId leaves the page to choose which game to show, and the tests check
        // that choice through the battleId the page then requests.
        Activity detail = AppBoot.launch(page, new Intent(AppBoot.app(), page).putExtra("matchId", matchId).putExtra("battleId", ""));
        // Polls for up to 6000 ms; on a timeout, the message from AppBoot.state(backend) reports
        // the page and the logged requests.
        assertTrue(AppBoot.state(backend), AppBoot.until(6000, () -> AppBoot.textContaining(root(detail), "联赛") != null));
        return detail;
    }

    static View root(Activity activity) {
        // The decor view covers the whole window, including dialogs and bars outside the content
        // view, so every search below starts here.
        return activity.getWindow().getDecorView();
    }

    /** Waits for a text under the page, failing with the page and the requests. */
    static void shows(Activity page, String text) throws Exception {
        assertTrue(text + "\n" + AppBoot.state(backend), AppBoot.until(6000, () -> AppBoot.textContaining(root(page), text) != null));
    }

    static void tab(Activity page, String title) throws Exception {
        // Fails with the title when no view with that text can be clicked; the 300 ms settle lets
        // the tab switch and its fragment start loading before the next check.
        assertTrue(title, AppBoot.clickText(title));
        AppBoot.settle(300);
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    /** The 历史交手 list. */
    static RecyclerView history(Activity page) {
        // get() throws if no list has this adapter yet, so it is only called after a wait has
        // shown the 数据 tab's content.
        return AppBoot.ofType(root(page), RecyclerView.class).stream().filter(v -> v.getAdapter() instanceof DotaDataMatchRcvAdapter).findFirst().get();
    }

    /** The league of each meeting the history lists. */
    static List<String> meetings(Activity page) {
        // Header rows are dropped, so a list made of one header and two meetings gives two league
        // names, in adapter order.
        return ((DotaDataMatchRcvAdapter) history(page).getAdapter()).getData().stream()
                .filter(m -> m.getItemType() == ItemType.ITEM).map(DotaDataMatch::getLeagueName).collect(Collectors.toList());
    }

    /** Draws a frame of the page, as the display does (a pager's slide moves on). */
    static boolean draw(Activity page, Canvas frame) {
        // Drawing into a 1x1 canvas runs the draw pass that moves animations and scrolling on
        // under Robolectric; returning true lets it lead an && chain inside a polling condition.
        root(page).draw(frame);
        return true;
    }

    /** The views of this id on screen whose text (if any) contains the given text. */
    static List<View> shown(Activity page, int id, String text) {
        // One array serves every view because the stream is sequential and each location is read
        // right after it is written.
        int[] at = new int[2];
        return AppBoot.ofType(root(page), View.class).stream().filter(v -> {
            v.getLocationInWindow(at);
            // A view counts only if it is shown, has a height, and has its top-left corner inside
            // the root; this drops rows scrolled away and pager pages lying beside the screen. A
            // null text skips the text check.
            return v.getId() == id && v.isShown() && v.getHeight() > 0 && at[0] >= 0 && at[0] < root(page).getWidth()
                    && at[1] >= 0 && at[1] < root(page).getHeight() && (text == null || AppBoot.textContaining(v, text) != null);
        }).collect(Collectors.toList());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void dotaDetailShowsTheLastGameItsDraftAndTheHistory() throws Exception {
        // an earlier meeting of the two teams in another league (Arena Legends Series)
        JsonObject elsewhere = new JsonObject();
        // Rewrites match 70006 as a finished meeting in league 301, one day (86,400,000 ms) before
        // match 70003, so the history lists it second, after the Ancient Clash Open meeting.
        elsewhere.addProperty("status", "FINISHED");
        elsewhere.addProperty("leagueId", 301);
        elsewhere.addProperty("hostScore", 2);
        elsewhere.addProperty("matchTimeMillis", backend.store().match(70003).get("matchTimeMillis").getAsLong() - 86_400_000L);
        backend.store().updateMatch(70006, elsewhere);
        Activity page = detail(DataAnalyticsActivity.class, "70003");

        shows(page, "Ancient Clash Open");
        shows(page, "第三局");
        shows(page, "Kite");
        shows(page, "Storm Spirit");
        // Opened with an empty battleId, the finished match loads its third game, "70003-3".
        assertEquals("the finished match opens on its last game", "70003-3",
                backend.log().last("/app/dotaDetail/loadBattle").param("battleId"));
        assertEquals("70003", backend.log().last("/app/eMatch/matchInfo").param("matchId"));
        // matchType travels as the decimal string of MatchEnum.DOTA.code.
        assertEquals(String.valueOf(MatchEnum.DOTA.code), backend.log().last("/app/eMatch/matchInfo").param("matchType"));

        tab(page, "数据");
        shows(page, "比赛记录");
        // The history is only requested once the 数据 tab is opened, so the test waits for the first
        // loadHistory call before reading its matchId.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/dotaDetail/loadHistory") > 0));
        assertEquals("70003", backend.log().last("/app/dotaDetail/loadHistory").param("matchId"));
        // Only the draw pass matters, not the pixels, so a single-pixel bitmap is enough.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // The filter view (gw2) must show "赛事筛选" exactly once, both meetings must be listed in
        // order, and gw2 must not be selected, meaning no filter is on yet.
        assertTrue("the record row's league filter says what it is", AppBoot.until(3000, () -> draw(page, frame) && shown(page, R.id.gw2, "赛事筛选").size() == 1
                && meetings(page).equals(List.of("Ancient Clash Open", "Arena Legends Series")) && !shown(page, R.id.gw2, null).get(0).isSelected()));
        // the record row and a meeting row each hold their own views only: no band of empty texts
        // (a meeting's two values, which the stand-in leaves empty, at most)
        int[] record = {R.id.gw2, R.id.gw7, R.id.gif, R.id.gcr, R.id.gwp, R.id.gwk, R.id.gwj, R.id.gw0, R.id.gwf, R.id.gws, R.id.gwx};
        // A header row must contain none of the meeting row's ids and a meeting row none of the
        // header's. In either kind of row, at most two shown TextViews may be empty.
        int[] meeting = {R.id.gwh, R.id.gzw, R.id.gwd, R.id.gzz, R.id.gwa, R.id.gcc, R.id.gcz, R.id.gw8, R.id.gwt, R.id.gwm, R.id.gwo, R.id.gwg, R.id.gwn, R.id.gw1, R.id.gwi};
        for (int i = 0; i < history(page).getChildCount(); i++) {
            View row = history(page).getChildAt(i);
            // The HEADER view type is the record row that holds gw2 and the other ids of record.
            boolean header = history(page).getChildViewHolder(row).getItemViewType() == ItemType.HEADER;
            long blank = AppBoot.ofType(row, TextView.class).stream().filter(t -> t.isShown() && t.getText().length() == 0).count();
            assertTrue("row " + i + ": " + blank, Arrays.stream(header ? meeting : record).allMatch(id -> row.findViewById(id) == null) && blank <= 2);
        }

        // The first tap on gw2 narrows the list to this league and selects gw2; the second tap
        // below clears both.
        AppBoot.tap(page, shown(page, R.id.gw2, null).get(0));
        assertTrue("only this league's meetings, the filter selected", AppBoot.until(6000, () -> meetings(page).equals(List.of("Ancient Clash Open"))
                && shown(page, R.id.gw2, null).size() == 1 && shown(page, R.id.gw2, null).get(0).isSelected()));
        AppBoot.tap(page, shown(page, R.id.gw2, null).get(0));
        assertTrue("all meetings again", AppBoot.until(6000, () -> meetings(page).size() == 2
                && shown(page, R.id.gw2, null).size() == 1 && !shown(page, R.id.gw2, null).get(0).isSelected()));
        ((LinearLayoutManager) history(page).getLayoutManager()).scrollToPositionWithOffset(2, 0);
        // After position 2 (the second meeting, counting the header at 0) is scrolled to the top,
        // the header's gw2 has left the screen, so shown returns no gw2 while the 301 meeting row
        // is on screen.
        assertTrue("the other league's meeting shows, without a filter", AppBoot.until(3000, () -> shown(page, R.id.gzw, "Arena Legends Series").size() == 1
                && shown(page, R.id.gw2, null).isEmpty()));
    }

    /** The 选手 tab's list, once on screen. */
    static RecyclerView players(Activity page) {
        int[] at = new int[2];
        // Several DotaOutsRcvAdapter lists can exist; only the one inside
        // DotaPlayerESportsFragment whose left edge sits at x 0, the pager page in view, is taken.
        // The result is null until that list is shown.
        return AppBoot.ofType(root(page), RecyclerView.class).stream().filter(l -> l.isShown() && l.getAdapter() instanceof DotaOutsRcvAdapter
                && FragmentManager.findFragment(l) instanceof DotaPlayerESportsFragment).filter(l -> {
                    l.getLocationInWindow(at);
                    return at[0] == 0;
                }).findFirst().orElse(null);
    }

    /** The row of the 选手 tab's list at this position, once drawn. */
    static View playerRow(Activity page, int position) {
        // Both steps return null while the list or the row's holder is not yet laid out, so the
        // method can be used inside a polling condition.
        RecyclerView.ViewHolder holder = players(page) == null ? null : players(page).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void dotaPlayersTabExpandsAPlayersFiguresAndFoldsThem() throws Exception {
        Activity page = detail(DataAnalyticsActivity.class, "70003");
        tab(page, "选手");
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // the first player's row (after its team's header) on screen as the tab opens
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> draw(page, frame) && playerRow(page, 1) != null
                && shown(page, R.id.v8, "展开").contains(playerRow(page, 1).findViewById(R.id.v8))));
        // the header holds no player's views; the player's figures (KDA) wait folded in its sub panel
        assertEquals(ItemType.HEADER, players(page).getAdapter().getItemViewType(0));
        // Position 0 is the team header with no v8 or gwr; the player row at 1 starts folded, with
        // gwv hidden.
        assertTrue(playerRow(page, 0).findViewById(R.id.v8) == null && playerRow(page, 0).findViewById(R.id.gwr) == null
                && !playerRow(page, 1).findViewById(R.id.gwv).isShown());
        // The first tap unfolds the row, which then shows "收起" with gwr and gwv visible; the
        // second tap folds it back to "展开" with both hidden.
        for (String now : new String[] {"收起", "展开"}) {
            AppBoot.tap(page, playerRow(page, 1).findViewById(R.id.v8));
            assertTrue(now, AppBoot.until(3000, () -> draw(page, frame) && playerRow(page, 1) != null && AppBoot.textContaining(playerRow(page, 1), now) != null
                    && playerRow(page, 1).findViewById(R.id.gwr).isShown() == now.equals("收起")
                    && shown(page, R.id.gwv, null).contains(playerRow(page, 1).findViewById(R.id.gwv)) == now.equals("收起")));
        }
    }

    @Test
    public void lolDetailShowsTheGameInPlayAndTheOdds() throws Exception {
        // Match 70001 is a game in play; the page picks its second game, "70001-2", as the one to
        // show.
        Activity page = detail(StrangerMsgActivity.class, "70001");

        shows(page, "Jet");
        assertEquals("70001-2", backend.log().last("/app/dotaDetail/loadBattle").param("battleId"));

        tab(page, "ODDS_LABEL");
        shows(page, "Company A");
        shows(page, "Company A 赔率变化");
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/matchOds/loadOddsLog") > 0));
        // Opening the odds tab requests the change log of the first company, with companyId 1.
        assertEquals("1", backend.log().last("/app/matchOds/loadOddsLog").param("companyId"));
    }

    @Test
    public void csDetailShowsTheMapInPlayItsRoundsAndTheMapPool() throws Exception {
        com.google.gson.JsonObject bomb = new com.google.gson.JsonObject();
        // Puts one log entry into row 4 of esportsBattles; the 日志 tab later shows it with the
        // "放置了炸弹" text and the nick "Vex" in tv_bomb_player.
        bomb.add("log", com.google.gson.JsonParser.parseString("[{\"itemType\": 10, \"typeId\": 10, \"playerNick\": \"Vex\"}]"));
        backend.store().updateRow("esportsBattles", 4, bomb);
        Activity page = detail(ComplaintsAndFeedbackActivity.class, "70004");

        shows(page, "上半场");
        shows(page, "Bolt");
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/csMatchDetail/loadHalves") > 0));
        // The halves are loaded for the game the page chose, "70004-2".
        assertEquals("70004-2", backend.log().last("/app/csMatchDetail/loadHalves").param("battleId"));

        tab(page, "聊天");
        shows(page, "发送");
        tab(page, "地图");
        shows(page, "炼狱小镇");
        tab(page, "选手");
        shows(page, "1.21");
        // the log: a T plants the bomb
        tab(page, "日志");
        shows(page, "放置了炸弹");
        TextView planter = AppBoot.ofType(root(page), TextView.class).stream().filter(v -> v.getId() == R.id.tv_bomb_player).findFirst().get();
        assertEquals("Vex", planter.getText().toString());
        // The shadow keeps the resource id the background drawable was built from, so the test can
        // check that bg_side_t was used.
        assertEquals(R.drawable.bg_side_t, org.robolectric.Shadows.shadowOf(planter.getBackground()).getCreatedFromResId());
    }

    @Test
    public void kogDetailShowsItsGameWithoutADraftAndItsLeagueStandings() throws Exception {
        Activity page = detail(PreviewActivity.class, "70005");

        shows(page, "Lan");
        assertEquals("70005-1", backend.log().last("/app/dotaDetail/loadBattle").param("battleId"));
        // A count of zero shows the page never asked for a draft, not that the draft came back
        // empty.
        assertEquals("KOG games have no draft", 0, backend.log().count("/app/dotaDetail/loadBanPicks"));

        tab(page, "联赛");
        shows(page, "Jade Tigers");
        assertEquals("ES_League_Type_Kog", backend.log().last("/app/kogDetail/loadLeagues").param("leagueType"));
        // the league title shows in the titled row's bar only: an untitled row hides it with its bar
        RecyclerView standings = AppBoot.ofType(root(page), RecyclerView.class).stream()
                .filter(l -> l.getAdapter() instanceof KogLeagueRcvAdapter && l.isShown()).findFirst().get();
        // The list needs at least two rows, so that the last row is an untitled one below the
        // titled first row.
        int last = standings.getAdapter().getItemCount() - 1;
        assertTrue(last > 0);
        standings.scrollToPosition(last);
        // The holder exists only after scrolling lays the row out, which is why the test polls for
        // it.
        assertTrue(AppBoot.until(3000, () -> standings.findViewHolderForAdapterPosition(last) != null));
        View row = standings.findViewHolderForAdapterPosition(last).itemView;
        assertTrue(row.isShown());
        // The last row is shown, yet both its title bar (fl_match_name) and its title are hidden.
        assertFalse(row.findViewById(R.id.fl_match_name).isShown() || row.findViewById(R.id.tv_title).isShown());
    }

    @Test
    public void chatMessageTypedInTheMatchRoomIsSentAndShown() throws Exception {
        // a signed-in user: the IM service the splash asks for logs the app's IM client in
        AppBoot.signIn(backend, AppBoot.TESTER);
        // Logging the IM client out first means the connection asserted below must come from the
        // LiveRoomService this test creates.
        RyImClient.getInstance().logout();
        Activity page = detail(ComplaintsAndFeedbackActivity.class, "70004");
        Intent im = null;
        // Drains every service start the app recorded, keeping the last one aimed at
        // LiveRoomService.
        for (Intent i; (i = shadowOf(AppBoot.app()).getNextStartedService()) != null; ) {
            im = LiveRoomService.class.getName().equals(i.getComponent().getClassName()) ? i : im;
        }
        assertNotNull("the splash starts the IM service", im);
        // Robolectric only records started services, so the test builds and creates
        // LiveRoomService itself with the recorded intent.
        Robolectric.buildService(LiveRoomService.class, im).create();
        assertTrue(AppBoot.until(5000, () -> RyImClient.getInstance().isConnected()));
        // The token request made by the created service carries isLogin "1" for the signed-in
        // tester.
        assertEquals("1", backend.log().last("/app-usercenter/getRongCloud/token").param("isLogin"));

        tab(page, "聊天");
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.ofType(root(page), EditText.class).stream().anyMatch(e -> e.getId() == R.id.et_message)));
        EditText input = AppBoot.ofType(root(page), EditText.class).stream().filter(e -> e.getId() == R.id.et_message).findFirst().get();
        input.setText("gg wp Steel Hawks");
        assertTrue(AppBoot.clickText("发送"));
        // The message list is found through the input's grandparent, the chat panel that holds
        // both the list and the input.
        RecyclerView room = (RecyclerView) ((View) input.getParent().getParent()).findViewById(R.id.rcv_messages);
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(room, "gg wp Steel Hawks") != null));
        assertEquals("the line is cleared once sent", "", input.getText().toString());
    }
}
