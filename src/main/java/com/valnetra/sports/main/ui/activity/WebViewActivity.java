/*
 * Shows a QR scanner built on zxing's CaptureFragment, which reads codes either from the camera or
 * from a picture chosen in the gallery. Both sources go through handleScanResult. A result
 * containing "name=" plus ApiConstants.QR_CODE_NAME and a non-empty "dkl" query parameter is
 * returned to the caller as RESULT_OK. Any other result, or a failed decode, opens
 * EditBoardActivity instead. Views are wired once, on the first onStart, and the handler that
 * delays gallery failures is dropped when the screen pauses while finishing.
 */
package com.valnetra.sports.main.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.gyf.immersionbar.ImmersionBar;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.zhihu.matisse.internal.entity.Item;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


import picker.ImagePickCallback;
import picker.ImagePicker;

public class WebViewActivity extends AppCompatActivity {

    private final int requestCode = 11;
    /**
     * Assigned in the instance initializer further down, which runs during construction, so it is
     * already set when onCreate passes it to the fragment.
     */
    private CodeUtils.AnalyzeCallback scanCallback;

    private Handler handler = new Handler();
    /**
     * Makes initViews run only on the first onStart; later restarts would otherwise add listeners
     * and start another scan-line animation.
     */
    private boolean started = false;
    private void initViews() {
        CommonTitleBar commonTitleBar = findViewById(ViewIds.title_bar);
        LinearLayout ll_album = findViewById(ViewIds.album);  //相册
        LinearLayout ll_flash = findViewById(ViewIds.flash);
        TextView tv_flash = findViewById(ViewIds.flash_text);
        ImageView iv_scan_line = findViewById(ViewIds.scan_line);
        FrameLayout fl_scan = findViewById(ViewIds.scan_frame); //二维码扫码区
        commonTitleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        ll_album.setOnClickListener(v -> onPickImageClick(v));
        ll_flash.setOnClickListener(v -> toggleFlash(ll_flash, tv_flash, v));
        // Posted so the frame and scan-line heights are known when the layout is adjusted.
        iv_scan_line.post(() -> adjustScanLayout(fl_scan, iv_scan_line));
    }

    /**
     * The button's selected state is the single source for the light: it is flipped first, then
     * passed to CodeUtils, and the label is chosen to match it.
     */
    private static void toggleFlash(LinearLayout ll_flash, TextView tv_flash, View v) {
        ll_flash.setSelected(!ll_flash.isSelected());
        CodeUtils.isLightEnable(ll_flash.isSelected());
        if (ll_flash.isSelected()) {
            tv_flash.setText("关灯");
        } else {
            tv_flash.setText("开灯");
        }
    }

    /**
     * Returns without positioning or animating when the camera has no framing rect yet, for
     * example when the camera is not open.
     */
    private void adjustScanLayout(FrameLayout fl_scan, ImageView iv_scan_line) {
        Rect scanRect = null;
        if (CameraManager.getInstance() != null && CameraManager.getInstance().getFramingRect() != null) {
            scanRect = CameraManager.getInstance().getFramingRect();
        }
        if (scanRect == null) return;

        //将扫描layout顶部对齐扫描区域
        ViewGroup.LayoutParams layoutParams = fl_scan.getLayoutParams();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
        params.topMargin = scanRect.top;

        //扫描线回到初始位置
        layoutParams = iv_scan_line.getLayoutParams();
        params = (FrameLayout.LayoutParams) layoutParams;
        // A negative margin equal to the line's own height starts the line just above the scan
        // frame.
        params.topMargin = -iv_scan_line.getHeight();
        iv_scan_line.setLayoutParams(params);
        startScanAnimation(fl_scan, iv_scan_line);
    }

    /**
     * Only the first path is decoded. A missing file or an empty list ends silently, without
     * opening EditBoardActivity.
     */
    private void decodeImageFile(List<String> paths) {
        if (paths == null || paths.size() == 0) return;
        String picturePath = paths.get(0);
        File temp = new File(picturePath);
        if (!temp.exists()) {
            return;
        }
        try {
            CodeUtils.analyzeBitmap(picturePath, new CodeUtils.AnalyzeCallback() {

                @Override
                public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                    // true marks a gallery source, so a mismatch waits 800 ms before opening
                    // EditBoardActivity instead of opening it at once.
                    handleScanResult(result, true);
                }

                @Override
                public void onAnalyzeFailed() {
                    openEditBoard(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startScanAnimation(FrameLayout scanLayout, ImageView scanLineView) {
        if (scanLayout == null || scanLineView == null) {
            return;
        }
        // The line moves by the frame height plus its own height, so it crosses the whole frame: a
        // 600 px frame and a 10 px line give 610 px, repeated every 2000 ms at constant speed.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(scanLineView, "translationY", scanLayout.getHeight() + scanLineView.getHeight());
        objectAnimator.setDuration(2000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.scan_page);
        ImmersionBar.with(this).navigationBarColor(ColorIds.black_00).init();
        CaptureFragment fragment = new CaptureFragment();
        // 绑定布局
        CodeUtils.setFragmentArgs(fragment, LayoutIds.capture_layout);
        fragment.setAnalyzeCallback(scanCallback);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(ViewIds.fragment_container, fragment).commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler is cleared only when the screen is finishing, so a pause that does not
        // finish the screen keeps pending callbacks.
        if (isFinishing()) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!started) {
            started = true;
            initViews();
        }
    }

    {
        scanCallback = new CodeUtils.AnalyzeCallback() {

            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                handleScanResult(result, false);
            }

            @Override
            public void onAnalyzeFailed() {
                openEditBoard(false);
            }
        };
    }

    /**
     * Gallery failures open EditBoardActivity after 800 ms. Camera failures open it at once, and
     * only while the handler is still set, which is no longer the case once the screen has paused
     * while finishing.
     */
    private void openEditBoard(boolean delay) {
        if (delay) {
            handler.postDelayed(() -> launchEditBoard(), 800);
        } else {
            if (handler != null) {
                Intent localIntent = new Intent(getBaseContext(), EditBoardActivity.class);
                startActivity(localIntent);
            }
        }
    }

    private void handleScanResult(String result, boolean fromImage) {
        // An empty result or one without the expected name parameter goes to EditBoardActivity. A
        // result whose query has name equal to ApiConstants.QR_CODE_NAME and dkl=abc123 is
        // returned as "abc123".
        if (TextUtils.isEmpty(result) || !result.contains("name=" + ApiConstants.QR_CODE_NAME)) {
            openEditBoard(fromImage);
            return;
        }
        String scanString = "";
        try {
            // Uri.getQueryParameter throws for non-hierarchical URIs such as "mailto:x"; the catch
            // leaves scanString empty, which leads to EditBoardActivity.
            scanString = Uri.parse(result).getQueryParameter("dkl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(scanString)) {
            returnResult(scanString);
        } else {
            openEditBoard(fromImage);
        }
    }

    private void returnResult(String resultString) {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads "result_type" (always 1 here) and "result_string" from the extras of
        // the RESULT_OK intent; the screen then finishes.
        bundle.putInt("result_type", 1);
        bundle.putString("result_string", resultString);
        resultIntent.putExtras(bundle);
        this.setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void launchEditBoard() {
        Intent editIntent = new Intent(getBaseContext(), EditBoardActivity.class);
        startActivity(editIntent);
    }

    private void onTitleBarAction(View v, int action, String extra) {
        // Only action 2 is handled, and it closes the scanner; every other title-bar action is
        // ignored.
        switch (action) {
            case 2:
                finish();
                break;
        }
    }

    private void onPickImageClick(View v) {
        pickImageFromGallery();
    }

    private void pickImageFromGallery() {
        ImagePicker.pick(WebViewActivity.this, 9, new ImagePickCallback() {
            @Override
            public void onResult(ArrayList<String> result, ArrayList<Uri> uris, List<Item> items) {
                // Picked images are decoded like camera frames, but with the delayed failure path.
                decodeImageFile(result);
            }

            @Override
            public void cancel() {
            }
        });
    }

}
