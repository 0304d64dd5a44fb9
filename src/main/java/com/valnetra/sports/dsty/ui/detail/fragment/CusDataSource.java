/*
 * Declares a store of CusDataBean items that callers can add to, select from, clear, read back and
 * test for content.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import com.valnetra.sports.baselib.api.entity.CusDataBean;

import java.util.List;

public interface CusDataSource {
    void selectData(CusDataBean bean);

    List<CusDataBean> getData();

    boolean hasData();

    void clearData();

    void addData(CusDataBean bean);
}
