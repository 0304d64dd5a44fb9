/*
 * Runs five screen tests in Robolectric against one stub backend that is started for the whole
 * class. Each test clears the signed-in user and restarts AppBoot, launches a single activity from
 * an explicit intent, waits 300 ms, and then reads its views or drives touches on them. The two
 * area-code tests share a pair of helpers. touch sends a made-up MotionEvent through the
 * activity's window at a chosen fraction along an index bar. firstRowText then reads the first
 * visible row, so the test can check where the list jumped.
 */
package com.valnetra.sports.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.data.SystemMessagerBean;
import com.valnetra.sports.user.ui.account.activity.ChooseGoodsActivity;
import com.valnetra.sports.user.ui.account.activity.CreateAlbumActivity;
import com.valnetra.sports.user.ui.account.activity.DoTActivity;
import com.valnetra.sports.user.ui.account.activity.FollowKVCenterActivity;
import com.valnetra.sports.user.ui.areacode.QrCodeResultActivityV2;
import com.valnetra.sports.user.ui.areano.ScheduleAllActivity;
import com.valnetra.sports.user.ui.login.EditDescriptionActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Screens of the part that need no server: rules, a message detail, a photo pager, terms, area codes. */
@RunWith(RobolectricTestRunner.class)
public class MiscScreensTest {

    /**
     * Started before the first test and stopped after the last, so every test in the class talks
     * to the same backend.
     */
    private static backend.StubBackend server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = backend.StubBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void reset() throws Exception {
        // Clearing the user before AppBoot.start means each test begins signed out.
        UserManager.clearUser();
        AppBoot.start();
        AppBoot.started();
    }

    /**
     * The 300 ms settle lets the screen's first layout and any loads it starts run before the
     * caller reads views. Every screen in this class is launched through here.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) throws InterruptedException {
        T a = AppBoot.launch(type, intent);
        AppBoot.settle(300);
        return a;
    }

    private static Intent intent(Class<?> type) {
        // An explicit intent on the application context with no extras; callers add their own with
        // putExtra.
        return new Intent(AppBoot.app(), type);
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void danmakuRulesNameTheAppInTheirRules() throws Exception {
        Activity rules = launch(CreateAlbumActivity.class, intent(CreateAlbumActivity.class));
        String text = ((TextView) rules.findViewById(R.id.tv_rules)).getText().toString();
        String appName = com.valnetra.sports.baselib.utils.ResourceUtils.getAppName();
        // The isEmpty guard makes the test fail on an empty app name, instead of passing because
        // the contains check would find the bare text.
        assertTrue(text, !appName.isEmpty() && text.contains("6、严禁假冒" + appName + "官方工作人员发送弹幕；"));
        assertTrue(text, text.contains("8、严禁通过弹幕传播"));
    }

    @Test
    public void systemMessageDetailShowsTitleTimeAndContent() throws Exception {
        // Gson fills the bean from JSON the way the server's reply would. Passing it through
        // putExtra means SystemMessagerBean must be Serializable or Parcelable.
        SystemMessagerBean info = new com.google.gson.Gson().fromJson(
                "{\"title\":\"Maintenance\",\"createTs\":\"2026-12-01 03:00\",\"content\":\"Servers restart at 3:00\"}", SystemMessagerBean.class);
        Activity detail = launch(ChooseGoodsActivity.class, intent(ChooseGoodsActivity.class).putExtra("info", info));
        String all = AppBoot.allText(detail.getWindow().getDecorView());
        assertTrue(all, all.contains("Maintenance") && all.contains("2026-12-01 03:00") && all.contains("Servers restart at 3:00"));
    }

    @Test
    public void photoPagerPagesThroughTheImages() throws Exception {
        ArrayList<String> images = new ArrayList<>(List.of("http://127.0.0.1/img/a.png", "http://127.0.0.1/img/b.png"));
        Activity pager = launch(FollowKVCenterActivity.class, intent(FollowKVCenterActivity.class).putStringArrayListExtra("image_list", images));
        ViewPager pages = AppBoot.find(pager.getWindow().getDecorView(), ViewPager.class);
        // Only the adapter's count is checked, so the two images never have to load.
        assertEquals(2, pages.getAdapter().getCount());
    }

    @Test
    public void termsOpenFromTheRegistrationScreen() throws Exception {
        Activity reg = launch(EditDescriptionActivity.class, intent(EditDescriptionActivity.class));
        reg.findViewById(R.id.tv_agreement).performClick();
        // The click only records the start. startedFor returns that recorded intent, and the test
        // then launches it by hand.
        Intent terms = AppBoot.startedFor(DoTActivity.class);
        assertNotNull(terms);
        Activity shown = launch(DoTActivity.class, terms);
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(shown.getWindow().getDecorView(), shown.getString(R.string.user_login_pass_server_content)) != null));
    }

    @Test
    public void areaCodeListShowsCodesWithTheirNumbers() throws Exception {
        Activity list = launch(QrCodeResultActivityV2.class, intent(QrCodeResultActivityV2.class));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Waits for more than ten rows and for a "+" somewhere in the rows' text, which shows the
        // codes are filled in.
        assertTrue(AppBoot.until(3000, () -> rows.getAdapter().getItemCount() > 10));
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(rows, "+") != null));
        // The index below the list holds the letters in use, A D E F H J M R T X Y Z; tapping H jumps to 韩国.
        View index = list.findViewById(R.id.index_view);
        // With twelve letters, 4.5/12 = 0.375 of the width is the middle of the fifth slot, index
        // 4, which is H. Down and up land on the same point.
        touch(list, index, 4.5f / 12, MotionEvent.ACTION_DOWN);
        touch(list, index, 4.5f / 12, MotionEvent.ACTION_UP);
        assertTrue(AppBoot.until(3000, () -> "韩国".equals(firstRowText(rows, R.id.tv_name))));
    }

    /** Touches the view as a finger would, at the given fraction of its width, through the window. */
    private static void touch(Activity a, View v, float along, int action) {
        int[] at = new int[2];
        // Window coordinates are used because the event goes through Activity.dispatchTouchEvent,
        // which delivers to the whole window. The y value is the view's vertical middle.
        v.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The last argument is no meta state.
        MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + v.getWidth() * along, at[1] + v.getHeight() / 2f, 0);
        a.dispatchTouchEvent(e);
        // MotionEvent.obtain takes events from a pool, so each one is recycled after it is
        // dispatched.
        e.recycle();
    }

    private static String firstRowText(RecyclerView rows, int id) {
        // Assumes a LinearLayoutManager. It returns null while the first visible position has no
        // laid-out view, which keeps an until poll waiting instead of throwing.
        View first = rows.getLayoutManager().findViewByPosition(((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
        return first == null ? null : ((TextView) first.findViewById(id)).getText().toString();
    }

    @Test
    public void areaPickerReturnsThePickedCode() throws Exception {
        Activity picker = launch(ScheduleAllActivity.class, intent(ScheduleAllActivity.class));
        RecyclerView rows = AppBoot.find(picker.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(rows, "澳门") != null));
        // The index bar holds # and A-Z; touching M shows the letter and brings the M title to the top.
        View bar = picker.findViewById(R.id.ib_list);
        TextView letter = picker.findViewById(R.id.tv_letter);
        // M is at index 13 of the 27 characters, so (13 + 0.5) / 27 = 0.5, the middle of the bar.
        float m = ("#ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf('M') + 0.5f) / 27;
        touch(picker, bar, m, MotionEvent.ACTION_DOWN);
        // The letter overlay must be shown while the finger is down and hidden after it lifts.
        assertTrue(letter.isShown() && "M".contentEquals(letter.getText()));
        touch(picker, bar, m, MotionEvent.ACTION_UP);
        assertTrue(!letter.isShown());
        assertTrue(AppBoot.until(3000, () -> "M".equals(firstRowText(rows, R.id.tv_letter))));
        TextView country = AppBoot.textContaining(rows, "马来西亚");
        assertNotNull(country);
        // The click goes to the view that AppBoot.clickable returns for the country's text, not to
        // the text view itself.
        AppBoot.clickable(country).performClick();
        assertTrue(picker.isFinishing());
        // The picker finishes and hands back "60" under AREA_CODE in its result intent.
        assertEquals("60", Shadows.shadowOf(picker).getResultIntent().getStringExtra("AREA_CODE"));
    }
}
