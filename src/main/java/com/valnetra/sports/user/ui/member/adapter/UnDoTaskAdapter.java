/*
 * Binds each pending task to a two-line row: the name with its reward, then either its description
 * or a completed label.
 */
package com.valnetra.sports.user.ui.member.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.user.ui.member.bean.MemberUnDoneTaskBean;

import java.util.List;

/**
 * Member tasks still to do: the task, what it asks and the growth value it gives.
 */
public class UnDoTaskAdapter extends BaseQuickAdapter<MemberUnDoneTaskBean.DailyTaskDetailListBean, BaseViewHolder> {
    private final Context context;

    public UnDoTaskAdapter(List<MemberUnDoneTaskBean.DailyTaskDetailListBean> data, Context context) {
        super(R.layout.pp_two_text_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberUnDoneTaskBean.DailyTaskDetailListBean item, int position) {
        // A reward of "5" gives "  +5", so the name "Sign in" shows as "Sign in  +5"; a null or
        // empty reward adds nothing.
        String reward = item.getRewardValue() == null || item.getRewardValue().isEmpty() ? "" : "  +" + item.getRewardValue();
        helper.setText(R.id.pp_text, (item.getTaskName() == null ? "" : item.getTaskName()) + reward);
        // A finished task shows the fixed completed text instead of its description; a null name
        // or description shows as empty.
        helper.setText(R.id.pp_text2, item.isFinished() ? "已完成" : (item.getTaskDesc() == null ? "" : item.getTaskDesc()));
    }
}
