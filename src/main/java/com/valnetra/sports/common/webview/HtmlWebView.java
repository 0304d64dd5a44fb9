package com.valnetra.sports.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import element.ElementClickListener;
import html.ClickTypes;

/**
 * WebView showing an article's HTML body. Pages may report taps on their elements through the
 * JavaScript object "HtmlWebView": {@code HtmlWebView.onElementClick(action, type, position,
 * jsonArrayOfStrings)}, which goes to the {@link ElementClickListener}.
 */
public class HtmlWebView extends WebView {

    private ElementClickListener elementClickListener;

    public HtmlWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public HtmlWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "HtmlWebView");
    }

    public void setOnElementClick(ElementClickListener listener) {
        this.elementClickListener = listener;
    }

    /** Shows the document's HTML; nothing for null. */
    public void setDocHtml(ClickTypes doc) {
        if (doc == null || doc.getHtml() == null) {
            return;
        }
        loadDataWithBaseURL(null, doc.getHtml(), "text/html", "utf-8", null);
    }

    /** Stops and frees the web view; it is not usable afterwards. */
    public void release() {
        stopLoading();
        removeJavascriptInterface("HtmlWebView");
        elementClickListener = null;
        destroy();
    }

    private class Bridge {
        @JavascriptInterface
        public void onElementClick(String action, int type, int position, String listJson) {
            List<String> list = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(listJson == null ? "[]" : listJson);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.optString(i));
                }
            } catch (Exception ignored) {
                // an unreadable list is passed on empty
            }
            post(() -> {
                if (elementClickListener != null) {
                    elementClickListener.onElementClick(action, type, position, list);
                }
            });
        }
    }
}
