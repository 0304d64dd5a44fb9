/*
 * Runs a match chat room with a message list and an input box. loadData joins the room through the
 * shared room manager and onDestroy leaves it, so the room stays joined for the fragment's whole
 * life. Incoming messages arrive on a LiveEventBus channel and are appended as "name：text" lines.
 * Text to send first goes through an ImApi check with a 30-character limit, and only a passing
 * result is appended and clears the input. Messages are kept as plain strings, with no sender or
 * time attached.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.im.ImApi;
import com.valnetra.sports.common.im.ImRoomManager;
import com.valnetra.sports.common.manager.UserManager;

import java.util.ArrayList;

import callback.ApiCallback2;
import router.ARouterHelper;
import toast.ToastUtils;

/**
 * The "聊天" tab of a match: the match's chat room. It joins the room while shown, lists the
 * messages that arrive, and sends what the user types once the server's content check passes
 * (a guest is sent to the login screen first).
 */
public class MatchLiveChatFragment extends BaseFragment {
    /**
     * Passed to checkMsgLength as the allowed length; this class does not measure the text itself.
     */
    private static final int MAX_LENGTH = 30;
    /**
     * Read in findViews; loadData and onDestroy use it to join and leave the same room.
     */
    private String roomId;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private EditText input;

    public static MatchLiveChatFragment newInstance(String roomId, java.io.Serializable arg1) {
        MatchLiveChatFragment fragment = new MatchLiveChatFragment();
        Bundle args = new Bundle();
        args.putString("arg0", roomId);
        args.putSerializable("arg1", arg1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dsty_fragment_match_chat;
    }

    @Override
    protected void findViews() {
        // The room id is read here, so findViews must run before loadData joins the room.
        roomId = getArguments().getString("arg0");
        RecyclerView list = findViewById2(R.id.dsty_chat_messages);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.dsty_item_chat, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item, int position) {
                helper.setText(R.id.dsty_chat_text, item);
            }
        };
        list.setAdapter(adapter);
        input = findViewById2(R.id.dsty_chat_input);
        findViewById2(R.id.dsty_chat_send).setOnClickListener(v -> send());
    }

    @Override
    protected void initListeners() {
        // Bound to this fragment's lifecycle; null events and messages with empty content are
        // dropped.
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).observe(this, msg -> {
            if (msg != null && !TextUtils.isEmpty(msg.getContent())) {
                // A full-width colon joins nickname and content, so "nick" and "goal" become
                // "nick：goal".
                adapter.addData(msg.getNickName() + "：" + msg.getContent());
            }
        });
    }

    @Override
    protected void loadData() {
        // Joins with "1" as the room manager's second argument; the room stays joined until
        // onDestroy.
        ImRoomManager.getInstance().addRoom(roomId, "1");
    }

    @Override
    public void onDestroy() {
        // Leaves the room before the base class tears the fragment down.
        ImRoomManager.getInstance().removeRoom(roomId);
        super.onDestroy();
    }

    private void send() {
        // The text is trimmed first, so input made only of spaces counts as empty and nothing is
        // sent.
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // A guest is sent to the login route, and the typed text stays in the box.
        if (!UserManager.isLogin()) {
            ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity());
            return;
        }
        // The server reply decides the outcome: a passing check appends the returned nickname and
        // content, not the raw input, and clears the box; a failing one shows its description as a
        // toast.
        new ImApi().checkMsgLength(text, MAX_LENGTH, "MATCH_CHAT", roomId, new ApiCallback2<com.valnetra.sports.common.im.entity.MsgCheckResult>() {
            @Override
            public void onSuccess(com.valnetra.sports.common.im.entity.MsgCheckResult result) {
                if (result.isSuccess()) {
                    adapter.addData(result.getNickname() + "：" + result.getContent());
                    input.setText("");
                } else {
                    ToastUtils.show(result.getDesc());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public androidx.lifecycle.LifecycleOwner getLifecycleOwner() {
                // Ties the request callback to this fragment's lifecycle.
                return MatchLiveChatFragment.this;
            }
        });
    }
}
