/*
 * Shows help topics in a plain list, one text row per topic: the topic title followed by each
 * question's title and answer, each on a line of its own. loadData fetches every topic in one
 * request and replaces the adapter's rows with the reply. The request is kept so onDestroyView can
 * dispose of it.
 */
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
import com.valnetra.sports.user.data.ProblemData;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.disposables.Disposable;

/**
 * Frequently asked questions, loaded from the server: one row a topic, with its questions and
 * answers.
 */
public class ProblemFragment extends BaseFragment {
    static final String PROBLEMS_PATH = "/app/help/problems";

    private RecyclerView recyclerView;
    private BaseQuickAdapter<ProblemData, BaseViewHolder> adapter;
    private Disposable request;

    @Override
    protected int getLayoutId() {
        return R.layout.pp_recycler;
    }

    @Override
    protected void findViews() {
        recyclerView = findViewById2(R.id.pp_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<ProblemData, BaseViewHolder>(R.layout.pp_text_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ProblemData item, int position) {
                StringBuilder text = new StringBuilder(String.valueOf(item.getProblemTitle()));
                // A topic without questions shows only its title; with one question Q answered D,
                // a topic titled T reads "T\nQ\nD".
                if (item.getItemData() != null) {
                    for (ProblemData.ItemData question : item.getItemData()) {
                        text.append("\n").append(question.getTitle()).append("\n").append(question.getDesc());
                    }
                }
                helper.setText(R.id.pp_text, text);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData() {
        request = new ApiClient().queryEntityList(true, new HashMap<>(), PROBLEMS_PATH, ProblemData.class)
                .subscribe(adapter::setNewData, (ErrorConsumer) error -> { });
    }

    @Override
    public void onDestroyView() {
        // request is still null if the view goes before loadData has run; disposing stops the
        // reply from reaching the adapter of a destroyed view.
        if (request != null) {
            request.dispose();
        }
        super.onDestroyView();
    }

    @Override
    protected void onViewClick(View v) {
    }
}
