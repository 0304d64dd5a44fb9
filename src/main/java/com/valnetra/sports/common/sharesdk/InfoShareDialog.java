/*
 * Bottom share sheet for a ShareContent. The constructor wraps ShareDialogBase so a completed
 * share reports the post and share ids through ShareManager. It also starts a short-URL request
 * right away when both ids are present. shortUrlReady gates types 1 to 5. While it is false, such
 * a click shows a toast, asks for the URL again and leaves the dialog open. The list holds only
 * type 11, which hands the content to ShareLauncher. Type 7 copies the copy text, and other types
 * go to shareToPlatform.
 */
package com.valnetra.sports.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.dsty1.data.ShareUrlData;

import app.dialog.ColorRes;
import app.dialog.DialogIdRes;
import app.dialog.LayoutRes;
import app.dialog.StyleRes;

import toast.ToastUtils;

import share.ShareContent;
import share.ShareDialogBase;
import share.ShareItem;
import share.ShareManager;

import launcher.ShareLauncher;

import callback.DataCallback;

import remote.ShareUrlApi;

import text.Strings;

import java.util.ArrayList;
import java.util.List;

public class InfoShareDialog extends Dialog {
    private Context context;
    private TextView cancelView;
    private InfoShareAdapter adapter;
    private ShareDialogBase shareHelper;

    private ShareContent shareData;

    /**
     * Starts true so sharing works when no request is made; it is false while a request is pending
     * and after a failure or an empty URL.
     */
    private boolean shortUrlReady = true;

    public InfoShareDialog(@NonNull Activity context, ShareContent data) {
        super(context, StyleRes.common_dialog);
        this.context = context;
        this.shareData = data;
        // onShared runs the base behaviour first, then reports the share; a null content or a
        // reporting exception does not affect the share itself.
        shareHelper = new ShareDialogBase(context) {
            @Override
            public void onShared() {
                super.onShared();
                try {
                    if (data != null) {
                        ShareManager.getInstance().reportShare(data.getPostId(), data.getShareId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Called in the constructor, so the request is under way before the dialog is shown.
        fetchShortUrl();
    }

    private void fetchShortUrl() {
        if (shareData != null) {
            String postId = shareData.getPostId();
            String shareId = shareData.getShareId();
            // Both ids are required; otherwise no request is made and shortUrlReady keeps its
            // current value.
            if (!TextUtils.isEmpty(postId)
                    && !TextUtils.isEmpty(shareId)) {
                shortUrlReady = false;
                ShareUrlApi api = new ShareUrlApi();
                api.requestShortUrl(postId, shareId, new DataCallback<ShareUrlData>() {
                    @Override
                    public void onSuccess(ShareUrlData object) {
                        // Reset before checking the response, so only a non-empty short URL makes
                        // sharing ready.
                        shortUrlReady = false;
                        if (object != null) {
                            String shortUrl = object.getShortUrl();
                            if (!TextUtils.isEmpty(shortUrl)) {
                                // Writes into the ShareContent passed by the caller, so that
                                // object also carries the short URL afterwards.
                                shareData.setShortUrl(shortUrl);

                                shortUrlReady = true;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Leaving the flag false makes the next click on types 1 to 5 trigger
                        // another request.
                        shortUrlReady = false;
                    }
                });
            }

        }
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(DialogIdRes.info_share_list);
        cancelView = findViewById(DialogIdRes.info_share_cancel);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        List<ShareItem> items = createItems();
        adapter = new InfoShareAdapter(items);
        recyclerView.setAdapter(adapter);
        bindListeners();
    }

    private List<ShareItem> createItems() {
        List<ShareItem> items = new ArrayList<>();
        ShareItem shareItem = new ShareItem();
        shareItem.setType(11);
        items.add(shareItem);
        return items;
    }

    private void bindListeners() {
        adapter.setOnItemChildClickListener(this::onItemChildClicked);
        cancelView.setOnClickListener(this::onCancelClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == DialogIdRes.share_item) {
            Object o = adapter.getItem(position);
            if (o instanceof ShareItem) {
                int type = ((ShareItem) o).getType();

                // Example: while shortUrlReady is false, tapping type 2 shows the toast and starts
                // a new request; tapping type 11 or 7 proceeds without waiting.
                if (!shortUrlReady &&
                        (type == 1 ||
                                type == 2 ||
                                type == 3 ||
                                type == 4 ||
                                type == 5)) {
                    ToastUtils.show(Strings.SHORT_URL_NOT_READY);
                    fetchShortUrl();
                    return;
                }

                switch (type) {
                    case 7:
                        // 复制到剪贴板
                        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                                .setPrimaryClip(ClipData.newPlainText("Label", shareData.getCopyContent()));
                        ToastUtils.show(Strings.COPIED);
                        dismiss();
                        break;
                    case 11:
                        // Hands the whole ShareContent over, whether or not a short URL has
                        // arrived.
                        ShareLauncher.getInstance().share(context, shareData);
                        break;
                    default:
                        shareToPlatform();
                        break;
                }
            }
        }
        // Every click that is not held back by the short-URL check ends with the dialog closing,
        // including clicks on other child views.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_info_share);
        try {
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            // A semi-transparent background dims the screen behind the bottom sheet.
            window.setBackgroundDrawableResource(ColorRes.transparent_66);
            window.setWindowAnimations(StyleRes.dialog_bottom);
            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 其他分享方式不做处理
    private void shareToPlatform() {}

}
