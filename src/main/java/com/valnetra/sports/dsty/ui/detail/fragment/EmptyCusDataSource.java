/*
 * A do-nothing CusDataSource: selecting, adding and clearing have no effect, and hasData is always
 * false.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import com.valnetra.sports.baselib.api.entity.CusDataBean;

import java.util.List;

public class EmptyCusDataSource implements CusDataSource {
    @Override
    public void selectData(CusDataBean bean) {

    }

    @Override
    public List<CusDataBean> getData() {
        // Returns null rather than an empty list, so callers of getData must check for null before
        // iterating.
        return null;
    }

    @Override
    public boolean hasData() {
        return false;
    }

    @Override
    public void clearData() {

    }

    @Override
    public void addData(CusDataBean bean) {

    }
}
