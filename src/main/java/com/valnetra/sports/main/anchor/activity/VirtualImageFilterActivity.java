/*
 * Shows the user's anchor application review state: success, failure with reason and remark, or
 * under review. Unless it was launched with isAnchor set to true, it loads the state through
 * AnchorApplyResultVM and renders the JSON that the view model emits. An empty result, or one that
 * parses to null, opens the certification web page and closes this screen. The certify button also
 * opens that page. The state is reloaded by KEY_ANCHOR_APPLY_STATE_CHANGE events and by load-more.
 */
package com.valnetra.sports.main.anchor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.live.data.anchor.data.AnchorApplyResult;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.main.anchor.vm.AnchorApplyResultVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import skin.SkinManager;

import rxhttp.wrapper.utils.GsonUtil;

import h5.PathUtils;

import router.ARouterHelper;

@Route(path = "/LIVE/VirtualImageFilterActivity")
public class VirtualImageFilterActivity extends BaseRefreshActivity {
    private PlaceholderView placeholderView;
    private CommonTitleBar titleBar;
    private SmartRefreshLayout refreshLayout;

    private RelativeLayout emptyLayout;

    /**
     * Set in initViewModel. initListeners dereferences it, so it must be set before listeners are
     * registered.
     */
    private AnchorApplyResultVM viewModel;
    private ImageView statusIcon;
    private TextView statusTitle;
    private TextView statusDesc;
    private TextView reasonText;
    private Button retryButton;

    /**
     * Opens CapaLightPostNoteActivity with the H5 base URL plus the certification path, a title
     * and KEY_WEB_JS_TYPE 204. That activity passes these extras to its web fragment.
     */
    private void openCertificationPage() {
        ARouterHelper.getInstance().build("/LIVE/CapaLightPostNoteActivity")
                .withString("KEY_WEB_URL", ApiClient.getH5url() + PathUtils.getCertificationPath()).withString("KEY_WEB_TITLE", "认证信息")
                .withInt("KEY_WEB_JS_TYPE", 204).navigation(this);
    }

    /**
     * Shows the loading placeholder and reloads. The result is rendered in the applyResultData
     * observer.
     */
    private void onPageRetry(View view) {
        showPageLoading();
        loadApplyState();
    }

    /**
     * Clears the reason and shows the description again before the switch, so nothing left over
     * from an earlier status stays visible. A status other than 1, 2 or 3 leaves the icon, title
     * and button unchanged, but the layout still becomes visible.
     */
    private void showApplyStatus(int status, String result, String comment) {
        emptyLayout.setVisibility(View.VISIBLE);
        reasonText.setText("");
        statusDesc.setVisibility(View.VISIBLE);

        switch (status) {
            case 1:
                statusIcon.setImageResource(ResourceIds.ic_apply_success);
                statusTitle.setText("审核成功");
                // INVISIBLE hides the description and button while keeping the space they take in
                // the layout.
                statusDesc.setVisibility(View.INVISIBLE);
                retryButton.setVisibility(View.INVISIBLE);
                break;

            case 2:
                statusIcon.setImageResource(ResourceIds.ic_apply_failed);
                statusTitle.setText("审核失败");
                statusDesc.setText(result);
                // A remark "x" shows as 备注:x. A null remark shows as 备注:null.
                reasonText.setText("备注:" + comment);
                retryButton.setVisibility(View.VISIBLE);
                break;

            case 3:
                statusIcon.setImageResource(ResourceIds.ic_apply_reviewing);
                statusTitle.setText("审核中");
                statusDesc.setText("资料已提交，正在审核中，请留意消息通知");
                retryButton.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void initListeners() {
        placeholderView.setPageErrorRetryListener(this::onPageRetry);
        titleBar.setListener(this::onTitleBarAction);
        retryButton.setOnClickListener(this::onCertifyClicked);

        viewModel.applyResultData.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                hidePageLoading();
                finishLoadingMore();
                // An empty string becomes null without being parsed.
                AnchorApplyResult result = !TextUtils.isEmpty(data) ? GsonUtil.fromJson(data, AnchorApplyResult.class)
                        : null;
                // A null result opens the certification web page and closes this screen, so the
                // user never sees an empty status.
                if (result == null) {
                    openCertificationPage();
                    finish();
                } else {
                    // 1-审核成功，2-审核失败，3-审核中
                    String reason = result.getReason();
                    // The type string is converted to an int. Values other than 1, 2 or 3 match no
                    // case in showApplyStatus.
                    int typeChange = NumberUtils.toInt(result.getType());
                    // For type "2" with reason "blur", the description shows 失败原因：blur. An empty
                    // reason shows the default message about a blurred ID card.
                    showApplyStatus(typeChange,
                            TextUtils.isEmpty(reason) ? "失败原因：身份证模糊不清，请重新上传" : ("失败原因：" + reason),
                            result.getRemark());
                }
                // Auto load-more is turned on after every reply, success or error. A later pull-up
                // then runs onLoadMore and reloads the state. It starts disabled in initViews.
                setAutoLoadMoreEnabled(true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                hidePageLoading();
                finishLoadingMore();
                showPageError(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
                setAutoLoadMoreEnabled(true);
            }
        });

        // Any post on this key reloads the state, whatever Boolean value it carries.
        LiveEventBus.get("KEY_ANCHOR_APPLY_STATE_CHANGE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // 申请状态变化，刷新状态
                loadApplyState();
            }
        });
    }

    @Override
    protected void initData() {
        boolean isAnchor = false;
        Intent intent = getIntent();
        if (intent != null) {
            isAnchor = intent.getBooleanExtra("isAnchor", false);
        }

        // An intent flag set to true skips the request and renders the success state straight
        // away.
        if (isAnchor) {
            // 已是主播，显示审核成功
            showApplyStatus(1, "", "");
        } else {
            showPageLoading();
            loadApplyState();
        }
    }

    @Override
    protected void initViews() {
        placeholderView = findViewById(ViewIds.placeholder_view);
        refreshLayout = findViewById(ViewIds.refresh_layout);
        initRefresh();
        // Both load-more switches start off here. Only the automatic one is switched on again,
        // after the first reply.
        setAutoLoadMoreEnabled(false);
        setLoadMoreEnabled(false);

        titleBar = findViewById(ViewIds.title_bar);
        // The back icon is replaced only when the dark skin is not active.
        if (!SkinManager.getInstance().isDarkSkin()) {
            titleBar.setLeftImageResource(ContextCompat.getDrawable(this, ResourceIds.ic_title_back));
        }

        emptyLayout = findView(ViewIds.status_layout);
        statusIcon = findView(ViewIds.status_icon);
        statusTitle = findView(ViewIds.status_title);
        statusDesc = findView(ViewIds.status_desc);
        reasonText = findView(ViewIds.remark_text);
        retryButton = findView(ViewIds.certify_button);
    }

    @Override
    protected void onViewClick(View view) {
    }

    private void onTitleBarAction(View view, int action, String extra) {
        // Action 2 closes the screen. Every other action is ignored.
        if (action == 2) {
            finish();
        }
    }

    private void onCertifyClicked(View view) {
        openCertificationPage();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AnchorApplyResultVM.class);
    }

    private void loadApplyState() {
        viewModel.loadApplyResult();
    }

    @Override
    protected void onLoadMore() {
        loadApplyState();
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.activity_virtual_image_filter;
    }
}
