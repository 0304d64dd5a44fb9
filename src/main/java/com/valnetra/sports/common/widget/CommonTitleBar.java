/*
 * Builds the app's title bar in code from a few plain views, reading the optional layout
 * attributes once in init and keeping references to the parts so callers can restyle them later.
 * Button taps pass through dispatch to whichever TitleBarListener is set at that moment. onMeasure
 * forces a fixed height of the minimum height plus paddings. setStatusBarEnabled adds the status
 * bar height to the top padding, counted from the padding captured in init, and setStatusBarMode
 * switches the light-status-bar flag on the hosting Activity's window.
 */
package com.valnetra.sports.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnetra.sports.R;

/**
 * The app's title bar: a back button on the left, a centred title, optional text/image
 * buttons on the right, and optional custom views for the left, centre and right (layouts
 * given with the attributes ctb_leftCustomView, ctb_centerCustomView, ctb_rightCustomView).
 * Taps are reported to a {@link TitleBarListener} with one of the ACTION_* codes. Built in code.
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * Codes passed to TitleBarListener.onClicked; the bar's own buttons send ACTION_LEFT_BUTTON,
     * ACTION_RIGHT_TEXT and ACTION_RIGHT_BUTTON.
     */
    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;

    /** Receives taps on the bar's buttons. */
    public interface TitleBarListener {
        /**
         * extra is the right text view's current text for ACTION_RIGHT_TEXT and null for both
         * image buttons.
         */
        void onClicked(View v, int action, String extra);
    }

    private ImageButton leftImageButton;
    private TextView centerTextView;
    private TextView rightTextView;
    private ImageButton rightImageButton;
    private FrameLayout leftCustomView;
    private FrameLayout centerCustomView;
    private FrameLayout rightCustomView;
    private TitleBarListener listener;
    /**
     * Top padding as it was before any status bar space, so setStatusBarEnabled can switch on and
     * off without adding the height twice.
     */
    private int basePaddingTop;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Converts dp to pixels with the display density and truncates toward zero, so 44dp at density
     * 2.75 gives 121px.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * Builds three groups: a left row pinned to the start, a right row pinned to the end, and the
     * title plus a centre frame both centred over the whole bar. The title is added last, so where
     * it overlaps a side row it is drawn on top.
     */
    private void init(Context context, AttributeSet attrs) {
        // This minimum height is what onMeasure uses for the bar's height.
        setMinimumHeight(dp(44));
        basePaddingTop = getPaddingTop();
        LayoutInflater inflater = LayoutInflater.from(context);

        int leftLayout = 0, centerLayout = 0, rightLayout = 0, rightImage = 0;
        CharSequence title = null, rightText = null;
        // When built in code there are no attributes, so every layout id stays 0 and both texts
        // stay null: no custom views, no right text or image, and an empty title.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
            leftLayout = a.getResourceId(R.styleable.CommonTitleBar_ctb_leftCustomView, 0);
            centerLayout = a.getResourceId(R.styleable.CommonTitleBar_ctb_centerCustomView, 0);
            rightLayout = a.getResourceId(R.styleable.CommonTitleBar_ctb_rightCustomView, 0);
            title = a.getText(R.styleable.CommonTitleBar_ctb_centerText);
            rightText = a.getText(R.styleable.CommonTitleBar_ctb_rightText);
            rightImage = a.getResourceId(R.styleable.CommonTitleBar_ctb_rightImage, 0);
            a.recycle();
        }

        // left
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.HORIZONTAL);
        left.setGravity(Gravity.CENTER_VERTICAL);
        leftImageButton = new ImageButton(context);
        leftImageButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        leftImageButton.setOnClickListener(v -> dispatch(v, ACTION_LEFT_BUTTON, null));
        left.addView(leftImageButton, new LinearLayout.LayoutParams(dp(44), dp(44)));
        leftCustomView = new FrameLayout(context);
        left.addView(leftCustomView);
        // A custom left layout hides the back button but stays inside the same row, so the left
        // group shows only the custom content.
        if (leftLayout != 0) {
            inflater.inflate(leftLayout, leftCustomView, true);
            leftImageButton.setVisibility(GONE);
        }
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftLp.addRule(ALIGN_PARENT_START);
        leftLp.addRule(CENTER_VERTICAL);
        addView(left, leftLp);

        // right
        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView = new TextView(context);
        rightTextView.setPadding(dp(12), 0, dp(12), 0);
        rightTextView.setTextSize(14);
        // The text is read when the tap happens, so text set later through getRightTextView is
        // what gets reported.
        rightTextView.setOnClickListener(v -> dispatch(v, ACTION_RIGHT_TEXT, rightTextView.getText().toString()));
        // An empty or missing right text makes the view GONE; setting text later through
        // getRightTextView does not make it visible again.
        if (TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(GONE);
        } else {
            rightTextView.setText(rightText);
        }
        right.addView(rightTextView);
        rightImageButton = new ImageButton(context);
        rightImageButton.setBackgroundColor(Color.TRANSPARENT);
        rightImageButton.setOnClickListener(v -> dispatch(v, ACTION_RIGHT_BUTTON, null));
        // Without an image resource the right image button stays GONE and takes no space.
        if (rightImage != 0) {
            rightImageButton.setImageResource(rightImage);
        } else {
            rightImageButton.setVisibility(GONE);
        }
        right.addView(rightImageButton, new LinearLayout.LayoutParams(dp(44), dp(44)));
        rightCustomView = new FrameLayout(context);
        right.addView(rightCustomView);
        // Unlike the left and centre groups, a right custom layout hides nothing; it is appended
        // after the text and image buttons.
        if (rightLayout != 0) {
            inflater.inflate(rightLayout, rightCustomView, true);
        }
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_END);
        rightLp.addRule(CENTER_VERTICAL);
        addView(right, rightLp);

        // centre
        centerTextView = new TextView(context);
        centerTextView.setTextSize(17);
        centerTextView.setTextColor(Color.BLACK);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Caps the title at 220dp and cuts a longer one with an ellipsis at the end.
        centerTextView.setMaxWidth(dp(220));
        if (title != null) {
            centerTextView.setText(title);
        }
        LayoutParams centerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerLp.addRule(CENTER_IN_PARENT);
        addView(centerTextView, centerLp);
        centerCustomView = new FrameLayout(context);
        // A custom centre layout hides the title text; the frame is added even when empty, so
        // getCenterCustomView never returns null.
        if (centerLayout != 0) {
            inflater.inflate(centerLayout, centerCustomView, true);
            centerTextView.setVisibility(GONE);
        }
        LayoutParams customLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        customLp.addRule(CENTER_IN_PARENT);
        addView(centerCustomView, customLp);
    }

    /** A bar without a fixed height is as tall as its minimum height plus the top padding. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any height that is not exact, such as AT_MOST or UNSPECIFIED, is replaced. For example,
        // 44dp at density 3 is 132px; with 72px of status bar padding the bar becomes 204px high.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight() + getPaddingTop() + getPaddingBottom(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Taps made while no listener is set are dropped.
     */
    private void dispatch(View v, int action, String extra) {
        if (listener != null) {
            listener.onClicked(v, action, extra);
        }
    }

    /** The text button on the right. */
    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setListener(TitleBarListener listener) {
        this.listener = listener;
    }

    public void setCenterTitle(String title) {
        centerTextView.setText(title);
    }

    public void setLeftImageResource(android.graphics.drawable.Drawable drawable) {
        leftImageButton.setImageDrawable(drawable);
    }

    /** Background colour of the bar (the area behind the status bar included). */
    public void setStatusBarColor(int color) {
        // Only the view background is set; because setStatusBarEnabled makes the bar extend under
        // the status bar through padding, that area gets the same colour.
        setBackgroundColor(color);
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public View getLeftCustomView() {
        return leftCustomView;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    /** 0: light status bar icons; any other value: dark icons. */
    public void setStatusBarMode(int mode) {
        // Without an Activity in the context chain the call does nothing.
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar flag is changed; every other system UI flag already set on the
        // decor view is kept.
        flags = mode == 0 ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** When enabled the bar reserves the status bar height at its top (for translucent bars). */
    public void setStatusBarEnabled(boolean enabled) {
        // Starts from the padding captured in init, so repeated calls never stack and passing
        // false restores it.
        int top = basePaddingTop;
        if (enabled) {
            // Looks up the platform's status_bar_height dimension by name; if the id is not found,
            // nothing is added.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            top += id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        }
        // Left, right and bottom paddings are kept; onMeasure counts the new top padding, so the
        // bar grows by the status bar height.
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }


    /**
     * Unwraps ContextWrapper layers until it finds an Activity; a base context that is not a
     * wrapper ends the search with null.
     */
    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
