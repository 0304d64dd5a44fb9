/*
 * Reads LiveParams from the intent, lays out the video and chat views, and registers observers on
 * PCLiveVM's live data and on the event bus. It then asks the view model for the detail, follow
 * state, online count, ad and wealth. The first successful detail builds LiveRoomParams, starts
 * playback, connects the chat room, starts the online timer and adds the panel fragments. Until
 * then, sending chat and switching panels have no effect. Following, betting and chatting send a
 * user who is not logged in to login first.
 */
package com.valnetra.sports.main.liveroom;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.baselib.data.live.callback.SendMsgCallback;
import com.valnetra.sports.baselib.data.live.data.entity.BtingRequest;
import com.valnetra.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.valnetra.sports.baselib.widget.chat.LiveChatNewLayout;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.manager.ChatRoomManager;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.launcher.entity.LiveParams;
import com.valnetra.sports.launcher.entity.LiveRoomParams;
import com.valnetra.sports.main.liveroom.fragment.LiveLuckyPkgFragment;
import com.valnetra.sports.main.liveroom.fragment.LiveMatchDetailFragment;
import com.valnetra.sports.main.liveroom.vm.PCLiveVM;
import com.valnetra.sports.main.ui.fragment.AnchorRankDayWeekFragment;
import com.valnetra.sports.main.ui.fragment.GsBtFragment;
import com.valnetra.sports.main.ui.adapter.LiveChatAdapter;
import com.valnetra.sports.main.ui.fragment.LiveGsFragment;
import com.valnetra.sports.main.widget.AnchorAdView;

import java.util.UUID;

import app.imageloader.Navigator;
import screen.ScreenUtils;
import toast.ToastUtils;

/**
 * The anchor's live room: the video (player stand-in, nothing is decoded), the anchor bar with the
 * online count and follow, and the room's panels — the match score drawer, the lucky packet, the
 * guess panel with its quick bet, the contribution rank and the chat (the room's chat room on the
 * app's IM client). PCLiveVM loads what the room shows.
 */
public class LiveDetailActivity extends SystemBarActivity {
    public static final String EXTRA_PARAMS = "params";

    private PCLiveVM viewModel;
    private LiveParams params;
    private LiveRoomParams roomParams;
    private DKVideoView videoView;
    private AnchorAdView adView;
    private TextView anchorName;
    private TextView onlineText;
    private TextView followText;
    private boolean following;
    private Fragment guessPanel;
    private Fragment rankPanel;
    private View chatPanel;
    private RecyclerView chatList;
    private LiveChatNewLayout chatInput;
    private LiveChatAdapter chatAdapter;
    private ChatRoomManager chatRoom;

    public static void start(Context context, LiveParams params) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra(EXTRA_PARAMS, params);
        // the flags the opener asks for; a context that is no activity needs a task of its own
        intent.addFlags(params.getFlag() | (context instanceof android.app.Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void initIntentData() {
        // A missing extra falls back to a fresh LiveParams, so params is never null for the later
        // getAnchorId calls.
        params = (LiveParams) getIntent().getSerializableExtra(EXTRA_PARAMS);
        if (params == null) {
            params = new LiveParams("");
        }
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(PCLiveVM.class);
    }

    @Override
    protected void initView() {
        videoView = findViewById(R.id.live_video);
        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        // The height gives a 16:9 frame across the full screen width, in integer pixels: a
        // 1080-pixel-wide screen gives 1080 * 9 / 16 = 607.
        lp.height = ScreenUtils.getScreenWidth(this) * 9 / 16;
        videoView.setLayoutParams(lp);
        StandardVideoController controller = new StandardVideoController(this);
        // The ad view is kept as a field because it lives inside the controller and is filled
        // later by the liveAd observer.
        adView = new AnchorAdView(this);
        controller.addControlComponent(adView);
        videoView.setVideoController(controller);
        anchorName = findViewById(R.id.live_anchor_name);
        onlineText = findViewById(R.id.live_online);
        followText = findViewById(R.id.live_follow);
        chatPanel = findViewById(R.id.live_chat);
        chatList = findViewById(R.id.live_chat_list);
        chatInput = findViewById(R.id.live_chat_input);
        UserInfo user = UserManager.getUserInfo();
        // A guest passes null for both the uid and the avatar; the adapter also receives the
        // anchor id.
        chatAdapter = new LiveChatAdapter(this, user == null ? null : user.getUidForString(),
                user == null ? null : user.getImg(), params.getAnchorId());
        chatList.setLayoutManager(new LinearLayoutManager(this));
        chatList.setAdapter(chatAdapter);
    }

    @Override
    protected void initListeners() {
        followText.setOnClickListener(v -> toggleFollow());
        findViewById(R.id.live_tab_guess).setOnClickListener(v -> showPanel(guessPanel));
        findViewById(R.id.live_tab_rank).setOnClickListener(v -> showPanel(rankPanel));
        findViewById(R.id.live_tab_chat).setOnClickListener(v -> showChat(true));
        chatInput.setOnSendListener(v -> sendChat());
        viewModel.liveDetail.observe(this, r -> {
            if (r.isSuccess()) {
                onLiveDetail(r.getData());
            } else {
                ToastUtils.show(r.getMessage());
            }
        });
        // Any failure counts as not following, so the button offers to follow.
        viewModel.fanStatus.observe(this, r -> showFollow(r.isSuccess() && Boolean.TRUE.equals(r.getData())));
        // Result of follow or unfollow: success shows the returned flag, while failure toasts and
        // leaves following unchanged.
        viewModel.followState.observe(this, r -> {
            if (r.isSuccess()) {
                showFollow(Boolean.TRUE.equals(r.getData()));
            } else {
                ToastUtils.show(r.getMessage());
            }
        });
        viewModel.onlineCount.observe(this, r -> onlineText.setText(getString(R.string.live_room_online, r.getData())));
        // Each timer tick is forwarded as a watch record for the anchor. Ticks begin only after
        // startOnlineTimer runs in onLiveDetail.
        viewModel.onlineTick.observe(this, r -> viewModel.sendRecord(params.getAnchorId(), r.getData()));
        viewModel.liveAd.observe(this, r -> adView.setAd(r.getData()));
        viewModel.errorMessage.observe(this, r -> {
            if (!TextUtils.isEmpty(r.getData())) {
                ToastUtils.show(r.getData());
            }
        });
        // The quick bet is opened and closed by events posted under these keys, so code holding no
        // reference to this activity can drive it.
        LiveEventBus.get("KEY_GS_BT", BtingRequest.class).observe(this, this::openQuickBet);
        LiveEventBus.get("KEY_GS_BT_CLOSE", Boolean.class).observe(this, closed -> closeQuickBet());
    }

    @Override
    protected void loadData() {
        String anchorId = params.getAnchorId();
        // Five independent requests. Each answer arrives through its matching observer from
        // initListeners, in whatever order the responses come.
        viewModel.loadLiveDetail(anchorId);
        viewModel.loadFansStatus(anchorId);
        viewModel.loadOnlineCount(anchorId);
        viewModel.loadLiveAd(anchorId);
        viewModel.loadUserWealth();
    }

    /**
     * Builds the room's parameters from the detail, starts the video, the watch-time ticks (each
     * sent as the watch record) and adds the panels.
     */
    private void onLiveDetail(LiveDetailEntityV4 detail) {
        // Runs once: later detail results are ignored, so the chat room is not reconnected and the
        // fragments are not added twice.
        if (roomParams != null) {
            return;
        }
        String name = detail.getAnchorDetail().getNickname();
        anchorName.setText(name);
        // A fresh random UUID goes into the room parameters on every entry. The video height
        // passed along is the 16:9 height set in initView.
        roomParams = new LiveRoomParams(detail.getAnchorId(), name, detail.getChatId(),
                UUID.randomUUID().toString(), detail.getMatchId(), detail.getRoomId(),
                ScreenUtils.getScreenWidth(this), detail.getLiveTitle(), videoView.getLayoutParams().height);
        // Playback starts only with a non-empty play URL; without one, the rest of the room still
        // loads.
        if (!TextUtils.isEmpty(detail.getPlayUrl())) {
            videoView.setUrl(detail.getPlayUrl());
            videoView.start();
        }
        viewModel.requestStreamInfo(detail.getRoomId());
        chatRoom = new ChatRoomManager(this, this, detail.getChatId());
        // The message listener is set before connect(), so incoming messages reach the list from
        // the first one.
        chatRoom.setMessageListener(this::showChatMessage);
        chatRoom.connect();
        viewModel.startOnlineTimer();
        guessPanel = LiveGsFragment.newInstance(detail.getMatchId());
        rankPanel = AnchorRankDayWeekFragment.newInstance(detail.getAnchorId(), 0);
        FragmentManager fm = getSupportFragmentManager();
        // Committed now so both panels are attached before a tab click can hide or show them. The
        // rank panel starts hidden, leaving the guess panel visible in the shared container.
        fm.beginTransaction()
                .add(R.id.live_panel, guessPanel)
                .add(R.id.live_panel, rankPanel)
                .hide(rankPanel)
                .add(R.id.live_match_detail, LiveMatchDetailFragment.newInstance(roomParams))
                .add(R.id.live_lucky, luckyPanel(roomParams))
                .commitNowAllowingStateLoss();
    }

    private static Fragment luckyPanel(LiveRoomParams roomParams) {
        Fragment fragment = new LiveLuckyPkgFragment();
        android.os.Bundle args = new android.os.Bundle();
        // The lucky packet fragment receives its room parameters under the params key of its
        // arguments.
        args.putSerializable("params", roomParams);
        fragment.setArguments(args);
        return fragment;
    }

    private void showPanel(Fragment panel) {
        if (panel == null) {
            return;
        }
        showChat(false);
        // Only two panels share the container, so hiding the other one and showing this one is
        // enough. The earlier showChat(false) makes the container itself visible.
        getSupportFragmentManager().beginTransaction()
                .hide(panel == guessPanel ? rankPanel : guessPanel)
                .show(panel)
                .commitAllowingStateLoss();
    }

    private void showChat(boolean show) {
        // Chat and the panel container are mutually exclusive: one is VISIBLE and the other GONE.
        chatPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.live_panel).setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showChatMessage(ChatMsgBody message) {
        chatAdapter.addData(message);
        // Scrolls to the last position, count - 1, so a list with three messages lands on position
        // 2.
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /** Sends the typed text to the room's chat room; an empty text is not sent, a guest logs in first. */
    private void sendChat() {
        String content = chatInput.getInputContent().trim();
        // The empty check runs before the login check, so an empty text toasts even for a guest.
        // After trim, whitespace alone counts as empty.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("聊天内容不可以为空");
            return;
        }
        UserInfo user = UserManager.getUserInfo();
        if (user == null) {
            Navigator.toLogin(this);
            return;
        }
        // No chat room exists until the detail has loaded, so text sent before that is dropped
        // without a message.
        if (chatRoom == null) {
            return;
        }
        ChatMsgBody body = new ChatMsgBody();
        body.setMsgType(0);
        body.setContent(content);
        body.setUserId(user.getUidForString());
        body.setNickName(user.getNickName());
        body.setCreatTime(System.currentTimeMillis());
        chatRoom.sendMessage(body, new SendMsgCallback() {
            @Override
            public void onSending(ChatMsgBody msg) {
            }

            @Override
            public void onSuccess(ChatMsgBody msg) {
                // The input is cleared only on success, so text that failed to send stays for
                // another try.
                chatInput.clearInput();
            }

            @Override
            public void onFailed(ChatMsgBody msg, int code, String error) {
                ToastUtils.show("发送失败");
            }

            @Override
            public void onDelete(ChatMsgBody msg) {
            }
        });
    }

    private void showFollow(boolean follow) {
        // following is what toggleFollow reads to choose between follow and unfollow.
        following = follow;
        followText.setText(follow ? R.string.live_room_followed : R.string.live_room_follow);
    }

    private void toggleFollow() {
        if (!UserManager.isLogin()) {
            Navigator.toLogin(this);
        } else if (following) {
            viewModel.unfollow(params.getAnchorId());
        } else {
            viewModel.follow(params.getAnchorId());
        }
    }

    /** The guess panel's odds click: the quick bet for that selection. */
    private void openQuickBet(BtingRequest request) {
        if (!UserManager.isLogin()) {
            Navigator.toLogin(this);
            return;
        }
        // replace keeps at most one quick bet fragment in live_bet, so a new odds click swaps out
        // the old one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.live_bet, GsBtFragment.newInstance(request))
                .commitAllowingStateLoss();
    }

    private void closeQuickBet() {
        Fragment bet = getSupportFragmentManager().findFragmentById(R.id.live_bet);
        // Closing when no bet is shown does nothing.
        if (bet != null) {
            getSupportFragmentManager().beginTransaction().remove(bet).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped first so no further tick sends a watch record while the activity is
        // going away; the player is released after that.
        viewModel.stopOnlineTimer();
        videoView.release();
        super.onDestroy();
    }
}
