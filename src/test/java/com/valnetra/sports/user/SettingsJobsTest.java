/*
 * Tests the settings screens and the screens they open, against a stub backend that is reset
 * before each test. Every test starts signed in as the seeded tester. Most tests launch a screen
 * directly, act on it, and then check the backend's store or log, SpHelper preferences, or toasts
 * through ShadowToast. Screens that a tap would start are fetched with AppBoot.startedFor or
 * nextStarted and then launched by hand. Two tests pin the screen size with a Robolectric
 * qualifier, because they measure layout positions or touch by coordinates.
 */
package com.valnetra.sports.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.ui.account.activity.AlphaEventsWebActivity;
import com.valnetra.sports.user.ui.account.activity.AlphaLivePlanSettingGoodsActivity;
import com.valnetra.sports.user.ui.account.activity.BaSpDeActivity;
import com.valnetra.sports.user.ui.account.activity.ChatRoomActivity;
import com.valnetra.sports.user.ui.account.activity.MySubActivity;
import com.valnetra.sports.user.ui.account.activity.PoiPreviewImageActivity;
import com.valnetra.sports.user.ui.account.activity.RecoveryActivity;
import com.valnetra.sports.user.ui.account.activity.SecurityCenterActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.callback.AppConfig;
import backend.StubBackend;
import storage.SpHelper;

/** Settings and the screens around them: switches, logout, withdraw password, skins, about, support, FAQ and feedback, activities. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * One backend for the class, started once, reset before each test and stopped after the last.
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
        backend.reset();
        UserManager.clearUser();
        AppBoot.start();
        AppBoot.started();
        // Signing in comes last, after the backend reset and app restart, so each test starts with
        // a fresh session for the tester.
        AppBoot.login("tester", "test1234");
    }

    /**
     * No settle happens here, unlike in the other classes. Callers wait with AppBoot.until where a
     * load matters.
     */
    private static <T extends Activity> T launch(Class<T> type) {
        T a = AppBoot.launch(type, new Intent(AppBoot.app(), type));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    /**
     * A fixed 360x740 dp screen gives the rows real heights and window positions to compare.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void settingsSwitchIsSavedAndLogoutClearsTheUser() throws Exception {
        // Read before logout, because the check at the end looks up this session on the backend.
        String token = UserManager.getToken();
        Activity settings = launch(AlphaEventsWebActivity.class);
        // Each pair is a row id and the string that must show inside that row. The pairing is
        // taken as the layout has it, not from the ids' names.
        int[][] rows = {{R.id.item_service, R.string.user_help}, {R.id.item_toggle, R.string.user_toggle},
                {R.id.item_chat_room, R.string.user_withdraw_password}, {R.id.item_clear_cache, R.string.user_clear_cache},
                {R.id.item_security, R.string.user_account_security}, {R.id.item_account_delete, R.string.user_skin},
                {R.id.item_personal_info_list, R.string.user_personal_info_list}, {R.id.item_third_party_list, R.string.user_third_party_list}};
        View bar = settings.findViewById(R.id.title_bar);
        int[] at = new int[2];
        for (int[] r : rows) {
            View row = settings.findViewById(r[0]);
            String word = settings.getString(r[1]);
            // Each row must be laid out and show its word. Its top must then sit at or below the
            // bottom of the title bar. The array at is reused for both reads, so rowTop is saved
            // first.
            assertTrue(word, AppBoot.until(3000, () -> row.getHeight() > 0 && AppBoot.withText(row, word).stream().anyMatch(View::isShown)));
            row.getLocationInWindow(at);
            int rowTop = at[1];
            bar.getLocationInWindow(at);
            assertTrue("the title bar is above " + word, bar.getHeight() > 0 && at[1] + bar.getHeight() <= rowTop);
        }
        // The withdraw-password row must sit inside chat_room_container, and the cache size inside
        // the clear-cache row.
        assertEquals(R.id.chat_room_container, ((View) settings.findViewById(R.id.item_chat_room).getParent()).getId());
        assertEquals("the cache size is in its row", R.id.item_clear_cache, ((View) settings.findViewById(R.id.tv_cache_size).getParent()).getId());
        settings.findViewById(R.id.item_toggle).performClick();
        // One tap on the toggle row must store toggle0 as true in the tester's server-side
        // settings.
        assertTrue(AppBoot.until(3000, () -> backend.store().settings(AppBoot.TESTER).has("toggle0")));
        assertTrue(backend.store().settings(AppBoot.TESTER).get("toggle0").getAsBoolean());

        settings.findViewById(R.id.btn_logout).performClick();
        AppBoot.settle(200);
        // Logout asks first. Confirming it signs out on the device, finishes the screen, and
        // revokes the session on the backend.
        assertTrue("the logout dialog asks first", AppBoot.clickText(settings.getString(R.string.logout_confirm)));
        assertFalse(UserManager.isLogin());
        assertTrue(settings.isFinishing());
        assertTrue(AppBoot.until(3000, () -> backend.store().session(token).revoked));
    }

    @Test
    public void withdrawPasswordIsSetWithTheCodeSentToThePhone() throws Exception {
        // Clearing withdrawPassword sends the screen down the path for setting a new password. The
        // test then waits for its exists check.
        backend.store().updateUser(AppBoot.TESTER, parse("{\"withdrawPassword\":null}"));
        Activity settings = launch(AlphaEventsWebActivity.class);
        settings.findViewById(R.id.item_chat_room).performClick();
        Intent open = AppBoot.startedFor(ChatRoomActivity.class);
        assertNotNull(open);
        Activity pw = AppBoot.launch(ChatRoomActivity.class, open);
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/user/password/exists") > 0));

        // The tap on lkr must make the store record an SMS code. That code goes into lks, and the
        // same six digits go into lk0 and lkj before lkz is tapped.
        pw.findViewById(R.id.lkr).performClick();
        assertTrue(AppBoot.until(3000, () -> backend.store().lastSmsCode("13800000001") != null));
        ((EditText) pw.findViewById(R.id.lks)).setText(backend.store().lastSmsCode("13800000001"));
        ((com.valnetra.sports.baselib.widget.AnimationEditText) pw.findViewById(R.id.lk0)).setText("246810");
        ((com.valnetra.sports.baselib.widget.AnimationEditText) pw.findViewById(R.id.lkj)).setText("246810");
        pw.findViewById(R.id.lkz).performClick();
        // A stored JsonNull is not a JSON primitive, so the poll waits until a real value is
        // saved. AppBoot.state(backend) is the failure message.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.store().user(AppBoot.TESTER).get("withdrawPassword").isJsonPrimitive()));
        assertEquals("the password goes as its MD5", com.valnetra.sports.baselib.utils.NumberUtils.encode("246810"),
                backend.store().user(AppBoot.TESTER).get("withdrawPassword").getAsString());
    }

    @Test
    public void skinListShowsTheDaySkins() throws Exception {
        Activity settings = launch(AlphaEventsWebActivity.class);
        settings.findViewById(R.id.item_account_delete).performClick();
        Activity skins = AppBoot.launch(BaSpDeActivity.class, AppBoot.startedFor(BaSpDeActivity.class));
        RecyclerView list = skins.findViewById(R.id.recyclerView);
        // Waits for exactly two skins. Their showName values are then gathered in adapter order,
        // so the equality check also fixes their order.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> list.getAdapter().getItemCount() == 2));
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((skin.SkinInfo) item).showName);
        }
        assertEquals("the seed's night variants are not listed", java.util.List.of("高贵-典雅蓝", "Pitch Green"), names);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aboutShowsTheServiceQqAndText() throws Exception {
        Activity settings = launch(AlphaEventsWebActivity.class);
        settings.findViewById(R.id.item_security).performClick();
        Activity about = AppBoot.launch(SecurityCenterActivity.class, AppBoot.startedFor(SecurityCenterActivity.class));
        // The number and service hours come from the server, so both are polled together. The
        // version text is checked once they appear.
        assertTrue(AppBoot.until(3000, () -> "800200".equals(text(about, R.id.qq_number_text))
                && "Service 9:00-21:00".equals(text(about, R.id.customer_service_text))));
        assertEquals("V 1.0.0", text(about, R.id.version_text));
        assertNotNull("the QQ row shows the number", AppBoot.textContaining(about.findViewById(R.id.qq_row), "800200"));

        // a finger held on the number copies it once: lifting it does not tap the number as well
        View qq = about.findViewById(R.id.qq_number_text);
        int[] at = new int[2];
        qq.getLocationInWindow(at);
        // Counts toasts before the touch, so the check is on new ones only. Down and up go to the
        // centre of the number with an 800 ms wait after each, and exactly one copy toast must
        // follow.
        int toasts = ShadowToast.shownToastCount();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(0, 0, action, at[0] + qq.getWidth() / 2f, at[1] + qq.getHeight() / 2f, 0);
            about.dispatchTouchEvent(e);
            e.recycle();
            AppBoot.settle(800);
        }
        assertEquals("已经复制", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount() - toasts);
    }

    @Test
    public void contactSupportShowsTheQqAndEmailOfTheAppConfig() throws Exception {
        // Refreshing the app config must store the service number in preferences before the
        // support screen is launched to read it.
        AppConfig.INSTANCE.refresh();
        assertTrue(AppBoot.until(3000, () -> "800300".equals(SpHelper.getString("SP_QQ_SERVICE"))));
        Activity support = launch(RecoveryActivity.class);
        assertEquals("800300", text(support, R.id.qqServiceText));
        assertEquals("help@example.org", text(support, R.id.emailServiceText));
    }

    @Test
    public void personalizedPushSwitchIsKept() throws Exception {
        Activity push = launch(AlphaLivePlanSettingGoodsActivity.class);
        CheckBox box = push.findViewById(R.id.qjd);
        // The box starts unchecked. One tap must save personalized_push as true.
        assertFalse(box.isChecked());
        box.performClick();
        assertTrue(SpHelper.getBoolean("personalized_push"));
    }

    @Test
    public void faqListsTheServersTopics() throws Exception {
        // Type 1 opens MySubActivity as the FAQ list, and type 2, in the next test, as the
        // feedback form.
        Intent intent = new Intent(AppBoot.app(), MySubActivity.class).putExtra("type", 1);
        Activity faq = AppBoot.launch(MySubActivity.class, intent);
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(faq.getWindow().getDecorView(), "Why is my recharge pending?") != null));
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(faq.getWindow().getDecorView(), "How do I change my nickname?") != null));
    }

    @Test
    public void feedbackNeedsATypeAndTextAndIsSent() throws Exception {
        Intent intent = new Intent(AppBoot.app(), MySubActivity.class).putExtra("type", 2);
        Activity feedback = AppBoot.launch(MySubActivity.class, intent);
        RecyclerView types = feedback.findViewById(R.id.reportTypeList);
        assertTrue(AppBoot.until(3000, () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2));
        // Submitting with nothing chosen shows the type prompt. After a type is chosen, an empty
        // text shows the content prompt. Only when both are set is a row written.
        feedback.findViewById(R.id.reportSubmit).performClick();
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());

        AppBoot.clickable(AppBoot.withText(types, "Suggestion").get(0)).performClick();
        feedback.findViewById(R.id.reportSubmit).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.reportInput)).setText("Add a dark skin");
        feedback.findViewById(R.id.reportSubmit).performClick();
        assertTrue(AppBoot.until(3000, () -> !backend.store().table("feedback").isEmpty()));
        JsonObject sent = backend.store().table("feedback").get(0);
        assertEquals("Add a dark skin", sent.get("content").getAsString());
        // The chosen Suggestion type goes into the row as reason id 2, in a one-element array.
        assertEquals("[2]", sent.get("reasonIds").toString());
    }

    @Test
    public void activityCentreOpensABannerWithTheUsersToken() throws Exception {
        // Points banner row 2 at a page on another site, so the two banners take different paths.
        backend.store().updateRow("activityBanners", 2, parse("{\"link\":\"https://partner.example/promo\"}"));
        Activity centre = launch(PoiPreviewImageActivity.class);
        RecyclerView list = centre.findViewById(R.id.active_recycler_view);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> list.getAdapter().getItemCount() == 2));
        assertTrue(AppBoot.until(3000, () -> list.getChildAt(0) != null));
        AppBoot.started();
        AppBoot.clickable(list.getChildAt(0)).performClick();
        Intent web = AppBoot.nextStarted();
        assertNotNull(web);
        // Falls back to the whole extras bundle as text, so a missing url extra still shows what
        // was sent in the assertion message.
        String url = web.getStringExtra("url") != null ? web.getStringExtra("url") : String.valueOf(web.getExtras());
        // The app's own activity page gets the user's token and phone added as query parameters.
        assertTrue(url, url.contains("/h5/activity/1") && url.contains("token=" + UserManager.getToken()) && url.contains("phone=13800000001"));

        assertTrue(AppBoot.until(3000, () -> list.getChildAt(1) != null));
        AppBoot.clickable(list.getChildAt(1)).performClick();
        Intent outside = AppBoot.nextStarted();
        assertNotNull(outside);
        // The other site's page is passed unchanged under KEY_WEB_URL.
        assertEquals("another site's link opens without the user's token or phone", "https://partner.example/promo", outside.getStringExtra("KEY_WEB_URL"));
    }

    private static JsonObject parse(String json) {
        // Parses a JSON object literal for the store's update calls. Input that is not a JSON
        // object makes getAsJsonObject throw.
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject();
    }
}
