/*
 * Plays a video whose address comes from the launching Intent's "url" extra, on a screen built on
 * BaseRefreshActivity. initData creates the NewsVideoPlayer helper and initView binds it to the
 * layout's DKVideoView and starts loading, so playback starts only if initData has already run.
 * The pause, resume and destroy callbacks forward to the helper, guarded by the same null check.
 */
package com.valnetra.sports.dsty1.ui.home.view;

import android.view.View;

import ca.NewsVideoPlayer;

import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.gyf.immersionbar.ImmersionBar;

import app.resources3.ColorRes;
import resources.IdRes;
import app.resources3.LayoutRes;

public class TestActivity extends BaseRefreshActivity {
   private DKVideoView videoView;
   private NewsVideoPlayer playerHelper;

   @Override
   protected void initImmersionBar() {
      // Dark status-bar icons (0.2f is the status-bar alpha argument), padding for the title bar
      // view, and the transparent_00 colour for the navigation bar.
      ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(getTitleBarView()).navigationBarColor(ColorRes.transparent_00).init();
   }

   @Override
   protected void initData() {
      super.initData();
      playerHelper = new NewsVideoPlayer();
   }

   @Override
   protected void initView() {
      videoView =  findViewById(IdRes.video_view);
      // getStringExtra yields null when the extra is absent, and that null is passed on to
      // loadAndStart.
      String videoUrl = getIntent().getStringExtra("url");
      String imageUrl = getIntent().getStringExtra("imgUrl");
      // The on-screen back button closes the activity directly, as onBackClick only calls
      // finish().
      findViewById(IdRes.back_button).setOnClickListener(this::onBackClick);

      if(playerHelper != null){
         // setup must precede loadAndStart, which binds the helper to this activity and the video
         // view.
         playerHelper.setup(this,videoView,true);
         playerHelper.loadAndStart(videoUrl,"","");
      }
   }

   @Override
   protected void onDestroy() {
      // The helper is released after the base teardown, so no player state outlives the activity.
      super.onDestroy();
      if(playerHelper != null){
         playerHelper.release();
      }
   }

   @Override
   protected void onPause() {
      super.onPause();
      if(playerHelper != null){
         playerHelper.pause();
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      if(playerHelper != null){
         playerHelper.resume();
      }
   }

   @Override
   public int getLayoutId() {
      return LayoutRes.activity_test;
   }

   @Override
   protected void initListener() {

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
   public void onBackPressed() {
      super.onBackPressed();
   }
}
