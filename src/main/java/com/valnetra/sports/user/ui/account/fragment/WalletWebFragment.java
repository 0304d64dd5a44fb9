package com.valnetra.sports.user.ui.account.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.valnetra.sports.common.base.BaseWebFragment;

public class WalletWebFragment extends BaseWebFragment {

    @Override
    protected void findViews() {
        super.findViews();
        // Removes any key listener that the base class set on the WebView.
        webView.setOnKeyListener(null);
    }

    @Override
    protected boolean handleBackPress() {
        return false;
    }

    @Override
    protected boolean overrideUrlLoading(WebView view, String url) {
        if(url == null) return false;
        try {
            if(url.startsWith("weixin://") || url.startsWith("alipays://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
        }catch (Exception e){
            if(url.startsWith("weixin://")) {
                showShortToast("未安装微信");
            }
            if(url.startsWith("alipays://")) {
                showShortToast("未安装支付宝");
            }
            return false;
        }
        view.loadUrl(url);
        return true;
    }
}
