/*
 * Keeps the user on a blocking alert until a redirect URL can be opened. setupContent shows
 * DepretedAlertDialog and asks RedirectPresenter for the URL; onSuccess stores it in redirectUrl
 * and writes it into the dialog message. The dialog's button opens the URL, or, while redirectUrl
 * is still empty, shows a failure toast and fetches again. Back presses are ignored, and both
 * finish and onDestroy dismiss the dialog.
 */
package com.valnetra.sports.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.widget.dialog.DepretedAlertDialog;

import toast.ToastUtils;

import app.dialog.LayoutRes;
import app.dialog.StringRes;

import callback.ApiCallback;

import t6.AuthInfo;
import t6.RedirectPresenter;

import y2.Strings;

public class MAuActivity extends BaseRefreshActivity {

    private RedirectPresenter presenter = new RedirectPresenter();
    private DepretedAlertDialog alertDialog;
    /**
     * Starts empty, so a click before any successful fetch takes the retry branch.
     */
    private String redirectUrl = "";

    /**
     * 关闭Dialog
     */
    private void dismissAlertDialog() {
        try {
            // isShowing keeps an already closed dialog from being dismissed again. The catch
            // prints any exception from dismiss instead of letting it escape finish or onDestroy.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context, AuthInfo authInfo) {
        if (context == null || authInfo == null) {
            return;
        }

        Intent intent = new Intent(context, MAuActivity.class);
        intent.putExtra(Strings.EXTRA_AUTH_INFO, authInfo);
        // NEW_TASK lets a non-Activity context, such as the application, start this screen;
        // Android requires the flag in that case.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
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
    protected void setupContent() {
        alertDialog = new DepretedAlertDialog(this);
        alertDialog.show();
        alertDialog.setSureOrCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(redirectUrl)) {
                    ToastUtils.showToast(resources.getString(StringRes.AUTH_FAILED));
                    fetchRedirectUrl();
                } else {
                    // Order here: the intent is launched, this activity finishes, then
                    // ResourceUtils.release runs. If starting the intent throws, neither finish
                    // nor release happens, and the user gets the failure toast and a new fetch.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Strings.ACTION_AUTH_SETTINGS);
                        intent.setData(Uri.parse(redirectUrl));
                        startActivity(intent);
                        finish();
                        ResourceUtils.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(resources.getString(StringRes.AUTH_FAILED));
                        fetchRedirectUrl();
                    }
                }
            }
        });
        fetchRedirectUrl();
    }

    @Override
    public void finish() {
        // Dismissing before super.finish keeps the dialog's window from outliving the activity;
        // the zero transition animations make the close instant.
        dismissAlertDialog();
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Second dismissal, for a destroy that did not pass through finish, such as one done by
        // the system.
        dismissAlertDialog();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onResumeHook() {
        super.onResumeHook();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.MAU;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onViewClicked(View v) {

    }

    /**
     * Left empty so Back never closes this screen; leaving goes through the dialog button's
     * success path.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void initData() {

    }

    private void fetchRedirectUrl() {
        presenter.request(new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String redirectUrl) {
                // Stored even when empty or null; in that case the button stays in retry mode and
                // the message is left as it was.
                MAuActivity.this.redirectUrl = redirectUrl;
                if (null != alertDialog && !TextUtils.isEmpty(redirectUrl)) {
                    String prefix = resources.getString(StringRes.REDIRECT_PREFIX);
                    String suffix = resources.getString(StringRes.REDIRECT_SUFFIX);
                    alertDialog.setMessage(prefix + redirectUrl + suffix);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }
        });
    }

}
