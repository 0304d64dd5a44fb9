/*
 * Plays a single video by wrapping a DKVideoView with an Ijk player and a news-style controller.
 * setup must run first, because it builds the controller and title view that load uses. load then
 * sets the cover, title and URL, and start plays muted. Each step catches and prints its own
 * exceptions, so calls made out of order fail quietly instead of throwing.
 */
package ca;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;

import toast.ToastUtils;

import app.resources3.IdRes;
import app.resources3.StringRes;

import util.ImageLoader;

public class NewsVideoPlayer {
    private DKVideoView videoView;
    private NewsVideoController videoController;
    private NewsTitleView titleView;
    private Context context;
    /**
     * needPortraitHintBack goes straight to the title view. The view, context and controller are
     * kept in fields so that load can later reach the thumbnail and title.
     */
    public void setup(Context context, DKVideoView videoView, boolean needPortraitHintBack){
        try{
            this.videoView = videoView;
            this.context = context;
            videoView.setPlayerFactory(IjkPlayerFactory.create());
            videoController = new NewsVideoController(context);
            CompleteView completeView = new CompleteView(context);
            NewsErrorView errorView = new NewsErrorView(context);
            NewsPrepareView prepareView = new NewsPrepareView(context);
            prepareView.setClickStart();
            titleView = new NewsTitleView(context);
            titleView.setPortratHintBack(needPortraitHintBack);

            NewsVodControlView vodControlView = new NewsVodControlView(context);
            vodControlView.setmMuteButtonVisible(false);
            GestureView gestureControlView = new GestureView(context);

            // The title view is the only component kept in a field, because load sets its text
            // later; the other components are not referenced again.
            videoController.addControlComponent(
                    completeView, errorView, prepareView, titleView, vodControlView, gestureControlView);
            videoController.setCanChangePosition(true);
            videoController.setAdaptCutout(true);
            videoController.setEnableOrientation(true);

            videoView.setVideoController(videoController);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void load(String videoUrl, String coverUrl, String title){
        try{
            // An empty URL only shows a toast. Execution continues, and the empty URL is still set
            // on the view below.
            if (TextUtils.isEmpty(videoUrl)){
                ToastUtils.show(ResourceUtils.getString(StringRes.videoUrlEmpty));
            }
            if (!TextUtils.isEmpty(coverUrl)){

                try{
                    // The cover goes into the controller's thumb view. A failure here is caught on
                    // its own, so the title and URL are still applied.
                    ImageView mThumb2 = videoController.findViewById(IdRes.thumb);
                    ImageLoader.loadImage(context,coverUrl,mThumb2);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            if (titleView != null){
                // A null title becomes an empty string, so the title view never receives null.
                titleView.setTitle(title==null?"":title);
            }

            // Releasing first makes a view that was playing drop its old stream before it takes
            // the new URL; nothing plays until start is called.
            videoView.release();
            videoView.setUrl(videoUrl);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void release(){
        if (videoView != null){
            videoView.release();
        }

    }

    public void pause(){
        if (videoView != null){
            videoView.pause();
        }

    }

    public void resume(){
        if (videoView != null){
            videoView.resume();
        }

    }

    public void start(){
        try{
            // Playback always starts muted.
            videoView.setMute(true);
            videoView.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Runs load and then start. start is still attempted if load failed part way.
     */
    public void loadAndStart(String videoUrl, String coverUrl, String title) {
        load(videoUrl,coverUrl,title);
        start();
    }
}
