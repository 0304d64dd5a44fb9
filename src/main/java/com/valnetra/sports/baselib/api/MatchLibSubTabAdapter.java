/*
 * Shows the sub tabs as plain centred TextViews in a RecyclerView list. Each SelectorBean supplies
 * the text and the selected flag, and convert copies both onto the row view. selectPosition
 * rewrites every flag and then redraws the whole list. The beans hold all the state, so a view
 * never keeps a selection of its own.
 */
package com.valnetra.sports.baselib.api;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/** Region/game tabs of the match library (one selected). Rows are built in code. */
public class MatchLibSubTabAdapter extends BaseQuickAdapter<MatchLibSubTabAdapter.SelectorBean, BaseViewHolder> {

    /** A tab: its name and whether it is selected. */
    public static class SelectorBean {
        private final String name;
        /**
         * Mutable so selectPosition can move the selection, while the name stays fixed from
         * construction.
         */
        private boolean selected;

        public SelectorBean(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public MatchLibSubTabAdapter() {
        // Layout id 0 means no layout is inflated, so onCreateDefViewHolder must build the row
        // view itself.
        super(0, new ArrayList<>());
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        // 12 dp converted to pixels, so at density 2.0 this is 24 px on every side.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        return createBaseViewHolder(tv);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectorBean item, int position) {
        TextView tv = (TextView) helper.itemView;
        tv.setText(item.getName());
        tv.setSelected(item.isSelected());
        // The colour is set along with the selected state, so a recycled view never keeps the
        // previous row's colour.
        tv.setTextColor(item.isSelected() ? 0xFF3683FF : 0xFF8C98B4);
    }

    /** Selects the tab at the position (only one). */
    public void selectPosition(int position) {
        // A position outside the list leaves every tab unselected, as with -1.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }
}
