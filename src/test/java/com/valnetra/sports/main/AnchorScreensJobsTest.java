/*
 * Opens the anchor screens outside the live room from the entry the app uses, which is a view
 * click, an ARouter path or a direct intent. It checks what each screen shows and what it sends to
 * a stub server started once for the class. Tests read the stub's request log, seed or remove rows
 * in its store, and wait on asynchronous work with AppBoot.until. Three helpers are shared:
 * accountTab opens the main screen's last pager page, rows reads a list's adapter data, and
 * tilesShown counts the publish page's visible media controls. Before each test the stub is reset
 * and the user cleared, and after it AppBoot.endTest closes the screens.
 */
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
import com.valnetra.sports.main.anchor.activity.CapaLightPostNoteActivity;
import com.valnetra.sports.main.anchor.activity.VirtualImageFilterActivity;
import com.valnetra.sports.main.ui.activity.CollectionManageActivity;
import com.valnetra.sports.main.ui.activity.EditBoardActivity;
import com.valnetra.sports.main.ui.activity.LivePreviewActivity;
import com.valnetra.sports.main.ui.activity.WebViewActivity;
import com.valnetra.sports.main.ui.activity.LiveStartActivity;
import com.valnetra.sports.main.ui.activity.MediaTakenRequestActivity;
import com.valnetra.sports.main.ui.activity.ProfileBannerImagePreviewActivityV2;
import com.valnetra.sports.main.ui.activity.TemplateVerifyDownloadPageActivity;

import org.junit.After;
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
    /**
     * Shared by all tests. Tests seed rows into its store and remove them, and it is reset before
     * each test.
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
    public void reset() {
        backend.reset();
        UserManager.clearUser();
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void rankingsListTheAnchorsAndTheFans() throws Exception {
        // User 10003 is signed in, and the store's follow from 10003 to 10002 is removed before
        // the rankings load.
        AppBoot.signIn(backend, 10003);
        backend.store().unfollowUser(10003, 10002);
        Activity main = AppBoot.mainScreen();
        AppBoot.started();
        // The rankings entry must start ProfileBannerImagePreviewActivityV2, which is then
        // launched with that intent.
        main.findViewById(R.id.anchor_home_rank).performClick();
        Intent next = AppBoot.startedFor(ProfileBannerImagePreviewActivityV2.class);
        assertNotNull("the anchor tab's rankings entry opens the rankings", next);
        Activity ranks = AppBoot.launch(next);
        View root = ranks.getWindow().getDecorView();
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> AppBoot.textContaining(root, "1  Amy Live  人气") != null));
        // The first board is requested with anchorType 1.
        assertTrue(backend.log().forPath("/app-live/app/anchor/rank").stream().anyMatch(e -> "1".equals(e.param("anchorType"))));
        // The casts need a RecyclerView backed by a BaseQuickAdapter. The list's data is seven
        // rows, places 4 to 10, and the place 4 row has the nickname 虚位以待.
        java.util.List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((androidx.recyclerview.widget.RecyclerView) ranks.findViewById(R.id.glr)).getAdapter()).getData();
        assertEquals("places 4 to 10", 7, rows.size());
        assertEquals("虚位以待", ((com.valnetra.sports.baselib.data.live.data.anchor.data.AnchorRankBean) rows.get(0)).getNickname());

        // The second tab asks with anchorType 2, and its places follow what each user gave.
        assertTrue(AppBoot.clickText("壕气达人榜"));
        assertTrue(AppBoot.until(4000, () -> AppBoot.textContaining(root, "1  Test User  人气") != null));
        assertTrue(backend.log().forPath("/app-live/app/anchor/rank").stream().anyMatch(e -> "2".equals(e.param("anchorType"))));
        assertTrue("the fans ranked by what they gave", AppBoot.textContaining(root, "2  Bob  人气") != null);
    }

    /** The main screen on its account tab. */
    private static Activity accountTab() throws Exception {
        Activity main = AppBoot.mainScreen();
        androidx.viewpager.widget.ViewPager pager = AppBoot.ofType(main.getWindow().getDecorView(),
                androidx.viewpager.widget.ViewPager.class).get(0);
        // Jumps to the pager's last page without animation; the wait holds until that page's
        // ll_live_preview row exists.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        assertTrue(AppBoot.until(3000, () -> main.findViewById(R.id.ll_live_preview) != null));
        // Called before the caller's taps, whose started screens the caller then reads with
        // startedFor.
        AppBoot.started();
        return main;
    }

    private static java.util.List<?> rows(View list) {
        // The data of a list's BaseQuickAdapter; the casts throw for any other view or adapter.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) list).getAdapter()).getData();
    }

    /**
     * The qualifiers give this test a 360 by 740 dp screen.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    public void reservationMadeOnTheAnchorsPageIsListedAndCancelled() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        AppBoot.start();
        AppBoot.started();
        // the anchor's space (a post's author opens it), on its anchor zone
        com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity.start(AppBoot.app(), "10002", 4);
        // The anchor space for user 10002 with zone 4, launched from the intent the start call
        // left.
        Activity space = AppBoot.launch(AppBoot.nextStarted());
        View zone = space.getWindow().getDecorView();
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(zone, "Lakeside Athletic VS Redfield United") != null));
        View row = AppBoot.textContaining(zone, "Lakeside Athletic VS Redfield United");
        // Climbs from the view holding the match text up through its parents until one holds the
        // reservation button, which is that row's button.
        while (row.findViewById(R.id.dsty1_reservation_button) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.dsty1_reservation_button).performClick();
        // The click reserves match 50004, as the later cancel shows; the other two reservations
        // are added straight to the store.
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-live/app/appointment/anchor") > 0));

        // two more reservations, a week back and two days on: three dates, three groups
        String[] dates = new String[3];
        // seeded keeps the store ids of the rows at index 0 and 2. Index 1 comes from the click,
        // so only its date is read.
        long[] matches = {50007, 50004, 50006}, seeded = new long[3];
        for (int i = 0; i < 3; i++) {
            if (i != 1) {
                seeded[i] = backend.store().addRow("appointments", com.google.gson.JsonParser.parseString(
                        "{\"uid\": " + AppBoot.TESTER + ", \"matchId\": " + matches[i] + "}").getAsJsonObject()).get("id").getAsLong();
            }
            // Each date is the match time as yyyy-MM-dd in the JVM's default zone, the text its
            // group header must show.
            dates[i] = new java.text.SimpleDateFormat("yyyy-MM-dd").format(
                    new java.util.Date(backend.store().match(matches[i]).get("matchTimeMillis").getAsLong()));
        }

        Activity main = accountTab();
        // a finger taps the 我的 page's 直播预告 row
        AppBoot.tap(main, main.findViewById(R.id.ll_live_preview));
        Intent[] next = new Intent[1];
        assertTrue("the account's reservations entry opens them",
                AppBoot.until(3000, () -> (next[0] = AppBoot.startedFor(LivePreviewActivity.class)) != null));
        Activity page = AppBoot.launch(next[0]);
        View root = page.getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recycler_view);
        // Three reservations must load. rows reads the adapter's data, not the views on screen.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> rows(list).size() == 3));
        // textContaining matches a part of a text, so prefixes of both team names are enough.
        assertTrue(AppBoot.textContaining(root, "Lakesid") != null && AppBoot.textContaining(root, "Redfiel") != null);
        // Opened from the account row, the page has a single tab.
        assertEquals("only the reservations tab (showType 1)", 1,
                ((com.flyco.tablayout.SlidingTabLayout) page.findViewById(R.id.tab_layout)).getTabCount());
        // each group's sticky header shows its match date, and again once a finger pulled the list down; then the
        // two seeded ones are dropped elsewhere, and a pull-down leaves 50004 alone under its date
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = page.findViewById(R.id.refresh_layout);
        // Round 0 checks the headers as loaded and round 1 checks them after a pull-down. Round 2
        // removes the seeded rows, pulls again and checks no headers.
        for (int round = 0; round < 3; round++) {
            if (round == 2) {
                backend.store().removeRow("appointments", seeded[0]);
                backend.store().removeRow("appointments", seeded[2]);
            }
            if (round > 0) {
                // Each poll drags the list again until a new reservations request is counted, then
                // the refresh layout must return to None.
                int asked = backend.log().count("/app/anchor/reservations");
                assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> {
                    AppBoot.drag(page, list, 300);
                    return backend.log().count("/app/anchor/reservations") > asked;
                }));
                assertTrue("the refresh ends", AppBoot.until(3000, () -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None));
            }
            // Headers are checked from the last row to the first: row i must show dates[i].
            for (int i = 2; i >= 0 && round < 2; i--) {
                com.valnetra.sports.dsty1.PersonalJobsTest.headerShows(list, i, dates[i]);
            }
        }
        // Only the clicked reservation, 50004, is left, and its header shows its own date.
        assertTrue(AppBoot.until(3000, () -> rows(list).size() == 1));
        com.valnetra.sports.dsty1.PersonalJobsTest.headerShows(list, 0, dates[1]);

        // the row's own button cancels its reservation
        AppBoot.tap(page, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_reserve));
        // After the tap, 确认 is clicked in the dialog. The appoint request must carry cancel=true
        // and matchId 50004, the store's table must be empty, and the empty text must show.
        AppBoot.settle(200);
        assertTrue(AppBoot.clickText("确认"));
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/anchor/match/appoint") > 0));
        assertEquals("true", backend.log().last("/app/anchor/match/appoint").param("cancel"));
        assertEquals("50004", backend.log().last("/app/anchor/match/appoint").param("matchId"));
        assertTrue(backend.store().table("appointments").isEmpty());
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(root, "暂无预约的比赛") != null));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    public void reservedLiveMatchsAnchorsOpenTheChosenAnchorsRoom() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        // A reservation for match 50003, added to the store before the account tab opens.
        backend.store().addRow("appointments", com.google.gson.JsonParser.parseString(
                "{\"uid\": " + AppBoot.TESTER + ", \"matchId\": 50003}").getAsJsonObject());
        Activity main = accountTab();
        AppBoot.tap(main, main.findViewById(R.id.ll_live_preview));
        Intent[] next = new Intent[1];
        assertTrue(AppBoot.until(3000, () -> (next[0] = AppBoot.startedFor(LivePreviewActivity.class)) != null));
        Activity page = AppBoot.launch(next[0]);
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recycler_view);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> rows(list).size() == 1));
        // the live match's anchors strip lists its anchor, and the anchor opens its room
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_anchors).performClick();
        // Tapping the first row's anchors strip shows the chooser, and 进入 must start
        // LiveDetailActivity with anchor A10002 in its params.
        AppBoot.settle(200);
        assertTrue("the anchor chooser shows", AppBoot.clickText("进入"));
        Intent room = AppBoot.startedFor(com.valnetra.sports.main.liveroom.LiveDetailActivity.class);
        assertNotNull("the chosen anchor opens the live room", room);
        assertEquals("A10002", ((com.valnetra.sports.launcher.entity.LiveParams) room.getSerializableExtra("params")).getAnchorId());
    }

    @Test
    public void followedAnchorsListAndUnfollow() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        AppBoot.start();
        // Opened by route path, and the started intent must be for LivePreviewActivity.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/LIVE/LivePreviewActivity")
                .navigation(AppBoot.app());
        Activity previews = AppBoot.launch(AppBoot.startedFor(LivePreviewActivity.class));
        View root = previews.getWindow().getDecorView();
        assertTrue(AppBoot.clickText("我关注的主播"));
        // The followed-anchors tab must list the followed anchor and ask for user 10001's list.
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> !AppBoot.withText(root, "Amy Live").isEmpty()));
        assertEquals("10001", backend.log().last("/app/myAnchorList/loadAttentions").param("uid"));
        // Clicking i1 must send an unfollow for user 10002, and the store must then no longer list
        // 10002 among the tester's follows.
        previews.findViewById(R.id.i1).performClick();
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/myAnchorList/cancelFollow") > 0));
        assertEquals("10002", backend.log().last("/app/myAnchorList/cancelFollow").param("userId"));
        assertTrue(!backend.store().followedUserIds(AppBoot.TESTER).contains(10002L));
    }

    @Test
    public void hornListShowsTheBroadcastMessages() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity main = accountTab();
        // The account tab's horn entry must start MediaTakenRequestActivity; its first records
        // request asks for page 1.
        main.findViewById(R.id.ll_media_request).performClick();
        Intent next = AppBoot.startedFor(MediaTakenRequestActivity.class);
        assertNotNull("the account's horn entry opens the horn list", next);
        Activity page = AppBoot.launch(next);
        View root = page.getWindow().getDecorView();
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> AppBoot.textContaining(root, "Amy Live is on air") != null));
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(root, "Bob sent a lucky packet") != null));
        assertEquals("1", backend.log().last("/app-live/app/horn/records").param("pageNum"));
        // a finger pulling the list down asks page 1 again
        int asked = backend.log().count("/app-live/app/horn/records");
        // Drags g9y on each poll until a new records request comes. The refresh asks for page 1
        // again, not the next page.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> {
            AppBoot.drag(page, page.findViewById(R.id.g9y), 300);
            return backend.log().count("/app-live/app/horn/records") > asked;
        }));
        assertEquals("1", backend.log().last("/app-live/app/horn/records").param("pageNum"));
    }

    @Test
    public void refusedApplicationShowsTheReasonAndTheFormUploadsAPictureForItsPage() throws Exception {
        AppBoot.signIn(backend, 10003);
        Activity main = accountTab();
        // The apply entry asks for the status first, and the status screen is started only after
        // that answer, so there are two waits.
        main.findViewById(R.id.ll_apply_anchor).performClick();
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-live/app/anchor/status") > 0));
        // the status screen opens on the status request's answer
        Intent[] opened = new Intent[1];
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> (opened[0] = AppBoot.startedFor(VirtualImageFilterActivity.class)) != null));
        Intent next = opened[0];
        assertNotNull("an applicant's entry opens the application status", next);
        Activity status = AppBoot.launch(next);
        View root = status.getWindow().getDecorView();
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> !AppBoot.withText(root, "审核失败").isEmpty()));
        assertTrue(!AppBoot.withText(root, "失败原因：证件照片不清晰").isEmpty());
        assertTrue(!AppBoot.withText(root, "备注:请重新上传").isEmpty());
        // a finger pulling the status down reaches its refresh layout (the screen's onRefresh is the base's, empty)
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = status.findViewById(R.id.refresh_layout);
        // The drag repeats until the refresh layout reports Refreshing.
        assertTrue(AppBoot.until(3000, () -> {
            AppBoot.drag(status, status.findViewById(R.id.status_layout), 300);
            return pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing;
        }));

        AppBoot.started();
        status.findViewById(R.id.certify_button).performClick();
        // Re-applying must start CapaLightPostNoteActivity. Its WebView's last loaded URL must be
        // KEY_WEB_URL, on the stub server.
        Intent form = AppBoot.startedFor(CapaLightPostNoteActivity.class);
        assertNotNull("re-applying opens the application form", form);
        Activity page = AppBoot.launch(form);
        android.webkit.WebView web = AppBoot.find(page.getWindow().getDecorView(), android.webkit.WebView.class);
        assertEquals(form.getStringExtra("KEY_WEB_URL"), org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        assertTrue(form.getStringExtra("KEY_WEB_URL").startsWith(backend.baseUrl()));
        android.widget.FrameLayout.LayoutParams footer = (android.widget.FrameLayout.LayoutParams)
                page.findViewById(R.id.footer_layout).getLayoutParams();
        // The footer's bottom margin must be above zero.
        assertTrue("the form keeps room for its bottom bar", footer.bottomMargin > 0);

        // the form's page, through its bridge: the title, the back key's function, and a picture for "idFront"
        x4.AnchorApplyJsBridge bridge = (x4.AnchorApplyJsBridge) org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("AnchorApplyJs");
        assertNotNull("the form's page has the anchor application bridge", bridge);
        bridge.setTitleText("主播认证");
        // The title text set through the bridge must reach title_text within 2 seconds.
        assertTrue(AppBoot.until(2000, () -> "主播认证".contentEquals(((android.widget.TextView) page.findViewById(R.id.title_text)).getText())));
        bridge.setBackJsFunction("onFormBack");
        // The looper runs its pending work before back is pressed. Back must then load onFormBack
        // with an empty string argument.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        page.onBackPressed();
        assertEquals("javascript:onFormBack(\"\")", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(page);
        // Takes every screen started for a result so far, so the next one taken is the picker.
        while (shadow.getNextStartedActivityForResult() != null) {
            // the screens started before the pick
        }
        bridge.startImagePick("idFront");
        assertTrue(AppBoot.until(2000, () -> shadow.peekNextStartedActivityForResult() != null));
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // The pick opens a chooser. A small file in the cache dir is returned as the picked
        // picture.
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        java.io.File photo = java.io.File.createTempFile("id-front", ".jpg", page.getCacheDir());
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // The picture is uploaded for user 10003 and handed back to the page as onImgBack. The
        // call carries the file's URL under /files/ and the key idFront.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> String.valueOf(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl()).startsWith("javascript:onImgBack")));
        assertEquals("10003", backend.log().last("/upload").param("uid"));
        String back = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(back, back.startsWith("javascript:onImgBack(\"" + backend.baseUrl() + "/files/") && back.endsWith("\", \"idFront\")"));
    }

    @Test
    public void anchorPublishesADynamicWithTwoPickedImagesOneDeleted() throws Exception {
        AppBoot.signIn(backend, 10002);
        AppBoot.start();
        // the anchor's own page (HalfLandPopupActivity) opens the publisher with circle -1
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/LIVE/TemplateVerifyDownloadPageActivity")
                .withLong("circleId", -1L).navigation(AppBoot.app());
        // Opened by route with circleId -1. Text alone must leave send disabled.
        Activity page = AppBoot.launch(AppBoot.startedFor(TemplateVerifyDownloadPageActivity.class));
        View send = page.findViewById(R.id.send_button);
        ((android.widget.EditText) page.findViewById(R.id.input)).setText("Kick-off at eight tonight");
        assertTrue("text alone does not publish", !send.isEnabled());

        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.media_list);
        // Picture 1 is picked through the image button and picture 2 through the add button on the
        // list's last tile.
        for (int pictures = 1; pictures <= 2; pictures++) {
            // the second picture is added through the add tile's button
            (pictures == 1 ? page.findViewById(R.id.image_button)
                    : list.getChildAt(list.getChildCount() - 1).findViewById(R.id.add_media_button)).performClick();
            org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(page);
            assertTrue(AppBoot.until(2000, () -> shadow.peekNextStartedActivityForResult() != null));
            org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
            assertNotNull("the image button opens the system picker", picker);
            java.io.File photo = java.io.File.createTempFile("board", ".png", page.getCacheDir());
            // An 8 by 8 PNG filled with 0x22AA44 is returned as the pick. TYPE_INT_RGB has no
            // alpha, so a drawn pixel reads back as 0xFF22AA44.
            java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int[] green = new int[64];
            java.util.Arrays.fill(green, 0x22AA44);
            picture.setRGB(0, 0, 8, 8, green, 0, 8);
            javax.imageio.ImageIO.write(picture, "png", photo);
            shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
            assertTrue(AppBoot.until(3000, send::isEnabled));
            // One tile per picture plus the add tile: one picture gives 2 tiles, two pictures give
            // 3.
            int tiles = pictures + 1;
            assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> tilesShown(list) == tiles));
            // each picture's tile draws the picture (its green)
            for (int i = 0; i < pictures; i++) {
                android.widget.ImageView image = list.getChildAt(i).findViewById(R.id.iv_media);
                assertTrue("tile " + i + " shows its picture", AppBoot.until(3000, () -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                        && ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1) == 0xFF22AA44));
            }
        }
        // the first picture's delete control takes it off the list
        list.getChildAt(0).findViewById(R.id.media_action).performClick();
        // Deleting the first picture must leave two children, the remaining picture and the add
        // tile, both shown.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> list.getChildCount() == 2 && tilesShown(list) == 2));

        // The post must be answered 200 and stored with the text, uid 10002 and one image, and the
        // page must finish.
        send.performClick();
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> backend.log().count("/app-news/app/community/post") > 0));
        backend.RequestLog.Entry post = backend.log().last("/app-news/app/community/post");
        assertEquals(200, post.code);
        assertEquals("Kick-off at eight tonight", post.param("content"));
        com.google.gson.JsonObject saved = backend.store().posts().stream()
                .filter(p -> "Kick-off at eight tonight".equals(p.get("content").getAsString())).findFirst().get();
        assertEquals(10002, saved.get("uid").getAsLong());
        assertEquals("of the two pictures picked, the one not deleted is the post's", 1, saved.getAsJsonArray("images").size());
        assertTrue(AppBoot.until(3000, page::isFinishing));
    }

    /** Tiles of the publish page's media list drawn with their control: delete on a picture, add on the last tile. */
    private static int tilesShown(androidx.recyclerview.widget.RecyclerView list) {
        // A tile counts when its control exists, is shown and has a visible part on screen. Each
        // tile but the last is checked for media_action and the last for add_media_button; with
        // two pictures, tiles 0 and 1 need media_action and tile 2 the add button, giving 3.
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View control = list.getChildAt(i).findViewById(i < list.getChildCount() - 1 ? R.id.media_action : R.id.add_media_button);
            if (control != null && control.isShown() && control.getGlobalVisibleRect(new android.graphics.Rect())) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void replayPlaysTheRecordUnderItsAnchor() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        AppBoot.start();
        // the anchor page's records tab (AnchorRecordFragment) opens a record this way
        com.valnetra.sports.dsty1.data.LiveVideoParams params = new com.valnetra.sports.dsty1.data.LiveVideoParams();
        // Params for anchor A10002 and user 10002, with a title and a record URL on the stub.
        params.setAnchorId("A10002");
        params.setUserId("10002");
        params.setTitle("Harbor City FC vs Stonebridge Rovers replay");
        params.setPlayUrl(backend.baseUrl() + "/records/9001.mp4");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/LIVE/LiveVideoActivity")
                .withSerializable("params", params).navigation(AppBoot.app());
        // The LiveVideoActivity route must start LiveStartActivity, and its player gpw must hold
        // the play URL.
        Activity replay = AppBoot.launch(AppBoot.startedFor(LiveStartActivity.class));
        com.dueeeke.videoplayer.player.DKVideoView video = replay.findViewById(R.id.gpw);
        assertEquals(backend.baseUrl() + "/records/9001.mp4", video.getmUrl());
        View root = replay.getWindow().getDecorView();
        // The anchor's nickname must show, and the detail request must carry anchorId A10002.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> !AppBoot.withText(root, "Amy Live").isEmpty()));
        assertEquals("A10002", backend.log().last("/app-live/app/anchor/detail").param("anchorId"));

        // The follow button must unfollow, so the tester's follows in the store lose 10002.
        replay.findViewById(R.id.anchor_info_follow).performClick();
        assertTrue("a followed anchor is unfollowed from the replay",
                AppBoot.until(3000, () -> !backend.store().followedUserIds(AppBoot.TESTER).contains(10002L)));
    }

    @Test
    public void scannerDecodesAGalleryImageAndAnUnreadableOneOpensTheBoard() throws Exception {
        AppBoot.start();
        // WebViewActivity is launched with a plain intent, and its album button starts a picker
        // for a result.
        Activity scanner = AppBoot.launch(new Intent(AppBoot.app(), WebViewActivity.class));
        scanner.findViewById(R.id.album).performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(scanner);
        assertTrue(AppBoot.until(2000, () -> shadow.peekNextStartedActivityForResult() != null));
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertNotNull("the album button opens the picker", picker);
        java.io.File picture = java.io.File.createTempFile("no-code", ".png", scanner.getCacheDir());
        // Four bytes with no code in them are returned as the pick.
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        AppBoot.started();
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        // the board opens 800 ms (of the looper's time) after the picture fails to decode
        Intent[] opened = new Intent[1];
        // Polled for up to 5 seconds, because the board opens after a delay on the looper.
        assertTrue(AppBoot.until(5000, () -> (opened[0] = AppBoot.startedFor(EditBoardActivity.class)) != null));
        Intent board = opened[0];
        assertNotNull("a picture without a code opens the board", board);

        Activity page = AppBoot.launch(board);
        page.findViewById(R.id.btn_edit_close).performClick();
        // The close button must finish the board.
        assertTrue("the board's close button closes it", page.isFinishing());
    }

    @Test
    public void scannerCopiesAGalleryImageOffTheMainThread() throws Exception {
        AppBoot.start();
        Activity scanner = AppBoot.launch(new Intent(AppBoot.app(), WebViewActivity.class));
        scanner.findViewById(R.id.album).performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(scanner);
        assertTrue(AppBoot.until(2000, () -> shadow.peekNextStartedActivityForResult() != null));
        // A content URI whose stream comes from the registered supplier, which records whether it
        // ran on the main looper's thread.
        android.net.Uri picture = android.net.Uri.parse("content://com.android.providers.media.documents/document/image%3A5");
        Boolean[] readOnMain = new Boolean[1];
        org.robolectric.Shadows.shadowOf(scanner.getContentResolver()).registerInputStreamSupplier(picture, () -> {
            readOnMain[0] = android.os.Looper.getMainLooper().isCurrentThread();
            return new java.io.ByteArrayInputStream(new byte[]{1, 2, 3, 4});
        });
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picture));
        // Waits for the read, then requires that it ran off the main thread.
        assertTrue(AppBoot.until(3000, () -> readOnMain[0] != null));
        assertEquals("the picture is read off the main thread", Boolean.FALSE, readOnMain[0]);
    }

    @Test
    public void activityPageLoadsItsAddressWithTheUserAndAnchor() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        AppBoot.start();
        // The loaded address is activitiesUrl with chanel=1, the userId and the hotAnchorId
        // appended. Here ?id=3 becomes ?id=3&chanel=1&userId=10001&anchorId=A10002.
        Intent intent = new Intent(AppBoot.app(), CollectionManageActivity.class)
                .putExtra("hotAnchorId", "A10002")
                .putExtra("activitiesUrl", backend.baseUrl() + "/h5/activity?id=3")
                .putExtra("userId", "10001");
        Activity page = AppBoot.launch(intent);
        android.webkit.WebView web = AppBoot.find(page.getWindow().getDecorView(), android.webkit.WebView.class);
        assertNotNull("the page shows its web page", web);
        assertEquals(backend.baseUrl() + "/h5/activity?id=3&chanel=1&userId=10001&anchorId=A10002",
                org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        AppBoot.started();
        // the page's script asks for the anchor's room
        ((CollectionManageActivity) page).onLiveClick("");
        // onLiveClick, called as the page's script would, must start LiveDetailActivity for
        // hotAnchorId A10002.
        Intent room = AppBoot.startedFor(com.valnetra.sports.main.liveroom.LiveDetailActivity.class);
        assertEquals("A10002", ((com.valnetra.sports.launcher.entity.LiveParams) room.getSerializableExtra("params")).getAnchorId());
    }

    @Test
    public void registerDialogHandsItsButtonsToTheListener() throws Exception {
        AppBoot.start();
        // EditBoardActivity only hosts the dialog.
        Activity host = AppBoot.launch(new Intent(AppBoot.app(), EditBoardActivity.class));
        com.valnetra.sports.main.widget.AnchorRegisterDialog dialog = new com.valnetra.sports.main.widget.AnchorRegisterDialog(host);
        java.util.List<String> taps = new java.util.ArrayList<>();
        // The listener records taps in order. Confirm then cancel must reach it, and the dialog
        // must still be showing afterwards.
        dialog.setListener(new com.valnetra.sports.main.widget.AnchorRegisterDialog.RegisterListener() {
            @Override
            public void onConfirm() {
                taps.add("confirm");
            }

            @Override
            public void cancel() {
                taps.add("cancel");
            }
        });
        dialog.show();
        dialog.findViewById(R.id.btn_confirm).performClick();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals(java.util.List.of("confirm", "cancel"), taps);
        assertTrue("the buttons leave the dialog to its listener", dialog.isShowing());
    }
}
