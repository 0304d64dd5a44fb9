/*
 * Launches single screens by intent against a StubBackend that all tests in the class share, and
 * checks the work each screen does. That work covers stored settings, loaded lists, the phone
 * change with its SMS code, a countdown button and the intents a screen starts. Each test begins
 * with a reset backend, no signed-in user and a fresh AppBoot.start; tests that need a user sign
 * in first. Screen state is read through views and text lookups, and server effects through the
 * backend's store and request log. Timing comes from settle/until polling or from advancing the
 * main looper's clock.
 */
package com.valnetra.sports.app;

import com.valnetra.sports.AppBoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valnetra.sports.R;
import com.valnetra.sports.base.utils.launcher.entity.MatchLibDetailParams;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty.ui.match.dialog.BlockListActivity;
import com.valnetra.sports.dsty1.ui.auth.GroupAvatarActivity;
import com.valnetra.sports.dsty2.view.ui.activity.KidModeHomeActivity;
import com.valnetra.sports.dsty3.ui.activity.PrivacySettingActivity;
import com.valnetra.sports.user.ui.account.activity.LiveMultiScreenShellActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.callback.NoticeConfigs;
import backend.StubBackend;

/**
 * Helpers reached from single screens: e-sports notice settings, topic chat conversations, changing
 * the bound phone, the SMS code countdown, the template-detail navigator and the video demo screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest {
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
        // Sends Robolectric's log output to stdout, so app logs appear with a failing test.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        backend.reset();
        UserManager.clearUser();
        // Called here, so every test in this class runs with the app already started.
        AppBoot.start();
    }

    /**
     * An explicit intent for the class, built on the Robolectric application context.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * True when AppBoot.withText finds at least one view with the text under the decor view.
     */
    private static boolean shows(Activity a, String text) {
        return !AppBoot.withText(a.getWindow().getDecorView(), text).isEmpty();
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void videoDemoGivesThePlayerItsSampleMutedUnderTheNewsController() throws Exception {
        // a test screen nothing in the app opens: started by its intent
        Activity demo = AppBoot.launch(com.valnetra.sports1.app.ui.test.PuSuActivity.class,
                intent(com.valnetra.sports1.app.ui.test.PuSuActivity.class));
        com.dueeeke.videoplayer.player.DKVideoView<?> player = demo.findViewById(R.id.w);
        // The expected URL is built from backend.baseUrl() rather than written out in full.
        assertEquals(backend.baseUrl() + "/files/190318231014076505.mp4", player.getmUrl());
        assertTrue(player.isMute());
        assertTrue(player.getVideoController() instanceof com.dueeeke.videocontroller.NewsVideoController);
    }

    @Test
    public void noticeSettingsShowDefaultsAndKeepTheSoundChoice() throws Exception {
        Activity page = AppBoot.launch(PrivacySettingActivity.class, intent(PrivacySettingActivity.class));
        // Settle lets the screen bind its default counts before they are read as text.
        AppBoot.settle(300);
        assertTrue("Dota and CS: four of four info notices on", shows(page, "4/4"));
        assertTrue("LoL and KoG: six of six", shows(page, "6/6"));
        assertTrue("achievement sets add small win", shows(page, "5/5") && shows(page, "7/7"));
        CheckBox sound = page.findViewById(R.id.gfx);
        // The sound option starts unchecked; the click flips it and NoticeConfigs reports the new
        // choice.
        assertFalse(sound.isChecked());

        sound.performClick();
        assertTrue(NoticeConfigs.isSoundType());

        // A second instance must read the choice back, which shows it was stored and not just held
        // in the first screen's checkbox.
        Activity again = AppBoot.launch(PrivacySettingActivity.class, intent(PrivacySettingActivity.class));
        AppBoot.settle(300);
        assertTrue(((CheckBox) again.findViewById(R.id.gfx)).isChecked());
    }

    @Test
    public void topicChatConversationsListGroupsAndRooms() throws Exception {
        Activity page = AppBoot.launch(KidModeHomeActivity.class, intent(KidModeHomeActivity.class));
        // the first page comes with the manager's 5-second poll
        AppBoot.until(8000, () -> backend.log().count("/app-live/app/chat/conversation/list") > 0 && shows(page, "Derby night"));
        assertTrue(AppBoot.state(backend), shows(page, "Derby night"));
        // The group title may appear after the room names, so it gets its own wait.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> shows(page, "Football")));
        androidx.recyclerview.widget.RecyclerView rows = page.findViewById(R.id.recycler_view);
        // The rows come from the stub's conversation list.
        assertEquals("two group titles and three rooms", 5, rows.getAdapter().getItemCount());
        assertTrue(backend.log().count("/app-live/app/chat/conversation/list") > 0);
    }

    private Activity changePhoneScreen() {
        Intent intent = intent(LiveMultiScreenShellActivity.class);
        // The screen takes the current user from the "info" extra, so the tester must be signed in
        // before this intent is built.
        intent.putExtra("info", UserManager.getUserInfo());
        return AppBoot.launch(LiveMultiScreenShellActivity.class, intent);
    }

    @Test
    public void boundPhoneIsChangedWithTheSmsCode() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = changePhoneScreen();
        AppBoot.settle(300);
        // On failure the message carries the dumped view tree.
        assertTrue(AppBoot.dump(page.getWindow().getDecorView()), shows(page, "+86 138****0001"));

        // a pasted number is spaced, with the cursor after it
        EditText phone = page.findViewById(R.id.qxi);
        ((android.content.ClipboardManager) page.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText(null, "13900000002"));
        // Focus comes first so that the paste action goes to this field, taking the clipboard text
        // set above.
        phone.requestFocus();
        phone.onTextContextMenuItem(android.R.id.paste);
        // The 11 digits are grouped 3-4-4 with two spaces, giving 13 characters.
        assertEquals("139 0000 0002", phone.getText().toString());
        // Cursor at the end: selection end equals the length, 13.
        assertEquals(phone.length(), phone.getSelectionEnd());

        ((EditText) page.findViewById(R.id.qxi)).setText("13900000002");
        // The plain digits are set again before the code is requested, so the backend files the
        // code under 13900000002.
        page.findViewById(R.id.qxd).performClick();
        // The stub keeps the code it issued for each number, so the test reads the real code
        // instead of guessing it.
        assertTrue(AppBoot.until(3000, () -> backend.store().lastSmsCode("13900000002") != null));
        ((EditText) page.findViewById(R.id.r4t)).setText(backend.store().lastSmsCode("13900000002"));
        page.findViewById(R.id.qx8).performClick();

        // The screen closes on a successful bind; the backend record and the local UserManager
        // copy must then both hold the new number.
        assertTrue(AppBoot.until(4000, page::isFinishing));
        assertEquals("13900000002", backend.store().user(AppBoot.TESTER).get("mobile").getAsString());
        assertEquals("13900000002", UserManager.getUserInfo().getMobile());
    }

    @Test
    public void wrongSmsCodeLeavesThePhoneAsItWas() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = changePhoneScreen();
        AppBoot.settle(300);
        ((EditText) page.findViewById(R.id.qxi)).setText("13900000002");
        page.findViewById(R.id.qxd).performClick();
        assertTrue(AppBoot.until(3000, () -> backend.store().lastSmsCode("13900000002") != null));
        // Picks a code that differs from the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        String wrong = "000000".equals(backend.store().lastSmsCode("13900000002")) ? "111111" : "000000";
        ((EditText) page.findViewById(R.id.r4t)).setText(wrong);
        page.findViewById(R.id.qx8).performClick();

        // Waits for the bind request to go out, then settles so its refusal is handled before the
        // screen is checked.
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-usercenter/app/user/phone/bind") > 0));
        AppBoot.settle(300);
        assertFalse(page.isFinishing());
        // The tester's stored number is still its original value.
        assertEquals("13800000001", backend.store().user(AppBoot.TESTER).get("mobile").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void areaCodeIsPickedFromItsLabel() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = changePhoneScreen();
        AppBoot.settle(300);
        // Windows are counted before the tap, so the picker can be identified as exactly one new
        // window on top.
        int windows = AppBoot.windowRoots().size();
        AppBoot.tap(page, page.findViewById(R.id.r4d));
        AppBoot.settle(300);
        java.util.List<android.view.View> roots = AppBoot.windowRoots();
        assertEquals("the area picker shows", windows + 1, roots.size());
        android.view.View picker = roots.get(roots.size() - 1);
        // Reads the text1 label of the first row in the picker's list.
        TextView first = AppBoot.find(picker, android.widget.ListView.class).getChildAt(0).findViewById(android.R.id.text1);
        // The greedy .* removes everything up to the last " +", so a label like "Area +44" leaves
        // "44".
        String code = first.getText().toString().replaceAll(".* \\+", "");
        AppBoot.tap(picker, first);
        AppBoot.settle(300);
        // The phone screen's label then shows "+" followed by the picked code.
        assertEquals("+" + code, ((TextView) page.findViewById(R.id.r4d)).getText().toString());
    }

    @Test
    public void smsButtonCountsDownThenOffersANewCode() throws Exception {
        Activity page = AppBoot.launch(GroupAvatarActivity.class, intent(GroupAvatarActivity.class));
        AppBoot.settle(300);
        ((EditText) page.findViewById(R.id.et_phone)).setText("13900000002");
        TextView button = page.findViewById(R.id.tv_get_code);
        // If the code request is refused, the latest toast text goes into the failure message
        // below.
        button.performClick();
        AppBoot.settle(300);

        assertFalse("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), button.isEnabled());
        // Countdown text is digits followed by the suffix string, such as "59" plus the suffix.
        assertTrue("counting down: " + button.getText(), String.valueOf(button.getText())
                .matches("\\d+" + page.getString(app.resources3.StringRes.countdown_suffix)));

        // Advances the main looper's clock by 62 seconds, running every delayed tick queued in
        // that span at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        // The message shows the button text and the phone field, in case the button stays
        // disabled.
        assertTrue(button.getText() + " / " + ((EditText) page.findViewById(R.id.et_phone)).getText(), button.isEnabled());
        assertEquals(page.getString(app.resources3.StringRes.get_code), String.valueOf(button.getText()));
    }

    @Test
    public void leagueDetailOpensTheTemplatePageWithItsParams() throws Exception {
        // Season is passed as the int 7 but must come back as the string "7" in the params.
        Intent intent = intent(BlockListActivity.class);
        intent.putExtra("leagueId", "40001");
        intent.putExtra("sportType", 1);
        intent.putExtra("seasonId", 7);
        Activity page = AppBoot.launch(BlockListActivity.class, intent);
        AppBoot.settle(300);

        page.findViewById(R.id.e5).performClick();

        // Robolectric records the started intent instead of opening the screen, so it is read from
        // the page's shadow.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.valnetra.sports.dsty.ui.z.activity.TemplateDetailPrepareActivity", next.getComponent().getClassName());
        MatchLibDetailParams params = (MatchLibDetailParams) next.getSerializableExtra("params");
        assertEquals("40001", params.getLeagueId());
        assertEquals("7", params.getSeasonId());
        assertEquals(1, params.getTabIndex());
    }
}
