package com.valnetra.sports.dsty1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.AnchorZoneParams;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.dsty1.data.ZoneParams;
import com.valnetra.sports.dsty1.ui.personal.view.anchor.AnchorZoneFragment;
import com.valnetra.sports.dsty1.ui.personal.view.community.CommunityZoneFragment;
import com.valnetra.sports.dsty1.ui.personal.view.info.InfoZoneFragment;
import com.valnetra.sports.dsty1.ui.personal.view.info.SellerShopSearchActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        backend = StubBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void reset() throws Exception {
        backend.reset();
        UserManager.clearUser();
        AppBoot.start();
        AppBoot.signIn(backend, AppBoot.TESTER);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The user's PersonalInfo as the author space answers it. */
    static PersonalInfo personalInfo(long uid) {
        return new Gson().fromJson(authorSpace(uid), PersonalInfo.class);
    }

    static String authorSpace(long uid) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    backend.baseUrl() + "/app-news/app/post/author/space/" + uid).openConnection();
            String body = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("data").toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Shows the page in a screen of its own, as the user page hosts it. */
    static Activity host(Fragment page) {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity screen = c.setup().get();
        FrameLayout box = new FrameLayout(screen);
        box.setId(android.R.id.custom);
        screen.setContentView(box);
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, page).commitNow();
        return screen;
    }

    static Fragment route(String path, String key, java.io.Serializable params) {
        return (Fragment) ARouter.getInstance().build(path).withSerializable(key, params).navigation();
    }

    static boolean shows(Activity a, String text) {
        return AppBoot.textContaining(root(a), text) != null;
    }

    @Test
    public void anchorZoneShowsDynamicsPreviewsAndRecordings() throws Exception {
        Activity zone = host(AnchorZoneFragment.newInstance(personalInfo(10002), "A10002"));
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> shows(zone, "give me your picks")));
        RequestLog.Entry dynamics = backend.log().last("/app-news/app/post/anchor/applist");
        assertEquals("10002", dynamics.param("userId"));
        assertTrue(AppBoot.until(5000, () -> backend.log().count("/app-live/app/appointment/list") > 0));
        assertEquals("A10002", backend.log().last("/app-live/app/appointment/list").param("anchorId"));
    }

    @Test
    public void aLivePreviewIsReserved() throws Exception {
        AnchorZoneParams params = new AnchorZoneParams().setAnchorId("A10002");
        Activity page = host(route("/LIVE/AnchorReservationRcvFragment", "params", params));
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> shows(page, "Lakeside Athletic VS Redfield United")));

        View row = CommunityJobsTest.row(AppBoot.textContaining(root(page), "Lakeside Athletic VS Redfield United"));
        row.findViewById(R.id.dsty1_reservation_button).performClick();

        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.store().table("appointments").size() == 1));
        assertEquals("50004", backend.log().last("/app-live/app/appointment/anchor").param("keyword"));
        assertTrue(AppBoot.until(3000, () -> shows(page, page.getString(R.string.dsty1_reserved))));
    }

    @Test
    public void anchorRecordingsAreListedByDayAndATapPlaysOne() throws Exception {
        AnchorZoneParams params = new AnchorZoneParams().setAnchorId("A10002");
        Activity page = host(route("/LIVEzone/AnchorRecordFragment", "params", params));
        assertTrue(AppBoot.until(5000, () -> shows(page, "Harbor v Stonebridge, live talk")));
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> shows(page, "Round 11 review")));
        assertEquals("A10002", backend.log().last("/live-product/anonymous/v1/app/anchor/record/page").param("anchorId"));
        AppBoot.started();

        AppBoot.clickable(AppBoot.textContaining(root(page), "Round 11 review")).performClick();

        Intent play = AppBoot.startedFor(com.valnetra.sports.main.ui.activity.LiveStartActivity.class);
        assertNotNull(play);
        com.valnetra.sports.dsty1.data.LiveVideoParams video = (com.valnetra.sports.dsty1.data.LiveVideoParams) play.getSerializableExtra("params");
        assertEquals("Round 11 review", video.getTitle());
        assertTrue(video.getPlayUrl().endsWith("/files/record-89002.mp4"));
    }

    @Test
    public void userDynamicsListThePostsOfTheUser() throws Exception {
        AnchorZoneParams params = (AnchorZoneParams) new AnchorZoneParams().setAnchorId("A10002").setUserId("10002");
        Activity page = host(route("/LIVEzone/AnchorDynamicFragment", "params", params));
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> shows(page, "give me your picks")));
        assertEquals("10002", backend.log().last("/app-news/app/post/anchor/applist").param("userId"));
    }

    @Test
    public void communityZoneAsksForTheUsersPostLists() throws Exception {
        Activity zone = host(CommunityZoneFragment.newInstance(personalInfo(AppBoot.TESTER)));
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> shows(zone, "Metro Hawks lead again in the third.")));
        for (String list : new String[]{"list", "reply", "favorites", "record"}) {
            String path = "/app-news/app/post/space/" + list;
            assertTrue(path, AppBoot.until(3000, () -> backend.log().count(path) > 0));
            assertEquals(path, String.valueOf(AppBoot.TESTER), backend.log().last(path).param("authorId"));
        }
    }

    @Test
    public void usersPostsListTheirPosts() throws Exception {
        ZoneParams params = new ZoneParams().setUserId("10002");
        Activity page = host(route("/INFORMATION/PersonalPostReleaseFragment", "params", params));
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> shows(page, "give me your picks")));
        assertEquals("10002", backend.log().last("/app-news/app/post/space/list").param("authorId"));
    }

    @Test
    public void infoZoneOfTheOwnProfileHasItsFiveTabs() throws Exception {
        Activity zone = host(InfoZoneFragment.newInstance(personalInfo(AppBoot.TESTER)));
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> shows(zone, "River Kings hold off Summit Bears")));
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-news/app/homepage/comments") > 0));
        assertEquals(String.valueOf(AppBoot.TESTER), backend.log().last("/app-news/app/homepage/comments").param("userId"));
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-news/app/personal/footprint") > 0));
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-news/app/personal/favorites") > 0));
    }

    /** A user's space opened on its news zone: the articles the user wrote. */
    @Test
    public void usersSpaceListsTheirArticlesOnTheNewsZone() throws Exception {
        AppBoot.started();
        com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity.start(AppBoot.app(), "10002", 0);
        Activity space = AppBoot.launch(AppBoot.nextStarted());
        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> shows(space, "Harbor and Stonebridge level at the break")));
        assertEquals("10002", backend.log().last("/app-news/app/homepage/news").param("userId"));
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) space.findViewById(R.id.dsty1_slice_pager)).getCurrentItem());
    }

    @Test
    public void articlesUnderReviewListThePublishedArticleWaitingForReview() throws Exception {
        com.google.gson.JsonObject waiting = new com.google.gson.JsonObject();
        waiting.addProperty("uid", AppBoot.TESTER);
        waiting.addProperty("title", "Summit Bears sign a new coach");
        waiting.addProperty("content", "The club named its new coach.");
        waiting.addProperty("mediaType", 0);
        waiting.addProperty("reviewStatus", "0");
        backend.store().addRow("publishedNews", waiting);

        Activity page = AppBoot.launch(new Intent(AppBoot.app(), SellerShopSearchActivity.class)
                .putExtra("userId", String.valueOf(AppBoot.TESTER)));

        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> shows(page, "Summit Bears sign a new coach")));
        assertEquals("0", backend.log().last("/app-news/app/homepage/news").param("reviewStatus"));
    }

    @Test
    public void specialAuthorPageShowsTheReviewOfTheSubmittedForm() throws Exception {
        com.google.gson.JsonObject sent = new com.google.gson.JsonObject();
        sent.addProperty("uid", AppBoot.TESTER);
        sent.addProperty("type", 1);
        sent.addProperty("name", "Li Ming");
        sent.addProperty("reviewStatus", 0);
        backend.store().addRow("specialAuths", sent);

        Activity form = AppBoot.launch(new Intent(AppBoot.app(), com.valnetra.sports.dsty1.ui.auth.GroupAvatarActivity.class));

        assertTrue(AppBoot.state(backend), AppBoot.until(5000, () -> form.findViewById(R.id.layout_status).isShown()));
        assertEquals(form.getString(app.resources3.StringRes2.auth_status_reviewing),
                String.valueOf(((android.widget.TextView) form.findViewById(R.id.tv_status_title)).getText()));
        assertEquals(View.GONE, form.findViewById(R.id.refresh_layout).getVisibility());
    }
}
