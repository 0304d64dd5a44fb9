/*
 * Checks the membership screens under Robolectric, with each test signed in as the tester against
 * a StubBackend that is started once for the class and reset before every test. route() opens a
 * screen through an ARouter path with optional extras and launches the Intent it started. tap()
 * clicks a view and polls for the screen of the expected class. shows() then waits for text to
 * appear, while the backend's log and store confirm the requests made and the data changed.
 */
package com.valnetra.sports.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.user.ui.member.activity.ColumnFloatPanelActivity;
import com.valnetra.sports.user.ui.member.activity.DVCameraActivity;
import com.valnetra.sports.user.ui.member.activity.GroupChatAddAdminActivity;
import com.valnetra.sports.user.ui.member.activity.GroupThresholdActivity;
import com.valnetra.sports.user.ui.member.activity.InGalActivity;
import com.valnetra.sports.user.ui.member.activity.UColActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;

/** Membership: the level centre, rules, privileges, done tasks, and exchanging ball tickets. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {
    /**
     * Started once for all tests of the class and put back by backend.reset() before each one.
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

    /**
     * Every test here starts signed in: the backend is reset and the user cleared first, then the
     * app starts and the tester logs in.
     */
    @Before
    public void reset() throws Exception {
        backend.reset();
        UserManager.clearUser();
        AppBoot.start();
        AppBoot.started();
        AppBoot.login("tester", "test1234");
    }

    /** Follows an app route (as the screens do) and launches the screen it opens. */
    private static Activity route(String path, Class<? extends Activity> type, android.os.Bundle extras) throws Exception {
        // Navigation starts from the application context, and callers pass null extras when the
        // screen needs none.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).with(extras).navigation(AppBoot.app());
        // Checked once with no polling, unlike in tap(), so the route must have started its screen
        // by the time navigation returns.
        Intent open = AppBoot.startedFor(type);
        assertNotNull(path + " opens", open);
        Activity a = AppBoot.launch(open);
        AppBoot.settle(500);
        return a;
    }

    /** Taps a view and launches the screen it opens. */
    private static Activity tap(Activity from, android.view.View view, Class<? extends Activity> type) throws Exception {
        AppBoot.started();
        view.performClick();
        Intent open = null;
        // Up to 20 polls of 100 ms, about 2 s, for a started Intent of the given class.
        for (int i = 0; i < 20 && open == null; i++) {
            AppBoot.settle(100);
            open = AppBoot.startedFor(type);
        }
        assertNotNull(type.getSimpleName() + " opens", open);
        Activity a = AppBoot.launch(open);
        AppBoot.settle(500);
        return a;
    }

    /**
     * Returns true once any text under the decor view contains the string, and false after 4 s.
     */
    private static boolean shows(Activity a, String text) throws InterruptedException {
        return AppBoot.until(4000, () -> AppBoot.textContaining(a.getWindow().getDecorView(), text) != null);
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void levelCentreShowsTheLevelItsPrivilegesAndTheTasks() throws Exception {
        Activity centre = route("/USER/MyMemberActivity", UColActivity.class, null);
        assertTrue(shows(centre, "Bronze"));
        assertTrue(shows(centre, "Badge"));
        assertTrue(shows(centre, "Bind your phone"));
        // Opening the centre must fetch the privilege list exactly once.
        assertEquals(1, backend.log().count("/app/member/privilege"));
    }

    @Test
    public void levelRulesListTheRulesAndOpenThePrivileges() throws Exception {
        Activity centre = route("/USER/MyMemberActivity", UColActivity.class, null);
        // The tips view opens the rules, and in turn the rules' image opens the privileges.
        Activity rules = tap(centre, centre.findViewById(R.id.tips), ColumnFloatPanelActivity.class);
        assertTrue(shows(rules, "A level badge next to your name"));

        Activity rights = tap(rules, rules.findViewById(R.id.image), InGalActivity.class);
        assertTrue(shows(rights, "Badge"));
        assertTrue(shows(rights, "Ball tickets credited every day"));
    }

    @Test
    public void doneTasksAreListedFromTheTasksTitle() throws Exception {
        Activity centre = route("/USER/MyMemberActivity", UColActivity.class, null);
        Activity done = tap(centre, centre.findViewById(R.id.title_text), GroupThresholdActivity.class);
        assertTrue(shows(done, "Sign in"));
        assertTrue(shows(done, "Bind your phone"));
    }

    @Test
    public void ticketsAreExchangedInTensForDiamonds() throws Exception {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("qiupiao_count", "560");
        Activity exchange = route("/USER/DVCameraActivity", DVCameraActivity.class, extras);
        assertTrue(shows(exchange, "10:1"));
        EditText count = exchange.findViewById(R.id.et_ticket_count);
        // 15 is not a multiple of 10, so the click must end in the toast waited for below and send
        // no exchange request.
        count.setText("15");
        exchange.findViewById(R.id.btn_exchange).performClick();
        // The latest toast text is used as the assertion message, so a failure shows what appeared
        // instead; String.valueOf gives "null" when there is no toast.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppBoot.until(3000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("数量必须是10的倍数")));
        assertEquals(0, backend.log().count("/app/member/exchange"));

        count.setText("100");
        AppBoot.settle(2100);
        exchange.findViewById(R.id.btn_exchange).performClick();
        assertTrue(AppBoot.until(4000, () -> backend.log().count("/app/member/exchange") > 0));
        // Exchanging 100 tickets leaves 560 − 100 = 460.
        assertEquals(460, backend.store().user(AppBoot.TESTER).get("integral").getAsLong());
        // At 10:1, 100 tickets add 10 to the 128.5 balance, giving 138.5.
        assertEquals(138.5, backend.store().user(AppBoot.TESTER).get("balance").getAsDouble(), 0.001);
        assertEquals("10", backend.log().last("/app/member/exchange").param("rate"));
    }

    @Test
    public void exchangeHistoryListsTheExchanges() throws Exception {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("qiupiao_count", "560");
        Activity exchange = route("/USER/DVCameraActivity", DVCameraActivity.class, extras);
        CommonTitleBar bar = exchange.findViewById(R.id.title_bar);
        // The title bar's right text opens the exchange history.
        Activity history = tap(exchange, bar.getRightTextView(), GroupChatAddAdminActivity.class);
        // The seeded history row shows an amount of 10.00 for 100 tickets.
        assertTrue(shows(history, "10.00"));
        assertTrue(shows(history, "100"));

        // a pull-to-refresh that finds no exchange any more leaves no old row on the screen
        backend.store().removeRow("ticketExchanges", 1);
        // Drags only while fewer than two history requests are logged. After that it just waits
        // for the old "10.00" row to leave the screen.
        assertTrue(AppBoot.until(4000, () -> {
            if (backend.log().count("/app/member/exchange/history") < 2) {
                AppBoot.drag(history, history.findViewById(R.id.list), 300);
            }
            return AppBoot.textContaining(history.getWindow().getDecorView(), "10.00") == null;
        }));
    }
}
