/*
 * Checks four e-sports rules end to end against a stub server that is started once for the class.
 * The rules are that a guest's follow waits for the login, that a list shown again asks the server
 * again, that a battle opens its own game, and that a match with no games or an unknown id shows
 * the matching screen. Before each test the stub is reset and the user cleared, and
 * AppBoot.endTest closes the screens after it. Checks read the stub's request log by path and the
 * text under an activity's decor view, polling with AppBoot.until for work that answers
 * asynchronously.
 */
package com.valnetra.sports.dsty3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty3.ui.activity.DataAnalyticsActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.StubBackend;
import navigation.MatchNavigator;

/**
 * The rules the e-sports jobs rest on: a guest's follow waits for the login, a page shown again
 * reloads, a battle opens its own game, a match without games and an unknown match.
 */
@RunWith(RobolectricTestRunner.class)
public class ESportsRulesTest {
    /**
     * Shared by every test in the class. It is started in startBackend, stopped in stopBackend,
     * and reset before each test.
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
        // The reset and the cleared user make each test start as a guest, which the follow test
        // relies on.
        backend.reset();
        UserManager.clearUser();
    }

    static View root(Activity activity) {
        // The window's top view, used as the root for the text searches over a screen.
        return activity.getWindow().getDecorView();
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void guestsFollowOpensTheLoginAndIsSentOnceLoggedIn() throws Exception {
        // The main screen opened on the e-sports tab. started() is called here with its result
        // unused, and the later call is searched for the login screen that the follow click
        // started.
        Activity main = ESportsListJobsTest.eSportsTab();
        AppBoot.started();

        // The first view in the shown list that has the follow id. get() throws if the list holds
        // no follow button.
        View follow = AppBoot.ofType(ESportsListJobsTest.shownList(main), View.class).stream()
                .filter(v -> v.getId() == R.id.sb_follow).findFirst().get();
        follow.performClick();
        // Leaves 200 ms for any request the click would send; a guest's click must send none.
        AppBoot.settle(200);
        assertEquals("no follow without a login", 0, backend.log().count("/app-score/openai/matches/battleIds"));
        Intent login = AppBoot.started().stream().filter(i -> i.getComponent() != null
                && i.getComponent().getClassName().endsWith("LoginRegisterActivity")).findFirst().orElse(null);
        assertNotNull("the login opens", login);

        AppBoot.login("tester", "test1234");
        // Signing in must send the waiting follow within 4 seconds, for match 70006 of the
        // followed row.
        assertTrue(AppBoot.until(4000, () -> backend.log().count("/app-score/openai/matches/battleIds") == 1));
        assertEquals("70006", backend.log().last("/app-score/openai/matches/battleIds").param("matchId"));
        // The 1.5 s wait gives a second send time to show up, and the count must still be one.
        AppBoot.settle(1500);
        assertEquals("sent once", 1, backend.log().count("/app-score/openai/matches/battleIds"));
    }

    @Test
    public void aListShownAgainReloads() throws Exception {
        Intent start = AppBoot.start();
        // Built through a controller rather than launched, so the test can pause, stop, start and
        // resume the same main activity.
        ActivityController<? extends Activity> controller = org.robolectric.Robolectric.buildActivity(
                Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start).setup();
        AppBoot.settle(1500);
        ESportsListJobsTest.eSportsTab(controller.get());
        AppBoot.settle(500);
        // The number of list requests after the first load. The restart must push the count above
        // it.
        int first = backend.log().count(ESportsListJobsTest.LIST);

        // Stopping and then starting the same activity again is the page being shown again.
        controller.pause().stop();
        AppBoot.settle(200);
        controller.start().resume();
        assertTrue("the lists shown ask again", AppBoot.until(4000, () -> backend.log().count(ESportsListJobsTest.LIST) > first));
    }

    @Test
    public void aBattleOpensItsGameNotTheLastOne() throws Exception {
        Activity main = AppBoot.mainScreen();
        AppBoot.started();
        // as a player's match record row opens one of its games
        MatchNavigator.startBattleDetail(main, MatchEnum.DOTA.code, "70003", "70003-1", false);
        // The started intent must carry battle 70003-1 of match 70003.
        Intent open = AppBoot.startedFor(DataAnalyticsActivity.class);
        assertNotNull(open);
        assertEquals("70003-1", open.getStringExtra("battleId"));

        AppBoot.launch(DataAnalyticsActivity.class, open);
        // Waits for the detail screen to ask for a battle. After a 300 ms settle, the last such
        // request must still name 70003-1, so a later load of another game fails the test.
        assertTrue(AppBoot.until(6000, () -> backend.log().count("/app/dotaDetail/loadBattle") > 0));
        AppBoot.settle(300);
        assertEquals("70003-1", backend.log().last("/app/dotaDetail/loadBattle").param("battleId"));
    }

    @Test
    public void aMatchNotStartedHasNoGamesAndAnUnknownMatchShowsTheError() throws Exception {
        AppBoot.start();
        // Match 70006 has no games, so its screen shows 暂无赛事 and never asks for a battle.
        // AppBoot.state(backend) is the failure message.
        Activity waiting = AppBoot.launch(DataAnalyticsActivity.class, new Intent(AppBoot.app(), DataAnalyticsActivity.class).putExtra("matchId", "70006"));
        assertTrue(AppBoot.state(backend), AppBoot.until(6000, () -> AppBoot.textContaining(root(waiting), "暂无赛事") != null));
        assertEquals(0, backend.log().count("/app/dotaDetail/loadBattle"));

        // The stub does not know this id. The match info request answers 404, the error text
        // carries the id, and no 赛况 tab is built.
        Activity unknown = AppBoot.launch(DataAnalyticsActivity.class, new Intent(AppBoot.app(), DataAnalyticsActivity.class).putExtra("matchId", "99999"));
        assertTrue(AppBoot.until(4000, () -> AppBoot.textContaining(root(unknown), "No e-sports match 99999") != null));
        assertEquals(404, backend.log().last("/app/eMatch/matchInfo").code);
        assertTrue("no tabs without a match", AppBoot.textContaining(root(unknown), "赛况") == null);
    }
}
