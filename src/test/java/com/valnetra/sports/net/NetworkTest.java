/*
 * Exercises the app's network layer end to end on Robolectric against a stub backend on loopback.
 * The three tests cover a prefetch filling LabelCache, the main screen's first tab filling from
 * the anchor list, and a revoked login going through a token refresh to logout. startMainScreen
 * reaches the main screen through the package's launcher intent and any consent dialog. The
 * private helpers launch, settle, currentPage, withText and collect give the tests their screen
 * access and time control.
 */
package com.valnetra.sports.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.api.LabelCache;
import com.valnetra.sports.common.api.bean.NewLableBean;
import com.valnetra.sports.common.manager.UserManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.RequestLog;
import backend.StubBackend;
import prefetch.DataPrefetcher;

/**
 * The app's network layer against the backend stand-in on loopback: a request through the app's
 * ApiClient comes back parsed into the app's entity, the main screen fills its first tab from the
 * stand-in, and a login the server no longer accepts (9527) is handled by the main screen's
 * request error hook as the code says.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Request paths the tests look up in the backend's request log.
     */
    private static final String LABELS = "/app-news/app/new/news/newLableList";
    private static final String ANCHORS = "/app-live/app/anchor/match/list";
    private static final String TOKEN_REFRESH = "/app-usercenter/app/user/token/refresh";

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
    public void resetState() {
        UserManager.clearUser();
        backend.reset();
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void labelListComesBackThroughApiClientIntoLabelCache() throws Exception {
        // Emptying the cache first makes the wait below depend on this prefetch, not on labels
        // saved earlier.
        LabelCache.getInstance().saveLabels(new ArrayList<>());

        DataPrefetcher.INSTANCE.prefetch();
        // Polls for up to 5000 ms of wall time in 100 ms settles; if labels never arrive the loop
        // just ends, and the size comparison fails unless the store seeds none.
        long end = System.currentTimeMillis() + 5000;
        while (LabelCache.getInstance().getLabels().isEmpty() && System.currentTimeMillis() < end) {
            settle(100);
        }

        List<JsonObject> seeded = backend.store().newsLabels();
        List<NewLableBean> labels = LabelCache.getInstance().getLabels();
        // Labels must match the seeded list in size and in order, compared by lableName and url.
        assertEquals(seeded.size(), labels.size());
        for (int i = 0; i < seeded.size(); i++) {
            assertEquals(seeded.get(i).get("lableName").getAsString(), labels.get(i).getLableName());
            assertEquals(seeded.get(i).get("url").getAsString(), labels.get(i).getUrl());
        }
        RequestLog.Entry sent = backend.log().last(LABELS);
        assertEquals("GET", sent.method);
        assertEquals("android", sent.header("client-type"));
        // resetState cleared the user, so the request goes out without a login and must carry
        // exactly this Authorization value.
        assertEquals("a guest sends the guest credential", "Basic YXBwOmFwcA==", sent.header("Authorization"));
    }

    @Test
    public void mainScreenShowsTheLiveAnchorsOfTheStandIn() throws Exception {
        JsonObject rename = new JsonObject();
        rename.addProperty("nickName", "Night Owl Live");
        // Renaming user 10002 in the store gives a name found only in the backend's data, so
        // seeing it on screen shows the tab was filled from the response.
        backend.store().updateUser(10002, rename);

        Activity main = startMainScreen();
        // currentPage can be null until the pager's fragment has a view, so it is checked before
        // being searched.
        assertTrue(AppBoot.until(8000, () -> currentPage(main) != null && !withText(currentPage(main), "Night Owl Live").isEmpty()));

        assertNotNull(backend.log().last(ANCHORS));
        View page = currentPage(main);
        assertFalse("the anchor tab lists the anchor on air", withText(page, "Night Owl Live").isEmpty());
    }

    @Test
    public void revokedLoginTriesATokenRefreshThenLogsOut() throws Exception {
        // A real token is issued, saved with the user and then revoked, so the app looks logged in
        // while the server refuses the login.
        String token = backend.store().issueToken(10001);
        UserManager.saveUserInfo(new Gson().fromJson("{\"uid\":10001,\"userName\":\"tester\",\"token\":\"" + token + "\"}",
                UserInfo.class));
        backend.store().revokeToken(token);

        startMainScreen();
        assertTrue(AppBoot.until(8000, () -> backend.log().last(TOKEN_REFRESH) != null));

        RequestLog.Entry refresh = backend.log().last(TOKEN_REFRESH);
        assertNotNull("a logged-in user's 9527 first tries a token refresh", refresh);
        // The refresh is sent with the refused token as a Bearer credential.
        assertEquals("Bearer " + token, refresh.header("Authorization"));
        // The refresh is itself answered with 9527, which leads to the toast and logout checked
        // next.
        assertEquals(9527, refresh.code);
        assertTrue(AppBoot.until(5000, () -> ShadowToast.showedToast("Login is no longer valid, please log in again")));
        assertTrue("the refused login is cleared", AppBoot.until(3000, () -> UserManager.getUserInfo() == null));
        // After logout the token reads as an empty string, not null.
        assertEquals("", UserManager.getToken());
    }

    // ---- the start as Android does it: launcher, consent, the screen it opens next

    private static Activity startMainScreen() throws Exception {
        // Starts from the package's launcher intent, then lets the looper and the network run for
        // 800 ms so a consent dialog has time to appear.
        Application app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(800);
        Dialog consent = ShadowDialog.getLatestDialog();
        // The agree button is clicked only when a dialog is showing; get(0) throws if no shown
        // view carries the agree text.
        if (consent != null && consent.isShowing()) {
            withText(consent.getWindow().getDecorView(), app.getString(R.string.projcore_first_info_agree))
                    .get(0).performClick();
        }
        // peek leaves the intent queued and getNextStartedActivity then removes it, so it is not
        // seen again by a later check.
        assertTrue(AppBoot.until(8000, () -> shadowOf(app).peekNextStartedActivity() != null));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the launcher opens the main screen", next);
        return launch(next);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's explicit component; an intent with no component,
        // or a class that is not an Activity, throws here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void settle(long millis) throws InterruptedException {
        // Each pass advances the main looper 100 ms of simulated time but sleeps only 20 ms of
        // real time so background threads can answer; the do-while runs at least once, even for 0
        // ms.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** The view of the tab the main screen's pager shows. */
    private static View currentPage(Activity main) {
        ViewPager pager = main.findViewById(R.id.r);
        // The cast fails unless the pager's adapter is a FragmentPagerAdapter; getView() is null
        // while the fragment has no view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static List<TextView> withText(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    private static void collect(View v, String text, List<TextView> out) {
        // Only shown TextViews whose whole text equals the target match; an EditText or Button
        // matches too, as a TextView subclass.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            // Children are visited in order, depth first, so matches are listed in tree order and
            // get(0) is the first in that order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }
}
