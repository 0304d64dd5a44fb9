package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import resources.IdRes;

import com.valnetra.sports.baselib.api.entity.CusDataBean;
import com.valnetra.sports.dsty.ui.detail.activity.MiniActivity3;
import com.valnetra.sports.dsty.ui.detail.adapter.MyCompanyAdapter;
import com.valnetra.sports.baselib.widget.drag.ItemDragHelperCallback;
import com.valnetra.sports.baselib.widget.drag.OnDragAdapterListener;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * "My companies" tab of MiniActivity3: the companies picked in the company list, in an order the
 * user sets by dragging. Removing a row here hands it back to the list tab through addData, which
 * unchecks it there.
 */
public class MyCompanyFragment extends Fragment implements CusDataSource {
    private final List<CusDataBean> selected = new ArrayList<>();
    private MyCompanyAdapter adapter;
    private boolean changed;

    public static MyCompanyFragment newInstance() {
        MyCompanyFragment fragment = new MyCompanyFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new MyCompanyAdapter();
        adapter.setNewData(selected);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view == null || view.getId() != IdRes.iv_item_action || position < 0 || position >= selected.size()) {
                return;
            }
            CusDataBean bean = selected.remove(position);
            refresh();
            if (getActivity() instanceof MiniActivity3) {
                ((MiniActivity3) getActivity()).getCompanyFragment().addData(bean);
            }
        });
        // a long press drags the row; the adapter moves it in the list
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemDragHelperCallback());
        touchHelper.attachToRecyclerView(recyclerView);
        adapter.setDragAdapterListener(new OnDragAdapterListener() {
            @Override
            public void onLongPress(BaseViewHolder viewHolder, int position) {
                changed = true;
                touchHelper.startDrag(viewHolder);
            }

            @Override
            public void onPress(BaseViewHolder viewHolder, int position) {
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void selectData(CusDataBean bean) {
        if (bean == null || selected.contains(bean)) {
            return;
        }
        selected.add(bean);
        refresh();
    }

    @Override
    public List<CusDataBean> getData() {
        return selected;
    }

    /**
     * MiniActivity3 asks this on back press. When the selection changed, the chosen companies'
     * book ids go back to the caller as the activity result ("bookIds") and the screen closes
     * here, so the press is consumed.
     */
    @Override
    public boolean hasData() {
        if (!changed || getActivity() == null) {
            return false;
        }
        ArrayList<String> ids = new ArrayList<>();
        for (CusDataBean bean : selected) {
            ids.add(bean.getBookId());
        }
        getActivity().setResult(android.app.Activity.RESULT_OK, new android.content.Intent().putStringArrayListExtra("bookIds", ids));
        getActivity().finish();
        return true;
    }

    @Override
    public void clearData() {
        selected.clear();
        refresh();
    }

    /** Called by the list tab when a row is unchecked there: the company leaves this tab. */
    @Override
    public void addData(CusDataBean bean) {
        if (bean != null && selected.remove(bean)) {
            refresh();
        }
    }

    private void refresh() {
        changed = true;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
