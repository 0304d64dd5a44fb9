/*
 * Drives the tip-publishing screens under Robolectric against one StubBackend shared by the whole
 * class. Each test signs an account in, brings a screen up through AppBoot, acts on its views, and
 * then checks both the UI and what the server saw, through backend.log() for requests or
 * backend.store() for saved rows. Server answers arrive asynchronously, so every wait polls a
 * condition with AppBoot.until inside MaterialJobsTest.waitFor. The server and the signed-in user
 * are reset before each test, and AppBoot.endTest closes the screens after it. verification() and
 * matchSelection() open the two entry screens the tests start from.
 */
package com.valnetra.sports.dsty2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty2.entity.MaterialMatch;
import com.valnetra.sports.dsty2.model.entity.MaterialMatchSelectParams;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishMatch;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishParams;
import com.valnetra.sports.dsty2.view.ui.activity.BindRealInfoInputVerificationCodeActivity;
import com.valnetra.sports.dsty2.view.ui.activity.EmptyActivity;
import com.valnetra.sports.dsty2.view.ui.activity.FullScreenPopupActivity;
import com.valnetra.sports.dsty2.view.ui.activity.MaterialSelectActivity;
import com.valnetra.sports.dsty2.view.ui.activity.MyUserActivity;
import com.valnetra.sports.dsty2.view.ui.activity.UserSearchActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import backend.RequestLog;
import backend.StubBackend;

/**
 * Publishing tips (dsty2): the analyst verification, picking matches, the publish form and its
 * success popup.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {
    /**
     * Request paths matched against the paths recorded in backend.log().
     */
    private static final String REVIEW = "/app/auth/special/review";
    /**
     * The request the match-selection screen sends for the publish status; the last test waits for
     * it after tapping the publish button.
     */
    private static final String STATUS = "/app/materialMatchSelect/loadMatches";
    private static final String PUBLISH = "/app/materialPublishPresenter/publish";
    /**
     * Static so a single server serves every test; statusThatCannotBeLoadedIsAskedAgainOnPublish
     * replaces it with a fresh one, and stopBackend then stops that one.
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
        // Sends Robolectric's log output to stdout, so the app's logs show in the test output.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        // Each test starts from the backend's reset state with no user signed in, so sessions and
        // recorded requests cannot leak between tests.
        backend.reset();
        UserManager.clearUser();
    }

    /**
     * Opens the verification screen and returns only after the REVIEW request has gone out and the
     * loading placeholder is hidden, so callers read the page in its settled state; each wait
     * gives up after 4000 ms.
     */
    private static Activity verification() throws Exception {
        AppBoot.start();
        // as the user part's message list opens it
        router.ARouterHelper.getInstance().build("/INFORMATION/BindRealInfoInputVerificationCodeActivity")
                .navigation(RuntimeEnvironment.getApplication());
        // The screen is launched from the intent the router started, so it runs with whatever
        // extras the router put on it.
        Intent intent = AppBoot.startedFor(BindRealInfoInputVerificationCodeActivity.class);
        assertNotNull(intent);
        Activity page = AppBoot.launch(intent);
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> backend.log().count(REVIEW) > 0));
        // the review's answer (a status or none) hides the page's loading placeholder
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> page.findViewById(R.id.placeholder_view).getVisibility() == View.GONE));
        return page;
    }

    /**
     * Launches the match-selection screen directly with publish set; unlike verification() it
     * waits for nothing, so callers do their own waiting.
     */
    private static Activity matchSelection() throws Exception {
        AppBoot.start();
        MaterialMatchSelectParams params = new MaterialMatchSelectParams();
        params.setPublish(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyUserActivity.class).putExtra("params", params);
        return AppBoot.launch(MyUserActivity.class, intent);
    }

    /** A finger's tap and the click it posts. */
    private static void tap(Activity page, View v) {
        AppBoot.tap(page, v);
        // Runs the click that the tap posted to the main looper before returning, so callers can
        // assert its effect at once.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The shown view of this id (each tab holds its own). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shown(Activity page, int id) {
        // Walks every view under the decor view and returns the first one with the id that is on
        // screen, or null; callers poll it until it is non-null.
        for (View v : AppBoot.ofType(page.getWindow().getDecorView(), View.class)) {
            if (v.getId() == id && v.isShown()) {
                return (T) v;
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
    public void approvedAnalystIsLedFromTheReviewToMatchSelection() throws Exception {
        // Signs in as the account whose review this test expects to have passed.
        AppBoot.signIn(backend, 10002);
        Activity page = verification();
        // The review request is expected to carry type 2.
        assertEquals("2", backend.log().last(REVIEW).param("type"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_result).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_action).getVisibility());

        // The action button on a passed review leads to MyUserActivity with the same publish flag
        // that matchSelection() sets.
        page.findViewById(R.id.btn_action).performClick();
        Intent next = AppBoot.startedFor(MyUserActivity.class);
        assertNotNull("a passed review goes on to publishing", next);
        assertTrue(((MaterialMatchSelectParams) next.getSerializableExtra("params")).isPublish());
    }

    @Test
    public void newUserReadsTheRulesAndSendsTheFormWithTheIdPhoto() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        Activity page = verification();
        // The message argument prints the view tree if the check fails.
        assertEquals(AppBoot.tree(page.getWindow().getDecorView()), View.VISIBLE, page.findViewById(R.id.refresh_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_result).getVisibility());
        // nothing sent yet: the blank form with the account's phone (masked), no toast, and the send-code word
        assertEquals(app.smscode.PhoneMasker.mask("13800000001"), ((EditText) page.findViewById(R.id.et_phone)).getText().toString());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(page.getString(R.string.send_code), ((TextView) page.findViewById(R.id.tv_send_code)).getText().toString());
        // the area code opens the area picker
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View areaCode = page.findViewById(R.id.tv_area_code);
        // AppBoot.tap acts as a finger, so the area code is scrolled into view first and the
        // looper idled so the scroll finishes.
        areaCode.requestRectangleOnScreen(new android.graphics.Rect(0, 0, areaCode.getWidth(), areaCode.getHeight()), true);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("the area code is on screen", areaCode.getGlobalVisibleRect(new android.graphics.Rect()));
        tap(page, areaCode);
        android.app.Dialog areas = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the area picker shows", areas != null && areas != before && areas.isShowing());
        areas.dismiss();
        // the extra-pictures grid's add cell opens the picture pick
        RecyclerView grid = page.findViewById(R.id.rv_images);
        // Position 0 of the empty grid is its add cell.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("the add cell opens the system picker", Intent.ACTION_CHOOSER, org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult().intent.getAction());

        ((EditText) page.findViewById(R.id.et_phone)).setText("13800000009");
        page.findViewById(R.id.tv_send_code).performClick();
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> backend.log().count("/app/auth/special/sendCode") > 0));
        assertEquals("13800000009", backend.log().last("/app/auth/special/sendCode").param("phone"));

        // With the name empty the submit stops at a toast.
        page.findViewById(R.id.btn_submit).performClick();
        assertEquals(page.getString(R.string.tip_name_empty), ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.title_right_icon).performClick();
        assertNotNull("the rules text", AppBoot.startedFor(MaterialSelectActivity.class));

        // the whole form with a picked ID photo: the photo goes up and is sent as the ID photo
        ((EditText) page.findViewById(R.id.et_name)).setText("Li Lei");
        ((EditText) page.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        // Picking the ID photo: the picker's result is faked with a small file in the cache
        // directory, and the hint hides once the screen has taken the photo.
        page.findViewById(R.id.iv_id_photo).performClick();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(page);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertNotNull("the ID photo opens the system picker", picker);
        java.io.File photo = java.io.File.createTempFile("idphoto", ".jpg", page.getCacheDir());
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        assertTrue(AppBoot.until(3000, () -> page.findViewById(R.id.tv_id_photo_hint).getVisibility() == View.GONE));
        // a wrong code is refused: its message shows and the form stays
        String code = backend.store().lastSmsCode("13800000009");
        ((EditText) page.findViewById(R.id.et_code)).setText("000000".equals(code) ? "111111" : "000000");
        page.findViewById(R.id.btn_submit).performClick();
        MaterialJobsTest.waitFor(() -> AppBoot.until(5000, () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(View.GONE, page.findViewById(R.id.rl_result).getVisibility());
        ((EditText) page.findViewById(R.id.et_code)).setText(code);
        page.findViewById(R.id.btn_submit).performClick();
        // More than one submit, because the refused attempt above already logged one.
        MaterialJobsTest.waitFor(() -> AppBoot.until(5000, () -> backend.log().count("/app/auth/special/submit") > 1));

        assertEquals(200, backend.log().last("/app/auth/special/submit").status);
        // The saved row for this account holds the typed name, an http URL from the upload as the
        // ID photo, and an empty extra-image URL because the grid was left empty.
        JsonObject sent = backend.store().table("specialAuths").stream()
                .filter(a -> a.get("uid").getAsLong() == AppBoot.TESTER).findFirst().get();
        assertEquals("Li Lei", sent.get("name").getAsString());
        assertTrue("the uploaded ID photo: " + sent, sent.get("idUrl").getAsString().startsWith("http"));
        assertEquals("no other photo", "", sent.get("imgUrl").getAsString());
    }

    /**
     * A fixed 360x740 dp screen makes row widths, and so the team-name cut, repeatable; the canvas
     * below uses the same size.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void analystPicksAComingMatchForTheForm() throws Exception {
        AppBoot.signIn(backend, 10002);
        Activity page = matchSelection();
        // A one-element array so the lambda can hand back the list it finds.
        RecyclerView[] list = new RecyclerView[1];
        // Several lists can hold matches at once, so the wait takes the one whose first match has
        // sport type 1.
        MaterialJobsTest.waitFor(() -> AppBoot.until(6000, () -> {
            for (RecyclerView r : AppBoot.ofType(page.getWindow().getDecorView(), RecyclerView.class)) {
                if (r.getAdapter() instanceof BaseQuickAdapter
                        && !((BaseQuickAdapter<?, ?>) r.getAdapter()).getData().isEmpty()
                        && ((BaseQuickAdapter<?, ?>) r.getAdapter()).getData().get(0) instanceof MaterialMatch
                        && ((MaterialMatch) ((BaseQuickAdapter<?, ?>) r.getAdapter()).getData().get(0)).getSportType() == 1) {
                    list[0] = r;
                    return true;
                }
            }
            return false;
        }));
        // The football load is expected to ask with sportType 1.
        assertTrue(backend.log().forPath("/app/material/select/matches").stream().anyMatch(e -> "1".equals(e.param("sportType"))));
        MaterialMatch first = (MaterialMatch) ((BaseQuickAdapter<?, ?>) list[0].getAdapter()).getData().get(0);
        assertEquals("50004", first.getMatchId());
        // status 1 (from the status request) puts the rows in select mode and hides the publish button
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> page.findViewById(R.id.publish_button).getVisibility() == View.GONE));
        // Lets the layout settle before the screenshot is recorded.
        AppBoot.settle(500);
        AppBoot.record(page, "dsty2-match-selection");
        View select = page.findViewById(R.id.select_layout);
        assertTrue("选择 is a control of real size", select.getHeight() > 0 && AppBoot.textContaining(select, "选择") != null);

        // 选择 with no match picked opens the league filter: the leagues by name, picked by finger, 全选 and 反选 with
        // the count; none picked leaves 确定 disabled, 确定 asks for the picked leagues' matches and closes the filter
        AppBoot.tap(page, select);
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> shown(page, R.id.recycler_filter) != null));
        // The moment of the first 选择 tap, later compared with the minimum click interval before 选择
        // is tapped again.
        long opened = System.currentTimeMillis();
        RecyclerView leagues = shown(page, R.id.recycler_filter);
        TextView count = shown(page, R.id.text_select_count);
        View confirm = shown(page, R.id.button_confirm);
        AppBoot.record(page, "dsty2-match-selection-leagues");
        assertNotNull(AppBoot.textContaining(leagues.getChildAt(0), "Northland Premier League"));
        assertNotNull(AppBoot.textContaining(leagues.getChildAt(1), "Coastal Cup"));
        // The filter opens with both leagues picked.
        assertEquals("已选中2项有料赛事", count.getText().toString());
        // Inverting a full pick clears both leagues: the count drops to 0 and 确定 is disabled.
        tap(page, shown(page, R.id.text_invert_select));
        assertEquals("已选中0项有料赛事", count.getText().toString());
        assertTrue(!confirm.isEnabled() && !leagues.getChildAt(0).isSelected());
        tap(page, shown(page, R.id.text_select_all));
        assertEquals("已选中2项有料赛事", count.getText().toString());
        // Traced: after 全选 both are picked; tapping row 0 unpicks it; 反选 then leaves only row 0
        // picked, so the count is 1 and 确定 is enabled.
        tap(page, leagues.getChildAt(0));
        tap(page, shown(page, R.id.text_invert_select));
        assertTrue(leagues.getChildAt(0).isSelected() && !leagues.getChildAt(1).isSelected() && confirm.isEnabled());
        assertEquals("已选中1项有料赛事", count.getText().toString());
        tap(page, confirm);
        // 确定 reloads with only the picked league's id, and the list shrinks to that league's
        // single match.
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> "101".equals(backend.log().last("/app/material/select/matches").param("leagueIds"))
                && ((BaseQuickAdapter<?, ?>) list[0].getAdapter()).getData().size() == 1));
        assertTrue("确定 closes the filter", !leagues.isShown());

        // Lays the list out so its view holders exist to be read.
        MaterialJobsTest.layOut(list[0]);
        // a team name too wide for the row is cut to what fits, with no "..." inside it
        String host = String.valueOf(((android.widget.TextView) list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hostTeamName)).getText());
        // The cut name must be a strict prefix of the full name, so no ellipsis has been put in.
        assertTrue(host, host.length() < "Lakeside Athletic".length() && "Lakeside Athletic".startsWith(host));
        View check = list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.materialSelect);
        assertEquals("status 1: the rows can be picked", View.VISIBLE, check.getVisibility());
        check.performClick();
        // The publish button sits three parents above the list.
        View publish = ((View) list[0].getParent().getParent().getParent()).findViewById(R.id.btn_publish);
        assertTrue(publish.isEnabled());
        publish.performClick();

        // Publishing opens the form with the picked match in its params.
        Intent form = AppBoot.startedFor(UserSearchActivity.class);
        assertNotNull(form);
        MaterialPublishParams params = (MaterialPublishParams) form.getSerializableExtra("params");
        assertEquals("50004", params.getMatchList().get(0).getMatchId());

        // the basketball tab's own filter: its league by name, none picked leaves 确定 disabled, one picked reloads
        tap(page, AppBoot.withText(page.findViewById(R.id.tab_layout), page.getString(R.string.tab_basketball)).get(0));
        // the pager's scroll to the tab, which 选择 reads, runs as the screen is drawn; and the user's pause before
        // tapping 选择 again (quicker taps are dropped as repeats)
        com.valnetra.sports.common.widget.ScoreInfoTabLayout tabs = page.findViewById(R.id.tab_layout);
        // Drawing the screen runs the pending scroll to the basketball tab; the loop also waits
        // until the minimum click interval has passed since the first 选择 tap, or this tap would be
        // dropped.
        android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(360, 740, android.graphics.Bitmap.Config.ARGB_8888));
        MaterialJobsTest.waitFor(() -> AppBoot.until(3000, () -> {
            page.getWindow().getDecorView().draw(screen);
            return tabs.getCurrentTab() == 1 && System.currentTimeMillis() - opened >= util.OnMultiClickListener.MIN_CLICK_INTERVAL;
        }));
        tap(page, select);
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> shown(page, R.id.recycler_filter) != null));
        RecyclerView hoops = shown(page, R.id.recycler_filter);
        assertNotNull(AppBoot.textContaining(hoops.getChildAt(0), "Metro Basketball League"));
        tap(page, shown(page, R.id.text_invert_select));
        assertTrue(!shown(page, R.id.button_confirm).isEnabled());
        tap(page, hoops.getChildAt(0));
        // Counted before 确定, so the wait can detect a new request.
        int asked = backend.log().count("/app/material/select/matches");
        tap(page, shown(page, R.id.button_confirm));
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> !hoops.isShown() && backend.log().count("/app/material/select/matches") > asked));
        // The basketball tab's reload is expected to ask with sportType 2.
        assertEquals("2", backend.log().last("/app/material/select/matches").param("sportType"));
    }

    @Test
    public void publishFormSendsThePickedOddsAndPriceAndOpensTheSuccessPopup() throws Exception {
        AppBoot.signIn(backend, 10002);
        AppBoot.start();
        // The form is opened as if coming from match selection, with one match.
        MaterialPublishParams params = new MaterialPublishParams();
        params.setMatch(new MaterialPublishMatch("50004", "1"));
        params.setFromMatchSelect(true);
        Activity page = AppBoot.launch(UserSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSearchActivity.class).putExtra("params", params));
        ViewGroup odds = page.findViewById(R.id.dsty2_publish_match_odds);
        View qz = page.findViewById(R.id.qz_price_selector);
        RecyclerView prices = AppBoot.find(qz, RecyclerView.class);
        // Ready once the match's three odds and more than three prices have loaded.
        MaterialJobsTest.waitFor(() -> AppBoot.until(5000, () -> odds.getChildCount() == 3
                && prices.getAdapter().getItemCount() > 3));
        assertEquals("50004", backend.log().last("/app/materialPublishPresenter/loadMatches").param("matchIds"));
        AppBoot.record(page, "dsty2-publish-form");

        // The first odds cell, which is expected to send 3.2 below.
        odds.getChildAt(0).performClick();
        ((EditText) page.findViewById(R.id.et_title)).setText("Harbor win at home again");
        ((EditText) page.findViewById(R.id.et_reason)).setText("Harbor have won five of their last six home games and Redfield travel badly.");
        // With no price picked, submitting asks whether to publish free; cancelling sends nothing.
        page.findViewById(R.id.tv_submit).performClick();
        // no price chosen: asked whether to publish free; cancelled, nothing goes out
        assertTrue(AppBoot.clickText(page.getString(R.string.projcore_dialog_cancel)));
        assertEquals(0, backend.log().count(PUBLISH));

        // the price kinds' tabs: 球票 shows its own picker, 球钻 the rules' prices (free, 8, 18, ...)
        ViewGroup kinds = AppBoot.find(page.getWindow().getDecorView(), com.valnetra.sports.dsty2.view.widget.MaterialPriceSelector.class);
        // Three price-kind tabs: index 2 shows the 球票 picker, index 0 shows the 球钻 prices.
        assertEquals(3, kinds.getChildCount());
        // a price picked, then its tab left and entered again: nothing is picked, so publishing asks again
        MaterialJobsTest.tapRow(prices, 2);
        kinds.getChildAt(2).performClick();
        assertTrue(page.findViewById(R.id.qp_price_selector).isShown());
        assertTrue(!qz.isShown());
        kinds.getChildAt(0).performClick();
        assertTrue(qz.isShown());
        // Idles past the click guard's interval so the submit click is not dropped as a repeat.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
                .idleFor(java.time.Duration.ofMillis(helper.ClickGuard.INTERVAL_MS));
        page.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppBoot.clickText(page.getString(R.string.projcore_dialog_cancel)));
        assertEquals(0, backend.log().count(PUBLISH));
        // Row 2 again; the request below is expected to carry price 18 and payType 2.
        MaterialJobsTest.tapRow(prices, 2);
        // the user's pause before tapping 发布 again (quicker taps are dropped as repeats)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
                .idleFor(java.time.Duration.ofMillis(helper.ClickGuard.INTERVAL_MS));
        page.findViewById(R.id.tv_submit).performClick();
        MaterialJobsTest.waitFor(() -> AppBoot.until(5000, () -> backend.log().count(PUBLISH) > 0));

        // The publish request's body is parsed as JSON to read the fields that were sent.
        JsonObject sent = com.google.gson.JsonParser.parseString(backend.log().last(PUBLISH).body).getAsJsonObject();
        assertEquals("Harbor win at home again", sent.get("title").getAsString());
        JsonObject match = sent.getAsJsonArray("matchList").get(0).getAsJsonObject();
        assertEquals("50004", match.get("matchId").getAsString());
        assertEquals("the home win's odds", 3.2, match.get("ods").getAsDouble(), 0.001);
        assertEquals("18", sent.get("price").getAsString());
        assertEquals("球钻", "2", sent.get("payType").getAsString());

        Intent[] opened = new Intent[1];
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000,
                () -> (opened[0] = AppBoot.startedFor(FullScreenPopupActivity.class)) != null));
        Intent popup = opened[0];
        // MTL_ID is the id of the saved row in the materials table.
        String id = popup.getStringExtra("MTL_ID");
        JsonObject stored = backend.store().row("materials", Long.parseLong(id));
        assertEquals("Harbor win at home again", stored.get("title").getAsString());
        assertEquals("18", stored.get("price").getAsString());

        Activity success = AppBoot.launch(popup);
        // The view-detail button opens EmptyActivity with params whose id is the new tip's.
        success.findViewById(R.id.tv_view_detail).performClick();
        Intent detail = AppBoot.startedFor(EmptyActivity.class);
        assertNotNull("the popup opens the new tip", detail);
        assertEquals(id, ((com.valnetra.sports.dsty1.data.MaterialDetailParams) detail.getSerializableExtra("params")).getId());
    }

    @Test
    public void statusThatCannotBeLoadedIsAskedAgainOnPublish() throws Exception {
        AppBoot.signIn(backend, 10002);
        // The server is stopped before the screen opens, so its status load fails; the finally
        // block restarts it even if the launch throws.
        backend.stop();
        Activity page;
        try {
            page = matchSelection();
            AppBoot.settle(1500);
        } finally {
            backend = StubBackend.start();
        }
        // the restarted stand-in knows no session: sign in again
        AppBoot.signIn(backend, 10002);
        assertTrue("the screen stays after the failed load", !page.isFinishing());

        // Tapping publish asks for the status again; a status of 1 then hides the button.
        page.findViewById(R.id.publish_button).performClick();
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> backend.log().count(STATUS) > 0));
        RequestLog.Entry status = backend.log().last(STATUS);
        assertEquals("10002", status.param("userId"));
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> page.findViewById(R.id.publish_button).getVisibility() == View.GONE));
    }
}
