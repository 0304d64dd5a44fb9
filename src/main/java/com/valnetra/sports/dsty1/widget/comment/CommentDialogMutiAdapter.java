/*
 * Binds the comment sheet's entries to rows through the multi-type adapter: the constructor maps
 * each item type to a layout, and convert fills one row from a CommentBean.ListBean each time a
 * row is bound. Comments and replies share one layout, so convert alone sets them apart, and only
 * comment rows get a whole-row listener. That listener reads the adapter's field and the row's
 * position when tapped, so a listener set after binding still gets the call.
 */
package com.valnetra.sports.dsty1.widget.comment;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.R;
import com.valnetra.sports.dsty1.ui.home.bean.CommentBean;

import java.util.List;

import util.ImageLoader;

/**
 * Comments of the comment sheet: type 1 a comment (a tap on the row opens its replies), type 2 a
 * reply, type 4 the empty row. The reply and like parts report as child clicks, tagged with the
 * row type.
 */
public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Null means taps on comment rows do nothing.
     */
    private OnCommentClickListener onCommentClickListener;

    public CommentDialogMutiAdapter(List<MultiItemEntity> data) {
        super(data);
        // Types 1 and 2 inflate the same layout, so every view id used in convert exists for both.
        addItemType(1, R.layout.pp_comment_item);
        addItemType(2, R.layout.pp_comment_item);
        // The empty row has its own layout; convert binds nothing to it unless its item is a
        // CommentBean.ListBean.
        addItemType(4, R.layout.pp_text_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // Any other item keeps its layout as inflated, with no text and no click handling set.
        if (!(item instanceof CommentBean.ListBean)) {
            return;
        }
        CommentBean.ListBean bean = (CommentBean.ListBean) item;
        int type = item.getItemType();
        helper.setText(R.id.pp_comment_name, bean.getNickName());
        helper.setText(R.id.pp_comment_content, bean.getContent());
        helper.setText(R.id.pp_comment_date, bean.getCreatedDate());
        // A liked comment with 12 likes shows "♥ 12", an unliked one "♡ 12".
        helper.setText(R.id.comment_like, (bean.isIsLike() ? "♥ " : "♡ ") + bean.getLikeCount());
        ImageLoader.load(mContext, bean.getHeadImgUrl(), (ImageView) helper.getView(R.id.pp_comment_avatar));
        // Tags are set on each bind, so a recycled view never keeps the row type of the item it
        // showed before.
        helper.getView(R.id.comment_reply).setTag(type);
        helper.getView(R.id.comment_like).setTag(type);
        helper.addOnClickListener(R.id.comment_reply, R.id.comment_like);
        if (type == 1) {
            helper.itemView.setOnClickListener(v -> {
                if (onCommentClickListener != null) {
                    // The position is read at tap time, so it stays right after rows above were
                    // added or removed.
                    onCommentClickListener.onCommentClick(helper.getAdapterPosition(), bean);
                }
            });
        }
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.onCommentClickListener = listener;
    }

    /** A comment row was tapped. */
    public interface OnCommentClickListener {
        void onCommentClick(int position, CommentBean.ListBean bean);
    }
}
