package com.valnetra.sports.dsty1.ui.detail;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.R;
import com.valnetra.sports.dsty1.data.CommitBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of the text-news detail: the rows of the video detail (related articles, comment header,
 * comments, status rows) plus the "related news" section header (type 3), the hot/new sort of
 * the comments with its loading state, and comments whose replies are shown expanded.
 */
public class NewsTextDetailQuickAdapter extends NewsVideoDetailQuickAdapter {
    private boolean sortByHot;
    private boolean sortLoading;
    private boolean loadSucceeded = true;
    private final Set<Integer> expandedPositions = new HashSet<>();

    public NewsTextDetailQuickAdapter(List data, Context context) {
        super(data, context);
        addItemType(3, R.layout.pp_text_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        if (item.getItemType() == 3) {
            helper.setText(R.id.pp_text, R.string.pp_related_news);
            return;
        }
        super.convert(helper, item, position);
    }

    /** Marks the comment at pos as showing all its replies and redraws it. */
    public void updateExpanded(int pos, Boolean expanded) {
        if (expanded != null && expanded) {
            expandedPositions.add(pos);
        } else {
            expandedPositions.remove(pos);
        }
        notifyItemChanged(pos + getHeaderLayoutCount());
    }

    public boolean isExpanded(int pos) {
        return expandedPositions.contains(pos);
    }

    public boolean isSortByHot() {
        return sortByHot;
    }

    public void setSortByHot(boolean sortByHot) {
        this.sortByHot = sortByHot;
    }

    public boolean isSortLoading() {
        return sortLoading;
    }

    public void startSortLoading() {
        sortLoading = true;
        showProgress();
    }

    public void stopSortLoading() {
        sortLoading = false;
        hideProgress();
    }

    /** A comment page arrived (hasMore: more pages follow); any sort loading ends. */
    public void setLoadSucceeded(boolean hasMore) {
        loadSucceeded = true;
        stopSortLoading();
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    /** Number of related articles; the last one draws no divider. */
    public void setRelatedCount(int count) {
        setPendingHideCount(count);
    }

    public void bindLikeState(CommitBean item, BaseViewHolder helper) {
        refreshLikeView(item, helper);
    }

    public int getClickType(android.view.View view) {
        return resolveClickType(view);
    }
}
