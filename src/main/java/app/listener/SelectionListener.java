/*
 * Callbacks for a selectable item view: the view being bound, one item's checked state changing,
 * and the selection as a whole changing.
 */
package app.listener;

import android.view.View;

public interface SelectionListener {
    //ViewHolder 已加载view
    void onViewBound(View convertView);

    //Item选中的状态改变了
    void onItemChanged(int position, boolean checked, View convertView);

    //选中的item数目变化
    void onSelectionChanged(boolean hasSelected, int selectedPos, View convertView);
}
