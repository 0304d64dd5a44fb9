/*
 * Runs the whole app against StubBackend's seeded data and reaches circles, the post-image preview
 * and micro-video screens the way a user does. Before each test the user is logged out, the
 * backend reset and AppBoot.startApp supplies the main screen's intent; newsPage launches that
 * screen and picks a page on its news tab by title. Waits use AppBoot.until on shown text or on
 * the backend's request log, and the log also lets tests check the parameters the app sent.
 * Started screens are captured as intents and launched by the test, and backend logging is turned
 * to verbose for the whole class.
 */
package com.valnetra.sports.common;

import com.valnetra.sports.AppBoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.valnetra.sports.circle.ui.activity.PhotoCropActivity;
import com.valnetra.sports.circle.ui.activity.PubArtActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.ui.community.view.BBCaActivity;
import com.valnetra.sports.micro_video.activity.DiscoveryColumnActivity;
import com.valnetra.sports.micro_video.fragment.MicroVideoHomeFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;

/** Circles, the image preview and micro videos, opened from the screens that open them, on the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class CircleVideoTest {
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Set before StubBackend.start so the setting is in place when the backend starts.
        System.setProperty("sports.stub.verbose", "true");
        backend = StubBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private Intent mainIntent;

    @Before
    public void startApp() throws Exception {
        // Logging out and resetting the backend gives each test the seed data with no signed-in
        // user.
        UserManager.clearUser();
        backend.reset();
        mainIntent = AppBoot.startApp();
    }

    @After
    public void logOut() {
        // Runs as a second @After beside endTest; JUnit 4 fixes no order between the two.
        UserManager.clearUser();
    }

    /** All views of the given type under root. */
    static <T extends View> List<T> views(View root, Class<T> type) {
        // Walks the tree depth-first, adding each view before its children, so get(0) in the tests
        // is the first match in layout order.
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        // The root itself is included when it has the asked type.
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), type, out);
            }
        }
    }

    private static String shown(Activity a) {
        return AppBoot.allText(a.getWindow().getDecorView());
    }

    /** The main screen on its news tab ("数据") with the page of this title chosen. */
    private Activity newsPage(int title) throws Exception {
        Activity main = AppBoot.launch(mainIntent);
        // A full second of settling lets the main screen's first requests be answered before any
        // tab is clicked.
        AppBoot.settle(1000);
        // Chooses the news tab by its label string; if the page title is not found, the message
        // printed is the view tree.
        assertTrue(AppBoot.clickText(main.getString(com.valnetra.sports.R.string.qn)));
        AppBoot.settle(500);
        assertTrue(AppBoot.tree(main.getWindow().getDecorView()), AppBoot.clickText(main.getString(title)));
        return main;
    }

    /** The community page's hot-circle strip, once it shows the seed's two hot circles. */
    private static RecyclerView hotCircles(Activity main) throws Exception {
        // Waits up to six seconds for the strip to be on screen with exactly two children; on
        // timeout the message is the backend's state.
        assertTrue(AppBoot.state(backend), AppBoot.until(6000, () -> {
            RecyclerView strip = main.findViewById(app.resources3.IdRes.r60);
            return strip != null && strip.isShown() && strip.getChildCount() == 2;
        }));
        // Looked up again because the strip found inside the lambda is not visible here.
        return main.findViewById(app.resources3.IdRes.r60);
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void hotCircleOpensTheCircleWithItsPostsAndJoinOpensPosting() throws Exception {
        Activity main = newsPage(res.Strings.titleCommunity);
        RecyclerView strip = hotCircles(main);
        // Children keep the server's order, so child 0 is the first hot circle and child 1 the
        // second.
        assertEquals("Matchday Talk", ((TextView) strip.getChildAt(0).findViewById(app.resources3.IdRes.TV_NAME)).getText().toString());
        assertEquals("Transfer Rumours", ((TextView) strip.getChildAt(1).findViewById(app.resources3.IdRes.TV_NAME)).getText().toString());
        assertTrue("the hot posts follow the strip", AppBoot.until(5000, () -> AppBoot.textContaining(main.getWindow().getDecorView(),
                "Harbor or Stonebridge, give me your picks.") != null));
        // The first request for hot posts must carry firstLoad=true.
        assertTrue("the first page is asked as the first load", backend.log().forPath("/app/community/post/hot")
                .stream().anyMatch(e -> "true".equals(e.param("firstLoad"))));
        // The community page also asks for the user's frozen state; the test waits for that
        // request before tapping a circle.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app/community/user/frozen") > 0));
        AppBoot.started();

        // clickable finds the view inside the row that takes the tap.
        AppBoot.clickable(strip.getChildAt(0)).performClick();
        // Tapping a hot circle opens PhotoCropActivity as the circle page, which the test then
        // launches from the recorded intent.
        Activity circle = AppBoot.launch(AppBoot.startedFor(PhotoCropActivity.class));
        assertTrue(AppBoot.tree(circle.getWindow().getDecorView()), AppBoot.until(5000, () -> shown(circle).contains("Harbor or Stonebridge, give me your picks.")));
        String text = shown(circle);
        assertTrue(text, text.contains("Matchday Talk"));
        assertTrue(text, text.contains("Talk about tonight's matches"));
        // A post from another circle in the seed must not show on this circle's page.
        assertFalse("posts of other circles stay out", text.contains("Hawks look strong"));

        // Signing in after the page has loaded means the join tap runs as a member who may post.
        AppBoot.login("tester", "test1234");
        View join = circle.findViewById(app.resources3.IdRes.rl5);
        join.performClick();
        Intent post = AppBoot.startedFor(BBCaActivity.class);
        assertNotNull("a member who may post opens the posting screen for the circle", post);
        // 91001 is the first hot circle's id, passed on to the posting screen with its name.
        assertEquals(91001L, post.getLongExtra("circleId", -1));
        assertEquals("Matchday Talk", post.getStringExtra("circleName"));
    }

    @Test
    public void circleClosedAfterTheStripLoadedShowsNoPosts() throws Exception {
        RecyclerView strip = hotCircles(newsPage(res.Strings.titleCommunity));
        // Deleting the second circle after the strip loaded makes the circle page's post request
        // answer 404.
        backend.store().removeRow("circles", 91002);
        AppBoot.started();

        AppBoot.clickable(strip.getChildAt(1)).performClick();
        Activity circle = AppBoot.launch(AppBoot.startedFor(PhotoCropActivity.class));
        // Waits for the post request for circle 91002 itself, then checks the status the backend
        // returned.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app-news/app/post/circle/91002") > 0));
        assertEquals(404, backend.log().last("/app-news/app/post/circle/91002").code);
        // After the 404 the page does not even show the circle's name.
        assertFalse(shown(circle).contains("Transfer Rumours"));
    }

    @Test
    public void postImageOpensThePreviewWhoseShareAsksTheShortLink() throws Exception {
        // System.err is captured while the feed scrolls so errors printed by the list's video
        // autoplay can be found; finally restores the stream even if setup fails.
        java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
        java.io.PrintStream systemErr = System.err;
        System.setErr(new java.io.PrintStream(err, true));
        Activity main;
        try {
            main = newsPage(res.Strings.titleCommunity);
            hotCircles(main);
            RecyclerView feed = main.findViewById(app.resources3.IdRes.recycler_view);
            // Scrolling down and back by 100 pixels runs the feed's scroll handling and brings the
            // list back to its start.
            feed.smoothScrollBy(0, 100);
            AppBoot.settle(500);
            feed.smoothScrollBy(0, -100);
            AppBoot.settle(500);
        } finally {
            System.setErr(systemErr);
        }
        assertFalse("scrolling the feed raises nothing in the list autoplay: " + err,
                err.toString().contains("RecyclerVideoHelper"));
        String text = "Harbor or Stonebridge, give me your picks.";
        assertTrue(AppBoot.until(3000, () -> AppBoot.textContaining(main.getWindow().getDecorView(), text) != null));
        View row = AppBoot.textContaining(main.getWindow().getDecorView(), text);
        // Climbs from the post's text to its CommunityContentView, so the image search below stays
        // within that one post.
        while (!(row instanceof com.valnetra.sports.dsty1.widget.CommunityContentView)) {
            row = (View) row.getParent();
        }
        android.widget.ImageView image = null;
        // The first shown ImageView in the post is taken as its image; hidden ones are skipped.
        for (android.widget.ImageView v : AppBoot.ofType(row, android.widget.ImageView.class)) {
            if (v.isShown() && image == null) {
                image = v;
            }
        }
        AppBoot.started();
        AppBoot.clickable(image).performClick();
        Intent open = AppBoot.startedFor(com.valnetra.sports.common.activity.NotifySecondActivity.class);
        assertNotNull("the post's image opens the preview (/INFORMATION/NotifySecondActivity)", open);
        // The preview gets the post's image URLs as a list; this post has a single image.
        assertEquals(java.util.Collections.singletonList(backend.baseUrl() + "/img/post-81001.png"),
                open.getStringArrayListExtra("IMG_ARRAY"));

        // Emptying the log makes last() below refer to a request made from the preview.
        backend.log().clear();
        Activity preview = AppBoot.launch(open);
        assertTrue(AppBoot.until(3000, () -> AppBoot.find(preview.getWindow().getDecorView(),
                com.github.chrisbanes.photoview.PhotoView.class) != null));
        com.github.chrisbanes.photoview.PhotoView photo = AppBoot.find(preview.getWindow().getDecorView(),
                com.github.chrisbanes.photoview.PhotoView.class);
        assertTrue("the page shows the image", AppBoot.until(3000, () -> photo.getDrawable() != null));
        // 1/1 is the position counter shown for a single image.
        assertNotNull(AppBoot.textContaining(preview.getWindow().getDecorView(), "1/1"));
        assertTrue(AppBoot.clickText(preview.getString(com.valnetra.sports.R.string.core_preview_share)));
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-news/app/share/short/url") > 0));
        // The short-link request must carry the post id 81001 and shareId 2.
        assertEquals("81001", backend.log().last("/app-news/app/share/short/url").param("postId"));
        assertEquals("2", backend.log().last("/app-news/app/share/short/url").param("shareId"));
    }

    @Test
    public void postingScreenPicksACircleFromTheList() throws Exception {
        AppBoot.login("tester", "test1234");
        // Logged in before launching the posting screen.
        Activity posting = AppBoot.launch(BBCaActivity.class, new Intent(AppBoot.app(), BBCaActivity.class));
        posting.findViewById(app.resources3.IdRes.ll_choose_circle).performClick();
        // The picker is started for a result, so the chosen circle returns to the posting screen.
        ShadowActivity.IntentForResult request = shadowOf(posting).getNextStartedActivityForResult();
        assertEquals(PubArtActivity.class.getName(), request.intent.getComponent().getClassName());

        Activity picker = AppBoot.launch(request.intent);
        assertTrue(AppBoot.tree(picker.getWindow().getDecorView()), AppBoot.until(5000, () -> shown(picker).contains("Transfer Rumours")));
        RecyclerView list = views(picker.getWindow().getDecorView(), RecyclerView.class).get(0);
        // The seed lists three circles, and the list is counted only once "Transfer Rumours"
        // shows.
        assertEquals(3, list.getAdapter().getItemCount());
        // a finger pulling the list down reaches its refresh layout (the screen's onRefresh is the base's, empty)
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = picker.findViewById(app.resources3.IdRes.rb);
        // The drag is repeated inside until, because one drag may not bring the layout to the
        // Refreshing state.
        assertTrue(AppBoot.until(3000, () -> {
            AppBoot.drag(picker, list, 300);
            return pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing;
        }));
        // Position 1 is the second circle, whose id 91002 must come back as the result's circleId.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(91002L, shadowOf(picker).getResultIntent().getLongExtra("circleId", -1));
    }

    @Test
    public void circlePickerTitleBarBackClosesWithoutAPick() throws Exception {
        Activity picker = AppBoot.launch(PubArtActivity.class, new Intent(AppBoot.app(), PubArtActivity.class));
        com.valnetra.sports.common.widget.CommonTitleBar bar =
                views(picker.getWindow().getDecorView(), com.valnetra.sports.common.widget.CommonTitleBar.class).get(0);
        // The title bar's first ImageButton is its back button; leaving this way sets no result,
        // so the code stays RESULT_CANCELED.
        views(bar, android.widget.ImageButton.class).get(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    /** The news tab's main page with its micro-video label (id 29) chosen. */
    private MicroVideoHomeFragment openMicroVideoTab() throws Exception {
        Activity main = newsPage(res.Strings.titleMainInfo);
        // Waits until a "Micro videos" label is actually shown, since withText can also return
        // hidden copies.
        assertTrue(AppBoot.until(5000, () -> AppBoot.withText(main.getWindow().getDecorView(), "Micro videos").stream().anyMatch(View::isShown)));
        assertTrue("the news page has the micro-video label", AppBoot.clickText("Micro videos"));
        // The micro-video fragment may sit in a child fragment manager, so findMicro searches the
        // tree for a resumed instance.
        assertTrue(AppBoot.until(3000, () -> findMicro(((FragmentActivity) main).getSupportFragmentManager().getFragments()) != null));
        return findMicro(((FragmentActivity) main).getSupportFragmentManager().getFragments());
    }

    private static MicroVideoHomeFragment findMicro(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            // Only a resumed instance counts, so a created but off-screen copy is passed over.
            if (f instanceof MicroVideoHomeFragment && f.isResumed()) {
                return (MicroVideoHomeFragment) f;
            }
            // getChildFragmentManager throws for a fragment not attached to a host, so only added
            // fragments are searched.
            MicroVideoHomeFragment child = f.isAdded() ? findMicro(f.getChildFragmentManager().getFragments()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void microVideoTabListsVideosAndOpensThePlayerOnTheTappedOne() throws Exception {
        MicroVideoHomeFragment micro = openMicroVideoTab();
        assertTrue(AppBoot.until(5000, () -> micro.getView() != null
                && AppBoot.allText(micro.getView()).contains("Keeper saves a penalty")));
        RecyclerView grid = views(micro.getView(), RecyclerView.class).get(0);
        // The seed holds three micro videos.
        assertEquals(3, grid.getAdapter().getItemCount());
        AppBoot.started();
        // Taps position 1, the second video.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = AppBoot.startedFor(DiscoveryColumnActivity.class);
        assertNotNull("a tapped video opens the player", player);

        Activity screen = AppBoot.launch(player);
        assertTrue(AppBoot.tree(screen.getWindow().getDecorView()),
                AppBoot.until(3000, () -> shown(screen).contains("Keeper saves a penalty")));
        // The tapped position is passed as the string "1" in the params map, under the tracking
        // position key.
        assertEquals("1", ((java.util.Map<?, ?>) player.getSerializableExtra("params")).get(
                track.TrackUtils.KEY_POSITION));
        // the tapped video is the one played, and its row fills the player
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-news/app/microVideo/play") > 0));
        // The play request names 95002, the second seed video, so the tapped video is the one
        // played.
        assertEquals("95002", backend.log().last("/app-news/app/microVideo/play").param("id"));
        RecyclerView pages = screen.findViewById(res.R.id.rl1);
        // The player's list has scrolled so the tapped video's row sits at the very top, at 0.
        assertEquals(0, pages.findViewHolderForAdapterPosition(1).itemView.getTop());
        screen.findViewById(res.R.id.rlf).performClick();
        assertTrue("the back button closes the player", screen.isFinishing());
    }

    @Test
    public void microVideoFeedPagesUntilTheServerHasNoMore() throws Exception {
        // Twenty added rows plus the seed's three make 23: the first page holds 20 and the second
        // the remaining 3.
        for (int i = 0; i < 20; i++) {
            com.google.gson.JsonObject v = new com.google.gson.JsonObject();
            v.addProperty("uid", 10002);
            v.addProperty("title", "Clip " + i);
            backend.store().addRow("microVideos", v);
        }
        // The view model is driven directly, with no screen.
        com.valnetra.sports.micro_video.presenter.MicroVideoHomeVM vm =
                new com.valnetra.sports.micro_video.presenter.MicroVideoHomeVM(AppBoot.app());
        vm.refresh();
        assertTrue(AppBoot.until(5000, () -> vm.refreshData.getData() != null));
        assertEquals(20, vm.refreshData.getData().size());
        vm.loadMore();
        assertTrue(AppBoot.until(5000, () -> vm.loadMoreData.getData() != null));
        assertEquals(3, vm.loadMoreData.getData().size());
        backend.log().clear();
        // After a short page of 3, loadMore sends nothing; the log was emptied just before, so a
        // count of 0 proves it.
        vm.loadMore();
        AppBoot.settle(500);
        assertEquals("a short page means the end: no further request", 0, backend.log().count("/app-news/app/microVideo/list"));
    }

    @Test
    public void microVideoTabsNextPageIsInsertedAfterTheShownVideos() throws Exception {
        for (int i = 0; i < 20; i++) {
            com.google.gson.JsonObject v = new com.google.gson.JsonObject();
            v.addProperty("uid", 10002);
            v.addProperty("title", "Clip " + i);
            backend.store().addRow("microVideos", v);
        }
        MicroVideoHomeFragment micro = openMicroVideoTab();
        assertTrue(AppBoot.until(5000, () -> micro.getView() != null
                && views(micro.getView(), RecyclerView.class).get(0).getAdapter().getItemCount() == 20));
        RecyclerView grid = views(micro.getView(), RecyclerView.class).get(0);
        // Holds the start and count of the last insert notice; the start stays -1 until one
        // arrives.
        int[] inserted = {-1, 0};
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        // ViewModelProvider on the fragment returns the view model the fragment itself uses, so
        // this loadMore feeds its grid.
        new androidx.lifecycle.ViewModelProvider(micro).get(com.valnetra.sports.micro_video.presenter.MicroVideoHomeVM.class).loadMore();
        assertTrue(AppBoot.until(5000, () -> grid.getAdapter().getItemCount() == 23));
        // Three new videos are inserted at position 20, after the twenty shown, instead of the
        // whole list being replaced.
        assertEquals("the next page's three videos are inserted after the twenty shown", 20, inserted[0]);
        assertEquals(3, inserted[1]);
    }

    /** Nothing in the app adds the zone (the author page, TemplateSliceActivity, has no zone tabs): hosted by hand. */
    @Test
    public void anchorZoneListsTheAnchorsReleasedVideos() throws Exception {
        // Only id and userId are set; the request checked below asks for videos by userId 10002.
        com.valnetra.sports.dsty1.data.PersonalInfo anchor = new com.google.gson.Gson().fromJson(
                "{\"id\": \"10002\", \"userId\": \"10002\"}", com.valnetra.sports.dsty1.data.PersonalInfo.class);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, com.valnetra.sports.micro_video.fragment.MicroVideoZoneFragment.newInstance(anchor), "zone")
                .commitNow();
        Fragment zone = host.getSupportFragmentManager().findFragmentByTag("zone");
        // Waits until the user-list request has been made at least twice before looking at the
        // list.
        assertTrue(AppBoot.until(5000, () -> backend.log().count("/app-news/app/microVideo/user/list") >= 2));
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> {
            List<RecyclerView> shown = views(zone.getView(), RecyclerView.class);
            // User 10002 has two released videos in the seed, so the zone's first list must show
            // two items.
            return !shown.isEmpty() && shown.get(0).getAdapter() != null && shown.get(0).getAdapter().getItemCount() == 2;
        }));
        List<RecyclerView> lists = views(zone.getView(), RecyclerView.class);
        assertTrue(lists.size() >= 1);
        assertEquals("the anchor's released videos", 2, lists.get(0).getAdapter().getItemCount());
        assertEquals("10002", backend.log().last("/app-news/app/microVideo/user/list").param("userId"));
    }
}
