/*
 * Binds each right of a member level to a two-line row, with the name on top and the description
 * below.
 */
package com.valnetra.sports.user.ui.member.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.user.ui.member.bean.MemberQuanRuleAndShuomingBean;

import java.util.ArrayList;

/**
 * Rights of a member level: each right's name with its description.
 */
public class MemberLevelDetailRightAdapter extends BaseQuickAdapter<MemberQuanRuleAndShuomingBean, BaseViewHolder> {

    public MemberLevelDetailRightAdapter() {
        // Starts empty, so the list shows nothing until data is set.
        super(R.layout.pp_two_text_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberQuanRuleAndShuomingBean item, int position) {
        // The name goes to the first text and the description to the second, matching the two-text
        // layout.
        helper.setText(R.id.pp_text, item.getPrivilegeName());
        helper.setText(R.id.pp_text2, item.getPrivilegeDesc());
    }
}
