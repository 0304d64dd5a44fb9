/*
 * Checks that opening the page routed at /SCORE/ForceBindPhoneActivity makes its followed and
 * groups requests as it is created. The route is followed through ARouter and the resulting intent
 * is taken. Request counts are read next, and only then is the screen launched, so only calls made
 * by the launch can raise the counts.
 */
package com.valnetra.sports.main;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.common.manager.UserManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

/** SystemBarActivity's page set-up: a page whose load is its refreshData loads when it opens. */
@RunWith(RobolectricTestRunner.class)
public class PageSetupTest {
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
    public void reset() {
        backend.reset();
        // As in the other tests, each run starts with an empty backend log and no saved user.
        UserManager.clearUser();
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void pageLoadingThroughRefreshDataLoadsWithoutARetry() throws Exception {
        AppBoot.start();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/SCORE/ForceBindPhoneActivity").navigation(AppBoot.app());
        Intent next = AppBoot.startedFor(com.valnetra.sports.dsty.ui.z.activity.ForceBindPhoneActivity.class);
        // Counts are taken after routing but before launch, so requests logged earlier do not
        // satisfy the waits; a followed count of 2 must reach 3.
        int followed = backend.log().count("/app-score/matchLib/followed");
        int groups = backend.log().count("/app-score/matchLib/groups");
        AppBoot.launch(next);
        assertTrue("the followed leagues load as the page opens",
                AppBoot.until(3000, () -> backend.log().count("/app-score/matchLib/followed") > followed));
        // The groups request must also appear, with its own 3000 ms wait.
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-score/matchLib/groups") > groups));
    }
}
