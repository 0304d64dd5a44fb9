/*
 * Robolectric tests that open four screens straight from an intent, with a stub backend standing
 * in for the server, then check what text the screens show and which requests the backend logs.
 * The backend is started once for the whole class and reset before each test, and the user is
 * signed out each time. Each test brings up the app with AppBoot.start before it launches its
 * screen. The shows and tap helpers poll with time limits, so slow network replies and layout
 * passes settle before any assertion runs.
 */
package com.valnetra.sports.dsty3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty3.ui.activity.AuxiliaryLoginActivity;
import com.valnetra.sports.dsty3.ui.activity.BindRealInfoReplacePhoneActivity;
import com.valnetra.sports.dsty3.ui.activity.IMSearchMemberActivity;
import com.valnetra.sports.dsty3.ui.activity.StrangerMsgActivity;
import com.valnetra.sports.dsty3.ui.activity.VerticalVideoVideoActivity;
import com.valnetra.sports.dsty3.ui.dialog.AigcChatActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;
import helper.CacheUtils;

/**
 * Screens nothing in the app opens yet, opened by their intent as their openers would: the team
 * points ranking and its kind picker, the league's match sheet; and the pickers of the league's
 * player ranking and of the player page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ESportsPickerJobsTest {
    /**
     * Shared by all tests in the class. It lives from startBackend to stopBackend, and each test
     * gets a fresh state through reset.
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
        // Every test starts from the backend's reset state with no user signed in; a test that
        // needs a user calls AppBoot.signIn itself.
        backend.reset();
        UserManager.clearUser();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Polls for up to 6000 ms for any view under the decor view whose text contains the given
     * string. On failure the message carries the text and a dump of the backend's state.
     */
    static void shows(Activity page, String text) throws Exception {
        assertTrue(text + "\n" + AppBoot.state(backend), AppBoot.until(6000, () -> AppBoot.textContaining(root(page), text) != null));
    }

    static void tap(Activity page, int id) throws Exception {
        // Waits up to 4000 ms for a view with this id that is actually shown, then clicks the
        // first such view, so hidden views that share the id are never clicked.
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> AppBoot.ofType(root(page), View.class).stream().anyMatch(v -> v.getId() == id && v.isShown())));
        AppBoot.ofType(root(page), View.class).stream().filter(v -> v.getId() == id && v.isShown()).findFirst().get().performClick();
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void pointsRankingListsTheGamesTeamsAndItsKindPickerSwitchesThem() throws Exception {
        AppBoot.start();
        Activity page = AppBoot.launch(BindRealInfoReplacePhoneActivity.class, new Intent(AppBoot.app(), BindRealInfoReplacePhoneActivity.class));

        shows(page, "Night Vipers");
        shows(page, "1310");
        // The ranking request asks for TI type 11 when the screen opens with no extras, and the
        // DOTA ranking is what appears first.
        assertEquals("DOTA opens on its TI ranking", "11", backend.log().last("/app/competitionTeamScoreRanking/fetchRanking").param("tiTypeId"));

        tap(page, R.id.score_tab);
        shows(page, "全球积分");
        tap(page, R.id.ranking_type_select);
        shows(page, "赛区积分");
        assertTrue(AppBoot.clickText("赛区积分"));
        // Picking 赛区积分 in the kind picker sends a new fetchRanking request with pointsTypeId 2,
        // and that request's rows bring the 655 figure.
        shows(page, "655");
        assertEquals("2", backend.log().last("/app/competitionTeamScoreRanking/fetchRanking").param("pointsTypeId"));

        AppBoot.started();
        AppBoot.clickable(AppBoot.textContaining(root(page), "Night Vipers")).performClick();
        AppBoot.settle(200);
        Intent team = AppBoot.startedFor(IMSearchMemberActivity.class);
        assertNotNull("a row opens its team", team);
        // The team screen is opened with the league of the ranking, league 3004.
        assertEquals(3004, team.getIntExtra("leagueId", 0));
    }

    @Test
    public void matchSheetListsTheLeaguesMatchesFollowsAndOpensTheDetail() throws Exception {
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
        // the opener hands in the league's rows as cached JSON and the match as "matchInfo"
        try (InputStream in = new URL(backend.baseUrl() + "/app/matchList/loadMatchList?matchType=" + MatchEnum.LOL.code + "&matchListType=0").openStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            CacheUtils.setMatchItemsJson(reply.get("data").toString());
        }
        // The match carries only an id and a league name, and the league name is the first text
        // the sheet must show.
        MatchInfo info = new Gson().fromJson("{\"matchId\":\"70001\",\"leagueName\":\"Arena Legends Series\"}", MatchInfo.class);
        List<String> posted = new ArrayList<>();
        // The observer is registered before the sheet is built, so the message posted when the
        // sheet closes is captured. observeForever needs no lifecycle owner.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).observeForever(posted::add);
        // setup() takes the sheet through create, start and resume. The controller is kept so that
        // the sheet can be torn down by hand later.
        org.robolectric.android.controller.ActivityController<AigcChatActivity> sheet = org.robolectric.Robolectric
                .buildActivity(AigcChatActivity.class, new Intent(AppBoot.app(), AigcChatActivity.class).putExtra("matchInfo", (android.os.Parcelable) info)).setup();
        Activity page = sheet.get();

        shows(page, "Arena Legends Series");
        shows(page, "Nova Five");
        tap(page, R.id.sb_follow);
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-score/openai/matches/battleIds") > 0));
        // The id of the match that was followed is kept, to look for it in the list the sheet
        // posts when it closes.
        String followed = backend.log().last("/app-score/openai/matches/battleIds").param("matchId");
        assertTrue(AppBoot.until(3000, () -> "收藏成功".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))));

        AppBoot.started();
        AppBoot.clickable(AppBoot.textContaining(root(page), "Nova Five")).performClick();
        assertNotNull("a row opens the LOL detail", AppBoot.startedFor(StrangerMsgActivity.class));
        // Tapping a row both starts the LOL detail and finishes the sheet.
        assertTrue(page.isFinishing());
        sheet.pause().stop().destroy();
        AppBoot.settle(100);
        // Tearing the sheet down posts exactly one message on the dismiss key.
        assertEquals(1, posted.size());
        // The posted message is the list as JSON text, so the follow is checked by looking for
        // substrings.
        assertTrue("the list handed back carries the follow", posted.get(0).contains("\"matchId\":\"" + followed + "\",")
                && posted.get(0).contains("\"hasFollow\":1"));

        // with no cached rows and no match handed in, the sheet still opens
        CacheUtils.setMatchItemsJson("[]");
        // The sheet must not finish itself during setup when the cache holds an empty array and
        // the intent has no matchInfo extra.
        assertFalse(org.robolectric.Robolectric.buildActivity(AigcChatActivity.class,
                new Intent(AppBoot.app(), AigcChatActivity.class)).setup().get().isFinishing());
    }

    @Test
    public void positionPickerNarrowsTheLeaguesPlayerRanking() throws Exception {
        AppBoot.start();
        Activity league = AppBoot.launch(VerticalVideoVideoActivity.class, new Intent(AppBoot.app(), VerticalVideoVideoActivity.class)
                .putExtra("leagueId", 302L).putExtra("sportId", MatchEnum.DOTA.code));
        assertTrue(AppBoot.until(3000, () -> AppBoot.withText(root(league), "数据榜").stream().anyMatch(View::isShown)));
        assertTrue(AppBoot.clickText("数据榜"));
        // 选手榜 only appears after 数据榜 is chosen, so the test waits for it to be shown before
        // clicking.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.withText(root(league), "选手榜").stream().anyMatch(View::isShown)));
        assertTrue(AppBoot.clickText("选手榜"));
        shows(league, "全部位置");

        tap(league, R.id.tv_position);
        shows(league, "一号位");
        assertTrue(AppBoot.clickText("一号位"));
        // Picking 一号位 sends a player ranking request with position 1, and the narrowed list then
        // shows Kite.
        assertTrue(AppBoot.until(3000, () -> backend.log().forPath("/app/ranking/loadPlayerRanking").stream().anyMatch(e -> "1".equals(e.param("position")))));
        shows(league, "Kite");
    }

    @Test
    public void tournamentDropDownNarrowsThePlayersFigures() throws Exception {
        AppBoot.start();
        Activity player = AppBoot.launch(AuxiliaryLoginActivity.class, new Intent(AppBoot.app(), AuxiliaryLoginActivity.class)
                .putExtra("matchType", MatchEnum.DOTA.code).putExtra("playerId", "5302").putExtra("teamId", "3002"));
        shows(player, "全部赛事");
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/competitionTeam/loadTeamTournaments") > 0));
        // The team's tournaments must have loaded, plus a short settle, before the drop down is
        // opened, so that it opens with its entries.
        AppBoot.settle(300);

        // The label carries a trailing ▾. After a pick it shows the tournament's name followed by
        // the same ▾.
        assertTrue(AppBoot.clickText("全部赛事 ▾"));
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.find(root(player), com.valnetra.sports.dsty3.ui.dialog.CompetetionDropDownDialog.class) != null
                && !AppBoot.withText(AppBoot.find(root(player), com.valnetra.sports.dsty3.ui.dialog.CompetetionDropDownDialog.class), "Ancient Clash Open").isEmpty()));
        View dropDown = AppBoot.find(root(player), com.valnetra.sports.dsty3.ui.dialog.CompetetionDropDownDialog.class);
        assertNotNull("the tournaments drop down", dropDown);
        // The drop down lists only tournaments of the player's game, so the LOL league must be
        // missing.
        assertTrue("a DOTA player's drop down offers no LOL tournament", AppBoot.withText(dropDown, "Arena Legends Series").isEmpty());
        AppBoot.clickable(AppBoot.withText(dropDown, "Ancient Clash Open").get(0)).performClick();
        // Choosing Ancient Clash Open reloads the player detail with tournamentId 302.
        assertTrue(AppBoot.until(3000, () -> backend.log().forPath("/app/competitionTeam/loadPlayerDetail").stream().anyMatch(e -> "302".equals(e.param("tournamentId")))));
        shows(player, "Ancient Clash Open ▾");
    }
}
