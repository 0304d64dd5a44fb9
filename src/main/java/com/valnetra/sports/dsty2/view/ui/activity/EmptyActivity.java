/*
 * Shows the detail page of one expert material and drives its follow, like and purchase actions.
 * initViewModel reads the launch params into DetailMaterialVM, and loadData asks it to load the
 * detail. When that result arrives on detailLiveData, bindDetail stores it in materialDetail and
 * redraws the header, author block, stats, match cards and bottom bar. bindStats and
 * bindActionArea run the same decision chain on author, price, purchase flag, follow flag and
 * prophecy result to decide which panels are unlocked. Follow, purchase, login and logout changes
 * update the UI and then reload the detail, and video show and close events go out on channels
 * suffixed with the launching page's hash code.
 */
package com.valnetra.sports.dsty2.view.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.event.FloatWindowEvent;
import com.valnetra.sports.baselib.entity.LogoutEvent;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ServerTime;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.dialog.CommonDialog;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.manager.levitation.FloatWindowManager;
import com.valnetra.sports.common.widget.FollowLayout1;
import com.valnetra.sports.common.widget.dialog.ConfirmCancleDialog;
import com.valnetra.sports.dsty1.data.MaterialDetailParams;
import com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity;
import com.valnetra.sports.dsty2.entity.MaterialLabel;
import com.valnetra.sports.dsty2.entity.MaterialLabelCreator;
import com.valnetra.sports.dsty2.model.entity.EventMtlBuyBean;
import com.valnetra.sports.dsty2.model.entity.MaterialBuy;
import com.valnetra.sports.dsty2.model.entity.MaterialConfigUtil;
import com.valnetra.sports.dsty2.model.entity.MaterialData;
import com.valnetra.sports.dsty2.model.entity.MaterialDetail;
import com.valnetra.sports.dsty2.model.entity.MaterialDetailAuthor;
import com.valnetra.sports.dsty2.model.entity.MaterialDetailMatch;
import com.valnetra.sports.dsty2.model.entity.MaterialDetailWallet;
import com.valnetra.sports.dsty2.model.entity.ProphecyListBean;
import com.valnetra.sports.dsty2.model.vm.DetailMaterialVM;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialAdapter;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialDetailHotExpertAdapter;
import com.valnetra.sports.dsty2.view.widget.MaterialDetailMatchView;
import com.valnetra.sports.dsty2.view.widget.MaterialDetailPayDetailDialog;
import com.valnetra.sports.dsty2.view.widget.CustomToast;
import com.valnetra.sports.dsty2.widget.MaterialLabelView;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.AppConfig;
import app.callback.ClickTracker;

import app.content.TextUtil;

import resources.R;

import app.imageloader.Navigator;

import resource.Resource;

import toast.ToastUtils;

import navigation.MatchNavigator;

import callback.ResultCallback;

import util.Analytics;
import util.CountFormatter;
import util.DateUtils;
import util.ImageLoader;
import utils.LayoutManagers;
import util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Material detail page: header, author, matches, unlock state and the follow / purchase flow.
 */
@Route(path = "/INFORMATION/EmptyActivity")
public class EmptyActivity extends SystemBarActivity {

    /**
     * Key for the Serializable MaterialDetailParams extra that start2 writes and initViewModel
     * reads back.
     */
    private static final String EXTRA_PARAMS = "params";

    // ─── Views ───────────────────────────────────────────────
    private PlaceholderView placeholderView;
    private ImageView closeButton;
    private ImageView shareButton;
    
    private TextView titleText;
    private TextView playTypeText;
    private TextView dateText;
    private TextView countdownText;
    private ImageView prophecyResultIcon;
    
    // Author section
    private ImageView avatarImage;
    private TextView nicknameText;
    private LinearLayout authorProfileArea;
    private MaterialLabelView labelView;
    private TextView weekRecordText;
    private TextView continuousRedText;
    private FollowLayout1 followLayout;
    
    // Match cards
    private MaterialDetailMatchView firstMatchView;
    private MaterialDetailMatchView secondMatchView;
    private View matchDivider;
    
    // Stats bar
    private RelativeLayout purchasedPanel;
    private LinearLayout pricePanel;
    private TextView priceSoldText;
    private ImageView payTypeIcon;
    private LinearLayout payDetailLayout;
    private TextView soldCountText;
    private TextView reasonText;
    private TextView viewCountText;
    
    // Locked panel
    private RelativeLayout lockedPanel;
    private TextView unlockHintText;
    private ImageView likeIcon;
    private TextView likeCountText;
    private ViewGroup likeButton;
    
    // Recommend / hot expert
    private LinearLayout recommendPanel;
    private LinearLayout authorEntry;
    private RecyclerView materialRecyclerView;
    private MaterialAdapter materialAdapter;
    private LinearLayout hotExpertPanel;
    private LinearLayout expertMoreEntry;
    private RecyclerView hotExpertRecyclerView;
    private MaterialDetailHotExpertAdapter hotExpertAdapter;
    
    // Bottom bar
    private LinearLayout lockedHintPanel;
    private TextView unlockButton;
    private ViewGroup payHintPanel;
    private TextView walletBalanceText;
    private TextView buyButton;
    private RelativeLayout loggedInPanel;
    private TextView priceText;
    private ImageView priceIcon;
    private ImageView specialIcon;
    
    private ImageView specialBadge;

    // ─── Data ────────────────────────────────────────────────
    private DetailMaterialVM viewModel;
    /**
     * Holds at most one running timer: startCountdown cancels the previous one before replacing
     * it, and onDestroy cancels and clears it.
     */
    private CountDownTimer countDownTimer;
    
    // UI state flags
    private boolean buying = false;
    /**
     * Copied from the launch params; when true, every call to onRetryData, including the first
     * load, posts a show-video event.
     */
    private boolean showVideo;
    /**
     * Set true once a non-empty author material list arrives and never reset, so a later empty or
     * failed load keeps the earlier list shown.
     */
    private boolean hasMaterialList = false;
    /**
     * Set true once a non-empty ranking list arrives and never reset; updateListVisibility only
     * uses it when hasMaterialList is false.
     */
    private boolean hasHotExperts = false;
    
    // Data fields
    private MaterialDetail materialDetail = new MaterialDetail();
    /**
     * Buyer records for the author's view; starts empty and is replaced only by non-empty results,
     * so updatePayDetailVisibility keeps the record row hidden until buyers arrive.
     */
    private List<MaterialBuy> materialBuys = new ArrayList<>();
    /**
     * Passed to the hot expert adapter's constructor; later ranking results go to the adapter
     * through setNewData.
     */
    private List<ProphecyListBean.RankingBean> hotExperts = new ArrayList<>();
    /**
     * Suffix for the video event channel names, so the events reach only listeners keyed to the
     * launching page; stays 0 when no params were passed.
     */
    private int fromActivityHashCode;

    // ─── Entry ───────────────────────────────────────────────

    public static void start2(LifecycleOwner owner, MaterialDetailParams params) {
        // A null owner, or any LifecycleOwner that is neither a Fragment nor an Activity, starts
        // nothing. For a Fragment, the host activity serves as the Intent context, but the
        // fragment itself starts the page.
        if (owner == null) return;
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            Intent intent = new Intent(fragment.getActivity(), EmptyActivity.class);
            intent.putExtra(EXTRA_PARAMS, params);
            fragment.startActivity(intent);
        } else if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            Intent intent = new Intent(activity, EmptyActivity.class);
            intent.putExtra(EXTRA_PARAMS, params);
            activity.startActivity(intent);
        }
    }

    // ─── ContentLayout ───────────────────────────────────────
    @Override
    public int getLayoutId() {
        return R.layout.om;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onContentViewCreated(View view) {
    }

    /** The first load is the same as a retry. */
    @Override
    protected void loadData() {
        onRetryData();
    }

    @Override
    protected void onRetryData() {
        // The page shows loading until detailLiveData delivers. That observer then switches to
        // content, error or empty.
        showPageLoading();
        viewModel.loadDetail();
        // The event is posted again on each retry, so a listener on the launching page receives
        // one show request per load attempt.
        if (showVideo) {
            LiveEventBus.get("MATERIAL_LIVE_SHOW_VIDEO" + fromActivityHashCode).post(Boolean.TRUE);
        }
    }

    // ─── View Binding ────────────────────────────────────────

    @Override
    protected void bindViews() {
        ((TextView) findView(R.id.r4z)).setText("以上仅代表专家个人观点，不构成实际" + ApiConstants.ADVICE_SUBJECT + "建议");
        
        // Every view field is filled here once. initListeners and the bind methods dereference
        // these fields without null checks, so this lookup has to run before them.
        placeholderView = findView(R.id.rc);
        closeButton = findView(R.id.go4);
        shareButton = findView(R.id.kq);
        titleText = findView(R.id.an);
        // Makes the title look bold through the paint, without changing the typeface.
        titleText.getPaint().setFakeBoldText(true);
        playTypeText = findView(R.id.ro9);
        dateText = findView(R.id.g04);
        countdownText = findView(R.id.ro4);
        prophecyResultIcon = findView(R.id.rol);
        
        avatarImage = findView(R.id.g9o);
        nicknameText = findView(R.id.r6v);
        authorProfileArea = findView(R.id.r84);
        labelView = findView(R.id.rds);
        weekRecordText = findView(R.id.roe);
        continuousRedText = findView(R.id.ro5);
        followLayout = findView(R.id.ro3);
        
        firstMatchView = findView(R.id.roq);
        secondMatchView = findView(R.id.rou);
        matchDivider = findView(R.id.roy);
        
        purchasedPanel = findView(R.id.rm7);
        pricePanel = findView(R.id.rmx);
        priceSoldText = findView(R.id.rm0);
        payTypeIcon = findView(R.id.rmf);
        payDetailLayout = findView(R.id.rmj);
        soldCountText = findView(R.id.rms);
        reasonText = findView(R.id.rmb);
        viewCountText = findView(R.id.rmc);
        
        lockedPanel = findView(R.id.rmv);
        unlockHintText = findView(R.id.rop);
        likeIcon = findView(R.id.r6z);
        likeCountText = findView(R.id.rmw);
        likeButton = findView(R.id.rmz);
        
        recommendPanel = findView(R.id.roa);
        authorEntry = findView(R.id.ro8);
        materialRecyclerView = findView(R.id.rot);
        // The author's other materials are shown in a vertical list with the item actions turned
        // off.
        materialRecyclerView.setLayoutManager(LayoutManagers.linear(getContext()));
        materialAdapter = new MaterialAdapter();
        materialAdapter.setShowActions(false);
        materialRecyclerView.setAdapter(materialAdapter);
        
        hotExpertPanel = findView(R.id.ro6);
        expertMoreEntry = findView(R.id.roh);
        hotExpertRecyclerView = findView(R.id.rod);
        // Hot experts scroll horizontally, and the adapter starts with the hotExperts list, which
        // is empty at first.
        hotExpertRecyclerView.setLayoutManager(LayoutManagers.horizontal(getContext()));
        hotExpertAdapter = new MaterialDetailHotExpertAdapter(hotExperts);
        hotExpertRecyclerView.setAdapter(hotExpertAdapter);
        
        lockedHintPanel = findView(R.id.r47);
        unlockButton = findView(R.id.r42);
        payHintPanel = findView(R.id.r4x);
        walletBalanceText = findView(R.id.hh);
        buyButton = findView(R.id.r4r);
        loggedInPanel = findView(R.id.r4s);
        priceText = findView(R.id.r40);
        priceIcon = findView(R.id.r4b);
        specialIcon = findView(R.id.r4j);

        // contentPanel is the part of the bottom bar that bindActionArea shows whenever the
        // material is unlocked for the viewer.
        contentPanel = findView(R.id.r4c);

        specialBadge = findView(R.id.r4w);
    }

    private LinearLayout contentPanel;
    /**
     * Wires every click handler and ends by calling observeViewModel. The LiveData observers and
     * event listeners are therefore registered at this point, after the views are bound.
     */
    @Override
    protected void initListeners() {
        // The error-page retry reloads the detail directly. Unlike onRetryData, it posts no
        // show-video event.
        placeholderView.setPageErrorRetryListener(v -> {
            showPageLoading();
            viewModel.loadDetail();
        });
        
        closeButton.setOnClickListener(v -> closePage());
        shareButton.setOnClickListener(v -> {
        });
        
        // The avatar, the author area and the author entry all open the author's profile with mode
        // 3. Each does nothing until a detail with an author has been loaded.
        avatarImage.setOnClickListener(v -> {
            if (materialDetail != null && materialDetail.getAuthorVo() != null) {
                TemplateSliceActivity.start(EmptyActivity.this.getContext(),
                        materialDetail.getAuthorVo().getUserId(), 3);
            }
        });
        authorProfileArea.setOnClickListener(v -> {
            if (materialDetail != null && materialDetail.getAuthorVo() != null) {
                TemplateSliceActivity.start(EmptyActivity.this.getContext(),
                        materialDetail.getAuthorVo().getUserId(), 3);
            }
        });
        
        followLayout.setOnClickListener(v -> onFollowClick());
        ClickTracker.instance.track(followLayout);
        
        // Opens the buyer record dialog with the loaded buyers and the material's pay type. The
        // row is visible only to the author once buyers exist, as updatePayDetailVisibility
        // decides.
        payDetailLayout.setOnClickListener(v -> {
            if (materialBuys != null) {
                MaterialDetailPayDetailDialog dialog = new MaterialDetailPayDetailDialog(this);
                dialog.show();
                dialog.showDetail(materialBuys, materialDetail.getPayType());
            }
        });
        
        authorEntry.setOnClickListener(v -> {
            if (materialDetail != null && materialDetail.getAuthorVo() != null) {
                TemplateSliceActivity.start(EmptyActivity.this.getContext(),
                        materialDetail.getAuthorVo().getUserId(), 3);
            }
        });
        
        // The tapped item is cast to MaterialData and its id is opened as another material detail.
        // Any exception, such as a wrong item type or a context that is not an Activity, is caught
        // and printed, so the tap simply does nothing.
        materialAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                MaterialData materialData = (MaterialData) materialAdapter.getData().get(position);
                Navigator.openMaterialDetail((Activity) EmptyActivity.this.context, String.valueOf(materialData.getId()));
            } catch (Exception e) { e.printStackTrace(); }
        });
        
        expertMoreEntry.setOnClickListener(v -> {
            Navigator.openExpertList(this, 0);
        });
        
        // The size check guards against a stale position after setNewData, and the catch covers a
        // failed cast.
        hotExpertAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                if (hotExpertAdapter.getData().size() > position) {
                    ProphecyListBean.RankingBean bean = (ProphecyListBean.RankingBean) hotExpertAdapter.getData().get(position);
                    TemplateSliceActivity.start(EmptyActivity.this.getContext(), bean.getUserId(), 3);
                }
            } catch (Exception e) { e.printStackTrace(); }
        });
        
        // For a logged-in viewer, unlocking means following the author through onFollowClick. A
        // logged-out viewer is sent to login instead.
        unlockButton.setOnClickListener(v -> {
            if (UserManager.isLogin()) {
                showLoading();
                onFollowClick();
            } else {
                Analytics.goLogin(this);
            }
        });
        
        buyButton.setOnClickListener(v -> {
            if (UserManager.isLogin()) {
                if (materialDetail != null) {
                    // Copies the material's pay type onto the wallet, so the checks below read the
                    // type and the amounts from one object.
                    MaterialDetailWallet wallet = materialDetail.getResultProphecyWalletVO();
                    wallet.setPayType(materialDetail.getPayType());
                    long actualPrice = NumberUtils.parseLong(wallet.getActualPrice());
                    long integral = NumberUtils.parseLong(wallet.getIntegral());
                    double balance = wallet.getBalance();
                    
                    // Pay type "1" compares the integral with the actual price; any other type
                    // compares the balance. Example: with type "1", price 30 and integral 50,
                    // enough is true and the purchase goes ahead without a dialog.
                    boolean enough;
                    if ("1".equals(wallet.getPayType())) {
                        enough = integral >= actualPrice;
                    } else {
                        enough = balance >= actualPrice;
                    }
                    
                    if (enough) {
                        if ("1".equals(wallet.getPayType())) {
                            showLoading();
                            viewModel.loadDetailById(materialDetail.getId());
                            // Setting buying tells the detailByIdLiveData observer to show the
                            // success toast; that observer resets the flag on every outcome.
                            buying = true;
                        } else {
                            // Diamond payments need enough topped-up balance (stored at 100x the price)
                            long topUp = NumberUtils.parseLong(wallet.getTopUpBalance());
                            // Example: price 30 and balance 40 pass the first check, but the
                            // purchase is offered only if the topped-up balance is at least 3000.
                            // Otherwise the recharge dialog is shown.
                            if (topUp >= actualPrice * 100) {
                                showBuyConfirm(ResourceUtils.getString(R.string.cx) + actualPrice + "球钻购买专家有料");
                            } else {
                                showRechargeDialog(materialDetail.getPayType(), "立即充值", "充值球钻不足,非充值球钻仅能赠送礼物");
                            }
                        }
                    } else {
                        // The message depends on which currency is short. For pay type "1", the
                        // dialog gets an empty title.
                        if ("1".equals(wallet.getPayType())) {
                            showRechargeDialog(materialDetail.getPayType(), "", "球票余额不足,是否前往获取球票");
                        } else {
                            showRechargeDialog(materialDetail.getPayType(), "立即充值", "球钻余额不足,请前往充值");
                        }
                    }
                }
            } else {
                Analytics.goLogin(this);
            }
        });
        ClickTracker.instance.track(buyButton);
        
        // An already-liked material ignores taps. The button stays disabled while the request
        // runs, which blocks duplicate requests, and is re-enabled on both success and failure.
        likeButton.setOnClickListener(v -> {
            if (materialDetail.isLike()) return;
            likeButton.setEnabled(false);
            viewModel.queryContent(materialDetail.getId(), new ResultCallback<String>() {
                @Override public void onSuccess(String data) {
                    materialDetail.setLike(true);
                    likeIcon.setSelected(true);
                    likeCountText.setSelected(true);
                    // The new count is the parsed likeCount plus one, so a loaded count of "12"
                    // shows "13". The stored count itself is not changed.
                    int count = NumberUtils.parseInt(materialDetail.getLikeCount());
                    likeCountText.setText(String.valueOf(count + 1));
                    likeButton.setEnabled(true);
                }
                @Override public void onFailed(int code, String msg) {
                    ToastUtils.show(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
                    likeButton.setEnabled(true);
                }
            });
        });
        
        observeViewModel();
    }

    // ─── Main Logic ──────────────────────────────────────────

    private void observeViewModel() {
        // showPageContent runs first, and the null, failure and empty-data cases then replace it
        // with an error or empty page. A null resource or a blank message falls back to the
        // default network error text.
        viewModel.detailLiveData.observe(this, (Observer<Resource<MaterialDetail>>) detail -> {
            showPageContent();
            String errorMsg = "网络出了小差，连接失败~";
            if (detail == null) {
                showPageError(errorMsg);
                return;
            }
            if (detail.isSuccess()) {
                MaterialDetail data = detail.getData();
                if (data != null) {
                    // The new detail is stored before bindDetail runs. Helpers such as isResultHit
                    // and hasProphecyResult read this field, not their argument, so they see the
                    // fresh result code.
                    materialDetail = data;
                    bindDetail(data);
                } else {
                    showPageEmpty("");
                }
            } else {
                String msg = detail.getMessage();
                showPageError(TextUtils.isEmpty(msg) ? errorMsg : msg);
            }
        });
        
        // Failures, null data and empty lists are ignored, which leaves the previous list and
        // hasMaterialList unchanged.
        viewModel.materialsLiveData.observe(this, (Observer<Resource<List<MaterialData>>>) materials -> {
            if (materials == null) return;
            if (materials.isSuccess()) {
                List<MaterialData> data = materials.getData();
                if (data != null && !data.isEmpty()) {
                    materialAdapter.setNewData(data);
                    hasMaterialList = true;
                    updateListVisibility();
                }
            }
        });
        
        // Follows the same rule as the material list: only a non-empty success replaces the
        // adapter data and sets hasHotExperts.
        viewModel.rankingLiveData.observe(this, (Observer<Resource<List<ProphecyListBean.RankingBean>>>) ranking -> {
            if (ranking == null) return;
            if (ranking.isSuccess()) {
                List<ProphecyListBean.RankingBean> data = ranking.getData();
                if (data != null && !data.isEmpty()) {
                    hotExpertAdapter.setNewData(data);
                    hasHotExperts = true;
                    updateListVisibility();
                }
            }
        });
        
        // Only a non-empty success replaces materialBuys; updatePayDetailVisibility then shows the
        // record row if the viewer is the author.
        viewModel.buysLiveData.observe(this, (Observer<Resource<List<MaterialBuy>>>) buys -> {
            if (buys == null) return;
            if (buys.isSuccess()) {
                List<MaterialBuy> data = buys.getData();
                if (data != null && !data.isEmpty()) {
                    materialBuys = data;
                    updatePayDetailVisibility();
                }
            }
        });
        
        // This observer handles the purchase request. It dismisses the loading first, rebinds the
        // page on success and posts KEY_MATERIAL_BUY_SUCCESS with the material id, author id and
        // price. The result is not stored in materialDetail.
        viewModel.detailByIdLiveData.observe(this, (Observer<Resource<MaterialDetail>>) detail -> {
            dismissLoading();
            if (detail == null) {
                ToastUtils.show("购买失败");
                buying = false;
                return;
            }
            if (detail.isSuccess()) {
                MaterialDetail data = detail.getData();
                if (data != null) {
                    bindDetail(data);
                    // The success toast appears only when the request came from a purchase, that
                    // is, when buying was set by the buy button or the confirm dialog.
                    if (buying) {
                        CustomToast.show(this, 1);
                    }
                    EventMtlBuyBean event = new EventMtlBuyBean();
                    event.setProId(data.getId());
                    event.setUserId(data.getAuthorVo().getUserId());
                    event.setPrice(data.getPrice());
                    LiveEventBus.get("KEY_MATERIAL_BUY_SUCCESS", EventMtlBuyBean.class).post(event);
                }
            } else {
                detail.getMessage();
                ToastUtils.show("购买失败");
            }
            // Resets buying after success and after failure; the null case resets it earlier,
            // before returning.
            buying = false;
        });
        
        // Receives follow changes posted from anywhere, including the one toggleFollow posts, and
        // passes them to onFollowStateChanged.
        FollowState.registerFollowChangeEvent(this, state -> onFollowStateChanged(state));
        
        // After login, the detail is reloaded so the purchase, follow and wallet values match the
        // new user. The logout listener below hides the panel and reloads in the same way.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override public void onChanged(UserInfo userInfo) {
                loggedInPanel.setVisibility(View.VISIBLE);
                viewModel.loadDetail();
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override public void onChanged(LogoutEvent logoutEvent) {
                loggedInPanel.setVisibility(View.GONE);
                viewModel.loadDetail();
            }
        });
    }

    /**
     * Order matters here. bindStats sets the visibility of purchasedPanel, which
     * updateListVisibility reads next, and bindAuthor starts the related list loads through
     * trackAuthorView.
     */
    private void bindDetail(MaterialDetail detail) {
        bindHeader(detail);
        bindAuthor(detail, detail.getAuthorVo());
        bindStats(detail);
        updateListVisibility();
        bindActionArea(detail);
    }

    /**
     * The sport is taken from the first match only: sportId "2" selects the basketball play-type
     * mapping and label, and anything else, including an empty list, selects football.
     */
    private void bindHeader(MaterialDetail detail) {
        titleText.setText(detail.getTitle());
        List<MaterialDetailMatch> matchList = detail.getMatchList();
        int resultCount;
        
        if (matchList != null && !matchList.isEmpty() && "2".equals(((MaterialDetailMatch) matchList.get(0)).getSportId())) {
            String playType = MaterialConfigUtil.getBasketballPlayTypeStr(detail.getPlayType());
            playTypeText.setText("篮球·" + playType);
        } else {
            String playType = MaterialConfigUtil.getPlayTypeStr(detail.getPlayType());
            playTypeText.setText("足球·" + playType);
        }
        
        String createdDate = detail.getCreatedDate();
        String formatted = DateUtils.formatDate(createdDate);
        // When DateUtils returns an empty string, the raw created date is shown instead.
        dateText.setText(TextUtils.isEmpty(formatted) ? createdDate : formatted);
        
        resultCount = NumberUtils.parseInt(detail.getProphecyResult());
        int resultIcon = MaterialConfigUtil.getProphecyResultIcon(detail.getProphecyResult());
        
        // A result icon appears only when the parsed result is positive and a drawable id exists.
        // Otherwise the countdown targets the earliest of the first two match times; for example,
        // times 1000 and 900 with a server time of 800 leave 100 ms. A null match counts as time
        // 0, so the remaining time is negative and the countdown is hidden. With an empty match
        // list, neither view is changed.
        if (resultCount > 0 && resultIcon > 0) {
            prophecyResultIcon.setImageResource(resultIcon);
            prophecyResultIcon.setVisibility(View.VISIBLE);
            countdownText.setVisibility(View.GONE);
        } else {
            long earliest;
            if (matchList != null && !matchList.isEmpty()) {
                if (matchList.size() > 1) {
                    MaterialDetailMatch m1 = (MaterialDetailMatch) matchList.get(0);
                    MaterialDetailMatch m2 = (MaterialDetailMatch) matchList.get(1);
                    long t1 = (m1 != null) ? NumberUtils.parseLong(m1.getMatchTime()) : 0L;
                    long t2 = (m2 != null) ? NumberUtils.parseLong(m2.getMatchTime()) : 0L;
                    earliest = Math.min(t1, t2);
                } else {
                    MaterialDetailMatch m0 = (MaterialDetailMatch) matchList.get(0);
                    earliest = (m0 != null) ? NumberUtils.parseLong(m0.getMatchTime()) : 0L;
                }
                long remaining = earliest - ServerTime.now();
                if (remaining > 0L) {
                    startCountdown(remaining);
                    countdownText.setVisibility(View.VISIBLE);
                } else {
                    countdownText.setText("");
                    countdownText.setVisibility(View.GONE);
                }
                prophecyResultIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With no author, this returns before the label, record and follow views are set, and
     * trackAuthorView is skipped. A platform label takes priority over a level label, and the
     * label view is hidden when neither exists.
     */
    private void bindAuthor(MaterialDetail detail, MaterialDetailAuthor author) {
        if (author == null) return;
        
        ImageLoader.load(getContext(), author.getHeadUrl(), avatarImage);
        nicknameText.setText(author.getNickname());
        
        MaterialLabel platformLabel = MaterialLabelCreator.platform(author.getPlatformLabel());
        MaterialLabel levelLabel = MaterialLabelCreator.level(author.getLevelLabel());
        if (platformLabel != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(platformLabel);
        } else if (levelLabel != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(levelLabel);
        } else {
            labelView.setVisibility(View.GONE);
        }
        
        int weekNum = NumberUtils.parseInt(author.getWeekNum());
        int weekWin = NumberUtils.parseInt(author.getWeekWinCount());
        // Example: weekNum 7 and weekWin 5 show "7中5". The text is hidden only when both are 0.
        weekRecordText.setText(weekNum + "中" + weekWin);
        weekRecordText.setVisibility(weekNum == 0 && weekWin == 0 ? View.GONE : View.VISIBLE);
        
        int continuousRed = NumberUtils.parseInt(author.getContinuousRed());
        continuousRedText.setText(continuousRed + ApiConstants.CONTINUOUS_RED_SUFFIX);
        continuousRedText.setVisibility(continuousRed >= 1 ? View.VISIBLE : View.GONE);
        
        boolean following = detail.isAttention();
        followLayout.setSelected(following);
        // On the viewer's own material, INVISIBLE hides the follow button but keeps its space in
        // the layout.
        followLayout.setVisibility(isSelf(author) ? View.INVISIBLE : View.VISIBLE);
        
        // This runs on every author bind, including the reloads after a follow change, so the
        // related lists and rankings are requested again each time.
        trackAuthorView(author);
    }

    /**
     * Fills the counts, price and wallet text, then decides whether the content is unlocked. Pay
     * type "1" uses one currency icon and unit, any other type uses the other, and type "3" also
     * shows the special icon and badge. A null wallet shows a zero balance in the matching unit.
     */
    private void bindStats(MaterialDetail detail) {
        reasonText.setText(detail.getReason());
        viewCountText.setText(detail.getViews() + "人查看");
        
        boolean liked = detail.isLike();
        int likeCount = NumberUtils.parseInt(detail.getLikeCount());
        likeIcon.setSelected(liked);
        likeCountText.setSelected(liked);
        likeCountText.setText(likeCount > 0 ? CountFormatter.formatCount(likeCount, context) : "0");
        
        soldCountText.setText(detail.getSoldCount() + "人付款");
        
        String payType = detail.getPayType();
        payTypeIcon.setImageResource("1".equals(payType) ? R.drawable.g7f : R.drawable.g70);
        priceSoldText.setText(detail.getPrice() + "已付");
        priceText.setText(detail.getPrice() + ("1".equals(payType) ? "球票" : "球钻"));
        priceIcon.setImageResource("1".equals(payType) ? R.drawable.g7f : R.drawable.g70);
        
        MaterialDetailWallet wallet = detail.getResultProphecyWalletVO();
        String balanceText = "1".equals(payType) ? "球票余额: 0球票" : "球钻余额: 0球钻";
        if (wallet != null) {
            if ("1".equals(payType)) {
                balanceText = "球票余额: " + wallet.getIntegral() + "球票";
            } else {
                balanceText = "球钻余额: " + StringUtils.formatMoney("" + wallet.getBalance()) + "球钻";
            }
        }
        walletBalanceText.setText(balanceText);
        
        specialIcon.setVisibility("3".equals(payType) ? View.VISIBLE : View.GONE);
        specialBadge.setVisibility("3".equals(payType) ? View.VISIBLE : View.GONE);
        
        // The unlock chain is checked in this order: author, free, purchased, result "6", any
        // positive result, and otherwise locked. Example: price "20", not purchased and result "3"
        // unlock only for a follower. With no result and no purchase, the content stays locked and
        // the price panel is hidden.
        boolean hasPurchase = false;
        
        // The author always sees the unlocked panel and may see the buyer record row, but never
        // the price panel.
        if (isSelf(detail.getAuthorVo())) {
            hasPurchase = true;
            purchasedPanel.setVisibility(View.VISIBLE);
            lockedPanel.setVisibility(View.GONE);
            updatePayDetailVisibility();
            pricePanel.setVisibility(View.GONE);
        } else {
            payDetailLayout.setVisibility(View.GONE);
            if (isFree(detail)) {
                if (isResultHit()) {
                    hasPurchase = true;
                    purchasedPanel.setVisibility(View.VISIBLE);
                    lockedPanel.setVisibility(View.GONE);
                    pricePanel.setVisibility(View.GONE);
                } else {
                    pricePanel.setVisibility(View.GONE);
                    if (isFollowing(detail)) {
                        hasPurchase = true;
                        purchasedPanel.setVisibility(View.VISIBLE);
                        lockedPanel.setVisibility(View.GONE);
                    } else {
                        lockedPanel.setVisibility(View.VISIBLE);
                        purchasedPanel.setVisibility(View.GONE);
                    }
                }
            } else if (isPurchased(detail)) {
                hasPurchase = true;
                purchasedPanel.setVisibility(View.VISIBLE);
                lockedPanel.setVisibility(View.GONE);
                updatePriceVisibility();
            } else if (isResultHit()) {
                hasPurchase = true;
                purchasedPanel.setVisibility(View.VISIBLE);
                lockedPanel.setVisibility(View.GONE);
                pricePanel.setVisibility(View.GONE);
            } else if (hasProphecyResult()) {
                pricePanel.setVisibility(View.GONE);
                if (isFollowing(detail)) {
                    hasPurchase = true;
                    purchasedPanel.setVisibility(View.VISIBLE);
                    lockedPanel.setVisibility(View.GONE);
                } else {
                    lockedPanel.setVisibility(View.VISIBLE);
                    purchasedPanel.setVisibility(View.GONE);
                }
            } else {
                purchasedPanel.setVisibility(View.GONE);
                lockedPanel.setVisibility(View.VISIBLE);
                pricePanel.setVisibility(View.GONE);
            }
        }
        
        // The height is set after layout so the measured reason height is available. Example: a
        // reason 300 px tall plus a dp_100 of 300 px gives a panel 600 px tall.
        if (hasPurchase) {
            // Size the unlocked panel to the reason text plus a fixed margin once laid out
            reasonText.post(() -> {
                int reasonHeight = reasonText.getHeight();
                ViewGroup.LayoutParams lp = purchasedPanel.getLayoutParams();
                lp.height = reasonHeight + (int) getContext().getResources().getDimension(R.dimen.dp_100);
                purchasedPanel.setLayoutParams(lp);
            });
        }
        
        // The unlock decision is passed to the match cards as their unlocked flag.
        bindMatches(detail, hasPurchase);
    }

    /**
     * Shows at most two matches. The second card and the divider are hidden when there is only
     * one, and an empty list leaves both cards as they were.
     */
    private void bindMatches(MaterialDetail detail, boolean blurredUnlocked) {
        List<MaterialDetailMatch> matchList = detail.getMatchList();
        if (matchList == null || matchList.isEmpty()) return;
        
        MaterialDetailMatch firstMatch = matchList.get(0);
        String prophecyResult = detail.getProphecyResult();
        firstMatchView.setData(firstMatch, prophecyResult, blurredUnlocked);
        
        if (matchList.size() > 1) {
            MaterialDetailMatch secondMatch = matchList.get(1);
            matchDivider.setVisibility(View.VISIBLE);
            secondMatchView.setVisibility(View.VISIBLE);
            secondMatchView.setData(secondMatch, prophecyResult, blurredUnlocked);
        } else {
            matchDivider.setVisibility(View.GONE);
            secondMatchView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same decision chain as bindStats to the bottom bar. Follow-gated cases show the
     * locked hint with the follow message, and only a priced, unpurchased material with no result
     * shows the pay hint. The logged-in panel follows the current login state.
     */
    private void bindActionArea(MaterialDetail detail) {
        loggedInPanel.setVisibility(UserManager.isLogin() ? View.VISIBLE : View.GONE);
        
        if (isSelf(detail.getAuthorVo())) {
            contentPanel.setVisibility(View.VISIBLE);
            lockedHintPanel.setVisibility(View.GONE);
            payHintPanel.setVisibility(View.GONE);
        } else if (isFree(detail)) {
            if (isResultHit()) {
                contentPanel.setVisibility(View.VISIBLE);
                lockedHintPanel.setVisibility(View.GONE);
                payHintPanel.setVisibility(View.GONE);
            } else if (isFollowing(detail)) {
                contentPanel.setVisibility(View.VISIBLE);
                lockedHintPanel.setVisibility(View.GONE);
                payHintPanel.setVisibility(View.GONE);
            } else {
                contentPanel.setVisibility(View.GONE);
                lockedHintPanel.setVisibility(View.VISIBLE);
                payHintPanel.setVisibility(View.GONE);
                unlockHintText.setText("关注后解锁推荐详情");
            }
        } else if (isPurchased(detail)) {
            contentPanel.setVisibility(View.VISIBLE);
            lockedHintPanel.setVisibility(View.GONE);
            payHintPanel.setVisibility(View.GONE);
        } else if (isResultHit()) {
            contentPanel.setVisibility(View.VISIBLE);
            lockedHintPanel.setVisibility(View.GONE);
            payHintPanel.setVisibility(View.GONE);
        } else if (hasProphecyResult()) {
            if (isFollowing(detail)) {
                contentPanel.setVisibility(View.VISIBLE);
                lockedHintPanel.setVisibility(View.GONE);
                payHintPanel.setVisibility(View.GONE);
            } else {
                contentPanel.setVisibility(View.GONE);
                lockedHintPanel.setVisibility(View.VISIBLE);
                payHintPanel.setVisibility(View.GONE);
                unlockHintText.setText("关注后解锁推荐详情");
            }
        } else {
            contentPanel.setVisibility(View.GONE);
            lockedHintPanel.setVisibility(View.GONE);
            payHintPanel.setVisibility(View.VISIBLE);
            unlockHintText.setText("支付后解锁推荐详情");
        }
    }

    // ─── Follow Action ──────────────────────────────────────

    private void onFollowClick() {
        // Following needs no confirmation, but unfollowing asks first. isFollowing is read at
        // click time, and the dialog passes that same value to the toggle.
        if (!UserManager.isLogin()) {
            Analytics.goLogin(this);
            return;
        }
        if (materialDetail == null) return;
        
        boolean isFollowing = materialDetail.isAttention();
        MaterialDetailAuthor author = materialDetail.getAuthorVo();
        if (author == null) return;
        
        if (isFollowing) {
            Dialog dialog = new ConfirmCancleDialog(this,
                    TextUtil.quote(author.getNickname()),
                    getResources().getString(R.string.p2),
                    (dlg, confirmed) -> onUnfollowConfirmed(isFollowing, author, dlg, confirmed));
            dialog.show();
            // Touching outside does not cancel the dialog, so it closes only through its buttons.
            dialog.setCanceledOnTouchOutside(false);
        } else {
            toggleFollow(isFollowing, author);
        }
    }

    /**
     * The dialog is dismissed in both cases, and the toggle runs only when the user confirmed.
     */
    private void onUnfollowConfirmed(boolean isFollowing, MaterialDetailAuthor author, Dialog dialog, boolean confirmed) {
        dialog.dismiss();
        if (confirmed) {
            toggleFollow(isFollowing, author);
        }
    }

    /**
     * Follows or unfollows the author, then updates the follow state, reloads the detail
     * and posts the follow change event.
     */
    private void toggleFollow(boolean isFollowing, MaterialDetailAuthor author) {
        showLoading();
        // The author id is parsed to an int for the request, and its string form is what the
        // follow change event carries.
        int authorId = NumberUtils.parseInt(author.getUserId());
        
        viewModel.toggleAttention(authorId, isFollowing, new ResultCallback() {
            @Override public void onSuccess(Object data) {
                // The page is updated locally first, then the detail is reloaded so server values
                // replace the local flags. If this page receives its own follow event, the flag
                // already matches and onFollowStateChanged does nothing.
                dismissLoading();
                if (isFollowing) {
                    ToastUtils.show("已取消对ta的关注");
                } else {
                    ToastUtils.show("关注成功");
                }
                followLayout.setSelected(!isFollowing);
                materialDetail.setAttention(!isFollowing);
                bindStats(materialDetail);
                bindActionArea(materialDetail);
                viewModel.loadDetail();
                FollowState.postFollowChangeEvent(!isFollowing, "" + authorId);
            }
            @Override public void onFailed(int code, String msg) {
                dismissLoading();
                ToastUtils.show("网络出了小差，连接失败~");
            }
        });
    }

    // ─── Follow State Listener ──────────────────────────────

    private void onFollowStateChanged(FollowState state) {
        // Events for another author, or for an author with an empty id, are ignored.
        if (state == null || materialDetail == null || materialDetail.getAuthorVo() == null) return;
        
        MaterialDetailAuthor author = materialDetail.getAuthorVo();
        if (author == null) return;
        String authorId = author.getUserId();
        if (TextUtils.isEmpty(authorId) || !authorId.equals(state.getUserId())) return;
        
        boolean isFollowing = materialDetail.isAttention();
        // The page flips and rebinds only when the event disagrees with the local follow flag; it
        // then reloads the detail to confirm.
        if (isFollowing != state.isFollow()) {
            followLayout.setSelected(!isFollowing);
            materialDetail.setAttention(!isFollowing);
            bindStats(materialDetail);
            bindActionArea(materialDetail);
            viewModel.loadDetail();
        }
    }

    // ─── Related data ───────────────────────────────────────

    private void trackAuthorView(MaterialDetailAuthor author) {
        // Requests the author's other materials, passing the current material id, along with the
        // rankings. Buyer records are requested only for the author, and only when both the price
        // and the sold count parse above 0.
        viewModel.loadAuthorSchemes(author.getUserId(), materialDetail.getId());
        viewModel.loadRankings();
        if (materialDetail != null && isSelf(author)) {
            long price = NumberUtils.parseLong(materialDetail.getPrice());
            long soldCount = NumberUtils.parseLong(materialDetail.getSoldCount());
            if (price > 0L && soldCount > 0L) {
                viewModel.loadBuys();
            }
        }
    }

    // ─── Helpers ─────────────────────────────────────────────

    private boolean isSelf(MaterialDetailAuthor author) {
        // Compares the author id with the current user's uid as strings. A logged-out user or a
        // missing uid gives "", which never equals the non-empty author id, so the result is
        // false.
        if (author == null) return false;
        String authorId = author.getUserId();
        if (TextUtils.isEmpty(authorId)) return false;
        UserInfo userInfo = UserManager.getUserInfo();
        String myId = (userInfo != null && userInfo.getUid() != null) ? ("" + userInfo.getUid()) : "";
        return authorId.equals(myId);
    }

    /**
     * A price is free only when it is empty or exactly "0"; any other string, such as "0.00",
     * counts as priced.
     */
    private boolean isFree(MaterialDetail detail) {
        String price = detail.getPrice();
        return TextUtils.isEmpty(price) || "0".equals(price);
    }

    private boolean isPurchased(MaterialDetail detail) {
        return detail != null && detail.isPurchase();
    }

    private boolean isFollowing(MaterialDetail detail) {
        return detail != null && detail.isAttention();
    }

    /**
     * Reads the stored materialDetail, not the detail being bound. Only the result code "6"
     * returns true.
     */
    private boolean isResultHit() {
        return materialDetail != null && "6".equals(materialDetail.getProphecyResult());
    }

    /**
     * True for any result code that parses above 0, so it also covers the "6" case checked earlier
     * in the chain.
     */
    private boolean hasProphecyResult() {
        return materialDetail != null && NumberUtils.parseInt(materialDetail.getProphecyResult()) > 0;
    }

    /**
     * The lists appear only when the unlocked panel is visible, and never both at once: the
     * author's materials take priority, and hot experts are shown only when that list is empty.
     * This runs on every bind and every list arrival, because the lists can arrive before or after
     * the detail.
     */
    private void updateListVisibility() {
        if (purchasedPanel.getVisibility() == View.VISIBLE) {
            if (hasMaterialList) {
                recommendPanel.setVisibility(View.VISIBLE);
                hotExpertPanel.setVisibility(View.GONE);
            } else {
                recommendPanel.setVisibility(View.GONE);
                hotExpertPanel.setVisibility(hasHotExperts ? View.VISIBLE : View.GONE);
            }
        } else {
            recommendPanel.setVisibility(View.GONE);
            hotExpertPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Only the author sees the buyer record row. Example: price 10, sold count 3 and a non-empty
     * buyer list show it; if any of these is zero or empty, it is hidden.
     */
    private void updatePayDetailVisibility() {
        if (materialDetail == null || !isSelf(materialDetail.getAuthorVo())) return;
        long soldCount = NumberUtils.parseLong(materialDetail.getSoldCount());
        long price = NumberUtils.parseLong(materialDetail.getPrice());
        boolean hasDetail = price > 0L && soldCount > 0L && materialBuys.size() > 0;
        payDetailLayout.setVisibility(hasDetail ? View.VISIBLE : View.GONE);
    }

    /**
     * For non-authors, the price panel is shown when the price parses above 0; for the author, its
     * visibility is left unchanged.
     */
    private void updatePriceVisibility() {
        if (materialDetail == null) return;
        int price = NumberUtils.parseInt(materialDetail.getPrice());
        if (!isSelf(materialDetail.getAuthorVo())) {
            pricePanel.setVisibility(price > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Cancelling first keeps repeated binds from running two timers against the same text. The
     * timer ticks every second and passes whole seconds to the formatter.
     */
    private void startCountdown(long millis) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millis, 1000L) {
            @Override public void onTick(long ms) {
                if (countdownText != null) {
                    String text = "方案截止 " + DateUtils.formatCountdown(ms / 1000L);
                    countdownText.setText(text);
                }
            }
            // When the deadline passes, the countdown text is hidden. The page is not rebound.
            @Override public void onFinish() {
                if (countdownText != null) {
                    countdownText.setVisibility(View.GONE);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * When AppConfig is not available, the dialog becomes cancel-only with a fixed short message,
     * and confirm returns before navigating. Otherwise pay type "1" opens the recharge screen and
     * any other type opens the purchase screen.
     */
    private void showRechargeDialog(String payType, String title, String content) {
        boolean cancelOnly = false;
        if (!AppConfig.instance.isAvailable()) {
            cancelOnly = true;
            title = "";
            content = "球钻余额不足";
        }
        final CommonDialog dialog = new CommonDialog(context, title, content, cancelOnly);
        dialog.setButtonListener(new CommonDialog.ButtonListener() {
            @Override public void onConfirm() {
                if (dialog != null) dialog.dismiss();
                if (!AppConfig.instance.isAvailable()) return;
                if ("1".equals(payType)) {
                    MatchNavigator.openRecharge(EmptyActivity.this);
                } else {
                    MatchNavigator.openPurchase(EmptyActivity.this);
                }
            }
            @Override public void cancel() {
                if (dialog != null) dialog.dismiss();
            }
        });
        dialog.show();
        // The confirm label is set after show().
        dialog.setConfirmText("确定");
    }

    /**
     * Confirming sends the same purchase request as the direct path for pay type "1" and sets
     * buying, so the result observer shows the success toast.
     */
    private void showBuyConfirm(String content) {
        final CommonDialog dialog = new CommonDialog(context, "", content);
        dialog.setButtonListener(new CommonDialog.ButtonListener() {
            @Override public void onConfirm() {
                if (dialog != null) dialog.dismiss();
                showLoading();
                viewModel.loadDetailById(materialDetail.getId());
                buying = true;
            }
            @Override public void cancel() {
                if (dialog != null) dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setConfirmText("确定");
    }

    private void closePage() {
        finish();
    }

    // ─── Setup ───────────────────────────────────────────────
    @Override
    protected void setupImmersionBar() {
        // Makes the status bar transparent with light text, and bases the navigation bar icon
        // color on isDarkStatusBar().
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(isDarkStatusBar())
                .statusBarDarkFont(false).init();
    }

    /**
     * Creates the view model and passes it the launch params. viewModel has to exist before
     * loadData runs, because onRetryData calls it without a null check. If the extra is missing or
     * of another type, showVideo stays false, the hash code stays 0 and the view model gets no
     * params.
     */
    @Override
    public void initViewModel() {
        viewModel = getViewModel(DetailMaterialVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra(EmptyActivity.EXTRA_PARAMS);
            if (serializable instanceof MaterialDetailParams) {
                MaterialDetailParams params = (MaterialDetailParams) serializable;
                if (params != null) {
                    showVideo = params.isShowVideo();
                    fromActivityHashCode = params.getFromActivityHasCode();
                    viewModel.setParams(params);
                }
            }
        }
    }

    // ─── Lifecycle ───────────────────────────────────────────
    @Override
    public void onBackPressed() {
        // Calls finish through closePage before the default back handling.
        closePage();
        super.onBackPressed();
    }

    /**
     * Cancels the countdown so that no ticks arrive after the page is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Acts only when the page is actually finishing. It then tells the launching page to close the
     * video, passing the floating window's playing and muted state, or false and false when no
     * floating window is shown. The channel uses the same hash code suffix as the show event.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            if (FloatWindowManager.getInstance().isShowing()) {
                boolean isPlaying = FloatWindowManager.getInstance().isPlaying();
                boolean isMuted = FloatWindowManager.getInstance().isMuted();
                LiveEventBus.get("MATERIAL_LIVE_CLOSE_VIDEO" + fromActivityHashCode)
                        .post(new FloatWindowEvent(isPlaying, isMuted));
            } else {
                LiveEventBus.get("MATERIAL_LIVE_CLOSE_VIDEO" + fromActivityHashCode)
                        .post(new FloatWindowEvent(false, false));
            }
        }
    }
}
