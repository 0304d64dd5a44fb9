/*
 * Builds the "my account" page: a profile header with balance, points, follow and fans counts,
 * member and wealth level badges, and a list of menu entries that feature switches can hide.
 * findViews binds the views and applies the feature-switch and wallet visibility once. loadData
 * and refreshUserInfo then send independent UserRepository requests whose callbacks write into
 * UserManager and the views. refreshUserView redraws the header from UserManager's cached
 * UserInfo, or resets it to a guest state when there is none, and LiveEventBus events re-run it
 * after login, logout, profile updates and skin changes. Avatar changes run onActivityResult →
 * handlePhotoResult → crop → uploadAvatar → saveAvatarUrl, which updates the cache and broadcasts
 * the new image URL.
 */
package com.valnetra.sports.user.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.RequestOptions;
import com.valnetra.sports.baselib.base.recycler.header.CommonRefreshHeader;
import com.valnetra.sports.baselib.data.UserAnchor;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.UserWealth;
import com.valnetra.sports.baselib.data.event.PhotoCameraUserIconBean;
import com.valnetra.sports.baselib.data.live.CommonBannerInfo;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.baselib.utils.PhotoHelper;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.baselib.widget.ScrollListenerView;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.dialog.RecyclerViewDialog;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.user.data.Amount;
import com.valnetra.sports.user.data.FileDataBean;
import com.valnetra.sports.user.data.UpdateUserInfo;
import com.valnetra.sports.user.ui.account.activity.AVLiveEndPageActivity;
import com.valnetra.sports.user.ui.account.activity.AlphaCommunalManageActivity;
import com.valnetra.sports.user.ui.account.activity.AlphaEventsWebActivity;
import com.valnetra.sports.user.ui.account.activity.AlphaLivePlanSettingGoodsActivity;
import com.valnetra.sports.user.ui.account.activity.HalfLandPopupActivity;
import com.valnetra.sports.user.ui.account.activity.LiveEndActivity;
import com.valnetra.sports.user.ui.account.activity.MySubActivity;
import com.valnetra.sports.user.ui.account.activity.PoiPreviewImageActivity;
import com.valnetra.sports.user.ui.account.activity.PubTextWeiboActivity;
import com.valnetra.sports.user.ui.account.activity.QuestionListActivity;
import com.valnetra.sports.user.ui.account.activity.RecoveryActivity;
import com.valnetra.sports.user.ui.account.activity.SplashDynamicActivity;
import com.valnetra.sports.user.ui.account.activity.XhsReactTranslucentActivity;
import com.valnetra.sports.user.ui.account.dialog.ChangeSkinDialog;
import com.valnetra.sports.user.ui.login.Activity1_singleInstance1;
import com.valnetra.sports.user.ui.member.bean.MemberLevelBean;
import com.valnetra.sports.user.ui.member.vm.MemberVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.AppConfig;
import app.callback.MatchCallback;
import app.callback.RouterHelper;

import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import resource.Resource;

import feature.FeatureKeys;
import feature.FeatureSwitch;

import font.FontManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import provider.AnchorProvider;

import callback.ApiCallback;
import callback.ResultCallback;

import repository.UserRepository;

import router.ARouterHelper;

import toast.ToastUtils;

import transform.RoundCornerTransform;

import util.ImageLoader;
import utils.NetworkUtils;
import util.OnMultiClickListener;
import storage.SpHelper;
import util.StringUtils;

@Route(path = "/USER$USER/AccountFragment")
public class AccountFragment extends BaseFragment {

    /**
     * Created on the first tap of the skin button and reused for every later tap, so the dialog
     * keeps its instance while the fragment lives.
     */
    private ChangeSkinDialog skinDialog;

    /**
     * Assigned at the start of findViews; loadData, refreshOnResume and the observer registered in
     * initListeners all dereference it, so they rely on findViews having run first.
     */
    private MemberVM memberViewModel;

    /**
     * One repository instance serves every network request made by this fragment: banner, wealth,
     * anchor, user info, unread questions, personal counts, avatar upload and amount.
     */
    private UserRepository accountApi = new UserRepository();

    private View headerOverlay;
    private ImageView skinButton;
    /**
     * Unit labels shown beside the balance and points numbers; setBalanceText and setIntegralText
     * switch them between the plain unit and the ten-thousand unit.
     */
    private TextView balanceUnitText, integralUnitText; // 余额，积分
    private TextView balanceText, integralText;
    private TextView cameraButton;
    private ImageView wealthLevelIcon;
    private ImageView memberLevelIcon;

    private LinearLayout previewLayout;
    private ImageView avatarView;
    private RelativeLayout memberLayout;
    private TextView nicknameView;
    private TextView signatureView;
    private ImageView eventsEntryIcon;

    private TextView followCountView;
    private TextView fansCountView;
    private TextView questionCountView;
    private ImageView decorIcon;

    /**
     * Red dot next to the question count; refreshUnreadCount shows it only when the fetched unread
     * count is above zero, and the guest reset hides it.
     */
    private View unreadBadgeView;

    private ImageView pendingIcon;

    /**
     * Bound to the tv_wallet view; findViews and refreshWalletVisibility show or hide it from the
     * global wallet switch, and refreshWalletVisibility skips all view changes while it is still
     * null.
     */
    private TextView specialBadgeView;
    /**
     * Bound to the tv_fans_label view, so refreshFansCountVisibility hides the fans label together
     * with the fans count.
     */
    private TextView fansCountAltView;

    private FrameLayout containerLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * Looked up by route in findViews and may be null; loadAnchorStatus hides the anchor-apply
     * entry when no provider was found.
     */
    private AnchorProvider anchorProvider;
    /**
     * Copied from the cached UserInfo in refreshUserView and set to -1 for guests;
     * refreshUnreadCount skips its request while it is zero or negative, and several entries pass
     * it on as the target user.
     */
    private long userId;
    /**
     * Latest wallet amount: refreshUserView sets its balance from UserInfo, and the amountLiveData
     * observer replaces the whole object; the wallet entries pass its balance to LiveEndActivity,
     * or 0 when it is null.
     */
    private Amount amount = new Amount();
    /**
     * Created in findViews and observed in initListeners; refreshWalletCount is the only shown
     * code that posts into it.
     */
    public MutableLiveData<Resource<Amount>> amountLiveData = null;
    /**
     * Output path returned by PhotoHelper.startCrop in handlePhotoResult; it is read back when the
     * crop result arrives as type 3 and turned into the file to upload.
     */
    private String photoPath = "";
    private RecyclerViewDialog recyclerDialog = null;
    /**
     * Case 2 of handlePhotoResult hands its absolute path to the crop, and case 3 reassigns it to
     * the cropped output file before uploading.
     */
    private File photoFile = null;
    /**
     * Only read in onResume, where it is cast to int and passed to setStatusBarStyle.
     */
    private double scrollOffset = 0.0;
    /**
     * Local copy of the global wallet switch refreshed by refreshWalletVisibility; the balance and
     * wallet click handlers launch the wallet screen only while it is true.
     */
    private boolean walletEnabled = true;
    private ScrollListenerView scrollListenerView;

    /**
     * 刷新粉丝数可见性
     */
    private void refreshFansCountVisibility() {
        // The shared-preference flag defaults to false, so the fans count and label stay hidden
        // until the flag is stored as true; onResume calls this so a changed flag applies on
        // return.
        boolean fansShow = SpHelper.getBoolean("anchor_fans_count_show", false);
        fansCountView.setVisibility(fansShow?View.VISIBLE:View.GONE);
        fansCountAltView.setVisibility(fansShow?View.VISIBLE:View.GONE);
    }

    /**
     * 加载banner
     */
    private void loadBanner() {
        // The client and position values are sent as given; a failed request is ignored and leaves
        // the banner view unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("client", "APP/H5");
        params.put("position", "26");
        accountApi.getBannerList(params, new ResultCallback<List<CommonBannerInfo>>() {


            @Override
            public void onFailed(int code, String msg) {

            }


            @Override
            public void onSuccess(List<CommonBannerInfo> commonBannerInfoList) {
                // A null or empty list returns before touching the banner view, so no image is
                // loaded.
                if (commonBannerInfoList==null || commonBannerInfoList.size()<=0) {
                    return;
                }
                // Only the first banner of the list is used; its image is loaded into iv_banner
                // through a rounded-corner transform with radius 24.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundCornerTransform(24));
                ImageLoader.loadWithOptions(getContext(), commonBannerInfoList.get(0).getImgUrl(), (ImageView) findViewById(IdRes.iv_banner), 0, options,
                        true);
                findViewById(IdRes.iv_banner).setOnClickListener((v)->{

                });
                // 图片加载后仍保持隐藏
                findViewById(IdRes.iv_banner).setVisibility(View.GONE);
            }
        });
    }

    // 主播认证入口
    private void loadAnchorStatus() {

        // The anchor entry is hidden when the feature is off or no provider exists; otherwise the
        // provider's callback decides, where true hides the entry and false shows it.
        if (!FeatureSwitch.isEnabled(FeatureKeys.anchorApply()) || anchorProvider == null) {
            findViewById2(IdRes.ll_apply_anchor).setVisibility(View.GONE);
        } else {
            anchorProvider.checkAnchorState(new AnchorProvider.AnchorListener() {
                @Override
                public void onResult(boolean b) {
                    findViewById2(IdRes.ll_apply_anchor).setVisibility(b ? View.GONE : View.VISIBLE);
                }
            });
        }

        // Runs whatever the branch above chose and only refreshes the cached UserAnchor in
        // UserManager; getViewLifecycleOwner throws if the fragment's view does not exist yet, so
        // this needs a created view.
        this.accountApi.getUserAnchor(new ApiCallback<UserAnchor>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserAnchor data) {
                // 更新本地数据
                UserManager.setUserAnchor(data);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    private void loadWealth() {
        // Guests send no request, so the wealth icon keeps whatever visibility refreshUserView
        // last gave it.
        if (!UserManager.isLogin()) {
            return;
        }
        this.accountApi.getUserWealth(new ApiCallback<UserWealth>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserWealth data) {
                if (data != null) {
                    // 更新本地数据
                    UserManager.setUserWealth(data);
                    // The icon is shown only when the level is non-zero, an image URL is present,
                    // and the user is still logged in when the response arrives; for example level
                    // 0 with an image URL still hides it.
                    if (data.getWealthLevel() != 0 && !TextUtils.isEmpty(data.getWealthLevelImg()) && UserManager.isLogin()) {
                        wealthLevelIcon.setVisibility(View.VISIBLE);
                        ImageLoader.load(getContext(), data.getWealthLevelImg(), wealthLevelIcon);
                    } else {
                        wealthLevelIcon.setVisibility(View.GONE);
                    }
                }else {
                    wealthLevelIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the cached UserWealth from UserManager is used instead; this path
                // checks only that a cached value exists and that the user is logged in, not the
                // level or the URL.
                UserWealth wealth = UserManager.getUserWealth();
                if (wealth != null && UserManager.isLogin()) {
                    wealthLevelIcon.setVisibility(View.VISIBLE);
                    ImageLoader.load(getContext(), wealth.getWealthLevelImg(), wealthLevelIcon);
                } else {
                    wealthLevelIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout resource that BaseFragment inflates for this fragment; every IdRes lookup below
        // expects a view from it.
        return LayoutRes.fragment_account;
    }

    @Override
    protected void findViews() {
        // Fields bound here are dereferenced without null checks by initListeners, loadData and
        // the click handlers, so those rely on this method having run first.
        this.memberViewModel = getViewModel(MemberVM.class);
        specialBadgeView = findViewById(IdRes.tv_wallet);
        // 摄像头按钮
        cameraButton = (TextView) findViewById2(IdRes.tv_camera);
        // 刷新钱包是否可见
        refreshWalletVisibility();
        eventsEntryIcon = (ImageView) findViewById2(IdRes.iv_events);

        memberLevelIcon = (ImageView) findViewById2(IdRes.iv_member_level);
        refreshLayout = (SmartRefreshLayout) findViewById2(IdRes.refresh_layout);
        // The layout is used only for pull-to-refresh: load-more and nested scrolling are switched
        // off, and the header is set to CommonRefreshHeader below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableNestedScroll(false);
        this.amountLiveData = new MutableLiveData<>();
        balanceUnitText = (TextView) findViewById2(IdRes.tv_balance_unit);
        integralUnitText = (TextView) findViewById2(IdRes.tv_integral_unit);
        integralText = (TextView) findViewById2(IdRes.tv_integral);
        headerOverlay = findViewById2(IdRes.v_header_overlay);
        integralText.setTypeface(FontManager.getTypeface());
        // Placeholder text shown until refreshUserView writes the formatted points; the balance
        // below starts the same way.
        integralText.setText("0.0");
        skinButton = (ImageView) findViewById2(IdRes.iv_skin);
        scrollListenerView = (ScrollListenerView) findViewById2(IdRes.scroll_view);
        refreshLayout.setRefreshHeader(new CommonRefreshHeader(getActivity()));
        balanceText = (TextView) findViewById2(IdRes.tv_balance);
        memberLayout = (RelativeLayout) findViewById2(IdRes.rl_my_member);
        balanceText.setTypeface(FontManager.getTypeface());
        balanceText.setText("0.0");

        wealthLevelIcon = (ImageView) findViewById2(IdRes.iv_wealth_level);
        previewLayout = (LinearLayout) findViewById2(IdRes.ll_preview);
        avatarView = (ImageView) findViewById2(IdRes.iv_avatar);
        nicknameView = (TextView) findViewById2(IdRes.tv_nickname);
        // Bold is drawn through the text paint rather than a bold typeface.
        nicknameView.getPaint().setFakeBoldText(true);
        signatureView = (TextView) findViewById2(IdRes.tv_signature);
        unreadBadgeView = findViewById2(IdRes.v_unread_badge);

        previewLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Guests are sent to the login screen; logged-in users open the picture and video
                // preview route.
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                RouterHelper.navigate(getActivity(),
                        "/USER/PicAndVideoPreviewPageActivity");
            }
        });

        skinButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (null == skinDialog) {
                    skinDialog = new ChangeSkinDialog();
                }
                // Shown through the fragment manager with an empty tag.
                skinDialog.show(getFragmentManager(), "");
            }
        });

        // 摄像按钮
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                UserInfo userInfo = UserManager.getUserInfo();
                Bundle bundle = new Bundle();
                // The points amount is passed as a string under the "qiupiao_count" key; when no
                // UserInfo is cached the bundle goes out empty.
                if (userInfo != null) {
                    bundle.putString("qiupiao_count", userInfo.getIntegralAmount() + "");
                }
                RouterHelper.navigateWithBundle(getActivity(),
                        bundle,
                        "/USER/DVCameraActivity");
            }
        });

        // The anchor-apply provider is fetched by route, and bind is called only when the lookup
        // returned one.
        this.anchorProvider = (AnchorProvider) ARouterHelper.getInstance().build("/LIVE/AnchorApplyProvider").navigation();
        if (anchorProvider != null) {
            anchorProvider.bind(this);
        }

        followCountView = findViewById(IdRes.tv_follow_count); // 关注
        fansCountView = findViewById(IdRes.tv_fans_count); // 粉丝
        fansCountAltView = findViewById(IdRes.tv_fans_label);
        containerLayout = findViewById(IdRes.fl_container);
        decorIcon = findViewById(IdRes.iv_decor);
        // Starts at "0" until loadPersonalInfo writes the fans count.
        fansCountView.setText("0");
        questionCountView = findViewById(IdRes.tv_question_count); // 问答未读数
        // 社区管理
        if (!FeatureSwitch.isEnabled(FeatureKeys.communityManage())) {
            findViewById2(IdRes.ll_community_manage).setVisibility(View.GONE);
        } else {
            findViewById2(IdRes.ll_community_manage).setVisibility(View.VISIBLE);
        }
        pendingIcon = (ImageView) findViewById2(IdRes.iv_pending);
        if (!FeatureSwitch.isEnabled(FeatureKeys.myLive())) {
            findViewById2(IdRes.ll_my_live).setVisibility(View.GONE);
        } else {
            findViewById2(IdRes.ll_my_live).setVisibility(View.VISIBLE);
        }
        if (!FeatureSwitch.isEnabled(FeatureKeys.livePreview())) {
            findViewById2(IdRes.ll_live_preview).setVisibility(View.GONE);
        } else {
            findViewById2(IdRes.ll_live_preview).setVisibility(View.VISIBLE);
        }
        if (!FeatureSwitch.isEnabled(FeatureKeys.userPreview())) {
            findViewById2(IdRes.ll_preview).setVisibility(View.GONE);
        } else {
            findViewById2(IdRes.ll_preview).setVisibility(View.VISIBLE);
        }
        if (!FeatureSwitch.isEnabled(FeatureKeys.myMember())) {
            findViewById2(IdRes.rl_my_member).setVisibility(View.GONE);
            findViewById2(IdRes.v_my_member_divider).setVisibility(View.GONE);

        } else {
            findViewById2(IdRes.rl_my_member).setVisibility(View.VISIBLE);
            findViewById2(IdRes.v_my_member_divider).setVisibility(View.VISIBLE);
        }

        if (!FeatureSwitch.isEnabled(FeatureKeys.myTips())) {
            findViewById2(IdRes.ll_my_tips).setVisibility(View.GONE);
            findViewById2(IdRes.v_my_tips_divider).setVisibility(View.GONE);

        } else {
            findViewById2(IdRes.ll_my_tips).setVisibility(View.VISIBLE);
            findViewById2(IdRes.v_my_tips_divider).setVisibility(View.VISIBLE);
        }
        if (!FeatureSwitch.isEnabled(FeatureKeys.collectionOne())) {
            findViewById2(IdRes.ll_collection_one).setVisibility(View.GONE);
            findViewById2(IdRes.v_collection_one_divider).setVisibility(View.GONE);

        } else {
            findViewById2(IdRes.ll_collection_one).setVisibility(View.VISIBLE);
            findViewById2(IdRes.v_collection_one_divider).setVisibility(View.VISIBLE);
        }
        if (!FeatureSwitch.isEnabled(FeatureKeys.myPublish())) {
            findViewById2(IdRes.ll_my_publish).setVisibility(View.GONE);
            findViewById2(IdRes.v_my_publish_divider).setVisibility(View.GONE);

        } else {
            findViewById2(IdRes.ll_my_publish).setVisibility(View.VISIBLE);
            findViewById2(IdRes.v_my_publish_divider).setVisibility(View.VISIBLE);
        }
        // 我的图片
        if (!FeatureSwitch.isEnabled(FeatureKeys.myPictures())) {
            findViewById2(IdRes.ll_my_pictures).setVisibility(View.GONE);
            findViewById2(IdRes.v_my_pictures_divider).setVisibility(View.GONE);

        } else {
            findViewById2(IdRes.ll_my_pictures).setVisibility(View.VISIBLE);
            findViewById2(IdRes.v_my_pictures_divider).setVisibility(View.VISIBLE);
        }
        if (!FeatureSwitch.isEnabled(FeatureKeys.collectionTwo())) {
            findViewById2(IdRes.ll_collection_two).setVisibility(View.GONE);
            findViewById2(IdRes.v_collection_two_divider).setVisibility(View.GONE);

        } else {
            findViewById2(IdRes.ll_collection_two).setVisibility(View.VISIBLE);
            findViewById2(IdRes.v_collection_two_divider).setVisibility(View.VISIBLE);
        }
        if (!FeatureSwitch.isEnabled(FeatureKeys.mediaRequest())) {
            findViewById2(IdRes.ll_media_request).setVisibility(View.GONE);
            findViewById2(IdRes.v_media_request_divider).setVisibility(View.GONE);

        } else {
            findViewById2(IdRes.ll_media_request).setVisibility(View.VISIBLE);
            findViewById2(IdRes.v_media_request_divider).setVisibility(View.VISIBLE);
        }
        if (!FeatureSwitch.isEnabled(FeatureKeys.mySubscription())) {
            findViewById2(IdRes.ll_my_sub).setVisibility(View.GONE);
        } else {
            findViewById2(IdRes.ll_my_sub).setVisibility(View.VISIBLE);
        }
        // 赛事入口
        if (!FeatureSwitch.isEnabled(FeatureKeys.events())) {
            eventsEntryIcon.setVisibility(View.GONE);
        } else {
            eventsEntryIcon.setVisibility(View.VISIBLE);
        }

        if (!FeatureSwitch.isEnabled(FeatureKeys.goods())) {
            findViewById2(IdRes.ll_goods).setVisibility(View.GONE);
            findViewById2(IdRes.v_goods_divider).setVisibility(View.GONE);
        } else {
            findViewById2(IdRes.ll_goods).setVisibility(View.VISIBLE);
            findViewById2(IdRes.v_goods_divider).setVisibility(View.VISIBLE);
        }

        // Repeats the wallet decision made by refreshWalletVisibility above: when the wallet is
        // off, the wallet view is hidden and the camera button is moved from the right edge to the
        // centre of its parent.
        if (AppConfig.INSTANCE.isWalletEnabled()) {
            specialBadgeView.setVisibility(View.VISIBLE);
        } else {
            specialBadgeView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cameraButton.getLayoutParams();
            lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            cameraButton.setLayoutParams(lp);
        }

    }

    @Override
    protected void loadData() {
        // The header is filled from the cache first; the requests below are independent and their
        // callbacks can arrive in any order.
        refreshUserView(true);
        loadWealth();
        loadAnchorStatus();// 主播审核状态
        loadBanner();
        loadPersonalInfo();
        // refreshUnreadCount reads the userId set by refreshUserView at the start of this method,
        // so it must run after that call.
        refreshUnreadCount();//加载提问未读数
        memberViewModel.loadMemberLevel();//查询会员相关

    }


    @Override
    protected void initListeners() {

        // The overlay opacity is the inverse of the reported alpha; for example an alpha of 0.25
        // sets the overlay to 0.75, and the overlay is forced visible each time.
        scrollListenerView.setTranslucentListener(new ScrollListenerView.TranslucentListener() {
            @Override
            public void onAlphaChanged(float alpha) {
                headerOverlay.setVisibility(View.VISIBLE);
                headerOverlay.setAlpha(1.0f - alpha);
            }
        });


        memberLevelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                RouterHelper.navigate(getActivity(), "/USER/MyMemberActivity");
            }
        });

        // Registered with the fragment as lifecycle owner, so updates from loadMemberLevel arrive
        // only while the fragment is active.
        memberViewModel.memberLevelData.observe(this, new Observer<Resource<MemberLevelBean>>() {
            @Override
            public void onChanged(Resource<MemberLevelBean> resource) {
                try {
                    if (resource != null && resource.isSuccess()) {
                        // The icon is made visible before its image is set, so a successful load
                        // shows the updated drawable.
                        memberLevelIcon.setVisibility(View.VISIBLE);


                        int doorRsp = 0;
                        // Levels 0 to 8 map to their own drawables and any other value, for
                        // example 9 or -1, uses the default icon; any exception in this block is
                        // caught and printed.
                        switch (resource.getData().getCurrentLevel()) {
                            case 0:
                                doorRsp = DrawableIds.ic_member_level_0;
                                break;

                            case 1:
                                doorRsp = DrawableIds.ic_member_level_1;

                                break;
                            case 2:
                                doorRsp = DrawableIds.ic_member_level_2;

                                break;
                            case 3:
                                doorRsp = DrawableIds.ic_member_level_3;

                                break;
                            case 4:
                                doorRsp = DrawableIds.ic_member_level_4;

                                break;
                            case 5:
                                doorRsp = DrawableIds.ic_member_level_5;

                                break;
                            case 6:
                                doorRsp = DrawableIds.ic_member_level_6;

                                break;
                            case 7:
                                doorRsp = DrawableIds.ic_member_level_7;

                                break;
                            case 8:
                                doorRsp = DrawableIds.ic_member_level_8;

                                break;
                            default:
                                doorRsp = DrawableIds.ic_member_level_default;

                                break;
                        }
                        ((ImageView) findViewById2(IdRes.iv_member_level)).setImageResource(doorRsp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A skin change only redraws the header from the cached user, reloading the avatar.
        LiveEventBus
                .get("KEY_SKIN_CHANGE", String.class)
                .observe(this, this::onSkinChanged);

        // The wealth icon opens PubTextWeiboActivity, the same screen as the my-publish entry, and
        // needs a logged-in user.
        wealthLevelIcon.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(view.getContext(), PubTextWeiboActivity.class);
                startActivity(intent);
            }
        });

        // The nickname, the avatar and the user-home row all open HalfLandPopupActivity with the
        // cached userId as a string.
        nicknameView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                HalfLandPopupActivity.start(getActivity(),
                        String.valueOf(userId));
            }
        });

        avatarView.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                HalfLandPopupActivity.start(getActivity(),
                        String.valueOf(userId));
            }
        });

        // 赛事入口
        eventsEntryIcon.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent();
                // The events entry opens its screen without a login check.
                intent.setClass(context, AlphaEventsWebActivity.class);
                startActivity(intent);
            }
        });

        findViewById2(IdRes.ll_user_home).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                HalfLandPopupActivity.start(getActivity(),
                        String.valueOf(userId));
            }
        });
        // 关注
        followCountView.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                // The follow count starts XhsReactTranslucentActivity with type 1 and the fans
                // count with type 2, both for the current UserManager uid.
                XhsReactTranslucentActivity.start(context,
                        1, 0, String.valueOf(UserManager.getUid()));
            }
        });
        // The label forwards its tap to the count view with performClick, so the same login check
        // and target apply.
        findViewById(IdRes.tv_follow_label).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                followCountView.performClick();
            }
        });
        // 粉丝
        fansCountView.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                XhsReactTranslucentActivity.start(context,
                        2, 0, String.valueOf(UserManager.getUid()));
            }
        });
        // tv_fans_label is the same view held in fansCountAltView.
        findViewById(IdRes.tv_fans_label).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fansCountView.performClick();
            }
        });
        // 直播预告发布
        findViewById2(IdRes.ll_live_preview).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                // Opens the live preview route with showType 1 after the login check.
                ARouterHelper.getInstance().build("/LIVE/LivePreviewActivity")
                        .withInt("showType", 1)
                        .navigation();
            }
        });
        findViewById2(IdRes.ll_apply_anchor).setOnClickListener(new OnMultiClickListener() {


            @Override
            public void onMultiClick(View v) {
                if (UserManager.isLogin()) {
                    // Logged-in users start the anchor application through the provider, tied to
                    // the view lifecycle owner.
                    anchorProvider.applyAnchor(getViewLifecycleOwner());
                } else {
                    gotoLogin();
                }
            }
        });
        // 社区管理
        findViewById2(IdRes.ll_community_manage).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context,
                        AlphaCommunalManageActivity.class);
                // The cached userId is passed as a long extra under "user_id".
                intent.putExtra("user_id", userId);
                startActivity(intent);
            }
        });

        questionCountView.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }

                // The clear request is sent before the question list opens; its success callback
                // resets the badge and count later, and a failure leaves them as they were.
                clearUnreadCount();
                Intent intent = new Intent();
                intent.setClass(context,
                        QuestionListActivity.class);
                startActivity(intent);

            }
        });

        findViewById(IdRes.ll_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the question row are forwarded to the count view, which does the login
                // check and clearing.
                findViewById2(IdRes.tv_question_count).performClick();
            }
        });

        findViewById2(IdRes.ll_my_publish).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(view.getContext(), PubTextWeiboActivity.class);
                startActivity(intent);
            }
        });

        findViewById2(IdRes.ll_my_tips).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(view.getContext(), SplashDynamicActivity.class);
                startActivity(intent);
            }
        });

        findViewById2(IdRes.rl_my_member).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                RouterHelper.navigate(getActivity(), "/USER/MyMemberActivity");
            }
        });

        findViewById2(IdRes.ll_my_live).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                AVLiveEndPageActivity.start(getActivity(), false, 0);
            }
        });

        // The balance number checks login first, then the global wallet switch, then the local
        // walletEnabled copy, before launching the wallet screen.
        findViewById2(IdRes.tv_balance).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }

                if (!AppConfig.INSTANCE.isWalletEnabled()) {
                    return;
                }

                if (walletEnabled) {
                    // The current balance is passed in; a null amount, which the amountLiveData
                    // observer can set, sends 0.
                    LiveEndActivity.launch(getActivity(), userId, amount == null ? 0 : amount.balance);
                }
            }
        });

        // 积分
        findViewById2(IdRes.tv_integral).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {

            }
        });

        // 我的图片
        findViewById2(IdRes.ll_my_pictures).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, PoiPreviewImageActivity.class);
                startActivity(intent);
            }
        });
        // 后台商品
        findViewById2(IdRes.ll_goods).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                AlphaLivePlanSettingGoodsActivity.start(context);
            }
        });

        findViewById2(IdRes.ll_media_request).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                ARouterHelper.getInstance().build("/LIVE/MediaTakenRequestActivity")
                        .navigation(getActivity());
            }
        });
        findViewById2(IdRes.ll_my_sub).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                // Opens the subscription screen with argument 1 and no login check.
                MySubActivity.start(getActivity(), 1);
            }
        });
        findViewById2(IdRes.ll_recovery).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                // Whether a web page or the native recovery screen opens is decided in
                // checkRecovery from the loaded recovery config.
                checkRecovery();
            }
        });
        // 我的收藏
        findViewById2(IdRes.ll_collection_one).setOnClickListener((v) -> openCollectionOne(v));
        findViewById2(IdRes.ll_collection_two).setOnClickListener((v) -> openCollectionTwo(v));
        // A login success event refetches wealth, anchor state and member level, then redraws the
        // header.
        LiveEventBus
                .get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, (data) -> onUserLoginSuccess(data));
        LiveEventBus
                .get("KEY_UpdateUserInfo", UpdateUserInfo.class)
                .observe(this, (updateUserInfo) -> onUserInfoUpdated(updateUserInfo));
        LiveEventBus
                .get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, (logoutEvent) -> onLogout(logoutEvent));
        // 刷新钱包开关
        LiveEventBus
                .get("key_refresh_accountfragmnet_wallet_switchy", String.class)
                .observe(this, (refresh) -> {
                    onWalletSwitched(refresh);
                });

        // The balance row checks only the local walletEnabled copy after the login check, not the
        // global switch.
        findViewById2(IdRes.ll_balance).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }

                if (walletEnabled) {
                    LiveEndActivity.launch(getActivity(), userId,
                            amount == null ? 0 : amount.balance);
                }
            }
        });

        findViewById(IdRes.tv_wallet).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The wallet view checks the global switch before login, so with the wallet off a
                // guest's tap does nothing.
                if (!AppConfig.INSTANCE.isWalletEnabled()) {
                    return;
                }
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }

                if (walletEnabled) {
                    LiveEndActivity.launch(getActivity(), userId, amount == null ? 0 : amount.balance);
                }

            }
        });

        findViewById2(IdRes.ll_picture_review).setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if (!UserManager.isLogin()) {
                    gotoLogin();
                    return;
                }
                ARouterHelper.getInstance().build("/BASE/CapaPictureReviewV3Activity")
                        .navigation((Activity) context);

            }
        });

        // Each result replaces the whole amount object, and its balance goes through formatNumber
        // and setBalanceText; any exception, including from a null resource or data, is caught and
        // printed.
        amountLiveData.observe(this, new Observer<Resource<Amount>>() {

            @Override
            public void onChanged(Resource<Amount> resource) {
                try {
                    if (resource.isSuccess()) {
                        amount = resource.getData();
                        setBalanceText(StringUtils.formatNumber(String.valueOf(amount.getBalance())));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 监听退出通知
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__SUB", String.class).observe(this, new Observer<String>() {

            @Override
            public void onChanged(String ss) {
                refreshUserView(true);
            }
        });

        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, new Observer<String>() {

            @Override
            public void onChanged(String ss) {
                // The wallet count event starts a fresh amount request, whose result arrives
                // through amountLiveData.
                refreshWalletCount();
            }
        });
    }

    private void onSkinChanged(String skinItemEvent) {
        // The skin name in the event is not used; the header is redrawn, including the avatar.
        refreshUserView(true);
    }

    private void onUserInfoUpdated(UpdateUserInfo updateUserInfo) {
        refreshUserView(true);
    }

    private void onUserLoginSuccess(UserInfo userInfo) {
        // The order mirrors loadData: fetch wealth, anchor state and member level, then redraw the
        // header from the new cached user.
        loadWealth();
        // 主播认证
        loadAnchorStatus();
        // 加载会员信息
        memberViewModel.loadMemberLevel();
        // 刷新UI
        refreshUserView(true);
    }

    private void onLogout(LogoutEvent logoutEvent) {
        // Cached wealth and anchor data are cleared before the redraw; the redraw shows the guest
        // state only if UserManager no longer returns a UserInfo.
        UserManager.setUserWealth(null);
        // 主播认证
        UserManager.setUserAnchor(null);
        refreshUserView(true);
        // 隐藏会员等级图标
        memberLevelIcon.setVisibility(View.GONE);
    }

    private void onWalletSwitched(String refresh) {
        // The event payload is ignored; the wallet switch is simply re-read.
        refreshWalletVisibility();
    }

    @Override
    protected void refreshOnResume() {
        // refreshUserInfo also calls loadMemberLevel for a logged-in user, so a resume requests
        // the member level from both places.
        refreshUserInfo();
        memberViewModel.loadMemberLevel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request 2001 carries the picked image's Uri in the result intent; it is resolved to
            // a file path and sent on as type 1, and a null intent returns without doing anything.
            if (requestCode == 2001) {
                if (data == null) {
                    return;
                } else {
                    Uri uri = data.getData();
                    String photoPath = PhotoHelper.INSTANCE.getPathFromUri(getActivity(), uri);
                    handlePhotoResult(new PhotoCameraUserIconBean(1, uri, photoPath));
                }
            } else {
                // Request 2000 is handled as type 2 and request 2002, the crop request code used
                // in handlePhotoResult, as type 3; other codes are ignored, and the result code is
                // not checked.
                if (requestCode == 2000) {
                    handlePhotoResult(new PhotoCameraUserIconBean(2, null, ""));
                } else if (requestCode == 2002) {
                    handlePhotoResult(new PhotoCameraUserIconBean(3, null, ""));
                }
            }
        } catch (Exception e) {
            // Any exception in the result handling, including one raised inside handlePhotoResult,
            // is caught and printed.
            e.printStackTrace();
        }

    }

    // 1：相册选图，2：拍照，3：裁剪完成后上传
    void handlePhotoResult(PhotoCameraUserIconBean photoCameraUserIconBean) {
        // Types 1 and 2 start a crop with request code 2002 and keep its output path, so the
        // crop's result comes back through onActivityResult as type 3, which uploads the cropped
        // file.
        switch (photoCameraUserIconBean.photo_or_camera) {
            case 1:
                this.photoPath = PhotoHelper.INSTANCE.startCrop(this, getActivity(), photoCameraUserIconBean.pathStr, 2002);
                break;
            case 2:
                this.photoPath = PhotoHelper.INSTANCE.startCrop(this, getActivity(), photoFile.getAbsolutePath(), 2002);
                break;
            case 3:
                photoFile = new File(photoPath);

                // The upload runs only when the cropped file exists on disk; otherwise nothing
                // happens.
                if (photoFile.exists()) {
                    uploadAvatar(photoFile);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarStyle((int) scrollOffset);
        refreshWalletVisibility();
        refreshFansCountVisibility();
        try {
            // Because isLazyLoad returns true, the header is redrawn on resume only after
            // BaseFragment reports the data as loaded; exceptions from the redraw are caught and
            // printed.
            if (isLazyLoad()) {
                if (isDataLoaded()) {
                    this.refreshUserView(true);
                }
            } else {
                this.refreshUserView(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openCollectionOne(View view) {
        if (!UserManager.isLogin()) {
            // Guests go to the login route with request code 3000 and the collection list does not
            // open.
            ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
            return;
        }
        // Both collection entries open the same route, with type 1 here and type 2 in
        // openCollectionTwo, for the current UserManager uid.
        ARouterHelper.getInstance()
                .build("/USER/UserCollectionList")
                .withInt("type", 1)
                .withLong("userId", UserManager.getUid())
                .navigation(getActivity());
    }

    private void openCollectionTwo(View view) {
        if (!UserManager.isLogin()) {
            ARouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
            return;
        }
        ARouterHelper.getInstance()
                .build("/USER/UserCollectionList")
                .withInt("type", 2)
                .withLong("userId", UserManager.getUid())
                .navigation(getActivity());
    }

    private void setStatusBarStyle(int alpha) {
        ((Activity) context).getWindow();
    }

    /**
     * updateIcon chooses whether the avatar image is reloaded: the resume paths in refreshUserInfo
     * pass false, while events and loadData pass true.
     */
    private void refreshUserView(boolean updateIcon) {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUid();
            nicknameView.setText(userInfo.getNickName());
            // Logged-in users always see the fixed "个人主页>" text here instead of a stored
            // signature.
            signatureView.setText("个人主页>");
            if (updateIcon) {
                ImageLoader.loadAvatar(getContext(), userInfo.getImg(), avatarView, DrawableIds.ic_default_avatar);
            }
            setIntegralText(StringUtils.formatNumber(String.valueOf(userInfo.getIntegralAmount())));
            setBalanceText(StringUtils.formatNumber(String.valueOf(userInfo.getBalance())));
            // The balance string is parsed and multiplied by 100, so "12.5" stores 1250.0 and an
            // empty string stores 0; a non-numeric string makes parseDouble throw, which only the
            // onResume call site catches.
            amount.setBalance(TextUtils.isEmpty(userInfo.getBalance())?0:Double.parseDouble(userInfo.getBalance())*100);
        } else {
            // -1 marks the guest state that refreshUnreadCount checks before sending its request.
            userId = -1;
            setIntegralText("0.00");
            setBalanceText("0.00");

            amount.setBalance(0);
            wealthLevelIcon.setVisibility(View.GONE);
            memberLevelIcon.setVisibility(View.GONE);
            nicknameView.setText(ResourceUtils.getString(StringIds.guest_nickname));
            signatureView.setText(ResourceUtils.getString(StringIds.guest_hint));
            // Clears any drawables around the signature text for the guest state.
            signatureView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            avatarView.setImageResource(DrawableIds.ic_default_avatar);
            fansCountView.setText("0");
            followCountView.setText("0");
            questionCountView.setText("0");
            unreadBadgeView.setVisibility(View.GONE);

        }

    }

    private void setIntegralText(String value) {
        String unit = "张";
        // formatNumber output carrying the ten-thousand suffix is split into number and unit:
        // "1.2万" shows "1.2" with unit "万张"; only the last character is removed, so the suffix is
        // assumed to be at the end.
        if (value.contains("万")) {
            unit = "万张";
            value = value.substring(0, value.length() - 1);
        }
        integralUnitText.setText(unit);
        integralText.setText(value);
    }

    private void setBalanceText(String value) {
        String unit = "个";
        // Same split as setIntegralText with the other unit pair: "3.5万" shows "3.5" with "万个",
        // and "800" shows "800" with "个".
        if (value.contains("万")) {
            unit = "万个";
            value = value.substring(0, value.length() - 1);
        }
        balanceUnitText.setText(unit);
        balanceText.setText(value);
    }

    private void gotoLogin() {
        // Opens the login activity directly, without a request code, so no result comes back here.
        Intent intent = new Intent(getContext(), Activity1_singleInstance1.class);
        startActivity(intent);
    }


    private void uploadAvatar(File avatarImageFile) {
        // With no network connection a toast is shown and nothing is uploaded; guests return
        // silently, and neither case shows the loading dialog.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(StringIds.network_unavailable);
            return;
        }
        if (!UserManager.isLogin()) {
            return;
        }
        showLoadingDialogWithMessage("上传中…");
        // The "1" argument is passed to the repository unchanged; the loading dialog stays up
        // until one of the callbacks dismisses it.
        accountApi.uploadFile(avatarImageFile, "1", new ApiCallback<FileDataBean>(this) {//上传文件

            @Override
            public void onSuccess(FileDataBean value) {
                // Both callbacks stop when the activity is gone or finishing, which skips
                // dismissing the dialog and every later step.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                // On success the uploaded image URL goes to saveAvatarUrl, which stores it on the
                // profile as headImg.
                AccountFragment.this.saveAvatarUrl(value.getImgUrl());
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                showLongToast(msg);
            }
        });
    }

    void saveAvatarUrl(String imgUrl) {
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("headImg", imgUrl);
        // Saves the new avatar URL to the profile; success updates the avatar view and the cached
        // user, shows a toast and broadcasts the change.
        accountApi.updateUserInfo(param, new ApiCallback<String>(this) {//保存头像

            @Override
            public void onSuccess(String data) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                ImageLoader.loadWithPlaceholder(context, imgUrl, avatarView, DrawableIds.ic_default_avatar);

                UserInfo user = UserManager.getUserInfo();
                if (null != user) {
                    // The cached UserInfo is updated and saved so that a later refreshUserView,
                    // including the one triggered by the event posted below, loads the new avatar.
                    user.setImg(imgUrl);
                    UserManager.saveUserInfo(user);
                }
                showLongToast(getString(StringIds.avatar_update_success));

                // KEY_UpdateUserInfo is also observed by this fragment, so posting it re-runs
                // refreshUserView(true) here as well as in other observers; KEY_UserUpdateAvatar
                // carries only the URL.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", imgUrl, ""));
                LiveEventBus.get("KEY_UserUpdateAvatar").post(imgUrl);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                showLongToast(msg);
            }
        });
    }


    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        UserInfo userInfo = UserManager.getUserInfo();
        // Guests, or a missing cache, get a redraw without reloading the avatar and send no
        // requests.
        if (!UserManager.isLogin() || null == userInfo) {
            refreshUserView(false);
            return;
        }
        // The fresh user info is saved to UserManager before the redraw, and the redraw is skipped
        // if the view is no longer ready when the response arrives; failures are ignored.
        accountApi.getUserInfo(userInfo.getUid(), new ApiCallback<UserInfo>(getViewLifecycleOwner()) {

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(UserInfo bean) {
                try {
                    UserManager.saveUserInfo(bean);
                    if (isViewReady()) {
                        refreshUserView(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // These requests start at the same time as the user-info request and do not wait for it,
        // so refreshUnreadCount uses the userId from the last redraw.
        loadWealth();
        loadAnchorStatus();// 主播审核状态
        loadPersonalInfo();
        refreshUnreadCount();
        memberViewModel.loadMemberLevel();

    }

    private void refreshUnreadCount() {
        // Returns early if the views have not been bound yet.
        if (null == unreadBadgeView) {
            return;
        }
        // Guests, or a user whose id is not positive, get "0" and no badge without a request.
        if (userId <= 0) {
            questionCountView.setText("0");
            DimenUtils.setVisibility(unreadBadgeView, View.GONE);

            return;
        }
        accountApi.getUnreadQuestionCount(new ResultCallback<Integer>() {

            @Override
            public void onSuccess(Integer data) {
                // The count is shown as received, and the badge appears only above zero: 3 shows
                // "3" with the dot, 0 shows "0" without it.
                questionCountView.setText("" + data);
                unreadBadgeView.setVisibility(data > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code, String msg) {
                questionCountView.setText("0");
                unreadBadgeView.setVisibility(View.GONE);
            }
        });
    }

    private void loadPersonalInfo() {

        // Sent even for guests, using whatever UserManager.getUid returns; the success callback
        // writes real counts only while a UserInfo is cached and zeros otherwise.
        accountApi.getPersonalInfo(String.valueOf(UserManager.getUid()), new ResultCallback<PersonalInfo>() {

            @Override
            public void onSuccess(PersonalInfo data) {
                UserInfo userInfo = UserManager.getUserInfo();
                if (null != userInfo) {
                    fansCountView.setText(String.valueOf(data.getFansCount()));
                    followCountView.setText(String.valueOf(data.getFocusCount()));
                } else {
                    fansCountView.setText("0");
                    followCountView.setText("0");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed request resets both counts to "0".
                fansCountView.setText("0");
                followCountView.setText("0");
            }
        });
    }


    private void clearUnreadCount() {
        accountApi.clearUnreadQuestionCount(new ResultCallback<String>() {

            @Override
            public void onSuccess(String data) {
                // Only a successful clear resets the badge and count; on failure the old values
                // stay.
                unreadBadgeView.setVisibility(View.GONE);
                questionCountView.setText("0");
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    private void checkRecovery() {
        AppConfig.INSTANCE.loadRecoveryConfig(new MatchCallback() {


            @Override
            public void onEvent(@Nullable String linkUrl, @Nullable Integer equipmentResetReportFlag) {
                // The web page opens only when the link is non-empty and the flag equals 1; for
                // example a link with flag 0, or a null flag, opens the native RecoveryActivity
                // instead.
                if (!StringUtils.isEmpty(linkUrl) && equipmentResetReportFlag != null && equipmentResetReportFlag.intValue() == 1) {
                    WebActivity.openWebWithRightTextAndBack(getContext(),
                            linkUrl,
                            ResourceUtils.getString(StringIds.recovery_title),
                            true,
                            false, 1, "");
                } else {
                    RecoveryActivity.Launcher.start(getActivity());
                }
            }

            @Override
            public void onNotice(@Nullable Integer state, @Nullable String message) {
                // A notice from the config load, whatever its state or message, also falls back to
                // the native recovery screen.
                RecoveryActivity.Launcher.start(getActivity());
            }
        });
    }

    /**
     * 刷新钱包计数
     */
    public void refreshWalletCount() {
        // A failed request is ignored; a non-null result is wrapped in a Resource holding only the
        // data and posted with setValue, which LiveData requires on the main thread.
        this.accountApi.getAmount(new ApiCallback<Amount>(this) {//余额

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(Amount data) {
                if (data != null) {
                    Resource<Amount> r = new Resource<Amount>();
                    r.setData(data);
                    amountLiveData.setValue(r);
                }
            }
        });
    }

    /**
     * 刷新钱包是否可用
     */
    private void refreshWalletVisibility() {
        // The local copy is updated first, so the click handlers see the new switch value even
        // when specialBadgeView is still null and no views change.
        this.walletEnabled = AppConfig.INSTANCE.isWalletEnabled();
        if (specialBadgeView != null) {
            // When the wallet is on, the wallet view, wallet row and divider are shown and the
            // camera button is moved back from the centre to the right edge.
            if (walletEnabled) {
                specialBadgeView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cameraButton.getLayoutParams();
                lp.removeRule(RelativeLayout.CENTER_IN_PARENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                cameraButton.setLayoutParams(lp);
                findViewById2(IdRes.ll_wallet).setVisibility(View.VISIBLE);
                findViewById2(IdRes.v_wallet_divider).setVisibility(View.VISIBLE);
            } else {
                findViewById2(IdRes.ll_wallet).setVisibility(View.GONE);
                findViewById2(IdRes.v_wallet_divider).setVisibility(View.GONE);
                specialBadgeView.setVisibility(View.GONE);
                // With the wallet entry hidden, the camera button is moved from the right edge to
                // the centre of its parent. The branch above restores the right-edge rule.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cameraButton.getLayoutParams();
                lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                cameraButton.setLayoutParams(lp);
            }
        }
    }

    @Override
    public boolean isLazyLoad() {
        // Always true, so onResume redraws the header only once BaseFragment reports the data as
        // loaded.
        return true;
    }
}
