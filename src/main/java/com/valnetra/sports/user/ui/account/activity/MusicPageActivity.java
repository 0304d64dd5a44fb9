/*
 * Lets the user edit a notice text and save it through the repository. The editor starts from the
 * AnchorDesc extra passed to start. A TextWatcher trims input past 50 characters, enables or dims
 * the save button and refreshes the count label. Saving rejects blank text, lengths outside 2 to
 * 50 and an unchanged text. On success it posts the new text on the KEY_ANCHOR_NOTICE bus channel
 * before closing.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.drawables.DrawableRes2;
import app.drawables.IdRes;
import app.drawables.LayoutRes;
import app.drawables.StringIds;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;

import java.util.regex.Pattern;

import helper.DialogHelper;

import callback.ApiCallback;

import repository.UserRepository;

public class MusicPageActivity extends SystemBarActivity {

    static Pattern chineseCharPattern = Pattern.compile("[\\u4e00-\\u9fa5]");
    private CommonTitleBar titleBar;
    private EditText descEditText;
    private TextView countText;
    private Button saveButton;
    private UserRepository presenter = new UserRepository();

    /**
     * Both extras are read back in initData. AnchorDesc becomes the starting text and the baseline
     * for the unchanged-text check.
     */
    public static void start(Activity context, UserInfo info, String desc) {
        Intent intent = new Intent(context, MusicPageActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("AnchorDesc", desc);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_music_page;
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == IdRes.save_button) {
            ClickTracker.INSTANCE.track();
            desc = descEditText.getText().toString();
            if (desc == null) {
                desc = "";
            }
            int length = desc.length();
            // Blank or whitespace-only text is rejected first. The length rule then counts raw
            // characters, spaces included, so "  a " (4 characters) passes while "a" (1 character)
            // gets the length error.
            if (length == 0 || desc.trim().length() == 0) {
                showToast((getString(StringIds.notice_empty)));
            } else if (length > 50 || length < 2) {
                showToast((getString(StringIds.notice_length_error)));
            } else {
                // A null or empty original counts as "", so any valid text differs from it and is
                // saved.
                if (TextUtils.isEmpty(originalDesc))originalDesc = "";
                if (originalDesc.equals(desc)) {
                    showToast(("请修改公告信息，再保存"));
                } else {
                    saveNotice(desc);
                }
            }
        }
    }


    @Override
    protected void initListener() {
        saveButton.setOnClickListener(this);
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 2:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        UserInfo info = getIntent().getParcelableExtra("info");
        String anchorDesc = getIntent().getStringExtra("AnchorDesc");
        // Kept as the baseline that onViewClick compares against to refuse saving an unchanged
        // notice.
        originalDesc = anchorDesc;
        if (!TextUtils.isEmpty(anchorDesc)) {
            descEditText.setText(anchorDesc);
            descEditText.setSelection(descEditText.getText().length());
        } else {
            descEditText.setHint("请填写公告信息");
        }
        countText.setText(getInputLength() + "/50");
    }

    @Override
    protected void initView() {
        saveButton = findViewById(IdRes.save_button);
        descEditText = findViewById(IdRes.notice_edit);
        countText = findViewById(IdRes.count_text);
        titleBar = findViewById(IdRes.title_bar);
        descEditText.addTextChangedListener(textWatcher);
    }

    private String desc = "";
    private String originalDesc = "";
    private TextWatcher textWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button is enabled and fully opaque only when there is some text; empty text
            // disables it and dims it to half alpha.
            saveButton.setEnabled(!TextUtils.isEmpty(s));
            if (TextUtils.isEmpty(s)) {
                saveButton.setAlpha(0.5f);
            } else {
                saveButton.setAlpha(1);
            }
            // Caret positions before trimming. Each loop pass deletes the character just before
            // the caret.
            editStart = descEditText.getSelectionStart();
            editEnd = descEditText.getSelectionEnd();
            // The listener is removed so the deletions below do not call afterTextChanged again,
            // and it is added back after the loop.
            descEditText.removeTextChangedListener(textWatcher);

            // 删除多余输入的字
            while (s.length() > 50) {
                try {
                    s.delete(editStart - 1, editEnd);
                    editStart--;
                    editEnd--;
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            descEditText.addTextChangedListener(textWatcher);
            updateCounter();
        }
    };


    /**
     * The loading text shows until a callback arrives. On success the notice is posted on
     * KEY_ANCHOR_NOTICE for any observers, then onSaveSuccess shows a toast and closes the screen.
     * On failure the message appears in an error tip dialog and the screen stays open.
     */
    public void saveNotice(String notice) {
        showLoadingMessage(("保存中…"));
        presenter.saveAnchorNotice(notice, new ApiCallback<String>(this) {

            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    hideLoading();
                    LiveEventBus.get("KEY_ANCHOR_NOTICE").post(notice);
                    onSaveSuccess();
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                if (!isFinishing()) {
                    hideLoading();
                    showError(msg);
                }
            }
        });
    }

    public void onSaveSuccess() {
        showToast(getString(StringIds.save_success));
        finish();
    }


    /**
     * 获取输入内容的长度
     */
    private long getInputLength() {
        String currentInput = descEditText.getText().toString();
        return currentInput.length();
    }

    /**
     * 更新计数器
     */
    private void updateCounter() {
        // maxCount - counter equals currentLen, so the label shows the current length over 50; for
        // example, 12 characters gives "12/50".
        long currentLen = getInputLength();

        // 我们的最大字数
        long maxCount = 50;
        // 剩余字数
        long counter = maxCount - currentLen;
        countText.setText(maxCount - counter + "/50");
    }


    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    public void showError(String msg) {
        DialogHelper.DialogHelperHolder.getInstance().showTip(getContext(), msg, DrawableRes2.error_icon);
    }
}
