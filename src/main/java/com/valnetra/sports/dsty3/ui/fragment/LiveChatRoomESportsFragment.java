/*
 * Shows the match's chat room and lets a logged-in user send to it. prepareData reads the room id,
 * findViews wires the list, and loadData opens the room only when there is an id and an activity.
 * Incoming messages are appended through show(). send() builds a message from the signed-in user
 * and passes it to the room; a missing user goes to login instead.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.baselib.data.live.callback.SendMsgCallback;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.manager.ChatRoomManager;
import com.valnetra.sports.common.manager.UserManager;

import java.util.ArrayList;

import navigation.MatchNavigator;
import toast.ToastUtils;

/**
 * The 聊天 tab of an e-sports match: the match's chat room (the match id is the room id), its
 * messages as they come and a line to send one; sending needs a login.
 */
@Route(path = "/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
public class LiveChatRoomESportsFragment extends BaseFragment {
    private String roomId;
    private ChatRoomManager chatRoom;
    private EditText input;
    private RecyclerView messages;
    private final BaseQuickAdapter<ChatMsgBody, BaseViewHolder> adapter =
            new BaseQuickAdapter<ChatMsgBody, BaseViewHolder>(R.layout.item_esports_chat_msg, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, ChatMsgBody item, int position) {
                    // Each row shows the sender's nickname and the content, separated by a
                    // full-width colon.
                    helper.setText(R.id.tv_msg, item.getNickName() + "：" + item.getContent());
                }
            };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_esports_chat_room;
    }

    @Override
    protected void prepareData() {
        Bundle args = getArguments();
        // Without arguments the id is null, so loadData opens no room and send does nothing.
        roomId = args == null ? null : args.getString("LIVE_CHAT_ROOM_ID");
    }

    @Override
    protected void findViews() {
        messages = findViewById2(R.id.rcv_messages);
        input = findViewById2(R.id.et_message);
        messages.setLayoutManager(new LinearLayoutManager(getContext()));
        messages.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        findViewById2(R.id.tv_send).setOnClickListener(v -> send());
    }

    @Override
    protected void loadData() {
        // chatRoom stays null in this case, which send() checks before sending.
        if (TextUtils.isEmpty(roomId) || getActivity() == null) {
            return;
        }
        chatRoom = new ChatRoomManager(getActivity(), this, roomId);
        // The listener is set before connect, so messages that arrive as soon as the room connects
        // are already shown.
        chatRoom.setMessageListener(this::show);
        chatRoom.connect();
    }

    private void show(ChatMsgBody message) {
        adapter.addData(message);
        // Scrolls to the newest row; for example, after a fifth message it scrolls to position 4.
        messages.scrollToPosition(adapter.getItemCount() - 1);
    }

    private void send() {
        // Trimmed first, so text that is only spaces is never sent.
        String text = input.getText().toString().trim();
        if (text.isEmpty() || chatRoom == null) {
            return;
        }
        UserInfo user = UserManager.getUserInfo();
        if (user == null) {
            // Without a user the text stays in the box, so it can be sent after login.
            MatchNavigator.toLogin(getContext());
            return;
        }
        ChatMsgBody body = new ChatMsgBody();
        body.setContent(text);
        body.setNickName(user.getNickName());
        body.setFromAccount(String.valueOf(user.getUid()));
        // The send time in milliseconds since the epoch, taken from this device's clock.
        body.setCreatTime(System.currentTimeMillis());
        chatRoom.sendMessage(body, new SendMsgCallback() {
            @Override
            public void onSending(ChatMsgBody msg) {
            }

            @Override
            public void onSuccess(ChatMsgBody msg) {
                // The box is cleared only on success. This method does not add the message to the
                // list itself.
                input.setText("");
            }

            @Override
            public void onFailed(ChatMsgBody msg, int code, String error) {
                // On failure the typed text is kept and the error code and message are not shown.
                ToastUtils.show("发送失败");
            }

            @Override
            public void onDelete(ChatMsgBody msg) {
            }
        });
    }
}
