/*
 * Bottom-anchored, full-width share sheet showing a five-column grid of share items and a cancel
 * view. onCreate sets the layout and window attributes, then setupRecyclerView finds the views,
 * builds the adapter and binds the clicks. Clicking an item passes its type to the
 * ItemSelectListener set through setOnItemClickListener and then dismisses the dialog. Cancel or a
 * tap outside also dismisses it.
 */
package com.valnetra.sports.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.dialog.ColorRes;
import app.dialog.DialogIdRes;
import app.dialog.LayoutRes;
import app.dialog.StyleRes;

import share.ShareItem;
import share.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class FootballBattleArrayShareDialog extends Dialog {
    private Context context;
    private TextView cancelView;
    private ItemSelectListener itemClickListener;
    private FootballBattleShareAdapter adapter;
    private String shareText;

    private ShareHelper shareHelper;

    /**
     * Receives the ShareItem type of the clicked entry, not its position.
     */
    public interface ItemSelectListener {
        void onItemSelected(int action);
    }

    public FootballBattleArrayShareDialog(@NonNull Activity context, String shareText) {
        super(context, StyleRes.common_dialog);
        this.context = context;
        this.shareText = shareText;
        shareHelper = new ShareHelper(context);
    }

    private void setupRecyclerView() {
        // Views are looked up here, so this must run after setContentView in onCreate.
        RecyclerView recyclerView = findViewById(DialogIdRes.battle_share_list);
        cancelView = findViewById(DialogIdRes.battle_share_cancel);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        List<ShareItem> items = createItems();
        adapter = new FootballBattleShareAdapter(items);
        recyclerView.setAdapter(adapter);
        bindListeners();
    }

    private List<ShareItem> createItems() {
        List<ShareItem> items = new ArrayList<>();
        ShareItem shareItem = new ShareItem();
        // Type 6 is the one case FootballBattleShareAdapter gives an icon and label.
        shareItem.setType(6);
        items.add(shareItem);
        return items;
    }

    private void bindListeners() {
        // Child clicks arrive because the adapter registers share_item as a clickable child when
        // it binds each row.
        adapter.setOnItemChildClickListener(this::onItemChildClicked);
        cancelView.setOnClickListener(this::onCancelClicked);
    }

    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        // The dialog is dismissed even when the clicked view is another child or no listener is
        // set.
        if (view.getId() == DialogIdRes.share_item) {
            Object o = adapter.getItem(position);
            if (o instanceof ShareItem) {
                int type = ((ShareItem) o).getType();
                // The listener is optional; it must be set before the user clicks to receive the
                // type.
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(type);
                }
            }
        }
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_battle_share);
        // Any exception in the window setup is printed. If it happens before setupRecyclerView,
        // the dialog shows without a bound list or cancel handler.
        try {
            setCanceledOnTouchOutside(true);
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(ColorRes.transparent);
            // Window gravity is BOTTOM and width MATCH_PARENT, so the sheet spans the screen and
            // slides with dialog_bottom.
            window.setWindowAnimations(StyleRes.dialog_bottom);
            setupRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(ItemSelectListener listener) {
        this.itemClickListener = listener;
    }
}
