/*
 * Base activity for the e-sports pages that maps the SystemBarActivity lifecycle onto overridable
 * hooks and manages the system bars and soft keyboard. The bar colours follow the skin's dark
 * mode. initPageComponents stamps a start time, lets the parent run its setup, then calls
 * onLoadData, registerEvents and observeEvents. Touches can hide the keyboard. onDestroy clears
 * input-method references and the loading UI before the parent tears down.
 */
package com.valnetra.sports.dsty3.base;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.gyf.immersionbar.ImmersionBar;

import app.resource.ColorRes;
import app.util.InputMethodUtils;
import util.TouchUtils;

import skin.SkinManager;

public abstract class BaseESportsActivity extends SystemBarActivity {
    protected boolean statusBarFlag = false;


    @Override
    public void showPlaceholderError(String error) {
        // Without a placeholder view, the error is dropped.
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(error);
        }
    }

    @Override
    protected void initStatusBar() {
        // Dark mode uses light status-bar icons on the dark colour, and light mode uses dark icons
        // on white. keyboardEnable lets ImmersionBar adjust the layout when the keyboard opens.
        if (SkinManager.getInstance().isDarkMode()) {
            ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(ColorRes.color_181920).navigationBarColor(ColorRes.color_181920).keyboardEnable(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(ColorRes.white).navigationBarColor(ColorRes.white).keyboardEnable(true).init();
        }
    }

    @Override
    protected final void initLoader() {
        super.initLoader();
        init();
        onPostCreate();
    }

    private void init() {

    }

    @Override
    protected void initData() {
        // The parent's data step is used only to bind listeners, which subclasses supply.
        bindListeners();
    }

    @Override
    protected void onContentViewReady() {
        super.onContentViewReady();
    }

    @Override
    protected void onPostInit() {
    }

    /**
     * 注册View监听器
     */
    protected abstract void bindListeners();

    @Override
    protected void onPreInit() {

    }


    @Override
    public void initPageComponents() {
        // Stamped before the parent's setup, so subclasses can measure from the start of page
        // setup.
        startTime = System.currentTimeMillis();
        // the parent runs the intent, view, data, listener and post-init hooks once each, in order
        super.initPageComponents();
        onLoadData();
        registerEvents();
        observeEvents();
    }

    /** The parent's view-model hook: runs after the intent is read, before the views and data. */
    @Override
    protected void initViewModel() {
        // initViewModels runs before createViewModel.
        initViewModels();
        createViewModel();
    }

    /** Creates the page's view models; runs before the views are set up. */
    protected void initViewModels() {
    }

    protected void createViewModel() {
    }

    /** Subscribes to app events; runs after the listeners are bound. */
    protected void registerEvents() {
    }

    protected void observeEvents() {
    }

    /** The view with the given id in this page. */
    protected <T extends View> T bindView(int id) {
        return findViewById(id);
    }

    protected void onLoadData() {

    }

    @Override
    protected boolean shouldHideKeyboardOnTouch() {
        return true;
    }

    /**
     * Returns this activity typed as the base class, for use inside lambdas and inner classes.
     */
    protected BaseESportsActivity getSelf() {
        return this;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 在initLoader结束时调用
     */
    protected void onPostCreate() {

    }

    protected long startTime;


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checked only on ACTION_DOWN, so each gesture is tested once. TouchUtils decides from the
        // event whether to hide the keyboard.
        if (shouldHideKeyboardOnTouch()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (TouchUtils.shouldHideKeyboard(event)) {
                    TouchUtils.hideKeyboard(this);
                }
            }
        }
        // An exception raised while dispatching is printed and the touch is reported as not
        // handled.
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Guarded so a failure here still lets the loading UI close and super.onDestroy run.
            InputMethodUtils.clearInputMethodLeaks(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideLoadingView();
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        InputMethodUtils.hideKeyboard(this);
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent is reached only when no view consumed the touch, so taps on empty
        // areas hide the keyboard.
        InputMethodUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


}
