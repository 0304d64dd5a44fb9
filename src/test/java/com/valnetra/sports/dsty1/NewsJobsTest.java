package com.valnetra.sports.dsty1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.ui.detail.MyFavoriteActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.StubBackend;

/**
 * The news jobs as a reader meets them: the news tab's channels and their rows, an article and a
 * video with their comments, the replies of a comment and writing one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class NewsJobsTest {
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

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps the shown text (false when no window shows it). */
    static boolean tap(String text) {
        try {
            return AppBoot.clickText(text);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A row's text in the list whose adapter is of this type (the channel pages hold the same articles). */
    static android.widget.TextView rowText(Activity a, Class<?> adapter, String text) {
        for (androidx.recyclerview.widget.RecyclerView list : AppBoot.ofType(root(a), androidx.recyclerview.widget.RecyclerView.class)) {
            if (adapter.isInstance(list.getAdapter()) && AppBoot.textContaining(list, text) != null) {
                return AppBoot.textContaining(list, text);
            }
        }
        return null;
    }

    /** A row's text in the list of the page on the screen whose adapter is of this type (the pages beside it held off screen). */
    static android.widget.TextView shownRowText(Activity a, Class<?> adapter, String text) {
        for (androidx.recyclerview.widget.RecyclerView list : AppBoot.ofType(root(a), androidx.recyclerview.widget.RecyclerView.class)) {
            int[] at = new int[2];
            list.getLocationInWindow(at);
            if (at[0] == 0 && adapter.isInstance(list.getAdapter()) && AppBoot.textContaining(list, text) != null) {
                return AppBoot.textContaining(list, text);
            }
        }
        return null;
    }

    /** Whether a list on the screen shows the text (the input holding it aside). */
    static boolean listed(Activity a, String text) {
        for (androidx.recyclerview.widget.RecyclerView list : AppBoot.ofType(root(a), androidx.recyclerview.widget.RecyclerView.class)) {
            if (AppBoot.textContaining(list, text) != null) {
                return true;
            }
        }
        return false;
    }

    /** The main screen with its news tab open. */
    static Activity newsTab() throws Exception {
        Activity main = AppBoot.mainScreen();
        ViewGroup tabs = main.findViewById(R.id.p);
        tabs.getChildAt(1).performClick();
        AppBoot.settle(500);
        return main;
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void channelRowsShowTheirArticlesAndATapOpensTheArticle() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        // 80004 comes as a plain article row (type 2) of the headlines; the hot list shows the video 80003 as a type 6 row
        com.google.gson.JsonObject plain = new com.google.gson.JsonObject();
        plain.addProperty("itemType", 2);
        backend.store().updateNews(80004, plain);
        Activity main = newsTab();
        // the first channel is the hot list: the pinned article, then the others
        assertTrue(AppBoot.state(backend), AppBoot.until(5000,
                () -> AppBoot.textContaining(root(main), "Coastal Cup quarter-final draw") != null));
        // a finger on a row's ♡ opens its article through the list's page: the video row, then a headline's row, whose 💬 does too
        Class<?> rows = com.valnetra.sports.dsty1.ui.home.adapter.InfoNewsListAdapter.class;
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> shownRowText(main, rows, "Goals of round 12") != null));
        // (the list scrolled to bring the whole row, a cover high, onto the screen); so does a finger on its cover
        View videoRow = CommunityJobsTest.row(shownRowText(main, rows, "Goals of round 12"));
        ((androidx.recyclerview.widget.RecyclerView) videoRow.getParent()).scrollBy(0, videoRow.getTop());
        opens(main, videoRow.findViewById(R.id.function_like), com.valnetra.sports.dsty1.ui.detail.LonglinkConfigActivity.class, "80003");
        showsNoEmptyPicture(videoRow);
        opens(main, videoRow.findViewById(R.id.prepare_view), com.valnetra.sports.dsty1.ui.detail.LonglinkConfigActivity.class, "80003");
        assertTrue(AppBoot.until(5000, () -> tap("Headlines")));
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> rowText(main, rows, "River Kings hold off") != null));
        // the pager slides to the page on drawn frames, which nothing draws here: its scroller is run as they would
        View pager = rowText(main, rows, "River Kings hold off");
        while (!(pager instanceof androidx.viewpager.widget.ViewPager)) {
            pager = (View) pager.getParent();
        }
        View slide = pager;
        assertTrue(AppBoot.until(3000, () -> {
            slide.computeScroll();
            return shownRowText(main, rows, "River Kings hold off") != null;
        }));
        View plainRow = CommunityJobsTest.row(shownRowText(main, rows, "River Kings hold off"));
        opens(main, plainRow.findViewById(R.id.function_comment), MyFavoriteActivity.class, "80004");
        opens(main, plainRow.findViewById(R.id.function_like), MyFavoriteActivity.class, "80004");
        // a finger on the article row's cover opens its picture in the preview
        showsNoEmptyPicture(plainRow);
        AppBoot.started();
        finger(main, plainRow.findViewById(R.id.prepare_view));
        Intent[] preview = new Intent[1];
        assertTrue(AppBoot.until(3000, () -> (preview[0] = AppBoot.startedFor(
                com.valnetra.sports.common.activity.NotifySecondActivity.class)) != null));
        assertEquals(java.util.Collections.singletonList(backend.baseUrl() + "/img/news-80004.png"),
                preview[0].getStringArrayListExtra("IMG_ARRAY"));
        String title = "Harbor and Stonebridge level at the break";
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(main), title) != null));
        AppBoot.started();

        AppBoot.clickable(AppBoot.textContaining(root(main), title)).performClick();

        Intent detail = AppBoot.startedFor(MyFavoriteActivity.class);
        assertNotNull(AppBoot.state(backend), detail);
        assertEquals("80001", detail.getStringExtra("NEWS_ID"));
        Activity article = AppBoot.launch(detail);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000,
                () -> AppBoot.textContaining(root(article), "Great start from Harbor.") != null));
        assertTrue(AppBoot.textContaining(root(article), title) != null);
        // scrolled to its end, the loaded comments end with the list's end row, not a load failure
        androidx.recyclerview.widget.RecyclerView comments = AppBoot.ofType(root(article), androidx.recyclerview.widget.RecyclerView.class)
                .stream().filter(l -> l.getAdapter() instanceof com.valnetra.sports.dsty1.ui.detail.NewsVideoDetailQuickAdapter)
                .findFirst().get();
        comments.scrollBy(0, 100000);
        assertTrue(AppBoot.allText(root(article)), AppBoot.until(3000, () -> stateRow(comments) != null));
        // the state row under them reads neither 加载失败 nor 暂无评论, and claims no end either: the
        // list's own footer tells whether more comments follow
        String said = AppBoot.allText(stateRow(comments));
        assertFalse(said, said.contains("加载失败") || said.contains("暂无评论"));
        assertEquals("the state row reads nothing", "", said.trim());
    }

    /** The row shows no picture its binder leaves empty: the only shown "thumb" is its cover's. */
    static void showsNoEmptyPicture(View row) {
        for (android.widget.ImageView picture : AppBoot.ofType(row, android.widget.ImageView.class)) {
            assertFalse("an empty picture shows in the row: " + picture, picture.getId() == R.id.thumb && picture.isShown()
                    && picture.getParent() != row.findViewById(R.id.prepare_view));
        }
    }

    /** The comments' state row on the screen (its status_error shown), or null. */
    static View stateRow(androidx.recyclerview.widget.RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View error = list.getChildAt(i).findViewById(R.id.status_error);
            if (error != null && error.getVisibility() == View.VISIBLE) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A finger on the row's part opens this screen for the news. */
    static void opens(Activity a, View part, Class<?> screen, String newsId) {
        AppBoot.started();
        finger(a, part);
        Intent opened = AppBoot.startedFor(screen);
        assertNotNull(screen.getSimpleName() + " was not started by " + part, opened);
        assertEquals(newsId, opened.getStringExtra("NEWS_ID"));
    }

    /** Opens a screen the app started (the newest intent for this type). */
    static Activity open(Class<?> type) throws Exception {
        Intent intent = AppBoot.startedFor(type);
        assertNotNull(type.getSimpleName() + " was not started\n" + AppBoot.state(backend), intent);
        return AppBoot.launch(intent);
    }

    /** Taps the view as a finger does, at its centre through its window, once it shows with a size. */
    static void finger(Activity a, View v) {
        assertTrue("shown with a size: " + v, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        AppBoot.tap(a, v);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Activity article(String id) throws Exception {
        AppBoot.started();
        app.imageloader.Navigator.openNewsDetail(AppBoot.app(), id, false);
        return open(MyFavoriteActivity.class);
    }

    /** The tester signed in, the video article 80003 open with its comments shown. */
    static Activity signedInVideoArticle() throws Exception {
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
        AppBoot.started();
        app.imageloader.Navigator.openNewsDetail(AppBoot.app(), "80003", true);
        Activity video = open(com.valnetra.sports.dsty1.ui.detail.LonglinkConfigActivity.class);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(video), "What a volley") != null));
        return video;
    }

    /** Whether the stand-in player sits in the row's player frame playing this address, the row's cover hidden. */
    static boolean plays(View row, String address) {
        ViewGroup frame = row.findViewById(R.id.player_container);
        View player = frame == null ? null : frame.getChildAt(0);
        return player instanceof com.dueeeke.videoplayer.player.DKVideoView
                && ((com.dueeeke.videoplayer.player.DKVideoView<?>) player).isPlaying()
                && address.equals(((com.dueeeke.videoplayer.player.DKVideoView<?>) player).getmUrl())
                && row.findViewById(R.id.prepare_view).getVisibility() != View.VISIBLE;
    }

    @Test
    public void videoChannelSharesAndOpensTheVideoAndALikeIsKept() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        // a second, older video in the channel (row 2)
        backend.store().updateNews(80004, com.google.gson.JsonParser.parseString(
                "{\"categoryId\": \"3\", \"mediaType\": \"1\", \"videoUrl\": \"/files/news-80004.mp4\"}").getAsJsonObject());
        // the phone on Wi-Fi, where the list plays a row by itself
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) AppBoot.app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        Activity main = newsTab();
        assertTrue(AppBoot.until(5000, () -> tap("Videos")));
        // the pagers slide on drawn frames, which nothing draws here: their scrollers are run on each frame of a slide (600 ms at most)
        java.util.List<androidx.viewpager.widget.ViewPager> pagers = AppBoot.ofType(root(main), androidx.viewpager.widget.ViewPager.class);
        long slid = android.os.SystemClock.uptimeMillis() + 600;
        android.view.Choreographer.FrameCallback[] frame = new android.view.Choreographer.FrameCallback[1];
        frame[0] = t -> {
            pagers.forEach(View::computeScroll);
            if (android.os.SystemClock.uptimeMillis() < slid) {
                android.view.Choreographer.getInstance().postFrameCallback(frame[0]);
            }
        };
        android.view.Choreographer.getInstance().postFrameCallback(frame[0]);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> shownRowText(main,
                com.valnetra.sports.dsty1.ui.home.adapter.InfoVideoListAdapter.class, "Goals of round 12") != null));
        View row = CommunityJobsTest.row(rowText(main, com.valnetra.sports.dsty1.ui.home.adapter.InfoVideoListAdapter.class,
                "Goals of round 12"));
        // the list loaded, its first row plays its own video in its frame, the cover hidden
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row.getParent();
        assertEquals(0, list.getChildAdapterPosition(row));
        // the list fills the page inside its pull-to-refresh frame
        assertTrue(list.getParent() instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout
                && list.getHeight() > 400 * list.getResources().getDisplayMetrics().density);
        String address = backend.store().newsItem(80003).get("videoUrl").getAsString();
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> plays(row, address)));
        row.findViewById(R.id.view_share).performClick();
        assertTrue("the row's share opens the share panel", org.robolectric.shadows.ShadowDialog.getLatestDialog()
                instanceof com.valnetra.sports.common.sharesdk.InfoShareDialog);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        AppBoot.started();
        AppBoot.clickable(rowText(main, com.valnetra.sports.dsty1.ui.home.adapter.InfoVideoListAdapter.class,
                "Goals of round 12")).performClick();

        Activity video = open(com.valnetra.sports.dsty1.ui.detail.LonglinkConfigActivity.class);
        // the comments come under the related video (80004): a finger drags the page up to them
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> {
            AppBoot.drag(video, video.findViewById(R.id.recycler_view), -200);
            return AppBoot.textContaining(root(video), "What a volley") != null;
        }));
        assertEquals("Goals of round 12", ((android.widget.TextView) video.findViewById(R.id.tv_title)).getText().toString());

        video.findViewById(R.id.like_layout).performClick();

        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app-news/app/news/like/80003") > 0));
        assertEquals(1, backend.store().table("newsLikes").size());

        // a finger on the list row's like sends the like too and turns the row's picture
        View listed = CommunityJobsTest.row(rowText(main, com.valnetra.sports.dsty1.ui.home.adapter.InfoVideoListAdapter.class,
                "Goals of round 12"));
        listed.findViewById(R.id.layout_like).performClick();
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app-news/app/news/like/80003") > 1));
        assertTrue(listed.findViewById(R.id.iv_like).isSelected());

        // row 2 takes the player once a finger drags it whole into view; row 1 shows its cover again, and a finger on it opens its video
        AppBoot.drag(main, list, -120);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> plays(list.getChildAt(1), "/files/news-80004.mp4")));
        AppBoot.started();
        finger(main, row.findViewById(R.id.prepare_view));
        Intent cover = AppBoot.startedFor(com.valnetra.sports.dsty1.ui.detail.LonglinkConfigActivity.class);
        assertEquals("80003", cover == null ? null : cover.getStringExtra("NEWS_ID"));
        // a finger pulling the list down refreshes it, and the list keeps its videos, with no empty page over them
        int asked = backend.log().count("/app-news/app/news/video/list");
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> {
            AppBoot.drag(main, list, 400);
            return backend.log().count("/app-news/app/news/video/list") > asked;
        }));
        assertEquals("80003", backend.log().last("/app-news/app/news/video/list").param("targetId"));
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = (com.scwang.smart.refresh.layout.SmartRefreshLayout) list.getParent();
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None));
        assertFalse(((View) pull.getParent()).findViewById(R.id.placeholder_view).isShown());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void anArticlesLikeAndCollectionAreKept() throws Exception {
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = article("80001");
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(page), "Great start") != null));

        page.findViewById(R.id.rn1).performClick();

        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.store().table("newsLikes").stream()
                .anyMatch(l -> l.get("newsId").getAsLong() == 80001 && l.get("uid").getAsLong() == AppBoot.TESTER)));

        page.findViewById(R.id.comment_layout).performClick();

        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app-news/app/news/favorites/80001") > 0));
        assertTrue(backend.store().table("newsFavorites").stream()
                .anyMatch(f -> f.get("newsId").getAsLong() == 80001 && f.get("uid").getAsLong() == AppBoot.TESTER));
    }

    /** The video article's collect button keeps the video in the collection. */
    @Test
    public void aVideosCollectionIsKept() throws Exception {
        Activity video = signedInVideoArticle();

        video.findViewById(R.id.bottom_layout).findViewById(R.id.comment_layout).performClick();

        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.store().table("newsFavorites").stream()
                .anyMatch(f -> f.get("newsId").getAsLong() == 80003 && f.get("uid").getAsLong() == AppBoot.TESTER)));
        assertEquals(1, backend.log().count("/app-news/app/news/favorites/80003"));
    }

    /** Two comments written from the article's bar are both kept and listed under the article. */
    @Test
    public void commentsWrittenUnderAnArticleAreKeptAndListed() throws Exception {
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = article("80001");
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(page), "Great start") != null));

        for (String text : new String[]{"Hayes is in form.", "Stonebridge look tired."}) {
            // the user's pause since the last tap on the hint (quicker taps are dropped as repeats)
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
                    .idleFor(java.time.Duration.ofMillis(listener.ClickListener.MIN_INTERVAL_MS));
            AppBoot.clickable(page.findViewById(R.id.hint_text)).performClick();
            View input = page.findViewById(R.id.r9d);
            assertEquals(AppBoot.state(backend), View.VISIBLE, input.getVisibility());
            AppBoot.ofType(input, android.widget.EditText.class).get(0).setText(text);
            assertTrue(AppBoot.clickText(page.getString(R.string.projcore_send)));

            assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> listed(page, text)));
            assertTrue(backend.store().comments("news", 80001).stream().anyMatch(c -> text.equals(c.get("content").getAsString())));
        }

        // an article without comments: after its first comment the list no longer shows 暂无评论
        Activity bare = article("80002");
        androidx.recyclerview.widget.RecyclerView list = AppBoot.ofType(root(bare), androidx.recyclerview.widget.RecyclerView.class)
                .stream().filter(l -> l.getAdapter() instanceof com.valnetra.sports.dsty1.ui.detail.NewsVideoDetailQuickAdapter)
                .findFirst().get();
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(bare), "暂无评论") != null));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
                .idleFor(java.time.Duration.ofMillis(listener.ClickListener.MIN_INTERVAL_MS));
        AppBoot.clickable(bare.findViewById(R.id.hint_text)).performClick();
        AppBoot.ofType(bare.findViewById(R.id.r9d), android.widget.EditText.class).get(0).setText("Cole timed that run well.");
        assertTrue(AppBoot.clickText(bare.getString(R.string.projcore_send)));
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> listed(bare, "Cole timed that run well.")));
        assertTrue(backend.store().comments("news", 80002).stream().anyMatch(c -> "Cole timed that run well.".equals(c.get("content").getAsString())));
        // scrolled to its end, the list shows the new state row under the comment
        assertTrue(AppBoot.allText(root(bare)), AppBoot.until(3000, () -> {
            list.scrollBy(0, 100000);
            return stateRow(list) != null && AppBoot.textContaining(root(bare), "暂无评论") == null;
        }));
    }

    @Test
    public void aCommentOpensItsRepliesPage() throws Exception {
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = article("80001");
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(page), "Great start") != null));
        android.widget.TextView count = page.findViewById(R.id.rnn);
        assertTrue(AppBoot.until(3000, () -> count.getText().length() > 0));
        String articleCount = count.getText().toString();
        AppBoot.started();

        AppBoot.clickable(AppBoot.textContaining(root(page), "Great start from Harbor.")).performClick();

        Activity replies = open(com.valnetra.sports.dsty1.ui.detail.QAdH5LandPageActivity.class);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000,
                () -> AppBoot.textContaining(root(replies), "Stonebridge will come back after the break.") != null));
        assertEquals("82001", backend.log().last("/app-news/app/news/soncomments").param("commentId"));
        // its back button reads 返回 and closes the page
        View back = replies.findViewById(R.id.layout_back);
        assertFalse(AppBoot.withText(back, replies.getString(R.string.app_w_btn_back)).isEmpty());
        finger(replies, back);
        assertTrue(replies.isFinishing());
        // the page closing tells that comment's replies: the article's bar keeps the article's comment count
        assertEquals(articleCount, count.getText().toString());
    }

    @Test
    public void aReplyWrittenInTheComposerIsKeptUnderItsComment() throws Exception {
        Activity video = signedInVideoArticle();

        // a long press on the comment shows the reply bubble; a tap on it opens the composer
        AppBoot.clickable(AppBoot.textContaining(root(video), "What a volley")).performLongClick();
        AppBoot.settle(300);
        java.util.List<View> windows = AppBoot.windowRoots();
        View bubble = AppBoot.find(windows.get(windows.size() - 1), com.valnetra.sports.common.widget.bubbleview.BubbleTextView.class);
        assertNotNull(AppBoot.state(backend), bubble);
        bubble.performClick();
        Intent compose = org.robolectric.Shadows.shadowOf(video).getNextStartedActivityForResult().intent;
        Activity composer = AppBoot.launch(compose);
        android.widget.EditText input = composer.findViewById(R.id.r5h);
        input.setText("It was from thirty yards.");
        composer.findViewById(R.id.r5d).performClick();

        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> backend.log().count("/app/news/comment/publish") > 0));
        assertEquals("82004", backend.log().last("/app/news/comment/publish").param("replyId"));
        assertTrue(backend.store().comments("news", 80003).stream()
                .anyMatch(c -> "It was from thirty yards.".equals(c.get("content").getAsString()) && c.has("parentId")));
    }

    /** The video article's bar opens the comment page; the comment it sends is kept and listed under the video. */
    @Test
    public void aCommentWrittenFromTheVideoBarIsKeptAndListed() throws Exception {
        Activity video = signedInVideoArticle();

        AppBoot.clickable(video.findViewById(R.id.hint_text)).performClick();

        Intent compose = org.robolectric.Shadows.shadowOf(video).getNextStartedActivityForResult().intent;
        Activity composer = AppBoot.launch(compose);
        // a picked video shows its cover with its delete; deleted, its cover goes
        View cover = composer.findViewById(R.id.ra1);
        assertFalse("nothing of a video before one is picked", cover.isShown() || composer.findViewById(R.id.rai).isShown());
        android.net.Uri clip = android.net.Uri.parse("content://com.android.providers.media.documents/document/video%3A7");
        // not readable here, so the page takes the uri as the video's path; its first frame is the cover
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(clip.toString(), 0,
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
        composer.findViewById(R.id.r58).performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(composer);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(clip));
        assertTrue(AppBoot.until(3000, cover::isShown));
        // the video counts as attached once its cover is made: wait for a later job of the same worker
        java.util.concurrent.atomic.AtomicBoolean made = new java.util.concurrent.atomic.AtomicBoolean();
        media.VideoCoverUtils.createCover("", file -> made.set(true));
        assertTrue(AppBoot.until(3000, made::get));
        // the emoji panel, open at first, fills the page: its button closes it
        finger(composer, composer.findViewById(R.id.rer));
        View delete = composer.findViewById(R.id.rai);
        assertTrue(AppBoot.until(3000, () -> delete.getHeight() > 0));
        finger(composer, delete);
        ((com.valnetra.sports.dsty1.ui.home.widget.DeleteImgDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).confirmView.performClick();
        assertFalse("the deleted video's cover is gone", cover.isShown());
        ((android.widget.EditText) composer.findViewById(R.id.r5h)).setText("What a strike in the first goal.");
        composer.findViewById(R.id.r5d).performClick();
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, composer::isFinishing));
        org.robolectric.Shadows.shadowOf(video).receiveResult(compose, org.robolectric.Shadows.shadowOf(composer).getResultCode(),
                org.robolectric.Shadows.shadowOf(composer).getResultIntent());

        assertTrue(backend.store().comments("news", 80003).stream()
                .anyMatch(c -> "What a strike in the first goal.".equals(c.get("content").getAsString()) && !c.has("parentId")));
        assertTrue(AppBoot.until(3000, () -> listed(video, "What a strike in the first goal.")));
        android.widget.TextView time = CommunityJobsTest.row(AppBoot.textContaining(root(video), "What a strike in the first goal."))
                .findViewById(R.id.comment_time);
        assertTrue("written seconds ago, not " + time.getText(), time.getText().toString().startsWith("00:0"));
    }

    /** A comment's report picture opens the report reasons, on the text article, the video article and the replies page. */
    @Test
    public void aCommentIsReportedFromItsRowsReportPicture() throws Exception {
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = article("80001");
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(page), "Great start") != null));
        report(page, 1, "Great start from Harbor.", "82001");

        AppBoot.clickable(AppBoot.textContaining(root(page), "Great start from Harbor.")).performClick();
        Activity replies = open(com.valnetra.sports.dsty1.ui.detail.QAdH5LandPageActivity.class);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000,
                () -> AppBoot.textContaining(root(replies), "Stonebridge will come back after the break.") != null));
        report(replies, 2, "Stonebridge will come back after the break.", "82003");

        AppBoot.started();
        app.imageloader.Navigator.openNewsDetail(AppBoot.app(), "80003", true);
        Activity video = open(com.valnetra.sports.dsty1.ui.detail.LonglinkConfigActivity.class);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(video), "What a volley") != null));
        report(video, 3, "What a volley", "82004");
    }

    /** Taps the report picture on the comment's row (once the page's report reasons have come) and reports it as spam. */
    static void report(Activity page, int reasonLoads, String comment, String id) throws Exception {
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/report/information/comment") >= reasonLoads));
        AppBoot.settle(300);
        CommunityJobsTest.row(AppBoot.textContaining(root(page), comment)).findViewById(R.id.comment_report).performClick();
        AppBoot.settle(300);
        assertTrue(AppBoot.state(backend), AppBoot.clickText("Spam comment"));
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.store().table("reports").stream()
                .anyMatch(r -> id.equals(r.get("target").getAsString()))));
    }

    /** A video's next comment page comes on each pull-down: the third page after the second pull. */
    @Test
    public void eachPullDownOnAVideoBringsItsNextCommentPage() throws Exception {
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
        for (int i = 1; i <= 31; i++) {
            backend.store().addComment(10003, "news", 80003, "Replay " + i + " of the volley.", null);
        }
        AppBoot.started();
        app.imageloader.Navigator.openNewsDetail(AppBoot.app(), "80003", true);
        Activity video = open(com.valnetra.sports.dsty1.ui.detail.LonglinkConfigActivity.class);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(video), "of the volley.") != null));
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = video.findViewById(R.id.refresh_layout);

        for (String page : new String[]{"2", "3"}) {
            assertTrue("the last pull-down has ended", AppBoot.until(3000, pull::autoRefresh));
            assertTrue(AppBoot.state(backend), AppBoot.until(4000,
                    () -> page.equals(backend.log().last("/app-news/app/news/comments").param("pageNum"))));
        }
        assertTrue(AppBoot.until(3000, () -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None));
    }

    /** The video article form's tag button opens the tag picker, whose groups list the server's tags. */
    @Test
    public void theArticleFormsTagButtonOpensTheTagGroups() throws Exception {
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
        Class<com.valnetra.sports.dsty1.ui.home.view.MDetActivity> form = com.valnetra.sports.dsty1.ui.home.view.MDetActivity.class;
        Activity publish = AppBoot.launch(form, new Intent(AppBoot.app(), form));
        AppBoot.settle(300);
        AppBoot.started();

        publish.findViewById(R.id.res).performClick();

        Intent pick = AppBoot.startedFor(com.valnetra.sports.dsty1.ui.home.view.GuideDialogActivity.class);
        assertNotNull(AppBoot.state(backend), pick);
        Activity picker = AppBoot.launch(pick);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(picker), "Harbor City FC") != null));
        assertTrue(backend.log().count("/app/news/tags/groups") > 0);

        // a tag ticked, then a search, then 清空: all the groups again, each once, the tag still ticked
        AppBoot.clickable(AppBoot.textContaining(root(picker), "Harbor City FC")).performClick();
        android.widget.EditText search = picker.findViewById(R.id.rm1);
        androidx.recyclerview.widget.RecyclerView.Adapter<?> groups = ((androidx.recyclerview.widget.RecyclerView) picker.findViewById(R.id.r5n)).getAdapter();
        int loads = backend.log().count("/app/news/tags/groups");
        int before = groups.getItemCount();
        search.setText("Harbor");
        assertTrue(AppBoot.until(5000, () -> backend.log().count("/app/news/tags/groups") > loads && groups.getItemCount() != before));
        int searched = groups.getItemCount();
        View clear = picker.findViewById(R.id.rmi);
        assertFalse(AppBoot.withText(clear, picker.getString(R.string.dsty_search_clear)).isEmpty());
        finger(picker, clear);
        assertEquals("", search.getText().toString());
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> backend.log().count("/app/news/tags/groups") > loads + 1
                && !"Harbor".equals(backend.log().last("/app/news/tags/groups").param("keyword"))
                && groups.getItemCount() != searched && AppBoot.textContaining(root(picker), "Harbor City FC") != null));
        assertEquals(backend.store().table("newsTags").stream().map(t -> t.get("group").getAsString()).distinct().count(), groups.getItemCount());
        assertEquals(picker.getColor(R.color.color_ff6b00), AppBoot.textContaining(root(picker), "Harbor City FC").getCurrentTextColor());
        // a second search, its tag ticked by finger: the first tag is off the screen, still chosen
        search.setText("Redfield");
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(picker), "Harbor City FC") == null
                && AppBoot.textContaining(root(picker), "Redfield United") != null));
        finger(picker, AppBoot.textContaining(root(picker), "Redfield United"));
        // 完成 tapped: the picker closes and the form lists both ticked tags in their tappable rows
        View done = picker.findViewById(R.id.rgr);
        assertFalse(AppBoot.withText(done, picker.getString(R.string.dsty1_done)).isEmpty());
        finger(picker, done);
        assertTrue(picker.isFinishing());
        org.robolectric.shadows.ShadowActivity result = org.robolectric.Shadows.shadowOf(picker);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        org.robolectric.Shadows.shadowOf(publish).receiveResult(pick, result.getResultCode(), result.getResultIntent());
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(publish.findViewById(R.id.re0), "Harbor City FC") != null));
        // the row holds both, the tag ticked before the search first
        java.util.List<String> held = new java.util.ArrayList<>();
        for (com.valnetra.sports.dsty1.ui.home.bean.IndexLableLetterBean t : ((com.valnetra.sports.dsty1.ui.home.adapter.TagCommitAdapter)
                ((androidx.recyclerview.widget.RecyclerView) publish.findViewById(R.id.re0)).getAdapter()).getData()) {
            held.add(t.getLable());
        }
        assertEquals(java.util.Arrays.asList("Harbor City FC", "Redfield United"), held);
        android.widget.TextView second = AppBoot.textContaining(publish.findViewById(R.id.re0), "Redfield United");
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("both tags show whole, side by side in the row", second != null && second.getGlobalVisibleRect(seen)
                && seen.width() == second.getWidth() && seen.height() == second.getHeight());
        android.widget.TextView tag = AppBoot.textContaining(publish.findViewById(R.id.re0), "Harbor City FC");
        assertEquals(R.id.rl_tag_container, AppBoot.clickable(tag).getId());
    }

    /** The news tab's page, found among the main screen's fragments. */
    static MainInformationFragment newsPage(androidx.fragment.app.FragmentManager fm) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            MainInformationFragment found = f instanceof MainInformationFragment ? (MainInformationFragment) f : newsPage(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The channels come again, with only "Hot", and their pages are built off the main thread; returns before they are attached. */
    private static void buildOnlyTheHotChannel(MainInformationFragment page) throws Exception {
        com.valnetra.sports.dsty1.ui.home.bean.TabEntity hotOnly = new com.google.gson.Gson().fromJson("{\"customLables\":[{\"id\":\"10\","
                + "\"name\":\"Hot\",\"lableType\":2,\"categoryId\":\"0\",\"mediaType\":\"0\",\"sportType\":\"0\"}]}",
                com.valnetra.sports.dsty1.ui.home.bean.TabEntity.class);
        java.lang.reflect.Field pool = async.AsyncRunner.class.getDeclaredField("POOL");
        pool.setAccessible(true);
        java.util.concurrent.ThreadPoolExecutor steps = (java.util.concurrent.ThreadPoolExecutor) pool.get(null);
        long stepsDone = steps.getCompletedTaskCount();
        new androidx.lifecycle.ViewModelProvider(page).get(com.valnetra.sports.dsty1.ui.home.vm.InfoTabVM.class).tabLiveData.setData(hotOnly);
        long end = System.currentTimeMillis() + 3000;
        while (steps.getCompletedTaskCount() == stepsDone && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
    }

    /** The channels come again (fewer now) and a page is chosen while their pages are still being set up. */
    @Test
    public void aPageChosenWhileTheChannelsAreBuiltAgainKeepsTheShownChannels() throws Exception {
        Activity main = newsTab();
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(main), "Coastal Cup quarter-final draw") != null));
        assertTrue(AppBoot.state(backend), AppBoot.answered(5000));
        MainInformationFragment page = newsPage(((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager());
        androidx.viewpager.widget.ViewPager pager = page.getView().findViewById(R.id.view_pager_id);
        // the new pages are built off the main thread and wait there to be attached; the shown pager still has all the channels
        buildOnlyTheHotChannel(page);
        pager.setCurrentItem(1, false);
        AppBoot.settle(300);
        assertEquals(1, pager.getAdapter().getCount());
    }

    /** The channels come again and the news page is closed while their pages are still being set up. */
    @Test
    public void channelsBuiltAfterTheNewsPageIsClosedAreDropped() throws Exception {
        Activity main = newsTab();
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> AppBoot.textContaining(root(main), "Coastal Cup quarter-final draw") != null));
        assertTrue(AppBoot.state(backend), AppBoot.answered(5000));
        MainInformationFragment page = newsPage(((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager());
        buildOnlyTheHotChannel(page);
        // the page leaves before its new pages are attached; attaching them later must not crash
        page.getParentFragmentManager().beginTransaction().remove(page).commitNow();
        AppBoot.settle(300);
        assertFalse(page.isAdded());
    }
}
