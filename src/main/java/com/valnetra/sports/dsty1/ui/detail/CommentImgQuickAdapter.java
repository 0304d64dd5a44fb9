/*
 * A RecyclerView adapter that shows a list of image strings as a grid whose column count and item
 * layout follow the number of images. showImages is the entry point: it picks the column count and
 * replaces the list's first item decoration with a spacing decoration. It then sets a grid layout
 * manager with that many columns, chooses the item layout for that count and swaps in the data.
 * convert loads each item's image into the row's image_view.
 */
package com.valnetra.sports.dsty1.ui.detail;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.base.recycler.decorate.GridItemSpaceDecoration;
import com.valnetra.sports.baselib.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;

import util.CountFormatter;

import util.ImageLoader;

import callback.ImageLoadCallback;

/**
 * 按图片数量切换列数与布局的图片宫格adapter
 */
public class CommentImgQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final int typeSingle = 1;
    private final int typeDouble = 2;
    private final int typeTriple = 3;
    private final int typeQuad = 4;
    private int spanCount = 1;
    private boolean spanCountLocked = false;
    /**
     * This is the gap in dp, passed as both spacing arguments of the grid decoration.
     */
    private int spaceDp = 5;

    public CommentImgQuickAdapter(@Nullable List<String> data) {
        super(data);
    }

    public CommentImgQuickAdapter() {
        super(new ArrayList<String>());
    }

    public void showImages(RecyclerView recyclerView, List<String> datas) {
        // An empty list returns early, so the previous images and layout stay as they were.
        if (CountFormatter.isEmpty(datas)) {
            return;
        }
        if (!spanCountLocked) {
            spanCount = computeColumnCount(datas.size());
        }
        // Only the decoration at index 0 is removed, so repeated calls keep a single spacing
        // decoration as long as nothing else adds decorations to this list.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        GridItemSpaceDecoration decoration = new GridItemSpaceDecoration(spanCount, DimenUtils.dp2px(spaceDp), DimenUtils.dp2px(spaceDp), 0);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        setLayoutForColumns(spanCount);
        setNewData(datas);
        notifyDataSetChanged();
    }

    private int computeColumnCount(int imageCount) {
        // For example, 1 image gives one column, 2 give two, and 3 or more give three; a count of
        // 0 also maps to one column.
        if (imageCount <= 1) {
            return 1;
        } else if (imageCount > 2) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        loadImage(helper.getView(IdRes.image_view), position);
    }

    public void loadImage(ImageView image, int position) {
        ImageLoader.load(getItem(position), image, new ImageLoadCallback() {
            @Override
            public void onLoadFailed(String result) {

            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {

            }
        });
    }

    /**
     * Counts 1 and 2 get their own layouts, and 4 gets the quad layout. Any other count, including
     * the 3 that computeColumnCount returns, uses the grid layout.
     */
    public void setLayoutForColumns(int spanCount) {
        if (spanCount == 1) {
            mLayoutResId = LayoutRes.item_comment_img_single;
        } else if (spanCount == 2) {
            mLayoutResId = LayoutRes.item_comment_img_double;
        } else if (typeQuad == spanCount) {
            mLayoutResId = LayoutRes.item_comment_img_quad;
        } else {
            mLayoutResId = LayoutRes.item_comment_img_grid;
        }
    }
}
