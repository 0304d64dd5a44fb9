/*
 * Lists basketball point-gap rows: for each gap value, the home and away totals, wins and losses
 * fill seven columns, under a fixed head view, with an empty view when there is no data. update
 * filters the list, stores it and notifies the list view. getCount and getView then read the
 * stored list, so rows appear only after update has run at least once.
 */
package l8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.entity.BasketFenChaBean;

import b7.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球分差适配器
 */

public class BasketFenChaAdapter extends BaseListAdapter {

    /**
     * Rows passed to update. It is null until the first call and holds no null entries after any
     * call.
     */
    private List<BasketFenChaBean> beans;

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(LayoutRes.view_list_empty,parent,false);
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // The head layout is inflated only when no view is offered for reuse; a reused head view
        // is returned unchanged.
        return convertView == null ? LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_basket_fencha_head,parent,false) : convertView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_basket_fencha,parent, false);
        }

        // beans is non-null here, because getCount returns 0 until update has stored a list.
        BasketFenChaBean bean = beans.get(position);

        LinearLayout homeLayout = convertView.findViewById(IdRes.home_layout);
        LinearLayout guestLayout = convertView.findViewById(IdRes.guest_layout);
        TextView homeGd = convertView.findViewById(IdRes.column_1);
        TextView homeSy = convertView.findViewById(IdRes.column_2);
        TextView homeJq = convertView.findViewById(IdRes.column_3);
        TextView V = convertView.findViewById(IdRes.column_4);
        TextView guestGd = convertView.findViewById(IdRes.column_5);
        TextView guestSy = convertView.findViewById(IdRes.column_6);
        TextView guestJq = convertView.findViewById(IdRes.column_7);

        homeGd.setText(bean.getHomeTotal());
        homeSy.setText(bean.getHomeWin());
        homeJq.setText(bean.getHomeLose());
        V.setText(bean.getGap());
        guestGd.setText(bean.getAwayTotal());
        guestSy.setText(bean.getAwayWin());
        guestJq.setText(bean.getAwayLose());

        homeLayout.setBackgroundColor(position % 2 == 0 ? 0xFFFFFFFF : 0xFFF6F7F9);
        guestLayout.setBackgroundColor(position % 2 == 0 ? 0xFFFFFFFF : 0xFFF6F7F9);

        // Even rows get the skin_ffffff resource and odd rows skin_f6f7f9. Because these calls
        // come last, they set the backgrounds both halves keep.
        if (position % 2 == 0){
            homeLayout.setBackgroundResource(ColorRes.skin_ffffff_0affffff);
            guestLayout.setBackgroundResource(ColorRes.skin_ffffff_0affffff);
        }else{
            homeLayout.setBackgroundResource(ColorRes.skin_f6f7f9_14ffffff);
            guestLayout.setBackgroundResource(ColorRes.skin_f6f7f9_14ffffff);
        }


        return convertView;
    }

    /**
     * A null list becomes an empty list. Null entries are dropped and order is kept: [a, null, b]
     * stores [a, b], and [null, null] stores an empty list.
     */
    public void update(List<BasketFenChaBean> list){
        if (list == null){
            list = new ArrayList<BasketFenChaBean>();
        }

        boolean allNull = true;
        for (BasketFenChaBean bean : list) {
            if (bean != null){
                allNull = false;
                break;
            }
        }

        if (allNull){
            list = new ArrayList<BasketFenChaBean>();
        } else {
            List<BasketFenChaBean> kept = new ArrayList<BasketFenChaBean>();
            for (BasketFenChaBean bean : list) {
                if (bean != null){
                    kept.add(bean);
                }
            }
            list = kept;
        }

        beans = list;
        // Makes the attached list view query getCount again and rebuild its rows from the new
        // list.
        notifyDataSetChanged();
    }
}
