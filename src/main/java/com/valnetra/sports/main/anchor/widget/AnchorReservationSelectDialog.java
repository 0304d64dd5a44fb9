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
import com.valnetra.sports.main.anchor.adapter.AnchorReservationSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the anchors of a reserved match; a tap reaches the given item click
 * listener.
 */
public class AnchorReservationSelectDialog extends Dialog {
    private final AnchorReservationSelectAdapter adapter;

    public AnchorReservationSelectDialog(FragmentActivity activity, BaseQuickAdapter.OnItemClickListener listener) {
        super(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AnchorReservationSelectAdapter(new ArrayList<>(), "2");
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
    public void showAnchors(List<AnchorInfo2> anchors) {
        adapter.setNewData(anchors == null ? new ArrayList<>() : anchors);
        show();
    }
}
