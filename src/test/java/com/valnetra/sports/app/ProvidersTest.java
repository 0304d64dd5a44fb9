/*
 * Exercises services looked up by ARouter path against one StubBackend, which all tests in the
 * class share. Before each test the backend and the signed-in user are reset, so each test starts
 * the app and signs in for itself. After each test, AppBoot.endTest runs before the next one. Each
 * test drives a provider or a screen, then polls with AppBoot.until for a backend log entry, a
 * started activity or a callback value. It then asserts on what the backend recorded or what the
 * app now holds.
 */
package com.valnetra.sports.app;

import com.valnetra.sports.AppBoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.SettingData;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.base.user.bean.AttentionResult;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.util.MatchCountFormatter;
import backend.StubBackend;
import callback.ApiCallback2;
import ke.IInfoHttpApiProvider;
import com.valnetra.sports.dsty5.entity.PreloaderResult;
import service.MatchDataService;
import service.SettingService;
import storage.SpHelper;

/**
 * Services found through their ARouter paths: the anchor application provider (from the account
 * tab), the news module's follow provider, the match data and match settings services.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    /**
     * Started once in startBackend and stopped once in stopBackend, so each test depends on
     * reset() to clear what the tests before it left.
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
    public void reset() throws Exception {
        // Backend state and the signed-in user are cleared before each test; a test that needs a
        // user signs in again afterwards.
        backend.reset();
        UserManager.clearUser();
    }

    /**
     * Returns whatever navigation() yields for the path; callers cast it to the service interface
     * they expect.
     */
    private static Object route(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    /** The main screen on its account tab; returns the apply-anchor entry. */
    private static View applyAnchorEntry(Activity main) throws Exception {
        // Takes the first ViewPager found under the decor view, which must be the main screen's
        // tab pager.
        ViewPager pager = AppBoot.ofType(main.getWindow().getDecorView(), ViewPager.class).get(0);
        // Jumps to the last page without animation, where the account tab sits; with 5 pages this
        // selects index 4.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // The entry exists only once the tab's page has been built, so it is polled for up to 3
        // seconds.
        assertTrue(AppBoot.until(3000, () -> main.findViewById(R.id.ll_apply_anchor) != null));
        return main.findViewById(R.id.ll_apply_anchor);
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void applyingAsAnchorWithoutApplicationOpensTheAuthPage() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity main = AppBoot.mainScreen();
        // Drops activities queued by sign-in and the main screen, so the next started activity can
        // only come from the click below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        applyAnchorEntry(main).performClick();

        // Waiting for the status request first means a failure points to a request that was never
        // sent, not to a page that did not open.
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-live/app/anchor/status") > 0));
        // the page opens on the status request's answer
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        // Unlike the peek used while waiting, getNextStartedActivity takes the intent off the
        // queue.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("/LIVE/CapaLightPostNoteActivity opens", next);
        assertEquals("com.valnetra.sports.main.anchor.activity.CapaLightPostNoteActivity", next.getComponent().getClassName());
        // The extra defaults to 0 here, so a missing extra fails the check instead of matching.
        assertEquals(204, next.getIntExtra("KEY_WEB_JS_TYPE", 0));
    }

    @Test
    public void applicantWithAStatusGoesToTheVirtualImagePage() throws Exception {
        // The stored user gets anchorApplyStatus "1" before sign-in, so the status answer sends
        // the click down the other branch from the previous test.
        JsonObject status = new JsonObject();
        status.addProperty("anchorApplyStatus", "1");
        backend.store().updateUser(AppBoot.TESTER, status);
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity main = AppBoot.mainScreen();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        applyAnchorEntry(main).performClick();

        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-live/app/anchor/status") > 0));
        // the page opens on the status request's answer
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.valnetra.sports.main.anchor.activity.VirtualImageFilterActivity", next.getComponent().getClassName());
    }

    @Test
    public void infoProviderFollowsAndUnfollowsAUser() throws Exception {
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
        IInfoHttpApiProvider provider = (IInfoHttpApiProvider) route("/INFORMATION/info_http_api_provider");
        // Holds the AttentionResult on success or the Integer code on failure, so a failure still
        // ends the wait and then fails at the cast below.
        AtomicReference<Object> answer = new AtomicReference<>();
        ApiCallback2<AttentionResult> callback = new ApiCallback2<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult data) {
                answer.set(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                answer.set(code);
            }
        };

        // After getRequest the backend's follow list for the tester must contain user 10003.
        provider.getRequest(10003, callback);
        assertTrue(AppBoot.until(3000, () -> answer.get() != null));
        assertTrue(((AttentionResult) answer.get()).isIsAttention());
        assertTrue(backend.store().followedUserIds(AppBoot.TESTER).contains(10003L));

        // Cleared so that the next wait sees only the answer to postRequest.
        answer.set(null);
        // Only the backend's follow list is checked after postRequest, not the payload the
        // callback got.
        provider.postRequest(10003, callback);
        assertTrue(AppBoot.until(3000, () -> answer.get() != null));
        assertTrue(!backend.store().followedUserIds(AppBoot.TESTER).contains(10003L));
    }

    @Test
    public void footballPushSettingsAreSyncedFromTheServer() throws Exception {
        AppBoot.start();
        SettingService settings = (SettingService) route("/MATCH/setting");

        // Sport id 1 is asked for; the backend log later shows it sent as the sportId parameter.
        settings.syncSettings(1);

        // The settings arrive asynchronously, so the test waits until the formatter holds exactly
        // two football entries.
        assertTrue(AppBoot.until(3000, () -> MatchCountFormatter.getFootballSettings().size() == 2));
        // valueAt(1) reads the second entry in the collection's order.
        SettingData redCard = MatchCountFormatter.getFootballSettings().valueAt(1);
        assertEquals("f_red_card", redCard.getKey());
        assertEquals(0, redCard.getStatus());
        assertEquals("1", backend.log().last("/app-score/push/setting/get").param("sportId"));
    }

    @Test
    public void pushSwitchedOffKeepsTheLocalSettings() throws Exception {
        AppBoot.start();
        // With this stored flag false, syncSettings must not send the request at all.
        SpHelper.putBoolean("f_attMatchPush", false);

        ((SettingService) route("/MATCH/setting")).syncSettings(1);
        // When no request is expected there is nothing to poll for, so a fixed settle gives a
        // stray request time to appear before the count of zero is checked.
        AppBoot.settle(500);

        assertEquals(0, backend.log().count("/app-score/push/setting/get"));
    }

    @Test
    public void matchStateIsLoadedThroughTheMatchService() throws Exception {
        AppBoot.start();
        MatchDataService matches = (MatchDataService) route("/MATCH/match_service");
        AtomicReference<PreloaderResult> result = new AtomicReference<>();

        // requestMatchState returns its result synchronously, so it runs on its own thread while
        // the test thread waits.
        Thread loader = new Thread(() -> result.set(matches.requestMatchState(50003)));
        loader.start();
        // join gives up after 5 seconds even if the loader is still running; the result is then
        // null and the next line fails.
        loader.join(5000);

        assertTrue(result.get().isSucceed());
        assertEquals(1, result.get().getData());
    }
}
