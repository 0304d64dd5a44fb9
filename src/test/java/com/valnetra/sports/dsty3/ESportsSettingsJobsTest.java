/*
 * Drives the e-sports settings page, the two explainer screens it opens and the match filter
 * screen against a stub server that is started once for the class. The settings test reads each
 * stored choice back through NoticeConfigs after the tap that makes it, then checks that the page
 * shows it. The filter tests check two things: a failed load offers a retry that loads the
 * filters, and confirming a filter saves its league in FilterCache, posts a change on the event
 * bus and reaches the next list request. Before each test the stub is reset and the user cleared.
 * After each test the CS filter choice is emptied and AppBoot.endTest closes the screens.
 */
package com.valnetra.sports.dsty3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty3.model.MatchFilter;
import com.valnetra.sports.dsty3.ui.activity.AVLiveCreateActivity;
import com.valnetra.sports.dsty3.ui.activity.LoginHelperActivity;
import com.valnetra.sports.dsty3.ui.activity.LoginWithPhoneNumTransparentActivity;
import com.valnetra.sports.dsty3.ui.activity.PrivacySettingActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.callback.NoticeConfigs;
import backend.StubBackend;
import sb.FilterCache;
import util.DateUtils;

/** The e-sports settings, the pages they open, and the match filter, as the 电竞 tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class ESportsSettingsJobsTest {
    /**
     * Shared across the class. The retry test stops it and puts a freshly started instance in its
     * place.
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

    /** The filter choice lives for the process: the next test starts without one. */
    @After
    public void noFilter() {
        // An empty list for the CS game, so a league chosen in the filter test does not narrow a
        // later test's list requests.
        FilterCache.getInstance().saveSelectedFilters(MatchEnum.CS.code, null, new ArrayList<>());
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The settings page as the 电竞 tab's settings button opens it. */
    static Activity settings() throws Exception {
        AppBoot.start();
        // The app is started first, then the page is launched with a plain intent that has no
        // extras.
        return AppBoot.launch(PrivacySettingActivity.class, new Intent(AppBoot.app(), PrivacySettingActivity.class));
    }

    static Dialog shownDialog() {
        // The most recent dialog Robolectric saw shown; the check box dialogs opened by a tap are
        // read from it.
        return ShadowDialog.getLatestDialog();
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void settingsStoreTheLayoutTheGamePushesAndTheReminder() throws Exception {
        Activity page = settings();
        // The starting state: the 专业竖版 layout and all four DOTA pushes on, shown as 4/4.
        assertNotNull(AppBoot.textContaining(root(page), "专业竖版"));
        assertNotNull(AppBoot.textContaining(root(page), "4/4"));

        assertTrue(AppBoot.clickText("排版"));
        assertTrue(AppBoot.clickText("传统横版"));
        AppBoot.settle(200);
        assertFalse(NoticeConfigs.isTypesetting());
        assertNotNull("the page follows the choice", AppBoot.textContaining(root(page), "传统横版"));

        assertTrue(AppBoot.clickText("DOTA推送"));
        Dialog dota = shownDialog();
        // The DOTA dialog's first check box must be 一血. Clicking it switches that push off, so
        // once the dialog closes the stored config has it false and the summary drops from 4/4 to
        // 3/4.
        CheckBox firstBlood = AppBoot.ofType(dota.getWindow().getDecorView(), CheckBox.class).get(0);
        assertEquals("一血", firstBlood.getText().toString());
        firstBlood.performClick();
        dota.dismiss();
        AppBoot.settle(200);
        assertFalse(NoticeConfigs.getDotaNoticeConfig(false).isFirstBlood());
        assertNotNull(AppBoot.textContaining(root(page), "3/4"));

        assertTrue(AppBoot.clickText("比赛提醒"));
        // 仅收藏 is stored as the match reminder value 2 and shown on the page.
        assertTrue(AppBoot.clickText("仅收藏"));
        AppBoot.settle(200);
        assertEquals(2, NoticeConfigs.getMatchNotice());
        assertNotNull(AppBoot.textContaining(root(page), "仅收藏"));

        assertTrue(AppBoot.clickText("推送提醒"));
        Dialog pushes = shownDialog();
        // The second of the two push check boxes is clicked. The stored count becomes 1 and the
        // page shows 1/2.
        AppBoot.ofType(pushes.getWindow().getDecorView(), CheckBox.class).get(1).performClick();
        pushes.dismiss();
        AppBoot.settle(200);
        assertEquals(1, NoticeConfigs.getPushNum());
        assertNotNull(AppBoot.textContaining(root(page), "1/2"));
    }

    @Test
    public void settingsOpenTheInAppInfoAndTheExplainerPages() throws Exception {
        Activity page = settings();
        AppBoot.started();

        // gxz must start LoginHelperActivity, and the launched screen must show the info settings
        // title.
        page.findViewById(R.id.gxz).performClick();
        Intent info = AppBoot.startedFor(LoginHelperActivity.class);
        assertNotNull(info);
        Activity infoPage = AppBoot.launch(LoginHelperActivity.class, info);
        assertNotNull(AppBoot.textContaining(root(infoPage), "APP内比赛信息设置"));

        page.findViewById(R.id.gfi).performClick();
        Intent tips = AppBoot.startedFor(AVLiveCreateActivity.class);
        // gfi must start AVLiveCreateActivity with type 1. The default 0 given to getIntExtra
        // makes a missing extra fail.
        assertEquals(1, tips.getIntExtra("type", 0));
        Activity tipsPage = AppBoot.launch(AVLiveCreateActivity.class, tips);
        assertNotNull(AppBoot.textContaining(root(tipsPage), "进球提示"));
    }

    @Test
    public void filterThatFailsToLoadOffersItsRetryAndTheRetryLoadsIt() throws Exception {
        AppBoot.start();
        // The stub is stopped before the filter screen loads, so its first load fails and the
        // retry text must appear and be visible.
        backend.stop();
        // One-element arrays let the polling lambdas hand back what they find, since locals they
        // capture must be effectively final.
        Activity[] page = new Activity[1];
        android.widget.TextView[] retry = new android.widget.TextView[1];
        try {
            page[0] = AppBoot.launch(LoginWithPhoneNumTransparentActivity.class,
                    new Intent(AppBoot.app(), LoginWithPhoneNumTransparentActivity.class).putExtra("matchType", MatchEnum.CS.code));
            assertTrue(AppBoot.until(5000, () -> (retry[0] = AppBoot.textContaining(root(page[0]), page[0].getString(R.string.projcore_placeholder_retry))) != null
                    && retry[0].isShown()));
        } finally {
            // Restarted in finally so that later tests and stopBackend have a running stub even
            // when the wait fails. The static field now holds the new instance.
            backend = StubBackend.start();
        }
        // Once the failure shows, the LoadingDialog fragment must have been removed from the page.
        assertTrue("the loading is gone", ((androidx.fragment.app.FragmentActivity) page[0]).getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof com.valnetra.sports.common.dialog.LoadingDialog));
        // With the stub up again, the retry must load the filters: the league name shows and gx1
        // is no longer shown.
        retry[0].performClick();
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> AppBoot.textContaining(root(page[0]), "Frontline Masters") != null
                && !page[0].findViewById(R.id.gx1).isShown()));
    }

    @Test
    public void filterSavesTheChosenLeaguesAndTheListAsksForThem() throws Exception {
        AppBoot.start();
        // Today's date, which the filter request must carry back as selectDate.
        String today = DateUtils.formatNow("yyyy-MM-dd");
        Activity page = AppBoot.launch(LoginWithPhoneNumTransparentActivity.class,
                new Intent(AppBoot.app(), LoginWithPhoneNumTransparentActivity.class).putExtra("matchType", MatchEnum.CS.code).putExtra("selectDate", today));
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> AppBoot.textContaining(root(page), "Frontline Masters") != null));
        // The filter request must carry the game code and the date passed in the intent.
        assertEquals(String.valueOf(MatchEnum.CS.code), backend.log().last("/app/matchList/loadMatchFilters").param("matchType"));
        assertEquals(today, backend.log().last("/app/matchList/loadMatchFilters").param("selectDate"));
        List<Boolean> changed = new ArrayList<>();
        // observeForever needs no lifecycle owner. The list collects each Boolean posted under the
        // CS game's filter change key.
        LiveEventBus.get("MATCH_FILTER_CHANGE" + MatchEnum.CS.code, Boolean.class).observeForever(changed::add);

        // Confirming must close the page, post true exactly once and save the one league that was
        // shown.
        assertTrue(AppBoot.clickText("确定"));

        assertTrue(page.isFinishing());
        AppBoot.settle(100);
        assertEquals(List.of(true), changed);
        List<String> saved = new ArrayList<>();
        for (MatchFilter f : FilterCache.getInstance().getSelectedFilters(MatchEnum.CS.code)) {
            saved.add(f.getLeagueName());
        }
        assertEquals(List.of("Frontline Masters"), saved);
        // A fresh list view model asks for today's CS list. The request's leagueNames must hold
        // the saved league, which reaches the list through FilterCache.
        new com.valnetra.sports.dsty3.vm.MatchListVM(AppBoot.app()).loadMatchList(today, MatchEnum.CS.code, 0, false, -1);
        assertTrue(AppBoot.until(3000, () -> backend.log().count(ESportsListJobsTest.LIST) > 0));
        assertEquals("Frontline Masters", backend.log().last(ESportsListJobsTest.LIST).param("leagueNames"));
    }
}
