/*
 * Exercises the wallet screens under Robolectric against a StubBackend started once per class.
 * Before each test the backend is reset, the tester is signed in, and AppConfig is refreshed while
 * the test waits for exchange to be enabled. Tests open screens directly with intents, tap rows
 * and buttons, and then poll the backend's store and request log and the latest toast. wallet()
 * opens the wallet with a balance given in hundredths and waits for its three channel rows, while
 * newOrders() and balance() read back what the backend holds.
 */
package com.valnetra.sports.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.ui.account.activity.AVLiveEndPageActivity;
import com.valnetra.sports.user.ui.account.activity.ConfirmAccountActivity;
import com.valnetra.sports.user.ui.account.activity.LiveEndActivity;
import com.valnetra.sports.user.ui.tk.AlphaEnterRoomDebugActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.callback.AppConfig;
import backend.StubBackend;

/**
 * The wallet: recharge orders (the pay providers' stand-ins leave them unpaid), the H5 pay page,
 * the order detail, the records, and the exchange tab with its balance rule.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Shared by every test in the class and reset before each one.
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
    public void reset() throws Exception {
        backend.reset();
        UserManager.clearUser();
        AppBoot.start();
        AppBoot.started();
        // Every test here runs as the tester, whose balance the assertions rely on.
        AppBoot.login("tester", "test1234");
        // Refreshes the server config, then waits up to 3 s for the exchange flag that the
        // exchange tab depends on.
        AppConfig.INSTANCE.refresh();
        AppBoot.until(3000, AppConfig.INSTANCE::isExchangeEnabled);
    }

    /** The wallet as the account tab opens it: uid and the balance in hundredths. */
    private static Activity wallet() throws Exception {
        // The balance is passed in hundredths: 12850 is shown as "128.5".
        Intent intent = new Intent(AppBoot.app(), LiveEndActivity.class).putExtra("uid", AppBoot.TESTER).putExtra("mount", 12850d);
        Activity wallet = AppBoot.launch(LiveEndActivity.class, intent);
        RecyclerView channels = wallet.findViewById(R.id.channel_list);
        // Waits until all three channel rows are loaded, so the tests can tap rows 1 and 2.
        assertTrue(AppBoot.until(4000, () -> channels.getAdapter().getItemCount() == 3));
        return wallet;
    }

    private static List<JsonObject> newOrders() {
        List<JsonObject> orders = backend.store().table("rechargeOrders");
        // Drops rows whose id is below 100, so only orders at or above 100 count as new ones.
        orders.removeIf(o -> o.get("id").getAsLong() < 100);
        return orders;
    }

    private static double balance() {
        // Read in the shown unit, so the expected value is 128.5 rather than 12850.
        return backend.store().user(AppBoot.TESTER).get("balance").getAsDouble();
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void alipayRechargeCreatesAnUnpaidOrderAndOpensItsDetail() throws Exception {
        Activity wallet = wallet();
        assertEquals("128.5", ((TextView) wallet.findViewById(R.id.qsl)).getText().toString());
        RecyclerView channels = wallet.findViewById(R.id.channel_list);
        // Row 1 is the channel that produces the channelId asserted below.
        tapRow(channels, 1);
        AppBoot.started();
        wallet.findViewById(R.id.qsd).performClick();

        assertTrue(AppBoot.until(4000, () -> !newOrders().isEmpty()));
        JsonObject order = newOrders().get(0);
        assertEquals("ALIPAY_MOBILE", order.get("channelId").getAsString());
        assertEquals(60, order.get("amount").getAsInt());
        Intent detail = null;
        // Polls for up to 20 × 100 ms, because the detail screen opens only after the order comes
        // back.
        for (int i = 0; i < 20 && detail == null; i++) {
            AppBoot.settle(100);
            detail = AppBoot.startedFor(AlphaEnterRoomDebugActivity.class);
        }
        assertNotNull("the unpaid order opens its detail", detail);
        assertEquals(order.get("payOrderId").getAsString(), detail.getStringExtra("payOrderId"));
        // Status 0 means the order is still unpaid, and the balance it would add has not been
        // credited.
        assertEquals(0, order.get("status").getAsInt());
        assertEquals("no money is added", 128.5, balance(), 0.001);
    }

    @Test
    public void weChatRechargeEndsWithTheMissingAppMessage() throws Exception {
        Activity wallet = wallet();
        // a custom amount typed and wiped out again is not sent
        EditText custom = wallet.findViewById(R.id.amount_input);
        AppBoot.tap(wallet, custom);
        custom.setText("100");
        custom.setText("");
        wallet.findViewById(R.id.qsd).performClick();
        // The wiped amount still makes one call to recharge/open, but after 1600 ms no order
        // exists.
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app-usercenter/get/user/recharge/open") == 1));
        AppBoot.settle(1600);
        assertTrue(newOrders().isEmpty());
        // one digit past the maximum's length is cut off, and the amount left in the field is sent
        custom.setText("50001");
        wallet.findViewById(R.id.qsd).performClick();
        assertTrue(AppBoot.until(4000, () -> !newOrders().isEmpty()));
        // "50001" loses its last digit in the field, so 5000 is what gets sent.
        assertEquals(5000, newOrders().get(0).get("amount").getAsInt());
        // The test waits for the exact toast text it expects after the order is made. The balance
        // stays unchanged.
        assertTrue(AppBoot.until(2000, () -> "未安装微信".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(128.5, balance(), 0.001);
    }

    @Test
    public void h5ChannelOpensThePayPage() throws Exception {
        Activity wallet = wallet();
        RecyclerView channels = wallet.findViewById(R.id.channel_list);
        // Row 2 is the channel that leads to the H5 pay page.
        tapRow(channels, 2);
        AppBoot.started();
        wallet.findViewById(R.id.qsd).performClick();
        Intent page = null;
        // Polls for up to 40 × 100 ms.
        for (int i = 0; i < 40 && page == null; i++) {
            AppBoot.settle(100);
            page = AppBoot.startedFor(ConfirmAccountActivity.class);
        }
        assertNotNull(page);
        String payOrderId = newOrders().get(0).get("payOrderId").getAsString();
        // The extras must contain the path /h5/pay/ followed by the new order's payOrderId. The
        // extras are also the failure message, so a failing run shows what was sent.
        assertTrue(String.valueOf(page.getExtras()), String.valueOf(page.getExtras()).contains("/h5/pay/" + payOrderId));
        Activity confirm = AppBoot.launch(page);
        // The page must show the order's amount exactly as the backend stored it.
        assertEquals("the page shows the amount", newOrders().get(0).get("amount").getAsString(), ((TextView) confirm.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void orderDetailShowsTheOrderAndCancelsIt() throws Exception {
        Intent intent = new Intent(AppBoot.app(), AlphaEnterRoomDebugActivity.class)
                .putExtra("payOrderId", "P3").putExtra("isPayingOrder", false);
        // An unpaid order (status 0) with amount 300 and payOrderId P3, matching the intent's
        // payOrderId.
        JsonObject order = com.google.gson.JsonParser.parseString(
                "{\"uid\":10001,\"payOrderId\":\"P3\",\"channelId\":\"WX_APP\",\"amount\":300,\"status\":0}").getAsJsonObject();
        // addRow returns the stored row with its id, which the check after the cancel reads back.
        long id = backend.store().addRow("rechargeOrders", order).get("id").getAsLong();
        Activity detail = AppBoot.launch(AlphaEnterRoomDebugActivity.class, intent);
        // AppBoot.state(backend) is the failure message, so a timeout shows the backend's state.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> "待付款".equals(((TextView) detail.findViewById(R.id.ball_tk_order_status)).getText().toString())));
        // The amount of 300 is shown with a plus sign.
        assertNotNull(AppBoot.textContaining(detail.getWindow().getDecorView(), "+300"));

        detail.findViewById(R.id.ball_tk_order_cancel).performClick();
        AppBoot.settle(300);
        // Confirms the cancel dialog by tapping its button text.
        assertTrue(AppBoot.clickText("确定"));
        // After the cancel, the backend marks the order with status 4.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> backend.store().row("rechargeOrders", id).get("status").getAsInt() == 4));
        // a finger pulling the order down reaches its refresh layout (the screen's onRefresh is the base's, empty)
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = detail.findViewById(R.id.refresh_layout);
        // Each poll drags the body down by 300 again until the layout reaches Refreshing.
        assertTrue(AppBoot.until(3000, () -> {
            AppBoot.drag(detail, detail.findViewById(R.id.ball_tk_order_body), 300);
            return pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing;
        }));
    }

    @Test
    public void recordsListRechargesAndSpending() throws Exception {
        // Adds a spending row for uid 10001 with its texts, amount and status as strings.
        backend.store().addRow("spendRecords", com.google.gson.JsonParser.parseString(
                "{\"uid\":10001,\"type\":\"1\",\"flowTypeName\":\"Tip unlock\",\"amount\":\"-18\",\"status\":\"2\"}").getAsJsonObject());
        Intent intent = new Intent(AppBoot.app(), AVLiveEndPageActivity.class).putExtra("indexType", 0).putExtra("chargeBack", false);
        Activity records = AppBoot.launch(AVLiveEndPageActivity.class, intent);
        // Waits for a record containing "P2", which comes from the backend's data, to appear.
        assertTrue(AppBoot.until(4000, () -> AppBoot.textContaining(records.getWindow().getDecorView(), "P2") != null));
        assertEquals("the record's texts are in its tappable row", R.id.record_item,
                ((android.view.View) AppBoot.textContaining(records.getWindow().getDecorView(), "P2").getParent()).getId());
        assertTrue(AppBoot.until(4000, () -> AppBoot.textContaining(records.getWindow().getDecorView(), "Tip unlock") != null));
        // the withdrawal tab's row shows its amount (the seed's 2000 hundredths)
        assertTrue(AppBoot.clickText(com.valnetra.sports.common.api.ApiConstants.WITHDRAW_RECORD_TITLE));
        // Checks only a visible record_amount whose parent is a record_item, so a hidden row
        // cannot pass.
        assertTrue(AppBoot.until(4000, () -> AppBoot.ofType(records.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> t.getId() == R.id.record_amount && t.isShown() && t.getText().toString().endsWith("20")
                        && ((android.view.View) t.getParent()).getId() == R.id.record_item)));
    }

    @Test
    public void exchangeTakesFromTheBalanceAndOneAboveItIsRefused() throws Exception {
        Activity wallet = wallet();
        // qsq opens the exchange tab. The wait below ends once the WalletTabExchangeFragment's
        // view is shown.
        wallet.findViewById(R.id.qsq).performClick();
        assertTrue(AppBoot.until(3000, () -> ((androidx.fragment.app.FragmentActivity) wallet).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.valnetra.sports.user.ui.account.fragment.WalletTabExchangeFragment && f.getView() != null && f.getView().isShown())));
        EditText amount = findExchangeInput(wallet);
        amount.setText("500");
        wallet.findViewById(R.id.qsd).performClick();
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/wallet/exchange") == 1));
        // 500 is sent in hundredths as "50000". Since 500 exceeds 128.5, the server refuses it and
        // the balance stays at 128.5.
        assertEquals("50000", backend.log().last("/app/wallet/exchange").param("amount"));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), AppBoot.until(3000, () -> "Amount exceeds the balance".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(128.5, balance(), 0.001);

        amount.setText("100");
        // Lets 1600 ms pass before the second submit.
        AppBoot.settle(1600);
        wallet.findViewById(R.id.qsd).performClick();
        // 100 fits the balance: 128.5 − 100 = 28.5.
        assertTrue(AppBoot.until(3000, () -> Math.abs(balance() - 28.5) < 0.001));
        assertTrue(AppBoot.until(3000, () -> "Exchange submitted".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Taps the list's row at the position (scrolled into view first). */
    static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // Scrolls first so that the row's view holder exists, because
        // findViewHolderForAdapterPosition has nothing for a row that is not laid out.
        list.scrollToPosition(position);
        AppBoot.settle(200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static EditText findExchangeInput(Activity wallet) {
        List<EditText> inputs = AppBoot.ofType(wallet.getWindow().getDecorView(), EditText.class);
        // Takes the last EditText that AppBoot.ofType returns, so the exchange field must come
        // last in that order.
        return inputs.get(inputs.size() - 1);
    }
}
