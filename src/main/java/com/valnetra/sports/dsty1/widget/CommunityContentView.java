/*
 * Lays out a post body in code, top to bottom: expandable text, a row of thumbnails, a video area
 * and a vote block. bind fills each part from a CommunityPost and hides the video and vote blocks
 * when the post lacks them. bindImages rebuilds the thumbnail row from scratch each time. The
 * compact flag is set by compact(), never cleared, and read by both methods, so every later bind
 * hides video and vote and shows at most one thumbnail.
 */
package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.valnetra.sports.common.widget.textview.ExpandableTextView;
import com.valnetra.sports.dsty1.data.CommunityPost;

import java.util.List;

import app.resources3.IdRes;
import u9.FaceClickListener;
import util.ImageLoader;

/**
 * Body of a community post row: the text, the images (a tap reports the image index), the video
 * player area (player_container, 180dp, holding its cover prepare_view, the ids the list player finds
 * them by) and the vote. {@link #compact()} keeps only the text and the first image.
 */
public class CommunityContentView extends LinearLayout {
    private static final int MAX_IMAGES = 9;

    private final ExpandableTextView contentText;
    private final LinearLayout imageRow;
    private final FrameLayout playerContainer;
    private final NewsPrepareView prepareView;
    private final VoteLayout voteView;
    private FaceClickListener faceClickListener;
    private boolean compact;

    public CommunityContentView(Context context) {
        this(context, null);
    }

    public CommunityContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new ExpandableTextView(context);
        contentText.setId(IdRes.ka);
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imageRow = new LinearLayout(context);
        addView(imageRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        playerContainer = new FrameLayout(context);
        playerContainer.setId(IdRes.player_container);
        prepareView = new NewsPrepareView(context);
        prepareView.setId(IdRes.prepare_view);
        playerContainer.addView(prepareView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Fixed 180dp height in pixels; at density 3.0 this is 540 pixels.
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (180 * getResources().getDisplayMetrics().density)));
        voteView = new VoteLayout(context);
        addView(voteView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(CommunityPost post) {
        // A null post returns early, so the views keep whatever the previous bind put in them.
        if (post == null) {
            return;
        }
        contentText.setText(post.getContent());
        bindImages(post.getPostImgLists());
        // Video shows only when not compact and the video URL is non-empty; the cover is loaded
        // from the post's imgUrl, not from the video URL.
        boolean hasVideo = !compact && !TextUtils.isEmpty(post.getVideoUrl());
        playerContainer.setVisibility(hasVideo ? VISIBLE : GONE);
        if (hasVideo) {
            prepareView.setThumbURL(post.getImgUrl());
            ImageLoader.load(getContext(), post.getImgUrl(), prepareView.getThumb());
        }
        boolean hasVote = !compact && post.getVote() != null;
        voteView.setVisibility(hasVote ? VISIBLE : GONE);
        if (hasVote) {
            voteView.setVote(post.getVote());
        }
    }

    private void bindImages(List<String> images) {
        // Clearing first keeps a reused view from stacking an earlier post's thumbnails on top of
        // the new ones.
        imageRow.removeAllViews();
        if (images == null || images.isEmpty()) {
            imageRow.setVisibility(GONE);
            return;
        }
        imageRow.setVisibility(VISIBLE);
        // Caps the thumbnails at MAX_IMAGES, or at 1 when compact: 5 images give 5, or 1 when
        // compact, and 20 images give 9, or 1.
        int count = Math.min(images.size(), compact ? 1 : MAX_IMAGES);
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            // Copied to a final local so each click lambda reports its own position; the listener
            // field is read at click time, so setting it after bind still works.
            final int index = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setPadding(2, 2, 2, 2);
            ImageLoader.load(getContext(), images.get(i), image);
            image.setOnClickListener(v -> {
                if (faceClickListener != null) {
                    faceClickListener.onFaceClick(index);
                }
            });
            imageRow.addView(image, new LayoutParams(size, size));
        }
    }

    /** Shows only the text and the first image, for short list rows. */
    public void compact() {
        compact = true;
        playerContainer.setVisibility(GONE);
        voteView.setVisibility(GONE);
        // Counts down to index 1 so that removals don't shift the indexes still to visit, leaving
        // only the first thumbnail; before any bind the loop does nothing and the flag alone
        // limits the next bind.
        for (int i = imageRow.getChildCount() - 1; i > 0; i--) {
            imageRow.removeViewAt(i);
        }
    }

    public void setOnFaceClickListener(FaceClickListener listener) {
        this.faceClickListener = listener;
    }

    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }

    public NewsPrepareView getNewsPrepareView() {
        return prepareView;
    }

    public VoteLayout getVoteView() {
        return voteView;
    }
}
