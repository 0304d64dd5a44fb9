/*
 * RecyclerView adapter that inflates item_comment rows for a constant row count and holds an item
 * click listener set through its setter.
 */
package com.valnetra.sports.micro_video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import resources.LayoutIds;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    private LayoutInflater inflater;
    public ItemClickListener itemClickListener;

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is built once from the first parent's context and reused for every later
        // view holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View contentView = inflater.inflate(LayoutIds.item_comment, parent, false);
        return new CommentViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at 15 rows whatever data exists, so the list always shows 15 inflated
        // items.
        return 15;
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 设置监听事件
     **/
    public void setmOnItemClickListerer(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface ItemClickListener {
    }
}
