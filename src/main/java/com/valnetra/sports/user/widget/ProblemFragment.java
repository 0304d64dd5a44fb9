package com.valnetra.sports.user.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.disposables.Disposable;

/**
 * Frequently asked questions: one text row per question, loaded from the server.
 */
public class ProblemFragment extends BaseFragment {
    static final String PROBLEMS_PATH = "/app/help/problems";

    private RecyclerView recyclerView;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private Disposable request;

    @Override
    protected int getLayoutId() {
        return R.layout.pp_recycler;
    }

    @Override
    protected void findViews() {
        recyclerView = findViewById2(R.id.pp_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.pp_text_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item, int position) {
                helper.setText(R.id.pp_text, item);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData() {
        request = new ApiClient().queryEntityList(true, new HashMap<>(), PROBLEMS_PATH, String.class)
                .subscribe(adapter::setNewData, (ErrorConsumer) error -> { });
    }

    @Override
    public void onDestroyView() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroyView();
    }

    @Override
    protected void onViewClick(View v) {
    }
}
