/*
 * Binds each community post search result to the shared single-text row layout, putting the post's
 * content into pp_text.
 */
package com.valnetra.sports.main.anchor.adapter;

import android.content.Context;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.dsty1.data.CommunityPost;
import java.util.List;

/**
 * AnchorSearchPostAdapter: list adapter; a row shows the result's text.
 */
public class AnchorSearchPostAdapter extends BaseQuickAdapter<CommunityPost, BaseViewHolder> {
    public AnchorSearchPostAdapter(List<CommunityPost> data) {
        super(R.layout.pp_text_item, data);
    }

    protected void convert(BaseViewHolder helper, CommunityPost item, int position) {
        // A null item shows empty text instead of failing on getContent().
        helper.setText(R.id.pp_text, item == null ? "" : item.getContent());
    }
}
