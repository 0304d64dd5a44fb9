/*
 * Builds a fragment screen with a header bar, a divider, a placeholder and a content area. The
 * header holds a back button, a title, a right-side image or text and a link button. findViews
 * wires the header from overridable hooks and fragment arguments, inflates the subclass layout
 * into the content area and ends with onContentReady. initListeners shows the link button only
 * when getLinkUrl() is non-empty. Back and close clicks both finish the host activity, and
 * updateTitle() caches the title so getTitleText() returns the last value passed in.
 */
package com.valnetra.sports.baselib.base.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.dialog.ColorRes;
import app.dialog.DialogIdRes;
import app.dialog.DrawableRes2;
import app.dialog.LayoutRes;
import app.dialog.ResourceIds;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.ViewUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseFragment;
import com.google.android.material.appbar.AppBarLayout;

import skin.SkinManager;

/**
 * Des: 头部+导航
 */
public abstract class BaseNavJavaFragment extends BaseFragment {

    private ImageView backButton;

    private ConstraintLayout headerLayout;

    private TextView titleView;

    private AppBarLayout appBarLayout;

    private TextView rightText;

    private FrameLayout contentContainer;

    private ImageView rightImage;

    private RelativeLayout rightContainer;

    private View divider;

    private ImageView linkButton;

    private PlaceholderView placeholderView;

    /**
     * Starts empty, so before any updateTitle() call the title bar shows empty text.
     */
    private String titleCache = "";

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_base_nav;
    }

    protected boolean shouldShowDivider() {
        return true;
    }

    protected boolean shouldShowTitleBar() {
        return true;
    }

    /**
     * Public, unlike its sibling hooks; it controls only the right container's visibility,
     * independently of shouldShowRightContent().
     */
    public boolean shouldShowRightContainer() {
        return true;
    }


    /**
     * 0 means no content layout is inflated into the container.
     */
    protected int getLayoutResId() {
        return 0;
    }

    protected int getBackIconResId() {
        return ResourceIds.ic_back;
    }

    protected Activity getHostActivity() {
        return getActivity();
    }

    protected String getTitleText() {
        return titleCache;
    }


    protected int getRightImageResId() {
        return DrawableRes2.ic_nav_right;
    }

    protected String getRightText() {
        return "";
    }

    protected String getLinkUrl() {
        return "";
    }

    protected void onContentReady() {

    }

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean shouldShowBackButton() {
        return true;
    }

    protected boolean shouldShowCloseButton() {
        return true;
    }

    protected boolean shouldShowRightContent() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void findViews() {
        backButton = findViewById(DialogIdRes.iv_nav_back);
        rightContainer = (RelativeLayout) findViewByResId(DialogIdRes.rl_nav_right);
        rightImage = (ImageView) findViewByResId(DialogIdRes.iv_nav_right);
        linkButton = (ImageView) findViewByResId(DialogIdRes.iv_nav_link);
        rightText = findViewById(DialogIdRes.tv_nav_right);
        appBarLayout = findViewById(DialogIdRes.nav_fragment_app_bar);
        headerLayout = findViewById(DialogIdRes.cl_nav_header);
        contentContainer = findViewById(DialogIdRes.fl_nav_fragment_content);
        divider = findViewById(DialogIdRes.nav_fragment_divider);
        titleView = findViewById(DialogIdRes.tv_nav_fragment_title);
        placeholderView = findViewById(DialogIdRes.nav_fragment_placeholder);
        // Runs before the full-screen check, so this visibility applies in full-screen mode too.
        if (shouldShowRightContainer()) {
            rightContainer.setVisibility(View.VISIBLE);
        } else {
            rightContainer.setVisibility(View.GONE);
        }
        // Full-screen mode hides both the app bar and the header and skips the back, close and
        // right-side setup.
        if (!isFullScreen()) {
            setAppBarVisible(shouldShowTitleBar());
            if (shouldShowTitleBar()) {
                updateTitle(getTitleText());
            }
            if (shouldShowBackButton()) {
                backButton.setImageResource(getBackIconResId());
                backButton.setOnClickListener(view -> onBackClick(view));
            }
            // Runs after the back setup, so when both hooks return true the close listener
            // replaces the back listener; both end in closeFragmentActivity().
            if (shouldShowCloseButton()) {
                backButton.setOnClickListener(view -> onCloseClick(view));
            }
            if (shouldShowRightContent()) {
                // With arguments present, a missing KEY_WEB_Show_Right_Image reads as false, so
                // the text is shown and the image hidden. Without arguments, only the text is set
                // and both visibilities stay as the layout declares them.
                if (getArguments()!= null) {
                    showRightImage = getArguments().getBoolean("KEY_WEB_Show_Right_Image");
                    rightImage.setVisibility(showRightImage ? View.VISIBLE : View.GONE);
                    rightText.setVisibility(showRightImage ? View.GONE : View.VISIBLE);
                    if (showRightImage) {
                        rightImage.setImageResource(getRightImageResId());
                        // In dark mode the right image is tinted with the color_99ffffff colour
                        // state list.
                        if(SkinManager.getInstance().isDarkMode())
                            rightImage.setImageTintList(ContextCompat.getColorStateList(rightImage.getContext(), ColorRes.color_99ffffff));
                    } else {
                        rightText.setText(getRightText());
                    }
                } else {
                    rightText.setText(getRightText());
                }
                rightContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRightClick();
                    }
                });
            }
        } else {
            appBarLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        }
        // Removes earlier content so the subclass layout becomes the container's only child.
        if (contentContainer.getChildCount() > 0) {
            contentContainer.removeAllViews();
        }
        if (getLayoutResId() != 0 && contentContainer != null) {
            LayoutInflater.from(contentContainer.getContext())
                    .inflate(getLayoutResId(), contentContainer);
        }
        // A shadow is applied only when the divider is shown.
        if (divider != null) {
            if (shouldShowDivider()) {
                divider.setVisibility(View.VISIBLE);
                ViewUtils.applyShadow(divider);
            } else {
                divider.setVisibility(View.GONE);
            }
        }
        onContentReady();
    }

    private void onBackClick(View v) {
        closeFragmentActivity();
    }

    private void onCloseClick(View v) {
        closeFragmentActivity();
    }

    protected void onRightClick() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Holds the flag last read from the arguments in findViews(); it is false until then.
     */
    private boolean showRightImage=false;

    /**
     * Only adds a shadow; passing false leaves the view unchanged rather than removing an existing
     * shadow.
     */
    protected void setShadowVisible(View view,  boolean isShow){
        if (isShow){
            ViewUtils.applyShadow(view);
        }
    }

    /**
     * Does nothing when the fragment is not attached, because getActivity() then returns null.
     */
    protected void closeFragmentActivity() {
        if (getActivity() != null){
            getActivity().finish();
        }
    }

    @Override
    protected void initListeners() {
        // The URL is read again on each click, so an override that returns a changed URL opens the
        // new one.
        if (TextUtils.isEmpty(getLinkUrl())){
            linkButton.setVisibility(View.GONE);
        }else{
            linkButton.setVisibility(View.VISIBLE);
            linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {ResourceUtils.openLink(getLinkUrl());}
            });
        }

    }

    /**
     * The cache is updated even for the sentinel key, so getTitleText() returns the key while the
     * visible title keeps its previous text.
     */
    protected void updateTitle(String title) {
        this.titleCache = title;
        // This key is only cached, never shown as the title
        if ("key_dynaic_web_title".equals(title)) {
            return;
        }
        // Posting queues the text change on the view's message queue instead of applying it
        // immediately.
        titleView.post(new Runnable() {
            @Override
            public void run() {
                titleView.setText(title);
            }
        });
    }
    @Override
    protected void onViewClick(View v) {
    }

    protected void setAppBarVisible(boolean visible) {
        if (visible) {
            appBarLayout.setVisibility(View.VISIBLE);
        } else {
            appBarLayout.setVisibility(View.GONE);
        }
    }
}
