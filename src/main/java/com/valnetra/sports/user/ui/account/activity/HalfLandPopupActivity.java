/*
 * Shows one user's profile page. It reads a numeric user id from the launching intent, asks
 * PersonHomePageVM to load that user's PersonalInfo, and once the LiveData delivers a successful
 * result it fills the header views and builds the tab pager. The user's roles (anchor, editor,
 * prophecy author) are folded into a single tab-type code. That code picks which content fragments
 * sit between a fixed first posts tab and a fixed last comments tab. Click handlers for follow,
 * counts, chat, edit-room and share are wired in initListener, and the secondary views forward to
 * the primary ones through performClick. When the viewed user is the logged-in user, an
 * anchor-detail request and then a live-detail request fill anchorId, isAnchor and roomDesc, which
 * the edit-room intent carries.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.base.user.bean.AttentionResult;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorDetailEntity;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.ShareDialog;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.CommonFragmentStateAdapter;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.FollowLayout2;
import com.valnetra.sports.common.widget.dialog.ConfirmCancleDialog;
import com.valnetra.sports.common.widget.viewpager.NoScrollViewPager;
import com.valnetra.sports.dsty1.data.AnchorZoneParams;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.dsty1.data.ZoneParams;
import com.valnetra.sports.launcher.entity.LiveParams;
import com.valnetra.sports.user.data.LiveDetailEntityV2;
import com.valnetra.sports.user.data.UpdateUserInfo;
import com.valnetra.sports.user.ui.account.activity.vm.PersonHomePageVM;
import com.valnetra.sports.user.ui.login.Activity1_singleInstance1;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;

import app.drawables.ColorIds;
import app.drawables.DrawableIds;
import app.drawables.LayoutRes;
import app.drawables.StringIds;
import res.ViewIds;

import skin.ResourceHelper;

import exposure.ExposureTracker;

import resource.Resource;

import live.LiveRouter;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;

import callback.ApiCallback;
import callback.ResultCallback;

import appcontext.AppContextHolder;
import device.NetworkChecker;

import repository.UserRepository;

import util.ImageLoader;
import storage.SpHelper;

import tab.TabSelectListener;

import router.ARouterHelper;

@Route(path = "/USER/HalfLandPopupActivity")
public class HalfLandPopupActivity extends SystemBarActivity {

    /**
     * Tab-type codes built by bindPersonalInfo and read by setupTabs. They are plain enumerated
     * values, not bit flags: 4, 5, 6 and 7 name combinations explicitly, and 0 (no constant) means
     * no extra tabs at all.
     */
    private static final int TAB_TYPE_DYNAMIC = 1;
    private static final int TAB_TYPE_ARTICLE = 2;
    private static final int TAB_TYPE_MATERIAL = 3;
    private static final int TAB_TYPE_DYNAMIC_AND_ARTICLE = 4;
    private static final int TAB_TYPE_DYNAMIC_AND_MATERIAL = 5;
    private static final int TAB_TYPE_MATERIAL_AND_ARTICLE = 6;
    private static final int TAB_TYPE_DYNAMIC_AND_MATERIAL_AND_ARTICLE = 7;

    /**
     * Only assigned by fetchAnchorInfo, which bindPersonalInfo calls after setupTabs, so the
     * AnchorZoneParams built in setupTabs gets whatever value this holds at that moment.
     */
    private String anchorId;


    private TextView chatButton;

    private TextView chatButtonAlt;

    /**
     * Set from the anchor-detail response and passed to the edit-room screen as the "isAnchor"
     * extra.
     */
    private boolean isAnchor = false;

    private TextView editRoomButton;

    private TextView editRoomButtonAlt;

    /**
     * Created lazily on the first share and then reused, so it always keeps the uid of the user
     * who was logged in at that first call.
     */
    private ShareDialog shareDialog;

    /**
     * Kept parallel to the fragment list given to the pager, so index i names the fragment at page
     * i. onShareClick and onTabSelect rely on that match.
     */
    private ArrayList<String> tabTitles;



    private ConstraintLayout topBarLayout;



    private TextView fansCountView;


    private TextView fansCountAltView;



    /**
     * Shared by checkFrozenAndNavigate and fetchLiveDesc, and created once per activity instance.
     */
    private UserRepository userApi = new UserRepository();



    private FollowLayout2 followButton;

    private FollowLayout2 followButtonAlt;




    private SlidingTabLayout tabLayout;

    private NoScrollViewPager viewPager;

    /**
     * Zero means no valid id arrived in the intent. In that case neither afterViews nor the
     * error-retry listener starts a load.
     */
    private Long userId = 0L;

    private ImageView shareButton;

    /**
     * Null until the first successful load. Click handlers that read it without a null check (the
     * follow button) depend on the header only being usable after bindPersonalInfo has run.
     */
    private PersonalInfo personalInfo;

    private AppBarLayout appBarLayout;


    private TextView tagsLabel;

    private PersonHomePageVM personHomeViewModel;


    private ImageView closeButton;



    private ImageView backButton;

    private LinearLayout collapsedTitleLayout;


    private RelativeLayout loadingLayout;

    private TextView anchorLabel;

    /**
     * Updated by the tab-select listener and read by onShareClick. It stays 0 until the user
     * changes tabs, which matches the posts tab that setupTabs always puts first.
     */
    private int currentTabIndex = 0;

    private ImageView wealthLevelImage;


    private PlaceholderView placeholderView;


    /**
     * Holds the progress of whichever half of the app-bar collapse the last offset fell in. Each
     * half runs from 0 to 1.
     */
    private float scrollProgress;

    /**
     * Filled by fetchLiveDesc and sent as the "roomDesc" extra when the edit-room screen opens.
     */
    private String roomDesc;

    private void showShareDialog(View view) {
        // The dialog is built from UserManager's current user, not from the viewed userId.
        if (shareDialog == null) {
            UserInfo userInfo = UserManager.getUserInfo();
            shareDialog = new ShareDialog(this, userInfo.getUid() + "");
        }
        shareDialog.show(view);
    }

    /**
     * Builds all five candidate fragments through the router on every call, then adds only those
     * that type selects. Titles carry the matching count in parentheses. For example, type 5
     * (TAB_TYPE_DYNAMIC_AND_MATERIAL) yields four pages: posts, dynamic, materials, comments. Type
     * 0 or any unmatched value yields only posts and comments.
     */
    private void setupTabs(final int type) {
        tabTitles = new ArrayList<>();
        // Index 0 and the activity's hashCode are passed so the child fragment can tell which
        // parent and which slot it belongs to.
        ZoneParams params = new ZoneParams().setUserId(userId + "").setIndex(0).setParentHashCode(hashCode());
        Fragment postsFragment = (Fragment) ARouterHelper.getInstance().build("/INFORMATION/PersonalPostReleaseFragment").withBoolean("isHomePageJump", true).withSerializable("params", params).navigation();
        Fragment reviewsFragment = (Fragment) ARouterHelper.getInstance().build("/INFORMATION/InfoZoneCommentFragment").withString("personal_user_id", userId + "").withString("personal_user_name", personalInfo.getNickname()).withInt("index", 1).withInt("parentHashCode", hashCode()).withString("personal_head_url", personalInfo.getHeadImgUrl()).withBoolean("isHomePageCommen", true).navigation();
        Fragment articlesFragment = (Fragment) ARouterHelper.getInstance().build("/INFORMATION/InfoZonePublishFragment").withString("personal_user_id", userId + "").withInt("type", -1).withInt("index", 0).withBoolean("isHomePageJump", true).withInt("parentHashCode", hashCode()).navigation();
        Fragment materialsFragment = (Fragment) ARouterHelper.getInstance().build("/INFORMATION/MaterialPublishFragment").withSerializable("personalInfo", personalInfo).navigation();
        AnchorZoneParams dynamicParams = (AnchorZoneParams) new AnchorZoneParams().setAnchorId(anchorId).setUserId(userId + "").setIndex(0).setParentHashCode(hashCode());
        Fragment dynamicFragment = (Fragment) ARouterHelper.getInstance().build("/LIVEzone/AnchorDynamicFragment").withBoolean("isHomePageJump", true).withSerializable("params", dynamicParams).navigation();
        List<Fragment> fragments = new ArrayList<>();
        // Posts are always page 0, whatever the type.
        tabTitles.add("帖子" + "(" + personalInfo.getPostCount() + ")");
        fragments.add(postsFragment);
        switch (type) {
            case TAB_TYPE_DYNAMIC:
                tabTitles.add("动态" + "(" + personalInfo.getDynamicCount() + ")");
                fragments.add(dynamicFragment);
                break;
            case TAB_TYPE_ARTICLE:
                tabTitles.add("头条" + "(" + personalInfo.getArticleCount() + ")");
                fragments.add(articlesFragment);
                break;
            case TAB_TYPE_MATERIAL:
                tabTitles.add("有料" + "(" + personalInfo.getInformationCount() + ")");
                fragments.add(materialsFragment);
                break;
            case TAB_TYPE_DYNAMIC_AND_ARTICLE:
                tabTitles.add("动态" + "(" + personalInfo.getDynamicCount() + ")");
                fragments.add(dynamicFragment);
                tabTitles.add("头条" + "(" + personalInfo.getArticleCount() + ")");
                fragments.add(articlesFragment);
                break;
            case TAB_TYPE_DYNAMIC_AND_MATERIAL:
                tabTitles.add("动态" + "(" + personalInfo.getDynamicCount() + ")");
                fragments.add(dynamicFragment);
                tabTitles.add("有料" + "(" + personalInfo.getInformationCount() + ")");
                fragments.add(materialsFragment);
                break;
            case TAB_TYPE_MATERIAL_AND_ARTICLE:
                tabTitles.add("有料" + "(" + personalInfo.getInformationCount() + ")");
                fragments.add(materialsFragment);
                tabTitles.add("头条" + "(" + personalInfo.getArticleCount() + ")");
                fragments.add(articlesFragment);
                break;
            case TAB_TYPE_DYNAMIC_AND_MATERIAL_AND_ARTICLE:
                tabTitles.add("动态" + "(" + personalInfo.getDynamicCount() + ")");
                fragments.add(dynamicFragment);
                tabTitles.add("有料" + "(" + personalInfo.getInformationCount() + ")");
                fragments.add(materialsFragment);
                tabTitles.add("头条" + "(" + personalInfo.getArticleCount() + ")");
                fragments.add(articlesFragment);
                break;
        }
        // Comments are always the last page, added after the switch.
        tabTitles.add("评论" + "(" + personalInfo.getCommentAndReplyCount() + ")");
        fragments.add(reviewsFragment);
        // The adapter gets the fragment list in the same order as tabTitles, so titles and pages
        // stay aligned.
        CommonFragmentStateAdapter pagerAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The title array must be the same length as the pager's page count, which holds because
        // each title is added together with its fragment.
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        ClickTracker.INSTANCE.track(tabLayout);
    }

    /**
     * False while userId is still 0, so an unloaded or missing id is never treated as the
     * logged-in user even if UserManager.getUid() also returns 0.
     */
    private boolean isSelf() {
        return userId != 0 && UserManager.getUid() == userId;
    }

    /**
     * Requires login. The action then depends on the current tab's title text: the dynamic tab and
     * the posts tab both go through checkFrozenAndNavigate (false and true respectively), the
     * articles tab opens the share dialog, and any other tab does nothing.
     */
    private void onShareClick(View view){
        if (!UserManager.isLogin()) {
            openLogin();
            return;
        }

        // Guards against a click before setupTabs has built the titles.
        if (tabTitles != null && tabTitles.size() > 0) {
            if (tabTitles.get(currentTabIndex).contains("动态")) {
                checkFrozenAndNavigate(false);
                return;
            }
            if (tabTitles.get(currentTabIndex).contains("帖子")) {
                checkFrozenAndNavigate(true);
                return;
            }
            if (tabTitles.get(currentTabIndex).contains("头条")) {
                showShareDialog(shareButton);
            }
        }
    }

    private void onPersonalInfoResult(Resource resource){
        // On success the loading overlay is hidden before binding. On failure it stays visible and
        // the page error view is shown, whose retry listener in initListener reloads.
        if (resource.isSuccess()) {
            loadingLayout.setVisibility(View.GONE);
            bindPersonalInfo(resource);
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
            showErrorView("");
        }
    }

    /**
     * Opens the follow list with list type 1 for the viewed user. Type 2 is used for the fans
     * count.
     */
    private void onFocusCountClick(View view){
        if (!UserManager.isLogin()) {
            openLogin();
        } else {
            XhsReactTranslucentActivity.openFollowList(context, 1, 0, String.valueOf(userId));
        }
    }

    /**
     * The secondary focus-count view forwards to the primary one, so login checks and navigation
     * live in one place.
     */
    private void onFocusCountAltClick(View view){
        findViewById(ViewIds.id_tv_focus_count2).performClick();
    }

    private void onFansCountAltClick(View view){
        findViewById(ViewIds.id_tv_fans_count2).performClick();
    }

    private void onFansCountClick(View view) {
        if (!UserManager.isLogin()) {
            openLogin();
        } else {
            XhsReactTranslucentActivity.openFollowList(context, 2, 0, String.valueOf(userId));
        }
    }

    /**
     * Reacts to the "KEY_UpdateUserInfo" bus event. Only the avatar is refreshed, on both headers,
     * and events with no avatar are ignored.
     */
    private void onUserInfoUpdated(UpdateUserInfo userInfo) {
        if (userInfo == null || TextUtils.isEmpty(userInfo.getAvatar())) {
            return;
        }
        ImageLoader.load(context, userInfo.getAvatar(), (ImageView) findView(ViewIds.id_person_home_header_avatar));
        ImageLoader.load(context, userInfo.getAvatar(), (ImageView) findView(ViewIds.id_person_home_alternative_header));
    }

    /**
     * Shows a blocking loading state, then asks the view model to follow or unfollow. Only on
     * success are both follow buttons and personalInfo's attention flag updated, so a failed
     * request leaves the UI on the old state and shows the matching failure toast.
     */
    private void requestAttention(String userId,final boolean follow) {
        showLoading();
        personHomeViewModel.follow(userId, follow, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult attentionResult) {
                dismissLoading();
                followButton.setSelected(follow);
                followButtonAlt.setSelected(follow);
                personalInfo.setAttention(follow);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                if (!follow) {
                    ToastUtils.show(ResourceUtils.getString(StringIds.com_cancel_follow_failure));
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringIds.com_follow_failure));
                }
            }
        });
    }

    /**
     * Stores the loaded PersonalInfo, fills the header, derives the tab type from the user's
     * roles, then builds the tabs. For example, an anchor who is also an editor and a prophecy
     * author goes 0 → 1 → 4 → 7, giving tabs posts, dynamic, materials, articles, comments.
     */
    private void bindPersonalInfo(Resource<PersonalInfo> personalInfo) {
        this.personalInfo = personalInfo.getData();
        ImageLoader.load(context, this.personalInfo.getHeadImgUrl(), (ImageView) findView(ViewIds.id_person_home_header_avatar));
        ImageLoader.load(context, this.personalInfo.getHeadImgUrl(), (ImageView) findView(ViewIds.id_person_home_alternative_header));
        ((TextView) findViewById(ViewIds.id_person_home_header_nickname)).setText(this.personalInfo.getNickname());
        ((TextView) findViewById(ViewIds.id_per_info_user_name_small)).setText(this.personalInfo.getNickname());
        ((TextView) findViewById(ViewIds.id_tv_focus_count2)).setText(String.valueOf(this.personalInfo.getFocusCount()));
        ((TextView) findViewById(ViewIds.id_tv_fans_count2)).setText(String.valueOf(this.personalInfo.getFansCount()));
        chatButton.setVisibility(this.personalInfo.isAnchor() ? View.GONE : View.GONE);
        chatButtonAlt.setVisibility(this.personalInfo.isAnchor() ? View.GONE : View.GONE);
        findViewById(ViewIds.id_edit_tv2).setVisibility(this.personalInfo.isAnchor() ? View.GONE : View.GONE);
        ImageLoader.loadImage(context, this.personalInfo.getNobiliyImg(), (ImageView) findView(ViewIds.id_person_home_header_identity));
        // The wealth-level image is resized to 66×28 dp only when a URL is present. On a density
        // of 3.0 that is 198×84 px.
        if (!TextUtils.isEmpty(this.personalInfo.getWealthLevelImg())) {
            ViewGroup.LayoutParams layoutParams =  wealthLevelImage.getLayoutParams();
            layoutParams.width = dpToPx(66);
            layoutParams.height = dpToPx(28);
        }
        ImageLoader.loadImage(context, this.personalInfo.getWealthLevelImg(), wealthLevelImage);
        tagsLabel.setText(isSelf() ? "我的标签" : "TA的标签");
        // Starts at 0, meaning no role. Each role check below widens the code based on what
        // earlier checks produced, so the order anchor, editor, prophecy author matters.
        int tabType = 0;
        if (this.personalInfo.isAnchor()) {
            anchorLabel.setVisibility(View.VISIBLE);
            tabType = TAB_TYPE_DYNAMIC;
        }
        if (this.personalInfo.getIsEditor() == 1) {
            findViewById(ViewIds.id_person_home_headline).setVisibility(View.VISIBLE);
            // Editor adds articles: anchor (1) becomes 4, and no role (0) becomes 2.
            switch (tabType) {
                case TAB_TYPE_DYNAMIC:
                    tabType = TAB_TYPE_DYNAMIC_AND_ARTICLE;
                    break;
                default:
                    tabType = TAB_TYPE_ARTICLE;
                    break;
            }
        }
        if (this.personalInfo.getIsProphecyAuthor() == 1) {
            findViewById(ViewIds.id_person_home_consultant).setVisibility(View.VISIBLE);
            // Prophecy author adds materials: 1 becomes 5, 2 becomes 6, 4 becomes 7, and 0 becomes
            // 3.
            switch (tabType) {
                case TAB_TYPE_DYNAMIC:
                    tabType = TAB_TYPE_DYNAMIC_AND_MATERIAL;
                    break;
                case TAB_TYPE_ARTICLE:
                    tabType = TAB_TYPE_MATERIAL_AND_ARTICLE;
                    break;
                case TAB_TYPE_DYNAMIC_AND_ARTICLE:
                    tabType = TAB_TYPE_DYNAMIC_AND_MATERIAL_AND_ARTICLE;
                    break;
                default:
                    tabType = TAB_TYPE_MATERIAL;
                    break;
            }
        }
        findViewById(ViewIds.id_logged_author_field2).setVisibility(View.GONE);
        // The role-icon container is shown only when at least one role was found.
        findViewById(ViewIds.id_special_icon_container2).setVisibility(tabType == 0 ? View.GONE : View.VISIBLE);
        // A user cannot follow themselves, so both follow buttons are hidden on one's own profile.
        followButtonAlt.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        followButton.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        followButtonAlt.setTextColorSelect(ColorIds.color_follow_2);
        followButton.setSelected(this.personalInfo.isAttention());
        followButtonAlt.setSelected(this.personalInfo.isAttention());
        // The primary edit-room button is hidden while offline, even for the owner. The secondary
        // one below does not check connectivity.
        if (!NetworkChecker.isConnected(AppContextHolder.getContext())) {
            editRoomButton.setVisibility(View.GONE);
        } else {
            editRoomButton.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        }
        editRoomButtonAlt.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        shareButton.setVisibility( isSelf() ? View.GONE : View.GONE);
        // Tabs are built only after personalInfo is assigned, because setupTabs reads its counts
        // and nickname.
        setupTabs(tabType);

        // Anchor and room details are fetched only for the logged-in user's own profile, since
        // only they can open the edit-room screen.
        if (isSelf()) {
            fetchAnchorInfo();
        }
    }

    /**
     * Launches this screen for a user. The id is passed as a string extra, which readIntentExtras
     * parses back into a Long.
     */
    public static void start(Activity activity, String userId) {
        Intent intent = new Intent();
        intent.setClass(activity, HalfLandPopupActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    /**
     * Reads a stored preference (default false). When it is off, the fans counts are made
     * INVISIBLE rather than GONE, so the layout keeps their space.
     */
    private void refreshFansCountVisibility() {
        boolean showCounts =  SpHelper.getBoolean("anchor_fans_count_show", false);
        fansCountView.setVisibility(showCounts ? View.VISIBLE : View.INVISIBLE);
        fansCountAltView.setVisibility(showCounts ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return true;
    }

    @Override
    protected void initListener() {
        // Forwards every raw app-bar offset to other listeners through the event bus.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> postAppBarState(appBarLayout, verticalOffset));
        backButton.setOnClickListener(view -> onBackClick(view));
        closeButton.setOnClickListener(view -> onCloseClick(view));
        // Cross-fades the header over two halves of the collapse range, using integer half-range.
        // With range 400 and offset -100, the first branch gives progress 100/200 = 0.5 while the
        // top bar stays fully opaque and the collapsed title stays hidden. The fade itself happens
        // only in the second half.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                                                    @Override
                                                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                                        if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() / 2) {
                                                            scrollProgress = ((float) Math.abs(verticalOffset)) / (float) (appBarLayout.getTotalScrollRange() / 2);
                                                            topBarLayout.setAlpha(1.0f);
                                                            collapsedTitleLayout.setAlpha(0.0f);
                                                        } else {
                                                            // In the second half, progress starts again from 0.
                                                            // With a range of 400 and an offset of -300, secondHalfProgress =
                                                            // 300/200 - 1 = 0.5, so the top bar and the
                                                            // collapsed title each get alpha 0.5. At -400 the
                                                            // top bar reaches 0 and the title reaches 1.
                                                            float secondHalfProgress = (((float) Math.abs(verticalOffset)) / ((float) (appBarLayout.getTotalScrollRange() / 2))) - 1.0f;
                                                            scrollProgress = secondHalfProgress;
                                                            topBarLayout.setAlpha(1.0f - secondHalfProgress);
                                                            collapsedTitleLayout.setAlpha(scrollProgress);
                                                        }
                                                        // At full collapse the tab strip switches to a
                                                        // drawable background. Otherwise it uses the skin
                                                        // color for the current theme.
                                                        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                                                            tabLayout.setBackgroundResource(DrawableIds.tab_bg_collapsed);
                                                        } else {
                                                            tabLayout.setBackgroundColor(ResourceHelper.getColor(getHostContext(), ColorIds.skin_ffffff_181920));
                                                        }
                                                    }
                                                }
        );

        // Each load result from the view model goes to onPersonalInfoResult. Observing with this
        // activity as owner ties delivery to its lifecycle.
        personHomeViewModel.personalInfoLiveData.observe(this, resource -> onPersonalInfoResult(resource));
        setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userId != 0) {
                    personHomeViewModel.loadPersonalInfo(userId);
                }
            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (!UserManager.isLogin()) {
                                                    openLogin();
                                                    return;
                                                }
                                                // Unfollowing asks for confirmation first, while
                                                // following is sent at once. Both use the loaded
                                                // user's id from personalInfo, not the userId field.
                                                if (personalInfo.isAttention()) {
                                                    new ConfirmCancleDialog(HalfLandPopupActivity.this, personalInfo.getNickname(), "是否取消对ta的关注？", new ConfirmCancleDialog.OnConfirmListener() {
                                                        @Override
                                                        public void onConfirm(Dialog dialog, boolean isConfirm) {
                                                            if (isConfirm) {
                                                                requestAttention(String.valueOf(personalInfo.getUserId()),false);
                                                            }
                                                        }
                                                    }).show();
                                                } else {
                                                    requestAttention(String.valueOf(personalInfo.getUserId()),true);
                                                }
                                            }
                                        }
        );
        ClickTracker.INSTANCE.track(followButton);

        followButtonAlt.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   // The secondary follow button reuses the primary
                                                   // handler, including its login check and
                                                   // confirmation dialog.
                                                   followButton.performClick();
                                               }
                                           }
        );
        ClickTracker.INSTANCE.track(followButtonAlt);

        chatButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              // Opens the live room only for anchors, using the
                                              // anchor id from the profile data and preselecting
                                              // the chat tab.
                                              if (personalInfo != null && personalInfo.isAnchor()) {
                                                  LiveParams params = new LiveParams(personalInfo.getAnchorId());
                                                  params.setTabName("聊天");
                                                  LiveRouter.openLive(HalfLandPopupActivity.this, params);
                                              }
                                          }
                                      }
        );
        chatButtonAlt.setOnClickListener(view -> onChatClick(view));

        editRoomButton.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  // Opens LoginWithBackgroundActivity with the anchor
                                                  // fields gathered by fetchAnchorInfo and
                                                  // fetchLiveDesc. Those may still be unset if the
                                                  // requests have not returned yet.
                                                  if (isSelf()) {
                                                      Intent intent = new Intent();
                                                      intent.setClass(getHostContext(), LoginWithBackgroundActivity.class);
                                                      intent.putExtra("isAnchor", isAnchor);
                                                      intent.putExtra("anchorId", anchorId);
                                                      intent.putExtra("roomDesc", roomDesc);
                                                      startActivity(intent);
                                                  }
                                              }
                                          }
        );
        editRoomButtonAlt.setOnClickListener(view -> onEditRoomClick(view));
        // The primary count views (the ones with suffix 2) carry the real handlers. The others
        // forward clicks to them.
        findViewById(ViewIds.id_tv_focus_count2).setOnClickListener(view -> onFocusCountClick(view));
        findViewById(ViewIds.id_tv_focus_count).setOnClickListener(view -> onFocusCountAltClick(view));
        findViewById(ViewIds.id_tv_fans_count2).setOnClickListener(view -> onFansCountClick(view));
        findViewById(ViewIds.id_tv_fans_count).setOnClickListener(view -> onFansCountAltClick(view));


        tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                if (isSelf() && tabTitles != null && !tabTitles.get(i).contains("有料") && !tabTitles.get(i).contains("评论")) {
                    shareButton.setVisibility( View.GONE);
                } else {
                    shareButton.setVisibility( View.GONE);
                }
                // Recorded for onShareClick, which looks up the title at this index.
                currentTabIndex = i;
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
        shareButton.setOnClickListener(view -> onShareClick(view));
        ExposureTracker.track(shareButton);


    }

    @Override
    protected void initImmersionBar() {
        // Makes the status bar transparent with light icons and offsets the title bar below it,
        // which goes with isStatusBarTranslucent returning true.
        ImmersionBar.with(this).statusBarColor(ColorIds.transparent).titleBarMarginTop(getTitleBar()).statusBarDarkFont(false).init();
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();

        // A missing or empty extra leaves userId at 0. A non-numeric string makes Long.valueOf
        // throw NumberFormatException.
        String id = getIntent().getStringExtra("userId");
        if (!TextUtils.isEmpty(id)) {
            userId = Long.valueOf(id);
        }
    }

    @Override
    protected void afterViews() {
        // Depends on personHomeViewModel having already been assigned by initPresenter, because it
        // is dereferenced here without a check.
        if (userId != 0) {
            personHomeViewModel.loadPersonalInfo(userId);
        }
    }

    @Override
    protected void bindViews() {
        this.appBarLayout = findViewById(ViewIds.id_appbar_layout);
        this.topBarLayout = findViewById(ViewIds.id_in_top_bar_layout);
        this.collapsedTitleLayout = findViewById(ViewIds.id_collapsed_title_layout);
        this.loadingLayout = findViewById(ViewIds.id_home_page_layout);
        this.placeholderView = findViewById(ViewIds.id_placeholder);
        this.backButton = findViewById(ViewIds.id_person_home_header_back);
        this.closeButton = findViewById(ViewIds.id_close_button);
        this.chatButton = findViewById(ViewIds.id_chat_button);
        this.chatButtonAlt = findViewById(ViewIds.id_edit_tv2);
        this.wealthLevelImage = findViewById(ViewIds.id_person_home_header_cash);
        this.shareButton = findViewById(ViewIds.per_info_iv_bar2);
        this.editRoomButton = findViewById(ViewIds.id_edittv);
        this.editRoomButtonAlt = findViewById(ViewIds.id_edit_tv);
        this.followButtonAlt = findViewById(ViewIds.id_per_info_follow_small);
        this.tagsLabel = findViewById(ViewIds.id_tv_tag);
        this.anchorLabel = findViewById(ViewIds.id_person_home_anchor);
        this.tabLayout = findViewById(ViewIds.per_info_stab_introduction);
        this.viewPager = findViewById(ViewIds.per_info_vp);
        this.followButton = findViewById(ViewIds.id_per_info_follow);
        this.fansCountAltView = findViewById(ViewIds.id_tv_fans_count);
        this.fansCountView = findViewById(ViewIds.id_tv_fans_count2);
        // Applied as soon as the two fans-count views are bound. The preference is not re-read
        // later in this code.
        refreshFansCountVisibility();
    }

    @Override
    protected void initEventBus() {
        super.initEventBus();
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, userInfo -> onUserInfoUpdated(userInfo));
    }

    private void fetchAnchorInfo() {
        ApiService apiService = new ApiService();
        // Looks up anchor details for the viewed (self) user. An anchor id of 0 or a null entity
        // is treated as not an anchor and leaves the fields unchanged.
        apiService.getAnchorDetail( String.valueOf(userId), new ApiCallback<AnchorDetailEntity>(this) {
            @Override
            public void onSuccess(AnchorDetailEntity entity) {
                if (entity != null && entity.getAnchorId() != 0) {
                    isAnchor = true;
                    anchorId = String.valueOf(entity.getAnchorId());
                    // The live description can only be requested once the anchor id is known, so
                    // it is chained inside this success callback.
                    fetchLiveDesc(anchorId, userId);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // A failed lookup explicitly marks the user as not an anchor.
                isAnchor = false;
            }
        });

    }

    /**
     * Asks the server whether the current account is frozen before opening a create screen. isPost
     * picks the post screen, otherwise the other route with circleId -1. A frozen account gets a
     * toast, and a request failure is silently ignored.
     */
    private void checkFrozenAndNavigate(final boolean isPost) {
        UserRepository userApiService = userApi;
        userApiService.checkFrozen(new ApiCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean isFrozen) {
                if (!isFrozen) {
                    if (isPost) {
                        ARouterHelper.getInstance().build("/INFORMATION/BBCaActivity").navigation();
                    } else {
                        ARouterHelper.getInstance().build("/LIVE/TemplateVerifyDownloadPageActivity").withLong("circleId", -1L).navigation(HalfLandPopupActivity.this);
                    }
                } else {
                    ToastUtils.show("用户已冻结");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * Static, so it captures no activity reference. Only the offset is posted, and the layout
     * argument is not sent.
     */
    private static void postAppBarState(AppBarLayout appBarLayout, int i) {
        LiveEventBus.get("KEY_PERSION_ACTIVITY_APP_BAR_STATE", Integer.class).post(Integer.valueOf(i));
    }

    private void onBackClick(final View view) {
        finish();
    }

    private void onCloseClick(final View view) {
        finish();
    }

    /**
     * The secondary chat view reuses the primary handler and its anchor check.
     */
    private void onChatClick(final View view) {
        chatButton.performClick();
    }

    private void onEditRoomClick(final View view) {
        editRoomButton.performClick();
    }


    /**
     * Login is opened as a separate activity. None of the callers resume their action after login.
     */
    private void openLogin() {
        startActivity(new Intent(getHostContext(), Activity1_singleInstance1.class));
    }

    /**
     * Stores only the system description from the live detail. A null response or a failure leaves
     * roomDesc unchanged.
     */
    private void fetchLiveDesc(String anchorId,long userId) {
        userApi.getLiveDetail(anchorId, userId, new ApiCallback<LiveDetailEntityV2>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 liveDetailEntityV2) {
                if (liveDetailEntityV2 != null) {
                    roomDesc = liveDetailEntityV2.getSystemDesc();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_half_land_popup;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initPresenter() {
        // Obtained from the base class, so the view model comes from there rather than being
        // constructed here.
        personHomeViewModel = getViewModel(PersonHomePageVM.class);
    }

    @Override
    protected void onClickView(View view) {

    }

    /**
     * Converts using the system display metrics, not the activity's resources. For example, 66 dp
     * at density 2.0 gives 132 px, truncated toward zero by the int cast.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }



}
