/*
 * Receives request errors and posts a LoginRunnable to the activity's UI thread for codes 9527,
 * 9528 and 9529 only; other codes are ignored.
 */
package com.valnetra.sports1.app.ui.main;

import rxhttp.a_2;

class RequestErrorHandler implements a_2.d_2 {
   final MineFollowFeedPageActivity activity;

   /**
    * Shared with LoginRunnable and LoginCallback so that only one recovery runs at a time.
    */
   boolean requestInProgress;

   RequestErrorHandler(MineFollowFeedPageActivity activity) {
      this.activity = activity;
      this.requestInProgress = false;
   }

   @Override
   public void a(int errorCode, String message) {
      // 只处理登录失效相关的错误码
      if (errorCode != 9527 && errorCode != 9528 && errorCode != 9529) {
         return;
      }

      this.activity.runOnUiThread(new LoginRunnable(this, message, errorCode));
   }
}
