/*
 * Handles the result of the token fetch started by LoginRunnable. Either outcome clears the shared
 * requestInProgress flag and passes the runnable's original message to the activity's
 * handleRequestError.
 */
package com.valnetra.sports1.app.ui.main;

import androidx.lifecycle.LifecycleOwner;

import com.valnetra.sports.R;

import callback.ApiCallback;

import app.background.LoginHelper;

class LoginCallback extends ApiCallback<String> {
   final LoginRunnable runnable;

   final LoginHelper loginHelper;

   LoginCallback(LoginRunnable runnable, LifecycleOwner lifecycle, LoginHelper loginHelper) {
      super(lifecycle);
      this.runnable = runnable;
      this.loginHelper = loginHelper;
   }

   @Override
   public void onSuccess(String success) {
      // A successful fetch is routed through onFailed with code 9527, which is the logout code in
      // handleRequestError.
      this.onFailed(9527, this.runnable.handler.activity.getString(R.string.k));
   }

   @Override
   public void onFailed(int code, String msg) {
      this.runnable.handler.requestInProgress = false;
      this.runnable.handler.activity.handleRequestError(code, this.runnable.message, this.loginHelper);
   }
}
