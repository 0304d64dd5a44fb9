package com.valnetra.sports.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.main.ui.activity.ProfileBannerImagePreviewActivityV2;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

/** The anchor part's screens outside the live room, each opened the way the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class AnchorScreensJobsTest {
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
        UserManager.clearUser();
    }

    @Test
    public void rankingsListTheAnchorsAndTheFans() throws Exception {
        AppBoot.signIn(backend, 10003);
        backend.store().unfollowUser(10003, 10002);
        Activity main = AppBoot.mainScreen();
        AppBoot.started();
        main.findViewById(R.id.anchor_home_rank).performClick();
        Intent next = AppBoot.startedFor(ProfileBannerImagePreviewActivityV2.class);
        assertNotNull("the anchor tab's rankings entry opens the rankings", next);
        Activity ranks = AppBoot.launch(next);
        View root = ranks.getWindow().getDecorView();
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> AppBoot.textContaining(root, "1  Amy Live  人气") != null));
        assertTrue(backend.log().forPath("/app-live/app/anchor/rank").stream().anyMatch(e -> "1".equals(e.param("anchorType"))));
        java.util.List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((androidx.recyclerview.widget.RecyclerView) ranks.findViewById(R.id.glr)).getAdapter()).getData();
        assertEquals("places 4 to 10", 7, rows.size());
        assertEquals("虚位以待", ((com.valnetra.sports.baselib.data.live.data.anchor.data.AnchorRankBean) rows.get(0)).getNickname());

        assertTrue(AppBoot.clickText("壕气达人榜"));
        assertTrue(AppBoot.until(4000, () -> AppBoot.textContaining(root, "1  Test User  人气") != null));
        assertTrue(backend.log().forPath("/app-live/app/anchor/rank").stream().anyMatch(e -> "2".equals(e.param("anchorType"))));
        assertTrue("the fans ranked by what they gave", AppBoot.textContaining(root, "2  Bob  人气") != null);
    }
}
