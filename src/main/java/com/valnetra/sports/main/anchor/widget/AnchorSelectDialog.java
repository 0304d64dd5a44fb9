package com.valnetra.sports.main.anchor.widget;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.valnetra.sports.main.anchor.adapter.AnchorSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the anchors of a match; a tap reaches the given item click listener.
 */
public class AnchorSelectDialog extends AnchorListDialog {
    private MatchInfo match;

    public AnchorSelectDialog(FragmentActivity activity, BaseQuickAdapter.OnItemClickListener listener) {
        super(activity, listener, new AnchorSelectAdapter(new ArrayList<>(), "1"));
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
        showList(anchors);
    }

    /** The match whose anchors are shown. */
    public MatchInfo getMatch() {
        return match;
    }
}
