package com.valnetra.sports.main.anchor.widget;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.valnetra.sports.main.anchor.adapter.AnchorSelectAdapter;

import com.valnetra.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the anchors of a match; a tap reaches the given item click listener.
 */
public class AnchorSelectDialog extends Dialog {
    private final AnchorSelectAdapter adapter;
    private MatchInfo match;

    public AnchorSelectDialog(FragmentActivity activity, BaseQuickAdapter.OnItemClickListener listener) {
        super(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AnchorSelectAdapter(new ArrayList<>(), "1");
        adapter.setOnItemClickListener(listener);
        list.setAdapter(adapter);
        setContentView(list);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Shows the anchors of the match. */
    public void showForMatch(MatchInfo matchInfo) {
        this.match = matchInfo;
        List<AnchorInfo2> anchors = new ArrayList<>();
        if (matchInfo != null && matchInfo.getAnchors() != null) {
            for (Object anchor : matchInfo.getAnchors()) {
                if (anchor instanceof AnchorInfo2) {
                    anchors.add((AnchorInfo2) anchor);
                }
            }
        }
        adapter.setNewData(anchors);
        show();
    }

    /** The match whose anchors are shown. */
    public MatchInfo getMatch() {
        return match;
    }
}
