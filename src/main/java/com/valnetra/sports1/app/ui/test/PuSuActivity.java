/*
 * Video player screen that loads a thumbnail and a video, both from paths on the API base URL, and
 * plays the video muted. The player is set up in onCreate only when an intent is present. The
 * activity's lifecycle methods pause, resume and release it. A second state listener, held in a
 * field, logs the video's width and height once playback state 3 is reached.
 */
package com.valnetra.sports1.app.ui.test;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.valnetra.sports.R;
import com.valnetra.sports.common.api.ApiClient;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.util.PlayerLog;

public class PuSuActivity extends AppCompatActivity {
    private DKVideoView player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l);
        player = findViewById(R.id.w);
        // A StandardVideoController with prepare, complete, error, title, control and gesture
        // components is built here. The one actually handed to the player is newsVideoController.
        if (getIntent() != null) {
            StandardVideoController controller = new StandardVideoController(this);
            controller.setEnableOrientation(true);
            PrepareView prepareView = new PrepareView(this);
            ImageView thumb = prepareView.findViewById(R.id.za);
            // The thumbnail is loaded with Glide into the prepare view's image, from a path
            // appended to the base URL.
            Glide.with(this)
                    .load(ApiClient.getBaseUrl() + "/img/eb411c2810f04ffa8aaafc42052b233820180418095416.jpeg")
                    .into(thumb);
            controller.addControlComponent(prepareView);
            controller.addControlComponent(new CompleteView(this));
            controller.addControlComponent(new ErrorView(this));
            TitleView titleView = new TitleView(this);
            controller.addControlComponent(titleView);
            controller.addControlComponent(new VodControlView(this));
            controller.addControlComponent(new GestureView(this));
            controller.setCanChangePosition(true);
            titleView.setTitle("啊打发十分");
            NewsVideoController newsVideoController=new NewsVideoController(this);
            // Adds the controller's default components with the given title.
            newsVideoController.addDefaultControlComponent("叶问4",false);
            newsVideoController.setAdaptCutout(true);
            player.setVideoController(newsVideoController);
            // The video URL is the API base URL with a file path appended.
            player.setUrl(ApiClient.getBaseUrl() + "/files/190318231014076505.mp4");
            player.setMute(true);
            player.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {

                }
            });

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // The null check covers a layout that has no player view.
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Releases the player's resources when the activity is destroyed.
            player.release();
        }
    }

    private DKVideoView.OnStateChangeListener stateListener = new DKVideoView.OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // 3: 正在播放
            if (playState == 3) {
                // Index 0 is logged as the width and index 1 as the height.
                int[] videoSize = player.getVideoSize();
                PlayerLog.d("视频宽："+videoSize[0]);
                PlayerLog.d("视频高："+videoSize[1]);
            }
        }
    };
}
