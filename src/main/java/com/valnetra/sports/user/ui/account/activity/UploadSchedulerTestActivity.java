/*
 * Lets the user change their nickname. loadData shows the current nickname from the intent and
 * calls checkNickname(false) to ask the server whether a change is allowed. When the server
 * returns a not-updated state with a prompt, the input, hint and confirm button are hidden and the
 * prompt is shown instead. On confirm, onViewClick validates the text and either submits at once
 * or checks first and submits on success. submitNickname sends the new name through
 * UserRepository; on success, saveNickname stores it in UserManager, posts it on LiveEventBus and
 * closes the page, while the text watcher keeps the input within 24 units as measured by
 * IdCardValidator.getLength.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.CommonEditText;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.common.widget.SuperTextView;
import com.valnetra.sports.user.data.UpdateUserInfo;
import com.valnetra.sports.user.data.UserNameAlterData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;

import span.SpanUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import app.drawables.ColorIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import repository.UserRepository;

import u6.IdCardValidator;

import callback.ApiCallback;

public class UploadSchedulerTestActivity extends SystemBarActivity {

    private Button confirmButton;
    private CommonEditText nicknameInput;
    private View hintView;
    private TextView errorText;
    private SuperTextView nicknameItem;
    private CommonTitleBar titleBar;

    /**
     * One repository serves both the eligibility check and the update request.
     */
    private UserRepository presenter = new UserRepository();
    /**
     * newNickname is taken from the input on each confirm, and saveNickname relies on it holding
     * the submitted value.
     */
    private String newNickname = "";
    private String oldNickname = "";
    /**
     * 是否已经检查过昵称是否可修改/修改过
     */
    private boolean needsNicknameCheck = false;
    /**
     * Stays true until the first check answers, so a failure during the initial load shows no
     * message.
     */
    private boolean firstLoad = true;
    private TextWatcher nicknameWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            errorText.setText("");
            // Confirm is enabled only for non-empty text and is dimmed to half opacity otherwise.
            confirmButton.setEnabled(!TextUtils.isEmpty(s));
            if (TextUtils.isEmpty(s)) {
                confirmButton.setAlpha(0.5f);
            } else {
                confirmButton.setAlpha(1.0f);
            }
            selectionStart = nicknameInput.getSelectionStart();
            selectionEnd = nicknameInput.getSelectionEnd();
            // The watcher is detached while trimming so the deletes below do not trigger it again,
            // and it is reattached afterwards.
            nicknameInput.removeTextChangedListener(nicknameWatcher);
            // 监控输入字段数；
            while (IdCardValidator.getLength(s.toString()) > 24) {
                // Removes the character before the cursor plus any selection, then moves both ends
                // back one and measures again. For example, a cursor at 25 with no selection
                // deletes 24 to 25, and this repeats until the length is 24 or less.
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
            nicknameInput.addTextChangedListener(nicknameWatcher);
        }
    };

    /**
     * Colours the message in one of three ways, depending on a colon or a trailing date.
     */
    public void showMessage(String error) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // A full-width colon splits the message: the part up to and including the colon uses
        // color_a5a5a5, and the rest uses the theme colour.
        if (error.contains("：")) {
            int index = error.indexOf("：") + 1;
            spannableStringBuilder.append(SpanUtils.colorSpan(error.substring(0, index),
                    ContextCompat.getColor(context, ColorIds.color_a5a5a5)));
            spannableStringBuilder.append(SpanUtils.colorSpan(error.substring(index),
                    ContextCompat.getColor(context, ColorIds.color_theme_color)));
        } else if (error.length() > 10) {
            // Highlight a trailing yyyy/MM/dd date when there is one
            String time = error.substring(error.length() - 10);
            // Otherwise, a message longer than 10 characters has its last 10 parsed strictly as
            // yyyy/MM/dd; non-lenient parsing rejects out-of-range fields such as month 13.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            try {
                simpleDateFormat.setLenient(false);
                simpleDateFormat.parse(time);
                // On a successful parse, the text before the date uses color_a5a5a5 and the date
                // uses the theme colour.
                spannableStringBuilder.append(SpanUtils.colorSpan(error.substring(0, error.length() - 10),
                        ContextCompat.getColor(context, ColorIds.color_a5a5a5)));
                spannableStringBuilder.append(SpanUtils.colorSpan(time,
                        ContextCompat.getColor(context, ColorIds.color_theme_color)));
            } catch (Exception e) {
                // If parsing throws, the whole message uses color_ff5d5d, the same colour used for
                // messages of 10 characters or fewer.
                spannableStringBuilder.append(SpanUtils.colorSpan(error, ContextCompat.getColor(context, ColorIds.color_ff5d5d)));
                e.printStackTrace();
            }
        } else {
            spannableStringBuilder.append(SpanUtils.colorSpan(error, ContextCompat.getColor(context, ColorIds.color_ff5d5d)));
        }
        errorText.setText(spannableStringBuilder);
    }

    public static void start(Activity context, UserInfo userInfo) {
        Intent intent = new Intent(context, UploadSchedulerTestActivity.class);
        // loadData reads this back with getParcelableExtra under the same "info" key.
        intent.putExtra("info", userInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initListeners() {
        // The activity itself is this button's click listener; onViewClick handles the btn_confirm
        // id.
        confirmButton.setOnClickListener(this);
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int type, String content) {
                if (type == 2) {
                    finish();
                }
            }
        });
        nicknameInput.addTextChangedListener(nicknameWatcher);
    }

    /**
     * 保存昵称到服务器
     */
    public void submitNickname(String nickname) {
        // Both callbacks dismiss the loading message, but only while the page is not finishing.
        showLoadingMessage(ResourceUtils.getString(StringIds.saving));
        Map<String, String> data = new HashMap<>();
        data.put("nickName", nickname);
        presenter.updateUserInfo(data, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                if (!isFinishing()) {
                    dismissLoadingMessage();
                    saveNickname();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // An empty failure message is replaced by the network error text before the "*"
                // prefix is added.
                if (TextUtils.isEmpty(msg)) {
                    msg = ResourceUtils.getString(StringIds.network_error);
                }
                if (!isFinishing()) {
                    dismissLoadingMessage();
                    showMessage("*" + msg);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // With no user in the intent, the current nickname stays empty and the item's right text
        // is left unset.
        UserInfo userInfo = getIntent().getParcelableExtra("info");
        if (userInfo != null) {
            try {
                oldNickname = userInfo.getNickName();
                nicknameItem.setRightText(oldNickname);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Passing false only checks eligibility; nothing is submitted on load.
        checkNickname(false);
    }

    /**
     * 修改昵称成功，保存昵称，退出当前页面
     */
    public void saveNickname() {
        showToast(getString(StringIds.nickname_modify_success));
        // oldNickname takes the new value, and then the stored user record, if one exists, is
        // updated and saved.
        oldNickname = newNickname;
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            userInfo.setNickName(newNickname);
            UserManager.saveUserInfo(userInfo);
        }
        // The event carries 1 and the new nickname as its fourth argument, with empty strings in
        // the other positions.
        LiveEventBus.get("KEY_UpdateUserInfo")
                .post(new UpdateUserInfo(1, "", "", newNickname, "", ""));
        finish();
    }

    @Override
    protected void bindViews() {
        confirmButton = findViewById(IdRes.btn_confirm);
        nicknameInput = findViewById(IdRes.et_nickname);
        hintView = findViewById(IdRes.nickname_hint);
        errorText = findViewById(IdRes.tv_error);
        nicknameItem = findViewById(IdRes.stv_nickname);
        // The current nickname is kept on one line and cut with an ellipsis at the end.
        nicknameItem.getRightTextView().setSingleLine(true);
        nicknameItem.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
        titleBar = findViewById(IdRes.title_bar);
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == IdRes.btn_confirm) {
            ClickTracker.TrackerHolder.track();
            newNickname = nicknameInput.getText().toString();
            // Checks run in a fixed order: validity, then length, then whether the name changed.
            // Validity and no-change problems go to the error text, while length problems go to a
            // toast.
            if (!IdCardValidator.isValid(newNickname)) {
                showMessage(getString(StringIds.nickname_invalid));
                return;
            }
            int length = IdCardValidator.getLength(newNickname);
            // Lengths from 2 to 24 inclusive pass; a length of 1 or 25 is rejected.
            if (length > 24 || length < 2) {
                showToast(getString(StringIds.nickname_length_invalid));
                return;
            }
            if (oldNickname.equals(newNickname)) {
                showMessage(ResourceUtils.getString(StringIds.nickname_unchanged));
                return;
            }
            // When the flag is set, confirm submits without asking the server again; otherwise the
            // check runs first with submit set to true.
            if (needsNicknameCheck) {
                submitNickname(newNickname);
            } else {
                checkNickname(true);
            }
        }
    }

    private void checkNickname(boolean submit) {
        presenter.getNicknameAlterInfo(new ApiCallback<UserNameAlterData>(this) {
            @Override
            public void onSuccess(UserNameAlterData data) {
                // Any successful answer ends the first-load state.
                firstLoad = false;
                // The change is blocked only when data exists, says the nickname is not updated,
                // and carries a non-empty prompt; in that case the prompt replaces the input
                // controls.
                if (data != null && !data.isUpdatedNickname() && !TextUtils.isEmpty(data.getUpdateNicknamePrompt())) {
                    confirmButton.setVisibility(View.GONE);
                    hintView.setVisibility(View.GONE);
                    nicknameInput.setVisibility(View.GONE);
                    showMessage(data.getUpdateNicknamePrompt());
                    needsNicknameCheck = true;
                } else {
                    // When the change is allowed, the stored newNickname is submitted only if this
                    // check came from a confirm tap.
                    if (submit) {
                        submitNickname(newNickname);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed check clears the flag, so the next confirm asks the server again. After
                // the first load the message is shown, using the network-error text when it is
                // empty.
                needsNicknameCheck = false;
                if (!isFinishing()) {
                    if (!firstLoad) {
                        if (TextUtils.isEmpty(msg)) {
                            msg = ResourceUtils.getString(StringIds.network_error);
                        }
                        showMessage("*" + msg);
                    }
                }
                firstLoad = false;
            }
        });
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_upload_scheduler_test;
    }
}
