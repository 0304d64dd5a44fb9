package com.valnetra.sports1.app.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.valnetra.sports.common.base.BaseActivity;

/**
 * Base of the main (tab) screen. It maps BaseActivity's set-up onto the main screen's steps:
 * onInit, bindViewModel and bindViews when the views are made, then initTabsAndObservers and
 * the status bar, and initAfterStart once the screen is first started. {@link #uiHandler} is a
 * main-thread handler for delayed work.
 */
public abstract class BaseMainActivity extends BaseActivity {

    protected Handler uiHandler = new Handler(Looper.getMainLooper());

    private Bundle savedState;
    private boolean started;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean tryInstallFactory(@Nullable Bundle bundle) {
        boolean stop = super.tryInstallFactory(bundle);
        return registerActivity(bundle) || stop;
    }

    /** Registers the screen before its content is set; true stops the set-up. */
    protected boolean registerActivity(@Nullable Bundle savedInstanceState) {
        return false;
    }

    @Override
    protected void initViews() {
        onInit();
        bindViewModel();
        bindViews();
    }

    @Override
    protected void initData() {
        initTabsAndObservers();
        applyStatusBarOnCreate(savedState);
    }

    @Override
    protected void initListeners() {
    }

    protected void onInit() {
    }

    protected void bindViewModel() {
    }

    protected void bindViews() {
    }

    protected void initTabsAndObservers() {
    }

    protected void applyStatusBarOnCreate(@Nullable Bundle bundle) {
    }

    /** Deferred set-up the main screen posts to run shortly after its first layout. */
    protected void delayedSetup() {
    }

    /** Runs once, the first time the screen is started. */
    protected void initAfterStart() {
    }

    /** Hook before the main screen's own set-up in onCreate. */
    protected void beforeSetup() {
    }

    /** Hook after the main screen's own set-up in onCreate. */
    protected void afterSetup() {
    }

    /** Redraws the page after its background setting changed. */
    protected void refreshBackground() {
        View content = findViewById(android.R.id.content);
        if (content != null) {
            content.invalidate();
            content.requestLayout();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!started) {
            started = true;
            initAfterStart();
        }
    }
}
