/*
 * Base for dialog fragments that inflate a layout supplied by a subclass and run a fixed series of
 * setup hooks once the view exists. Cancelability and a transparent window background are applied
 * from onViewCreated through configureDialog. Window size, gravity and dimming are applied later,
 * in onActivityCreated. showDialog adds the fragment under a generated tag, and onDismiss forwards
 * to an optional callback.
 */
package com.valnetra.sports.dsty3.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.CustomDialogFragment;
import androidx.fragment.app.FragmentManager;

import tag.TagGenerator;

public abstract class BaseDialogFragment extends CustomDialogFragment implements View.OnClickListener {
    /**
     * Defaults give a window that is full width, wrap-content height and dims what is behind it.
     * Only bottomGravity and cancelable have setters here.
     */
    private boolean dimBackground = true;
    private boolean matchWidth = true;
    private boolean matchHeight = false;
    private boolean fullScreen = false;
    private boolean bottomGravity = false;
    /**
     * Set in onAttach only when the host is an AppCompatActivity; otherwise it stays null.
     */
    private AppCompatActivity activity;
    private View rootView;
    /**
     * Kept here rather than passed straight to the dialog, because configureDialog reads it when
     * the view is created. A change made after that is not applied to a dialog already configured.
     */
    private boolean cancelable = true;
    private OnDismissCallback dismissCallback;

    private void configureDialog() {
        // Without a dialog there is nothing to configure.
        if (getDialog() == null) {
            return;
        }
        getDialog().setCancelable(cancelable);
        // One flag governs both the back-key cancel and cancelling by a tap outside.
        getDialog().setCanceledOnTouchOutside(cancelable);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!cancelable) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes back-key events so the dialog stays open. All other
                    // keys pass through.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initViews();

    protected abstract void initListeners();

    protected void onPreInit() {
    }

    protected void postInit() {
    }

    protected void onOptionalInit() {
    }

    /**
     * Returns null until onCreateView has inflated the root. The generic return type lets callers
     * assign the result without a cast.
     */
    protected <E extends View> E findView(@IdRes int resId) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(resId);
    }

    @Override
    public void onClick(View view) {

    }

    public void showDialog(FragmentManager fragmentManager) {
        try {
            // Exceptions thrown by show are caught and printed, so the dialog is simply not shown.
            show(fragmentManager, TagGenerator.generate());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // With the defaults, the width is MATCH_PARENT and the height is WRAP_CONTENT.
            // fullScreen overrides both to MATCH_PARENT.
            int width = matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = matchHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (fullScreen) {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
                height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (bottomGravity) {
                window.setGravity(Gravity.BOTTOM);
            }
            if (!dimBackground) {
                WindowManager.LayoutParams params = window.getAttributes();
                // A dim amount of 0 removes the darkening behind the window while keeping the
                // other attributes.
                params.dimAmount = 0f;
                window.setAttributes(params);
            }
            window.setLayout(width, height);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, and theme 0 keeps the default dialog theme.
        setStyle(1, 0);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the dialog attaches the returned root itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before initViews, so views can use the prepared data. configureDialog
        // applies cancelability before the views exist. Listeners are bound last, after the view
        // setup and both post hooks.
        onPreInit();
        initData();
        configureDialog();
        initViews();
        postInit();
        onOptionalInit();
        initListeners();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Stores only; configureDialog applies it later.
        this.cancelable = cancelable;
    }

    public void setBottomGravity(boolean bottomGravity) {
        this.bottomGravity = bottomGravity;
    }

    public void setOnDismissListener(OnDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public interface OnDismissCallback {
        void onDismiss();
    }
}
