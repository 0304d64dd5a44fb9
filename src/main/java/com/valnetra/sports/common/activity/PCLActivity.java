/*
 * Sends the user to the system page that grants this app permission to install unknown apps, then
 * installs the package at the given path once that permission is held. start passes the path as an
 * extra, and initData reads it back. setupContent shows a warning toast and opens the settings
 * page for a result with request code 10087. onActivityResult installs through InstallHelper and
 * finishes the activity.
 */
package com.valnetra.sports.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.BaseRefreshActivity;

import toast.ToastUtils;

import app.dialog.DialogIdRes;
import app.dialog.LayoutRes;
import app.dialog.StringRes;

import t6.InstallHelper;

public class PCLActivity extends BaseRefreshActivity {

    /**
     * 安装包路径
     */
    private String filePath;

    public static void start(Context context, String path) {
        if (context == null) {
            return;
        }

        Intent activityIntent = new Intent(context, PCLActivity.class);
        activityIntent.putExtra("path", path);
        // NEW_TASK lets the caller pass a non-Activity context.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(activityIntent);
    }

    @Override
    protected void lockPortrait() {
        super.lockPortrait();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        Intent activityIntent = getIntent();
        if (null != activityIntent) {
            filePath = activityIntent.getStringExtra("path");
            // A missing path becomes an empty string, which onActivityResult treats as nothing to
            // install.
            if (null == filePath) {
                filePath = "";
            }
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setupContent() {
        // The close view lets the user leave without any install.
        findView(DialogIdRes.CLOSE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String message = resources.getString(StringRes.INSTALL_PERMISSION_TIP);
        ToastUtils.showWarningToast(message);
        // The package: URI points the settings page at this app's own entry instead of the full
        // list.
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        // If no activity handles the settings intent, the exception is printed and the screen
        // closes.
        try {
            startActivityForResult(intent, 10087);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.PCL;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10087) {
            PackageManager packageManager = ResourceUtils.getContext().getPackageManager();
            // canRequestPackageInstalls exists only from API 26, so older versions skip the
            // install and just finish.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The result code is not consulted; the permission state is checked directly,
                // together with a non-empty path.
                if (null != packageManager && packageManager.canRequestPackageInstalls() && !TextUtils.isEmpty(filePath)) {
                    // 请求安装未知应用来源的权限后，触发安装
                    InstallHelper.getInstance().install(filePath);
                }
            }
        }
        // Every result, whatever its request code or outcome, ends this activity.
        finish();
    }

}
