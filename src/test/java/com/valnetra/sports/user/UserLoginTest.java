/*
 * Drives the sign-in screens under Robolectric against one StubBackend shared by the whole class.
 * Each test then checks both what the screens show and what the backend stored or logged. Before
 * each test the screens are closed, the backend is reset, the stored user is cleared and the app
 * is started again; after each test AppBoot.endTest runs. The helpers open the login screen
 * through its route, type into fields, read shown text, and fill in a phone together with the SMS
 * code the backend holds for it. Most assertions poll with AppBoot.until, because the screens get
 * their answers asynchronously.
 */
package com.valnetra.sports.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.data.ThirdLoginData;
import com.valnetra.sports.user.ui.account.activity.SearchUsersActivity;
import com.valnetra.sports.user.ui.login.EditDescriptionActivity;
import com.valnetra.sports.user.ui.login.FeaturedActivity;
import com.valnetra.sports.user.ui.login.LoginRegisterActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.StubBackend;

/**
 * Sign-in of the user part: the login screen by SMS code, password and third-party account, the
 * password a new user sets, binding a phone to a third-party account, phone registration; and the
 * rules they rest on (wrong or empty code, short password, logout).
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {
    /**
     * A number that has no user in the freshly reset backend, which the sign-up path of the first
     * test depends on. Tests that need it registered create the user themselves, as
     * aNewUserSetsThePasswordWithAServerTicket does.
     */
    private static final String NEW_PHONE = "13900000009";
    /**
     * Started once per class and reset before each test, so data written by one test never reaches
     * the next.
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
        // screens of earlier tests would keep saving the user they fetch
        AppBoot.closeScreens();
        // The backend is reset and the user cleared before AppBoot.start, so the restarted app
        // sees neither the data nor the login left by the previous test.
        backend.reset();
        UserManager.clearUser();
        AppBoot.start();
        AppBoot.started();
    }

    /** The login screen as the app's routes open it (/USER/LoginRegisterActivity). */
    private static Activity loginScreen() throws Exception {
        // Under Robolectric, starting an activity only records its intent. startedFor therefore
        // picks up the intent the route produced, and launch builds the screen from it.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(AppBoot.app());
        Intent open = AppBoot.startedFor(LoginRegisterActivity.class);
        assertNotNull("the route opens the login screen", open);
        return AppBoot.launch(open);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types the phone, asks for the code and types the code the stand-in sent. */
    private static void enterCode(Activity login, String phone) throws Exception {
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.tv_send_code).performClick();
        // Waits up to 4000 ms for the backend to hold a code for this phone. The code typed next
        // is read back from the backend, so the test never needs to know its value.
        assertTrue("a code is sent", AppBoot.until(4000, () -> backend.store().lastSmsCode(phone) != null));
        type(login, R.id.et_code, backend.store().lastSmsCode(phone));
        ((android.widget.CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void codeLoginOfANewPhoneSignsUpAndGoesOnToSetAPassword() throws Exception {
        Activity login = loginScreen();
        enterCode(login, NEW_PHONE);
        login.findViewById(R.id.btn_login).performClick();

        // The login must reach the verify endpoint, and that request must carry the phone that was
        // typed.
        assertTrue(AppBoot.until(5000, () -> backend.log().count("/app-usercenter/app/user/sms/code/verify") > 0));
        assertEquals(NEW_PHONE, backend.log().last("/app-usercenter/app/user/sms/code/verify").param("phone"));
        // Polls in 200 ms steps for up to 4 s, because the set-password screen starts only after
        // the server answers.
        Intent next = null;
        long end = System.currentTimeMillis() + 4000;
        while (next == null && System.currentTimeMillis() < end) {
            AppBoot.settle(200);
            next = AppBoot.startedFor(SearchUsersActivity.class);
        }
        assertNotNull("a new user goes on to set a password", next);
        assertNotNull(backend.store().userByPhone("86", NEW_PHONE));
        // Waits for UserManager to hold the new user, which can be saved after the next screen has
        // already been started.
        assertTrue(AppBoot.until(3000, () -> UserManager.isLogin() && UserManager.getUserInfo() != null && NEW_PHONE.equals(UserManager.getUserInfo().getMobile())));
        assertEquals(NEW_PHONE, UserManager.getUserInfo().getMobile());
        assertTrue(UserManager.isLogin());
    }

    @Test
    public void codeLoginOfAKnownPhoneSignsTheUserInAndCloses() throws Exception {
        Activity login = loginScreen();
        enterCode(login, "13800000001");
        login.findViewById(R.id.btn_login).performClick();

        // 13800000001 is the phone that signs in as AppBoot.TESTER, as the next assertions show.
        // The screen finishing is the first sign that the login went through.
        assertTrue(AppBoot.until(5000, login::isFinishing));
        assertTrue(AppBoot.until(3000, () -> UserManager.getUid() == AppBoot.TESTER));
        assertEquals(AppBoot.TESTER, UserManager.getUid());
        // A user who already exists is not sent to the set-password screen.
        assertNull("no password to set", AppBoot.startedFor(SearchUsersActivity.class));
    }

    @Test
    public void passwordLoginSignsTheUserIn() throws Exception {
        Activity login = loginScreen();
        // Switches to the password tab by tapping its label text.
        AppBoot.clickText(login.getString(R.string.password_login));
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "test1234");
        // the tab switch unticked the box; one tap on the agreement row ticks it again
        login.findViewById(R.id.agree_layout).performClick();
        assertTrue(((android.widget.CheckBox) login.findViewById(R.id.cb_agree)).isChecked());
        ((android.widget.CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();

        assertTrue(AppBoot.until(5000, login::isFinishing));
        // The phone is sent as the username parameter of the password login.
        assertEquals("13800000001", backend.log().last("/app-usercenter/app/user/login/username").param("username"));
        assertTrue(AppBoot.until(3000, () -> UserManager.getUid() == AppBoot.TESTER && UserManager.getUserInfo() != null
                && "Test User".equals(UserManager.getUserInfo().getNickName())));
        assertEquals(AppBoot.TESTER, UserManager.getUid());
        assertEquals("Test User", UserManager.getUserInfo().getNickName());
    }

    @Test
    public void wrongCodeEmptyCodeAndShortPasswordShowTheScreensMessages() throws Exception {
        Activity login = loginScreen();
        enterCode(login, "13800000001");
        // Picks a code that cannot match the real one. If the backend sent "000000", the test
        // types "111111"; otherwise it types "000000".
        type(login, R.id.et_code, "000000".equals(backend.store().lastSmsCode("13800000001")) ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        // This message is the server's answer, so the tap has to reach the server first.
        assertTrue(AppBoot.until(4000, () -> shown(login, R.id.tv_error).equals("Wrong or expired code")));
        assertFalse(UserManager.isLogin());

        type(login, R.id.et_code, " ");
        AppBoot.settle(600);
        login.findViewById(R.id.btn_login).performClick();
        // Checked straight after the tap, so the screen rejects a blank code on its own without
        // waiting for the server.
        assertEquals(login.getString(R.string.code_empty_tip), shown(login, R.id.tv_error));

        AppBoot.clickText(login.getString(R.string.password_login));
        // Five characters are too short: the screen shows password_format_error, and the check at
        // the end proves no password login was sent.
        type(login, R.id.et_password, "abc12");
        ((android.widget.CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        AppBoot.settle(600);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.password_format_error), shown(login, R.id.tv_error));
        assertEquals(0, backend.log().count("/app-usercenter/app/user/login/username"));
    }

    @Test
    public void thirdPartyLoginOfABoundAccountSignsInAndAnUnboundOneGoesToBindAPhone() throws Exception {
        Activity login = loginScreen();
        // The first third-party button belongs to an account bound to the tester, so the login
        // completes and the screen finishes.
        login.findViewById(R.id.iv_other_login_1).performClick();
        assertTrue("the QQ account of the tester is bound", AppBoot.until(5000, login::isFinishing));
        assertEquals("QQ", backend.log().last("/app-usercenter/app/user/login/third").param("thirdType"));
        assertTrue(AppBoot.until(3000, () -> UserManager.getUid() == AppBoot.TESTER));
        assertEquals(AppBoot.TESTER, UserManager.getUid());

        // Clears the user so the second attempt starts logged out.
        UserManager.clearUser();
        Activity again = loginScreen();
        again.findViewById(R.id.iv_other_login_2).performClick();
        assertTrue(AppBoot.until(5000, () -> backend.log().count("/app-usercenter/app/user/login/third") > 1));
        // The bind screen is started for a result, so it is found in the for-result queue rather
        // than through startedFor.
        assertTrue(AppBoot.until(3000, () -> Shadows.shadowOf(again).peekNextStartedActivityForResult() != null));
        Intent bind = Shadows.shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(FeaturedActivity.class.getName(), bind.getComponent().getClassName());
        // The extra carries the server's third-party answer, and for this account it says the
        // account is unbound.
        ThirdLoginData data = (ThirdLoginData) bind.getSerializableExtra(FeaturedActivity.EXTRA_THIRD_LOGIN_RETURN);
        assertFalse(data.isIsBind());
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void bindingAPhoneToAThirdPartyAccountReturnsTheSignedInUser() throws Exception {
        Activity login = loginScreen();
        type(login, R.id.et_phone, "13800000001");
        // A code is requested on the login screen first, so the check further down can show that
        // its control is enabled again after the bind screen sends a code of its own.
        login.findViewById(R.id.tv_send_code).performClick();
        // Builds the data an unbound third-party login would return: isBind false, the openId and
        // the type, parsed with Gson.
        ThirdLoginData data = new com.google.gson.Gson().fromJson("{\"isBind\":false,\"openId\":\"stand-in-7\",\"thirdType\":\"WX\"}", ThirdLoginData.class);
        Intent intent = new Intent(AppBoot.app(), FeaturedActivity.class).putExtra(FeaturedActivity.EXTRA_THIRD_LOGIN_RETURN, data);
        Activity bind = AppBoot.launch(FeaturedActivity.class, intent);
        android.view.View area = bind.findViewById(R.id.area_selector);
        // Waits for layout, so that sizes exist, then checks that the area name and the area code
        // both sit inside the area row.
        assertTrue("the area row holds the area and its code", AppBoot.until(3000, () -> area.getHeight() > 0
                && bind.findViewById(R.id.area_name).getParent() == area && bind.findViewById(R.id.area_code).getWidth() > 0
                && bind.findViewById(R.id.area_code).getParent() == area));
        type(bind, R.id.phone_input, NEW_PHONE);
        bind.findViewById(R.id.send_code).performClick();
        assertTrue(AppBoot.until(4000, () -> backend.store().lastSmsCode(NEW_PHONE) != null));
        assertTrue("the login screen's send-code control is not left stuck", login.findViewById(R.id.tv_send_code).isEnabled());
        type(bind, R.id.code_input, backend.store().lastSmsCode(NEW_PHONE));
        bind.findViewById(R.id.submit).performClick();

        assertTrue(AppBoot.until(5000, bind::isFinishing));
        // The bind screen returns the signed-in user in its result intent. The backend links the
        // openId under thirdAccounts, keyed by the third-party type.
        Intent result = Shadows.shadowOf(bind).getResultIntent();
        UserInfo user = result.getParcelableExtra(FeaturedActivity.EXTRA_BIND_DATA_RETURN);
        assertEquals(NEW_PHONE, user.getMobile());
        assertEquals("stand-in-7", backend.store().userByPhone("86", NEW_PHONE).getAsJsonObject("thirdAccounts").get("WX").getAsString());
    }

    @Test
    public void aNewUserSetsThePasswordWithAServerTicket() throws Exception {
        // Registers NEW_PHONE directly in the backend store, and signIn then makes the app logged
        // in as that new uid.
        JsonObject user = backend.store().createUser("86", NEW_PHONE, null, null);
        long uid = user.get("id").getAsLong();
        AppBoot.signIn(backend, uid);
        // The set-password screen takes the current user info and the area code "86" from its
        // intent.
        Intent intent = new Intent(AppBoot.app(), SearchUsersActivity.class)
                .putExtra("info", UserManager.getUserInfo()).putExtra("areaNo", "86");
        Activity set = AppBoot.launch(SearchUsersActivity.class, intent);
        type(set, R.id.new_password_edit, "secret88");
        type(set, R.id.confirm_password_edit, "secret88");
        set.findViewById(R.id.submit_button).performClick();

        // String.valueOf of a Gson element gives its JSON text, so a stored string appears with
        // its quotes, and a missing field gives "null".
        assertTrue(AppBoot.until(5000, () -> "\"secret88\"".equals(String.valueOf(backend.store().user(uid).get("password")))));
        // Setting the password must first fetch a ticket from the server.
        assertTrue(backend.log().count("/app-usercenter/app/user/ticket") > 0);
        assertTrue(AppBoot.until(3000, set::isFinishing));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    public void registrationAreaIsPickedFromItsCode() throws Exception {
        Activity reg = AppBoot.launch(EditDescriptionActivity.class, new Intent(AppBoot.app(), EditDescriptionActivity.class));
        AppBoot.settle(300);
        // Counts the window roots before the tap, so the picker must add exactly one more.
        int windows = AppBoot.windowRoots().size();
        AppBoot.tap(reg, reg.findViewById(R.id.tv_area_code));
        AppBoot.settle(300);
        java.util.List<android.view.View> roots = AppBoot.windowRoots();
        assertEquals("the area picker shows", windows + 1, roots.size());
        // The newest root is the picker's window.
        android.view.View picker = roots.get(roots.size() - 1);
        android.widget.ListView areas = AppBoot.find(picker, android.widget.ListView.class);
        TextView other = null;
        // Takes the first visible row whose text does not end in " +86", so that picking it
        // changes the shown code to something other than 86.
        for (int i = 0; other == null && i < areas.getChildCount(); i++) {
            TextView row = areas.getChildAt(i).findViewById(android.R.id.text1);
            if (!row.getText().toString().endsWith(" +86")) {
                other = row;
            }
        }
        // The greedy pattern strips everything up to the last " +". For example, "Name +44"
        // becomes "44", and the field is then expected to show "+44".
        String code = other.getText().toString().replaceAll(".* \\+", "");
        AppBoot.tap(picker, other);
        AppBoot.settle(300);
        assertEquals("+" + code, shown(reg, R.id.tv_area_code));
    }

    @Test
    public void phoneRegistrationChecksTheCodeThenSignsUpWithNicknameAndPassword() throws Exception {
        Activity reg = AppBoot.launch(EditDescriptionActivity.class, new Intent(AppBoot.app(), EditDescriptionActivity.class));
        // Only the phone step is visible at first; the nickname field is hidden.
        assertFalse("the phone step comes first, alone", reg.findViewById(R.id.et_nickname).isShown());
        // a code typed before the phone leaves get-code usable once the phone is typed
        type(reg, R.id.et_code, "1");
        type(reg, R.id.et_phone, NEW_PHONE);
        assertTrue(reg.findViewById(R.id.tv_get_code).isEnabled());
        reg.findViewById(R.id.tv_get_code).performClick();
        assertTrue(AppBoot.until(4000, () -> backend.store().lastSmsCode(NEW_PHONE) != null));
        type(reg, R.id.et_code, backend.store().lastSmsCode(NEW_PHONE));
        ((android.widget.CheckBox) reg.findViewById(R.id.cb_agree)).setChecked(true);
        reg.findViewById(R.id.btn_submit).performClick();
        // Submitting the phone step only verifies the code with the server; it then switches
        // steps, showing the nickname field and hiding the phone.
        assertTrue("the code is checked", AppBoot.until(4000, () -> backend.log().count("/app-usercenter/app/user/register/code/verify") > 0));
        assertTrue(AppBoot.until(3000, () -> reg.findViewById(R.id.et_nickname).isShown() && !reg.findViewById(R.id.et_phone).isShown()));

        type(reg, R.id.et_nickname, "NewFan");
        type(reg, R.id.et_password, "secret88");
        reg.findViewById(R.id.btn_profile_submit).performClick();

        // Finishing the profile step both signs the user in and closes the screen. The backend
        // stores the nickname and password exactly as typed.
        assertTrue(AppBoot.until(5000, () -> UserManager.isLogin() && reg.isFinishing()));
        JsonObject user = backend.store().userByPhone("86", NEW_PHONE);
        assertEquals("NewFan", user.get("nickName").getAsString());
        assertEquals("secret88", user.get("password").getAsString());
        assertEquals(NEW_PHONE, UserManager.getUserInfo().getMobile());
    }
}
