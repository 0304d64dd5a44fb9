/*
 * Runs one topic chat room screen. It connects a ChatRoomManager for the conversation in the
 * fragment arguments and passes each received ChatMsgBody through handleMessage. Control messages
 * (mute, kick, delete, BT status, title, animations) are acted on or posted as LiveEventBus
 * events, and displayable ones are appended to the chat list. Outgoing text goes from
 * sendTextMessage or sendAnchorMsg through sendChatMessage to the view model, whose chatMsgLive
 * result hands the body to chatRoomManager; sendCallback then updates the row status. Entry
 * messages also go into a bounded queue that the tick listener drains one per tick into the
 * barrage strip. prepareData sets conversation and viewModel, and findViews, initListeners and
 * loadData all read them.
 */
package com.valnetra.sports.dsty2.view.ui.fragemnt;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ApiCallback;

import baseres.BaseStringRes;

import bundle.BundleUtils;

import callback.LiveCallback;

import com.valnetra.sports.base.manager.GiftFactory;
import com.valnetra.sports.baselib.data.ChatMsgAboutMe;
import com.valnetra.sports.baselib.data.Gift;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.UserWealth;
import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.baselib.data.live.CommonBannerInfo;
import com.valnetra.sports.baselib.data.live.HornBean;
import com.valnetra.sports.baselib.data.live.UserVipInfo;
import com.valnetra.sports.baselib.data.live.callback.SendMsgCallback;
import com.valnetra.sports.baselib.data.live.data.entity.BtInfo;
import com.valnetra.sports.baselib.data.live.data.entity.VipHomeParam;
import com.valnetra.sports.baselib.data.match.ChatTxtColor;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.activity.PoiActivityV2;
import com.valnetra.sports.common.api.ServerTime;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.base.LifecycleHandler;
import com.valnetra.sports.common.im.ImRoomManager;
import com.valnetra.sports.common.manager.ChatMuteManager;
import com.valnetra.sports.common.manager.ChatRoomManager;
import com.valnetra.sports.common.manager.TopicChatRoomManager;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversation;
import com.valnetra.sports.dsty2.model.vm.TopicChatVM;
import com.valnetra.sports.dsty2.view.ui.adapter.TopicChatAdapter;
import com.valnetra.sports.dsty2.view.ui.adapter.TopicChatAdapterFormarquee;
import com.valnetra.sports.dsty2.view.widget.TopicChatInputDialog;
import com.valnetra.sports.dsty2.view.widget.TopicChatLayout;
import com.valnetra.sports.widget.AutoPollRecyclerView;
import com.valnetra.sports.widget.HornRightDialog;
import com.valnetra.sports.widget.NobilityWillExpireDialog;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import connect.ConnectCallback;

import constant.Strings;

import feature.FeatureSwitch;

import util.DateUtils;
import helper.HornManager;
import helper.NobleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logging.Logger;

import app.resources3.ColorRes;
import app.resources3.DimenRes;
import res.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import res.StringRes;

import resource.Resource;

import router.ARouterHelper;

import skin.ResourceHelper;

import span.SpanUtils;

import util.ImageLoader;
import utils.NetworkUtils;
import util.OnMultiClickListener;
import storage.SpHelper;

import tick.TickManager;

import toast.ToastUtils;

import tools.BoundedQueue;
import tools.KeyboardObserver;

/**
 * 功能：直播聊天室
 **/
public class TopicChatRoomChildFragment extends BaseFragment {

    // Views
    private PlaceholderView placeholderView;
    /**
     * Spacer above the input area. Its height follows the chat height change event and is never
     * smaller than dp_52.
     */
    private View inputSpacer;
    /**
     * Notice bar, shown only when the conversation has a non-empty notice (refreshNotice).
     */
    private ViewGroup noticeContainer;
    private TextView noticeText;

    /**
     * Auto-polling strip that shows one queued entry message at a time. hideRunnable hides it
     * about a second after the queue is found empty.
     */
    private AutoPollRecyclerView barrageRecycler;
    private TopicChatAdapterFormarquee barrageAdapter;
    private ImageView bannerImage;

    /**
     * Main chat list. Its adapter's data list is what getMessages returns, so every add, remove
     * and index lookup in this class works on that list.
     */
    private RecyclerView chatRecyclerView;
    /**
     * Empty-state view. refreshEmptyState shows it when the adapter has no rows and hides it
     * otherwise.
     */
    private ScrollView scrollView;
    private TextView inputHint;
    private ImageView inputIcon;
    private TextView sendButton;

    /**
     * New-message bubble. setNewMsgVisible keeps it in step with the newMsgVisible flag.
     */
    private TextView newMsgButton;

    //被@消息列表布局
    private RelativeLayout atMsgLayout;
    /**
     * Shows aboutMeCount as text; updateAtCount rewrites it on every change.
     */
    private TextView atMsgCount;

    // State
    private TopicChatConversation conversation;
    /**
     * Obtained in prepareData; findViews, initListeners and loadData use it, so prepareData must
     * have run before them.
     */
    private TopicChatVM viewModel;
    /**
     * Entry messages (types 1 and 10) waiting for the barrage, capacity 50. Only onBarrageTick
     * takes them out, one per tick, with poll.
     */
    private final BoundedQueue<ChatMsgBody> msgQueue = new BoundedQueue<>(50, null);
    /**
     * Runs the delayed own-entry posts from onConnectResult; onDestroy removes all its callbacks
     * so none fire after the fragment is gone.
     */
    private final Handler handler = new Handler();
    //被@消息列表
    private final List<ChatMsgAboutMe> aboutMeList = new ArrayList<>();

    /**
     * Adapter of chatRecyclerView, created in findViews. Methods that call getMessages depend on
     * it being set.
     */
    private TopicChatAdapter chatAdapter;
    /**
     * Same value as the literal 10000 that startVipHome is given and onActivityResult checks.
     */
    private final int requestCode = 10000;
    /**
     * Set by addSystemTip so the room notice row is added at most once per fragment instance.
     */
    private boolean tipSent = false;
    /**
     * Latest noble info from nobilityLive. It feeds hasVipTag and the noble level of outgoing
     * messages, and onLogout sets it to null.
     */
    private UserVipInfo vipInfo;
    /**
     * Banner from bannerLive. onBannerClick opens its link only when it is non-null.
     */
    private CommonBannerInfo banner;
    /**
     * Wraps chatLayout. It is shown from the input bar, the hint and long-press reply, and its
     * dismiss listener resets the bottom bar.
     */
    private TopicChatInputDialog inputDialog;
    /**
     * Input layout shared by inputDialog and hornManager, created before either one in findViews.
     */
    private TopicChatLayout chatLayout;
    /**
     * Holds the input state (type, text, color, selected horn, owned horns) that sendTextMessage
     * reads and resets after each send.
     */
    private HornManager hornManager;

    /**
     * Time of the last connect result in milliseconds since the epoch. handleMessage drops entry
     * messages sent earlier than it, and all of them while it is still 0.
     */
    private long lastEnterTime;
    /**
     * Makes leaveRoom disconnect and deregister only once, even if cleanup runs again.
     */
    private boolean roomLeft;
    /**
     * Tracks whether the bubble is showing. scrollToBottomIfNeeded will not scroll while it is
     * true.
     */
    private boolean newMsgVisible;
    /**
     * Room identity of the current user. It comes from identityLive or from the user's own live
     * type 16 message, goes back to 0 on logout, and is copied into each outgoing message.
     */
    private int identity;
    /** 房间在线人数 */
    private int onlineCount = -1;
    /**
     * Created in prepareData. It posts and cancels hideRunnable for the barrage strip.
     */
    LifecycleHandler lifecycleHandler;

    //被@消息数量
    private int aboutMeCount = 0;

    /**
     * Status values set here: 0 while sending, 1 on success, 2 on failure. onSending adds the row;
     * the other callbacks refresh the existing row, found by equals.
     */
    private final SendMsgCallback sendCallback = new SendMsgCallback() {
        @Override
        public void onDelete(ChatMsgBody msgBody) {
            // The row is removed first so refreshEmptyState sees the new count.
            removeMessage(msgBody);
            refreshEmptyState();
        }

        @Override
        public void onFailed(ChatMsgBody msgBody, int code, String msg) {
            // Status 2 lets the adapter redraw the row as failed; item action 2 later resends it.
            msgBody.setStatus(2);
            refreshMessage(msgBody);
            refreshEmptyState();
            // Code 23408 switches the mute manager to muted. Code 23409 posts true on the kick-out
            // key suffixed with this conversation's context UUID.
            if (code == 23408) {
                if (muteManager != null) {
                    muteManager.setMuted(true);
                }
            } else if (code == 23409) {
                // conversation.getContextUUID is set in initChatRoomManager, before any send can
                // happen.
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + conversation.getContextUUID(), Boolean.class).post(true);
            }
        }

        @Override
        public void onSending(ChatMsgBody msgBody) {
            // Type 11 bodies get no local sending row; onMessageResource also never passes type 11
            // to the chat room.
            if (msgBody.getMsgType() == 11) {
                return;
            }
            // addMessage adds no duplicate: a body already in the list, such as a resent one, only
            // triggers a redraw.
            msgBody.setStatus(0);
            addMessage(msgBody);
            refreshEmptyState();
        }

        @Override
        public void onSuccess(ChatMsgBody msgBody) {
            // Same identity lookup as onFailed; a body already removed is ignored by
            // refreshMessage.
            msgBody.setStatus(1);
            refreshMessage(msgBody);
            refreshEmptyState();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code given to startVipHome. Returning from that screen reloads
        // noble config and text colors so purchases show up.
        if (10000 == requestCode) {
            // 重新加载贵族相关信息
            viewModel.loadVipConfig();
            viewModel.loadTextColors();
        }
    }

    private HornRightDialog hornDialog;

    private ChatRoomManager chatRoomManager;
    private ChatMuteManager muteManager;

    /**
     * 显示喇叭权限对话框
     */
    private void showHornDialog() {
        // The dialog and its listener are built once and reused on later calls.
        if (hornDialog == null) {
            hornDialog = new HornRightDialog(getActivity());
            hornDialog.setListener(new HornRightDialog.Listener() {
                @Override public void onConfirm() {
                    if (hornDialog != null)
                        hornDialog.dismiss();

                    if (isLoggedIn()) {
                        // Same parameters as openVipHome, plus a tab name so the VIP screen opens
                        // on that tab.
                        VipHomeParam vipHomeParam = new VipHomeParam();
                        vipHomeParam.setAnchorName("");
                        vipHomeParam.setAnchorId("");
                        vipHomeParam.setChatId(conversation.id);
                        vipHomeParam.setTabName("皇帝");
                        // Result comes back to onActivityResult with request code 10000.
                        PoiActivityV2.startVipHome(TopicChatRoomChildFragment.this, 10000, vipHomeParam);
                    } else {
                        goToLogin();
                    }
                }

                @Override public void cancel() {
                    if (hornDialog != null)
                        hornDialog.dismiss();
                }
            });
        }
        // Prevents calling show on a dialog that is already showing.
        if (!hornDialog.isShowing()) {
            hornDialog.show();
        }
    }

    /**
     * 贵族到期提醒
     */
    private void checkNobilityExpire(UserVipInfo info) {
        // Parsing and date errors are caught below and only printed, so a bad expire date simply
        // shows no dialog.
        if (info != null) {
            try {
                // 贵族过期时间判断
                Date expireDate = DateUtils.parseDate(info.getExpireDate(), Strings.DATE_FORMAT);
                // The distance to expiry is measured against server time, not the device clock.
                long nowTime = ServerTime.now();
                // Today's date from the device clock, used only as the value for the once-per-day
                // key.
                String nowDate = DateUtils.formatDate(new Date());

                //一天只弹出一次
                String isShowNobilityDialog = SpHelper.getString("Key_Is_Show_Nobility_Dialog" + UserManager.getUid());
                if (isShowNobilityDialog.equals(nowDate)) {
                    return;
                }
                // Whole days left, truncated. Example: 2.5 days gives 216,000,000 ms, day 2,
                // dialog shown; 3.2 days gives day 3, not shown; an expired date gives
                // distanceTime ≤ 0, not shown.
                long distanceTime = DateUtils.toMillis(expireDate) - nowTime;
                int day = (int) (distanceTime / (1000 * 60 * 60 * 24));
                if (distanceTime > 0 && day < 3) {
                    // Today is recorded only when the dialog actually shows, so a later call on
                    // the same day returns early above.
                    SpHelper.putString("Key_Is_Show_Nobility_Dialog" + UserManager.getUid(), nowDate);
                    NobilityWillExpireDialog nobilityWillExpireDialog = new NobilityWillExpireDialog(context, info.getExpireDate(), info.getName(),
                            () -> openVipHome());
                    nobilityWillExpireDialog.show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /** 转到登录页面 */
    private void goToLogin() {
        // Opens the login screen with request code 3000; onActivityResult reacts only to 10000.
        ARouterHelper.router().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    /**
     * 输入框对话框关闭监听
     */
    private void onInputDismiss(DialogInterface dialog) {
        // After the dialog closes the hint is restored: draft text gets the darker color, an empty
        // input gets the placeholder color.
        if (!TextUtils.isEmpty(chatLayout.getInputContent())) {
            inputHint.setTextColor(ResourceHelper.getColorStateList(inputHint.getContext(), ColorRes.skin_505B71_CCFFFFFF));
        } else {
            inputHint.setTextColor(ResourceHelper.getColorStateList(inputHint.getContext(), ColorRes.skin_B6BFCE_668C98B4));
        }

        // Resets the send button to its inactive color set, which onKeyboardChange swapped for the
        // active one.
        sendButton.setTextColor(ResourceHelper.getColorStateList(sendButton.getContext(), ResourceIds.send_text_color));
        sendButton.setEnabled(!TextUtils.isEmpty(chatLayout.getInputContent()));
        if (!TextUtils.isEmpty(chatLayout.getInputContent())) {
            // Mirrors the unsent draft into the bottom hint; with no draft, updateInputHint
            // restores the prompt text.
            inputHint.setText(chatLayout.getInputEt().getText());
        } else {
            updateInputHint();
        }
    }

    /**
     * 键盘弹起监听
     */
    private void onKeyboardChange(boolean isOpen, int height) {
        // The dialog needs every keyboard height change to reposition its input.
        inputDialog.updateInputHeight(height, isOpen);

        // Only opening changes colors here; onInputDismiss restores them when the dialog closes.
        if (isOpen) {
            inputHint.setTextColor(ResourceHelper.getColor(inputHint.getContext(), ColorRes.skin_222222_ccffffff));
            sendButton.setTextColor(ResourceHelper.getColorStateList(sendButton.getContext(), ResourceIds.send_text_color_active));
        }
    }

    /**
     * 更新下方输入框文字
     */
    private void updateInputHint() {
        // Enables send only when chatLayout holds text, and always resets the hint to the
        // placeholder color before setting the prompt.
        sendButton.setEnabled(!TextUtils.isEmpty(chatLayout.getInputContent()));
        inputHint.setTextColor(ResourceHelper.getColorStateList(inputHint.getContext(), ColorRes.skin_B6BFCE_668C98B4));
        if (!UserManager.isLogin()) {
            // Logged-out users see a prompt whose first word is in the theme color.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(SpanUtils.colored("登录", ResourceHelper.getColor(inputHint.getContext(), ColorRes.color_theme_color)));
            ssb.append("后参与聊天");
            inputHint.setText(ssb);
            inputIcon.setVisibility(View.VISIBLE);
        } else {
            inputHint.setText("说点有爱的评论~");
            inputIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No extra work on pause; the room stays connected until onDestroy.
     */
    @Override public void onPause() {
        super.onPause();

    }

    @Override public void onDestroy() {
        // Order: leave the room and clear the queue, stop barrage polling, stop ticks, then drop
        // pending handler posts so no delayed entry message or hide runs on a destroyed view.
        Log.w("--x--", "onDestroy: ");
        cleanup();
        if (barrageRecycler != null)
            barrageRecycler.stop();
        TickManager.Ticker.unregister(tickListener);
        // Null after unregistering, so no further tick reaches this fragment.
        tickListener = null;
        handler.removeCallbacksAndMessages(null);
        if (lifecycleHandler != null)
            lifecycleHandler.removeCallbacks(hideRunnable);
        super.onDestroy();
    }

    private void cleanup() {
        // Closes any delete dialog the mute manager has open before the room is left.
        if (muteManager != null) {
            muteManager.dismissDeleteDialog();
        }
        leaveRoom();
        // Emptying the queue stops leftover entries from reaching the barrage.
        if (msgQueue.size() > 0)
            msgQueue.clear();
    }

    /**
     * 离开Im房间
     */
    private void leaveRoom() {
        // Does nothing before initChatRoomManager has run or after the first successful leave.
        if (chatRoomManager != null && !roomLeft) {
            chatRoomManager.disconnect();
            // Deregisters the room id from the shared ImRoomManager as well as disconnecting.
            ImRoomManager.getInstance().removeRoom(conversation.id);
            roomLeft = true;
        }
    }

    private void onSendClick(View v) {
        // Opens the input dialog, or login when logged out.
        openInputDialog();
    }

    /** 是否没有网络 */
    private boolean isNetworkUnavailable() {
        // Used before text sends and horn sends to show a network error instead of sending.
        return !NetworkUtils.isNetworkAvailable(getContext());
    }

    /**
     * 发送文字消息或喇叭
     */
    String replyUid = "";
    /**
     * Set together with replyUid only when a reply is rewritten; both are cleared at the start of
     * each send.
     */
    String replyName = "";
    /**
     * Reads type, text and color from hornManager and sends either a free chat message (types 0
     * and 1) or a horn request (type 2). Either way the input and horn state are reset at the end.
     */
    private void sendTextMessage() {
        replyUid = "";
        replyName = "";
        // A null user stops here with a toast, before any input is read.
        if (UserManager.getUserInfo() == null) {
            ToastUtils.showToast("请登录..........");
            return;
        }

        int inputType = hornManager.getInputType();
        // replaceAll treats the resource text as a regular expression and removes every match from
        // the input.
        String content = hornManager.getInputText().replaceAll(getContext().getString(BaseStringRes.input_strip_text), "");
        String color = hornManager.getInputColor();
        //如果是默认的颜色，则设置为空
        if(color.equals("#505B71")){
            color = "";
        }

        // 处理@用户
        if (replyTarget != null && content.contains("@") && content.contains(":")) {
            String[] splitText = content.split(":", 2);
            if (splitText.length > 0) {
                content = splitText[0];
            }
            if (splitText.length > 1) {
                content += "&nbsp;" + splitText[1];
            }
            // Kept in fields so the horn branch can pass them as separate arguments.
            replyUid = replyTarget.getUserId();
            replyName = replyTarget.getNickName();
        }

        // 免费消息
        if (inputType == 0 || inputType == 1) {
            // Free messages always go out as type 0, whichever of the two input types was chosen.
            ChatMsgBody body = new ChatMsgBody();
            body.setMsgType(0);
            // The link to the replied user is attached only if the text still contains "@" after
            // the rewrite.
            if (replyTarget != null && content.contains("@"))
            {
                body.setLinkUserId(replyTarget.getUserId());
                body.setLinkNickName(replyTarget.getNickName());
            }

            body.setContent(content);
            body.setContentColor(color);
            // sendMessage checks login again and shows the message locally as sending.
            sendMessage(body);
            // Sending hides the bubble and scrolls, so the user sees their own message.
            if (newMsgVisible) {
                setNewMsgVisible(false);
                scrollToBottomIfNeeded();
            }
        } else if (inputType == 2) {//用户购买的喇叭

            // Horn sends check the network here because they bypass sendChatMessage.
            if (isNetworkUnavailable()) {
                ToastUtils.showError("请检查网络"); return;
            }

            // Empty is tested after the strip and reply rewrite, so input that was all stripped
            // text is rejected.
            if (TextUtils.isEmpty(content)) {
                showLongToast("发送喇叭不能为空！");
                return;
            }

            // The 20-character limit counts the text after the reply rewrite, so &nbsp; adds six
            // characters.
            if (content.length() > 20) {
                showLongToast("您输入的文字已达上限！");
                return;
            }

            // Copy for the horn request; content itself keeps the &nbsp; joined text.
            String horncontent = content;
            // The horn request gets the text without &nbsp;; the reply uid and name travel as
            // separate arguments.
            if (replyName != null && !replyName.isEmpty()){
                horncontent = horncontent.replaceAll("&nbsp;","");
            }
            // Both callbacks clear the selected horn. On success the returned list replaces the
            // owned horns, so a used horn's count updates.
            viewModel.loadHornList("", hornManager.getHornId(), conversation.id, horncontent, replyUid, replyName, new ApiCallback<List<HornBean>>(this) {


                @Override
                public void onSuccess(List<HornBean> list) {
                    hornManager.setSelectedHorn(null);
                    // Horn text is reviewed before broadcast, so nothing is added to the local
                    // chat list here.
                    ToastUtils.showError("已发喇叭待审核，审核通过后，全局广播！\n请知悉！");
                    if (list != null && hornManager != null) {
                       hornManager.setHornList(list);
                    }
                }
                @Override
                public void onFailed(int code, String msg) {
                    hornManager.setSelectedHorn(null);
                    ToastUtils.showError(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
                }
            });
            // The input is cleared as soon as the request starts, without waiting for the
            // callback.
            updateInputHint();
            hornManager.clearInput();
            hornManager.resetState();
        }

        //发完消息清除输入框文字，状态重置
        updateInputHint();
        // Runs after every branch, including unknown input types, so the input and horn selection
        // never carry over to the next send.
        hornManager.clearInput();
        hornManager.resetState();
    }

    /** 获取自己的UID */
    private String currentUid() {
        // Returns "" when there is no user or uid. loadIdentity and isSameUser calls receive that
        // value as is.
        UserInfo user = UserManager.getUserInfo();
        if (user != null && user.getUid() != null)
        return user.getUid() + "";
        return "";
    }

    /**
     * Static since it only calls TopicChatRoomManager.exitChat and touches no fragment state.
     */
    private static void onRoomClick(View v) {
        TopicChatRoomManager.exitChat();
    }

    /**
     * Dereferences views found in findViews (close button, lists, bubble, @ layout, banner), so
     * findViews calls it only after all of them are assigned.
     */
    private void bindListeners() {
        findViewById2(IdRes.iv_close).setOnClickListener(TopicChatRoomChildFragment::onRoomClick);
        chatAdapter.setClickListener(this::onItemAction);

        // 监听RecyclerView滚动，到底时隐藏气泡
        chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 检查是否滚动到底部
                boolean isAtBottom = !recyclerView.canScrollVertically(1);
                if (newMsgVisible && isAtBottom) {
                    setNewMsgVisible(false);
                }
            }

            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 上滑 dy < 0
                if (dy < 0 && (aboutMeCount == 0)) {
                    setNewMsgVisible(true);
                }
            }
        });

        //新消息提示点击滚动到最后一条
        newMsgButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                setNewMsgVisible(false);
                if (chatRecyclerView != null && chatRecyclerView.getLayoutManager() != null) {
                    // Scrolls to the adapter's item count, that is past the last index, to reach
                    // the end.
                    scrollToPosition(chatRecyclerView.getLayoutManager().getItemCount());
                }
            }
        });

        //被@提示点击滚动到那一条
        atMsgLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // 更新@消息数量
                updateAtCount("remain");
                int size = aboutMeList.size();
                if (size > 0) {
                    int firstItem = 0;
                    // Scrolls to the first entry flagged as about me, using the list index stored
                    // when the message arrived, then removes that entry. If none is flagged,
                    // firstItem stays 0 and the head entry is removed without scrolling.
                    for (int i = 0; i < size; i++) {
                        if (aboutMeList.get(i).isAboutMeMessage() ) {
                            Log.d("morgan","listMsg.get(i ).getCurrentMsgInListIndex():"+aboutMeList.get(i ).getCurrentMsgInListIndex());
                            scrollToPosition(aboutMeList.get(i ).getCurrentMsgInListIndex());
                            firstItem = i;
                            break;
                        }
                    }
                    aboutMeList.remove(firstItem);
                }
            }
        });

        // 长按消息@该用户
        chatAdapter.setLongClickListener(this::onNicknameLongClick);

        //输入框点击显示聊天输入框
        inputHint.setOnClickListener(this::onSendClick);
        //发送按钮点击
        findRootViewById(IdRes.btn_send).setOnClickListener(this::onLoginOrSendClick);
        //输入图标点击显示聊天输入框
        inputIcon.setOnClickListener(this::onInputBarClick);
        //输入栏按钮点击
        hornManager.setClickListener(this::onBottomBarClick);
        bannerImage.setOnClickListener(this::onBannerClick);
    }

    private void onBannerClick(View unUse) {
        // No link is opened until bannerLive has delivered a banner.
        if (banner != null) {
            ResourceUtils.openLink(banner.getLink());
        }
    }

    private void scrollToPosition(int position) {
        // Smooth scroll; an index past the last item is used by callers to reach the end.
        chatRecyclerView.smoothScrollToPosition(position);
    }

    /** 被@消息数量处理 */
    private synchronized void updateAtCount(String type) {
        if ("add".equals(type)) {
            aboutMeCount++;
        } else {
            if (aboutMeCount > 0) {
                aboutMeCount--;
            }
            if (aboutMeCount == 0) {
                atMsgLayout.setVisibility(View.GONE);
            }
        }
        atMsgCount.setText("" + aboutMeCount);
    }

    /** 长按消息回复@该用户 */
    private ChatMsgBody replyTarget;
    /**
     * Logged-out or muted users, and messages whose nickname equals the user's own, are ignored.
     * Otherwise the message becomes replyTarget and the dialog opens prefilled with that nickname.
     */
    private void onNicknameLongClick(ChatMsgBody chatMsgBody, int childView, int position) {
        UserInfo user = UserManager.getUserInfo();

        // 未登录、被禁言或点击自己时不处理
        if (user == null || isMuted() || TextUtils.equals(chatMsgBody.getNickName(), user.getNickName())) {
            return;
        }
        if (inputDialog != null) {
            replyTarget = chatMsgBody;
            inputDialog.showInputWithNickName(true, chatMsgBody.getNickName());
        }
    }

    /** 是否禁言 */
    private boolean isMuted() {
        // False when the mute manager does not exist yet.
        return muteManager != null && muteManager.isMuted();
    }

    /** 登录或发送按钮点击监听 */
    private void onLoginOrSendClick(View v) {
        // The login route is the same one goToLogin uses, with request code 3000.
        if (UserManager.isLogin()) {
            sendTextMessage();
        } else {
            ARouterHelper.router().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
        }
    }

    /** 输入栏按钮点击监听 */
    private void onBottomBarClick(View v) {
        // Send can arrive from IdRes.btn_send or app.resources3.IdRes.tv_send, from two resource
        // classes; both go to sendTextMessage.
        int id = v.getId();
        if (IdRes.btn_send == id || app.resources3.IdRes.tv_send == id) {
            if (hornManager == null || chatLayout == null) return;
            sendTextMessage();
        } else if (IdRes.btn_vip == id) {
            openVipHome();
        } else if (IdRes.btn_horn == id) {
            // The horn button only opens the permission dialog when no horns are owned; with horns
            // it does nothing here.
            if (hornManager != null && hornManager.getCount() == 0) {
                showHornDialog();
            }
        } else if (IdRes.btn_media_request == id) {
            ARouterHelper.router().build("/LIVE/MediaTakenRequestActivity").navigation(getActivity());
        }
    }

    /** 判断是否是贵族 */
    private boolean hasVipTag() {
        // Noble status means vipInfo exists and its parsed rank maps to a non-zero level rank.
        return vipInfo != null && NobleUtils.getLevelRank(NumberUtils.parseInt(vipInfo.getSorted())) != 0;
    }

    /** 账户是否有财富徽章 */
    private boolean hasWealthImage() {
        UserWealth userWealth = UserManager.getUserWealth();
        // A wealth badge needs both the wealth record and a non-empty level image.
        return userWealth != null && !TextUtils.isEmpty(userWealth.getWealthLevelImg());
    }

    /** 判断uid是否是自己 */
    private boolean isSelfUid(String userId) {
        // Empty ids are never self. Otherwise the id is compared with the string form of the
        // user's uid, or "" when there is none.
        if (TextUtils.isEmpty(userId)) return false;

        UserInfo user = UserManager.getUserInfo();
        String uid = user != null && user.getUid() != null ? user.getUid() + "" : "";
        return userId.equals(uid);
    }

    /** 判断两个uid是否相同 */
    private boolean isSameUser(String directUid, String userUid) {
        // An empty first argument always gives false, as in every call from handleMessage, which
        // passes "".
        return !TextUtils.isEmpty(directUid) && directUid.equals(userUid);
    }

    /** 打开贵族页面 */
    private void openVipHome() {
        // Passes the conversation id as chat id and request code 10000, so onActivityResult
        // reloads noble data on return.
        if (isLoggedIn()) {
            VipHomeParam vipHomeParam = new VipHomeParam();
            vipHomeParam.setAnchorName("");
            vipHomeParam.setAnchorId("");
            vipHomeParam.setChatId(conversation.id);
            PoiActivityV2.startVipHome(this, 10000, vipHomeParam);
        } else {
            goToLogin();
        }
    }

    /**
     * Checks for a loaded user object; other methods use UserManager.isLogin instead.
     */
    private boolean isLoggedIn() {
        return UserManager.getUserInfo() != null;
    }

    /**
     * 打开聊天输入框
     */
    private void openInputDialog() {
        // A plain open clears replyTarget so the next send is not tagged as a reply. Text colors
        // load here if they are still missing.
        if (UserManager.isLogin()) {
            if (inputDialog != null) {
                replyTarget = null;
                inputDialog.showInput(true);
            }
            loadPendingData();
        } else {
            ARouterHelper.router().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
        }
    }

    private void onInputBarClick(View v) {
        // Unlike openInputDialog, muted users get nothing here once logged in.
        if (!isLoggedIn()) {
            goToLogin(); return;
        }
        if (isMuted()) return;

        if (inputDialog != null) {
            inputDialog.showInput(false);
        }

        loadPendingData();
    }

    /** 判断是否在最底部 */
    private boolean isAtBottom() {
        // True when the last visible index is the last item. With an empty adapter both sides are
        // -1 (no visible item, count minus one), so an empty list counts as at the bottom.
        if (chatAdapter != null) {
            LinearLayoutManager lm = (LinearLayoutManager) chatRecyclerView.getLayoutManager();
            return lm != null && lm.findLastVisibleItemPosition() == chatAdapter.getItemCount() - 1;
        }
        return false;
    }

    /**
     * The flag and the view change together so scrollToBottomIfNeeded reads the same state the
     * user sees.
     */
    private void setNewMsgVisible(boolean visible) {
        if (visible) {
            newMsgVisible = true;
            newMsgButton.setVisibility(View.VISIBLE);
        } else {
            newMsgVisible = false;
            newMsgButton.setVisibility(View.GONE);
        }
    }

    private void scrollToBottomIfNeeded() {
        // No scroll if already at the bottom or while the bubble shows, so new messages do not
        // pull a user who is reading older ones.
        if (isAtBottom() || newMsgVisible) return;
        if (chatRecyclerView != null && chatRecyclerView.getLayoutManager() != null) {
            scrollToPosition(chatRecyclerView.getLayoutManager().getItemCount());
        }
    }

    /**
     * 退出登录
     */
    private void onLogout(LogoutEvent e) {
        // Drops noble info and identity so later messages carry none, reloads default colors, and
        // applies the logged-out mute state.
        updateInputHint();
        vipInfo = null;
        viewModel.loadTextColors();
        identity = 0;
        if (muteManager != null) muteManager.applyMute(false);
    }

    /**
     * 登录成功
     */
    private void onUserLogin(UserInfo e) {
        // Reloads noble config, colors and room identity for the new user before applying the
        // logged-in mute state.
        updateInputHint();
        viewModel.loadVipConfig();
        viewModel.loadTextColors();
        // currentUid reads the user that just logged in.
        viewModel.loadIdentity(conversation.id, currentUid());
        if (muteManager != null) muteManager.applyMute(true);
    }

    /**
     * 消息提交结果，成功后发送到聊天室
     */
    private void onMessageResource(Resource res) {
        // Only successful results carrying a ChatMsgBody continue. The view model's send result is
        // what actually puts the message into the chat room.
        if (res == null || res.getData() == null ||
                !(res.getData() instanceof ChatMsgBody)) return;

        ChatMsgBody msgBody = (ChatMsgBody) res.getData();
        if (res.isSuccess() && msgBody.getMsgType() != 11) {
            // sendCallback then moves the row from sending to success or failure.
            chatRoomManager.sendMessage(msgBody, sendCallback);
        }
    }

    /**
     * Looks up the row by equals and redraws only that position; unknown bodies are ignored.
     */
    private void refreshMessage(ChatMsgBody msgBody) {
        if (msgBody == null) return;

        List<ChatMsgBody> list = getMessages();
        if (list.contains(msgBody)) {
            int index = list.indexOf(msgBody);
            chatAdapter.notifyItemChanged(index);
        }
    }

    /**
     * The adapter's own list is returned, so removals through it change what the adapter shows.
     */
    private List<ChatMsgBody> getMessages() {
        return chatAdapter.getData();
    }

    /**
     * Removes through the adapter by index so the row change is animated and positions stay in
     * step.
     */
    private void removeMessage(ChatMsgBody msgBody) {
        if (msgBody == null) return;

        List<ChatMsgBody> list = getMessages();
        if (list.contains(msgBody)) {
            int index = list.indexOf(msgBody);
            chatAdapter.remove(index);
        }
    }

    /** 按消息id或消息uid删除消息 */
    private void removeMessageById(Long id) {
        // Removes the first message whose id matches or whose msgUid equals the id as a string.
        // Messages without a msgUid are skipped, and a null id removes nothing.
        if (chatAdapter != null) {
            ChatMsgBody target = null;
            for (int i = 0; i < chatAdapter.getData().size(); i++) {
                ChatMsgBody msgBody = chatAdapter.getData().get(i);
                if (id != null && msgBody.getMsgUid() != null
                        && (msgBody.getId() == id || msgBody.getMsgUid().equals(String.valueOf(id)))) {
                    target = msgBody;
                    break;
                }
            }
            if (target != null) {
                chatAdapter.getData().remove(target);
                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 发送主播消息
     */
    private void sendAnchorMsg(String content) {
        // Goes through sendMessage, so it needs login, network and non-empty content like user
        // text.
        ChatMsgBody msgBody = new ChatMsgBody();
        msgBody.setMsgType(0);
        msgBody.setContent(content);
        sendMessage(msgBody);
    }

    /**
     * 接收活动事件
     */
    private void onActivitiesGet(Boolean b) {
        // Activity changes can change noble perks, so both are reloaded.
        if (viewModel != null) {
            viewModel.loadVipConfig();
            viewModel.loadTextColors();
        }
    }

    private void onItemAction(ChatMsgBody msg, int childViewId, int position) {
        // Child view ids: 0 sender tap, 1 VIP badge, 2 resend a failed message, 3 the mute
        // manager's list action, 4 a message link.
        if (0 == childViewId) {
            if (msg == null || TextUtils.isEmpty(msg.getUserId())) {
                return;
            }
            if (!isLoggedIn()) {
              goToLogin(); return;
            }
            if (muteManager != null) {
                // The mute manager decides what to do with the sender, such as offering mute or
                // delete.
                muteManager.checkMessageSender(msg);
            }

        } else if (1 == childViewId) {
            openVipHome();
        } else if (2 == childViewId) {
            //点击消息重发
            msg.setStatus(0);
            refreshMessage(msg);
            viewModel.sendRoomMessage(msg, conversation.id);
        } else if (3 == childViewId) {
            if (muteManager != null) {
                muteManager.onMessagesLoaded(msg, getMessages());
            }
        } else if (4 == childViewId) {
            String linkUrl = msg.getLink();
            if (!TextUtils.isEmpty(linkUrl)) {
                if (!linkUrl.startsWith("http://") && !linkUrl.startsWith("https://")) {
                    if (!linkUrl.contains("www")) {
                        linkUrl = "https://www." + linkUrl;
                    } else {
                        linkUrl = "https://" + linkUrl;
                    }
                }
                if (linkUrl.endsWith("/")) {
                    linkUrl = linkUrl.substring(0, linkUrl.length() - 1);
                }
                linkUrl += (linkUrl.contains("?") ? "&" : "?") + "channel=" + UserManager.getUid();
                ResourceUtils.openLink(linkUrl);
            }
        }
    }

    @Override
    protected void findViews() {
        // Ticks are registered before the views exist; onBarrageTick only uses barrageAdapter and
        // the queue after hideRunnable is set below.
        registerTick();

        int placeholderId = IdRes.placeholder_view;
        placeholderView = (PlaceholderView) findViewById2(placeholderId);
        // chatLayout must exist before the dialog and hornManager, which both bind to it.
        chatLayout = new TopicChatLayout(getActivity());
        inputDialog = new TopicChatInputDialog(getActivity(), chatLayout);
        hornManager = new HornManager(); hornManager.bind(chatLayout);
        // hornManager drives the VIP, horn and media-request buttons in the bottom bar.
        hornManager.bindButtons(findViewById2(IdRes.btn_vip), findViewById2(IdRes.btn_horn), findViewById2(IdRes.btn_media_request));
        inputSpacer = findViewById2(IdRes.view_input_spacer);
        placeholderView = (PlaceholderView)findViewById2(placeholderId);
        noticeContainer = (ViewGroup)findViewById2(IdRes.layout_notice);
        noticeText = (TextView)findViewById2(IdRes.tv_notice);

        chatRecyclerView = (RecyclerView) findViewById2(IdRes.rv_chat);
        scrollView = (ScrollView) findViewById2(IdRes.sv_empty);
        chatAdapter = new TopicChatAdapter(getContext());
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        chatRecyclerView.setLayoutManager(llm);
        chatRecyclerView.setAdapter(chatAdapter);
        // With no item animator, status updates from notifyItemChanged redraw in place without
        // animation.
        chatRecyclerView.setItemAnimator(null);

        //自动滚动的进场消息
        barrageAdapter = new TopicChatAdapterFormarquee(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        barrageRecycler = (AutoPollRecyclerView) findViewById2(IdRes.rv_barrage);
        barrageRecycler.setLayoutManager(manager);
        barrageRecycler.setAdapter(barrageAdapter);
        // Polling starts right away; the strip becomes visible once onBarrageTick finds a queued
        // message.
        barrageRecycler.start();
        // Created after barrageRecycler so its weak reference points at the strip.
        hideRunnable = new HideBarrageRunnable(barrageRecycler);

        bannerImage = (ImageView)findRootViewById(IdRes.iv_banner);

        ViewGroup bottomBar = (ViewGroup)findViewById2(IdRes.layout_bottom_bar);
        inputHint = bottomBar.findViewById(IdRes.tv_input_hint);
        inputIcon = bottomBar.findViewById(IdRes.iv_input_icon);
        sendButton = bottomBar.findViewById(IdRes.btn_send);
        // Needs inputHint, inputIcon, sendButton and chatLayout, all assigned above.
        updateInputHint();
        RecyclerView bottomBarRecycler = (RecyclerView) findRootViewById(IdRes.rv_bottom);
        // The bottom list gets its own TopicChatAdapter, separate from chatAdapter.
        TopicChatAdapter bottomAdapter = new TopicChatAdapter(getContext());
        bottomBarRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        bottomBarRecycler.setAdapter(bottomAdapter);

        newMsgButton = (TextView) findViewById2(IdRes.tv_new_msg);
        atMsgLayout = (RelativeLayout) findRootViewById(IdRes.layout_at_msg);
        atMsgCount = (TextView) findRootViewById(IdRes.tv_at_count);
        // Restores the hint and send button each time the input dialog closes.
        this.inputDialog.setOnDismissListener(this::onInputDismiss);
        (new KeyboardObserver((AppCompatActivity)getActivity()))
                .addKeyBoardChangeListener(this::onKeyboardChange);
        // Runs after every view it touches has been found.
        bindListeners();
        // Sets the context UUID that the event keys in initListeners and handleMessage are built
        // from, then connects.
        initChatRoomManager();

        refreshNotice();
    }

    @Override
    protected void initListeners() {
        // All observers are tied to the fragment's lifecycle and stop with it.
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, this::onSkinChanged);
        LiveEventBus.get("key_hide_topic_chat").observe(this, this::onHideTopicChat);
        // The key uses the context UUID set in initChatRoomManager, so this depends on findViews
        // having run.
        LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + conversation.getContextUUID(), Integer.class)
                .observe(this, new Observer<Integer>() {
                    // dp_52 in pixels, read once when the observer is created.
                    private final int dp_52 = (int) getResources().getDimension(DimenRes.dp_52);
                    @Override public void onChanged(Integer height) {
                        if (height != null) {
                            // Clamp example: a 30 px height while dp_52 is larger is raised to
                            // dp_52; larger heights pass through unchanged.
                            if (height < dp_52) {
                                height = dp_52;
                            }
                            ViewGroup.LayoutParams params = inputSpacer.getLayoutParams();
                            params.height = height;
                            inputSpacer.setLayoutParams(params);
                            // After the spacer changes, the bubble is hidden and the list is
                            // scrolled so the last message stays in view.
                            setNewMsgVisible(false);
                            scrollToBottomIfNeeded();
                        }

                        // The empty-state view is kept scrolled to its end when it is the one
                        // showing.
                        if (scrollView.getVisibility() == View.VISIBLE) {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    }
                });
        LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_BROADCAST_", Boolean.class).observe(this, this::onActivitiesGet);
        // The key string is used exactly as written; a posted string becomes an anchor message
        // through sendAnchorMsg.
        LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).observe(this, this::sendAnchorMsg);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, this::onUserLogin);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, this::onLogout);
        // Deletion events carry a Long used as either the message id or its msgUid.
        LiveEventBus.get("KEY_IMDeleteMqttMessageObserver", Long.class).observe(this, this::removeMessageById);

        // View model results: noble info, text colors, horn list and identity each update local
        // state.
        viewModel.nobilityLive.observe(this, this::onVipInfo);
        viewModel.textColorLive.observe(this, this::onTextColors);
        viewModel.hornLive.observe(this, this::setHornList);
        viewModel.identityLive.observe(this, this::setIdentity);

        LiveEventBus.get("KEY_LIVE_ACTIVITIES_INVITE_DATA_CHANGE_", Intent.class).observe(this, this::onInviteChanged);

        // Submission results; successful ones are passed on to the chat room.
        viewModel.chatMsgLive.observe(this, this::onMessageResource);
        viewModel.bannerLive.observe(this, this::onBannerResource);

        // Online count arrives as a string and is parsed in setOnlineCount.
        LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).observe(this, this::setOnlineCount);

        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observe(this, this::onLogoutCode);
    }

    /** 收到登出代码后刷新输入框并重新连接 */
    private void onLogoutCode(String code) {
        // Refreshes the input prompt and starts a new connect on the same manager.
        updateInputHint();
        chatRoomManager.connect();
    }

    private void onBannerResource(Resource res) {
        // Any failure or empty payload hides the banner image.
        if (res.isSuccess() && res.getPayload() != null) {
            banner = (CommonBannerInfo) res.getPayload();
            bannerImage.setVisibility(View.VISIBLE);
            ImageLoader.load(context, banner.getImgUrl(), bannerImage);
        } else {
            bannerImage.setVisibility(View.GONE);
        }
    }

    private void onInviteChanged(Intent d) {
        if (viewModel != null) {
            viewModel.loadVipConfig();
            viewModel.loadTextColors();
        }
    }

    private void setIdentity(Integer identity) {
        // A null identity becomes 0.
        this.identity = identity == null ? 0 : identity;
    }

    private void setHornList(List<HornBean> list) {
            // Same target as the horn send callback's list update.
            if (hornManager != null) hornManager.setHornList(list);
    }

    private void onTextColors(ChatTxtColor d) {
        if (hornManager != null) {
            // Hands the server's color list to hornManager for the color picker.
            hornManager.setTextColors(d.getList());
        }
    }

    private void onVipInfo(UserVipInfo d) {
        // Null results keep the previous info; each new value runs the once-per-day expiry check.
        if (d != null) {
            vipInfo = d;
            checkNobilityExpire(d);
        }
    }

    private void onHideTopicChat(Object d) {
        // Clearing the input and refreshing the hint drops any draft when the chat is hidden.
        chatLayout.clearInput();
        updateInputHint();
    }

    private void onSkinChanged(String code) {
        // Redraws both lists so rows pick up the new skin colors.
        chatAdapter.notifyDataSetChanged();
        barrageAdapter.notifyDataSetChanged();
    }

    /** 在线人数改变 */
    private void setOnlineCount(String count) {
        // A parse failure keeps the previous value, -1 if no count has parsed yet.
        try {
            onlineCount = Integer.parseInt(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshEmptyState() {
        // Also shows the empty state when the adapter does not exist yet.
        if (chatAdapter == null || chatAdapter.getData().size() == 0) {
            scrollView.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.GONE);
        }
    }

    private void refreshNotice() {
        // setSelected(true) lets a marquee TextView scroll the notice.
        if (!TextUtils.isEmpty(conversation.notice)) {
            noticeContainer.setVisibility(View.VISIBLE);
            noticeText.setText(conversation.notice);
            noticeText.setSelected(true);
        } else {
            noticeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 当在线人数>=200时，分级别进入房间不显示
     * @param vipInfo 用户vip信息
     */
    private boolean shouldHideEnter(UserVipInfo vipInfo) {
        // The argument only has to be non-null; rank and VIP flag are read from it.
        // Bands: exactly 200 online shows everyone, 201–500 hides non-VIPs, 501–1000 hides
        // non-VIPs with rank 0, 1001–2000 hides non-VIPs up to rank 10, and above 2000 hides
        // non-VIPs below rank 20. For example, 800 online, not VIP, rank 5 is shown. Below 200
        // nothing is hidden.
        if (onlineCount >= 200 && vipInfo != null) {
            // The rank is parsed with NumberUtils, as elsewhere.
            int userNobleRank = NumberUtils.parseInt(vipInfo.getSorted());
            if (onlineCount > 200 && onlineCount <= 500) {
                return !vipInfo.isVip();
            } else if (onlineCount > 500 && onlineCount <= 1000) {
                return !vipInfo.isVip() && userNobleRank == 0;
            } else if (onlineCount > 1000 && onlineCount <= 2000) {
                return !vipInfo.isVip() && userNobleRank <= 10;
            } else if (onlineCount > 2000) {
                // At rank 20 or above, or for VIPs, the entry stays visible even above 2000
                // online.
                if (!vipInfo.isVip() && userNobleRank < 20) {
                    return true;
                }
            }
            return false;
        } else if (onlineCount == -1) {
            // Reached when no count has arrived yet, whatever vipInfo is, so entries are hidden
            // until one does. A null vipInfo with 200 or more online returns false below.
            return true;
        }

        return false;
    }

    private boolean hasNobleLevel(ChatMsgBody msgBody) {
        // True only for a non-empty noble level whose parsed value maps to a non-zero rank.
        return msgBody != null && !TextUtils.isEmpty(msgBody.getNobleLevel()) &&
                NobleUtils.getLevelRank(NumberUtils.parseInt(msgBody.getNobleLevel())) != 0;
    }
    /**
     * 处理接收到的消息
     */
    public void handleMessage(ChatMsgBody msgBody) {
        // 判断消息类型，是否保留拿到消息列表进行显示
        if (22 == msgBody.getMsgType()) {
            // Types 22, 20 and 21 are never shown. They are forwarded as events only when live and
            // sent by someone else.
            Logger.v("MsgType.TYPE_BT_STATUS_CHANGE");
            if (!msgBody.isHistoryMsg() && !isSelfUid(msgBody.getUserId())) {
                LiveEventBus.get("KEY_MAIN_BT_STATUS_CHANGE", Boolean.class).post(true);
            }
            return;
        } else if (20 == msgBody.getMsgType()) {
            Logger.v("MsgType.TYPE_BT_INFO");
            if (!msgBody.isHistoryMsg() && !isSelfUid(msgBody.getUserId())) {
                // The content is parsed as JSON into BtInfo, and only a non-null result is posted.
                BtInfo btInfo = new Gson().fromJson(msgBody.getContent(), BtInfo.class);
                Logger.w("btInfo",btInfo);
                if (null != btInfo) {
                    LiveEventBus.get("KEY_MAIN_BT_INFO", BtInfo.class).post(btInfo);
                }
            }
            return;
        } else if (21 == msgBody.getMsgType()) {
            Logger.v("MsgType.TYPE_BT_RESULT");

            if (!msgBody.isHistoryMsg() && !isSelfUid(msgBody.getUserId())) {
                LiveEventBus.get("KEY_MAIN_BT_RESULT", Boolean.class).post(true);
            }
            return;
        }


        // The content holds the target uid. Unlike the kick below, this runs for history messages
        // too.
        if (100 == msgBody.getMsgType()) {
            if (isSelfUid(msgBody.getContent())) {
                if (muteManager != null) {
                    muteManager.onBanned();
                }
            }
            return;
        } else if (msgBody.getMsgType() == 102) {
            String content = msgBody.getContent();//被踢用户UserId
            // Only a live kick naming the current user posts the kick event; history entries
            // cannot trigger it.
            if (!msgBody.isHistoryMsg() && isSelfUid(content)) {
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" +
                        conversation.getContextUUID(), Boolean.class).post(true);
            }
            return;
        } else if (msgBody.getMsgType() == 16) {
            if (!msgBody.isHistoryMsg() && isSelfUid(msgBody.getUserId())) {
                // The user's own live type 16 message updates the identity later copied into
                // outgoing messages.
                identity = NumberUtils.parseInt(msgBody.getIdentity());
            }
            return;
        } else if (101 == msgBody.getMsgType()) {
            // Removes the newest row whose msgUid equals the content, scanning from the end and
            // stopping at the first match.
            if (!msgBody.isHistoryMsg()) {
                String content = msgBody.getContent();
                // content为要删除消息的MsgUid
                if (!TextUtils.isEmpty(content)) {
                    List<ChatMsgBody> list = getMessages();
                    if (!list.isEmpty()) {
                        for (int i = list.size() - 1; i > -1; i--) {
                            ChatMsgBody chatMsgBody = list.get(i);
                            if (chatMsgBody != null && content.equals(chatMsgBody.getMsgUid())) {
                                if (chatAdapter != null) {
                                    chatAdapter.remove(i);
                                    refreshEmptyState();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            return;
        } else if (106 == msgBody.getMsgType()) {
            try {
                // Removes every row from the uid parsed out of the content. Scanning backwards
                // keeps the indexes still to visit valid as rows are removed.
                String uid = ListUtils.parseUid(msgBody.getContent());

                List<ChatMsgBody> list = chatAdapter.getData();
                if (!list.isEmpty() && !TextUtils.isEmpty(uid)) {
                    for (int i = list.size() - 1; i > -1; i--) {
                        ChatMsgBody chatMsgBody = list.get(i);
                        if (chatMsgBody != null) {
                            if (uid.equals(chatMsgBody.getUserId())) {
                                chatAdapter.remove(i);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        } else if (19 == msgBody.getMsgType()) {
            // Only asks the view model about the uid in the content; nothing is shown here.
            if (!msgBody.isHistoryMsg()) {
                String uid = msgBody.getContent();
                if (viewModel != null) {
                    viewModel.isUserMuted(uid);
                }
            }
            return;
        } else if (103 == msgBody.getMsgType() ||
                104 == msgBody.getMsgType()) {

            // Type 103 mutes and type 104 unmutes, only when the content names the current user
            // and the message is live.
            if (!msgBody.isHistoryMsg() && isSelfUid(msgBody.getContent())) {
                if (muteManager != null) {
                    muteManager.setMuted(103 == msgBody.getMsgType());
                }
            }
            return;
        }

        if (msgBody.getMsgType() == 1 || msgBody.getMsgType() == 10) {
            // Entry messages (types 1 and 10) sent before the last connect result, or arriving
            // before any connect result, are dropped.
            long sendTime = msgBody.getSendTime();

            // 早于进入房间时间的进场消息不显示
            if (sendTime < lastEnterTime || lastEnterTime == 0) {
                return;
            }
        }

        if (1 == msgBody.getMsgType() || 10 == msgBody.getMsgType()) {
            // Live entries from senders without a noble level go through the visibility checks;
            // history or noble entries go to the type 1 count check below.
            if (!msgBody.isHistoryMsg() && !hasNobleLevel(msgBody)) {
                if (conversation != null) {
                    // isSameUser with "" is always false, so the feature switch path in the else
                    // branch is the one that runs.
                    if (isSameUser("", currentUid())) {
                        String onerous = msgBody.getNickName();
                        if (!TextUtils.isEmpty(onerous) && onerous.startsWith("游客")) {
                            String showTouristEnter = "ID_SHOW_TOURIST_ENTER_MSG";
                            if (!FeatureSwitch.isOn(showTouristEnter)) {
                                return;
                            }
                        }
                    } else {
                        String showEnter= "ID_SHOW_ENTER_MSG";
                        if (!FeatureSwitch.isOn(showEnter)) {
                            return;
                        }

                        // Logged-in viewers filter type 1 entries by the sender's info built from
                        // the message. Logged-out viewers drop them above 200 online or while the
                        // count is unknown.
                        if (1 == msgBody.getMsgType()) {
                            if (isLoggedIn()) {
                                UserVipInfo userVipInfo = UserVipInfo.buildUserVipInfoByChatMsgBody(msgBody);
                                if (shouldHideEnter(userVipInfo)) {
                                    return;
                                }
                            } else {
                                //未登录时，在线人数>200不显示进入房间消息
                                if (onlineCount > 200 || onlineCount == -1) {
                                    return;
                                }
                            }
                        }
                    }
                }
            } else if (1 == msgBody.getMsgType()) {
                // Example: history type 1 with 150 online is kept; with 201 online or an unknown
                // count it is dropped.
                if ((onlineCount > 200 || onlineCount == -1)) {
                    return;
                }
            }
        }

        if (23 == msgBody.getMsgType()) {
            // With a conversation present, isSameUser("", ...) is false, so type 23 messages are
            // dropped.
            if (conversation != null && !isSameUser("", currentUid())) {
                return;
            }
        }

        // Types 24 and 105 only post their event and stop. Type 115 posts its event and then goes
        // on to be displayed.
        if (24 == msgBody.getMsgType()) {
            if (!msgBody.isHistoryMsg()) {
                String eventName = "KEY_LIVE_AD_STATE_CHANGED_X" + conversation.getContextUUID();
                LiveEventBus.get(eventName, Boolean.class).post(true);
            }
            return;
        } else if (105 == msgBody.getMsgType()) {
            if (!msgBody.isHistoryMsg()) {
                String onAloneEventName = "KEY_LIVE_RE_ONLINE_X" + conversation.getContextUUID();
                LiveEventBus.get(onAloneEventName, Boolean.class).post(true);
            }
            return;
        } else if (115 == msgBody.getMsgType()) {
            if (!msgBody.isHistoryMsg()) {
                String onAloneEventName = "KEY_LIVE_RECONTION_ONLINE_X" + conversation.getContextUUID();
                LiveEventBus.get(onAloneEventName, Boolean.class).post(true);
            }
        }

        // Type 6 posts its content as the new title when live, and is still added to the list
        // below.
        if (6 == msgBody.getMsgType()) {
            if (!msgBody.isHistoryMsg()) {
                String content = msgBody.getContent();

                if (content != null) {
                    String eventName = "KEY_LIVE_MODIFY_TITLE__" + conversation.getContextUUID();
                    LiveEventBus.get(eventName, String.class).post(content);
                }
            }
        } else if (0 == msgBody.getMsgType() || 11 == msgBody.getMsgType()) {

            // &nbsp; joins the reply prefix and the text (see sendTextMessage). It is stripped
            // only from other users' messages; own messages keep it.
            if (!isSelfUid(msgBody.getUserId())) {
                String content = msgBody.getContent();
                if (content.contains("&nbsp;")) {
                    content = content.replaceAll("&nbsp;","");
                    msgBody.setContent(content);
                }
            }

        } else if (10 == msgBody.getMsgType()) {
            // Type 10 plays the mount entry animation only when live and the feature switch is on.
            String showAnimation = "ID_show_enter_room_animation";
            if (!msgBody.isHistoryMsg() && FeatureSwitch.isOn(showAnimation)) {
                playEnterAnimation(msgBody);
            }
        } else if (15 == msgBody.getMsgType()) {
            if (!msgBody.isHistoryMsg()) {
                playBroadcastAnimation(msgBody);
            }
        } else if (13 == msgBody.getMsgType()) {
            if (!msgBody.isHistoryMsg()) {
                playWealthAnimation(msgBody);
            }
        } else if (12 == msgBody.getMsgType()) {
            // The content is parsed as a level, with -1 when unparseable. Levels ≤ 0 leave the
            // message unchanged. Otherwise the content is rewritten with the nickname and level
            // name and the noble level is set, so the row can render it.
            int level = NumberUtils.parseIntOrDefault(msgBody.getContent(), -1);
            if (level > 0) {
                String nickName = msgBody.getNickName();
                String content = nickName + "在的直播间开通了" + NobleUtils.getLevelName(level) + "贵族";

                msgBody.setNobleLevel(level + "");
                msgBody.setContent(content);
                if (!msgBody.isHistoryMsg()) {
                    playNobleAnimation("", nickName, level);
                }
            }
        }
        try {
            // The current size is the index this message is expected to take, stored in its
            // ChatMsgAboutMe for @ navigation.
            int size = getMessages().size();

            // 自己被@
            if (UserManager.getUserInfo() != null && (UserManager.getUserInfo().getUid()+"").equals(msgBody.getLinkUserId())) {
                // Flagged when the message links to the current user's uid; the @ counter goes up
                // and the indicator replaces the bubble.
                ChatMsgAboutMe atMsg = new ChatMsgAboutMe(msgBody,size,true);
                aboutMeList.add(atMsg);
                updateAtCount("add");
                newMsgButton.setVisibility(View.GONE);
                atMsgLayout.setVisibility(View.VISIBLE);
            } else {
                // Every other displayed message also gets an unflagged entry, so aboutMeList
                // follows the chat list.
                aboutMeList.add(new ChatMsgAboutMe(msgBody, size, false));
            }

            if (msgBody.getMsgType() == 1 || msgBody.getMsgType() == 10){
                // Entry messages also go to the barrage queue.
                msgQueue.add(msgBody);
            }
            appendMessage(msgBody);
            refreshEmptyState();
        }catch (Exception ex){
            // Failures while adding are only logged; the message may then be missing from the
            // list.
            Log.e("morgan", "size....................:", ex);
        }

    }

    /**
     * Adds the room notice as a local row of type -1 with status 1, at most once; sendChatMessage
     * calls it after an entry message.
     */
    private void addSystemTip() {
        try {
            if (isActivityGone()) {
                return;
            }
            if (conversation != null) {
                if (!tipSent) {
                    tipSent = true;
                    ChatMsgBody tip = new ChatMsgBody();
                    tip.setMsgType(-1);
                    tip.setContent(getString(StringRes.chat_room_notice));
                    tip.setStatus(1);
                    addMessage(tip);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private boolean isActivityGone() {
        // Gone means no activity or one that is finishing; callbacks check it before touching
        // views.
        return getActivity() == null ||
                getActivity().isFinishing();
    }

    /**
     * The contains check prevents a duplicate row for a body already in the list, such as a
     * resend.
     */
    private void addMessage(ChatMsgBody msgBody) {
        if (msgBody == null) return;

        if (!getMessages().contains(msgBody)) {
            chatAdapter.addData(msgBody);
        }else {
            chatAdapter.notifyDataSetChanged();
        }

        // Scrolls only if the user is not reading older messages.
        scrollToBottomIfNeeded();
    }

    /**
     * Adds a received message, first trimming the list. Example: at 701 rows, indexes 150 down to
     * 0 are removed, 151 rows, leaving 550 before the new row. Removing from the highest index
     * down keeps the smaller indexes valid.
     */
    private void appendMessage(ChatMsgBody msgBody) {
        if (msgBody == null) return;
        try {
            int size = getMessages().size();
            // 消息过多时删除最早的消息
            if (size > 700) {
                for (int i = 150; i >= 0; i--) {
                    chatAdapter.remove(i);
                }
            }
            Logger.info("infolive", "size=" + size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Types 8 and 9 are not displayed, though trimming has already run for them.
        if ((msgBody.getMsgType() == 8 || msgBody.getMsgType() == 9)) {
            return;
        }

        // Not at the bottom: the row is added and scrollToBottomIfNeeded decides, so it stays put
        // while the bubble shows. At the bottom: always scrolls to the end.
        if (!isAtBottom()) {
            chatAdapter.addData(msgBody);

            if (chatAdapter.getData().size() > 0) {
                scrollToBottomIfNeeded();
            }
        } else {
            chatAdapter.addData(msgBody);

            if (chatRecyclerView != null && chatRecyclerView.getLayoutManager() != null) {
                scrollToPosition(chatRecyclerView.getLayoutManager().getItemCount());
            }
        }
    }

    /**
     * Drops messages once the activity is gone. The first one hides the loading placeholder, and
     * parseLink runs before handleMessage sees the body.
     */
    private final ChatRoomManager.MessageListener messageListener = new ChatRoomManager.MessageListener() {
        @Override public void onMessage(ChatMsgBody msgBody) {
            if (msgBody == null || isActivityGone()) return;

            hideLoading();
            if (viewModel != null) {
                viewModel.parseLink(msgBody);
            }

            Logger.d(" --x--", String.format("收到消息...........content:%s, chatMsgBody.getNickName():%s, isHistory:%s", msgBody.getContent(), msgBody.getNickName(),msgBody.isHistoryMsg()));
            handleMessage(msgBody);
        }
    };

    /**
     * Used by the mute manager. onRefresh resets the input prompt; onDeleted removes every row
     * whose msgUid is in the list.
     */
    private final LiveCallback deleteCallback = new LiveCallback() {
        @Override
        public void onRefresh(boolean isClear) {
            updateInputHint();
        }

        @Override
        public void onDeleted(List<String> uidList) {
            try {
                if (uidList == null || uidList.isEmpty()) {
                    return;
                }
                List<ChatMsgBody> list = getMessages();

                if (!list.isEmpty()) {
                        // Scans backwards so removing a row does not shift the indexes still to be
                        // checked.
                        for (int i = list.size() - 1; i > -1; i--) {
                            ChatMsgBody chatMsgBody = list.get(i);
                            if (chatMsgBody != null) {
                                String msgUid = chatMsgBody.getMsgUid();
                                if (!TextUtils.isEmpty(msgUid) && uidList.contains(msgUid)) {
                                    if (chatAdapter != null){
                                        chatAdapter.remove(i);
                                    }
                                }
                            }
                        }
                }
            }catch (Exception  ex){
                ex.printStackTrace();
            }
        }
    };
    /**
     * The context UUID is the activity's hash code, shared by every fragment in that activity; all
     * per-room event keys use it. The listeners and the mute manager are in place before connect,
     * since connect callbacks use both.
     */
    private void initChatRoomManager() {
        conversation.setContextUUID(String.valueOf(getActivity().hashCode()));
        chatRoomManager = new ChatRoomManager(getActivity(), this, conversation.id);
        chatRoomManager.setConnectCallback(connectCallback);
        chatRoomManager.setMessageListener(messageListener);

        muteManager = new ChatMuteManager(getActivity(), this, conversation, deleteCallback);
        chatRoomManager.connect();
    }

    /**
     * Entry point for user and anchor messages; it requires login, unlike the entry messages.
     */
    public void sendMessage(ChatMsgBody msgBody) {
        sendChatMessage(msgBody, true);
    }

    /**
     * lastEnterTime is set on success and on failure, so entry messages filter against this moment
     * either way.
     */
    public void onConnectResult(boolean connected) {
        Date date = new Date();
        lastEnterTime = date.getTime();

        hideLoading();

        if (connected) {
            if (isLoggedIn()) {
                // Entries from the float window are not announced, and the 1500 ms delay runs on
                // the fragment handler that onDestroy clears.
                if (chatRoomManager.isConnected() && !conversation.isFromFloatWindow()) {
                    if (this.handler != null)
                        handler.postDelayed(this::sendEnterRoomLogin, 1500);
                }
                //在登录的状态下在房间内的状态请求禁言开关
                if (muteManager != null)
                    muteManager.applyMuteState();
            } else if (!conversation.isFromFloatWindow()) {
                if (this.handler != null)
                    handler.postDelayed(this::sendTouristEnter, 1500);
            }
        }
    }

    /**
     * 游客进入房间提示
     */
    private void sendTouristEnter() {
        // Announces a guest entry unless the user has a noble tag or a wealth badge. It skips the
        // login check and also queues the entry for the barrage.
        if (!hasVipTag() && !hasWealthImage()) {
            ChatMsgBody msgBody = new ChatMsgBody();
            msgBody.setMsgType(1);
            // The guest nickname is built from the conversation's random user id.
            msgBody.setNickName("游客0" + conversation.getRandomUserId());
            msgBody.setContent("进入直播间");
            msgBody.setId(conversation.getRandomUserId());

            sendChatMessage(msgBody, false);
            msgQueue.add(msgBody);
        }
    }

    /**
     * 进入房间提示
     */
    private void sendEnterRoomLogin() {
        // Logged-in entry: same badge gate as sendTouristEnter, with the user's nickname and
        // current identity.
        if (!hasVipTag() && !hasWealthImage()) {
            ChatMsgBody msgBody = new ChatMsgBody();
            msgBody.setMsgType(1);
            if (UserManager.getUserInfo() != null) {
                msgBody.setNickName(UserManager.getUserInfo().getNickName());
            }
            msgBody.setContent("进入直播间");
            msgBody.setId(conversation.getRandomUserId());
            msgBody.setIdentity(identity + "");
            sendChatMessage(msgBody, false);
            msgQueue.add(msgBody);
        }
    }

    /**
     * Order: activity alive, content non-empty, network, optional login, then sender fields. The
     * view model request is made only when not muted, but the row is shown as sending either way.
     */
    private void sendChatMessage(ChatMsgBody msgBody, boolean checkLogin) {
        if (isActivityGone()) return;

        if (msgBody == null || TextUtils.isEmpty(msgBody.getContent())) {
            showLongToast("聊天内容不可以为空");
            return;
        }

        if (isNetworkUnavailable()) {
            ToastUtils.showError("请检查网络");
            return;
        }

        // 判断是否登录
        if (checkLogin && !isLoggedIn()) {
            goToLogin(); return;
        }

        fillSenderInfo(msgBody);

        int type = msgBody.getMsgType();

        // Entry types 1 and 10 go under one topic id, all other types under another.
        String topicUid = (type == 1 || type == 10) ?
                "LOGIN_SIGN" :
                "LIVE_CHAT_ROOM";

        if (!isMuted()) {
            viewModel.sendMessage(msgBody, topicUid, chatLayout.getNickName(), conversation.id);
        }
        sendCallback.onSending(msgBody);
        // 添加系统公告
        if (type == 1 || type == 10) {
            addSystemTip();
        }

        // Every send resets the input prompt and clears hornManager's input.
        updateInputHint();
        hornManager.clearInput();
        refreshEmptyState();
    }

    /**
     * Overwrites the sender fields from the current user, so the random id set by the entry
     * senders becomes 0. Identity, wealth image and noble level come from this fragment's state.
     */
    private void fillSenderInfo(ChatMsgBody msgBody) {
        if (msgBody == null) return;
        // 附加自己的信息
        UserInfo user = UserManager.getUserInfo();
        if (user != null) {
            String nickName = user.getNickName();
            Long userId = user.getUid();
            msgBody.setUserId(userId == null ? "" : "" + userId);
            msgBody.setNickName(nickName == null ? "" : nickName);
            msgBody.setExperienceLevel(user.getExperienceLevel());
        }
        // Session id, status 0 and the cleared fields are set even when there is no logged-in
        // user.
        msgBody.setId(0L);
        msgBody.setSessionId(conversation.id);
        msgBody.setStatus(0);

        msgBody.setUserType("");
        msgBody.setUserLevel("");
        msgBody.setFontColor(null);
        msgBody.setIdentity("" + identity);
        msgBody.setFromAccount("");

        UserWealth wealth = UserManager.getUserWealth();
        if (wealth != null) {
            msgBody.setWealthImgUrl(wealth.getWealthLevelImg());
        }

        if (vipInfo != null) {
            msgBody.setNobleLevel(vipInfo.getSorted());
        }
    }

    /**
     * Public so it can be called from outside this class; placeholderView is null before
     * findViews.
     */
    public void hideLoading() {
        if (placeholderView != null)
            placeholderView.hide();
    }

    /**
     * Both callbacks do nothing once the activity is gone. A failure with code 23409 also posts
     * the kick event, then both paths end in onConnectResult.
     */
    private final ConnectCallback connectCallback = new ConnectCallback() {
        @Override public void onSuccess() {
            if (isActivityGone()) return;
            onConnectResult(true);
        }

        @Override public void onFailed(int code) {
            if (isActivityGone()) return;
            if (code == 23409) {
                LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" +
                        conversation.getContextUUID(), Boolean.class).post(true);
            }
            onConnectResult(false);
        }
    };

    /**
     * Clicks are bound in bindListeners, so this override does nothing.
     */
    @Override protected void onViewClick(View v) {

    }

    /**
     * Noble and identity loads need a logged-in user; colors and the banner load for everyone. The
     * placeholder shows until the first message or connect result hides it.
     */
    @Override protected void loadData() {
        if (isLoggedIn()) {
            viewModel.loadVipConfig();
            viewModel.loadIdentity(conversation.id, currentUid());
        }

        viewModel.loadTextColors();
        viewModel.loadBanner();
        if (placeholderView != null)
            placeholderView.show();
    }

    /**
     * Called each time the input opens; loads text colors only if the view model has not loaded
     * them yet.
     */
    private void loadPendingData() {
        if (!viewModel.textColorLoaded) {
            viewModel.loadTextColors();
        }
        boolean identityLoaded = viewModel.identityLoaded;
    }

    @Override public int getLayoutId() {
        return LayoutRes.fragment_topic_chat_room_child;
    }

    /**
     * Missing arguments give an empty conversation, so later code can always dereference it.
     */
    @Override public void prepareData() {
        viewModel = getViewModel(TopicChatVM.class);
        conversation = BundleUtils.getParcelable(getArguments(), TopicChatConversation.class);
        if (conversation == null) conversation = new TopicChatConversation();

        // Built here so it exists before findViews creates hideRunnable.
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override public void reloadData() {
        super.reloadData();
    }

    /** 播放进入房间动效 */
    private void playEnterAnimation(ChatMsgBody msgBody) {
        // Builds a mount gift from the message and posts it on this room's key.
        if (msgBody == null || isActivityGone()) return;

        Gift gift = GiftFactory.Gifts.mountGift(msgBody);
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_MOUNT_ENTER_" + conversation.getContextUUID(), Gift.class).post(gift);
    }

    /** 播放广播动效 */
    private void playBroadcastAnimation(ChatMsgBody msgBody) {
        if (msgBody == null || isActivityGone()) return;

        // Broadcast gifts use the same per-room key pattern as the other animations.
        Gift gift = GiftFactory.Gifts.broadcastGift(msgBody, "");
        LiveEventBus.get("KEY_LIVE_BROADCAST_" + conversation.getContextUUID(), Gift.class).post(gift);
    }

    private void playWealthAnimation(ChatMsgBody msgBody) {
        // Posts wealth level changes for live type 13 messages; the caller already checks for
        // history messages.
        Gift gift = GiftFactory.Gifts.wealthGift(msgBody, "");
        LiveEventBus.get("KEY_LIVE_WEALTH_LEVEL_CHANGE_" + conversation.getContextUUID(), Gift.class).post(gift);
    }
    /** 播放开通贵族动效 */
    private void playNobleAnimation(String userId, String userName, int nobleLevel) {
        // The user id passed is "" from handleMessage; only the name and level come from the
        // message.
        Gift data = GiftFactory.Gifts.nobleGift(userId, userName, nobleLevel);
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_NOBLE_" + conversation.getContextUUID(), Gift.class).post(data);
    }

    private void registerTick() {
        // The weak listener lets the ticker call onBarrageTick without holding the fragment.
        TickManager.Ticker.register(tickListener);
    }

    /**
     * The ticker gets only a weak reference to this fragment.
     */
    private WeakTickListener tickListener = new WeakTickListener(this);

    /**
     * Hides the barrage strip; set in findViews, posted and cancelled on lifecycleHandler.
     */
    private Runnable hideRunnable;
    /**
     * Message currently shown in the barrage, reassigned on every tick that polls one.
     */
    ChatMsgBody barrageMsg;

    /** 每次计时取出一条进场消息滚动显示，没有消息时延迟隐藏 */
    private void onBarrageTick() {

        // An empty queue posts a hide a second later. A tick that finds a message cancels the
        // pending hide and shows the strip again.
        if ((barrageMsg = msgQueue.poll()) == null) {
            if (lifecycleHandler != null)
                lifecycleHandler.postDelayed(hideRunnable, 1000);
            return;
        }
        if (lifecycleHandler != null)
            lifecycleHandler.removeCallbacks(hideRunnable);
        if (barrageRecycler != null) {
            barrageRecycler.setVisibility(View.VISIBLE);

            if (chatRecyclerView != null) {
                if (chatRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    scrollToBottomIfNeeded();
                }
            }

        }
        // The strip holds one message at a time: the old one is cleared before the new one is
        // added.
        barrageAdapter.getData().clear();

        if (UserManager.getUserInfo() != null) {

            // The shown entry takes the current user's experience level, whoever sent it.
            barrageMsg.setExperienceLevel(UserManager.getUserInfo().getExperienceLevel());
        }
        barrageAdapter.addData(barrageMsg);
    }

    /**
     * Tick callback that forwards to onBarrageTick only while the fragment is still referenced.
     */
    static class WeakTickListener implements app.util.TickListener {
        private final WeakReference<TopicChatRoomChildFragment> ref;

        public WeakTickListener(TopicChatRoomChildFragment fragment) {
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void onUpdate(long used) {
            // Does nothing once the fragment has been collected.
            if (ref.get() != null)
                ref.get().onBarrageTick();
        }

        @Override
        public int getUpdateCount() {
            return 1;
        }
    }

    /**
     * Holds the strip weakly so a pending hide does not keep a destroyed view alive; any error
     * while hiding is ignored.
     */
    private static class HideBarrageRunnable implements Runnable {
        private final WeakReference<AutoPollRecyclerView> ref;

        public HideBarrageRunnable(AutoPollRecyclerView barrageRecycler) {
            ref = new WeakReference<>(barrageRecycler);
        }

        @Override public void run() {
            try {
                if (ref.get() != null)
                    ref.get().setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        }
    }

}
