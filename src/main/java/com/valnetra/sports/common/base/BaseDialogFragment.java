/*
 * Base for dialog fragments built from a layout id. onCreateView configures the dialog as
 * cancelable with a transparent window background, then inflates getLayoutId() unless the
 * superclass already returned a view. onViewCreated runs the subclass hooks initData, initViews,
 * initListeners and afterViewCreated in that order, and findViewById searches the stored root
 * view. The bottomGravity, fullWidth and dimBehind flags are only read later, in onActivityCreated
 * and onStart, so their setters must be called before the dialog is shown. showDialog adds the
 * fragment under a fresh tag from TagUtils and skips the show when the fragment is already added.
 */
package com.valnetra.sports.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import util.TagUtils;

public abstract class BaseDialogFragment extends CustomDialogFragment implements View.OnClickListener {
   private boolean bottomGravity,viewCreated;
   private boolean dimBehind = true;
    private View rootView;
    private OnDismissCallback dismissCallback;
    private boolean fullWidth=false;
    private AppCompatActivity hostActivity;

    /**
     * Returns null before onCreateView has stored the root view; otherwise it searches only that
     * root's subtree.
     */
    protected  <E extends View>E findViewById(@IdRes int id) {
        if (rootView == null) {
            return null;
        } else {
            return rootView.findViewById(id);
        }
    }

    /**
     * Called from onCreateView and does nothing when getDialog() is null. The transparent
     * background lets the layout's own background and shape show instead of the window's default
     * one.
     */
    protected void configureDialog() {
        if(getDialog()==null){
            return;
        }
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public boolean isDialogShowing() {
        if(getDialog()==null){
            return false;
        }
        return getDialog().isShowing();
    }

    public void showDialog(FragmentManager fragmentManager) {
        try {
            // A null tag means the fragment has not been shown yet, so it goes straight to show.
            if (getTag() != null) {
                // Shown before: its dismiss may still be pending, and only once it has run is the old tag cleared.
                fragmentManager.executePendingTransactions();
                // Still added after the pending transactions ran means it is already showing, and
                // adding the same fragment a second time would throw.
                if (isAdded()) {
                    return;
                }
            }
            // Each show gets a new tag; any exception, such as a show after the host saved its
            // state, is only printed.
            this.show(fragmentManager, TagUtils.newTag());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getDialog()==null){
            return;
        }
        // Width and gravity come from flags set before showing; with fullWidth the window spans
        // the full width and wraps its content height.
        if(fullWidth&&getDialog().getWindow()!=null){
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (bottomGravity&&getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; theme 0 leaves the theme choice to DialogFragment's default for this
        // style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // hostActivity stays null when the context is not an AppCompatActivity, so getHostActivity
        // can return null.
        if(context instanceof AppCompatActivity){
            hostActivity= (AppCompatActivity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        configureDialog();
        // A view from the superclass takes precedence; the layout id is inflated only as a
        // fallback.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated=false;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only one callback is kept: a later setOnDismissListener replaces the earlier one, and it
        // runs after the superclass handling.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog()==null){
            return;
        }
        // dimBehind defaults to true and leaves the window's dim as it is; when false the dim
        // amount is set to 0, so the content behind stays at full brightness.
        if (!dimBehind) {
            Window win = getDialog().getWindow();
            if (win != null) {
                WindowManager.LayoutParams params = win.getAttributes();
                params.dimAmount = 0;
                win.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated=true;
        // initData runs before initViews, so subclasses can fill the fields that view setup reads.
        initData();
        initViews();
        initListeners();
        afterViewCreated();
    }

    protected View getRootView(){
        return rootView;
    }

    protected AppCompatActivity getHostActivity(){
        return hostActivity;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * Empty hook, called last in onViewCreated, after listeners are set.
     */
    protected void afterViewCreated(){

    }

    public void setBottomGravity(boolean bottomGravity) {
        this.bottomGravity = bottomGravity;
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    protected abstract void initListeners();

    public void setDimBehind(boolean dimBehind) {
        this.dimBehind = dimBehind;
    }

    @Override
    public void onClick(View v) {
    }

    public void setOnDismissListener(OnDismissCallback callback) {
        this.dismissCallback = callback;
    }

    /**
     * Called from onDismiss with no arguments.
     */
    public interface OnDismissCallback {
        void onDismiss();
    }
}
