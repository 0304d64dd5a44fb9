/*
 * Drives the main screen's account tab under Robolectric against a StubBackend that is started
 * once for the class and reset before every test, together with the open screens and the signed-in
 * user. accountTab() brings the main screen up, switches its ViewPager to the last page and waits
 * for the nickname view. The tests then read views through text(), or click them and poll AppBoot
 * for the Intent the click started. Tests that need a user call AppBoot.start() and log in before
 * opening the tab. The signed-out test skips both, and AppBoot.endTest() closes everything after
 * each test.
 */
package com.valnetra.sports.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.adapter.AttentionListAdapter;
import com.valnetra.sports.user.ui.account.activity.XhsReactTranslucentActivity;
import com.valnetra.sports.user.ui.login.Activity1_singleInstance1;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import app.callback.AppConfig;
import backend.StubBackend;

/** The account tab of the main screen: what it shows for the signed-in user and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {
    /**
     * Shared by all tests of the class: it is started before the first test, stopped after the
     * last, and put back by reset() before each one.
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
     * Each test starts with no open screens, a reset backend and no signed-in user. The signed-out
     * test relies on this, since it never logs in.
     */
    @Before
    public void reset() throws Exception {
        AppBoot.closeScreens();
        backend.reset();
        UserManager.clearUser();
    }

    /** The main screen on its last (account) tab, once the tab has loaded. */
    static Activity accountTab() throws Exception {
        // Polls for up to 4 s because the ViewPager may not be in the window yet when the main
        // screen comes up; get(0) then takes the first pager found.
        Activity main = AppBoot.mainScreen();
        assertTrue(AppBoot.until(4000, () -> !AppBoot.ofType(main.getWindow().getDecorView(), ViewPager.class).isEmpty()));
        ViewPager pager = AppBoot.ofType(main.getWindow().getDecorView(), ViewPager.class).get(0);
        // The last adapter index is the account tab, and false jumps there without a smooth
        // scroll.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // The tab counts as loaded once its nickname view is in the main screen's hierarchy; if it
        // is still missing after 4 s, the assertion fails.
        assertTrue(AppBoot.until(4000, () -> main.findViewById(R.id.tv_nickname) != null));
        return main;
    }

    /**
     * Throws a ClassCastException if the id is not a TextView and a NullPointerException if the
     * view is absent, so callers use it only for ids the loaded tab holds.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void signedInUserSeesProfileWalletAndCountsAndTheRowsOpenTheirScreens() throws Exception {
        AppBoot.start();
        AppBoot.login("tester", "test1234");
        // a new process: the switches are not read yet (earlier tests of this JVM may have read them)
        java.lang.reflect.Field loaded = AppConfig.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        // The flag lives on the AppConfig.INSTANCE singleton, so clearing it there makes the tab's
        // next load fetch the switches again, which the config request checked further down
        // depends on.
        loaded.setBoolean(AppConfig.INSTANCE, false);
        Activity main = accountTab();

        // The follow count of 1, the 128.5 balance and a visible wallet entry must all hold in the
        // same poll.
        boolean shown = AppBoot.until(5000, () -> "1".equals(text(main, R.id.tv_follow_count))
                && "128.5".equals(text(main, R.id.tv_balance)) && main.findViewById(R.id.tv_wallet).getVisibility() == View.VISIBLE);
        // The failure message is built only when the wait failed. It then carries the actual
        // follow count, balance, wallet visibility and the backend's state.
        assertTrue(shown ? "" : text(main, R.id.tv_follow_count) + " " + text(main, R.id.tv_balance) + " "
                + main.findViewById(R.id.tv_wallet).getVisibility() + "\n" + AppBoot.state(backend), shown);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> "Test User".equals(text(main, R.id.tv_nickname))
                && "560".equals(text(main, R.id.tv_integral)) && "2".equals(text(main, R.id.tv_question_count))));
        assertEquals("Test User", text(main, R.id.tv_nickname));
        // Walks up from the nickname view until it reaches a parent with the refresh_layout id or
        // the first parent that is not a View. If no such id exists, the loop stops on a non-View
        // and the instanceof check fails.
        android.view.ViewParent up = main.findViewById(R.id.tv_nickname).getParent();
        while (up instanceof View && ((View) up).getId() != R.id.refresh_layout) {
            up = up.getParent();
        }
        assertTrue("the page is what the refresh layout holds", up instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout);
        assertEquals("128.5", text(main, R.id.tv_balance));
        assertEquals("560", text(main, R.id.tv_integral));
        assertEquals("2", text(main, R.id.tv_question_count));
        android.widget.ImageView memberLevel = main.findViewById(R.id.iv_member_level);
        // The drawable is polled for up to 3 s rather than read once, since it may be set after
        // the texts are.
        assertTrue(AppBoot.until(3000, () -> memberLevel.getDrawable() != null));
        assertEquals("the loaded member level shows", View.VISIBLE, memberLevel.getVisibility());
        assertTrue("the wallet switch came from the server's config", AppConfig.INSTANCE.isWalletEnabled());
        // The last config request's type parameter must equal AppConfig.CONFIG_TYPE, which ties
        // the wallet switch to that request.
        assertEquals(String.valueOf(AppConfig.CONFIG_TYPE), backend.log().last("/app-usercenter/app/user/config").param("type"));

        // LinkedHashMap keeps insertion order, so the rows are clicked in the listed order and the
        // first row that opens nothing or the wrong class is the one reported.
        Map<Integer, String> rows = new LinkedHashMap<>();
        rows.put(R.id.iv_events, "account.activity.AlphaEventsWebActivity");
        rows.put(R.id.ll_question, "account.activity.QuestionListActivity");
        rows.put(R.id.ll_my_tips, "account.activity.SplashDynamicActivity");
        rows.put(R.id.ll_my_publish, "account.activity.PubTextWeiboActivity");
        rows.put(R.id.ll_my_live, "account.activity.AVLiveEndPageActivity");
        rows.put(R.id.ll_balance, "account.activity.LiveEndActivity");
        rows.put(R.id.ll_my_pictures, "account.activity.PoiPreviewImageActivity");
        rows.put(R.id.ll_goods, "account.activity.AlphaLivePlanSettingGoodsActivity");
        rows.put(R.id.ll_my_sub, "account.activity.MySubActivity");
        rows.put(R.id.ll_recovery, "account.activity.RecoveryActivity");
        rows.put(R.id.ll_community_manage, "account.activity.AlphaCommunalManageActivity");
        rows.put(R.id.ll_preview, "account.activity.PicAndVideoPreviewPageActivity");
        rows.put(R.id.rl_my_member, "member.activity.UColActivity");
        rows.put(R.id.tv_camera, "member.activity.DVCameraActivity");
        rows.put(R.id.ll_collection_one, "account.activity.CollectionNoteListV2Activity");
        rows.put(R.id.tv_follow_count, "account.activity.XhsReactTranslucentActivity");
        rows.put(R.id.iv_avatar, "account.activity.HalfLandPopupActivity");
        AppBoot.started();
        // Each row is clicked on the main screen itself, and the screen it starts is never
        // launched, so the account tab stays in front for the next click.
        for (Map.Entry<Integer, String> row : rows.entrySet()) {
            main.findViewById(row.getKey()).performClick();
            Intent opened = null;
            // Polls up to 20 times with 100 ms settles, about 2 s per row, and stops at the first
            // started Intent.
            for (int i = 0; i < 20 && opened == null; i++) {
                AppBoot.settle(100);
                opened = AppBoot.nextStarted();
            }
            assertNotNull("row " + main.getResources().getResourceEntryName(row.getKey()) + " opens a screen", opened);
            // The map's values are class names relative to com.valnetra.sports.user.ui, and the
            // full name must match the opened component exactly.
            assertEquals("com.valnetra.sports.user.ui." + row.getValue(), opened.getComponent().getClassName());
            if (row.getKey() == R.id.ll_balance) {
                // A balance shown as 128.5 goes out as 128.5 × 100 = 12850 in the "mount" extra;
                // the 0.1 delta absorbs floating-point error.
                assertEquals("the balance goes along in hundredths", 12850d, opened.getDoubleExtra("mount", 0), 0.1);
            }
            if (row.getKey() == R.id.tv_camera) {
                // The camera row passes the integral shown on the tab, 560, as text in
                // "qiupiao_count".
                assertEquals("560", opened.getStringExtra("qiupiao_count"));
            }
            AppBoot.started();
        }
    }

    @Test
    public void followListPullsDownToRefreshAndUpForThePageAfter() throws Exception {
        // Seeds Fan 1 to Fan 24, each with a distinct number such as "13912341001" for i = 1, and
        // has the tester follow each one. Added to the single follow the first test sees in the
        // seeded data, that makes 25 follows.
        for (int i = 1; i <= 24; i++) {
            long fan = backend.store().createUser("86", "1391234" + (1000 + i), null, "Fan " + i).get("id").getAsLong();
            backend.store().followUser(AppBoot.TESTER, fan);
        }
        AppBoot.start();
        AppBoot.login("tester", "test1234");
        Activity main = accountTab();
        AppBoot.started();
        AppBoot.tap(main, main.findViewById(R.id.tv_follow_count));
        // A one-element array lets the lambda store the Intent it finds, since a captured local
        // must be effectively final.
        Intent[] open = new Intent[1];
        assertTrue(AppBoot.until(3000, () -> (open[0] = AppBoot.startedFor(XhsReactTranslucentActivity.class)) != null));
        Activity follows = AppBoot.launch(open[0]);
        // Picks the RecyclerView whose adapter is an AttentionListAdapter; get() throws if the
        // screen has none.
        RecyclerView list = AppBoot.ofType(follows.getWindow().getDecorView(), RecyclerView.class).stream()
                .filter(v -> v.getAdapter() instanceof AttentionListAdapter).findFirst().get();
        String path = "/app/user/attention/list";
        // 15 is the first page: the 25 follows split into 15 on page 1 and 10 on page 2.
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> list.getAdapter().getItemCount() == 15));

        // a finger pulling the list down asks page 1 again, and the refresh ends
        SmartRefreshLayout pull = ((View) list.getParent()).findViewById(R.id.refresh_layout);
        // Takes the number of list requests before the drag, so the wait below passes only on a
        // request the drag caused.
        int asked = backend.log().count(path);
        AppBoot.drag(follows, list, 400);
        assertTrue(AppBoot.until(3000, () -> backend.log().count(path) > asked));
        assertEquals("1", backend.log().last(path).param("pageNum"));
        // The refresh has ended when the layout is back in RefreshState.None with still 15 rows,
        // so page 1 replaced the list rather than being appended to it.
        assertTrue(AppBoot.until(3000, () -> pull.getState() == RefreshState.None && list.getAdapter().getItemCount() == 15));

        // at the end of the list a finger pulling up asks page 2, and the list holds all 25
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> {
            // The list is dragged again on every poll because one upward drag may not reach its
            // end; the wait stops once the last request asks for pageNum 2.
            AppBoot.drag(follows, list, -600);
            return "2".equals(backend.log().last(path).param("pageNum"));
        }));
        // 15 + 10 = 25 rows once page 2 is appended.
        assertTrue(AppBoot.until(3000, () -> list.getAdapter().getItemCount() == 25));
    }

    @Test
    public void signedOutTabOpensTheLoginAndShowsTheUserOnceSignedIn() throws Exception {
        // No start or login here: reset() left no user, so the tab loads signed out.
        Activity main = accountTab();
        AppBoot.started();
        main.findViewById(R.id.iv_avatar).performClick();
        Intent open = null;
        for (int i = 0; i < 20 && open == null; i++) {
            AppBoot.settle(100);
            // Looks for the login screen's class in particular, polling for up to 2 s.
            open = AppBoot.startedFor(Activity1_singleInstance1.class);
        }
        assertNotNull("a signed-out tap opens the login", open);
        Activity login = AppBoot.launch(open);
        // Switches the login screen to its password form by clicking the text of
        // R.string.password_login before the phone and password fields are filled.
        AppBoot.clickText(login.getString(R.string.password_login));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("test1234");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();

        // Once the login screen is finishing, the same main Activity must show the nickname, so
        // the tab updates without being opened again.
        assertTrue(AppBoot.until(5000, login::isFinishing));
        assertTrue(AppBoot.until(5000, () -> "Test User".equals(text(main, R.id.tv_nickname))));
    }
}
