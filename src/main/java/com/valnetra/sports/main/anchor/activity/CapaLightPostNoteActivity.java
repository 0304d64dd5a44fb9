/*
 * Hosts AnchorApplyWebFragment and hands it the launching intent's extras as arguments, then shows
 * the page titles that fragment posts. It also links image uploads and back presses to the page's
 * JavaScript. startImagePick stores a callback key and opens the picker. The first picked file is
 * uploaded, and the page's onImgBack receives the returned URL together with that key. When
 * backJsFunction is set, a back press calls that page function instead of navigating.
 */
package com.valnetra.sports.main.anchor.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.dsty.data.FileDataBean;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhihu.matisse.internal.entity.Item;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import picker.ImagePickCallback;

import picker.ImagePicker;

import api.ApiService;

import callback.ApiCallback;

import toast.ToastUtils;

@Route(path = "/LIVE/CapaLightPostNoteActivity")
public class CapaLightPostNoteActivity extends SystemBarActivity {
    private ImageView backButton;
    private TextView titleView;
    private AnchorApplyWebFragment webFragment;

    /**
     * Echoed to onImgBack so the page can match an upload to its request. It stays null until
     * setImageCallbackKey or startImagePick sets it.
     */
    private String imageCallbackKey;
    /**
     * Name of a page JavaScript function. While it is non-empty, back presses go to it.
     */
    private String backJsFunction;

    /**
     * Permissions to request before picking. The list is cleared at the start of each
     * startImagePick.
     */
    private List<String> pendingPermissions = new ArrayList<>();
    private ApiService uploader = new ApiService();

    /**
     * Only the first path is uploaded. A null or empty list, or a file that does not exist, is
     * dropped without any message.
     */
    private void onAlbumPicked(List<String> paths) {
        if (paths == null || paths.size() == 0) {
            return;
        }

        String imagePath = paths.get(0);
        File imageFile = new File(imagePath);
        if (imageFile.exists()) {
            uploadImage(imageFile);
        }
    }

    /**
     * Handled exactly like album results: only the first existing file is uploaded.
     */
    private void onCameraPicked(List<String> paths) {
        if (paths == null || paths.size() == 0) {
            return;
        }

        String imagePath = paths.get(0);
        File imageFile = new File(imagePath);
        if (imageFile.exists()) {
            uploadImage(imageFile);
        }
    }

    private void uploadImage(File imageFile) {
        // The loading dialog shown here is hidden again in both onSuccess and onFailed.
        showLoadingDialog(getString(StringIds.uploading));
        uploader.uploadFile(imageFile, "image", 0,
                new ApiCallback<FileDataBean>(this) {
                    @Override
                    public void onSuccess(FileDataBean data) {
                        hideLoadingDialog();
                        if (data != null) {
                            if (webFragment != null) {
                                WebView webView = webFragment.getWebView();
                                if (webView != null) {
                                    // For imgUrl u and key k this runs javascript:onImgBack("u",
                                    // "k"). A null key is concatenated as the text null.
                                    webView.loadUrl("javascript:onImgBack(\"" + data.imgUrl + "\", \"" + imageCallbackKey + "\")");
                                }
                            }
                        } else {
                            // A successful call with a null body is reported to the user as an
                            // upload failure.
                            ToastUtils.show(getString(StringIds.upload_failed));
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        hideLoadingDialog();
                        // The server's message is shown when it is non-empty. Otherwise the
                        // generic upload_failed string is used.
                        ToastUtils.show(TextUtils.isEmpty(errorMsg) ? getString(StringIds.upload_failed) : errorMsg);
                    }
                });
    }

    @Override
    protected void initListeners() {
        if (backButton != null) {
            backButton.setOnClickListener(this::onBackClicked);
        }

        // 更新标题
        LiveEventBus.get("KEY_LIVE_APPLY_TITLE__x" + hashCode(), String.class).observe(this, new Observer<String>() {
            // Receives titles that AnchorApplyWebFragment posts under the key built from this
            // activity's hashCode. Because it observes with this activity as lifecycle owner,
            // updates stop when the activity is destroyed.
            @Override
            public void onChanged(String title) {
                titleView.setText(ListUtils.emptyIfNull(title));
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initImmersionBar() {
        // Transparent status bar with light status-bar text. Navigation-bar icons turn dark only
        // when isFitSystemWindows is true.
        ImmersionBar.with(this)
                .statusBarColor(ColorIds.transparent)
                .navigationBarDarkIcon(isFitSystemWindows())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.activity_capa_light_post_note;
    }

    @Override
    protected void initViews() {
        backButton = findView(ViewIds.back_button);
        titleView = findView(ViewIds.title_text);

        // The intent extras become the fragment's arguments, so values such as KEY_WEB_URL and
        // KEY_WEB_TITLE sent by VirtualImageFilterActivity reach the fragment.
        webFragment = new AnchorApplyWebFragment();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                webFragment.setArguments(bundle);
            }
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(ViewIds.fragment_container, webFragment);
        // commit runs asynchronously, so the fragment's WebView may not exist yet, and every later
        // getWebView call checks for null.
        transaction.commit();
    }

    @Override
    protected void onViewClick(View view) {

    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Checked in this order: the page handler first, then web history through goBackOrFinish,
        // then the default behaviour only when no fragment exists. With backJsFunction "onBack",
        // the page receives javascript:onBack("") and the activity stays open.
        if (!TextUtils.isEmpty(backJsFunction)) {
            if (webFragment != null) {
                WebView webView = webFragment.getWebView();
                if (webView != null) {
                    webView.loadUrl("javascript:" + backJsFunction + "(\"\")");
                }
            }
        } else if (webFragment != null) {
            webFragment.goBackOrFinish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 is the request code startImagePick uses. Any denied permission shows the toast and
        // stops; otherwise the picker opens.
        if (requestCode == 1000) {
            boolean deny = false;
            // An empty grantResults array leaves deny false, so the picker still opens.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    deny = true;
                    break;
                }
            }

            if (deny) {
                ToastUtils.show("请确认手机拍照或选取相册照片等相关权限");
                return;
            }

            pickFromCamera();
        } else if (requestCode == 1001) {
            boolean deny = false;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    deny = true;
                    break;
                }
            }

            if (deny) {
                ToastUtils.show("请确认手机拍照或选取相册照片等相关权限");
                return;
            }
            pickFromAlbum();
        }
    }

    private void pickFromAlbum() {
        // Picked paths go to onAlbumPicked. Cancel does nothing, so no upload or dialog follows.
        ImagePicker.pick(
                this,
                1,
        new ImagePickCallback() {
            @Override
            public void onPicked(ArrayList<String> selectedPaths, ArrayList<Uri> selectedUris, List<Item> items) {
                onAlbumPicked(selectedPaths);
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void pickFromCamera() {
        // Picked paths go to onCameraPicked. Cancel starts nothing, and the stored callback key
        // stays set.
        ImagePicker.pick(
                this,
                1,
        new ImagePickCallback() {
            @Override
            public void onPicked(ArrayList<String> selectedPaths, ArrayList<Uri> selectedUris, List<Item> items) {
                onCameraPicked(selectedPaths);
            }

            @Override
            public void cancel() {
            }
        });
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setImageCallbackKey(String imageCallbackKey) {
        this.imageCallbackKey = imageCallbackKey;
    }

    /**
     * The key is stored first so the later upload can report it. The list is cleared just before
     * its size is read, so permissionCount is 0 here and the picker opens directly.
     */
    public void startImagePick(String key) {
        this.imageCallbackKey = key;
        pendingPermissions.clear();
        int permissionCount = pendingPermissions.size();
        if (permissionCount > 0) {
            ActivityCompat.requestPermissions(
                            this,
                            pendingPermissions.toArray(new String[permissionCount]),
                    1000);
        } else {
            pickFromCamera();
        }
    }

    /**
     * A non-empty name routes back presses to the page. An empty or null value restores normal
     * back handling.
     */
    public void setBackJsFunction(String backJsFunction) {
        this.backJsFunction = backJsFunction;
    }
}
