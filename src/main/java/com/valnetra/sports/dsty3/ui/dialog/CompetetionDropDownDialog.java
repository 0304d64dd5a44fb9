/*
 * A drop-down popup that lists plain strings, showing the selected row in an accent color and a
 * divider under every row but the last. Callers set a listener and call updateData with the
 * strings and the index to highlight. updateData needs bindContentView to have created the adapter
 * and the RecyclerView. Tapping a row stores the new index, reports its position and text to the
 * listener, dismisses the popup if it auto-dismisses, and redraws all rows so the highlight moves.
 */
package com.valnetra.sports.dsty3.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.common.widget.xpopup.impl.PartShadowPopupView;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.resource.ColorRes;
import app.resource.IdRes;
import app.resource.LayoutRes;

import skin.ResourceHelper;

import callback.OnItemSelectListener;

public class CompetetionDropDownDialog extends PartShadowPopupView {


    private EasyAdapter<String> adapter;
    private RecyclerView recyclerView;

    /**
     * Compared with each bound position. It starts at 0, so the first row is highlighted until
     * updateData or a tap changes it.
     */
    private int selectedIndex = 0;

    public CompetetionDropDownDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this for chaining, and scrolls so that the selected row is on screen.
     */
    public CompetetionDropDownDialog updateData(List<String> stringList, int newSelectedIndex){
        this.selectedIndex = newSelectedIndex;
        adapter.setData(stringList);
        recyclerView.scrollToPosition(newSelectedIndex);
        return this;
    }

    @Override
    protected void applyPopupStyle() {
        super.applyPopupStyle();
        // Only without a shadow background does the container get a white or custom background and
        // zero elevation.
        if(!popupInfo.hasShadowBackground) {
            if (getPopupBackground() == null) {
                popupContainer.setBackgroundColor(Color.WHITE);
            } else {
                popupContainer.setBackgroundDrawable(getPopupBackground());
            }
            popupContainer.setElevation(0.0F);// 取消阴影
        }
    }

    @Override
    protected void bindContentView(@NonNull View contentView) {
        super.bindContentView(contentView);
        recyclerView = contentView.findViewById(IdRes.recycler_view);
        adapter = new EasyAdapter<String>(new ArrayList<>(), LayoutRes.item_competition_drop_down) {
            @Override
            protected void bind(@NonNull ViewHolder holder, @NonNull String s, int position) {
                TextView tvContent = holder.getView(IdRes.tv_content);
                tvContent.setText(s);
                // Example: with selectedIndex 2 and five rows, only position 2 gets the accent
                // color and the other four get the second color.
                int color = selectedIndex == position ? ResourceHelper.getColor(tvContent.getContext(), ColorRes.color_67B6FF): ResourceHelper.getColor(tvContent.getContext(), ColorRes.skin_505B71_CCFFFFFF);
                tvContent.setTextColor(color);
                // The divider is hidden only on the last row, so with 4 items only position 3 has
                // none.
                holder.getView(IdRes.view_line).setVisibility(position == getData().size() -1 ? View.GONE : View.VISIBLE);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, @NonNull RecyclerView.ViewHolder viewHolder, int position) {
                // The index is stored before the listener and the redraw run, so the rebind after
                // notifyDataSetChanged highlights the tapped row.
                selectedIndex = position;
                if(listener != null){
                    listener.onItemSelected(position,adapter.getData().get(position));
                }
                if(popupInfo.autoDismiss){
                    dismiss();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(@NonNull View view, @NonNull RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return layoutInflater.inflate(LayoutRes.dialog_competition_drop_down, viewGroup, false);
    }


    /**
     * Optional. The click handler checks it for null before calling it.
     */
    private OnItemSelectListener listener;
    public CompetetionDropDownDialog setListener(OnItemSelectListener onItemSelectListener){
        this.listener = onItemSelectListener;
        return this;
    }

}
