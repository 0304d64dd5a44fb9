/*
 * A dialog built in code: a vertical LinearLayout with a RecyclerView of invites above a details
 * button and a share button. setInvites replaces the adapter's rows. Each row shows the invite id
 * and enables its claim button only when the status is exactly "1". Claim taps reach the listener
 * given to setOnItemChildClickListener, with the row position. The two buttons run the Runnables
 * given to their setters and do nothing until those are set.
 */
package com.valnetra.sports.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.live.data.entity.LiveActivitiesInvite;

import java.util.ArrayList;
import java.util.List;

/**
 * Invitation rewards of a live-room activity: one row per invite with its claim button (status
 * "1" can be claimed), plus activity details and share buttons.
 */
public class LiveActivitiesInviteDialog extends Dialog {
    /**
     * Row adapter from the BaseRecyclerViewAdapterHelper library, filled with rows of
     * pp_invite_item.
     */
    private final BaseQuickAdapter<LiveActivitiesInvite, BaseViewHolder> adapter;
    private final Button detailButton;
    private final Button shareButton;

    public LiveActivitiesInviteDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Starts with an empty list, so the dialog can be shown before any invites arrive.
        adapter = new BaseQuickAdapter<LiveActivitiesInvite, BaseViewHolder>(R.layout.pp_invite_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, LiveActivitiesInvite item, int position) {
                // The row text is the invite's id.
                helper.setText(R.id.pp_text, item.getId());
                // Compared as text: a null status or any value other than "1" leaves the button
                // disabled.
                helper.getView(R.id.claimButton).setEnabled("1".equals(item.getStatus()));
                // Registers the claim button so its taps are routed to the adapter's child-click
                // listener.
                helper.addOnClickListener(R.id.claimButton);
            }
        };
        list.setAdapter(adapter);
        root.addView(list);
        detailButton = new Button(context);
        detailButton.setText(R.string.pp_details);
        root.addView(detailButton);
        shareButton = new Button(context);
        shareButton.setText(R.string.pp_share);
        root.addView(shareButton);
        setContentView(root);
    }

    public void setInvites(List<LiveActivitiesInvite> invites) {
        // A null list becomes an empty one, which clears the rows instead of passing null to the
        // adapter.
        adapter.setNewData(invites == null ? new ArrayList<>() : invites);
    }

    public void setOnDetailClickListener(Runnable listener) {
        detailButton.setOnClickListener(v -> listener.run());
    }

    public void setOnShareClickListener(Runnable listener) {
        shareButton.setOnClickListener(v -> listener.run());
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        // The library listener is fed by a method reference, so callers implement only this
        // dialog's interface and still receive the adapter, view and position.
        adapter.setOnItemChildClickListener(listener::onItemChildClick);
    }

    /** A child view (the claim button) of an invite row was tapped. */
    public interface OnItemChildClickListener {
        /**
         * Position is the row's index in the adapter, so the caller can look up the invite.
         */
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
