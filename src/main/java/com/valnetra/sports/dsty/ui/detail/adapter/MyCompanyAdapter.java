/*
 * Shows a reorderable list of CusDataBean rows, each with a name, a district and an action icon
 * that is hidden for banned items. Clicks on the icon go through the adapter's child-click
 * mechanism. A long press on a row is forwarded to the drag listener, and the drag helper then
 * calls onItemMove to reorder the backing list.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.view.View;

import resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.entity.CusDataBean;
import com.valnetra.sports.baselib.widget.drag.OnDragAdapterListener;
import com.valnetra.sports.baselib.widget.drag.OnItemMoveListener;

import java.util.ArrayList;
import java.util.List;

public class MyCompanyAdapter extends BaseQuickAdapter<CusDataBean, BaseViewHolder> implements OnItemMoveListener {
    private OnDragAdapterListener dragListener;

    public MyCompanyAdapter() {
        super(LayoutRes.item_my_company, new ArrayList<CusDataBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, CusDataBean item, int position) {
        holder.setText(IdRes.tv_company_name, item.getCnName());
        holder.setText(IdRes.tv_district, item.getDistrict());

        // The icon is visible only when isBan() is false; it is still registered for clicks below.
        holder.setVisible(IdRes.iv_item_action, !item.isBan());
        holder.addOnClickListener(IdRes.iv_item_action);

        // Returning true consumes the long press even when no drag listener is set.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (dragListener != null) {
                    dragListener.onLongPress(holder, position);
                }
                return true;
            }
        });
    }

    @Override
    public void onItemMove(int startPos, int endPos) {
        // Remove then insert: moving 0 to 2 in [a,b,c,d] gives [b,c,a,d]. An index error thrown by
        // get or remove is caught and printed, and then no move is notified.
        try {
            List<CusDataBean> data = getData();//得到list集合
            CusDataBean item = data.get(startPos);
            data.remove(startPos);//锁定之前的位置
            data.add(endPos, item);//确定现在的位置
            notifyItemMoved(startPos, endPos);//动画显示效果
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDragAdapterListener(OnDragAdapterListener listener) {
        this.dragListener = listener;
    }
}
