package com.valnetra.sports.dsty3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.data.MatchItem;
import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.FilterHeaderView;
import com.valnetra.sports.dsty3.ui.activity.DataAnalyticsActivity;
import com.valnetra.sports.dsty3.ui.activity.LoginWithPhoneNumTransparentActivity;
import com.valnetra.sports.dsty3.ui.activity.PrivacySettingActivity;
import com.valnetra.sports.dsty3.ui.adapter.MatchListRcvAdapter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.RequestLog;
import backend.StubBackend;
import sb.FilterCache;

/** The 电竞 tab of the match home: the game lists, a row's detail, follows, the filter and the settings. */
@RunWith(RobolectricTestRunner.class)
public class ESportsListJobsTest {
    static final String LIST = "/app/matchList/loadMatchList";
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

    /** The main screen with the match home's 电竞 tab chosen and the DOTA2 full list shown. */
    static Activity eSportsTab() throws Exception {
        return eSportsTab(AppBoot.mainScreen());
    }

    /** The main screen given with the match home's 电竞 tab chosen and the DOTA2 full list shown. */
    static Activity eSportsTab(Activity main) throws Exception {
        // the match home's sport tab (the match library below it has a 电竞 choice too)
        android.widget.TextView tab = AppBoot.withText(main.getWindow().getDecorView(), "电竞").stream()
                .filter(t -> t.getId() == R.id.tv_tab_title).findFirst().get();
        AppBoot.clickable(tab).performClick();
        assertTrue(AppBoot.state(StubBackend.current()), AppBoot.until(8000, () -> !rowsShown(main).isEmpty()));
        return main;
    }

    /** The rows of the e-sports list shown. */
    static List<MatchItem> rowsShown(Activity main) {
        RecyclerView list = shownList(main);
        return list == null ? new ArrayList<>() : ((MatchListRcvAdapter) list.getAdapter()).getData();
    }

    /**
     * The e-sports list shown (DOTA2's full list comes first), laid out with its rows. (The match home that hosts the 电竞 tab is
     * another part's layout and gives its pager no height yet, so the list is given a phone's.)
     */
    static RecyclerView shownList(Activity main) {
        for (RecyclerView list : AppBoot.ofType(main.getWindow().getDecorView(), RecyclerView.class)) {
            if (list.getAdapter() instanceof MatchListRcvAdapter && list.getAdapter().getItemCount() > 0) {
                if (list.getHeight() == 0) {
                    list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 360, 640);
                }
                return list;
            }
        }
        return null;
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void gameListLoadsOnFirstDisplayAndItsRowOpensTheDetail() throws Exception {
        Activity main = eSportsTab();

        // the first game's full list is asked for (the next game's page loads beside it, in no set order)
        assertTrue(backend.log().forPath(LIST).stream().anyMatch(e -> String.valueOf(MatchEnum.DOTA.code).equals(e.param("matchType"))
                && "0".equals(e.param("matchListType"))));
        assertEquals("Night Vipers", rowsShown(main).get(0).getHostName());
        assertNotNull("the row is drawn", AppBoot.textContaining(shownList(main), "Night Vipers"));

        AppBoot.started();
        AppBoot.clickable(AppBoot.textContaining(shownList(main), "Night Vipers")).performClick();
        Intent detail = AppBoot.startedFor(DataAnalyticsActivity.class);
        assertNotNull("the DOTA detail opens", detail);
        assertEquals("70006", detail.getStringExtra("matchId"));
    }

    @Test
    public void followOnARowIsSentAndCountedInTheBadge() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity main = eSportsTab();

        View follow = null;
        for (View v : AppBoot.ofType(shownList(main), View.class)) {
            if (v.getId() == R.id.sb_follow) {
                follow = v;
                break;
            }
        }
        assertNotNull(follow);
        follow.performClick();

        assertTrue(AppBoot.until(4000, () -> backend.log().count("/app-score/openai/matches/battleIds") > 0));
        RequestLog.Entry sent = backend.log().last("/app-score/openai/matches/battleIds");
        assertEquals("70006", sent.param("matchId"));
        assertEquals(String.valueOf(MatchEnum.DOTA.code), sent.param("game"));
        assertTrue(backend.store().followedMatchIds(AppBoot.TESTER).contains(70006L));
        assertTrue(AppBoot.until(4000, () -> rowsShown(main).get(0).getHasFollow() == 1));
        // the seed user follows one DOTA match already
        assertTrue(AppBoot.state(backend), AppBoot.until(4000,
                () -> AppBoot.withText(main.getWindow().getDecorView(), "2").stream()
                        .anyMatch(t -> t.getId() == R.id.tv_collection_num && t.getVisibility() == View.VISIBLE)));
    }

    @Test
    public void filterAndSettingsOpenFromTheESportsTab() throws Exception {
        Activity main = eSportsTab();
        AppBoot.started();

        for (View v : AppBoot.ofType(main.getWindow().getDecorView(), View.class)) {
            if (v.getId() == R.id.ivMatchScreen && v.hasOnClickListeners()) {
                v.performClick();
            }
        }
        AppBoot.settle(200);
        Intent filter = AppBoot.startedFor(LoginWithPhoneNumTransparentActivity.class);
        assertNotNull("the filter of the game shown opens", filter);
        assertEquals(MatchEnum.DOTA.code, filter.getIntExtra("matchType", 0));

        for (View v : AppBoot.ofType(main.getWindow().getDecorView(), View.class)) {
            if (v.getId() == R.id.btn_notice_config && v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
        }
        AppBoot.settle(200);
        assertNotNull("the e-sports settings open", AppBoot.startedFor(PrivacySettingActivity.class));
    }

    @Test
    public void resultsListAsksForTheDayPickedOnItsStrip() throws Exception {
        Activity main = eSportsTab();
        // DOTA2's 赛果 tab (the first game's tabs come first)
        View tabs = AppBoot.ofType(main.getWindow().getDecorView(), View.class).stream()
                .filter(v -> v.getId() == R.id.btn_notice_config).findFirst().get();
        AppBoot.clickable(AppBoot.withText((View) tabs.getParent(), "赛果").get(0)).performClick();
        // the game's page laid out at a phone's size (as shownList does), so its pager shows the tab
        View page = (View) tabs.getParent().getParent();
        page.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 360, 640);
        assertTrue(AppBoot.until(4000, () -> backend.log().forPath(LIST).stream().anyMatch(e -> "3".equals(e.param("matchListType")))));
        AppBoot.settle(300);
        // the day the finished DOTA match 70003 was played, on the results strip (the last 7 days)
        long played = backend.store().match(70003).get("matchTimeMillis").getAsLong();
        String day = DateUtils.formatDay(new java.util.Date(played));
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.ofType(main.getWindow().getDecorView(), FilterHeaderView.class).stream()
                .anyMatch(s -> AppBoot.textContaining(s, DateUtils.formatDate(played)) != null)));
        FilterHeaderView strip = null;
        TextView dayItem = null;
        for (FilterHeaderView s : AppBoot.ofType(main.getWindow().getDecorView(), FilterHeaderView.class)) {
            TextView found = AppBoot.textContaining(s, DateUtils.formatDate(played));
            if (found != null && dayItem == null) {
                strip = s;
                dayItem = found;
            }
        }
        assertNotNull("the results strip holds the day", dayItem);
        RecyclerView list = AppBoot.find((View) strip.getParent(), RecyclerView.class);
        int before = backend.log().count(LIST);
        dayItem.performClick();

        assertTrue(AppBoot.until(4000, () -> backend.log().count(LIST) > before));
        RequestLog.Entry sent = backend.log().last(LIST);
        assertEquals("3", sent.param("matchListType"));
        assertEquals(String.valueOf(MatchEnum.DOTA.code), sent.param("matchType"));
        assertEquals(day, sent.param("selectedDate"));
        assertEquals(day, FilterCache.getInstance().getDate(MatchEnum.DOTA.code));
        FilterCache.getInstance().putDate(MatchEnum.DOTA.code, null);
        assertTrue(AppBoot.state(backend), AppBoot.until(4000, () -> ((MatchListRcvAdapter) list.getAdapter()).getData().stream()
                .anyMatch(m -> "70003".equals(m.getMatchId()))));
    }
}
