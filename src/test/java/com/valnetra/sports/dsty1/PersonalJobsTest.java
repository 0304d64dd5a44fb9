/*
 * Robolectric tests that drive this app's user-space screens against one stub backend shared by
 * the whole class. Each test starts from a reset backend and a fresh sign-in as the tester, then
 * opens a screen directly, through ARouter or through the space's zone index. It acts on views by
 * clicks, taps, drags or delivered activity results. It then polls with AppBoot.until for what
 * followed: a request in the backend's log, a row in its store, text on screen or a started
 * activity. Static helpers find lists by adapter type, rows by their text and sticky group headers
 * through a reflective proxy, and other test classes can reuse them.
 */
package com.valnetra.sports.dsty1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.ui.personal.view.info.SellerShopSearchActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.RequestLog;
import backend.StubBackend;

/**
 * A user's pages: the user's space with its zones, the anchor zone with its dynamics, live previews and recordings, the community
 * zone's post lists, the news zone's articles, comments, collection and footprints, the articles
 * under review and the special author form.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once rather than per test, so the stub's startup runs a single time for the
        // class.
        backend = StubBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        // Runs after every test's endTest, when no test uses the server any more.
        backend.stop();
    }

    @Before
    public void reset() throws Exception {
        // The backend is reset first, so the user sign-in below is served by the fresh backend.
        backend.reset();
        // The signed-in user is cleared before the boot, so the app comes up signed out and only
        // the sign-in below decides the account.
        UserManager.clearUser();
        AppBoot.start();
        // Every test therefore starts as the tester; tests that need the author 10002 sign in
        // again on top of this, as the post-deletion test and editorForm do.
        AppBoot.signIn(backend, AppBoot.TESTER);
    }

    static View root(Activity a) {
        // The decor view is the top of the activity's window, so text and type searches from it
        // cover the whole screen, not only the content frame.
        return a.getWindow().getDecorView();
    }

    /** The user's space (as the post and article pages open it) on the given zone. */
    static Activity space(String userId, int zone) throws Exception {
        // Called before the start, as before every action whose started screen is read back
        // afterwards with nextStarted or startedFor.
        AppBoot.started();
        // The zone argument picks the space's zone by index; in these tests 0 opens the news zone,
        // 1 the community zone and 4 the anchor zone.
        com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity.start(AppBoot.app(), userId, zone);
        // The start only fires an intent; launching the intent it fired creates the activity the
        // test then reads.
        return AppBoot.launch(AppBoot.nextStarted());
    }

    static boolean shows(Activity a, String text) {
        // Any text view under the decor view whose text contains the string counts, so a longer
        // text holding it also matches.
        return AppBoot.textContaining(root(a), text) != null;
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        // Runs after every test, before the next test's reset in the @Before method.
        AppBoot.endTest();
    }

    /**
     * Opening the anchor zone must fetch two lists with different ids: the dynamics by userId
     * 10002 and the live previews by anchorId A10002.
     */
    @Test
    public void anchorZoneShowsDynamicsPreviewsAndRecordings() throws Exception {
        space("10002", 4);
        // The message argument is built from the backend, so a timeout reports what the stub had
        // at that moment.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> backend.log().count("/app-news/app/post/anchor/applist") > 0));
        RequestLog.Entry dynamics = backend.log().last("/app-news/app/post/anchor/applist");
        assertEquals("10002", dynamics.param("userId"));
        // The previews are polled separately, since their request may come after the dynamics
        // request has been seen.
        assertTrue(AppBoot.until(5000, () -> backend.log().count("/app-live/app/appointment/list") > 0));
        assertEquals("A10002", backend.log().last("/app-live/app/appointment/list").param("anchorId"));
    }

    @Test
    public void aLivePreviewIsReserved() throws Exception {
        Activity page = space("10002", 4);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> shows(page, "Lakeside Athletic VS Redfield United")));

        // The row is climbed to from the preview's title, so the reservation button found is the
        // one in that preview's row.
        View row = CommunityJobsTest.row(AppBoot.textContaining(root(page), "Lakeside Athletic VS Redfield United"));
        row.findViewById(R.id.dsty1_reservation_button).performClick();

        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count("/app-live/app/appointment/anchor") > 0));
        // The reservation is sent with the preview's id 50004 under the keyword parameter.
        assertEquals("50004", backend.log().last("/app-live/app/appointment/anchor").param("keyword"));
        // Exactly one appointment row is stored, so a tap that sent the reservation twice would
        // also fail here.
        assertEquals(1, backend.store().table("appointments").size());
        // The button's text changes to the reserved string only after the reservation is sent, so
        // the wait allows for the server round trip.
        assertTrue(AppBoot.until(3000, () -> shows(page, page.getString(R.string.dsty1_reserved))));
    }

    @Test
    public void anchorRecordingsAreListedByDayAndATapPlaysOne() throws Exception {
        Activity page = space("10002", 4);
        // Both recordings must show before the request is read, since they arrive in the same
        // zone.
        assertTrue(AppBoot.until(5000, () -> shows(page, "Harbor v Stonebridge, live talk")));
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> shows(page, "Round 11 review")));
        // The recordings page is fetched by the anchor id, not by the user id 10002 the space was
        // opened with.
        assertEquals("A10002", backend.log().last("/live-product/anonymous/v1/app/anchor/record/page").param("anchorId"));
        // Marked before the tap, so startedFor below finds the player intent the tap fires.
        AppBoot.started();

        // The title's text view may not itself take clicks, so the tap goes to its clickable
        // ancestor.
        AppBoot.clickable(AppBoot.textContaining(root(page), "Round 11 review")).performClick();

        Intent play = AppBoot.startedFor(com.valnetra.sports.main.ui.activity.LiveStartActivity.class);
        assertNotNull(play);
        // The player gets its data as one Serializable extra under "params".
        com.valnetra.sports.dsty1.data.LiveVideoParams video = (com.valnetra.sports.dsty1.data.LiveVideoParams) play.getSerializableExtra("params");
        assertEquals("Round 11 review", video.getTitle());
        // Only the path's end is compared, since the address starts with the stub's own base URL.
        assertTrue(video.getPlayUrl().endsWith("/files/record-89002.mp4"));
    }

    @Test
    public void ownPostIsDeletedFromTheAnchorZone() throws Exception {
        // Signed in as 10002, the author of the post, before the space opens, so the row's delete
        // control acts for its owner.
        AppBoot.signIn(backend, 10002);
        Activity page = space("10002", 4);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> holds(page,
                com.valnetra.sports.dsty1.ui.community.adapter.AnchorDynamicPostAdapter.class, "give me your picks")));
        // Only lists with the anchor dynamics adapter are searched, so a row with the same text in
        // another list on the page is not tapped.
        for (androidx.recyclerview.widget.RecyclerView list : AppBoot.ofType(root(page), androidx.recyclerview.widget.RecyclerView.class)) {
            if (list.getAdapter() instanceof com.valnetra.sports.dsty1.ui.community.adapter.AnchorDynamicPostAdapter) {
                CommunityJobsTest.row(AppBoot.textContaining(list, "give me your picks")).findViewById(R.id.iv_delete_report).performClick();
            }
        }
        // Gives the confirm dialog time to come up before its button is looked for.
        AppBoot.settle(300);
        // clickText returns whether a view with that text was found and clicked, so a missing
        // dialog fails here.
        assertTrue(AppBoot.clickText(page.getString(R.string.projcore_dialog_confirm)));
        // The post is gone from the stub's store, not only from the list, so the delete reached
        // the server.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.store().post(81001) == null));
    }

    /** Whether a list of this adapter type on the screen holds a post with the text. */
    static boolean holds(Activity a, Class<?> adapter, String text) {
        for (androidx.recyclerview.widget.RecyclerView list : AppBoot.ofType(root(a), androidx.recyclerview.widget.RecyclerView.class)) {
            // The cast to BaseQuickAdapter runs only after isInstance succeeds, since && stops at
            // a false left side. Every adapter class passed must therefore extend
            // BaseQuickAdapter. String.valueOf turns a null content into "null" rather than
            // throwing.
            if (adapter.isInstance(list.getAdapter()) && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter())
                    .getData().stream().anyMatch(p -> p instanceof com.valnetra.sports.dsty1.data.CommunityPost
                            && String.valueOf(((com.valnetra.sports.dsty1.data.CommunityPost) p).getContent()).contains(text))) {
                return true;
            }
        }
        return false;
    }

    /** Whether a list row in the pager showing the text is laid out with a height and its text is in view, within the pager. */
    static boolean drawn(View pager, String text) {
        // Both rectangles are reused for every text view checked; getGlobalVisibleRect overwrites
        // them each time.
        android.graphics.Rect page = new android.graphics.Rect();
        android.graphics.Rect seen = new android.graphics.Rect();
        for (android.widget.TextView shown : AppBoot.texts(pager)) {
            View row = shown;
            // Climbs from the text view to the child of the nearest RecyclerView, which is the
            // list row; the climb stops at the top of the tree if no RecyclerView holds it.
            while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            // Five checks, all needed: the text matches; the climb really ended at a list row; the
            // row has a height; and the text's on-screen rectangle lies inside the pager's. A row
            // held by an off-screen page of the pager fails the last check. getGlobalVisibleRect
            // returns false for a fully clipped view.
            if (String.valueOf(shown.getText()).contains(text)
                    && row.getParent() instanceof androidx.recyclerview.widget.RecyclerView && row.getHeight() > 0
                    && pager.getGlobalVisibleRect(page) && shown.getGlobalVisibleRect(seen) && page.contains(seen)) {
                return true;
            }
        }
        return false;
    }

    /** A user's home page (HalfLandPopupActivity) holds the user's posts and dynamics pages. */
    @Test
    public void usersHomePageListsTheirPostsAndDynamics() throws Exception {
        // Opens the home page by its router path with the user id as a string extra, as other
        // screens would.
        ARouter.getInstance().build("/USER/HalfLandPopupActivity").withString("userId", "10002").navigation(AppBoot.app());
        // startedFor picks the intent the router fired for that activity class, which launch then
        // creates.
        Activity home = AppBoot.launch(AppBoot.startedFor(com.valnetra.sports.user.ui.account.activity.HalfLandPopupActivity.class));
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> holds(home,
                com.valnetra.sports.dsty1.ui.personal.adapter.community.PostReleaseAdapter.class, "give me your picks")));
        // The posts page fetches the user's posts by authorId.
        assertEquals("10002", backend.log().last("/app-news/app/post/space/list").param("authorId"));
        View pager = home.findViewById(R.id.per_info_vp);
        // A post in the adapter's data can still have no laid-out row, so the drawn check is made
        // separately; on failure the pager's view tree is dumped as the message.
        assertTrue(AppBoot.dump(pager), AppBoot.until(3000, () -> drawn(pager, "give me your picks")));
        // The dynamics list holds the same post text, but it is served by a different request and
        // adapter.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> holds(home,
                com.valnetra.sports.dsty1.ui.community.adapter.AnchorDynamicPostAdapter.class, "give me your picks")));
        // The dynamics list is fetched by userId, whereas the posts list used authorId.
        assertEquals("10002", backend.log().last("/app-news/app/post/anchor/applist").param("userId"));
    }

    /** The own space's community zone: the four post lists, the footprint tab counting the posts read. */
    @Test
    public void communityZoneListsTheUsersPostsAndCountsTheFootprints() throws Exception {
        // The tester's own space, opened on zone 1, the community zone.
        Activity zone = space(String.valueOf(AppBoot.TESTER), 1);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> shows(zone, "Metro Hawks lead again in the third.")));
        // The four post lists share one path prefix; each must have been asked for with the
        // tester's id as authorId. The path is the assertion message.
        for (String list : new String[]{"list", "reply", "favorites", "record"}) {
            String path = "/app-news/app/post/space/" + list;
            assertTrue(path, AppBoot.until(3000, () -> backend.log().count(path) > 0));
            assertEquals(path, String.valueOf(AppBoot.TESTER), backend.log().last(path).param("authorId"));
        }
        // The footprint tab's label carries its count in parentheses; the stub's data for the
        // tester must give a count of 1.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> shows(zone, "足迹(1)")));
    }

    /**
     * The own news zone's tabs. 收藏 and 足迹, 25 rows each (two pages) of today and of three days ago: each date's group
     * header shows its date; a finger pulling the list down asks page 1 again, which brings two more rows of today, and
     * the headers then show the new rows' dates; one pulling up at its end asks page 2.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void infoZoneOfTheOwnProfileHasItsFiveTabs() throws Exception {
        // One day is 86,400,000 ms, so older is exactly three days before now and falls on an
        // earlier calendar date.
        long now = System.currentTimeMillis();
        long older = now - 3 * 86_400_000L;
        // The two articles are dated now and three days ago; the group headers below show these
        // articles' dates.
        backend.store().updateNews(80001, com.google.gson.JsonParser.parseString("{\"createdMillis\":" + now + "}").getAsJsonObject());
        backend.store().updateNews(80002, com.google.gson.JsonParser.parseString("{\"createdMillis\":" + older + "}").getAsJsonObject());
        // The seeded rows are removed, so the 25 rows added below are the whole of each table.
        backend.store().removeRow("newsFavorites", 88001);
        backend.store().removeRow("newsFootprints", 88101);
        // Rows 0 to 11 point to article 80001 (today) and rows 12 to 24 to 80002 (three days ago):
        // 12 and 13 rows. Favorites are all marked today, but footprints follow their article's
        // day. Both tabs still expect the header at row 12 to show the older date, so the date
        // shown comes from the article. The decreasing createdMillis keep that order.
        for (int i = 0; i < 25; i++) {
            com.google.gson.JsonObject mark = new com.google.gson.JsonObject();
            mark.addProperty("uid", AppBoot.TESTER);
            mark.addProperty("newsId", i < 12 ? 80001 : 80002);
            mark.addProperty("createdMillis", now - i);
            backend.store().addRow("newsFavorites", mark);
            mark.addProperty("createdMillis", (i < 12 ? now : older) - i);
            backend.store().addRow("newsFootprints", mark);
        }
        // The tester's own space, opened on zone 0, the news zone.
        Activity zone = space(String.valueOf(AppBoot.TESTER), 0);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> shows(zone, "River Kings hold off Summit Bears")));
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-news/app/homepage/comments") > 0));
        // The zone's comments are fetched by the tester's userId.
        assertEquals(String.valueOf(AppBoot.TESTER), backend.log().last("/app-news/app/homepage/comments").param("userId"));
        // Formats dates as the group headers are expected to show them.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // The prefixes end in "(" because each tab label carries its count in parentheses.
        for (String tab : new String[] {"收藏(", "足迹("}) {
            String path = "/app-news/app/personal/" + (tab.startsWith("收藏") ? "favorites" : "footprint");
            Class<?> rows = tab.startsWith("收藏") ? com.valnetra.sports.dsty1.ui.personal.adapter.info.InfoZoneCollectionAdapter.class
                    : com.valnetra.sports.dsty1.ui.personal.adapter.info.InfoZoneFootprintAdapter.class;
            assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> CommunityJobsTest.onScreen(zone, tab) != null));
            AppBoot.tap(zone, CommunityJobsTest.onScreen(zone, tab));
            // The tab's list is found by its adapter type; get() throws if no such list exists.
            androidx.recyclerview.widget.RecyclerView list = AppBoot.ofType(root(zone), androidx.recyclerview.widget.RecyclerView.class)
                    .stream().filter(l -> rows.isInstance(l.getAdapter())).findFirst().get();
            // Page 1 holds 15 rows. Rows 0 to 11 are today's, so the header at 0 shows today and
            // the one at 12 shows three days ago.
            assertTrue(tab + AppBoot.state(backend), AppBoot.until(5000, () -> list.isShown() && list.getAdapter().getItemCount() == 15));
            headerShows(list, 0, day.format(new java.util.Date(now)));
            headerShows(list, 12, day.format(new java.util.Date(older)));
            // a finger pulling the list down asks page 1 again, and the refresh ends
            ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            AppBoot.settle(200);
            // The request count before the pull, so the wait below sees a new request and not the
            // first load.
            int asked = backend.log().count(path);
            // Two rows dated now+1 and now+2 are added after the first load, so only a refresh can
            // bring them. They are the newest, so they come first.
            for (int i = 1; i <= 2; i++) {
                com.google.gson.JsonObject mark = new com.google.gson.JsonObject();
                mark.addProperty("uid", AppBoot.TESTER);
                mark.addProperty("newsId", 80001);
                mark.addProperty("createdMillis", now + i);
                backend.store().addRow(tab.startsWith("收藏") ? "newsFavorites" : "newsFootprints", mark);
            }
            AppBoot.drag(zone, list, 400);
            // The refresh layout is looked up under the list's parent, the view that holds the
            // list.
            com.scwang.smart.refresh.layout.SmartRefreshLayout pull = ((View) list.getParent()).findViewById(R.id.refresh_layout);
            assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count(path) > asked));
            assertEquals("1", backend.log().last(path).param("pageNum"));
            // Waits for the refresh to end before pulling up for page 2.
            assertTrue(AppBoot.until(3000, () -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None));
            // at the end of the list, a finger pulling it up brings page 2: 25 rows
            assertTrue(tab + AppBoot.state(backend), AppBoot.until(8000, () -> {
                CommunityJobsTest.drag(zone, list);
                return "2".equals(backend.log().last(path).param("pageNum"));
            }));
            // 27 = 15 rows of page 1 + 12 of page 2, out of 25 + 2 rows. The two new rows push
            // today's run to rows 0 to 13, so the older date's first row moves from 12 to 14.
            assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> list.getAdapter().getItemCount() == 27));
            headerShows(list, 12, day.format(new java.util.Date(now)));
            headerShows(list, 14, day.format(new java.util.Date(older)));
            // every row taken away elsewhere: a finger pulling the list down leaves none of the old rows
            String table = tab.startsWith("收藏") ? "newsFavorites" : "newsFootprints";
            for (com.google.gson.JsonObject mark : backend.store().table(table)) {
                backend.store().removeRow(table, mark.get("id").getAsLong());
            }
            ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            AppBoot.settle(200);
            int before = backend.log().count(path);
            // A new pull-down asks page 1 again; it now answers with no rows.
            AppBoot.drag(zone, list, 400);
            assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.log().count(path) > before));
            // An empty first page must empty the list; keeping the old 27 rows fails.
            assertTrue(tab + " keeps no old rows", AppBoot.until(3000, () -> list.getAdapter().getItemCount() == 0));
        }
    }

    /** With the row at this position at the list's top, the group header pinned over it shows the date within its height. */
    public static void headerShows(androidx.recyclerview.widget.RecyclerView list, int position, String date) throws Exception {
        ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        AppBoot.settle(200);
        // Moves by the first child's top so that row's top edge sits at the list's top. With a
        // child top of -20, scrollBy(0, -20) moves the content 20 px down to 0.
        list.scrollBy(0, list.getChildAt(0).getTop());
        // The header comes from an actual draw, so it is the view painted for this position, not
        // one made apart from the list.
        View header = drawnHeader(list, position);
        android.widget.TextView shown = AppBoot.textContaining(header, date);
        // The date text must have a height and end within the header's height, so a date cut off
        // at the header's bottom fails.
        assertTrue(date + " at " + position + ": " + AppBoot.dump(header),
                shown != null && shown.getHeight() > 0 && shown.getBottom() <= header.getHeight());
    }

    /**
     * Draws the list and gives the sticky group header view made for this position in that draw; the header at the
     * list's top lies on an opaque background that hides the row under it.
     */
    static View drawnHeader(androidx.recyclerview.widget.RecyclerView list, int position) throws Exception {
        // The first item decoration is taken as the sticky decoration; its private callback field
        // is read by reflection below.
        Object decoration = list.getItemDecorationAt(0);
        java.lang.reflect.Field field = com.valnetra.sports.common.widget.sticky.PowerfulStickyDecoration.class.getDeclaredField("callback");
        field.setAccessible(true);
        sticky.StickyHeaderCallback callback = (sticky.StickyHeaderCallback) field.get(decoration);
        // A one-slot array, because the proxy's lambda cannot assign a captured local variable.
        View[] made = new View[1];
        // The proxy forwards every call to the real callback and returns its result unchanged. It
        // keeps the view getGroupView returned when asked for this position, whose index is the
        // call's first argument.
        field.set(decoration, java.lang.reflect.Proxy.newProxyInstance(callback.getClass().getClassLoader(),
                new Class<?>[] {sticky.StickyHeaderCallback.class}, (proxy, method, args) -> {
                    Object result = method.invoke(callback, args);
                    if (method.getName().equals("getGroupView") && (int) args[0] == position) {
                        made[0] = (View) result;
                    }
                    return result;
                }));
        // Collects each fully opaque rectangle drawn during the draw below.
        java.util.List<android.graphics.RectF> opaque = new java.util.ArrayList<>();
        try {
            // The list is drawn into a canvas backed by a bitmap the list's size. The subclass
            // sees each drawRect call, and only paints with alpha 255 are recorded.
            list.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(list.getWidth(), list.getHeight(),
                    android.graphics.Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawRect(float left, float top, float right, float bottom, android.graphics.Paint paint) {
                    if (android.graphics.Color.alpha(paint.getColor()) == 255) {
                        opaque.add(new android.graphics.RectF(left, top, right, bottom));
                    }
                    super.drawRect(left, top, right, bottom, paint);
                }
            });
        } finally {
            // The real callback is put back even if the draw throws, so the list keeps its own
            // decoration for later draws.
            field.set(decoration, callback);
        }
        View header = made[0];
        // No header made at this position means the decoration drew no group header for it.
        assertNotNull("header made at " + position, header);
        // Some opaque rectangle must reach the list's left and top edges, span its width and be at
        // least as high as the header. That background hides the row under the pinned header.
        assertTrue("header at " + position + " over " + opaque, opaque.stream().anyMatch(r -> r.left <= 0 && r.top <= 0
                && r.right >= list.getWidth() && r.bottom >= header.getHeight()));
        return header;
    }

    /** The form that an editor (Amy) opens from the editor icon's menu on her own news zone. */
    static Activity editorForm(int item, int title, Class<?> form) throws Exception {
        // Signed in as 10002 and opening that user's own news zone, where the editor icon is
        // expected to show.
        AppBoot.signIn(backend, 10002);
        Activity zone = space("10002", 0);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> zone.findViewById(R.id.iv_editor) != null
                && zone.findViewById(R.id.iv_editor).isShown()));
        // Marked before the menu click, so startedFor below finds the form's intent.
        AppBoot.started();

        zone.findViewById(R.id.iv_editor).performClick();
        // Robolectric keeps the last shown popup menu, so the menu the icon opened is read back
        // from its shadow.
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        android.view.MenuItem write = menu.getMenu().getItem(item);
        // The item's title must be the expected string, so a wrong index fails here rather than
        // opening the wrong form. Index 0 is the article and 1 the video in these tests.
        assertEquals(zone.getString(title), String.valueOf(write.getTitle()));
        // The item's listener is called directly with the item, as a user's pick in the menu would
        // call it.
        org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(write);

        Intent opened = AppBoot.startedFor(form);
        assertNotNull(AppBoot.state(backend), opened);
        // The form is launched from its intent and returned for the test to fill.
        return AppBoot.launch(opened);
    }

    /** An editor's own news zone: the editor icon's menu opens the article form, which publishes a text article. */
    @Test
    public void anEditorPublishesATextArticleFromTheirNewsZone() throws Exception {
        // The text field rew holds the title and the rich editor's first EditText the first
        // paragraph; gdq is the control that sends the form.
        Activity form = editorForm(0, R.string.dsty1_publish_article, com.valnetra.sports.dsty1.ui.home.view.PersonalEmojiPreviewAct.class);
        ((android.widget.EditText) form.findViewById(R.id.rew)).setText("Pinewood Town sign a striker");
        AppBoot.ofType(form.findViewById(R.id.rich_text_editor), android.widget.EditText.class).get(0)
                .setText("The forward joins from Eastgate Albion.");
        form.findViewById(R.id.gdq).performClick();

        // Waits for the publish request, then checks the stub's store for the result.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> backend.log().count("/app/news/publish/article") > 0));
        // The stored article must carry the title and the author 10002.
        assertTrue(AppBoot.state(backend), backend.store().table("publishedNews").stream()
                .anyMatch(n -> "Pinewood Town sign a striker".equals(n.get("title").getAsString()) && n.get("uid").getAsLong() == 10002));
        // The paragraph's text must be inside the content parameter sent.
        assertTrue(backend.log().last("/app/news/publish/article").param("content").contains("Eastgate Albion"));
    }

    /** A picture put between two paragraphs of the article is uploaded and published in its place, at its uploaded address. */
    @Test
    public void anArticlesPictureIsPublishedBetweenItsParagraphs() throws Exception {
        Activity form = editorForm(0, R.string.dsty1_publish_article, com.valnetra.sports.dsty1.ui.home.view.PersonalEmojiPreviewAct.class);
        ((android.widget.EditText) form.findViewById(R.id.rew)).setText("Pinewood Town sign a striker");
        android.view.ViewGroup editor = form.findViewById(R.id.rich_text_editor);
        AppBoot.ofType(editor, android.widget.EditText.class).get(0).setText("The forward joins from Eastgate Albion.");
        // A five-byte file; only its bytes are compared after upload, so it need not be a full
        // image. It is deleted when the JVM exits.
        java.io.File picture = java.io.File.createTempFile("picture", ".png");
        picture.deleteOnExit();
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 7});
        // Delivers to the form the result of a gallery pick, with the file's path in the selection
        // path list extra.
        org.robolectric.Shadows.shadowOf(form).callOnActivityResult(23, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "extra_result_selection_path", new java.util.ArrayList<>(java.util.List.of(picture.getPath()))));
        // Inserting the picture adds a second EditText after it, the paragraph that follows the
        // picture.
        assertTrue(AppBoot.until(3000, () -> AppBoot.ofType(editor, android.widget.EditText.class).size() == 2));
        AppBoot.ofType(editor, android.widget.EditText.class).get(1).setText("He signs for three years.");
        form.findViewById(R.id.gdq).performClick();
        // The send opens the category picker, which must be confirmed before the article is
        // published.
        confirmFirstCategory(form);

        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> backend.log().count("/app/news/publish/article") > 0));
        String content = backend.log().last("/app/news/publish/article").param("content");
        // The regex requires the first paragraph's end, then an img whose src ends in
        // /files/<name>, then the second paragraph's start. The picture must therefore sit between
        // the two paragraphs, and group 1 is the uploaded file's name.
        java.util.regex.Matcher img = java.util.regex.Pattern.compile("Albion\\.</p><img src=\"[^\"]*/files/([^\"/]+)\"/><p>He signs").matcher(content);
        assertTrue(content, img.find());
        // The stub's upload under that name must hold exactly the local file's bytes.
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(picture.toPath()), backend.store().upload(img.group(1)).bytes));
    }

    /** Taps the form's opener and answers the gallery with a video file of these bytes. */
    static void pickVideo(Activity form, View opener, byte[] bytes) throws Exception {
        // The opener must be visible, so a hidden control cannot pass by a programmatic click.
        assertTrue(opener.isShown());
        opener.performClick();
        // The click must have started an activity for a result; its intent is read back to answer
        // it.
        Intent pick = org.robolectric.Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        // The pick must ask for video types only.
        assertEquals("video/*", pick.getType());
        java.io.File clip = java.io.File.createTempFile("clip", ".mp4");
        clip.deleteOnExit();
        java.nio.file.Files.write(clip.toPath(), bytes);
        // The result is answered with a file Uri pointing at the written bytes.
        org.robolectric.Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(clip)));
    }

    /** Confirms the video form's category picker on its first category. */
    static void confirmFirstCategory(Activity form) throws Exception {
        // The supplier searches the support fragments for a StringSelectDialog whose view exists,
        // and returns its confirm view or null. It is read again on each call, so it sees the
        // dialog once it appears.
        java.util.function.Supplier<View> confirm = () -> ((androidx.fragment.app.FragmentActivity) form).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof com.valnetra.sports.dsty1.ui.dialog.StringSelectDialog && f.getView() != null)
                .map(f -> (View) f.getView().findViewById(R.id.confirmView)).findFirst().orElse(null);
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> confirm.get() != null));
        // The confirm is clicked on the picker's current choice, its first category.
        confirm.get().performClick();
    }

    /**
     * The video form: a title left without keeping the draft is not there when the form opens again; its card picks a video
     * from the gallery; a picked video cleared by its × is replaced through the pick control beside the card, and that one
     * is uploaded and the article published in the picked category.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void anEditorPublishesAVideoArticleFromTheirNewsZone() throws Exception {
        // Index 1 of the editor menu opens the video form.
        Activity left = editorForm(1, R.string.dsty1_publish_video, com.valnetra.sports.dsty1.ui.home.view.MDetActivity.class);
        ((android.widget.EditText) left.findViewById(R.id.rew)).setText("Goals of round 12");
        // Back asks whether to keep the draft; cancel leaves without keeping it.
        left.onBackPressed();
        assertTrue(AppBoot.clickText(left.getString(R.string.projcore_dialog_cancel)));
        // Closes the first form so the second editorForm opens a fresh one.
        AppBoot.closeScreens();
        Activity form = editorForm(1, R.string.dsty1_publish_video, com.valnetra.sports.dsty1.ui.home.view.MDetActivity.class);
        // The title typed before leaving must not come back.
        assertEquals("the draft not kept on leaving stays gone", "",
                ((android.widget.EditText) form.findViewById(R.id.rew)).getText().toString());
        ((android.widget.EditText) form.findViewById(R.id.rew)).setText("Goals of round 13");
        ((android.widget.EditText) form.findViewById(R.id.et_comment)).setText("All five goals of the round.");
        // The card itself opens the gallery while no video is picked.
        pickVideo(form, form.findViewById(R.id.card_preview), new byte[]{0, 0, 0, 24, 1});
        form.findViewById(R.id.iv_clear).performClick();
        // Clearing the video hides the card, so the second pick goes through the control beside
        // it.
        assertEquals(View.GONE, form.findViewById(R.id.card_preview).getVisibility());
        // Bytes that differ from the first pick in their last byte, so the upload check tells the
        // two apart.
        byte[] second = {0, 0, 0, 24, 2};
        pickVideo(form, form.findViewById(R.id.dsty1_pick_video), second);
        form.findViewById(R.id.gdq).performClick();
        confirmFirstCategory(form);

        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> backend.log().count("/app/news/publish/video") > 0));
        assertTrue(AppBoot.state(backend), backend.store().table("publishedNews").stream().anyMatch(n -> "Goals of round 13".equals(
                n.get("title").getAsString()) && n.get("uid").getAsLong() == 10002));
        // The uploaded file's name is the last path segment of videoUrl.
        String url = backend.log().last("/app/news/publish/video").param("videoUrl");
        // The upload must hold the second pick's bytes, so the cleared first video was not the one
        // sent.
        assertTrue(url, java.util.Arrays.equals(second, backend.store().upload(url.substring(url.lastIndexOf('/') + 1)).bytes));
        // The form closes itself after the publish.
        assertTrue(AppBoot.until(3000, form::isFinishing));
    }

    /** A user's space opened on its news zone: the articles the user wrote. */
    @Test
    public void usersSpaceListsTheirArticlesOnTheNewsZone() throws Exception {
        Activity space = space("10002", 0);
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> shows(space, "Harbor and Stonebridge level at the break")));
        // The news zone's articles are fetched by the user's id.
        assertEquals("10002", backend.log().last("/app-news/app/homepage/news").param("userId"));
        // The space opened on zone 0 shows the first page of its pager.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) space.findViewById(R.id.dsty1_slice_pager)).getCurrentItem());
        // The tester views 10002's zone, so no editor icon may be shown.
        assertTrue("a reader has no editor icon on another user's zone", AppBoot.ofType(root(space), android.widget.ImageView.class)
                .stream().noneMatch(v -> v.getId() == R.id.iv_editor && v.isShown()));
    }

    /** The position of the article with this title in the list if its adapter is of this type, or -1. */
    static int newsAt(androidx.recyclerview.widget.RecyclerView list, Class<?> adapter, String title) {
        // A list with another adapter gives an empty list, so the result is -1. Items are cast to
        // InfoNews, so the adapter passed must hold InfoNews data.
        java.util.List<?> data = adapter.isInstance(list.getAdapter())
                ? ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData() : java.util.List.of();
        for (int i = 0; i < data.size(); i++) {
            // The match is by substring, and the first matching position wins.
            if (String.valueOf(((com.valnetra.sports.dsty1.data.InfoNews) data.get(i)).getTitle()).contains(title)) {
                return i;
            }
        }
        return -1;
    }

    /** The row of a list of this adapter type showing the article with this title, scrolled to; or null. */
    static View shownRow(Activity a, Class<?> adapter, String title) throws Exception {
        for (androidx.recyclerview.widget.RecyclerView list : AppBoot.ofType(root(a), androidx.recyclerview.widget.RecyclerView.class)) {
            int i = newsAt(list, adapter, title);
            if (i >= 0) {
                ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                // Lets the layout run after the scroll before the holder is looked up.
                AppBoot.settle(300);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    /**
     * Another user's 发表 list row (title and pictures): each grid cell asks for its picture, a finger on its title opens the
     * article, one on its like sends the like; a finger on a video row's cover plays that row's video in the row.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aPublishedListRowOpensItsArticleAndTakesALike() throws Exception {
        // Makes article 80005 a picture row (itemType 2) with two pictures served by the stub.
        backend.store().updateNews(80005, com.google.gson.JsonParser.parseString("{\"itemType\":2,\"images\":[\""
                + backend.baseUrl() + "/img/pub-80005a.png\",\"" + backend.baseUrl() + "/img/pub-80005b.png\"]}").getAsJsonObject());
        Activity space = space("10002", 0);
        Class<?> rows = com.valnetra.sports.dsty1.ui.personal.adapter.info.InfoZonePublishAdapter.class;
        // Waits for a title known to be in the publish list before its rows are checked.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> holdsNews(space, rows, "Coastal Cup quarter-final draw")));
        for (String kind : new String[] {"Harbor and Stonebridge level at the break", "Coastal Cup quarter-final draw", "Goals of round 12"}) {
            // Each of the three row kinds may show no more than one function bar.
            assertTrue(kind + " shows at most one function row", AppBoot.ofType(shownRow(space, rows, kind),
                    com.valnetra.sports.dsty1.widget.InfoFunctionView.class).stream().filter(View::isShown).count() <= 1);
        }
        // The text row must show its comment picture with a drawable.
        shownWithPicture(shownRow(space, rows, "Harbor and Stonebridge level at the break"), R.id.iv_comment);
        View row = shownRow(space, rows, "Coastal Cup quarter-final draw");
        // The grid must have one cell per picture, and each picture's address must have been asked
        // for.
        assertGridAsksFor(row, "/img/pub-80005a.png", "/img/pub-80005b.png");
        // Marked before the tap, so startedFor below finds the article screen's intent.
        AppBoot.started();

        AppBoot.tap(space, AppBoot.textContaining(row, "Coastal Cup quarter-final draw"));
        // A one-slot array, so the lambda can store the intent it found.
        Intent[] article = new Intent[1];
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> (article[0] = AppBoot.startedFor(
                com.valnetra.sports.dsty1.ui.detail.MyFavoriteActivity.class)) != null));
        // The article screen gets the article's id as the NEWS_ID string extra.
        assertEquals("80005", article[0].getStringExtra("NEWS_ID"));

        AppBoot.tap(space, row.findViewById(R.id.info_function_view).findViewById(R.id.function_like));
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row.getParent();
        // The picture must be selected within 500 ms of the tap. The row is looked up again by its
        // position, so a rebound row is checked too.
        assertTrue("the like picture is selected right after ♡", AppBoot.until(500, () -> list.findViewHolderForAdapterPosition(
                newsAt(list, rows, "Coastal Cup quarter-final draw")).itemView.findViewById(R.id.newsVoteImg).isSelected()));
        // The like must reach the stub as a row for article 80005 by the tester.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.store().table("newsLikes").stream()
                .anyMatch(l -> l.get("newsId").getAsLong() == 80005 && l.get("uid").getAsLong() == AppBoot.TESTER)));

        View video = shownRow(space, rows, "Goals of round 12");
        View cover = video.findViewById(R.id.prepare_view);
        android.widget.FrameLayout frame = video.findViewById(R.id.player_container);
        // Tapping the cover starts the player inside the row's own frame.
        AppBoot.tap(space, cover);
        assertTrue("the player plays in the row's frame", AppBoot.until(1000, () -> frame.getChildAt(0)
                instanceof com.dueeeke.videoplayer.player.DKVideoView && ((com.dueeeke.videoplayer.player.DKVideoView<?>) frame.getChildAt(0)).isPlaying()));
        // The row's video address is the stub's /files/news-80003.mp4.
        assertEquals(backend.baseUrl() + "/files/news-80003.mp4", ((com.dueeeke.videoplayer.player.DKVideoView<?>) frame.getChildAt(0)).getmUrl());
        assertFalse("the cover is hidden", cover.isShown());
    }

    /** The row's picture grid holds one cell a picture, and each cell asks for its picture's address. */
    static void assertGridAsksFor(View row, String... pictures) throws Exception {
        // One cell a picture: two pictures give two grid children.
        assertEquals(pictures.length, ((android.view.ViewGroup) row.findViewById(R.id.nine_grid_view)).getChildCount());
        for (String picture : pictures) {
            // Each picture path must appear in the request log, so each cell asked the stub for
            // its picture.
            assertTrue(picture, AppBoot.until(5000, () -> backend.log().count(picture) > 0));
        }
    }

    /** Whether a list of this adapter type on the screen holds an article with this title. */
    static boolean holdsNews(Activity a, Class<?> adapter, String title) {
        // True as soon as any list with this adapter type has an article whose title contains the
        // text.
        return AppBoot.ofType(root(a), androidx.recyclerview.widget.RecyclerView.class).stream().anyMatch(l -> newsAt(l, adapter, title) >= 0);
    }

    /** Each of these views of the row, where it has one, is shown and has its picture. */
    static void shownWithPicture(View row, int... ids) {
        for (int id : ids) {
            View v = row.findViewById(id);
            // The view must be shown and, cast to ImageView, have a drawable. The view's resource
            // name is the failure message.
            assertTrue(row.getResources().getResourceEntryName(id), v.isShown() && ((android.widget.ImageView) v).getDrawable() != null);
        }
    }

    /** None of these views of the row (the views its binding leaves untouched) is shown. */
    static void noneShown(View row, int... ids) {
        for (int id : ids) {
            View v = row.findViewById(id);
            // A view the row doesn't have (null) counts as not shown.
            assertFalse(row.getResources().getResourceEntryName(id), v != null && v.isShown());
        }
    }

    /**
     * The own space's 收藏 rows: a single article shows its title and picture (a video one its play picture), a picture
     * row and a video row their own views, each with its comment picture, and none of the other row kinds' views. The picture
     * row's grid asks for each of its pictures, and a finger on a row's author opens the author's page.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void collectedRowsShowOnlyTheViewsTheirBindingFills() throws Exception {
        // Article 80001 becomes a picture row with two pictures.
        backend.store().updateNews(80001, com.google.gson.JsonParser.parseString("{\"itemType\":2,\"images\":[\""
                + backend.baseUrl() + "/img/fav-80001a.png\",\"" + backend.baseUrl() + "/img/fav-80001b.png\"]}").getAsJsonObject());
        // Article 80005 becomes a single article with mediaType 1, which the test below expects to
        // show the play picture.
        backend.store().updateNews(80005, com.google.gson.JsonParser.parseString("{\"mediaType\":1,\"itemType\":1}").getAsJsonObject());
        // Adds three favorites for the tester: the picture row 80001, the video row 80003 and
        // 80005.
        for (long news : new long[] {80001, 80003, 80005}) {
            com.google.gson.JsonObject collected = new com.google.gson.JsonObject();
            collected.addProperty("uid", AppBoot.TESTER);
            collected.addProperty("newsId", news);
            backend.store().addRow("newsFavorites", collected);
        }
        Activity space = space(String.valueOf(AppBoot.TESTER), 0);
        Class<?> rows = com.valnetra.sports.dsty1.ui.personal.adapter.info.InfoZoneCollectionAdapter.class;
        // Waits for titles from both seeded and added favorites.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> holdsNews(space, rows, "Redfield edge Harbor")
                && holdsNews(space, rows, "Coastal Cup quarter-final draw")));
        View row = shownRow(space, rows, "Redfield edge Harbor");
        android.widget.TextView title = row.findViewById(R.id.tv_news_title);
        assertTrue(title.isShown() && String.valueOf(title.getText()).contains("Redfield edge Harbor"));
        assertTrue(row.findViewById(R.id.iv_news_image).isShown());
        shownWithPicture(row, R.id.iv_comment);
        // A single article's row must show none of the picture, video or user views of the other
        // row kinds.
        noneShown(row, R.id.user_info_view, R.id.tv_title, R.id.nine_grid_view, R.id.user_avatar, R.id.user_name, R.id.layout_multi_news,
                R.id.tv_comment_num, R.id.layout_like, R.id.btn_share, R.id.player_container, R.id.prepare_view, R.id.thumb,
                R.id.layout_video_news, R.id.layout_content, R.id.btn_delete);
        // With mediaType 1, article 80005's single row also shows the play picture.
        shownWithPicture(shownRow(space, rows, "Coastal Cup quarter-final draw"), R.id.iv_video_play, R.id.iv_comment);

        View pictures = shownRow(space, rows, "Harbor and Stonebridge level at the break");
        assertTrue(((android.widget.TextView) pictures.findViewById(R.id.tv_title)).getText().toString().contains("Harbor and Stonebridge"));
        shownWithPicture(pictures, R.id.iv_comment);
        noneShown(pictures, R.id.iv_video_play, R.id.layout_single_news, R.id.tv_news_title, R.id.tv_news_date, R.id.iv_news_image,
                R.id.tv_comment_count, R.id.player_container, R.id.prepare_view, R.id.thumb,
                R.id.layout_video_news, R.id.layout_content, R.id.btn_delete);
        // The picture row's grid must ask for both pictures of 80001.
        assertGridAsksFor(pictures, "/img/fav-80001a.png", "/img/fav-80001b.png");
        // a finger on the author's avatar opens the author's page
        AppBoot.tap(space, AppBoot.textContaining(root(space), "收藏("));
        assertTrue(AppBoot.until(3000, () -> pictures.getGlobalVisibleRect(new android.graphics.Rect())));
        // Marked before the tap, so startedFor below finds the author page's intent.
        AppBoot.started();
        // The first child of the user info view is the author's avatar.
        AppBoot.tap(space, ((android.view.ViewGroup) pictures.findViewById(R.id.user_info_view)).getChildAt(0));
        Intent[] author = new Intent[1];
        assertTrue(AppBoot.until(3000, () -> (author[0] = AppBoot.startedFor(
                com.valnetra.sports.user.ui.account.activity.HalfLandPopupActivity.class)) != null));
        // The author page gets the author's id as the userId string extra.
        assertEquals("10002", author[0].getStringExtra("userId"));

        View video = shownRow(space, rows, "Goals of round 12");
        assertTrue(((android.widget.TextView) video.findViewById(R.id.tv_title)).getText().toString().contains("Goals of round 12"));
        shownWithPicture(video, R.id.iv_comment);
        View cover = video.findViewById(R.id.prepare_view);
        // The cover must be at least 150 dp high: 150 times the display density in pixels.
        assertTrue("the cover is " + cover.getHeight() + "px high", cover.getHeight() >= 150 * cover.getResources().getDisplayMetrics().density);
        // The cover's thumbnail must get a drawable, loaded from the stub.
        assertTrue("the cover shows its picture", AppBoot.until(3000, () -> ((com.dueeeke.videocontroller.component.news.NewsPrepareView) cover)
                .getThumb().getDrawable() != null));
        // The video row must show none of the single or picture rows' views.
        noneShown(video, R.id.iv_video_play, R.id.layout_single_news, R.id.tv_news_title, R.id.tv_news_date, R.id.iv_news_image,
                R.id.tv_comment_count, R.id.nine_grid_view, R.id.layout_multi_news, R.id.thumb,
                R.id.layout_content, R.id.btn_delete);
        // and one on the author's name of a video row
        AppBoot.tap(space, AppBoot.textContaining(video.findViewById(R.id.user_info_view), "Amy Live"));
        // Tapping the author's name in a video row must open the same author page.
        assertTrue(AppBoot.until(3000, () -> (author[0] = AppBoot.startedFor(
                com.valnetra.sports.user.ui.account.activity.HalfLandPopupActivity.class)) != null));
        assertEquals("10002", author[0].getStringExtra("userId"));
    }

    @Test
    public void articlesUnderReviewListThePublishedArticleWaitingForReview() throws Exception {
        // A published article by the tester, still waiting for review, with reviewStatus "0".
        com.google.gson.JsonObject waiting = new com.google.gson.JsonObject();
        waiting.addProperty("uid", AppBoot.TESTER);
        waiting.addProperty("title", "Summit Bears sign a new coach");
        waiting.addProperty("content", "The club named its new coach.");
        waiting.addProperty("mediaType", 0);
        waiting.addProperty("reviewStatus", "0");
        backend.store().addRow("publishedNews", waiting);

        // The list screen opens for the tester's id as a string extra.
        Activity page = AppBoot.launch(new Intent(AppBoot.app(), SellerShopSearchActivity.class)
                .putExtra("userId", String.valueOf(AppBoot.TESTER)));

        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> shows(page, "Summit Bears sign a new coach")));
        // The list asks the server for articles with reviewStatus "0".
        assertEquals("0", backend.log().last("/app-news/app/homepage/news").param("reviewStatus"));
    }

    @Test
    public void specialAuthorPageShowsTheReviewOfTheSubmittedForm() throws Exception {
        // the form sent through the page, with a picked ID photo and the SMS code
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        // The special author form, opened before anything has been submitted for the tester.
        Activity first = AppBoot.launch(new Intent(AppBoot.app(), com.valnetra.sports.dsty1.ui.auth.GroupAvatarActivity.class));
        // the send-code control shows its word from the first open
        assertEquals(first.getString(R.string.get_verify_code),
                ((android.widget.TextView) first.findViewById(R.id.tv_get_code)).getText().toString());
        // nothing sent yet: once the review answers, the form alone, without the status and its action button
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> first.findViewById(R.id.placeholder_view).getVisibility() == View.GONE));
        assertTrue(first.findViewById(R.id.et_name).isShown());
        assertFalse(first.findViewById(R.id.btn_action).isShown());
        // with the account's phone prefilled (masked) and no toast
        assertEquals(app.smscode.PhoneMasker.mask("13800000001"),
                ((android.widget.EditText) first.findViewById(R.id.et_phone)).getText().toString());
        // No toast may have been shown since opening; the latest toast's text is the failure
        // message.
        assertEquals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()),
                toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
        // the extra-pictures grid's add cell opens the picture pick
        androidx.recyclerview.widget.RecyclerView grid = first.findViewById(R.id.rv_images);
        // Cell 0 of the extra-pictures grid is the add cell; clicking it must start the system
        // chooser for a result.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("the add cell opens the system picker", Intent.ACTION_CHOOSER, org.robolectric.Shadows.shadowOf(first).getNextStartedActivityForResult().intent.getAction());
        ((android.widget.EditText) first.findViewById(R.id.et_name)).setText("Li Ming");
        ((android.widget.EditText) first.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        // The ID photo pick is answered with a JPEG-headed file in the activity's cache dir.
        first.findViewById(R.id.iv_id_photo).performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(first);
        java.io.File photo = java.io.File.createTempFile("idphoto", ".jpg", first.getCacheDir());
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        ((android.widget.EditText) first.findViewById(R.id.et_phone)).setText("13800000009");
        // The code is sent to the phone number typed just above, not to the prefilled one.
        first.findViewById(R.id.tv_get_code).performClick();
        // The stub keeps the code it sent to each phone, so the test can read it back.
        assertTrue(AppBoot.until(4000, () -> backend.store().lastSmsCode("13800000009") != null));
        String code = backend.store().lastSmsCode("13800000009");
        // a wrong code is refused: its message shows, the form stays and nothing is stored
        ((android.widget.EditText) first.findViewById(R.id.et_code)).setText("000000".equals(code) ? "111111" : "000000");
        first.findViewById(R.id.btn_submit).performClick();
        // The refused submit shows this toast text, and the form stays open.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> "验证码错误".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))));
        assertTrue(first.findViewById(R.id.et_name).isShown());
        assertFalse(first.findViewById(R.id.layout_status).isShown());
        // The refused code must store no special-author row for the tester.
        assertTrue(backend.store().table("specialAuths").stream().noneMatch(a -> a.get("uid").getAsLong() == AppBoot.TESTER));
        ((android.widget.EditText) first.findViewById(R.id.et_code)).setText(code);
        first.findViewById(R.id.btn_submit).performClick();
        // The refused submit counts as one request, so more than one means the second submit was
        // sent.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> backend.log().count("/app/auth/special/submit") > 1));
        // The second submit must be answered with status 200.
        assertEquals(200, backend.log().last("/app/auth/special/submit").status);
        // Finishing the first screen makes the next launch a fresh open that loads the review.
        first.finish();

        // reopened: the review of what was sent
        Activity form = AppBoot.launch(new Intent(AppBoot.app(), com.valnetra.sports.dsty1.ui.auth.GroupAvatarActivity.class));

        // The reviewing string comes from another resource class, app.resources3.StringRes.
        String reviewing = form.getString(app.resources3.StringRes.auth_status_reviewing);
        // Waits until the status title shows the reviewing text.
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> reviewing.contentEquals(
                ((android.widget.TextView) form.findViewById(R.id.tv_status_title)).getText())));
        assertTrue(form.findViewById(R.id.layout_status).isShown());
        // With a review showing, the refresh layout that holds the form is gone, and the form's
        // fields are hidden.
        assertEquals(View.GONE, form.findViewById(R.id.refresh_layout).getVisibility());
        assertFalse(form.findViewById(R.id.et_name).isShown());
    }
}
