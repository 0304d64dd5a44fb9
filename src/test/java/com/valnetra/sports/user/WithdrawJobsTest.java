/*
 * Drives the withdrawal screens under Robolectric against one StubBackend that lives for the whole
 * class and is reset, with a fresh login, before each test. Each test opens a screen by intent,
 * fills its fields and clicks through it. It then checks the result in the UI or in the backend's
 * store (balance, withdrawAccounts, withdrawRecords) and its request log. Server effects arrive
 * only after the app's calls are answered, so checks poll with AppBoot.until and a timeout rather
 * than read at once. The assertions assume the reset data holds a balance of 128.5, one bound
 * Alipay account, no bank card and one withdrawal record.
 */
package com.valnetra.sports.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.widget.AnimationEditText;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.ui.account.activity.AIGCGeneratorNoteActivity;
import com.valnetra.sports.user.ui.account.activity.AdGyrosEasterEggActivity;
import com.valnetra.sports.user.ui.account.activity.CommentMediaBrowserActivity;
import com.valnetra.sports.user.ui.account.activity.DianDianSettingActivity;
import com.valnetra.sports.user.ui.account.activity.ItemRedirectActivity;
import com.valnetra.sports.user.ui.task.WdListFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.StubBackend;

/** Withdrawal: the purse, the form and its rules, the accounts and binding them, the withdrawal list. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobsTest {
    /**
     * Phone number whose SMS codes the stub backend records; sendCode and the code fields read the
     * latest code sent to it.
     */
    private static final String PHONE = "13800000001";
    /**
     * Shared by every test of the class and started only once, so a test must not rely on rows
     * another test wrote; reset() wipes them before each test.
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
        // The backend is reset before the app boots and logs in, so the login runs against the
        // reset data.
        backend.reset();
        UserManager.clearUser();
        AppBoot.start();
        AppBoot.started();
        AppBoot.login("tester", "test1234");
    }

    /**
     * Every screen the tests open goes through here, so each gets the same 500 ms settle after
     * launch before the test touches it.
     */
    private static Activity launch(Intent intent) throws Exception {
        Activity a = AppBoot.launch(intent);
        AppBoot.settle(500);
        return a;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(AppBoot.app(), type);
    }

    private static double balance() {
        // Reads the tester's balance from the backend store, not from the screen, so it shows what
        // the server booked; callers compare it with a 0.001 tolerance because it is a double.
        return backend.store().user(AppBoot.TESTER).get("balance").getAsDouble();
    }

    private static List<JsonObject> accounts(String type) {
        // Keeps only rows whose bankType equals type; the tests pass "1" for Alipay accounts and
        // "2" for bank cards, matching the bindType extras used on the screens.
        List<JsonObject> out = backend.store().table("withdrawAccounts");
        out.removeIf(a -> !type.equals(a.get("bankType").getAsString()));
        return out;
    }

    /**
     * Clicks the given send-code button and waits up to 3000 ms until the backend holds a code for
     * PHONE; callers then type that code back into the form's code field.
     */
    private static void sendCode(Activity a, int button) throws InterruptedException {
        backend.store().lastSmsCode(PHONE);
        a.findViewById(button).performClick();
        assertTrue(AppBoot.until(3000, () -> backend.store().lastSmsCode(PHONE) != null));
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void walletShowsThePurseAndSendsEachMethodToItsScreen() throws Exception {
        Activity purse = launch(intent(AIGCGeneratorNoteActivity.class));
        // The purse shows 128.5, the reset balance, only once its server call is answered; polling
        // avoids reading the text too early.
        assertTrue(AppBoot.until(3000, () -> "128.5".equals(((TextView) purse.findViewById(R.id.balance_text)).getText().toString())));
        AppBoot.started();
        purse.findViewById(R.id.ali_pay_item).performClick();
        Intent accounts = AppBoot.startedFor(CommentMediaBrowserActivity.class);
        // With the reset Alipay account bound, the Alipay entry opens the account list with
        // bindType 1 instead of a bind form.
        assertNotNull("a bound Alipay account goes to the account list", accounts);
        assertEquals(1, accounts.getIntExtra("bindType", 0));
        purse.findViewById(R.id.bank_card_item).performClick();
        // No bank card is in the reset data, so the bank entry opens the bind screen instead.
        assertNotNull("no bank card yet: the bind form", AppBoot.startedFor(AdGyrosEasterEggActivity.class));

        View toWallet = purse.findViewById(R.id.redirect_entry);
        // Waits until the entry has been laid out and a shown child carries the wallet text, so
        // the click lands on a sized, visible view.
        assertTrue(AppBoot.until(3000, () -> toWallet.getHeight() > 0 && AppBoot.withText(toWallet, "钱包").stream().anyMatch(View::isShown)));
        toWallet.performClick();
        Intent walletForm = AppBoot.startedFor(ItemRedirectActivity.class);
        // bindType 0 marks the wallet form; the default of -1 tells a missing extra apart from 0.
        assertEquals(0, walletForm.getIntExtra("bindType", -1));
        Activity form = launch(walletForm);
        // Launching the intent the click started shows that the wallet form hides the code field
        // lks and any get-code button.
        assertFalse("the wallet form asks no code", form.findViewById(R.id.lks).isShown());
        assertTrue(AppBoot.withText(form.getWindow().getDecorView(), "获取验证码").stream().noneMatch(View::isShown));
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefusedAndAValidOneIsRecorded() throws Exception {
        // Form for bindType 1 with the account to withdraw to; the account is checked again on the
        // stored record.
        Activity form = launch(intent(ItemRedirectActivity.class).putExtra("bindType", 1).putExtra("account", "tester@example.org"));
        assertTrue(AppBoot.until(3000, () -> "128.5".equals(((TextView) form.findViewById(R.id.lpf)).getText().toString())));
        assertTrue("an Alipay withdrawal tells of the 20% tax", ((TextView) form.findViewById(R.id.lp0)).getText().toString().contains("20%"));
        AnimationEditText amount = form.findViewById(R.id.lpb);
        amount.setText("200");
        ((EditText) form.findViewById(R.id.lks)).setText("123456");
        form.findViewById(R.id.lpv).performClick();
        // 200 is above the 128.5 balance, so the form refuses it with a toast; the log count of 0
        // shows no withdraw request was sent.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("超过最大"));
        assertEquals(0, backend.log().count("/app/wdConsumerPurse/withdraw"));

        // A real code is fetched now because the server checks it; the "123456" typed above never
        // reached the server.
        sendCode(form, R.id.lpw);
        amount.setText("20");
        ((EditText) form.findViewById(R.id.lks)).setText(backend.store().lastSmsCode(PHONE));
        form.findViewById(R.id.lpv).performClick();
        // A valid amount and code bring up the withdraw password dialog; typing 135790 into it is
        // enough to submit, with no further click.
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue("the withdraw password is asked", password.isShowing());
        AppBoot.find(password.getWindow().getDecorView(), EditText.class).setText("135790");

        // 128.5 minus the 20 withdrawn gives 108.5 once the server books the withdrawal.
        assertTrue(AppBoot.until(3000, () -> Math.abs(balance() - 108.5) < 0.001));
        List<JsonObject> records = backend.store().table("withdrawRecords");
        JsonObject latest = records.get(records.size() - 1);
        // The record holds 2000 for the 20 typed, so stored amounts are in hundredths.
        assertEquals(2000, latest.get("amount").getAsInt());
        assertEquals("tester@example.org", latest.get("account").getAsString());
        // The code field is emptied after a successful withdrawal; the test waits up to 2000 ms
        // for that.
        assertTrue("the used code is cleared", AppBoot.until(2000, () -> ((EditText) form.findViewById(R.id.lks)).getText().length() == 0));
    }

    @Test
    public void walletWithdrawNeedsNoCodeWhileABankOneDoes() throws Exception {
        // A bank withdrawal (bindType 2) with a code that was never sent reaches the server and is
        // refused with 400, so the balance stays at 128.5.
        withdraw(2, "000000");
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/wdConsumerPurse/withdraw") == 1));
        assertEquals("a bank withdraw with a wrong code is refused", 400, backend.log().last("/app/wdConsumerPurse/withdraw").code);
        // The wallet form (bindType 0) is sent with no code and succeeds; 108.5 after both calls
        // shows that only this one took 20 off.
        withdraw(0, "");
        // AppBoot.state(backend) is the failure message, so a timeout reports the backend's state.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> Math.abs(balance() - 108.5) < 0.001));
        List<JsonObject> records = backend.store().table("withdrawRecords");
        assertEquals(2000, records.get(records.size() - 1).get("amount").getAsInt());
    }

    @Test
    public void theServerChecksTheWithdrawPasswordSetAfterTheFormOpened() throws Exception {
        Activity form = launch(intent(ItemRedirectActivity.class).putExtra("bindType", 0));
        assertTrue(AppBoot.until(3000, () -> "128.5".equals(((TextView) form.findViewById(R.id.lpf)).getText().toString())));
        // The stored withdraw password changes to the NumberUtils.encrypt form of 246802 after the
        // form has loaded; the checks below show that the server decides which password is right.
        backend.store().updateUser(AppBoot.TESTER, com.google.gson.JsonParser.parseString(
                "{\"withdrawPassword\":\"" + NumberUtils.encrypt("246802") + "\"}").getAsJsonObject()); // set anew, as "forgot password" does
        ((AnimationEditText) form.findViewById(R.id.lpb)).setText("20");
        form.findViewById(R.id.lpv).performClick();
        AppBoot.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("135790");
        assertTrue(AppBoot.until(3000, () -> backend.log().count("/app/wdConsumerPurse/withdraw") == 1));
        // 135790, the right password in the other tests, is now refused with 400.
        assertEquals("the old password is refused by the server", 400, backend.log().last("/app/wdConsumerPurse/withdraw").code);

        // The same form can submit again after a refusal; the new password takes 20 off, leaving
        // 108.5.
        form.findViewById(R.id.lpv).performClick();
        AppBoot.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("246802");
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> Math.abs(balance() - 108.5) < 0.001));
    }

    /** 20 from the form of this bindType, with this code and the right withdraw password. */
    private static void withdraw(int bindType, String code) throws Exception {
        // Every caller gets a form with this card number as the account; the wait for 128.5 makes
        // sure the balance has loaded before the amount is typed.
        Activity form = launch(intent(ItemRedirectActivity.class).putExtra("bindType", bindType).putExtra("account", "4111111111111111"));
        assertTrue(AppBoot.until(3000, () -> "128.5".equals(((TextView) form.findViewById(R.id.lpf)).getText().toString())));
        ((AnimationEditText) form.findViewById(R.id.lpb)).setText("20");
        ((EditText) form.findViewById(R.id.lks)).setText(code);
        // The password is typed into the dialog and nothing is awaited here, so callers poll the
        // log or the balance themselves.
        form.findViewById(R.id.lpv).performClick();
        AppBoot.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("135790");
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void accountListShowsTheAlipayAccountAndUnbindsIt() throws Exception {
        Activity list = launch(intent(CommentMediaBrowserActivity.class).putExtra("bindType", 1));
        RecyclerView rows = list.findViewById(R.id.pj);
        // One row: the Alipay account from the reset data.
        assertTrue(AppBoot.until(3000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        // The adapter's count can be right before the row is laid out, so the test also waits for
        // the first child view.
        assertTrue(AppBoot.until(3000, () -> rows.getChildAt(0) != null));
        assertFalse("an Alipay row shows no bank name", rows.getChildAt(0).findViewById(R.id.tv_bank_name).isShown());
        View delete = rows.getChildAt(0).findViewById(R.id.account_action);
        assertTrue("the delete reads 删除 and takes a finger", AppBoot.withText(delete, "删除").size() == 1
                && delete.getHeight() >= 40 * list.getResources().getDisplayMetrics().density);
        AppBoot.tap(list, delete);
        AppBoot.settle(200);
        // The delete asks for confirmation first; clicking the text of string gk8 in the dialog
        // confirms it, and the Alipay rows then vanish from the store.
        assertTrue("a dialog asks first", AppBoot.clickText(list.getString(R.string.gk8)));
        assertTrue(AppBoot.until(3000, () -> accounts("1").isEmpty()));
    }

    @Test
    public void bankCardIsBoundWithTheBankPickedFromTheServersList() throws Exception {
        Activity bind = launch(intent(AdGyrosEasterEggActivity.class).putExtra("fromWallet", false));
        bind.findViewById(R.id.select_bank_layout).performClick();
        // The bank picker is filled from the server's list, so the test waits for the dialog to
        // show the stubbed bank's name.
        assertTrue(AppBoot.until(3000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppBoot.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Northland Savings").stream().anyMatch(t -> t.isShown())));
        assertTrue(AppBoot.clickText("Northland Savings"));
        // Picking the bank writes its name to bank_name_text, and the stored account below must
        // carry the same name.
        assertEquals("Northland Savings", ((TextView) bind.findViewById(R.id.bank_name_text)).getText().toString());
        assertNotNull("the bank row shows the bank", AppBoot.textContaining(bind.findViewById(R.id.select_bank_layout), "Northland Savings"));
        ((AnimationEditText) bind.findViewById(R.id.account_input)).setText("4111111111111111");
        ((AnimationEditText) bind.findViewById(R.id.name_input)).setText("Test User");
        ((AnimationEditText) bind.findViewById(R.id.id_card_input)).setText("110101199003074514");
        // The code is fetched after the other fields are filled and then typed back from the
        // store.
        sendCode(bind, R.id.send_code_button);
        ((EditText) bind.findViewById(R.id.code_input)).setText(backend.store().lastSmsCode(PHONE));
        bind.findViewById(R.id.confirm_button).performClick();

        assertTrue(AppBoot.until(3000, () -> accounts("2").size() == 1));
        assertEquals("Northland Savings", accounts("2").get(0).get("bankName").getAsString());
        // The bind screen finishes itself once the account is stored.
        assertTrue(AppBoot.until(3000, bind::isFinishing));
    }

    @Test
    public void alipayEmailAccountIsBoundWithTheCode() throws Exception {
        // Clears the stored row at 1 first; the size check of 1 at the end needs no Alipay account
        // left over from the reset data.
        backend.store().removeRow("withdrawAccounts", 1);
        Activity bind = launch(intent(DianDianSettingActivity.class));
        ((AnimationEditText) bind.findViewById(R.id.et_account)).setText("fan.pay@example.org");
        ((AnimationEditText) bind.findViewById(R.id.et_name)).setText("Test User");
        sendCode(bind, R.id.tv_send_code);
        ((EditText) bind.findViewById(R.id.et_code)).setText(backend.store().lastSmsCode(PHONE));
        bind.findViewById(R.id.btn_submit).performClick();
        // One Alipay row, with the email typed as its account.
        assertTrue(AppBoot.until(3000, () -> accounts("1").size() == 1));
        assertEquals("fan.pay@example.org", accounts("1").get(0).get("account").getAsString());
    }

    @Test
    public void withdrawalListShowsTheRecords() throws Exception {
        // A bare FragmentActivity hosts the list fragment, so no app screen's own setup is
        // involved.
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views exist for findViewById below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WdListFragment()).commitNow();
        RecyclerView rows = host.findViewById(R.id.recycler_view);
        // The list loads from the server; one item means the single record in the reset data.
        assertTrue(AppBoot.until(4000, () -> rows.getAdapter().getItemCount() == 1));
        // Reads the row's bean through the adapter's data list rather than from the views.
        com.valnetra.sports.user.data.WdrawalListBean.WdItemBean row = (com.valnetra.sports.user.data.WdrawalListBean.WdItemBean)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0);
        // The record's actual amount comes formatted with two decimals.
        assertEquals("20.00", row.getActualAmount());
        // Waits for the row's status text to show the success word.
        assertTrue("the completed withdrawal shows as done", AppBoot.until(3000, () -> AppBoot.textContaining(rows, "成功") != null));
    }
}
