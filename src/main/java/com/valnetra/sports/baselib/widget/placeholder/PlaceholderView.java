/*
 * A frame that builds two centred children itself: a spinner, and a column with message text above
 * a retry label. Each show method makes the whole frame VISIBLE and switches which child is shown.
 * hide and the methods that call it (showContent, hideAll, hideStatus, dismiss, reset) set both
 * children and the frame GONE. The emptyShown flag records whether the last state set was the
 * empty one, so isEmptyShown can tell an empty result from loading or an error. A tap on retry
 * reaches the listener with this frame as the clicked view.
 */
package com.valnetra.sports.baselib.widget.placeholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnetra.sports.R;

/**
 * Page placeholder shown over (or instead of) a list or page: a loading spinner, an empty
 * message, or an error message with a retry action. Hidden (GONE) while the content shows.
 * Its views are built in code.
 */
public class PlaceholderView extends FrameLayout {

    private ProgressBar loadingView;
    private LinearLayout messageLayout;
    private TextView messageText;
    private TextView retryText;
    private View.OnClickListener retryListener;
    /**
     * Only showEmpty sets this to true. showLoading, showError and hide clear it. setMessage and
     * hideLoading leave it unchanged.
     */
    private boolean emptyShown;

    public PlaceholderView(Context context) {
        super(context);
        init(context);
    }

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlaceholderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        loadingView = new ProgressBar(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(loadingView, lp);

        messageLayout = new LinearLayout(context);
        messageLayout.setId(com.valnetra.sports.R.id.placeholder_content);
        messageLayout.setOrientation(LinearLayout.VERTICAL);
        messageLayout.setGravity(Gravity.CENTER);
        messageText = new TextView(context);
        messageText.setTextColor(Color.GRAY);
        messageText.setGravity(Gravity.CENTER);
        messageLayout.addView(messageText);
        retryText = new TextView(context);
        retryText.setText(R.string.projcore_placeholder_retry);
        retryText.setTextColor(0xFF3683FF);
        retryText.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        retryText.setPadding(pad, pad, pad, pad);
        // The tap goes through onRetry, so the listener receives the placeholder itself and a tap
        // with no listener set does nothing.
        retryText.setOnClickListener(this::onRetry);
        messageLayout.addView(retryText);
        addView(messageLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Both children start GONE. The frame's own visibility stays as the layout set it until a
        // show or hide call.
        loadingView.setVisibility(GONE);
        messageLayout.setVisibility(GONE);
    }

    private void onRetry(View v) {
        if (retryListener != null) {
            retryListener.onClick(this);
        }
    }

    /**
     * Only the retry label of the error state calls this listener, because the empty state hides
     * that label.
     */
    public void setPageErrorRetryListener(View.OnClickListener listener) {
        this.retryListener = listener;
    }

    /** Icon shown above the empty/error message. */
    public void setEmptyImage(int drawableRes) {
        // Puts the drawable in the top slot above the message text, so it shows in both the empty
        // and error states. A value of 0 removes it.
        messageText.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }

    /** Text of the message state, without changing the state. */
    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    public void showLoading() {
        // The flag is cleared first, so a loading state that follows an empty state does not
        // report empty.
        emptyShown = false;
        setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
        messageLayout.setVisibility(GONE);
    }

    public void showLoadingState() {
        showLoading();
    }

    public void hideLoading() {
        // This acts only while the spinner shows. The whole frame is hidden as well unless a
        // message is already up. Example: showLoading then hideLoading leaves the frame GONE.
        // showLoading, then showError, then hideLoading changes nothing, because showError has
        // already hidden the spinner.
        if (loadingView.getVisibility() == VISIBLE) {
            loadingView.setVisibility(GONE);
            if (messageLayout.getVisibility() != VISIBLE) {
                setVisibility(GONE);
            }
        }
    }

    /**
     * The empty and error states both use this. A null or empty text falls back to the default
     * string resource, and retry decides whether the retry label shows.
     */
    private void showText(String text, int defaultText, boolean retry) {
        setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        messageLayout.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(text)) {
            messageText.setText(defaultText);
        } else {
            messageText.setText(text);
        }
        retryText.setVisibility(retry ? VISIBLE : GONE);
    }

    /** Empty state with the message (a default text when empty). */
    public void showEmpty(String message) {
        showText(message, R.string.projcore_placeholder_empty, false);
        // The flag is set after showText, so it describes the state that was just shown.
        emptyShown = true;
    }

    /** Shows the empty state with this text. */
    public void setEmptyText(String message) {
        showEmpty(message);
    }

    public void showEmptyText(String message) {
        showEmpty(message);
    }

    public void showEmptyView(String message) {
        showEmpty(message);
    }

    public void showNoData(String message) {
        showEmpty(message);
    }

    public void showMessage(String message) {
        showEmpty(message);
    }

    /** Error state with the message and the retry action. */
    public void showError(String message) {
        // The flag is cleared so that an error shown after an empty state does not report empty.
        emptyShown = false;
        showText(message, R.string.projcore_placeholder_error, true);
    }

    public void showFailure(String message) {
        showError(message);
    }

    public boolean isEmptyShown() {
        // The visibility check covers a frame hidden by a direct setVisibility call. Such a call
        // leaves the flag set, but the frame still does not report empty.
        return emptyShown && getVisibility() == VISIBLE;
    }

    public void show() {
        // Only the frame becomes visible, and the children keep their own visibility. After hide,
        // this shows the frame's background alone.
        setVisibility(VISIBLE);
    }

    /** The content shows: the placeholder is hidden. */
    public void showContent() {
        hide();
    }

    public void hide() {
        // Clearing the flag makes the next isEmptyShown false until showEmpty runs again.
        emptyShown = false;
        loadingView.setVisibility(GONE);
        messageLayout.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void hideAll() {
        hide();
    }

    public void hideStatus() {
        hide();
    }

    public void dismiss() {
        hide();
    }

    /** Back to the initial (hidden, nothing shown) state. */
    public void reset() {
        hide();
    }
}
