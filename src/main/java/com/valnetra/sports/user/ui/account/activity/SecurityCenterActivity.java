/*
 * Shows an app information screen: the app name with a build suffix, the version, a
 * customer-service QQ number, a contact text and two underlined links to the user agreement and
 * privacy policy. initViews binds the views, initData wires the clicks, and initListeners fills
 * the texts and starts two config requests through UserRepository. The QQ number is cached in
 * SpHelper under CUSTOMER_CONTRACT_QQ. The cached value shows at once and a fresh value overwrites
 * it when it arrives. Tapping the number copies it, or fetches it again while only the hint is
 * shown, and tapping the logo four or more times turns on RxHttp debug mode.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnetra.sports.baselib.data.ConfigData;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.common.api.AgreementUrls;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;

import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import rxhttp.RxHttp;

import repository.UserRepository;

import storage.SpHelper;

import callback.ApiCallback;

public class SecurityCenterActivity extends SystemBarActivity {

    /**
     * initData and initListeners dereference these views, so they hold values only after initViews
     * has assigned them.
     */
    private TextView appNameText;
    private TextView versionText;
    private TextView thirdItemText;
    private TextView qqNumberText;
    private TextView customerServiceText;
    private CommonTitleBar titleBar;
    private View qqRow;
    private View rowView;
    private ImageView logoImage;
    private View contactRow;
    private View feedbackRow;

    /**
     * One repository serves both config requests; each request hands this activity to its
     * ApiCallback.
     */
    private UserRepository presenter = new UserRepository();

    /**
     * Placeholder for the QQ number. Both QQ click handlers compare the shown text with this
     * string to choose between fetching and copying, so it must match what initListeners sets.
     */
    private String defaultQqHint = "点击获取QQ号";
    private Handler handler = new Handler();

    /**
     * Reads the CURRENT_TIME string from the application's manifest meta-data and removes every
     * underscore. Any exception, such as an absent meta-data bundle, leaves the result as the
     * empty string. If the key is missing, the null read passes straight through and null is
     * returned.
     */
    private String getCurrentTime() {
        ApplicationInfo applicationInfo;
        String currentTime = "";
        try {
            applicationInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            String temp = applicationInfo.metaData.getString("CURRENT_TIME");
            if (!TextUtils.isEmpty(temp)) {
                temp = temp.replace("_", "");
            }
            currentTime = temp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentTime;
    }

    public static void start(Context context) {
    	Intent intent = new Intent();
    	intent.setClass(context, SecurityCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int buttonType, String title) {
                // Only title-bar button type 2 closes the screen; other button types are ignored.
                if (buttonType == 2) {
                    finish();
                }
            }
        });

        // Binds the empty static handler as a method reference. Copying and fetching are attached
        // to qqNumberText instead.
        qqRow.setOnClickListener(SecurityCenterActivity::onClickNoop);

        ((TextView) findViewById(IdRes.user_agreement_text)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) findViewById(IdRes.user_agreement_text)).getPaint().setAntiAlias(true);

        ((TextView) findViewById(IdRes.privacy_policy_text)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) findViewById(IdRes.privacy_policy_text)).getPaint().setAntiAlias(true);

        // Both links open a URL from AgreementUrls in WebActivity with a fixed title. They pass
        // hostContext because this inside the listener is the anonymous class.
        findViewById(IdRes.user_agreement_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.openWeb(hostContext, AgreementUrls.getUserAgreementUrl(), "星河竞技用户协议", true, 0);
            }
        });

        findViewById(IdRes.privacy_policy_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.openWeb(hostContext, AgreementUrls.getPrivacyPolicyUrl(), "星河竞技隐私政策", true, 0);
            }
        });

        // Hidden toggle reached by tapping the logo repeatedly
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs before the increment, so taps one to three see 0, 1 and 2 and do
                // nothing. The fourth tap and every later one calls RxHttp.setDebug(true).
                if (tapCount > 2) {
                    RxHttp.setDebug(true);
                }
                tapCount++;
            }
        });

        versionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        thirdItemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Counts logo taps for the life of this activity. Shown code only ever increments it, so once
     * it passes 2, every later tap calls RxHttp.setDebug(true) again.
     */
    private int tapCount = 0;

    @Override
    protected void initListeners() {
        // An empty or missing cache shows the hint, which makes the first tap fetch instead of
        // copy.
        String cachedQq = SpHelper.getString("CUSTOMER_CONTRACT_QQ");
        qqNumberText.setText(TextUtils.isEmpty(cachedQq)? defaultQqHint:cachedQq);

        // The title is the app name plus a suffix that ResourceUtils builds from the manifest time
        // stamp; getCurrentTime may hand it an empty string or null.
        StringBuilder buildTitle = new StringBuilder(getString(StringIds.app_name_str));
        String currentTime = getCurrentTime();
        String versionCode = ResourceUtils.getBuildSuffix(false, currentTime);
        buildTitle.append(versionCode);
        appNameText.setText(buildTitle.toString());
        versionText.setText("V " + ResourceUtils.getVersionName());

        qqNumberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or hint text means no number is known yet, so the tap starts a fetch
                // instead of copying the hint.
                if (TextUtils.isEmpty(qqNumberText.getText()) || defaultQqHint.equals(qqNumberText.getText())) {
                    loadQqNumber();
                    return;
                }

                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getApplication().getSystemService(CLIPBOARD_SERVICE);
                myClipboard.setText(qqNumberText.getText().toString().trim());
                showToast("已经复制");
            }
        });
        // A long press does the same as a tap. It returns true in both branches so the press is
        // consumed and no click follows it.
        qqNumberText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (TextUtils.isEmpty(qqNumberText.getText()) || defaultQqHint.equals(qqNumberText.getText())) {
                    loadQqNumber();
                    return true;
                }

                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getApplication().getSystemService(CLIPBOARD_SERVICE);
                myClipboard.setText(qqNumberText.getText().toString().trim());
                showToast("已经复制");
                return true;
            }
        });

        // Fetches on every open even when a cached number is shown, so the cache and the text are
        // refreshed.
        loadQqNumber();

        loadContactConfig();
    }

    @Override
    protected void initViews() {
        appNameText = findViewById(IdRes.app_name_text);
        versionText = findViewById(IdRes.version_text);
        thirdItemText = findViewById(IdRes.third_item_text);
        qqNumberText = findViewById(IdRes.qq_number_text);
        customerServiceText = findView(IdRes.customer_service_text);
        titleBar = findViewById(IdRes.title_bar);
        qqRow = findViewById(IdRes.qq_row);
        rowView = findViewById(IdRes.row_view);
        logoImage = findViewById(IdRes.logo_image);
        contactRow = findViewById(IdRes.contact_row);
        feedbackRow = findViewById(IdRes.feedback_row);
    }

    /**
     * Requests config id 17 and shows the first entry's value as the customer-service text. A null
     * or empty list, a null first entry or an empty value leaves the existing text unchanged, and
     * failures are ignored.
     */
    private void loadContactConfig() {
        presenter.getConfig(17, new ApiCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> list) {
                if (list != null && list.size()!= 0 && list.get(0) != null && !TextUtils.isEmpty(list.get(0).value)) {
                    customerServiceText.setText(list.get(0).value);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }
    
    /**
     * Requests config id 3 and stores a non-empty first value in SpHelper before the isFinishing
     * check. The cache is therefore updated even when the screen is closing, and the view is then
     * filled by reading that stored value back.
     */
    private void loadQqNumber() {
        presenter.getConfig(3, new ApiCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> list) {
                if (list != null && list.size()!= 0 && list.get(0) != null && !TextUtils.isEmpty(list.get(0).value)) {
                    SpHelper.putString("CUSTOMER_CONTRACT_QQ", list.get(0).value);
                    if(isFinishing()) return;
                    qqNumberText.setText(SpHelper.getString("CUSTOMER_CONTRACT_QQ"));
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    // Click on the QQ row is consumed without any action
    private static void onClickNoop(View view) {
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_security_center;
    }
}
