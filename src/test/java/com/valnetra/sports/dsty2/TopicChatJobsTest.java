/*
 * Exercises topic chat rooms under Robolectric against one StubBackend shared by the class, reset
 * together with the signed-in user before each test. enterRoom opens the room list over the main
 * screen and taps a room by name; room() and chat() then find the room fragment and its chat child
 * fragment by tag, so each call sees the current instances. send() types and sends through the
 * input panel, and messages() reads the shown contents. Checks go through backend.log(): CHECK
 * receives a message's content when it is sent, and MUTED is the mute-status request for room
 * 85001.
 */
package com.valnetra.sports.dsty2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.AppBoot;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.common.activity.PoiActivityV2;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversation;
import com.valnetra.sports.dsty2.model.vm.TopicChatVM;
import com.valnetra.sports.dsty2.view.ui.activity.KidModeHomeActivity;
import com.valnetra.sports.dsty2.view.ui.fragemnt.TopicChatRoomChildFragment;
import com.valnetra.sports.dsty2.view.ui.fragemnt.TopicChatRoomFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.RequestLog;
import backend.StubBackend;
import feature.FeatureSwitch;

/**
 * Topic chat rooms (dsty2): the room list, a room over the main screen with its messages, the
 * membership page its VIP button opens, and the mute state of a muted user.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicChatJobsTest {
    /**
     * The paths that sent messages go to and that the mute status is asked from.
     */
    private static final String CHECK = "/app-news/app/chat/commonFilter";
    private static final String MUTED = "/app-usercenter/ry/chatRooms/85001/users/status";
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
        org.robolectric.shadows.ShadowLog.stream = System.out;
        backend.reset();
        UserManager.clearUser();
    }

    /** Opens the room list over the main screen and taps the room; returns the main screen with the room on it. */
    private static FragmentActivity enterRoom(String name) throws Exception {
        // The loop assumes the room exists; if its name is absent, position runs past the list and
        // get throws.
        FragmentActivity main = (FragmentActivity) AppBoot.mainScreen();
        KidModeHomeActivity.launch(main);
        Activity list = AppBoot.launch(AppBoot.startedFor(KidModeHomeActivity.class));
        RecyclerView rooms = AppBoot.find(list.getWindow().getDecorView(), RecyclerView.class);
        MaterialJobsTest.waitFor(() -> AppBoot.until(5000, () -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() > 0));
        List<?> items = ((BaseQuickAdapter<?, ?>) rooms.getAdapter()).getData();
        int position = 0;
        while (!name.equals(((TopicChatConversation) items.get(position)).name)) {
            position++;
        }
        MaterialJobsTest.tapRow(rooms, position);
        // The room's view is waited for first, because chat() dereferences room() without a null
        // check.
        MaterialJobsTest.waitFor(() -> AppBoot.until(5000, () -> room(main) != null && room(main).getView() != null));
        MaterialJobsTest.waitFor(() -> AppBoot.until(5000, () -> chat(main) != null && chat(main).getView() != null));
        return main;
    }

    /**
     * Returns null when the tag is absent or holds another type, so callers can poll it.
     */
    private static TopicChatRoomFragment room(FragmentActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("tag_chat_room");
        return f instanceof TopicChatRoomFragment ? (TopicChatRoomFragment) f : null;
    }

    private static TopicChatRoomChildFragment chat(FragmentActivity main) {
        // Throws if no room fragment is present.
        return (TopicChatRoomChildFragment) room(main).getChildFragmentManager().findFragmentByTag("tag_chat_room_child");
    }

    /** Types the text in the input panel and taps send. */
    private static void send(FragmentActivity main, String text) throws Exception {
        View chat = chat(main).getView();
        chat.findViewById(R.id.tv_input_hint).performClick();
        AppBoot.settle(300);
        List<View> roots = AppBoot.windowRoots();
        // The input panel opens as its own window, and the last window root is the newest one.
        EditText input = AppBoot.find(roots.get(roots.size() - 1), EditText.class);
        assertNotNull("the input panel shows", input);
        input.setText(text);
        // Sends with the chat's own send button; inputPanelsSendButtonSendsTheMessage checks the
        // panel's button.
        chat.findViewById(R.id.btn_send).performClick();
    }

    private static List<String> messages(FragmentActivity main) {
        List<String> out = new ArrayList<>();
        RecyclerView list = chat(main).getView().findViewById(R.id.rv_chat);
        // Header views are not part of the adapter's data, so indexes here are data indexes.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((ChatMsgBody) o).getContent());
        }
        return out;
    }

    /** Its screens closed and their calls to the server answered before the next test's environment comes up. */
    @After
    public void endTest() throws Exception {
        AppBoot.endTest();
    }

    @Test
    public void roomListOpensTheRoomOverTheMainScreen() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        FragmentActivity main = enterRoom("Derby night");
        AppBoot.record(main, "dsty2-topic-chat-room");

        View title = room(main).getView();
        assertEquals("Derby night", ((TextView) title.findViewById(R.id.name)).getText().toString());
        // The member count is shown in parentheses.
        assertEquals("(12)", ((TextView) title.findViewById(R.id.member_count)).getText().toString());
        assertEquals("85001", backend.log().last("/app-live/app/chat/conversation/detail").param("id"));
        assertNotNull("the chat opens in the room", chat(main));
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> backend.log().count(MUTED) > 0));

        // with 300 online, another user's plain enter line is filtered by that user's rank (none: hidden)
        FeatureSwitch.set("ID_SHOW_ENTER_MSG", true);
        LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).post("300");
        AppBoot.settle(200);
        ChatMsgBody enter = new ChatMsgBody();
        enter.setMsgType(1);
        enter.setUserId("10003");
        enter.setNickName("Bob");
        enter.setContent("进入直播间");
        enter.setSendTime(System.currentTimeMillis() + 1000);
        chat(main).handleMessage(enter);
        RecyclerView list = chat(main).getView().findViewById(R.id.rv_chat);
        // Compares by identity, so only this very object counts.
        assertFalse(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream().anyMatch(o -> o == enter));

        // a configuration change recreates the screen: the room still holds one chat
        main.recreate();
        AppBoot.settle(1000);
        FragmentActivity again = (FragmentActivity) ((ActivityController<?>) ReflectionHelpers.getField(
                org.robolectric.Shadows.shadowOf(main), "controller")).get();
        // Exactly one chat child, so recreation does not add a second one.
        assertEquals(1, room(again).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TopicChatRoomChildFragment).count());
        assertEquals("Derby night", ((TextView) room(again).getView().findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void vipButtonOpensTheMembershipPageWithTheUsersOwnBalance() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        FragmentActivity main = enterRoom("Derby night");
        AppBoot.started();
        chat(main).getView().findViewById(R.id.btn_vip).performClick();
        Intent vip = AppBoot.startedFor(PoiActivityV2.class);
        assertNotNull("the room's VIP button opens the membership page", vip);
        View page = AppBoot.launch(vip).getWindow().getDecorView();
        // The signed-in account's balance is expected to be 128.5.
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(page, "128.5") != null));

        // The same intent, relaunched after signing in as another account, must show that
        // account's balance and not the first one's.
        AppBoot.signIn(backend, 10002);
        View amys = AppBoot.launch(vip).getWindow().getDecorView();
        assertTrue(AppBoot.state(backend), AppBoot.until(3000, () -> AppBoot.textContaining(amys, "980") != null));
        assertNull(AppBoot.textContaining(amys, "128.5"));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void managersMessageIsCheckedAndShownInTheRoomWithTheirRole() throws Exception {
        // Amy manages Derby night
        AppBoot.signIn(backend, 10002);
        FragmentActivity main = enterRoom("Derby night");
        // The view model is scoped to the chat fragment; identity 1 is the manager role, as the
        // role check below also expects.
        TopicChatVM vm = new ViewModelProvider(chat(main)).get(TopicChatVM.class);
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> Integer.valueOf(1).equals(vm.identityLive.getValue())));
        RequestLog.Entry identity = backend.log().last("/app-live/app/chat/room/identity");
        assertEquals("85001", identity.param("roomId"));
        assertEquals("10002", identity.param("userId"));

        send(main, "Come on Harbor");
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> backend.log().count(CHECK) > 0));
        assertEquals("Come on Harbor", backend.log().last(CHECK).param("content"));
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> messages(main).contains("Come on Harbor")));
        RecyclerView list = chat(main).getView().findViewById(R.id.rv_chat);
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if ("Come on Harbor".equals(((ChatMsgBody) o).getContent())) {
                assertEquals("the room manager's role", "1", ((ChatMsgBody) o).getIdentity());
            }
        }
        // the own message's row, bound again to another user's message (as a recycled row is), shows no own text
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<ChatMsgBody, ?> adapter = (BaseQuickAdapter<ChatMsgBody, ?>) list.getAdapter();
        // Adapter position = data index + header count; setData below subtracts the headers again.
        int row = messages(main).indexOf("Come on Harbor") + adapter.getHeaderLayoutCount();
        MaterialJobsTest.layOut(list);
        TextView own = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.my_tip);
        assertTrue(own.isShown() && own.getText().toString().contains("Come on Harbor"));
        ChatMsgBody other = new ChatMsgBody();
        other.setUserId("10003");
        other.setNickName("Bob");
        other.setContent("Who scores first?");
        // Replacing the row's data rebinds the same holder with another user's message, as
        // recycling would.
        adapter.setData(row - adapter.getHeaderLayoutCount(), other);
        MaterialJobsTest.layOut(list);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        assertFalse("another user's message shows no own text", item.findViewById(R.id.my_tip).isShown());
        // and its text starts at the row's top: no empty band above it
        int[] top = new int[2];
        int[] text = new int[2];
        item.getLocationInWindow(top);
        item.findViewById(R.id.chat_content).getLocationInWindow(text);
        assertEquals(top[1] + item.getPaddingTop(), text[1]);

        // a reply to Bob with a score in it is sent whole
        item.findViewById(R.id.chat_content).performLongClick();
        AppBoot.settle(300);
        List<View> roots = AppBoot.windowRoots();
        AppBoot.find(roots.get(roots.size() - 1), EditText.class).append("Final 2:1");
        chat(main).getView().findViewById(R.id.btn_send).performClick();
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> backend.log().last(CHECK).param("content").contains("Final")));
        assertTrue(backend.log().last(CHECK).param("content"), backend.log().last(CHECK).param("content").endsWith("Final 2:1"));
    }

    @Test
    public void inputPanelsSendButtonSendsTheMessage() throws Exception {
        AppBoot.signIn(backend, AppBoot.TESTER);
        FragmentActivity main = enterRoom("Derby night");
        chat(main).getView().findViewById(R.id.tv_input_hint).performClick();
        AppBoot.settle(300);
        List<View> roots = AppBoot.windowRoots();
        View panel = roots.get(roots.size() - 1);
        AppBoot.find(panel, EditText.class).setText("Kick-off in five");
        // The panel's own send button, unlike the chat-view button that send() uses.
        panel.findViewById(R.id.tv_send).performClick();
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> backend.log().count(CHECK) > 0));
        assertEquals("Kick-off in five", backend.log().last(CHECK).param("content"));
    }

    @Test
    public void mutedUserMessageIsNotSent() throws Exception {
        // Signs in as the account this test expects to be muted in the room.
        AppBoot.signIn(backend, 10003);
        FragmentActivity main = enterRoom("Derby night");
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> backend.log().count(MUTED) > 0));
        // the mute state is applied once its answer reaches the room's mute model
        MaterialJobsTest.waitFor(() -> AppBoot.until(4000, () -> new ViewModelProvider(main)
                .get(com.valnetra.sports.dsty2.model.vm.TopicChatMuteVM.class).muteMessage.getValue() != null));

        send(main, "Let me speak");
        // After a settle, no message may have reached CHECK.
        AppBoot.settle(1000);
        assertEquals("a muted user's message goes nowhere", 0, backend.log().count(CHECK));
    }
}
