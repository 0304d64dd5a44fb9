/*
 * Plays one fixed video, addressed relative to ApiClient.getBaseUrl(), in a DanmukuVideoView with
 * the standard controller plus an anchor component. Playback starts as soon as initView has built
 * the view. onPause, onResume and onDestroy call videoView directly with no null check, so they
 * need initView to have assigned it before the activity reaches those callbacks.
 */
package com.valnetra.sports.dsty1.ui.home.view;

import android.os.Handler;
import android.view.View;

import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.ComponentBuilder;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.gyf.immersionbar.ImmersionBar;

import app.resources3.ColorRes;
import resources.IdRes;
import app.resources3.LayoutRes;

public class XhsEmptyViewTestActivity extends BaseRefreshActivity {
   private DanmukuVideoView videoView;
   /**
    * These strings are built when the activity object is constructed, so ApiClient.getBaseUrl()
    * must already return the server address by then.
    */
   String videoUrl  = ApiClient.getBaseUrl() + "/files/1523aedd6565a3921310bc546ca8f338.mp4";
   String imageUrl = ApiClient.getBaseUrl() + "/img/5d74ab06a21d7dfcee518865f4e2e9be.jpg";

   @Override
   protected void initImmersionBar() {
      ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(getTitleBarView()).navigationBarColor(ColorRes.transparent_00).init();
   }

   private Handler handler = new Handler();
   @Override
   protected void initView() {
      findViewById(IdRes.back_button).setOnClickListener(this::onBackClick);
      videoView = findViewById(IdRes.danmaku_video_view);
      // The controller is built and given its extra component before it is attached, so the video
      // view starts out with the full control set.
      BaseVideoController mController = new StandardVideoController(this);
      mController.addControlComponent(ComponentBuilder.anchorComponent(this));
      videoView.setVideoController(mController);
      // setUrl comes before start(); the address is read from getBaseUrl() at this moment, not
      // from the fields above.
      videoView.setUrl(ApiClient.getBaseUrl() + "/files/1d5dcf0c6b5e7104f978b5f21af1dc9e.mp4");
      videoView.start();
   }

   @Override
   protected void onPause() {
      super.onPause();
      // The player is paused whenever the screen leaves the foreground and resumed in onResume.
      videoView.pause();
   }

   @Override
   protected void onResume() {
      super.onResume();
      videoView.resume();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Releasing the player frees it when the activity is destroyed; the view is not reused
      // afterwards.
      videoView.release();
   }

   @Override
   public int getLayoutId() {
      return LayoutRes.activity_xhs_empty_view_test;
   }

   @Override
   protected void initRefresh() {

   }

   protected void onRetryClick(View v) {

   }

   private void onBackClick(View v) {
      finish();
   }

   @Override
   protected void initListener() {
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }
}
