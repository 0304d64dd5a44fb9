/*
 * Drives the profile flows that start from the edit screen, against a stub backend that is reset
 * before each test. Most results are checked in the backend's stored user record or its request
 * log, not only on screen. editPage signs in and opens the edit screen. open taps a row, polls for
 * the intent that tap started, and launches it, so tests chain screens by passing one screen's
 * result into the next open. Saves go through asynchronous calls, so assertions poll with
 * AppBoot.until. tester() reads the seeded user's stored record.
 */
package com.valnetra.sports.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.data.ThirdLoginData;
import com.valnetra.sports.user.ui.account.activity.HalfLandPopupActivity;
import com.valnetra.sports.user.ui.account.activity.LoginWithBackgroundActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

/**
 * The profile screens the edit page opens (nickname, intro, room notice, password by SMS, preset
 * avatars, unregistering), and their rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * One backend for the class, started once and reset before each test.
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
        // The backend is reset first, then the local user is cleared, then the app is restarted,
        // so no test sees an earlier test's saved state or sign-in.
        backend.reset();
        UserManager.clearUser();
        AppBoot.start();
        AppBoot.started();
    }

    /** The own page's edit screen (as HalfLandPopupActivity opens it for the signed-in user). */
    static Activity editPage(String userName, String password) throws Exception {
        AppBoot.login(userName, password);
        Intent intent = new Intent(AppBoot.app(), LoginWithBackgroundActivity.class).putExtra("isAnchor", false);
        Activity edit = AppBoot.launch(LoginWithBackgroundActivity.class, intent);
        AppBoot.settle(800);
        return edit;
    }

    /** Taps a view and launches the screen it starts. */
    static Activity open(Activity from, int id, Class<? extends Activity> expected) throws Exception {
        // AppBoot.started() is called before the tap, as reset does. The loop then polls 30 times
        // at 100 ms, about 3 s in all, until startedFor returns an intent for the expected class.
        // If none comes, the assertion fails with the class name.
        AppBoot.started();
        from.findViewById(id).performClick();
        Intent next = null;
        for (int i = 0; i < 30 && next == null; i++) {
            AppBoot.settle(100);
            next = AppBoot.startedFor(expected);
        }
        assertNotNull(expected.getSimpleName() + " opens", next);
        Activity opened = AppBoot.launch(expected, next);
        AppBoot.settle(500);
        return opened;
    }

    /**
     * setText replaces the field's content in one step without key events. Any TextWatcher on the
     * field still runs.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static JsonObject tester() {
        // The seeded tester's record as the stub store holds it. The tests read fields such as
        // nickName, password and img from it.
        return backend.store().user(AppBoot.TESTER);
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void editPageShowsTheProfile() throws Exception {
        Activity edit = editPage("tester", "test1234");
        // Both the nickname and the masked phone must appear before the page counts as loaded.
        assertTrue(AppBoot.until(3000, () -> AppBoot.allText(edit.getWindow().getDecorView()).contains("Test User")
                && AppBoot.allText(edit.getWindow().getDecorView()).contains("138****0001")));
        String all = AppBoot.allText(edit.getWindow().getDecorView());
        assertTrue(all, all.contains("Test User"));
        assertTrue(all, all.contains("138****0001"));

        edit.findViewById(R.id.cancel_account_item).performClick();
        assertTrue("注销账号 asks first", AppBoot.clickText(edit.getString(R.string.confirm_cancel)));
        // Cancelling the account must remove all of the tester's tokens. After that, AppBoot.login
        // signals the refused sign-in by throwing AssertionError, which is caught here.
        assertTrue(AppBoot.until(4000, () -> backend.store().tokensOf(AppBoot.TESTER).isEmpty()));
        AssertionError refused = null;
        try {
            AppBoot.login("13800000001", "test1234");
        } catch (AssertionError e) {
            refused = e;
        }
        assertNotNull("its phone and password no longer sign in", refused);

        // the third-party sign-in bound to it before (the seed's QQ) no longer signs in either
        String[] answer = new String[1];
        // Calls the repository directly, outside any screen, with third-party data marked as
        // bound. Either callback fills answer[0], and the test expects a 400 refusal.
        new repository.UserRepository().loginWithThirdData("", "", "", new com.google.gson.Gson().fromJson(
                "{\"isBind\":true,\"openId\":\"stand-in-8\",\"thirdType\":\"QQ\"}", ThirdLoginData.class),
                new callback.ApiCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        answer[0] = "signed in as " + data.getUid();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        answer[0] = code + " " + msg;
                    }
                });
        assertTrue(AppBoot.until(5000, () -> answer[0] != null));
        assertEquals("its bound third-party sign-in is refused", "400 Wrong account or password", answer[0]);
    }

    @Test
    public void nicknameChangeIsSavedOnceIn30Days() throws Exception {
        Activity nickname = open(editPage("tester", "test1234"), R.id.nickname_item,
                com.valnetra.sports.user.ui.account.activity.UploadSchedulerTestActivity.class);
        type(nickname, R.id.et_nickname, "GoalKeeper");
        nickname.findViewById(R.id.btn_confirm).performClick();
        // The first change must reach the stored nickName and close the screen.
        assertTrue(AppBoot.until(4000, () -> "GoalKeeper".equals(tester().get("nickName").getAsString())));
        assertTrue(AppBoot.until(2000, nickname::isFinishing));

        // a second change within the month: the server's prompt shows instead of the form
        Activity again = open(editPage("tester", "test1234"), R.id.nickname_item,
                com.valnetra.sports.user.ui.account.activity.UploadSchedulerTestActivity.class);
        // On the second open the server's refusal text, containing "30 days", shows in tv_error
        // and the input is gone. The last check repeats the poll's condition once more after it.
        assertTrue(AppBoot.until(3000, () -> text(again, R.id.tv_error).contains("30 days")));
        assertTrue(AppBoot.until(3000, () -> again.findViewById(R.id.et_nickname).getVisibility() == View.GONE));
        assertEquals(View.GONE, again.findViewById(R.id.et_nickname).getVisibility());
    }

    @Test
    public void introIsSaved() throws Exception {
        Activity intro = open(editPage("tester", "test1234"), R.id.personal_desc_item,
                com.valnetra.sports.user.ui.account.activity.AlphaEmptyPlayerActivity.class);
        // The field starts from the seeded intro, which shows the screen loaded the profile before
        // the edit.
        assertTrue(AppBoot.until(3000, () -> "Football fan".equals(text(intro, R.id.et_desc))));
        type(intro, R.id.et_desc, "Harbor season ticket");
        intro.findViewById(R.id.btn_save).performClick();
        assertTrue(AppBoot.until(4000, () -> "Harbor season ticket".equals(tester().get("personalDesc").getAsString())));
    }

    @Test
    public void anchorSavesTheRoomNoticeWithinItsLength() throws Exception {
        // The anchor flow signs in as the seeded anchor and opens the home screen for user 10002.
        // It waits for the live-detail request and checks that the anchor-detail request carried
        // the same userId.
        AppBoot.login("amy_live", "anchor1234");
        Activity home = AppBoot.launch(HalfLandPopupActivity.class,
                new Intent(AppBoot.app(), HalfLandPopupActivity.class).putExtra("userId", "10002"));
        // the anchor's details came (her live description is asked for next)
        assertTrue(AppBoot.until(4000, () -> backend.log().count("/app-usercenter/app/user/live/detail") > 0));
        assertEquals("10002", backend.log().last("/app-live/app/anchor/detail").param("userId"));
        Activity edit = open(home, R.id.id_edittv, LoginWithBackgroundActivity.class);
        assertTrue("the notice row shows for an anchor", AppBoot.until(3000, () -> edit.findViewById(R.id.anchor_notice_item).getVisibility() == View.VISIBLE));
        Activity notice = open(edit, R.id.anchor_notice_item, com.valnetra.sports.user.ui.account.activity.MusicPageActivity.class);
        type(notice, R.id.notice_edit, "x");
        notice.findViewById(R.id.save_button).performClick();
        AppBoot.settle(300);
        // A one-letter notice is refused on the device: no notice request is logged.
        assertEquals("a one-letter notice is not sent", 0, backend.log().count("/app-usercenter/app/user/anchor/notice"));

        type(notice, R.id.notice_edit, "Live at 20:00 every day");
        AppBoot.settle(1100);
        notice.findViewById(R.id.save_button).performClick();
        // String.valueOf turns a missing field's null into "null" and a JSON string into quoted
        // text, so quotes are stripped. Until the save lands, the poll keeps waiting instead of
        // throwing.
        assertTrue(AppBoot.until(4000, () -> "Live at 20:00 every day".equals(
                String.valueOf(backend.store().user(10002).get("anchorNotice")).replace("\"", ""))));
        // The edit screen opened earlier must show the new notice in its row's right-hand text.
        assertTrue(AppBoot.until(2000, () -> "Live at 20:00 every day".equals(
                ((com.valnetra.sports.common.widget.SuperTextView) edit.findViewById(R.id.anchor_notice_item)).getRightTextView().getText().toString())));
        // opened again, the edit page shows the notice saved before
        Activity again = open(home, R.id.id_edittv, LoginWithBackgroundActivity.class);
        assertTrue(AppBoot.until(2000, () -> "Live at 20:00 every day".equals(
                ((com.valnetra.sports.common.widget.SuperTextView) again.findViewById(R.id.anchor_notice_item)).getRightTextView().getText().toString())));
        // saved again without an edit, the same notice is not sent twice
        Activity same = open(again, R.id.anchor_notice_item, com.valnetra.sports.user.ui.account.activity.MusicPageActivity.class);
        // Counts notice requests before the unchanged save, so the check is relative to earlier
        // saves in this test.
        int sent = backend.log().count("/app-usercenter/app/user/anchor/notice");
        same.findViewById(R.id.save_button).performClick();
        AppBoot.settle(300);
        assertEquals(sent, backend.log().count("/app-usercenter/app/user/anchor/notice"));
    }

    @Test
    public void passwordIsChangedWithTheCodeSentToThePhone() throws Exception {
        Activity password = open(editPage("tester", "test1234"), R.id.password_item,
                com.valnetra.sports.user.ui.account.activity.ImageCropActivity.class);
        password.findViewById(R.id.tv_get_code).performClick();
        assertTrue(AppBoot.until(4000, () -> backend.log().count("/app-usercenter/app/user/sms/code") > 0));
        // The code request must carry type "3".
        assertEquals("3", backend.log().last("/app-usercenter/app/user/sms/code").param("type"));
        AppBoot.settle(500);
        // The code is read from the last SMS the store recorded for the tester's phone, so no real
        // message is involved.
        type(password, R.id.et_code, backend.store().lastSmsCode("13800000001"));
        type(password, R.id.et_password, "newpass99");
        password.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppBoot.until(4000, () -> "newpass99".equals(tester().get("password").getAsString())));
        assertTrue(AppBoot.until(2000, password::isFinishing));
    }

    @Test
    public void avatarIsPickedFromTheServersPresets() throws Exception {
        Activity avatars = open(editPage("tester", "test1234"), R.id.avatar_layout,
                com.valnetra.sports.user.ui.account.activity.ShopCategoryVisionActivity.class);
        androidx.recyclerview.widget.RecyclerView grid = avatars.findViewById(R.id.icon_list);
        // The server offers three presets. The second child is tapped, and the stored img must end
        // with the second preset's file name.
        assertTrue(AppBoot.until(3000, () -> grid.getAdapter().getItemCount() == 3));
        assertTrue(AppBoot.until(3000, () -> grid.getChildAt(1) != null));
        AppBoot.clickable(grid.getChildAt(1)).performClick();
        avatars.findViewById(R.id.save_button).performClick();
        assertTrue(AppBoot.until(4000, () -> tester().get("img").getAsString().endsWith("avatar-preset-2.png")));
    }

    @Test
    public void unregisteringNeedsTheCodeAndSignsTheUserOut() throws Exception {
        Activity unregister = open(editPage("tester", "test1234"), R.id.template_item,
                com.valnetra.sports.user.ui.account.activity.TemplateDetailActivity.class);
        // The code must be sent and typed in, and the dialog confirmed, before unregistering
        // happens.
        unregister.findViewById(R.id.tv_send_code).performClick();
        assertTrue(AppBoot.until(4000, () -> backend.store().lastSmsCode("13800000001") != null));
        type(unregister, R.id.et_code, backend.store().lastSmsCode("13800000001"));
        unregister.findViewById(R.id.btn_confirm).performClick();
        AppBoot.settle(300);
        assertTrue("a confirm dialog asks first", AppBoot.clickText(unregister.getString(R.string.projcore_dialog_confirm)));

        // Success is checked three ways: the device is signed out, the stored user is flagged
        // unregistered, and all of the tester's tokens are gone.
        assertTrue(AppBoot.until(4000, () -> !UserManager.isLogin()));
        assertTrue(tester().get("unregistered").getAsBoolean());
        assertTrue(backend.store().tokensOf(AppBoot.TESTER).isEmpty());
    }
}
