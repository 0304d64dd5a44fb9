/*
 * Bottom sheet dialog that lists MaterialBuy purchase entries in a RecyclerView through
 * MaterialDetailPayDetailAdapter, with a close button. Callers use showDetail, which stores the
 * list and pay type and then shows the dialog. On the first show the adapter does not exist yet,
 * so onCreate builds it from the stored fields; later calls push new data into the existing
 * adapter.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.dsty2.model.entity.MaterialBuy;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialDetailPayDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import resources.LayoutRes;
import resources.StyleRes;

public class MaterialDetailPayDetailDialog extends Dialog {

    private Context context;
    /**
     * Handed directly to the adapter, so the adapter and this field refer to the same list until
     * showDetail replaces it.
     */
    protected List<MaterialBuy> items = new ArrayList<>();
    private MaterialDetailPayDetailAdapter adapter;
    private String payType;

    public MaterialDetailPayDetailDialog(@NonNull Context context) {
        super(context, StyleRes.common_dialog);
        this.context = context;
    }

    /**
     * Runs from onCreate after the content view is set, so the ids it looks up are present.
     */
    protected void initList() {
        findViewById(IdRes.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView listView = findViewById(IdRes.pay_list);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        listView.setLayoutManager(layout);
        // items is protected and could be set to null by a subclass; in that case an empty list is
        // used.
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter = new MaterialDetailPayDetailAdapter(items);
        if (payType != null) {
            adapter.setPayType(payType);
        }
        listView.setAdapter(adapter);
    }

    public void showDetail(List<MaterialBuy> data,String payType) {
        // A null list is ignored, and the dialog is not shown.
        if (data == null) return;
        this.items = data;
        this.payType = payType;
        // adapter stays null until onCreate has run, that is, before the first show. In that case
        // initList picks up the stored fields instead.
        if (adapter != null) {
            adapter.setPayType(payType);
            adapter.setNewData(items);
            adapter.notifyDataSetChanged();
        }
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_material_pay_detail);
        // Any exception during window setup or list binding is only printed. The dialog still
        // shows, possibly without a working list or close button.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
            window.setBackgroundDrawableResource(ColorRes.transparent);
            window.setWindowAnimations(StyleRes.dialog_bottom);
            initList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
