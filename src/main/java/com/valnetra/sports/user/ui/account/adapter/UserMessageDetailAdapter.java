/*
 * List adapter over plain strings with layout id 0 whose convert sets no views; only this package
 * or subclasses can construct it.
 */
package com.valnetra.sports.user.ui.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserMessageDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {



    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {

    }

    protected UserMessageDetailAdapter() {
        super(0);
    }
}
