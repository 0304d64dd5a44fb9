/*
 * Web fragment for the anchor application page. It hides the base title bar, moves the footer up
 * and sends each page title to its host activity over an event bus. It also lets the host step
 * back through the web history before finishing.
 */
package com.valnetra.sports.main.anchor.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.BaseWebFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.resources2.DimenIds;
import app.resources2.ViewIds;

/**
 * 主播申请
 */
public class AnchorApplyWebFragment extends BaseWebFragment {

    @Override
    protected void onReceivedTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The key ends with the host activity's hashCode, and CapaLightPostNoteActivity
            // observes the same key built from its own hashCode, so only this host receives the
            // title.
            LiveEventBus.get("KEY_LIVE_APPLY_TITLE__x" + activity.hashCode(), String.class).post(title);
        }
    }

    @Override
    protected boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // 修改底部距离
        try {
            // A missing footer view or null layout params makes this throw, and the catch below
            // lets setup carry on without the margin change.
            View footerLay = rootView.findViewById(ViewIds.footer_layout);
            ViewGroup.LayoutParams params = footerLay.getLayoutParams();
            // The margin is changed only under a FrameLayout parent. Other kinds of params keep
            // their margin.
            if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).bottomMargin = (int) ResourceUtils.getDimension(DimenIds.dp_37);
                footerLay.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goBackOrFinish() {
        WebView webView = this.webView;
        // Goes back in the WebView history while there is any, and finishes the activity only when
        // there is none or the WebView is null.
        if (webView != null && webView.canGoBack()) {
            this.webView.goBack();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
