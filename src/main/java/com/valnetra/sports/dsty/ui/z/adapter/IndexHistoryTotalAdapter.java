/*
 * List adapter for the data-analysis summary of an index detail. The header labels depend on
 * indexType. Each data row shows a scope label, then three counts and three rates. Data arrives
 * only through update, which replaces the list and refreshes; before that the count is zero. Rows
 * reuse views through a ViewHolder kept as the view's tag and alternate background colors by
 * position.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import b7.BaseListAdapter;
import cell.IndexCell;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.widget.MultTextView;
import com.valnetra.sports.dsty.data.IndexHistoryTotal;

import java.util.List;

/**
 * 指数分析详情之数据分析的列表adapter
 */
public class IndexHistoryTotalAdapter extends BaseListAdapter {

    /**
     * Used for inflating layouts and for the header's skin color.
     */
    private Context context;
    /**
     * Stays null until update is called; getCount and getItem treat null as empty.
     */
    private List<IndexHistoryTotal> list;
    /**
     * Selects the header labels: 1, 2, 3 and 9 are handled, and any other value leaves the header
     * texts as they were.
     */
    private int indexType;
    private int matchType;


    /**
     * No list is set here, so the adapter reports zero rows until update.
     */
    public IndexHistoryTotalAdapter(Context context, int matchType, int indexType) {
        this.context = context;
        this.matchType = matchType;
        this.indexType = indexType;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // The header is inflated only when no view is passed in, but its texts are rewritten on
        // every call. The first "公司" cell takes a fixed width, color and size from IndexStrategy.
        // It is followed by three outcome columns and their three percentage columns.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.item_index_detail_history, parent, false);
        }
        MultTextView multTextView = convertView.findViewById(IdRes.mtv_multi);
        if (indexType == 1) {
            multTextView.setTexts(new IndexCell("公司")
                            .setWidth(IndexStrategy.dp_90).setTextColor(ResourceHelper.getColor(context, ColorRes.skin_2c2a29_e6ffffff))
                            .setTextSize(IndexStrategy.dp_11),
                    new IndexCell(ApiConstants.WIN),
                    new IndexCell(ApiConstants.DRAW),
                    new IndexCell(ApiConstants.LOSE),
                    new IndexCell(ApiConstants.WIN + "%"),
                    new IndexCell(ApiConstants.DRAW + "%"),
                    new IndexCell(ApiConstants.LOSE + "%")
            );
        } else if (indexType == 2) {
            // Type 2 uses the handicap constants in the same six-column layout.
            multTextView.setTexts(new IndexCell("公司")
                            .setWidth(IndexStrategy.dp_90).setTextColor(ResourceHelper.getColor(context, ColorRes.skin_2c2a29_e6ffffff))
                            .setTextSize(IndexStrategy.dp_11),
                    new IndexCell(ApiConstants.HANDICAP_WIN),
                    new IndexCell(ApiConstants.HANDICAP_DRAW),
                    new IndexCell(ApiConstants.HANDICAP_LOSE),
                    new IndexCell(ApiConstants.HANDICAP_WIN + "%"),
                    new IndexCell(ApiConstants.HANDICAP_DRAW + "%"),
                    new IndexCell(ApiConstants.HANDICAP_LOSE + "%")
            );
        } else if (indexType == 3) {
            // Types 3 and 9 get identical labels: "大", draw and "小", followed by their percentage
            // forms.
            multTextView.setTexts(new IndexCell("公司")
                            .setWidth(IndexStrategy.dp_90).setTextColor(ResourceHelper.getColor(context,ColorRes.skin_2c2a29_e6ffffff))
                            .setTextSize(IndexStrategy.dp_11),
                    new IndexCell("大"),
                    new IndexCell(ApiConstants.DRAW),
                    new IndexCell("小"),
                    new IndexCell("大%"),
                    new IndexCell(ApiConstants.DRAW + "%"),
                    new IndexCell("小%")
            );
        } else if (indexType == 9) {
            multTextView.setTexts(new IndexCell("公司")
                            .setWidth(IndexStrategy.dp_90).setTextColor(ResourceHelper.getColor(context,ColorRes.skin_2c2a29_e6ffffff))
                            .setTextSize(IndexStrategy.dp_11),
                    new IndexCell("大"),
                    new IndexCell(ApiConstants.DRAW),
                    new IndexCell("小"),
                    new IndexCell("大%"),
                    new IndexCell(ApiConstants.DRAW + "%"),
                    new IndexCell("小%")
            );
        }
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates the layout, finds its views once and stores them in the tag; a reused
        // row reads the holder back. The second multi view's default text color is set only at
        // creation, because it stays with the view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.item_index_detail_history_top, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(IdRes.s_ss);
            viewHolder.multTextView1 = convertView.findViewById(IdRes.mtv_multi1);
            viewHolder.multTextView2 = convertView.findViewById(IdRes.mtv_multi2);
            viewHolder.multTextView2.setDefTextColorResId(ColorRes.skin_afafaf_66ffffff);
            viewHolder.ivBack = convertView.findViewById(IdRes.iv_back);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The background is rewritten on every bind so reused rows match their new position; odd
        // positions get the alternate color. Colors resolve through the ResourceUtils context
        // rather than the stored one.
        if ((position % 2) != 0) {
            convertView.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_F6F7F9_0AFFFFFF));
        } else {
            convertView.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_ffffff_05ffffff));
        }
        IndexHistoryTotal total = (IndexHistoryTotal) getItem(position);
        // A null item leaves the row's previous texts in place. isSameLeague "1" gives "同联赛";
        // anything else, including null, gives "全部".
        if (total != null) {
            viewHolder.textView.setText("1".equals(total.getIsSameLeague()) ? "同联赛" : "全部");
            viewHolder.multTextView1.setTexts(total.getWin(), total.getDraw(), total.getLose());
            viewHolder.multTextView2.setTexts(total.getWRate(), total.getDrawRate(), total.getLoseRate());
        }
        return convertView;
    }


    /**
     * Caches the view lookups so reused rows skip findViewById.
     */
    static class ViewHolder {
        TextView textView;
        MultTextView multTextView1;
        MultTextView multTextView2;
        ImageView ivBack;
    }


    /**
     * Replaces the whole list, discarding earlier items, and asks the list view to redraw.
     */
    public void update(List<IndexHistoryTotal> list) {
        this.list = ListUtils.nonNull(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public List<IndexHistoryTotal> getData() {
        // Returns the held reference itself, so the caller and the adapter share the same list.
        return this.list;
    }

    @Override
    public Object getItem(int i) {
        // The position must lie within 0 to getCount() − 1, since list.get throws outside that
        // range.
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so ids change when the data changes.
        return i;
    }
}
