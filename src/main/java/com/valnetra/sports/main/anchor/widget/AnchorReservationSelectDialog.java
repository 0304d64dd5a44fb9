package com.valnetra.sports.main.anchor.widget;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.valnetra.sports.main.anchor.adapter.AnchorReservationSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the anchors of a reserved match; a tap reaches the given item click
 * listener.
 */
public class AnchorReservationSelectDialog extends AnchorListDialog {

    public AnchorReservationSelectDialog(FragmentActivity activity, BaseQuickAdapter.OnItemClickListener listener) {
        super(activity, listener, new AnchorReservationSelectAdapter(new ArrayList<>(), "2"));
    }

    /** Shows the given anchors. */
    public void showAnchors(List<AnchorInfo2> anchors) {
        showList(anchors);
    }
}
