/*
 * Checks whether the signed-in user's account has group admins and shows either a no-admin panel
 * or an admin panel, with a placeholder view covering loading and error states. It also shows a
 * contact number that is cached in preferences and refreshed from a config request, plus a line of
 * two tappable agreement links that open in a web page. bindViews assigns the views, initViews
 * wires retry and shows the cached number, and initData adds the user id and starts
 * loadGroupAdmins. The view fields assigned in bindViews are used by initViews and
 * loadGroupAdmins, so bindViews has to run first.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import com.valnetra.sports.baselib.data.ConfigData;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.web.WebActivity;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.AgreementUrls;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import callback.ApiCallback;

import repository.UserRepository;

import storage.SpHelper;

public class GroupChatRemoveAdminActivity extends SystemBarActivity {

    /**
     * One repository serves both the admin lookup and the config fetch.
     */
    private UserRepository groupApi = new UserRepository();

    /**
     * Filled in initData and reused by the retry handler, so a retry sends the same ids. Each
     * further initData call would append another id.
     */
    List<String> userIds = new ArrayList<>();

    PlaceholderView placeholderView;

    private TextView agreementText;
    private TextView qqText;

    /**
     * Builds two clickable segments joined by a spaced bar. Each segment opens WebActivity with
     * its own agreement URL and title.
     */
    private SpannableStringBuilder buildAgreementText(String adminAuthAgreement, String liveAuthAgreement) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        SpannableString span1 = new SpannableString("\u76f4\u64ad\u534f\u8bae");
        span1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Calling super first keeps the default link styling, such as the underline, and
                // the colour set next then replaces the default link colour.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6969f1"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.openWeb(GroupChatRemoveAdminActivity.this, AgreementUrls.getLiveBroadcastProtocolUrl(), ResourceUtils.getString(StringIds.live_agreement_title), true, 1);
            }
        }, 0, span1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString span2 = new SpannableString(ResourceUtils.getString(StringIds.second_agreement_label));
        span2.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6969f1"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.openWeb(GroupChatRemoveAdminActivity.this, AgreementUrls.getLiveContentManagementUrl(), ResourceUtils.getString(StringIds.second_agreement_title), true, 1);
            }
        }, 0, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // SpannableStringBuilder.append keeps the spans of each appended SpannableString, so only
        // the two labels are clickable and the separator is not.
        stringBuilder.append(span1);
        stringBuilder.append("  |  ");
        stringBuilder.append(span2);
        return stringBuilder;
    }


    /**
     * Shows the loading state, then sends two independent requests whose callbacks may arrive in
     * either order. The admin response picks the panel, and the config response updates the
     * contact number.
     */
    public void loadGroupAdmins(List<String> userIds) {
        placeholderView.showLoading();
        groupApi.getGroupAdmins(userIds, new ApiCallback<String>(this) {

            @Override
            public void onSuccess(String data) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject jsObj = new JSONObject(data);
                        // Treats the JSON body as an envelope: a code of 200 means success and the
                        // payload is in "data". Any other code shows the "msg" field as the error.
                        if (200 == jsObj.optInt("code")) {
                            data = jsObj.optString("data");
                            // A two-character payload such as "[]" or "{}" counts as no admins,
                            // the same as an empty one. A payload such as ["5"] is longer, so it
                            // shows the admin panel.
                            if (!TextUtils.isEmpty(data) && data.length() > 2) {
                                findViewById(IdRes.rlNoAdmin).setVisibility(View.GONE);
                                findViewById(IdRes.llHasAdmin).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(IdRes.rlNoAdmin).setVisibility(View.VISIBLE);
                                findViewById(IdRes.llHasAdmin).setVisibility(View.GONE);
                            }
                            // The placeholder is hidden only on this success path. The error paths
                            // keep it visible so its retry listener can be used.
                            placeholderView.setVisibility(View.GONE);
                        } else {
                            data = jsObj.optString("msg");
                            placeholderView.showError(data);
                        }
                    } else {
                        data = ResourceUtils.getString(StringIds.request_failed);
                        placeholderView.showError(data);
                    }
                } catch (Exception e) {
                    data = ResourceUtils.getString(StringIds.request_failed);
                    placeholderView.showError(data);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // An empty error message is replaced by the generic failure text.
                errorMsg = TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringIds.request_failed) : errorMsg;
                placeholderView.showError(errorMsg);
            }
        });

        groupApi.getConfigs(1, new ApiCallback<List<ConfigData>>(this) {

            @Override
            public void onSuccess(List<ConfigData> list) {
                // An empty or null list leaves both the cache and the screen unchanged.
                if (null == list || 0 == list.size()) {
                    return;
                }
                // Cache the contact number so it can be shown before the next request completes
                if (null != list.get(0) && !TextUtils.isEmpty(list.get(0).value)) {
                    // Only the first entry's value is stored, and an empty value does not
                    // overwrite the cached number.
                    SpHelper.putString("LIVE_CONTRACT_QQ", list.get(0).value);
                }

                // The cache is written before this check, so a closing screen still stores the
                // number but its views are not touched.
                if (isFinishing()) {
                    return;
                }
                // Reads the number back from preferences, so if the first entry's value was empty,
                // the previously cached number is shown.
                qqText.setText(SpHelper.getString("LIVE_CONTRACT_QQ"));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    protected void initData() {
        UserInfo userInfo = UserManager.getUserInfo();
        // The uid is sent as a string in a one-element list.
        userIds.add(String.valueOf(userInfo.getUid()));
        loadGroupAdmins(userIds);
    }

    @Override
    protected void initViews() {
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
        // Shows the cached number at once, before the config request returns.
        qqText.setText(SpHelper.getString("LIVE_CONTRACT_QQ"));
    }

    @Override
    protected void bindViews() {
        CommonTitleBar titleBar = findViewById(IdRes.titleBar);
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int whichButton, String btnText) {
                switch (whichButton) {
                    // Button index 2 closes the screen, and the other indices do nothing.
                    case 2:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        qqText = (TextView) findViewCompat(IdRes.tvQQNumber);
        placeholderView = findViewById(IdRes.pageView);
        agreementText = findViewById(IdRes.tvAgreement);
        // LinkMovementMethod is needed for ClickableSpan taps to reach onClick. The transparent
        // highlight avoids a coloured block on tap.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        agreementText.setText(buildAgreementText("", ""));
    }

    private void onRetryClick(View v) {
        loadGroupAdmins(userIds);
    }

    @Override
    protected void onContentClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return LayoutRes.ac_group_chat_remove_admin_layout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
