/*
 * Runs one first start of the app under Robolectric against the stub backend. The launcher intent
 * resolves to the splash activity, the consent dialog appears, and accepting it starts the main
 * screen, which reports the install channel once. The same test then launches the splash twice
 * more: once as a non-root task, where it must finish and start nothing, and once normally, where
 * it must start exactly one main screen. Robolectric's queue of started intents is shared by every
 * step, so each step pops or empties it before it checks what was started.
 */
package com.valnetra.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valnetra.sports.common.baseapp.BaseApplication;
import com.valnetra.sports1.app.ui.splash.SplashActivity;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.StubBackend;

/** The start: the Application runs, the launcher activity opens, consent leads on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * One backend serves every test in the class: it is started before the first test and stopped
     * after the last.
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

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void launcherShowsConsentThenOpensTheMainScreen() throws Exception {
        com.valnetra.sports.common.manager.UserManager.clearUser(); // a first start: nobody signed in
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must name the splash activity; the later checks on
        // duplicate and repeated launches reuse this same intent.
        assertEquals("com.valnetra.sports1.app.ui.splash.SplashActivity", launcher.getComponent().getClassName());
        Activity first = AppBoot.launch(launcher);
        // The consent dialog can appear after launch returns, so the test polls for it instead of
        // reading it at once.
        assertTrue(AppBoot.until(3000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // the skip area holds the countdown and has a size; the retry row says what it does, hidden on a normal start
        View skip = first.findViewById(R.id.v);
        // The tree dump is the failure message, so a broken layout prints its hierarchy; the
        // countdown view R.id.n must be a direct child of the skip view, not just somewhere on
        // screen.
        assertTrue(AppBoot.tree(skip), first.findViewById(R.id.n).getParent() == skip && skip.getHeight() > 0 && skip.getWidth() > 0);
        View retry = first.findViewById(R.id.c);
        // The retry row must hold exactly one view carrying the retry string, even though it is
        // not shown on a normal start.
        assertEquals(AppBoot.tree(retry), 1, AppBoot.withText(retry, app.getString(R.string.app_w_btn_retry)).size());
        assertFalse("a normal start shows no 重试", retry.isShown());

        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("the consent dialog shows on first start", consent);
        assertTrue(consent.isShowing());
        View dialog = consent.getWindow().getDecorView();
        // The dialog dump is printed if the decline button is missing or is not a Button.
        assertTrue(AppBoot.dump(dialog), AppBoot.withText(dialog, "不同意").get(0) instanceof Button);
        assertEquals(1, AppBoot.withText(dialog, "用户协议与隐私政策").size());
        assertEquals(1, AppBoot.withText(dialog, "《用户协议》").size());
        assertEquals(1, AppBoot.withText(dialog, "《隐私政策》").size());
        List<TextView> agree = AppBoot.withText(dialog, "同意");
        assertTrue(agree.get(0) instanceof Button);
        // The first view matched for the agree text is checked against the resource string before
        // it is clicked, so the click lands on the agree button.
        assertEquals(app.getString(R.string.projcore_first_info_agree), agree.get(0).getText().toString());
        agree.get(0).performClick();
        // peek leaves the intent queued, so the getNextStartedActivity call below still returns
        // it.
        assertTrue(AppBoot.until(5000, () -> shadowOf(app).peekNextStartedActivity() != null));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the splash screen goes on", next);
        assertEquals("com.valnetra.sports1.app.ui.main.MineFollowFeedPageActivity", next.getComponent().getClassName());
        // the app was installed from an invite channel: its first start reports the install once
        app.getSharedPreferences("install_channel", android.content.Context.MODE_PRIVATE).edit()
                .putString("INSTALL_CHANNEL", "x$$P4$$##S44-ch44##").commit();
        // The channel preference is written before the main screen is launched, so the main
        // screen's start reads it.
        Activity main = AppBoot.launch(next);
        assertTrue(AppBoot.until(3000, () -> ((FragmentActivity) main).getSupportFragmentManager().getFragments().size() > 0));
        assertTrue(AppBoot.until(3000, () -> backend.store().channelReports().stream()
                .anyMatch(r -> "ch44".equals(r.get("channel").getAsString()) && "install".equals(r.get("type").getAsString()))));
        // The count runs after the wait above has seen one matching report; requiring exactly one
        // rules out a duplicate install report sent by that point.
        long installs = backend.store().channelReports().stream()
                .filter(r -> "ch44".equals(r.get("channel").getAsString()) && "install".equals(r.get("type").getAsString())).count();
        assertEquals(1, installs);

        // a launcher splash started over the running task finishes at once and starts nothing
        while (shadowOf(app).getNextStartedActivity() != null || shadowOf(app).getNextStartedService() != null) {
        }
        // The empty loops above pop every queued activity and service intent, so the null checks
        // after this launch see only what the duplicate splash starts; setIsTaskRoot(false) makes
        // the splash behave as if it were opened over a running task, and setup() takes it through
        // create, start and resume.
        org.robolectric.android.controller.ActivityController<SplashActivity> dup = Robolectric.buildActivity(SplashActivity.class, launcher);
        shadowOf(dup.get()).setIsTaskRoot(false);
        assertTrue(dup.setup().get().isFinishing());
        AppBoot.settle(600);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());

        // the launcher again while the process lives: its splash opens one main screen
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        Activity splash = AppBoot.launch(launcher);
        // Waiting for the splash to finish ensures it has handed off before its started intents
        // are counted.
        assertTrue(AppBoot.until(5000, splash::isFinishing));
        AppBoot.settle(300);
        int mains = 0;
        // Each pass pops one started intent; intents with no component are skipped, and only those
        // naming the main screen class taken from next are counted.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(next.getComponent().getClassName())) {
                mains++;
            }
        }
        assertEquals(1, mains);
    }
}
