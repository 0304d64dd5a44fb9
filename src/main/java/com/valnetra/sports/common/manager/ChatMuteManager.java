/*
 * Connects a chat screen to TopicChatMuteVM. The constructor gets the view model from the activity
 * and subscribes to three LiveData streams. Mute results become the muted flag, tip results become
 * toasts, and muted-user lists are passed to the callback. Requests such as applyMute go out
 * through the view model and return only through these observers, so callers learn results via
 * LiveCallback. A separate path handles a locked account: it shows a confirm dialog that logs out
 * and finishes the activity.
 */
package com.valnetra.sports.common.manager;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.widget.dialog.ConfirmDialog;
import com.valnetra.sports.common.widget.dialog.DeleteMessageDialog;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversation;
import com.valnetra.sports.dsty2.model.vm.TopicChatMuteVM;

import callback.LiveCallback;

import java.util.List;

import resource.Resource;
import router.RouteHelper;
import toast.ToastUtils;
import user.UserHttpApiProvider;

public class ChatMuteManager {
	private FragmentActivity activity;
	private LifecycleOwner lifecycleOwner;
	private TopicChatMuteVM muteViewModel;
	private DeleteMessageDialog deleteDialog;
	private TopicChatConversation conversation;
	private LiveCallback callback;
	private boolean muted;

	public ChatMuteManager(FragmentActivity activity, LifecycleOwner lifecycleOwner, TopicChatConversation conversation, LiveCallback callback) {
		this.activity = activity;
		this.lifecycleOwner = lifecycleOwner;
		// A null conversation is replaced by an empty one, so later reads of conversation.id do
		// not fail on a null reference.
		this.conversation = conversation == null ? new TopicChatConversation() : conversation;
		this.muteViewModel = ResourceUtils.getViewModel(activity, TopicChatMuteVM.class);
		this.callback = callback;

		init();
		// Observers are bound to lifecycleOwner, so they stop delivering once that owner is
		// destroyed and need no manual removal.
		observeViewModel();
	}

	private void init() {
	}

	private void observeViewModel() {
		muteViewModel.muteMessage.observe(lifecycleOwner, this::onMuteChanged);
		muteViewModel.tipLive.observe(lifecycleOwner, new Observer<Resource<String>>() {
			@Override
			public void onChanged(Resource<String> stringResource) {
				// Both branches show a toast: success shows the payload and failure shows the
				// resource's message.
				if (stringResource.isSuccess()) {
					ToastUtils.show(stringResource.getData());
				} else {
					ToastUtils.show(stringResource.getMessage());
				}
			}
		});
		muteViewModel.mutedUsersLive.observe(lifecycleOwner, new Observer<Resource<List<String>>>() {
			@Override
			public void onChanged(Resource<List<String>> listResource) {
				// Failures never reach the callback and only show a toast; with a null callback,
				// successful lists are dropped silently.
				if (listResource.isSuccess()) {
					if (callback != null) callback.onMutedUsersLoaded(listResource.getData());
				} else {
					ToastUtils.show(listResource.getMessage());
				}
			}
		});
	}

	/**
	 * Sends the same request as applyMute(true); the result arrives later through onMuteChanged,
	 * not as a return value.
	 */
	public void applyMuteState() {
		muteViewModel.muteUser(conversation.id);
	}

	public boolean isMuted() {
		return muted;
	}

	/**
	 * 禁言
	 *
	 * @param live 是否开启禁言
	 */
	public void applyMute(boolean live) {
		// Passing false sends nothing and leaves the muted flag as it was.
		if (live) {
			muteViewModel.muteUser(conversation.id);
		}
	}

	/**
	 * The flag is the inverse of success: a successful response sets muted to false and a failed
	 * one sets it to true.
	 */
	private void onMuteChanged(Resource r) {
		setMuted(!r.isSuccess());
	}

	/**
	 * Every call notifies the callback, even when the value does not change.
	 */
	public void setMuted(boolean muted) {
		this.muted = muted;
		if (callback != null) callback.onMuteStateChanged(muted);
	}

	public void onMessagesLoaded(ChatMsgBody msg, List<ChatMsgBody> messages) {
		// Returns early on a null message, a null or empty list, or when no user is logged in.
		if (msg == null || messages == null || messages.isEmpty() || !muteViewModel.isLoggedIn())
			return;

		String userID = msg.getUserId();
		msg.getMsgUid();
		msg.getSendTime();
		if (TextUtils.isEmpty(userID)) return;
	}

	public void checkMessageSender(ChatMsgBody message) {
		if (message == null || !muteViewModel.isLoggedIn()) return;
		String senderUserID = message.getUserId();
		if (TextUtils.isEmpty(senderUserID)) {
			return;
		}

		senderUserID.equals(muteViewModel.getCurrentUserId());

	}

	public void dismissDeleteDialog() {
		if (deleteDialog != null && deleteDialog.isShowing()) {
			deleteDialog.dismiss();
		}
	}

	public void onBanned() {
		showBannedDialog();
	}

	/**
	 * Confirming is the only action wired here; its listener dismisses the dialog, logs out and
	 * finishes the activity.
	 */
	private void showBannedDialog() {
		ConfirmDialog dialog = new ConfirmDialog(activity, "该账号已被锁定");
		dialog.setOnConfirmListener(() -> logoutAndFinish(dialog));
		dialog.show();
	}

	private void logoutAndFinish(ConfirmDialog dialog) {
		if (dialog != null) dialog.dismiss();
		// The user API provider is resolved through the router by path, then given the activity
		// and lifecycle owner before logout is called.
		UserHttpApiProvider userHttpApiProvider = (UserHttpApiProvider) RouteHelper.getInstance().build("/USER/info_http_api_provider").navigation();
		userHttpApiProvider.init(activity);
		userHttpApiProvider.setLifecycleOwner(lifecycleOwner);
		userHttpApiProvider.logout();

		if (activity != null) {
			activity.finish();
		}
	}
}
