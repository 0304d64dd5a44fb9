/*
 * Builds the chat input bars and form widgets inside bare host activities and checks how they
 * behave. The checks cover guest versus signed-in input, enabling send, inserting and deleting
 * emoji, length caps, horn and barrage modes with colour picks, and the login phone field's clear
 * icon. The StubBackend starts once for the class, but only the guest test calls AppBoot.start;
 * the others build widgets in a plain AppCompatActivity from host(). UserManager holds a global
 * user, so the guest test clears it again at its end. Taps go through tap(), which sends a down
 * and an up straight to onTouchEvent.
 */
package com.valnetra.sports.baselib;

import com.valnetra.sports.AppBoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.EmojiData;
import com.valnetra.sports.baselib.data.EmojiDataProvider;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.match.LivePackData;
import com.valnetra.sports.baselib.data.match.ChatTxtColor;
import com.valnetra.sports.baselib.widget.CommonEditText;
import com.valnetra.sports.baselib.widget.FinishImageView;
import com.valnetra.sports.baselib.widget.chat.EmojiLayout;
import com.valnetra.sports.baselib.widget.chat.LiveChatLayout;
import com.valnetra.sports.baselib.widget.chat.LiveChatNewLayout;
import com.valnetra.sports.baselib.widget.chat.MatchChatLayout;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.user.ui.login.LoginRegisterActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.StubBackend;

/** Chat input bars with their emoji panel, and the form widgets (CommonEditText, FinishImageView). */
@RunWith(RobolectricTestRunner.class)
public class InputWidgetsTest {
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StubBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void guestTapOnTheLiveChatBarOpensLoginAndAUserTypesWithEmoji() throws Exception {
        AppBoot.start();
        // Drains every intent queued by the start, so the next one read can only come from the tap
        // on the field.
        while (AppBoot.nextStarted() != null) {
            // earlier screens of the start
        }
        UserManager.clearUser();
        AppCompatActivity room = host();
        // The bar is built after the user is cleared, so it sets itself up as a guest: the login
        // prompt as its text and a field that cannot take focus.
        LiveChatLayout bar = new LiveChatLayout(room);
        room.setContentView(bar);
        AppBoot.settle(200);

        EditText input = bar.getInputEt();
        assertEquals(room.getString(R.string.login_to_comment), input.getText().toString());
        assertFalse("a guest cannot type", input.isFocusable());
        // For a guest, tapping the field starts the login screen.
        input.performClick();
        Intent login = AppBoot.nextStarted();
        assertNotNull("the prompt opens the login screen", login);
        assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());

        UserInfo user = new UserInfo();
        user.setUid(1001L);
        UserManager.saveUserInfo(user);
        // Called after saving the user, so the bar switches from the prompt to an empty field that
        // can take focus.
        bar.setupInputView();
        assertTrue(input.isFocusable());
        assertEquals("", input.getText().toString());
        // Send starts disabled while the text is empty and turns on once there is text.
        assertFalse(bar.getSendTv().isEnabled());
        input.setText("goal");
        assertTrue("text enables send", bar.getSendTv().isEnabled());

        room.findViewById(R.id.iv_show_emoji).performClick();
        EmojiLayout panel = room.findViewById(R.id.emoji_input_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(bar.isEmojiShowing());
        // The cursor goes to the end, so the emoji lands after "goal".
        input.setSelection(input.length());
        // The escape is one emoji written as a surrogate pair, two chars.
        AppBoot.withText(panel, "\uD83D\uDE00").get(0).performClick();
        assertEquals("goal\uD83D\uDE00", bar.getInputContent());

        View[] sent = new View[1];
        // The listener stores the clicked view, which proves the send tap reached it.
        bar.setOnSendListener(v -> sent[0] = v);
        bar.getSendTv().performClick();
        assertNotNull(sent[0]);
        bar.clearInput();
        assertEquals("", bar.getInputContent());
        // Clears the global user so it does not carry into the next test.
        UserManager.clearUser();
    }

    @Test
    public void emojiPanelOffersTheEightyFacesAndDeleteRemovesAWholeEmoji() throws Exception {
        AppCompatActivity room = host();
        MatchChatLayout bar = new MatchChatLayout(room);
        room.setContentView(bar);
        EmojiLayout panel = room.findViewById(R.id.emoji_input_layout);
        GridLayout grid = AppBoot.find(panel, GridLayout.class);
        // Emoji cells sit at indexes 0 to 79 and the delete key at index 80.
        assertEquals("80 emoji and the delete key", 81, grid.getChildCount());
        assertEquals("\uD83D\uDE00", ((TextView) grid.getChildAt(0)).getText().toString());
        // From U+1F600 in cell 0 to U+1F64F in cell 79 is 0x4F + 1 = 80 code points, one per cell.
        assertEquals(new String(Character.toChars(0x1F64F)), ((TextView) grid.getChildAt(79)).getText().toString());

        EditText input = bar.getInputEt();
        input.setText("ab");
        input.setSelection(2);
        // "ab" with the cursor at 2 plus a two-char emoji from cell 1 gives length 4.
        grid.getChildAt(1).performClick();
        // One delete removes both surrogate halves, 4 back to 2; the next removes a single plain
        // char.
        grid.getChildAt(80).performClick();
        assertEquals("delete takes both halves of the emoji", "ab", input.getText().toString());
        grid.getChildAt(80).performClick();
        assertEquals("a", input.getText().toString());

        List<EmojiData> portrait = EmojiDataProvider.providerEmojiData();
        List<EmojiData> landscape = EmojiDataProvider.providerLandscapeEmojiData();
        assertEquals(2, portrait.size());
        assertEquals(2, landscape.size());
        // Portrait pages hold 50 + 32 = 82 entries; landscape pages hold 52 + 30 = 82.
        assertEquals("49 emoji and a blank cell", 50, pageSize(portrait.get(0)));
        assertEquals(32, pageSize(portrait.get(1)));
        assertEquals(52, pageSize(landscape.get(0)));
        assertEquals(30, pageSize(landscape.get(1)));
    }

    @Test
    public void matchChatInputIsCappedAndANickReplyPrefillsTheName() throws Exception {
        AppCompatActivity room = host();
        MatchChatLayout bar = new MatchChatLayout(room);
        room.setContentView(bar);
        EditText input = bar.getInputEt();

        // length() counts chars, so 300 ASCII chars and 250 CJK chars both end at 200.
        input.setText(repeat("a", 300));
        assertEquals("at most 200 characters", 200, input.length());
        input.setText(repeat("\u7403", 250));
        assertEquals("at most 200 characters of two units each", 200, input.length());

        // setNickName puts "Tom:" and the suffix string in front of the text and moves the cursor
        // to the end.
        bar.setNickName("Tom");
        String suffix = room.getString(R.string.chat_nick_suffix);
        assertEquals("Tom:" + suffix, bar.getContentText());
        assertEquals(input.length(), input.getSelectionStart());
        // clearInput also clears the nick name.
        bar.clearInput();
        assertEquals("", bar.getNickName());
    }

    @Test
    public void liveChatModesKeepTheirPrefixAndOnlyAvailableColoursApply() throws Exception {
        AppCompatActivity room = host();
        LiveChatNewLayout bar = new LiveChatNewLayout(room);
        room.setContentView(bar);
        AppBoot.settle(200);
        EditText input = bar.getEditTextView();

        input.setText("hi");
        // Horn mode needs horns: with none the type stays 0; after setHornCount(5) it becomes 2.
        bar.selectHornMode();
        assertEquals("no horns: the mode stays text", 0, bar.getInputType());
        bar.setHornCount(5);
        bar.selectHornMode();
        assertEquals(2, bar.getInputType());
        // The field shows a prefix ending in "x5 " before the typed text, while getInputContent
        // returns only "hi".
        assertTrue(input.getText().toString().endsWith("x5 hi"));
        assertEquals("hi", bar.getInputContent());
        // Appending 30 to "hi" would give 32 chars, but content in horn mode stops at 20.
        input.getText().append(repeat("z", 30));
        assertEquals("a horn message holds 20 characters", 20, bar.getInputContent().length());

        LivePackData gold = new LivePackData();
        gold.setName("Gold");
        // A barrage pack switches the type to 3 and puts the barrage prefix at the start of the
        // field; the pack's name appears once in the top panel.
        bar.setSelectBarrage(gold);
        assertEquals(3, bar.getInputType());
        assertTrue(input.getText().toString().startsWith(room.getString(R.string.barrage_prefix)));
        assertEquals(1, AppBoot.withText(bar.getLivChatTop(), "Gold").size());

        // The red entry has status "0" and the green one status "1".
        bar.setTextColors(java.util.Arrays.asList(colour("#FF0000", "0"), colour("#00AA00", "1")));
        bar.expandChatTop();
        AppBoot.settle(200);
        RecyclerView colours = AppBoot.find(bar.getLivChatTop(), RecyclerView.class);
        assertEquals(2, colours.getChildCount());
        // Tapping the status-0 colour leaves the type at 3.
        colours.getChildAt(0).performClick();
        assertEquals("a locked colour is not taken", 3, bar.getInputType());
        // Tapping the status-1 colour sets type 1 and makes the text colour 0xFF00AA00, the opaque
        // form of #00AA00.
        colours.getChildAt(1).performClick();
        assertEquals("#00AA00", bar.getSelectChatColor());
        assertEquals(1, bar.getInputType());
        assertEquals(0xFF00AA00, input.getCurrentTextColor());
    }

    @Test
    public void phoneFieldOfTheLoginScreenShowsAClearIconThatEmptiesIt() throws Exception {
        // setup() takes the real login screen through create, start and resume.
        Activity login = Robolectric.buildActivity(LoginRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class)).setup().get();
        AppBoot.settle(300);
        CommonEditText phone = login.findViewById(R.id.et_phone);
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the clear icon goes;
        // an empty field has none.
        assertNull(phone.getCompoundDrawables()[2]);

        phone.requestFocus();
        phone.setText("138");
        assertNotNull("typing shows the clear icon", phone.getCompoundDrawables()[2]);
        login.findViewById(R.id.et_code).requestFocus();
        assertNull("the icon shows only while the field has focus", phone.getCompoundDrawables()[2]);

        phone.requestFocus();
        // An exact 600px width fixes where the icon sits before the tap.
        phone.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.UNSPECIFIED));
        phone.layout(0, 0, 600, phone.getMeasuredHeight());
        assertNotNull(phone.getCompoundDrawables()[2]);
        // Taps 2px left of the right padding, at the icon's right edge: with width 600 and right
        // padding 30 that is x = 568.
        tap(phone, phone.getWidth() - phone.getPaddingRight() - 2);
        assertEquals("a tap on the icon clears the field", "", phone.getText().toString());
        assertNull(phone.getCompoundDrawables()[2]);
    }

    @Test
    public void backArrowClosesTheScreen() throws Exception {
        AppCompatActivity screen = host();
        FinishImageView back = new FinishImageView(screen);
        screen.setContentView(back);
        // The click must finish the host activity.
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static AppCompatActivity host() {
        // A bare AppCompatActivity taken through create, start and resume gives widgets an
        // AppCompat context without any app screen.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static int pageSize(EmojiData page) {
        return page.getEmojis().size();
    }

    /**
     * Builds the entry with Gson from JSON, so its fields are filled by the same parser as the
     * server's colour list, without setters.
     */
    private static ChatTxtColor.ColorList colour(String value, String status) {
        // as the server's colour list arrives (Gson)
        return new com.google.gson.Gson().fromJson("{\"value\":\"" + value + "\",\"status\":\"" + status + "\"}",
                ChatTxtColor.ColorList.class);
    }

    /**
     * Joins n copies of s; n of 0 or less gives an empty string.
     */
    private static String repeat(String s, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Sends a down and an up 50ms apart at x and mid-height straight to onTouchEvent, skipping
     * dispatch and any touch listener.
     */
    private static void tap(View v, float x) {
        long now = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        v.onTouchEvent(down);
        v.onTouchEvent(up);
        // The events came from MotionEvent.obtain's pool and are handed back after use.
        down.recycle();
        up.recycle();
    }
}
