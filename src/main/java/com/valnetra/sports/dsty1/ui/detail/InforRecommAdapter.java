/*
 * Declares an adapter for AuthorBean rows that passes layout id 0 to its base class and leaves
 * every row unbound in convert.
 */
package com.valnetra.sports.dsty1.ui.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.data.AuthorBean;

public class InforRecommAdapter extends BaseQuickAdapter<AuthorBean, BaseViewHolder> {
    protected InforRecommAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AuthorBean authorBean, int i) {

    }
}
