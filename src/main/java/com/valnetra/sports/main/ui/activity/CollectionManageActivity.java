/*
 * Hosts a web page in a RegisterInfoWebFragment, building its URL from the launch extras plus
 * channel, user id and anchor id parameters. On back press, the page is asked through JavaScript
 * whether it handles back itself; if it does not, true is posted on the KEY_H5_ACTIVITIES_RESULT
 * event and the activity finishes. Public methods that take a string open the stored anchor's live
 * room, copy a link to the clipboard, or decode a Base64 image and save it to storage. start
 * builds the launch Intent and does nothing when UserManager has no user info.
 */
package com.valnetra.sports.main.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.baserx.CloneCallback;
import com.valnetra.sports.common.baserx.RxHelper;
import com.valnetra.sports.common.baserx.SubThreadTask;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.launcher.entity.LiveParams;
import com.valnetra.sports.main.ui.fragment.RegisterInfoWebFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import config.FilterConfig;

import image.BitmapSaver;

import live.LiveRouter;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import toast.ToastUtils;

import java.io.File;

/**
 * <pre>
 * 集锦管理
 * </pre>
 */
public class CollectionManageActivity extends SystemBarActivity {
    /**
     * Anchor id from the launch extras; it is added to the page URL and used to open the live
     * room.
     */
    private String hotAnchorId;
    private Bundle arguments;
    /**
     * The iv_back view; clicking it goes through onBackPressed.
     */
    private ImageView webCover;

    private RegisterInfoWebFragment webFragment;

    public static void start(Activity activity, String hotAnchorId, String url, boolean hasLogin) {
        UserInfo userData = UserManager.getUserInfo();
        if (userData == null) {
            return;
        }
        Intent intent = new Intent(activity, CollectionManageActivity.class);
        intent.putExtra("hotAnchorId", hotAnchorId);
        intent.putExtra("activitiesUrl", url);
        // The uid is turned into text by appending it to an empty string.
        intent.putExtra("userId", "" + userData.getUid());
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(getStatusBarColor()).navigationBarColor(ColorIds.white).init();
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        // With no Intent the activity finishes before any URL or arguments are built.
        if (intent == null) {
            finish();
            return;
        }
        hotAnchorId = intent.getStringExtra("hotAnchorId");
        String userId = intent.getStringExtra("userId");
        // Parameters are joined with '&', so the base URL is expected to carry a query already.
        // For example, base P?a=1 with user 7 and anchor 9 becomes
        // P?a=1&chanel=1&userId=7&anchorId=9, and a missing extra appears as the text null.
        String activitiesUrl = intent.getStringExtra("activitiesUrl") + "&chanel=" + 1 + "&userId=" + userId + "&anchorId=" + hotAnchorId;

        // initView hands this Bundle to the fragment, so it must be filled before the fragment is
        // created.
        arguments = new Bundle();
        arguments.putString("KEY_WEB_URL", activitiesUrl);
        arguments.putString("KEY_WEB_TITLE", FilterConfig.WEB_TITLE);
    }

    @Override
    protected void initView() {
        webCover = findView(ViewIds.iv_back);
        // Any exception while adding the fragment is only printed, and webFragment may already be
        // assigned by then.
        try {
            webFragment = new RegisterInfoWebFragment();
            webFragment.setArguments(arguments);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            //将 WebFragment 添加到 activity 的容器中
            ft.add(ViewIds.fl_web_container, webFragment);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListeners() {
        if (webCover != null) {
            webCover.setOnClickListener(v -> onCoverClick(v));
        }
    }

    private void onCoverClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // If the fragment was never created, back press does nothing at all.
        if (webFragment != null) {
            WebView webView = webFragment.getWebView();
            // The page is asked to go back only once it has finished loading without error and the
            // fragment reports JS back support. Otherwise the activity closes directly.
            if (webView != null && webFragment.isPageFinished() && !webFragment.isLoadError() && webFragment.isJsBackEnabled()) {
                //网页可以返回
                webView.evaluateJavascript("javascript:toWebGoBack1()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // The JavaScript result arrives asynchronously, so the activity may be
                        // finishing by then; in that case nothing happens.
                        if (null != CollectionManageActivity.this && !isFinishing()) {
                            CollectionManageActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // 网页未拦截返回时，通知结果并关闭页面
                                        if (!"\"isProxy\"".equals(value)) {
                                            LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
                                            CollectionManageActivity.this.finish();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                //页面可以关闭
                LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_collection_manage;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Opens the live room for hotAnchorId through LiveRouter; a null or empty id shows a warning
     * toast instead.
     */
    public void onLiveClick(String basic) {
        if (!TextUtils.isEmpty(hotAnchorId)) {
            LiveParams liveParams = new LiveParams(hotAnchorId);
            LiveRouter.openLive(this, liveParams);
        } else {
            showWarningToast("主播Id不能为空~");
        }
    }

    /**
     * Same behaviour as onLiveClick: it opens hotAnchorId's live room or warns when the id is
     * empty.
     */
    public void onLiveClickAlt(String basic) {
        if (!TextUtils.isEmpty(hotAnchorId)) {
            LiveParams liveParams = new LiveParams(hotAnchorId);
            LiveRouter.openLive(this, liveParams);
        } else {
            showWarningToast("主播Id不能为空~");
        }
    }

    public void copyLink(String link) {
        // The link is converted by ListUtils.toLinkText and trimmed before going to the clipboard,
        // and a success toast follows.
        String msg = ListUtils.toLinkText(link);
        ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(msg.trim());
        showSuccessToast("链接已复制成功\n去微信分享给好友吧～");
    }

    /**
     * 保存图片
     *
     * @param base64
     */
    public void saveImage(String base64) {
        // onSubThread decodes and saves the image and returns its path, and onResult reports that
        // path.
        RxHelper.execute(new SubThreadTask<String>() {
            @Override
            public String onSubThread() {
                try {
                    byte[] bitmapArray = Base64.decode(base64, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray,
                            0, bitmapArray.length);
                    // decodeByteArray returns null when the bytes are not a decodable image. That
                    // case, or any exception, yields an empty path, which onResult reports as a
                    // failure.
                    if (bitmap == null) {
                        return "";
                    }
                    return BitmapSaver.save("dq", bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }, new CloneCallback<String>() {
            @Override
            public void onResult(@NonNull String path) {
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.show("保存失败，请稍后重试");
                } else {
                    ToastUtils.show("图片已保存至本地");
                    //发送广播刷新图库
                    Uri uri = Uri.fromFile(new File(path));
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(intent);
                }
            }
        });

    }
}
