/*
 * Shows a full-screen vertical pager of short videos and plays the video on whichever page the
 * pager layout manager reports as selected. The list comes from a cache or the view model, and the
 * screen first scrolls to a start index taken from the launch params. The SelectionListener built
 * in initPager is the centre of the flow: it releases the player of the page being left, records
 * currentPosition and calls playVideo, which binds a new controller, sets currentVideo and asks
 * for more videos on the last page. currentPosition and currentVideo are shared state that the
 * like, comment, share, follow, delete and event-bus handlers all read. loadCachedData feeds
 * cached videos through videoListObserver, so that observer must already be built in
 * initObservers.
 */
package com.valnetra.sports.micro_video.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.base.LifecycleHandler;
import com.valnetra.sports.common.data.bean.FollowState;
import com.valnetra.sports.common.sharesdk.MicroVideoShareDialog;
import com.valnetra.sports.common.sharesdk.ShareHelper;
import com.valnetra.sports.common.widget.FollowLayout;
import com.valnetra.sports.dsty1.ui.home.vm.CommentVM;
import com.valnetra.sports.dsty1.ui.home.widget.DeleteMicroVideoDialog;
import com.valnetra.sports.dsty1.ui.home.widget.MicroVideoSaveDialog;
import com.valnetra.sports.dsty1.ui.personal.view.TemplateSliceActivity;
import com.valnetra.sports.micro_video.adapter.MicroVideoAdapter;
import com.valnetra.sports.micro_video.bean.MicroVideo;
import com.valnetra.sports.micro_video.presenter.MicroVideoVM;
import com.valnetra.sports.micro_video.widget.LoveAnimationView;
import com.valnetra.sports.micro_video.widget.PagerLayoutManager;
import com.dueeeke.videocontroller.MicroVideoController;
import com.dueeeke.videocontroller.component.micro.video.MicroVideoVodControlView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resource.Resource;

import app.imageloader.Navigator;

import app.listener.SelectionListener;

import share.ShareContent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import report.LifecycleApiCallback;

import screen.ScreenUtils;

import res.R;

import storage.SpHelper;

import helper.MicroVideoCache;
import helper.VolumeSlideHelper;
import cache.VideoCacheProxy;
import comment.CommentSheet;
import callback.ApiCallback;
import callback.ProgressApiCallback;
import toast.ToastUtils;
import app.content.CountFormatter;
import progress.ProgressInfo;
import ui.UiUtils;
import router.ARouterHelper;
import permission.PermissionGranted;

@Route(path = "/INFORMATION/UserVedioDetail")
public class DiscoveryColumnActivity extends BaseRefreshActivity {
    /**
     * Extra key under which start() stores the param map and from which initData reads it back.
     */
    private static final String PARAMS = "params";
    /**
     * List handed to videoAdapter in initPager; the observers append to it and then notify the
     * adapter, and playVideo reads it by currentPosition.
     */
    private List<MicroVideo> videoList = new ArrayList<>();
    private MicroVideoAdapter videoAdapter;
    /**
     * Index of the page whose video is playing; onItemChanged sets it, and the like, follow,
     * share-count and comment-count handlers read it to find their row.
     */
    private int currentPosition = 0;
    private boolean autoPlay = true;

    private RecyclerView videoRecyclerView;
    /**
     * Player of the current page, looked up again by playVideo for each page; it stays null until
     * the first page plays, which is why onPause, onResume and onDestroy check it.
     */
    private DKVideoView videoPlayer;
    private PagerLayoutManager pagerLayoutManager;
    private VideoCacheProxy videoCacheProxy;
    private SelectionListener pageChangeListener;//滑动监听器

    private RelativeLayout commentLayout, guideLayout;
    private LinearLayout backButtonLayout;
    private MicroVideoVM microVideoVM;
    private CommentVM commentVM;

    private LifecycleApiCallback reportProvider;
    private Observer<Resource<List<MicroVideo>>> videoListObserver;
    private CommentSheet commentDialogHelper;

    /**
     * Replaced with the current video's data each time shareVideo runs.
     */
    private ShareContent shareParams=new ShareContent("","","","","");
    /**
     * Video of the playing page, replaced in playVideo; it starts as an empty bean, so handlers
     * that run before the first play read empty fields instead of hitting null.
     */
    private MicroVideo currentVideo=new MicroVideo();
    private DeleteMicroVideoDialog deleteDialog=null;
    /**
     * Id of the video the delete dialog was last opened for; the dialog listener is created only
     * once, so it reads this field rather than capturing an argument.
     */
    private String deleteVideoId;
    private MicroVideoSaveDialog saveDialog=null;
    /**
     * Stays at -1 until the RecyclerView has been measured; scrollWhenReady treats any value above
     * 0 as "layout done".
     */
    private int recyclerHeight=-1;
    /**
     * Used by removeCurrentVideo to post the delayed replay after a row is removed.
     */
    private LifecycleHandler lifecycleHandler=new LifecycleHandler(this);
    private boolean hasScrolledOnce=false;
    /**
     * Lets onSelectionChanged skip releasing a player on its first call, and release the page
     * being left on every later call.
     */
    private boolean hasPlayedOnce=false;

    private ProgressBar progressBar;
    private LoveAnimationView loveAnimationView;
    private GestureDetector gestureDetector;
    private VolumeSlideHelper volumeSlideHelper;
    /**
     * Launch params; initData makes this non-null, and MicroVideoCache reads the author id and
     * start index from it.
     */
    Map<String,String> params;
    private ImageView guideImage;
    private TextView guideText;
    //等待权限授予后再下载的链接
    String pendingDownloadUrl="";
    /**
     * Raised by a double tap; while it is above zero, the next confirmed single tap only resets it
     * instead of toggling playback.
     */
    private int singleTapCount=0;

    //关注
    private void followAuthor(View view, int position) {
        // Captures the follow state before the request and writes the inverse only on success. The
        // button is disabled while the request is pending and re-enabled on both outcomes, so
        // repeated taps cannot send overlapping requests.
        if(Navigator.isLoggedIn()){
            MicroVideo microVideo=videoAdapter.getData().get(position);
            boolean isFollowing = microVideo.getUser().isAttentionStatus();
            // getViewByPosition returns null when the row is not laid out, so the button update is
            // guarded, while the bean's follow flag is still flipped.
            FollowLayout followLayout= (FollowLayout) videoAdapter.getViewByPosition(videoRecyclerView,position,R.id.rey);
            view.setEnabled(false);
            microVideoVM.follow(isFollowing, microVideo.getUserId(), new ApiCallback<String>(this) {
                @Override
                public void onSuccess(String result) {
                    if(null!=followLayout){
                        followLayout.setSelected(!isFollowing);
                    }
                    microVideo.getUser().setAttentionStatus(!isFollowing);
                    ToastUtils.show(result);
                    view.setEnabled(true);
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    ToastUtils.show(errMsg);
                    view.setEnabled(true);
                }
            });
        }else{
            Navigator.toLogin((Activity) mContext);
        }
    }

    /**
     * isNewComment true (tapping the bottom comment bar) opens the sheet straight into writing a
     * comment; false (the row's comment icon) shows the comment list. Both paths first init the
     * sheet with the current video's id and count, and a null or empty count becomes 0. Users who
     * are not logged in are sent to login instead.
     */
    private void showComments(boolean isNewComment) {
        if(isNewComment){
            if(Navigator.isLoggedIn()){
                int count=0;
                if(!TextUtils.isEmpty(currentVideo.getCommentCount())){
                    count=Integer.parseInt(currentVideo.getCommentCount());
                }
                commentDialogHelper.init(currentVideo.getId(),count,commentVM);
                commentDialogHelper.openNewComment();
            }else{
                Navigator.toLogin(this);
            }

        }else{
            if(Navigator.isLoggedIn()){
                int count=0;
                if(!TextUtils.isEmpty(currentVideo.getCommentCount())){
                    count=Integer.parseInt(currentVideo.getCommentCount());
                }
                commentDialogHelper.init(currentVideo.getId(),count,commentVM);
                commentDialogHelper.show();
            }else {
                Navigator.toLogin(this);
            }
        }
    }

    /**
     * Jumps to a page by scrolling the height of one page times the index, then calls
     * onItemChanged itself with that row's view so the page starts playing. For example, height
     * 2000 and position 3 give scrollBy(0, 6000). Empty data or an index out of range does
     * nothing, and any exception is printed and swallowed.
     */
    private void scrollToVideo(RecyclerView recyclerView,int position){
        try {
            List<MicroVideo> videos=videoAdapter.getData();
            if(videos!=null && !videos.isEmpty() && position>=0 && position<videos.size()){
                //停留在当前页或者切页后的滑动情况
                if(position==currentPosition){
                    // Same page as before, such as the first load at index 0: nothing needs
                    // stopping, so this only scrolls and plays.
                    int h = recyclerView.getHeight() * position;
                    recyclerView.scrollBy(0, h);
                    View v = videoAdapter.getViewByPosition(recyclerView, position, R.id.gm2);
                    if(v!=null && pageChangeListener!=null)pageChangeListener.onItemChanged(position,position==videos.size()-1,v);
                }else{
                    //说明滑到了另外一页，之前的记得停止播放
                    if(currentPosition>0 && currentPosition<videos.size()){
                        View v = videoAdapter.getViewByPosition(recyclerView, currentPosition, R.id.gm2);
                        if(v!=null && pageChangeListener!=null)pageChangeListener.onSelectionChanged(false,currentPosition,v);

                    }
                    int h = recyclerView.getHeight() * position;
                    recyclerView.scrollBy(0, h);
                    View v = videoAdapter.getViewByPosition(recyclerView, position, R.id.gm2);
                    if(v!=null && pageChangeListener!=null)pageChangeListener.onItemChanged(position,position==videos.size()-1,v);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The dialog and its listener are created once and then shown again on later calls; 确定
     * deletes the video the dialog was last opened for.
     */
    private void confirmDeleteVideo(String videoId) {
        deleteVideoId=videoId;
        if(null==deleteDialog){
            deleteDialog=new DeleteMicroVideoDialog(this,"",getString(R.string.i8));
            deleteDialog.setListener(new DeleteMicroVideoDialog.DeleteMicroVideoListener() {
                @Override
                public void onConfirm() {
                    deleteDialog.dismiss();

                    microVideoVM.deleteVideo(deleteVideoId, new ApiCallback<String>(DiscoveryColumnActivity.this) {
                        @Override
                        public void onSuccess(String result) {
                            ToastUtils.show(result);
                            removeCurrentVideo();
                        }

                        @Override
                        public void onFailed(int errCode, String errMsg) {
                            ToastUtils.show(errMsg);
                        }
                    });
                }

                @Override
                public void cancel() {
                    deleteDialog.dismiss();
                }
            });
        }
        deleteDialog.show();
    }

    /**
     * Runs after a delete succeeds. With one video left the screen closes. Otherwise the row at
     * currentPosition is removed, and after 500 ms the page now at the right slot is played: with
     * 5 videos and currentPosition 4 (the last), index 3 plays with isLastPage true; with
     * currentPosition 2, index 2 now holds the next video and plays with isLastPage false.
     */
    private void removeCurrentVideo() {
        if(videoList.size()==1){
            finish();//如果当前只剩一个视频，就关闭页面
        }else{
            //如果删除的是最后一个，就显示前一个，否则显示后一个
            try {
                // Copied into a local because the runnables run later and need the index from
                // before the removal.
                int position=currentPosition;
                if(currentPosition==videoList.size()-1){
                    videoAdapter.remove(currentPosition);
                    lifecycleHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                View view = videoAdapter.getViewByPosition(videoRecyclerView, position -  1, R.id.gm2);
                                if(view!=null && pageChangeListener!=null)pageChangeListener.onItemChanged(position-1,position-1==videoAdapter.getData().size()-1,view);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    },500);
                }else{
                    videoAdapter.remove(currentPosition);
                    lifecycleHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                View view = videoAdapter.getViewByPosition(videoRecyclerView, position, R.id.gm2);
                                if(view!=null && pageChangeListener!=null)pageChangeListener.onItemChanged(position,position==videoAdapter.getData().size()-1,view);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    },500);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开用户主页
     */
    private void openUserHome() {
        // When the params carry no user id, the check below fails and the author's profile is
        // always opened.
        String userId=MicroVideoCache.getUserId(params);
        //参数里的用户就是视频作者时直接返回
        if(!TextUtils.isEmpty(userId) && userId.equals(currentVideo.getUserId())){
            finish();
        }else{
            TemplateSliceActivity.start(this,currentVideo.getUserId(),2);
        }

    }

    /**
     * Steps a stored counter "guide_int" through 1, 2, 3 and then -1, showing one of three hints
     * on each visit to this screen. The default of 1 means the first visit shows the first hint;
     * once the counter is -1, the guide layout stays hidden.
     */
    private void showGuide(){
        int guide=SpHelper.getInt("guide_int",1);
        if(guide==1){
            guideImage.setImageResource(R.drawable.g5v);
            guideText.setText(getString(R.string.iq));
            guideLayout.setVisibility(View.VISIBLE);
            SpHelper.putInt("guide_int", 2);
        }else if(guide==2){
            guideImage.setImageResource(R.drawable.g3k);
            guideText.setText(getString(R.string.iy));
            guideLayout.setVisibility(View.VISIBLE);
            SpHelper.putInt("guide_int", 3);
        }else if(guide==3){
            guideImage.setImageResource(R.drawable.g3p);
            guideText.setText(getString(R.string.iu));
            guideLayout.setVisibility(View.VISIBLE);
            SpHelper.putInt("guide_int", -1);
        } else{
            guideLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.o2;
    }

    @Override
    protected void initImmersionBar() {
        // Makes the status bar transparent so the video can draw behind it; hideStatusBar later
        // hides the status and navigation bars.
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    /**
     * 隐藏状态栏
     */
    private void hideStatusBar() {
        // Failures in hiding the system bars are printed and ignored, so the screen still opens.
        try {
            Window window = this.getWindow();
            ScreenUtils.hideStatusBar(window);
            ScreenUtils.hideNavigationBar(window);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected boolean shouldShowTitleBar() {
        return false;
    }

    /**
     * Builds the adapter, the cache proxy and the pager layout manager (which is given the proxy),
     * then the page listener and the child-click routing. The listener is also called directly by
     * scrollToVideo and removeCurrentVideo, not only by the layout manager. The gesture detector
     * is handed to the adapter at the end, so it must already exist; initViews runs initGestures
     * before this method.
     */
    private void initPager(){
        videoAdapter=new MicroVideoAdapter(videoList);
        videoRecyclerView.setAdapter(videoAdapter);

        videoCacheProxy=VideoCacheProxy.get(this);

        pagerLayoutManager=new PagerLayoutManager(this, 1);
        pagerLayoutManager.setCacheProxy(videoCacheProxy);
        videoRecyclerView.setLayoutManager(pagerLayoutManager);

        pageChangeListener=new SelectionListener() {
            @Override
            public void onSelectionChanged(boolean isSelect,int position,View viewPager) {
                if(hasPlayedOnce){
                    // Same view id that playVideo uses to find the player, so this releases the
                    // video of the page being left.
                    DKVideoView videoView=viewPager.findViewById(R.id.gpw);
                    if(videoView!=null){
                         videoView.release();
                    }
                }
                hasPlayedOnce=true;
            }

            @Override
            public void onViewBound(View viewPager) {
                if(!hasScrolledOnce){
                    //只做一次
                    hasScrolledOnce=true;
                }
            }

            @Override
            public void onItemChanged(int position,boolean isLastPage, View view) {
                //执行播放操作
                currentPosition=position;
                progressBar.setProgress(0);
                playVideo(view, isLastPage);
            }
        };
        pagerLayoutManager.setOnViewPagerListener(pageChangeListener);
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                // Two ids open the author's profile, and two other ids both open the share dialog.
                if (i == R.id.g3s || i == R.id.ia) {
                    openUserHome();

                } else if (i == R.id.oc) {
                    toggleLike(view,position);
                } else if (i == R.id.oj) {
                    showComments(false);

                } else if (i == R.id.ox) {
                    shareVideo();
                } else if (i == R.id.rtp) {
                    shareVideo();

                } else if (i == R.id.rey) {// 关注
                    followAuthor(view,position);

                }
            }
        });

        videoAdapter.setGestureDetector(gestureDetector);
    }

    /**
     * 喜欢或者不喜欢
     */
    private void toggleLike(View likeView,int position) {
        // isLike and oldCount are captured before the request, and the new count is computed from
        // them on success. For example, not liked with "12" gives 13; liked with "1" gives 0,
        // which shows R.string.jh instead of a number. The bean's like flag and count are written
        // only when the count view was found.
        if(Navigator.isLoggedIn()){
            MicroVideo microVideo=videoAdapter.getData().get(position);
            String videoId=microVideo.getId();
            boolean isLike=microVideo.isLike();
            String oldCount=microVideo.getLikeCount();
            ImageView likeButton= (ImageView) videoAdapter.getViewByPosition(videoRecyclerView,position,R.id.oc);
            TextView tvLikeCount= (TextView) videoAdapter.getViewByPosition(videoRecyclerView,position,R.id.rac);
            // Disabled until the request returns, so a second tap or double tap cannot send
            // another request with stale state.
            likeView.setEnabled(false);
            microVideoVM.like(videoId, isLike, new ApiCallback<String>(this) {
                @Override
                public void onSuccess(String result) {
                    if(likeButton!=null)likeButton.setSelected(!isLike);
                    int count=0;
                    if(tvLikeCount!=null){
                        count= NumberUtils.toInt(oldCount);
                        if(!isLike){
                            count=count+1;
                        }else{

                            count=count-1;
                        }
                        if(count>0){
                            String formatCount= CountFormatter.formatCount(String.valueOf(count));
                            tvLikeCount.setText(formatCount);
                        }else{

                            tvLikeCount.setText(getString(R.string.jh));
                        }

                        microVideo.setLike(!isLike);
                        microVideo.setLikeCount(String.valueOf(count));
                    }
                    likeView.setEnabled(true);
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    ToastUtils.show(errMsg);
                    likeView.setEnabled(true);
                }
            });
        }else{
            Navigator.toLogin((Activity) mContext);
        }

    }

    /** The view models exist before initViews, which hands them to the list and the comment sheet. */
    @Override
    protected void onPreInitContent() {
        super.onPreInitContent();
        microVideoVM=getViewModel(MicroVideoVM.class);
        commentVM=getViewModel(CommentVM.class);
    }

    @Override
    protected void onContentViewReady(View rootView) {
    }

    /**
     * Ensures params is a map after this, even when the intent or the extra is missing; the view
     * model receives the same map.
     */
    @Override
    protected void initData() {
        super.initData();
        microVideoVM=getViewModel(MicroVideoVM.class);
        commentVM=getViewModel(CommentVM.class);
        Intent intent=getIntent();
        if(intent!=null){
            params=(Map<String,String>) intent.getSerializableExtra(PARAMS);
        }
        if(params==null){
            params=new HashMap<>();
        }
        microVideoVM.setParams(params);
    }

    /**
     * Order matters here: the comment sheet must exist before it becomes commentVM's like
     * listener, and initGestures must run before initPager hands the detector to the adapter.
     */
    @Override
    protected void initViews() {
        //初始化评论弹窗
        commentDialogHelper=new CommentSheet(this);
        commentVM.setLikeListener(commentDialogHelper);

        initGestures();
        hideStatusBar();

        videoRecyclerView=findViewById(R.id.rl1);
        microVideoVM.attachRecyclerView(videoRecyclerView);

        // Height is known only after layout, so it is read in a posted runnable; until then
        // scrollWhenReady defers scrolling.
        videoRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerHeight=videoRecyclerView.getHeight();
            }
        });

        loveAnimationView=findViewById(R.id.rlb);
        commentLayout=findViewById(R.id.rli);
        progressBar=findViewById(R.id.rlx);
        guideLayout=findViewById(R.id.rl0);
        guideImage=findViewById(R.id.rlj);
        guideText=findViewById(R.id.rls);
        backButtonLayout=findViewById(R.id.rlf);
        //适配刘海屏沉浸式状态栏
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) backButtonLayout.getLayoutParams();
        layoutParams.topMargin=getStatusBarHeight();
        backButtonLayout.setLayoutParams(layoutParams);

        initPager();
        initVolumeListener();
        UiUtils.setState(0);
        //获取举报provider
        reportProvider= (LifecycleApiCallback) ARouterHelper.getInstance().build("/INFORMATION/ireport_provider").navigation();
        if(null!=reportProvider)reportProvider.bind(this);

        commentLayout.setOnClickListener(v->showComments(true));
        guideLayout.setOnClickListener(v-> guideLayout.setVisibility(View.GONE));
        backButtonLayout.setOnClickListener(v->finish());


        //首次进入显示引导
        showGuide();
    }

    @Override
    protected void loadCachedData(){
        //缓存视频列表
        List<MicroVideo> cachedList=MicroVideoCache.getVideoList();
        // With no cached list, a fresh load is requested. Otherwise the cached list is passed
        // straight to the list observer, which is skipped if initObservers has not built it yet.
        if(cachedList==null || cachedList.isEmpty()){
            microVideoVM.loadVideos();

        } else{
            if(videoListObserver!=null){
                Resource<List<MicroVideo>> resource=new Resource<>();
                resource.setData(cachedList);
                videoListObserver.onChanged(resource);
            }
        }
    }

    @Override
    protected void initObservers() {
        //关注发生变化
        FollowState.registerFollowChangeEvent(this, (state)-> this.onFollowStateChanged(state));
        videoListObserver=new Observer<Resource<List<MicroVideo>>>() {
            @Override
            public void onChanged(Resource<List<MicroVideo>> listResource) {
                if(listResource == null){
                    return;
                }
                try {
                    if (listResource.isSuccess()) {
                        List<MicroVideo> data = listResource.getData();
                        // Empty or failed first loads show the empty view and leave the pager
                        // empty.
                        if(data == null || data.isEmpty()){
                            showEmptyView(getString(R.string.dx));
                            return;
                        }
                        videoList.addAll(data);
                        videoAdapter.notifyDataSetChanged();
                        if(params!=null){
                            // The start index comes from the params; an index outside the loaded
                            // list leaves the pager where it is and plays nothing yet.
                            int position=MicroVideoCache.getPosition(params);
                            if(position>=0 && position< videoAdapter.getData().size()){
                                scrollWhenReady(videoRecyclerView,position);
                            }
                        }else{
                            scrollWhenReady(videoRecyclerView,0);
                        }
                    } else {
                        showEmptyView(getString(R.string.dx));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        microVideoVM.videoListData.observe(this,videoListObserver);
        microVideoVM.moreVideoListData.observe(this, new Observer<Resource<List<MicroVideo>>>() {
            @Override
            public void onChanged(Resource<List<MicroVideo>> resource) {
                if (resource == null) {
                    return;
                }
                if (resource.isSuccess()) {
                    List<MicroVideo> data = resource.getData();
                    // The size is read before appending so the insert range starts at the first
                    // new item: 10 existing plus 5 new gives notifyItemRangeInserted(10, 5).
                    int oldSize = videoList.size();
                    if (data != null) {
                        videoList.addAll(data);
                    }
                    if (data != null && !data.isEmpty()) {
                        videoAdapter.notifyItemRangeInserted(oldSize, data.size());
                    } else {
                        videoAdapter.notifyDataSetChanged();
                    }
                }else{
                    resource.getMessage();
                }
            }
        });

        observeCommentCount();

        LiveEventBus.get("KEY_MICRO_SHARE_STATISTICS",String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // A share-statistics event adds one to the current video's share count,
                        // for example "7" to "8", but only when its row view is on screen.
                        TextView tvShareCount=(TextView) videoAdapter.getViewByPosition(videoRecyclerView,currentPosition,R.id.rtk );
                        if(tvShareCount!=null){
                            String newCount=String.valueOf(NumberUtils.toInt(currentVideo.getSharesCount())+1);
                            tvShareCount.setText(CountFormatter.formatCount(newCount));
                            currentVideo.setSharesCount(newCount);
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is muted while paused and unmuted on resume.
        if(videoPlayer!=null){
            videoPlayer.pause();
            videoPlayer.setMute(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(videoPlayer!=null){
            videoPlayer.resume();
            videoPlayer.setMute(false);
        }
    }

    /**
     * Runs when the permission request with code 1204 is granted, and retries the download
     * recorded in pendingDownloadUrl.
     */
    @PermissionGranted(1204)
    protected void saveImage() {
        if(!TextUtils.isEmpty(pendingDownloadUrl)){
            downloadVideo(pendingDownloadUrl);
        }
    }

    private void dismissSaveDialog() {
        if(saveDialog !=null && saveDialog.isShowing()){
            saveDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The player, the cache proxy and the report provider are released before the base
        // teardown.
        if(videoPlayer!=null)videoPlayer.release();
        if(videoCacheProxy!=null)videoCacheProxy.release();
        if(reportProvider!=null)reportProvider.onDestroy();
        super.onDestroy();
    }


    /**
     * Applies a follow change broadcast from elsewhere to the current page's author bean and
     * follow button; a null state is ignored.
     */
    private void onFollowStateChanged(FollowState state) {
        if(state==null)return;
        boolean isFollow = state.isFollow();
        MicroVideo microVideo=videoAdapter.getData().get(currentPosition);
        if(microVideo!=null)microVideo.getUser().setAttentionStatus(isFollow);
        FollowLayout followButton= (FollowLayout) videoAdapter.getViewByPosition(videoRecyclerView,currentPosition,R.id.rey);
        if(followButton!=null)followButton.setSelected(isFollow);
    }

    /**
     * 收藏或者取消收藏
     */
    private void toggleFavorite(boolean isFavorite,String videoId) {
        // isFavorite is the state before the call, and the current video's flag is flipped only on
        // success.
        microVideoVM.favorite(isFavorite, videoId, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                ToastUtils.show(result);
                currentVideo.setFavorite(!isFavorite);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * 有沒有保存权限
     */
    private boolean canDownload(){
        return false;
    }

    /**
     * Stored preferences map each download URL to the saved file path. If that file still exists,
     * only a "saved" toast is shown; if it was deleted or never saved, the progress dialog opens
     * at 0 percent and the download starts. On success the file is broadcast to the media scanner
     * and the URL-to-path entry is stored; on failure the dialog closes with an error toast.
     */
    private void downloadVideo(String url){
        //判断这个下载链接有没有下载过
        String localPath=SpHelper.getString(url,"");
        //已经下载过了
        if(!TextUtils.isEmpty(localPath)){
            try {
                File file=new File(localPath);
                if(file.isFile() && file.exists()){
                    ToastUtils.show(getString(R.string.ih));
                    return;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        //显示进度条弹窗
        showSaveProgress(0);
        //没有下载过：把下载链接传递过去
        microVideoVM.download(this,url,new ProgressApiCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                //下载成功后，关闭弹窗
                dismissSaveDialog();
                ToastUtils.show(getString(R.string.ih));
                // 通知图库更新
                File file = new File(result);
                Uri uri = Uri.fromFile(file);
                Intent scannerIntent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(scannerIntent);
                //保存一个map：url---localPath
                SpHelper.putString(url,result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                //下载失败，关闭弹窗并提示
                dismissSaveDialog();
                ToastUtils.show(getString(R.string.ia));
            }

            @Override
            public void onProgress(ProgressInfo progress) {
                showSaveProgress(progress.getPercent());
            }
        });
    }

    /**
     * 显示下载进度
     */
    private void showSaveProgress(int percent) {
        // The dialog is created once, cannot be cancelled by the user, and is shown again if
        // hidden before the percent is set.
        if(saveDialog==null){
            saveDialog=new MicroVideoSaveDialog(this);
            saveDialog.setCancelable(false);

        }
        if(!saveDialog.isShowing()){
            saveDialog.show();
        }
        saveDialog.setProgress(percent);

    }

    //===============================声音相关===========================================//

    private void initVolumeListener(){
        //监听媒体音量变化
        volumeSlideHelper=new VolumeSlideHelper(this);
        volumeSlideHelper.setListener(new VolumeSlideHelper.VolumeListener() {
            @Override
            public void onVolumeChanged(int volume) {

            }

            @Override
            public void onMediaVolumeChanged(int mediaVolume) {
            }
        });


    }



    //==================分享相关================================//
    /**
     * 分享视频
     */
    private void shareVideo(){
        //分享项：6：收藏；7：下载；8：举报；9：删除
        shareParams=new ShareContent(
                currentVideo.getTitle(),
                currentVideo.getWebShareUrl(),
                currentVideo.getTitle(),
                currentVideo.getCoverPicture(),
                currentVideo.getWebShareUrl(),
                currentVideo.getId(),
                "4");
        // Sharing needs a logged-in user and a current video with an id; the item numbers follow
        // the comment above.
        if(Navigator.isLoggedIn()){
            if(!TextUtils.isEmpty(currentVideo.getId())){
                shareParams.setMicroVideo(true);
                shareParams.setContentType(1);
                shareParams.setVideoId(currentVideo.getId());
                ShareHelper.showShareDialog(this,shareParams, Navigator.isSelf(currentVideo.getUserId()),false, currentVideo.isFavorite(), new MicroVideoShareDialog.ShareItemListener() {
                    @Override
                    public void onItemClick(int itemId, View view) {
                        if (itemId == 6) {
                            // Passes the favorite state from before the toggle; toggleFavorite
                            // flips it on success.
                            toggleFavorite(currentVideo.isFavorite(),currentVideo.getId());
                        } else if (itemId == 7) {
                            //下载
                            pendingDownloadUrl=currentVideo.getPlayUrl();
                            if (canDownload()) {
                                downloadVideo(pendingDownloadUrl);
                            }
                        } else if (itemId == 8) {
                            if (reportProvider != null) reportProvider.report(currentVideo.getId(),6);
                        } else if (itemId == 9) {
                            confirmDeleteVideo(currentVideo.getId());
                        }

                    }
                });
            }else{
                showToast(getString(R.string.m7));
            }
        }else{
            Navigator.toLogin(this);
        }
    }


    //===============================gesture===========================================//
    private void initGestures(){
        // Routes taps and flings made on the video pages, using the adapter that receives this
        // detector.
        gestureDetector=new GestureDetector(this,new GestureDetector.SimpleOnGestureListener(){
            private long mLastClickTime =0;
            @Override
            public boolean onDoubleTap(MotionEvent e) {//双击
                // Double tap only likes and never unlikes; toggleLike sends users who are not
                // logged in to login.
                View likeView= videoAdapter.getViewByPosition(videoRecyclerView,currentPosition,R.id.oc);
                if(!currentVideo.isLike()){
                    toggleLike(likeView,currentPosition);

                }
                if(Navigator.isLoggedIn()){
                    //两次点击不能繁琐
                    if (mLastClickTime==0 || (System.currentTimeMillis() -mLastClickTime) > 500) {
                        loveAnimationView.showLove(e);
                        mLastClickTime = System.currentTimeMillis();
                    }
                }

                // Tells the next confirmed single tap to be ignored instead of toggling playback.
                singleTapCount++;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if(singleTapCount>0){
                    singleTapCount=0;
                }else {
                    // Pauses when playing and resumes otherwise; videoPlayer is set once the first
                    // page has played.
                    if(videoPlayer.isPlaying()){
                        videoPlayer.pause();
                    }else{
                        videoPlayer.resume();
                    }
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Moves of more than 50 px vertically are consumed without action. A leftward move
                // of more than 50 px, for example x from 400 to 300, opens the author's profile.
                if(Math.abs(e1.getY()-e2.getY())> 50) {
                    return true;
                }
                // 向左滑动
                if ((e1.getX() - e2.getX()) > 50 && Math.abs(velocityX) > 0) {
                    openUserHome();
                    return true;
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }

        });
    }

    /**
     * Binds a new controller to the player found in the page view. The controller has orientation
     * disabled, the stock control view without its own bottom progress bar, and an extra component
     * that drives the activity's progressBar and replays on the play state 5. It then sets
     * currentVideo, preloads and starts its URL, reports a play count with the result ignored, and
     * asks for more videos when the page is the last one. A null view does nothing.
     */
    private void playVideo(View view, boolean isLastPage){
        if (view != null) {
            videoPlayer=view.findViewById(R.id.gpw);
            BaseVideoController videoController = new MicroVideoController(this);
            videoController.setEnableOrientation(false);
            MicroVideoVodControlView controlView=new MicroVideoVodControlView(this);
            controlView.showBottomProgress(false);//关闭控制器中的进度条
            videoController.addControlComponent(controlView);
            videoController.addControlComponent(new IControlComponent() {
                @Override
                public void attach(@NonNull ControlWrapper controlWrapper) {

                }

                @Override
                public View getView() {
                    return null;
                }

                @Override
                public void hide(Animation anim) {

                }

                @Override
                public void show(Animation anim) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    //播放完成后重播
                    if(playState==5){
                        videoPlayer.replay(true);
                    }
                }

                @Override
                public void onLockStateChanged(boolean isLocked) {

                }

                @Override
                public void adjustView(int orientation, int offset) {

                }

                @Override
                public void setProgress(int duration, int position) {
                    if(duration>0){
                        // Playback progress is scaled to the bar's max: position 30000 of duration
                        // 60000 with max 1000 gives 500. A duration of 0 leaves the progress
                        // unchanged.
                        int progress=(int)(((position*1.0)/duration)*progressBar.getMax());
                        progressBar.setProgress(progress);
                    }
                    // Buffered percent p sets the secondary progress to p*10, so 40 gives 400;
                    // from 95 upward the bar is filled to max.
                    int p=videoPlayer.getBufferedPercentage();
                    if(p>=95){ // 解决缓冲进度不能100%问题
                        progressBar.setSecondaryProgress(progressBar.getMax());

                    } else{
                        progressBar.setSecondaryProgress(p*10);

                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {

                }
            },true);
            videoPlayer.setVideoController(videoController);
            currentVideo =videoList.get(currentPosition);
            videoCacheProxy.preload(currentVideo.getPlayUrl());
            videoPlayer.setUrl(currentVideo.getPlayUrl());
            videoPlayer.start();

            microVideoVM.addPlayCount(currentVideo.getId(), new ApiCallback<String>(this) {
                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onFailed(int errCode, String errMsg) {

                }
            });

            if(isLastPage){
                microVideoVM.loadMore();
            }
        }
    }

    /**
     * Writes comment-count events to the current page's count text, or shows R.string.i6 for 0 or
     * less, and always stores the count on currentVideo.
     */
    private void observeCommentCount() {
        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        TextView tvCommentCount= (TextView) videoAdapter.getViewByPosition(videoRecyclerView,currentPosition,R.id.g8z);
                        if(tvCommentCount!=null){
                            if(integer>0){
                                String formatCount= CountFormatter.formatCount(String.valueOf(integer));
                                tvCommentCount.setText(formatCount);
                            }else{
                                tvCommentCount.setText(getString(R.string.i6));
                            }
                        }
                        currentVideo.setCommentCount(String.valueOf(integer));
                    }
                });
    }


    /**
     * Opens this screen for a result from an Activity or a Fragment owner; other owner types and
     * null are ignored. The map is cast to Serializable, so it must be one, such as a HashMap, or
     * the cast throws.
     */
    public static void start(LifecycleOwner activity, Map<String,String> params, int requestCode) {
        if(null==activity)return;
        if(activity instanceof Activity){
            Intent intent=new Intent((Activity) activity,DiscoveryColumnActivity.class);
            intent.putExtra(PARAMS, (Serializable) params);
            ((Activity)activity).startActivityForResult(intent, requestCode);
        }else if(activity instanceof Fragment){
            Intent intent=new Intent(((Fragment) activity).getActivity(),DiscoveryColumnActivity.class);
            intent.putExtra(PARAMS, (Serializable) params);
            ((Fragment)activity).startActivityForResult(intent, requestCode);
        }


    }

    /**
     * The scroll distance is the height of one page times the index, so when the height is not yet
     * known, scrolling waits for a posted runnable that measures the height first.
     */
    private void scrollWhenReady(final RecyclerView recyclerView, final int position){
        if(recyclerHeight>0){
            scrollToVideo(recyclerView,position);
        }else{
            videoRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerHeight=videoRecyclerView.getHeight();
                    scrollToVideo(recyclerView,position);
                }
            });
        }
    }


}
