package com.valnetra.sports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.StubBackend;

/**
 * The app under Robolectric, started as Android starts it: the Application, then the activity of the
 * manifest's MAIN/LAUNCHER intent; the user accepts the consent dialog, and the screen the launcher opens
 * next is started. Each screen's view tree and a PNG go to target/screens. The backend stand-in runs on
 * loopback meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = AppBoot.launch(launcher);
        AppBoot.settle(800);
        AppBoot.record(splash, "01-" + splash.getClass().getSimpleName());

        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            AppBoot.record(consent.getWindow().getDecorView(), "02-consent");
            List<TextView> agree = AppBoot.withText(consent.getWindow().getDecorView(),
                    app.getString(R.string.projcore_first_info_agree));
            agree.get(0).performClick();
        }
        AppBoot.settle(2500);

        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("the launcher activity started no other screen");
        }
        Activity main = AppBoot.launch(next);
        AppBoot.settle(3000);
        AppBoot.record(main, "03-" + main.getClass().getSimpleName());
    }
}
