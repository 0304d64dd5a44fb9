/*
 * Drives the activity-invite dialog for a host activity. The constructor takes a view model scoped
 * to that activity, stores the banner info on it, creates the dialog and wires its listeners,
 * which also triggers the first invite load. Load results arrive in the inviteData observer and
 * are pushed into the dialog. Claim, share and detail clicks are handled here. The host forwards
 * show, hidden, visibility and destroy events through the InviteController methods.
 */
package app.live2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.live.CommonBannerInfo;
import com.valnetra.sports.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.common.api.AgreementUrls;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.sharesdk.ShareHelper;
import com.valnetra.sports.main.vm.LiveActivitiesInviteVM;
import com.valnetra.sports.main.widget.LiveActivitiesInviteDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.resources2.StringIds;
import app.resources2.ViewIds;
import callback.ApiCallback;
import router.ARouterHelper;
import share.ShareContent;
import toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveActivitiesInvitePresenter implements InviteController {
    private LiveActivitiesInviteVM viewModel;
    private LiveActivitiesInviteDialog dialog;
    private List<LiveActivitiesInvite> invites = new ArrayList<>();
    /**
     * Set only by onDestroy; the observer checks it so that results arriving after teardown do not
     * touch the dialog.
     */
    private boolean destroyed = false;
    private FragmentActivity activity;

    public LiveActivitiesInvitePresenter(FragmentActivity activity, CommonBannerInfo commonBannerInfos) {
        this.activity = activity;
        viewModel = ResourceUtils.getViewModel(activity, LiveActivitiesInviteVM.class);
        viewModel.setBannerInfo(commonBannerInfos);
        dialog = new LiveActivitiesInviteDialog(activity);
        bindListeners();
    }

    private void openDetails() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WebActivity.openWeb(activity, AgreementUrls.getShareActivityDetailUrl(), "活动详情", true, -1);
    }

    private void bindListeners() {
        // 主动刷新一次数据
        viewModel.loadInvites();

        // A failed load and a successful load with null data both end as an empty list, so the
        // dialog is always given a non-null list.
        viewModel.inviteData.observe(activity, invitesResource -> {
            if (destroyed || invitesResource == null || activity == null || activity.isFinishing()) {
                return;
            }
            if (invitesResource.isSuccess()) {
                invites = invitesResource.getData();
                if (invites == null) {
                    invites = new ArrayList<>();
                }
            } else {
                invites = new ArrayList<>();
            }
            refreshDialog();
        });

        dialog.setOnDetailClickListener(this::openDetails);

        dialog.setOnShareClickListener(this::shareInvite);

        dialog.setOnItemChildClickListener(new LiveActivitiesInviteDialog.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Only the claim button reacts, and only for items whose status is "1"; other
                    // statuses and other child views are ignored.
                    if (ViewIds.claimButton == (view.getId())) {
                        LiveActivitiesInvite data = (LiveActivitiesInvite) adapter.getData().get(position);
                        if (data != null && "1".equals(data.getStatus())) {
                            // Disabled until the request finishes, so repeated taps cannot send
                            // duplicate claims; both callbacks enable it again.
                            view.setEnabled(false);
                            final LiveActivitiesInvite claimed = data;
                            viewModel.receiveInvite(data.getActivityId(), data.getId(), new ApiCallback<String>(activity) {
                                @Override
                                public void onSuccess(String data) {
                                    view.setEnabled(true);
                                    ToastHelper.show("领取成功");
                                    // Marks the claimed item as "2" and tells
                                    // other listeners through the event bus that invite data
                                    // changed.
                                    LiveActivitiesInvite da = claimed;
                                    da.setStatus("2");
                                    // Looks the item up again instead of using the captured
                                    // position, because the list may have changed while the
                                    // request ran. A result of -1 means the item is gone, and the
                                    // refresh is skipped.
                                    int index = adapter.getData().indexOf(da);
                                    if (index >= 0) {
                                        adapter.notifyItemChanged(index);
                                    }
                                    LiveEventBus.get("KEY_LIVE_ACTIVITIES_INVITE_DATA_CHANGE_", Intent.class).post(new Intent());
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    view.setEnabled(true);
                                    ToastHelper.show(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
                                }
                            });

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void refreshDialog() {
        if (dialog != null) {
            dialog.setInvites(invites);
        }
    }

    private void shareInvite() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A user who is not logged in is sent to the login screen and nothing is shared.
        if (!UserManager.isLogin()) {
            ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(activity);
            return;
        }
        String appName = ResourceUtils.getAppName();
        // The format string is filled with the app name twice. The banner link from the view model
        // is used as the URL in both of its share-content slots.
        String channelName = ResourceUtils.getString(StringIds.shareTitleFormat, appName, appName);
        String mRecommendShareTitle = channelName + "分" + ApiConstants.SHARE_TITLE_SUFFIX + "，撩主播";
        ShareContent shareContent = new ShareContent(mRecommendShareTitle, viewModel.getBannerInfo().getLink(),
                mRecommendShareTitle, "", viewModel.getBannerInfo().getLink(), "0", "5");
        ShareHelper.share(activity, shareContent);
    }

    @Override
    public void show() {
        if (dialog != null) {
            // Shows the cached list at once, then requests fresh data; the observer replaces the
            // list when that data arrives.
            dialog.show();
            refreshDialog();
            viewModel.loadInvites();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Marks the presenter destroyed before dismissing, so any load still in flight is dropped
        // by the observer.
        destroyed = true;
        dismissDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only hiding acts; becoming visible again does not reopen the dialog.
        if (hidden) {
            dismissDialog();
        }
    }

    @Override
    public void refreshOnVisible(boolean visible) {
        // Only a reload is triggered; the dialog is not shown.
        if (visible) {
            viewModel.loadInvites();
        }
    }

}
