/*
 * Shows one list of a player's statistics inside the data tabs; which statistics depends on the
 * DataSubTotalVM subclass passed to newInstance. The class and player id go through the arguments
 * bundle. prepareData turns them into a view model and hands it the id, and loadData3, reached
 * through RvBaseFragment on load, refresh and retry, asks it for data. The dataList observer then
 * fills subTotalAdapter or switches the placeholder, and each step's exceptions are caught and
 * printed.
 */
package com.valnetra.sports.dsty1.ui.profile.view.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty1.ui.profile.adapter.DataSubTotalAdapter;
import com.valnetra.sports.dsty1.ui.profile.data.DataSubTotalBean;
import com.valnetra.sports.dsty1.ui.profile.presenter.DataSubTotalVM;

import java.util.List;

import app.resources3.LayoutRes;

/**
 * 数据详情子界面
 */
public class DataSubTotalFragment extends RvBaseFragment {

    /**
     * Built as a field so it already exists when RvBaseFragment's findViews calls createAdapter.
     */
    private DataSubTotalAdapter subTotalAdapter = new DataSubTotalAdapter(LayoutRes.item_data_sub_total);
    private DataSubTotalVM viewModel;
    private Class viewModelClass;
    private String playerId;

    /**
     * The bound on T limits the argument to DataSubTotalVM subclasses. Class is Serializable, so
     * it can be stored in the bundle.
     */
    public static <T extends DataSubTotalVM> DataSubTotalFragment newInstance(Class<T> clazz, String playerId) {
        DataSubTotalFragment dataSubTotalFragment = new DataSubTotalFragment();

        Bundle bundle = new Bundle();
        bundle.putString("playerId", playerId);
        bundle.putSerializable("cls", clazz);
        dataSubTotalFragment.setArguments(bundle);

        return dataSubTotalFragment;
    }

    /**
     * 非重要数据，try cache起来了
     */
    @Override
    protected void prepareData() {
        super.prepareData();

        try {
            Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
            //球员id
            playerId = bundle.getString("playerId", "");
            // The stored class is cast back and used to obtain the view model as its common base
            // type. An exception before the assignment leaves viewModel null, and later calls on
            // it then throw inside their own try blocks.
            viewModelClass = (Class) bundle.getSerializable("cls");
            viewModel = (DataSubTotalVM) getViewModel(viewModelClass);
            // requestData takes no arguments, so the player id must be set here before any request
            // is made.
            if (viewModel != null) {
                viewModel.setPlayerId(playerId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        // Paints the shared content area white for this page only.
        contentLayout.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    /**
     * 非重要数据，try cache起来了
     */
    @Override
    protected void loadData3() {
        try {
            viewModel.requestData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * 非重要数据，try cache起来了
     */
    @Override
    protected void initListeners() {
        try {
            // Both branches end the pull-to-refresh animation first. A list with at least one item
            // replaces the adapter's rows, a null or empty list goes to showError, and a failure
            // goes to showEmpty with its message.
            viewModel.dataList.observe(this, new LiveDataObserver<List<DataSubTotalBean>>() {
                @Override
                public void onError(int errorCode, String message) {
                    refreshLayout.finishRefresh();
                    showEmpty(message);
                }

                @Override
                public void onSuccess(List<DataSubTotalBean> data) {
                    refreshLayout.finishRefresh();
                    if (data != null && data.size() > 0) {
                        showPlaceholderContent();
                        subTotalAdapter.setNewData(data);
                    } else {
                        showError("");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return subTotalAdapter;
    }
}
