/*
 * Basketball variant of the second-level filter that reuses all the selection, commit and revert
 * logic of MaterialAllView. It changes only two things: getDefaultData gives three top-level
 * entries (all, hot, jc), and getGroupList maps tab indexes to match that order. The inherited
 * code still walks the group's five list on confirm, hide and reload; null or empty lists there
 * are skipped.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty2.model.entity.MaterialFilter;
import com.valnetra.sports.dsty2.model.entity.MaterialFilterGroup;

import java.util.ArrayList;
import java.util.List;

import app.resources3.StringRes;

public class MaterialBasketballView extends MaterialAllView {

    public MaterialBasketballView(@NonNull Context context) {
        super(context);
    }

    public MaterialBasketballView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialBasketballView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取默认数据列表
     */
    @Override
    protected List<MaterialFilter> getDefaultData() {

        List<MaterialFilter> datas = new ArrayList<>();

        // As in the parent, only "all" starts selected and committed, with an empty league id.
        MaterialFilter all = new MaterialFilter(ResourceUtils.getString(StringRes.filter_all_basketball));
        all.setSelected(true);
        all.setLastSelected(true);
        all.setLeagueId("");

        MaterialFilter hot = new MaterialFilter(ResourceUtils.getString(StringRes.filter_hot));
        hot.setLeagueId("9");

        MaterialFilter jc = new MaterialFilter(ApiConstants.getJcName());
        jc.setLeagueId("6");


        // This order puts hot at index 1 and jc at index 2, the reverse of the parent, and
        // getGroupList below follows it.
        datas.add(all);
        datas.add(hot);
        datas.add(jc);

        return datas;
    }

    @Override
    protected List<MaterialFilter> getGroupList(int position) {

        if (filterGroup == null) {
            return new ArrayList<>();
        }

        if (position == 0) {
            return filterGroup.getAll();
        }

        if (position == 1) {
            return filterGroup.getHot();
        }

        if (position == 2) {
            return filterGroup.getJc();
        }

        // Index 3 and above give an empty list, which hides the grid panel through refreshList;
        // the five list is never shown here.
        return new ArrayList<>();
    }
}
