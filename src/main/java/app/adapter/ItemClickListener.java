/*
 * Callback contract for list rows: one method receives a tapped item's data and position, the
 * other a tapped child view.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class ItemClickListener<T>  {

    /**
     * item点击事件
     */
    public abstract void onItemClick(T data, int position);


    /**
     * item中某控件的 点击事件
     */
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

}
