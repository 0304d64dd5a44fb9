package com.valnetra.sports.main.anchor.widget;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.valnetra.sports.main.anchor.adapter.AnchorSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing anchors through the given adapter; a tap reaches the given item click
 * listener. Base of the anchor choosers of a match and of a reserved match.
 */
public class AnchorListDialog extends Dialog {
    private final AnchorSelectAdapter adapter;

    protected AnchorListDialog(FragmentActivity activity, BaseQuickAdapter.OnItemClickListener listener,
                               AnchorSelectAdapter adapter) {
        super(activity);
        this.adapter = adapter;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setOnItemClickListener(listener);
        list.setAdapter(adapter);
        setContentView(list);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Shows the given anchors. */
    protected void showList(List<AnchorInfo2> anchors) {
        adapter.setNewData(anchors == null ? new ArrayList<>() : anchors);
        show();
    }
}
