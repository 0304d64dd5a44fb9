/*
 * Binds a topic-detail list of mixed items: one topic item with its author, circle tag, media,
 * status label and poll, then posts, and a comment header with a sort toggle. convert picks a
 * binder by item type, and the topic and post binders both route media through bindMedia or
 * bindNineGrid, which inflate their layouts into the shared media container the first time a
 * recycled view lacks them. The video view bound for the topic item is kept in a field so the host
 * can pause, resume or release playback later. The comment sort choice lives in the adapter and is
 * copied into the header model on every bind.
 */
package com.valnetra.sports.dsty1.ui.community.adapter;

import element.ClickTypes;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.data.bean.Vote;
import com.valnetra.sports.common.data.bean.VoteItem;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.common.widget.FollowLayout1;
import com.valnetra.sports.common.widget.multiview.NineGridAdapter;
import com.valnetra.sports.common.widget.multiview.NineGridImageInfo;
import com.valnetra.sports.common.widget.multiview.NineGridView;
import com.valnetra.sports.dsty1.data.CommentRootBean;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.community.presenter.TopicDetailVM;
import com.valnetra.sports.dsty1.widget.CircleTag;
import com.valnetra.sports.dsty1.widget.OnVoteItemClickListener;
import com.valnetra.sports.dsty1.widget.TimerTextView;
import com.valnetra.sports.dsty1.widget.VoteLayout;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsGestureView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videocontroller.component.news.TopicDetailVideoTitleView;
import com.dueeeke.videoplayer.player.DKVideoView;

import listener.ImageClickListener;

import h6.EventBusHelper;

import app.imageloader.Navigator;

import java.util.ArrayList;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import u6.CountFormatter;
import util.ImageLoader;
import utils.NetworkUtils;

import u9.FaceClickListener;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Item types 1, 2 and 3 share one post layout and one binder, so a change to that layout affects
 * all three.
 */
public class TopicDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Receives taps on nine-grid images, with the post, the tapped URL, its index and the full
     * picture list.
     */
    private ImageClickListener imageClickListener;
    private OnVoteItemClickListener<CommunityPost>  voteItemClickListener;
    /**
     * Holds the video view of the most recently bound topic item, or null until one with video is
     * bound; the pause, resume and release methods act only on it.
     */
    DKVideoView videoView;
    private boolean hideAttention;
    /**
     * True selects the sort that bindCommentHeader stores as argument 0, false the one stored as
     * 1; it starts true.
     */
    private boolean commentSelected = true;
    public TopicDetailAdapter(List<MultiItemEntity> data, boolean hideAttention) {
        super(data);
        this.hideAttention = hideAttention;
        addItemType(0, LayoutRes.topic_header);//主题
        addItemType(1, LayoutRes.topic_post);
        addItemType(2, LayoutRes.topic_post);
        addItemType(3, LayoutRes.topic_post);
        addItemType(4, LayoutRes.comment_header);//评论头部
    }

    /**
     * A missing controller with a non-empty cover URL returns before the URL is set, so that video
     * is not loaded at all.
     */
    private void bindVideo(CommunityPost post,DKVideoView videoView){
        videoView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(post.getImgUrl())) { //画面
            if (videoView.getVideoController() == null)
                return;
            try {
                ImageView thumb = ((ImageView) videoView.getVideoController().findViewById(IdRes.thumb));
                // The cover goes into the thumb view owned by the controller, and the same URL
                // fills the background view when the player has one.
                ImageLoader.loadCover(mContext, post.getImgUrl(), thumb);
                ImageView VideoBgView = videoView.getVideoBgView();
                if (VideoBgView != null)
                    ImageLoader.loadBackground(mContext, post.getImgUrl(), VideoBgView);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(post.getVideoUrl())) {  //播放地址
            videoView.setUrl(post.getVideoUrl());
            // Playback starts on its own only over Wi-Fi; on other networks the URL is set and the
            // user must start it.
            if(NetworkUtils.isWifiConnected()){
                videoView.start();
            }
        }
    }

    /**
     * The layout argument is inflated into the media container only when the recycled view has no
     * grid yet, so a reused holder keeps its grid and only gets a new adapter.
     */
    private void bindNineGrid(BaseViewHolder helper,CommunityPost post,int layout){
        helper.getView(IdRes.mediaContainer).setVisibility(View.VISIBLE);
        View mediaList = helper.getView(IdRes.nineGridView);
        NineGridView gridview = (NineGridView) mediaList;
        if (mediaList == null) {
            LayoutInflater.from(helper.itemView.getContext()).inflate(layout, ((ViewGroup) helper.getView(IdRes.mediaContainer)), true);
            gridview = helper.getView(IdRes.nineGridView);
        }
        gridview.setVisibility(View.VISIBLE);
        // The media container can hold both the single image and the grid after reuse, so the
        // single image is hidden whenever the grid is shown.
        View singleImage = helper.getView(IdRes.ivMedia);
        if (singleImage != null) {
            singleImage.setVisibility(View.GONE);
        }
        List<String> pics = post.getPostImgLists();
        List<NineGridImageInfo> mMediaBeans = new ArrayList<>();
        // A null or empty picture list still yields an empty adapter, which is set on the grid.
        if (pics != null && pics.size() > 0) {
            for (int i = 0; i < pics.size(); i++) {
                NineGridImageInfo imageInfo = new NineGridImageInfo();
                imageInfo.setThumbnailUrl(pics.get(i));
                imageInfo.setBigImageUrl(pics.get(i));
                mMediaBeans.add(imageInfo);
            }
        }
        // The nine-image cap is applied only to the topic item; posts keep whatever limit the grid
        // already has.
        if (post.getItemType() == 0)
            gridview.setMaxSize(9);
        NineGridAdapter mNineGridAdapter = new NineGridAdapter(mContext, mMediaBeans);
        mNineGridAdapter.setListener(new FaceClickListener() {
            @Override
            public void onItemClick(int position) {
                if (imageClickListener != null) {
                    // The tap index is used both to look up the bean and as the index into pics,
                    // which works because beans are built one per picture in the same order.
                    imageClickListener.onImageClick(post, mMediaBeans.get(position).getImageUrl(), ClickTypes.IMAGE, position, pics);
                }
            }
        });
        gridview.setAdapter(mNineGridAdapter);
    }
    private void bindMedia(BaseViewHolder helper,CommunityPost post,int layout){
        helper.getView(IdRes.mediaContainer).setVisibility(View.VISIBLE);
        ImageView imageView = null;
        // The topic item gets a playable video view, while posts get a static image with a click
        // listener in its place.
        if (post.getItemType() == 0) {//主题
            DKVideoView videoView = helper.getView(IdRes.videoView);
            this.videoView = videoView;
            // The controller and its components are built only on this first inflation; later
            // binds of the same holder reuse them and only reload cover and URL.
            if (videoView == null) {
                LayoutInflater.from(helper.itemView.getContext()).inflate(layout, ((ViewGroup) helper.getView(IdRes.mediaContainer)), true);
                videoView = helper.getView(IdRes.videoView);
                this.videoView = videoView;

                NewsVideoController controller = new NewsVideoController(mContext);
                CompleteView completeView = new CompleteView(mContext);
                NewsErrorView errorView = new NewsErrorView(mContext);
                NewsPrepareView prepareView = new NewsPrepareView(mContext);
                // Each piece added below is a control layer on the same controller; the title is
                // set empty so no text shows over the video.
                prepareView.setClickStart();
                NewsVodControlView vodControlView = new NewsVodControlView(mContext);
                vodControlView.setmMuteButtonVisible(true);
                NewsTitleView titleView = new TopicDetailVideoTitleView(mContext);
                titleView.setTitle("");
                controller.addControlComponent(completeView);
                controller.addControlComponent(errorView);
                controller.addControlComponent(prepareView);
                controller.addControlComponent(titleView);
                controller.addControlComponent(vodControlView);
                controller.addControlComponent(new NewsGestureView(mContext));
                controller.setAdaptCutout(true);
                controller.setCanChangePosition(true);
                videoView.setVideoController(controller);
                videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayStateChanged(int playState) {

                    }

                    @Override
                    public void onPlayerStateChanged(int playerState) {
                        if (mContext != null) {
                            // 11: full screen player state
                            if (11 == playerState) {
                                EventBusHelper.getInstance().onEnterFullScreen(mContext);
                            } else {
                                EventBusHelper.getInstance().onExitFullScreen(mContext);
                            }
                        }
                    }
                });
            }
            // bindVideo runs on every bind, so scrolling the topic back into view sets the URL
            // again and, on Wi-Fi, restarts playback.
            bindVideo(post,videoView);
        } else {
            imageView = helper.getView(IdRes.ivMedia);
            if (imageView == null) {
                LayoutInflater.from(helper.itemView.getContext()).inflate(layout, ((ViewGroup) helper.getView(IdRes.mediaContainer)), true);
                imageView = helper.getView(IdRes.ivMedia);
            }
            imageView.setVisibility(View.VISIBLE);
            View grid = helper.getView(IdRes.nineGridView);
            if (grid != null) {
                grid.setVisibility(View.GONE);
            }
            // The image id is registered as a child click, so taps reach the adapter's item-child
            // listener rather than a listener set here.
            ImageLoader.loadImage(helper.itemView.getContext(),post.getImgUrl(), imageView);
            helper.addOnClickListener(imageView.getId());
        }
    }

    /**
     * Compares the signed-in user id, as a decimal string, with the given id; an empty id or a
     * user id of 0 yields false. For example, uid 42 matches "42" but not "042".
     */
    private boolean isCurrentUser(String anthorId){
        if(TextUtils.isEmpty(anthorId)){
            return false;
        }
        long uid = UserManager.getUid();
        if(uid==0){
            return false;
        }
        if((""+uid).equals(anthorId)){
            return true;
        }
        return false;
    }

    /**
     * Flips the sort flag, updates the view at once, then passes the click to the item-child
     * listener, which can read isCommentSelected to load the matching order.
     */
    private void toggleCommentSort(TextView tv,int position,View v){
        commentSelected = !commentSelected;
        tv.setSelected(commentSelected);
        if(getOnItemChildClickListener()!=null){
            getOnItemChildClickListener().onItemChildClick(TopicDetailAdapter.this, v, position);
        }
    }

    private void bindCommentHeader(BaseViewHolder mHelper, CommentRootBean model, int position) {
        // The title is written only for a positive count; at zero it is cleared, as the layout
        // leaves it.
        if (model.getCommentCount() > 0) {
            ((TextView) mHelper.getView(IdRes.tvCommentTitle))
                    .setText("全部评论 " + CountFormatter.formatCommentCount(model.getCommentCount(), mContext));
        } else {
            ((TextView) mHelper.getView(IdRes.tvCommentTitle)).setText("");
        }
        // The sort flag becomes the model's argument on each bind: selected gives 0, unselected
        // gives 1.
        model.setArgs(commentSelected?0:1);
        TextView textView = mHelper.getView(IdRes.tvSort);
        textView.setSelected(commentSelected);
        // The listener is set here instead of through addOnClickListener so the flag is toggled
        // before the outside listener is told of the click.
        textView.setOnClickListener(view -> toggleCommentSort(textView, position, view));
    }

    private void bindPost(BaseViewHolder helper, MultiItemEntity item,int position) {

        // Items that are not CommunityPost are left unbound, with whatever the recycled view last
        // showed.
        if (!(item instanceof CommunityPost))
            return;
        CommunityPost post = (CommunityPost) item;
        ImageLoader.loadAvatar(mContext,post.getHeadImgUrl(), (ImageView) helper.getView(IdRes.ivAvatar));
        helper.setText(IdRes.tvNickname, post.getNickname());
        TimerTextView timerTextView = helper.getView(IdRes.tvTime);
        timerTextView.setText(post.getPostDate());
        ImageView dianzanBtn = helper.getView(IdRes.ivLike);
        // The label view is stored as the like icon's tag so a click handler given only the icon
        // can reach the count label.
        dianzanBtn.setImageResource(ResourceIds.like_selector);
        dianzanBtn.setSelected(post.isLike());
        TextView dianzanLabel = helper.getView(IdRes.tvLikeCount);
        // A like count of 0 or less leaves the label empty instead of showing a zero.
        dianzanLabel.setText(
                post.getLikeCount() > 0 ? CountFormatter.formatLikeCount(post.getLikeCount(), mContext) : "");
        dianzanLabel.setSelected(post.isLike());
        dianzanBtn.setTag(dianzanLabel);
        String content = CountFormatter.formatContent(post.getContent());
        boolean hasContent = content.length() > 0;
        if(hasContent){
            helper.setText(IdRes.tvContent,content);
        }
        // Content that formats to an empty string hides the text view; the text is written only
        // when there is some.
        helper.setGone(IdRes.tvContent,hasContent);
        // With replies, the label reads prefix, formatted count, suffix; with none, only the
        // suffix is shown.
        boolean hasSonNum = post.getSonNum()>0;
        if(hasSonNum){
            helper.setText(IdRes.tvReply, ResourceUtils.getString(StringRes.reply_prefix)
                    +CountFormatter.formatReplyCount(post.getSonNum(),helper.itemView.getContext())
                    +ResourceUtils.getString(StringRes.reply_suffix));
        }else{
            helper.setText(IdRes.tvReply,ResourceUtils.getString(StringRes.reply_suffix));
        }
        View followView = helper.getView(IdRes.btnFollow);
        // The follow button is hidden on the viewer's own posts, as decided by Navigator.isSelf.
        followView.setVisibility(Navigator.isSelf(post.getUserId()) ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(IdRes.ivLike, IdRes.postAction,IdRes.ivAvatar,IdRes.tvNickname,IdRes.btnFollow,IdRes.reply_layout);
        // Media type 2 uses the single-image post layout and type 1 the nine-grid; any other value
        // hides the media container.
        int type = TopicDetailVM.getMediaType(post);
        if (type == 2) {
            bindMedia(helper,post, LayoutRes.post_image);
        } else if (type == 1) {
            bindNineGrid(helper,post,LayoutRes.nine_grid);
        }else{
            helper.getView(IdRes.mediaContainer).setVisibility(View.GONE);
        }
        View hline = helper.getView(IdRes.divider);
        View llBottomView = helper.getView(IdRes.bottomView);
        // Only the row whose position equals the adapter's total item count minus one hides its
        // divider and shows the bottom view. For example, with a count of 6, the row at position 5
        // does.
        if (getItemCount() - 1 == position) {
            hline.setVisibility(View.GONE);
            llBottomView.setVisibility(View.VISIBLE);
        } else {
            hline.setVisibility(View.VISIBLE);
            llBottomView.setVisibility(View.GONE);
        }
    }
    private void bindTopic(BaseViewHolder helper, MultiItemEntity item) {

        if (!(item instanceof CommunityPost))
            return;
        CommunityPost post = (CommunityPost) item;
        ImageView ivHeader = ((ImageView) helper.itemView.findViewById(IdRes.ivTopicAvatar));
        TextView tvName = ((TextView) helper.itemView.findViewById(IdRes.tvTopicName));
        TextView tvTime = ((TextView) helper.itemView.findViewById(IdRes.tvTopicTime));
        FollowLayout1 tvAttention = ((FollowLayout1) helper.itemView.findViewById(IdRes.followLayout));
        // The status label is shown only for the viewer's own topic, as decided below.
        ImageView labelView = ((ImageView) helper.itemView.findViewById(IdRes.ivStatus));

        TextView tvMessage = ((TextView) helper.itemView.findViewById(IdRes.tvMessage));
        TextView tvReadNum = ((TextView) helper.itemView.findViewById(IdRes.tvReadNum));

        CircleTag circleTag = ((CircleTag) helper.itemView.findViewById(IdRes.circleTag));
        // These ids are registered as child clicks, so avatar, name, follow and circle taps go to
        // the item-child listener.
        helper.addOnClickListener(ivHeader.getId(), tvName.getId(), tvAttention.getId(),IdRes.circleTag);
        ImageLoader.loadAvatar(mContext,post.getHeadImgUrl(), ivHeader);
        if (!TextUtils.isEmpty(post.getCircleName())) {
            circleTag.setCircle(post.getCircleName(), post.getCircleIcon());
            circleTag.setVisibility(View.VISIBLE);
        } else {
            circleTag.setVisibility(View.GONE);
        }

        tvName.setText(post.getNickname());
        tvTime.setText(post.getPostDate());
        tvMessage.setText(post.getContent());
        // The read count is shown as the raw number, without the formatting used for likes and
        // replies.
        tvReadNum.setText("" + post.getPageViews());

        tvMessage.setVisibility(TextUtils.isEmpty(post.getContent()) ? View.GONE : View.VISIBLE);
        tvAttention.setSelected(post.isAttention());
        int type = TopicDetailVM.getMediaType(post);
        if (type == 2) { //视频
            bindMedia(helper,post,LayoutRes.topic_video);
        } else if (type == 1) {
            bindNineGrid(helper,post,LayoutRes.nine_grid);
        }else{
            helper.getView(IdRes.mediaContainer).setVisibility(View.GONE);
        }
        // When following is hidden, the follow control stays INVISIBLE so its space is kept, and
        // the viewer's own topic always shows the status-1 label.
        if (hideAttention) {// 只显示状态
            tvAttention.setVisibility(View.INVISIBLE);
            if (isCurrentUser("" + post.getUserId())) {
                labelView.setImageResource(ResourceIds.label_status_1);
                labelView.setVisibility(View.VISIBLE);
            } else {
                labelView.setVisibility(View.GONE);
            }
        } else {
            tvAttention.setVisibility(View.VISIBLE);
            // The viewer's own topic drops the follow control and shows a label chosen by status
            // "0", "1" or "2"; any other status leaves the label's image and visibility as they
            // were.
            if (isCurrentUser("" + post.getUserId())) {
                tvAttention.setVisibility(View.GONE);
                if ("0".equals(post.status)) {
                    labelView.setImageResource(ResourceIds.label_status_0);
                    labelView.setVisibility(View.VISIBLE);
                } else if ("1".equals(post.status)) {
                    labelView.setImageResource(ResourceIds.label_status_1);
                    labelView.setVisibility(View.VISIBLE);
                } else if ("2".equals(post.status)) {
                    labelView.setImageResource(ResourceIds.label_status_2);
                    labelView.setVisibility(View.VISIBLE);
                }
            } else {
                tvAttention.setVisibility(View.VISIBLE);
                labelView.setVisibility(View.GONE);
            }
        }
        VoteLayout voteLayout = helper.itemView.findViewById(IdRes.voteLayout);
        Vote vote = post.getVote();
        if(vote!=null){
            voteLayout.setVisibility(View.VISIBLE);
            voteLayout.setVote(vote);
            // The listener passes the post, not the poll, along with the tapped item, so the outer
            // listener knows which post was voted on.
            voteLayout.setOnItemClickListener(new OnVoteItemClickListener<Vote>() {
                @Override
                public void onVoteItemClick(VoteLayout layout, Vote item, VoteItem voteItem) {
                    if(voteItemClickListener!=null){
                        voteItemClickListener.onVoteItemClick(voteLayout,post,voteItem);
                    }
                }
            });
        }else{
            voteLayout.setVisibility(View.GONE);
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item,int position) {
        // A null item is skipped; any item type other than 0 to 4 falls through the switch and
        // stays unbound.
        if (item == null)
            return;
        switch (item.getItemType()) {
            case 0://文章主体

                bindTopic(helper, item);
                break;
            case 1:
            case 2:
            case 3:
                bindPost(helper,item,position);
                break;
            case 4:
                // The cast assumes every type-4 item is a CommentRootBean.
                bindCommentHeader(helper, (CommentRootBean) item,position);
                break;
        }
    }

    /**
     * Acts only on the most recently bound topic video; it does nothing before one has been bound.
     */
    public void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * After release the same view can be bound again, since bindVideo sets its URL anew.
     */
    public void releaseVideo() {
        if (videoView != null) {
            videoView.release();
        }
    }

    public void resumeVideo() {
        if (videoView != null) {
            videoView.resume();
        }
    }

    /**
     * Marks the like icon and count as selected in the topic item's view, if it is attached. Views
     * lacking either id are skipped.
     */
    public void refreshHeaderSelection(){
        if(getRecyclerView()!=null){
            // The topic item is the first data row, so its adapter position is the number of
            // header views.
            BaseViewHolder holder = (BaseViewHolder) getRecyclerView().findViewHolderForAdapterPosition(getHeaderLayoutCount());
            if (holder == null) {
                return;
            }
            View parent = holder.itemView;
            if(parent.findViewById(IdRes.ivLike)!=null){
                parent.findViewById(IdRes.ivLike).setSelected(true);
            }
            if(parent.findViewById(IdRes.tvLikeCount)!=null){
                parent.findViewById(IdRes.tvLikeCount).setSelected(true);
            }
        }
    }
    /**
     * Expects the first data item to be the topic CommunityPost; an empty list or another type at
     * index 0 throws, and the exception is caught and printed. Only the model changes; no view is
     * rebound here.
     */
    public void updateFavorites(boolean faovorites){
        try {
            CommunityPost post = (CommunityPost)getData().get(0);
            post.setFavorites(faovorites);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public boolean isCommentSelected(){
        return commentSelected;
    }

    public void setOnVoteItemClickListener(OnVoteItemClickListener<CommunityPost> onVoteItemClickListener) {
        this.voteItemClickListener = onVoteItemClickListener;
    }
    /**
     * Sets the flag without rebinding; the header shows the new state and the model gets its
     * argument only on the next bind.
     */
    public void setCommentSelected(boolean commentSelected) {
        this.commentSelected = commentSelected;
    }

    /**
     * The listener is stored in a raw-typed field, so the bound post reaches it as a plain object.
     */
    public void setImageClickListener(ImageClickListener<CommunityPost> imageClickListener) {
        this.imageClickListener = imageClickListener;
    }
}
