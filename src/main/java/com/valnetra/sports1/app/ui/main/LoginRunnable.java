/*
 * Runs on the UI thread for a login-related request error and allows one recovery at a time
 * through the handler's requestInProgress flag. With user info and a routed LoginHelper, it
 * fetches a token and leaves the flag set for LoginCallback to clear; otherwise it clears the flag
 * itself.
 */
package com.valnetra.sports1.app.ui.main;

import com.valnetra.sports.common.manager.UserManager;

import router.ARouterHelper;

import app.background.LoginHelper;

class LoginRunnable implements Runnable {
   final RequestErrorHandler handler;

   final String message;

   final int errorCode;

   @Override
   public void run() {
      // A second error that arrives while a recovery is running is dropped.
      if (this.handler.requestInProgress) {
         return;
      }

      this.handler.requestInProgress = true;
      LoginHelper loginHelper = (LoginHelper) ARouterHelper.getInstance().build("/USER/LoginHelper").navigation();
      if (UserManager.getUserInfo() != null) {
         if (loginHelper != null) {
            loginHelper.fetchToken(new LoginCallback(this, this.handler.activity, loginHelper));
         } else {
            this.handler.requestInProgress = false;
         }
      } else {
         // Without user info, the original code and message go straight to handleRequestError.
         this.handler.requestInProgress = false;
         this.handler.activity.handleRequestError(this.errorCode, this.message, loginHelper);
      }
   }

   LoginRunnable(RequestErrorHandler handler, String message, int errorCode) {
      this.handler = handler;
      this.message = message;
      this.errorCode = errorCode;
   }
}
