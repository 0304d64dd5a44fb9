/*
 * Binds a task-history row with the same name, date and "+" value formatting as DoneTaskAdapter,
 * plus a task type column.
 */
package com.valnetra.sports.user.ui.member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.user.ui.member.bean.MemberDoneTaskBean;

import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

import font.FontManager;

public class DoneTaskHistoryAdapter extends BaseQuickAdapter<MemberDoneTaskBean, BaseViewHolder> {
    private Context context;

    public DoneTaskHistoryAdapter(List<MemberDoneTaskBean> data, Context context) {
        super(LayoutRes.itemDoneTaskHistory);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDoneTaskBean item, int position) {
        TextView valueTv = helper.getView(IdRes.tvHistoryValue);
        valueTv.setTypeface(FontManager.getTypeface());
        helper.setText(IdRes.tvHistoryName, item.getTaskName());
        helper.setText(IdRes.tvHistoryDate, item.getFinishedDate() + "");
        // A null value, or an exception while reading it, shows the "+对应值" placeholder.
        try {
            if (item.getValue() == null) {
                helper.setText(IdRes.tvHistoryValue, "+对应值");
            } else {
                helper.setText(IdRes.tvHistoryValue, "+" + item.getValue() + "");
            }
        } catch (Exception e) {
            helper.setText(IdRes.tvHistoryValue, "+对应值");
        }
        // TextUtils.isEmpty is true for null as well as "", so a missing type shows "-".
        helper.setText(IdRes.tvHistoryType, TextUtils.isEmpty(item.getTaskType()) ? "-" : item.getTaskType());
    }
}
