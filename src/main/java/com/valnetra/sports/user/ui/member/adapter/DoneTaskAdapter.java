/*
 * Binds a completed-task row: the task name, the finish date, the earned value with a leading "+",
 * and an icon picked by task id group. A null value shows the placeholder text "+对应值" instead.
 */
package com.valnetra.sports.user.ui.member.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.user.ui.member.bean.MemberDoneTaskBean;

import java.util.List;

import app.drawables.DrawableIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

import font.FontManager;

public class DoneTaskAdapter extends BaseQuickAdapter<MemberDoneTaskBean, BaseViewHolder> {
    private Context context;

    public DoneTaskAdapter(List<MemberDoneTaskBean> data, Context context) {
        super(LayoutRes.itemDoneTask);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDoneTaskBean item, int position) {
        helper.setText(IdRes.tvName, item.getTaskName());
        helper.setText(IdRes.tvDate, item.getFinishedDate() + "");
        TextView valueTv = helper.getView(IdRes.tvValue);
        valueTv.setTypeface(FontManager.getTypeface());
        // The try also catches a failure while reading the value, which falls back to the same
        // placeholder as a null value.
        try {
            if (item.getValue() == null) {
                helper.setText(IdRes.tvValue, "+对应值");
            } else {
                helper.setText(IdRes.tvValue, "+" + item.getValue() + "");
            }
        } catch (Exception e) {
            helper.setText(IdRes.tvValue, "+对应值");
        }
        // Ids 1–4, 5–7, 8–11, 13–15 and 16–18 share one icon per group, and 12 has its own; any
        // other id sets no image, so the view keeps whatever it showed before, for example in a
        // recycled row.
        switch (item.getTaskId()) {
            case 1:
            case 2:
            case 3:
            case 4:
                ((ImageView) helper.getView(IdRes.ivIcon)).setImageResource(DrawableIds.icTask1To4);
                break;
            case 5:
            case 6:
            case 7:
                ((ImageView) helper.getView(IdRes.ivIcon)).setImageResource(DrawableIds.icTask5To7);
                break;
            case 8:
            case 9:
            case 10:
            case 11:
                ((ImageView) helper.getView(IdRes.ivIcon)).setImageResource(DrawableIds.icTask8To11);
                break;
            case 12:
                ((ImageView) helper.getView(IdRes.ivIcon)).setImageResource(DrawableIds.icPrivilege2);
                break;
            case 13:
            case 14:
            case 15:
                ((ImageView) helper.getView(IdRes.ivIcon)).setImageResource(DrawableIds.icTask13To15);
                break;
            case 16:
            case 17:
            case 18:
                ((ImageView) helper.getView(IdRes.ivIcon)).setImageResource(DrawableIds.icTask16To18);
        }
    }
}
