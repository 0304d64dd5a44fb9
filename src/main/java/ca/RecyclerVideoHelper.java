/*
 * Shares one DKVideoView across the rows of a BaseQuickAdapter list and moves it into the
 * videoContainer of whichever row plays. attach builds the player and controller, then adds two
 * listeners: a scroll-idle listener auto-plays the first fully visible row on Wi-Fi, and a detach
 * listener releases the player when its row leaves. playInHolder performs each switch and records
 * playingPosition as a data index. Subclasses customise behaviour through onControllerCreated,
 * applyMuteState and onItemPlayStarted.
 */
package ca;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.ui.community.bean.PlayInfo;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsGestureView;
import com.dueeeke.videocontroller.component.news.NewsListTitleView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.player.DKVideoViewManager;

import h6.FullScreenHelper;

import app.resources3.IdRes;

import utils.NetworkUtils;
import util.ImageLoader;

public class RecyclerVideoHelper {
    private NewsVideoController videoController;
    private NewsListTitleView titleView;
    private NewsErrorView errorView;
    private CompleteView completeView;
    private NewsVodControlView vodControlView;
    protected NewsPrepareView prepareView;

    protected DKVideoView videoView;

    protected RecyclerView recyclerView;
    protected Activity activity;
    /**
     * Index into the adapter's data, not a layout position, because header rows are subtracted. -1
     * means no row is playing.
     */
    protected int playingPosition = -1;
    /**
     * Gates only the scroll-idle auto-play; playAt still plays when this is false.
     */
    private boolean autoPlay = true;


    /**
     * Supplies the video URL, title and thumbnail for an adapter item.
     */
    protected PlayInfo playInfo;

    public RecyclerVideoHelper(PlayInfo playInfo){
        this.playInfo = playInfo;
    }

    /**
     * 根据列表的item 滑动过程中自动播放item视频
     */
    private void autoPlayHolder(BaseViewHolder helper){
        //判断网络类型，决定是否自动播放
        if (!NetworkUtils.isWifiConnected()){
            return;
        }
        // Auto-play always starts from offset 0. Off Wi-Fi nothing plays, but the caller still
        // stops checking later rows.
        playInHolder(helper,0);

    }

    /**
     * Empty hook that runs at the end of initVideoView with the fully built controller, so
     * subclasses can add components or change modes.
     */
    protected void onControllerCreated(NewsVideoController controller){

    }

    private void attachScrollListeners(){
        if (recyclerView == null || activity == null){
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (recyclerView == null){
                        return;
                    }

                    if (!autoPlay){
                        return;
                    }
                    // Children are checked in on-screen order, and the loop stops at the first row
                    // whose container is fully visible, so each idle auto-plays at most one row.
                    int count = recyclerView.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View rootView = recyclerView.getChildAt(i);
                        if (rootView == null){
                            continue;
                        }
                        try {
                            // Expects the BaseViewHolder to be stored as the item view's tag. Rows
                            // without it, or without a videoContainer, are skipped.
                            BaseViewHolder itemHolder = rootView.getTag() instanceof BaseViewHolder ? (BaseViewHolder) rootView.getTag() : null;
                            if (itemHolder == null || itemHolder.getView(IdRes.videoContainer) == null) continue;
                            Rect rect = new Rect();
                            itemHolder.getView(IdRes.videoContainer).getLocalVisibleRect(rect);
                            // Example: a 300 px container whose visible rect runs 0 to 300
                            // qualifies. One clipped at the top (top 40) or bottom (bottom 250)
                            // does not, and a zero height is rejected so a container not yet laid
                            // out never counts.
                            int h = itemHolder.getView(IdRes.videoContainer).getHeight();
                            // 视频区域完全可见时才自动播放
                            if (rect.top == 0 && h != 0 && rect.bottom == h) {
                                autoPlayHolder(itemHolder);
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // The container is cast to FrameLayout. Only its first child is compared, because
                // playInHolder inserts the shared view at index 0.
                ViewGroup vp = (FrameLayout) view.findViewById(IdRes.videoContainer);
                if (vp != null) {
                    View videoView = vp.getChildAt(0);
                    // The player is released only when the detached row hosts the shared view and
                    // it is not full screen, so a full-screen player keeps running even after its
                    // row detaches.
                    if (videoView!=null&&videoView==RecyclerVideoHelper.this.videoView && !RecyclerVideoHelper.this.videoView.isFullScreen()) {
                        releasePlayer();
                    }
                }
            }
        });
        // Scrolling one pixel down and back moves the list and then returns it to idle, so the
        // idle check above runs once at attach without a user scroll.
        recyclerView.smoothScrollBy(0, 1);
        recyclerView.smoothScrollBy(0, -1);
    }

    private void initVideoView(){
        try{
            if (activity==null){
                return;
            }
            // One player view is created per attach and reused for every row.
            videoView = new DKVideoView(activity);
            videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // 0: 空闲状态
                    if (playState == 0){
                        // Returning to idle detaches the view from its row and clears
                        // playingPosition, so a later tap on the same row is not ignored as a
                        // repeat.
                        removeFromParent(videoView);
                        playingPosition = -1;
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                    if (activity == null){
                        return;
                    }
                    // 11: 全屏状态
                    if (playerState == 11){
                        // Every state other than 11 calls onExitFullScreen, so the helper receives
                        // an exit call on each non-full-screen state change.
                        FullScreenHelper.getInstance().onEnterFullScreen(activity);
                    }else{
                        FullScreenHelper.getInstance().onExitFullScreen(activity);
                    }
                }
            });
            videoController = new NewsVideoController(activity);
            prepareView = new NewsPrepareView(activity);
            prepareView.setClickStart();
            // This prepare view belongs to the controller itself. playInHolder later also adds
            // each row's own prepare view and gives both the same thumbnail.
            videoController.addControlComponent(prepareView);
            errorView = new NewsErrorView(activity);
            videoController.addControlComponent(errorView);
            completeView = new CompleteView(activity);
            videoController.addControlComponent(completeView);
            titleView = new NewsListTitleView(activity);
            videoController.addControlComponent(titleView);
            vodControlView = new NewsVodControlView(activity);
            videoController.addControlComponent(vodControlView);
            NewsGestureView gestureControlView = new NewsGestureView(activity);
            videoController.addControlComponent(gestureControlView);
            // Simple portrait mode is off here. SimpleModeVideoHelper turns it on in
            // onControllerCreated, which runs after this line.
            videoController.setSimplePortraitMode(false);
            videoController.setEnableOrientation(true);
            videoView.setVideoController(videoController);
            prepareView.setOnLoadThumbCallback((imageView, thumbUrl) -> ImageLoader.loadImage(activity,thumbUrl,imageView));

            onControllerCreated(videoController);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void playInHolder(BaseViewHolder itemHolder, long position){
        if (itemHolder == null){
            return;
        }
        try{
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            // Example: with 1 header, a holder at layout position 3 maps to data index 2, the
            // index used by getItem and playingPosition. If the adapter is not a BaseQuickAdapter,
            // the cast throws, the exception is caught and nothing plays.
            int layoutPosition = itemHolder.getLayoutPosition() - adapter.getHeaderLayoutCount();

            // ignore repeat click
            if (playingPosition == layoutPosition){
                return;
            }

            // release playing item
            if (playingPosition != -1){
                // releasePlayer also sets playingPosition to -1 and removes the "list" entry from
                // the manager before the new row is set up.
                releasePlayer();
            }


            NewsPrepareView prepareView = itemHolder.getView(IdRes.prepareView);
            // A row without its own prepare view is skipped, but by this point the previous video
            // has already been released.
            if (prepareView==null){
                return;
            }

            Object item = adapter.getItem(layoutPosition);
            String videoUrl = playInfo.getVideoUrl(item);
            String title = playInfo.getTitle(item);
            String thumbUrl = playInfo.getThumbUrl(item);
            // Null fields from PlayInfo become empty strings, so the URL, title and thumbnail
            // calls below never receive null.
            videoUrl = videoUrl == null ? "" : videoUrl;
            title = title == null ? "" : title;
            thumbUrl = thumbUrl == null ? "" : thumbUrl;
            // set data

            videoView.setUrl(videoUrl);
            titleView.setTitle(title);
            videoController.addControlComponent(prepareView,true);
            videoController.setEnableOrientation(true);
            // remove video if necessary
            removeFromParent(videoView);
            prepareView.setThumbURL(thumbUrl);
            if (this.prepareView!=null){
                this.prepareView.setThumbURL(thumbUrl);
            }
            ImageView imageView = videoView.getVideoBgView();
            if (imageView!=null){
                ImageLoader.loadBackgroundImage(activity,thumbUrl,imageView);
            }
            // add video to item root
            FrameLayout videoRoot = itemHolder.getView(IdRes.videoContainer);
            // Index 0 places the player beneath the row's other children. The earlier
            // removeFromParent is needed because Android refuses to add a view that still has a
            // parent.
            videoRoot.addView(videoView, 0);
            // start play

            getVideoManager().add(videoView,"list");
            // Looping is on. A positive position seeks there on start, while the 0 passed by
            // auto-play and playAt plays from the beginning.
            videoView.setLooping(true);
            if (position>0){
                videoView.skipPositionWhenPlay(position);
            }
            videoView.start();
            applyMuteState();
            // record playing position
            playingPosition = layoutPosition;


            // The hook receives the data index, not the adapter layout position.
            onItemPlayStarted(itemHolder,item,layoutPosition);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The base behaviour always unmutes; SimpleModeVideoHelper overrides it.
     */
    protected void applyMuteState(){
        if (videoView != null){
            videoView.setMute(false);
        }
    }

    protected void onItemPlayStarted(BaseViewHolder itemHolder, Object item, int layoutPosition){

    }

    private void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Only FrameLayout parents are handled, which is the container type that playInHolder adds
        // the view to.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }

    /**
     * Must be called before any playback, because playInHolder and releasePlayer use the view and
     * controller built here.
     */
    public void attach(Activity activity, RecyclerView helmetHallListRecyclerView){
        this.activity = activity;
        this.recyclerView = helmetHallListRecyclerView;
        initVideoView();
        attachScrollListeners();
    }

    public void releasePlayer(){
        try{
            if (videoController!=null){
                videoController.setEnableOrientation(false);
            }
            if (videoView!=null){
                videoView.release();
                if (videoView.isFullScreen()){
                    videoView.stopFullScreen();
                }
            }
            // The activity is forced back to portrait whenever it is not already portrait, so
            // releasing the player also restores the screen orientation.
            if (activity!=null&&activity.getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            playingPosition = -1;
            // Removes the entry that playInHolder registered under "list".
            getVideoManager().remove("list");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void stop(){
        releasePlayer();

    }

    public void playAt(int position){
        // Plays the item at the data index from the beginning.
        playAtPosition(position,0);
    }

    /**
     * 依索引位置，播放
     * @param position 这里是索引，此方法会转化成Layout Position
     */
    public void playAtPosition(int position,long skipToPosition){
        if (recyclerView !=null){
            RecyclerView.ViewHolder viewHolder = null;
            try{
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null && adapter instanceof BaseQuickAdapter){
                    int layoutPosition = position +  ((BaseQuickAdapter) adapter).getHeaderLayoutCount();
                    // Example: index 0 with 2 headers looks up layout position 2. A row that is
                    // not currently laid out returns null, so nothing plays for off-screen items.
                    viewHolder = recyclerView.findViewHolderForLayoutPosition(layoutPosition);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            if (viewHolder!=null && viewHolder instanceof BaseViewHolder){
                playInHolder((BaseViewHolder) viewHolder,skipToPosition);
            }
        }
    }

    private DKVideoViewManager getVideoManager(){

        // The manager comes from a static instance() call, so the "list" tag is shared with every
        // other user of that instance.
        return DKVideoViewManager.instance();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
