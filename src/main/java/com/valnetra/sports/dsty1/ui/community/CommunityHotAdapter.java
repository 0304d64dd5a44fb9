/*
 * Binds a mixed community feed. Each FeedItem's type key picks a row: 0 is a horizontal strip of
 * hot circles, 1 is a best-posts block and 2 is a single post. A row is bound only if the item is
 * also the matching class. Post rows wire topic links, image preview, a list of child-click ids,
 * the video container, vote taps, the like state and the footer view. Three listener fields and
 * one footer flag are set through setters and read when a tap happens or a row is bound, so a
 * change affects only rows bound after it.
 */
package com.valnetra.sports.dsty1.ui.community;

import post.PostBean;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.circle.model.entity.CircleHotItemBean;
import com.valnetra.sports.circle.ui.activity.PhotoCropActivity;
import com.valnetra.sports.circle.ui.adapter.CircleHotAdapter;
import com.valnetra.sports.common.data.bean.Vote;
import com.valnetra.sports.common.data.bean.VoteItem;
import com.valnetra.sports.common.widget.textview.ExpandableTextView;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.community.data.CommunityBestPostList;
import com.valnetra.sports.dsty1.ui.community.data.CommunityHotCircle;
import com.valnetra.sports.dsty1.ui.community.view.GroupMiddleDialogActivity;
import com.valnetra.sports.dsty1.widget.BestPostsItemView;
import com.valnetra.sports.dsty1.widget.CommunityContentView;
import com.valnetra.sports.dsty1.widget.OnVoteItemClickListener;
import com.valnetra.sports.dsty1.widget.VoteLayout;

import java.util.List;

import app.content.TextUtil;
import app.imageloader.Navigator;
import app.resources3.IdRes;
import app.resources3.LayoutRes;

import utils.LayoutManagers;
import u9.FaceClickListener;
import listener.ClickListener;
import textlink.LinkItem;

import feed.FeedItem;

public class CommunityHotAdapter extends BaseMultiItemQuickAdapter<FeedItem, BaseViewHolder> {

    /**
     * Gets the adapter position the post had when its row was bound.
     */
    public interface PlayItemClickListener {
        void onPlayItemClick(int position);
    }

    private final int itemType = 1;
    /**
     * Read on every bindPost, so setting it does not redraw rows that are already bound.
     */
    private boolean footerVisible = false;
    private PlayItemClickListener playItemListener;
    /**
     * Gets the whole CommunityPost rather than the vote object the vote view reports.
     */
    private OnVoteItemClickListener<CommunityPost> voteItemListener;

    /**
     * These keys must match what FeedItem.getItemType returns. An unregistered type has no layout
     * here.
     */
    public CommunityHotAdapter(List<FeedItem> data) {
        super(data);
        addItemType(0, LayoutRes.z1);
        addItemType(1, LayoutRes.su);
        addItemType(2, LayoutRes.sd);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedItem item, int position) {
        // The instanceof checks leave a row unbound if its type key and its class disagree, so
        // nothing is cast wrongly.
        switch (item.getItemType()) {
            case 0:
                if (item instanceof CommunityHotCircle) {
                    CommunityHotCircle hotCircle = (CommunityHotCircle) item;
                    bindHotCircles(helper, hotCircle.getHotCircleList());
                }
                break;
            case 1:
                if (item instanceof CommunityBestPostList) {
                    CommunityBestPostList bestPostList = (CommunityBestPostList) item;
                    bindBestPosts(helper, bestPostList);
                }
                break;
            case 2:
                if (item instanceof CommunityPost) {
                    CommunityPost post = (CommunityPost) item;
                    bindPost(helper, post, position);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Item taps from the view go to openPost, which opens the post's topic.
     */
    private void bindBestPosts(BaseViewHolder helper, CommunityBestPostList bestPostList) {
        BestPostsItemView view = helper.getView(IdRes.rd4);
        view.showPosts(bestPostList.getBestPosts());
        view.setOnItemClickListener((item, position) -> openPost(item, position));
    }

    /**
     * Each bind builds a new CircleHotAdapter and layout manager, so a recycled row shows only the
     * current list.
     */
    private void bindHotCircles(BaseViewHolder helper, List<CircleHotItemBean> list) {
        RecyclerView recyclerView = helper.getView(IdRes.r60);
        recyclerView.setLayoutManager(LayoutManagers.horizontal(mContext));
        CircleHotAdapter adapter = new CircleHotAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter  adapter1, View view, int position) -> openCircle(adapter, adapter1, view, position));
        View viewLeftDivider = helper.getView(IdRes.ve);
        View viewRightDivider = helper.getView(IdRes.vq);
        // Clearing first keeps recycled holders from piling up scroll listeners that point at
        // dividers from an earlier bind.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView1, int newState) {
                super.onScrollStateChanged(recyclerView1, newState);
                // Dividers change only when scrolling stops. With 8 circles and positions 0 to 3
                // on screen, the left divider is hidden and the right one shown. With 5 circles
                // all on screen (0 to 4), both are hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取第一个可见列表项位置
                    int firstVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                    //获取最后一个可见列表项位置
                    int lastVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                    if (firstVisibleItem == 0) {
                        viewLeftDivider.setVisibility(View.GONE);

                    } else {
                        viewLeftDivider.setVisibility(View.VISIBLE);
                    }
                    if (lastVisibleItem == (recyclerView.getAdapter().getItemCount() - 1)) {
                        viewRightDivider.setVisibility(View.GONE);
                    } else {
                        viewRightDivider.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    /**
     * Protected so subclasses can extend it; CommunityCircleAdapter calls this first and then
     * adjusts the row.
     */
    protected void bindPost(BaseViewHolder helper, CommunityPost item, int position) {
        CommunityContentView communityContentView = helper.getView(IdRes.gul);
        ExpandableTextView contentText = communityContentView.findViewById(IdRes.ka);
        contentText.setOnLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
            @Override
            public void onLinkClick(LinkItem v) {
                // Any link in the text opens the topic by this post's id, whichever link was
                // tapped.
                GroupMiddleDialogActivity.startWithTopic(mContext, item.id);
            }
        }, false);
        communityContentView.setOnFaceClickListener(new FaceClickListener() {
            @Override
            public void onFaceClick(int current) {
                List<String> images = item.getPostImgLists();
                // With no image list or an empty one, a tap on a face thumbnail does nothing.
                if (images == null || images.isEmpty()) {
                    return;
                }

                // The preview opens at index current within the post's images and gets a truncated
                // form of the content as well as the full content.
                Navigator.showImagePreview(mContext,
                        images,
                        current,
                        TextUtil.truncate(item.content),
                        item.webShareUrl,
                        item.content,
                        item.webShareUrl,
                        item.id, "2");
            }
        });
        // These ids are sent to the base adapter's item-child click listener, so the host tells
        // them apart by view id.
        helper.addOnClickListener(IdRes.fs,
                IdRes.fr, IdRes.fw,
                IdRes.o5,
                IdRes.o3,
                IdRes.fz,
                IdRes.o0,
                IdRes.ob,
                IdRes.o2,
                IdRes.o9);

        // Only layouts that expose a player container get this. The position is captured at bind
        // time.
        if (communityContentView.getPlayerContainer() != null) {
            communityContentView.getPlayerContainer().setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (playItemListener != null) {
                        playItemListener.onPlayItemClick(position);
                    }
                }
            });
        }
        communityContentView.bind(item);
        // The row view carries its holder, so code that only has the item view can get back to it.
        helper.itemView.setTag(helper);
        if (communityContentView.getNewsPrepareView() != null) {
            // Simple-mode taps are passed on as a tap on the whole row.
            communityContentView.getNewsPrepareView().setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helper.itemView.performClick();
                }
            });
        }
        if (communityContentView.getVoteView() != null) {
            // Changes the vote view's Vote-typed callback into one that carries this post.
            communityContentView.getVoteView().setOnItemClickListener(new OnVoteItemClickListener<Vote>() {
                @Override
                public void onVoteItemClick(VoteLayout view, Vote vote, VoteItem voteItem) {
                    if (voteItemListener != null) {
                        voteItemListener.onVoteItemClick(view, item, voteItem);
                    }
                }
            });
        }
        // The like button carries the view LikeHelper marks and animates when the post is liked.
        helper.getView(IdRes.ob).setTag(helper.getView(IdRes.ob));
        // Set on every bind from isLike, so a recycled row never keeps another post's like state.
        helper.getView(IdRes.ob).setSelected(item.isLike());
        helper.setVisible(IdRes.fw, footerVisible);
    }

    /**
     * Null items are ignored. The numeric id is turned into a string by joining it with an empty
     * string.
     */
    private void openPost(PostBean item, int position) {
        if (item != null) {
            GroupMiddleDialogActivity.startWithTopic(mContext, item.id + "");
        }
    }

    /**
     * Looks up the circle through the inner adapter by position and opens its page with the
     * circle's id.
     */
    private void openCircle(CircleHotAdapter quickAdapter, BaseQuickAdapter  adapter, View view, int position) {
        PhotoCropActivity.start(mContext, ((CircleHotItemBean) quickAdapter.getData().get(position)).id);
    }

    public void setFooterVisible(boolean visible) {
        this.footerVisible = visible;
    }

    /**
     * Passing null turns off play callbacks; the field is checked at tap time.
     */
    public void setOnPlayItemChildClickListener(PlayItemClickListener listener) {
        this.playItemListener = listener;
    }

    public void setOnVoteItemClickListener(OnVoteItemClickListener<CommunityPost> listener) {
        this.voteItemListener = listener;
    }

}
