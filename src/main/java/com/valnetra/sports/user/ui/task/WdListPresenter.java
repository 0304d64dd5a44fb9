/*
 * Supplies pages of withdrawal records to the load-more view model by sending the inherited
 * request parameters to ListDataSource.
 */
package com.valnetra.sports.user.ui.task;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.presenter.LoadMoreVM;
import com.valnetra.sports.user.data.WdrawalListBean;

import datasource.ListDataSource;

import java.util.Map;

public class WdListPresenter extends LoadMoreVM<WdrawalListBean.WdItemBean> {
    public ListDataSource dataSource = new ListDataSource();

    public WdListPresenter(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void fetchData() {
        // The parameters and the result callback both come from LoadMoreVM helpers, so this class
        // holds no paging state of its own.
        Map<String, String> params = createRequestParams();
        dataSource.requestWithdrawList(params, createCallback());
    }
}
