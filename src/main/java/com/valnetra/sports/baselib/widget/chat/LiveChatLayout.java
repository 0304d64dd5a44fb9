/*
 * Configures the live-match chat input on top of the parent chat layout. The input field is either
 * an editable comment box for a signed-in user or a non-focusable, styled sign-in prompt that
 * opens the login screen when tapped. Keyboard and emoji-panel callbacks each schedule a delayed
 * refresh that swaps between the send area and the toolbar and option buttons, and they open or
 * close the colour list. The listener setters also reset those groups to the toolbar state.
 */
package com.valnetra.sports.baselib.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetra.sports.common.manager.UserManager;

import app.dialog.StringRes;

import com.alibaba.android.arouter.launcher.ARouter;

public class LiveChatLayout extends MatchChatLayout {

    public LiveChatLayout(@NonNull Context context) {
        super(context);
    }

    public LiveChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupInputView();
        if (reportIcon != null)
            reportIcon.setVisibility(View.GONE);
    }

    /**
     * Chooses its branch from the login state at call time only, so it must be called again after
     * signing in or out for the field to switch. The click listener, by contrast, checks the login
     * state on every tap.
     */
    public void setupInputView() {
        if (UserManager.getUserInfo() != null) {
            inputEt.setText("");
            inputEt.setHint("说点有爱的评论~");
            applySelectedColor();
            inputEt.setFocusable(true);
            inputEt.setFocusableInTouchMode(true);
            inputEt.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            inputEt.setHint("");
            // The span ranges below assume the prompt string has at least two characters, because
            // setSpan throws for a range past the end of the text.
            SpannableString mySpannableString = new SpannableString(getContext().getString(StringRes.login_to_comment));
            //前两个字显示颜色并加下划线
            mySpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#dead5b")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mySpannableString.setSpan(new UnderlineSpan(), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //后面字显示颜色
            mySpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 2, mySpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputEt.setText(mySpannableString);
            inputEt.setGravity(Gravity.CENTER);
            // Not focusable, so a tap does not raise the keyboard and only reaches the click
            // listener below.
            inputEt.setFocusable(false);
            inputEt.setFocusableInTouchMode(false);
        }

        inputEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-in user gets no action here. While no one is signed in, a tap opens
                // login with request code 3000 for the activity result.
                if (UserManager.getUserInfo() == null) {
                    if (getContext() != null) {
                        ARouter.getInstance()
                                .build("/USER/LoginRegisterActivity")
                                .navigation((Activity) getContext(), 3000);
                    }
                }
            }
        });
    }

    private void scheduleVisibilityUpdate() {
        // Each call posts its own runnable 200 ms later, so the check reads the keyboard and emoji
        // state after the current callback has returned. Repeated calls are not merged and each
        // one runs.
        postDelayed(this::refreshButtonsVisibility, 200);
    }

    private void refreshButtonsVisibility() {
        // An open panel, or closed panels with typed text, shows the send area and hides both
        // button groups. Only closed panels with empty input bring the buttons back, so dismissing
        // the keyboard after typing "hi" keeps the send area.
        if (isEmojiShowing() || isKeyboardShowing()) {
            bottomContainer.setVisibility(View.VISIBLE);
            toolbarGroup.setVisibility(View.GONE);
            optionGroup.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(getInputContent())) {
                bottomContainer.setVisibility(View.GONE);
                toolbarGroup.setVisibility(View.VISIBLE);
                optionGroup.setVisibility(View.VISIBLE);
            } else {
                bottomContainer.setVisibility(View.VISIBLE);
                toolbarGroup.setVisibility(View.GONE);
                optionGroup.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onKeyboardChanged(boolean isShowing) {
        super.onKeyboardChanged(isShowing);
        scheduleVisibilityUpdate();
        // The colour list stays open while either panel is open, so switching from the keyboard to
        // the emoji panel does not hide it.
        if (isShowing)
            showColorList();
        else if (!isEmojiShowing())
            hideColorList();
    }

    @Override
    protected void onEmojiPanelChanged(boolean isShowing) {
        super.onEmojiPanelChanged(isShowing);
        scheduleVisibilityUpdate();
        if (isShowing)
            showColorList();
        else if (!isKeyboardShowing())
            hideColorList();
    }

    public String getCurrentSeletColor() {
        // Returns an empty string when no colour has been selected.
        return selectedColor == null ? "" : selectedColor.getValue();
    }

    public void setOnGiftBtClickListener(OnClickListener listener) {
        if (giftIcon != null)
            giftIcon.setOnClickListener(listener);
        // Also resets the layout to the toolbar state. bottomContainer must already exist here,
        // since it is not null-checked.
        bottomContainer.setVisibility(View.GONE);
        toolbarGroup.setVisibility(View.VISIBLE);
    }

    public void setOnVipBtnClickListener(OnClickListener listener) {
        if (optionGroup != null) {
            // The listener is set on the whole optionGroup, not on a single child view.
            optionGroup.setOnClickListener(listener);
            optionGroup.setVisibility(View.VISIBLE);
        }
        bottomContainer.setVisibility(View.GONE);
    }
}
