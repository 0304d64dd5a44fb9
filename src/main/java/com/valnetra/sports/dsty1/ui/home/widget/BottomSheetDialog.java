/*
 * Shows a full-width dialog anchored to the bottom of the window, listing the two fixed options
 * from createItems. onCreate sets the content view before the window attributes and initViews,
 * because initViews looks its views up in that content. Tapping a row reports its item to
 * OnItemSelectedListener and then dismisses, and the close text only dismisses. Any exception
 * during setup is printed and swallowed, so the dialog can appear without working click handlers.
 */
package com.valnetra.sports.dsty1.ui.home.widget;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;
import app.resources3.StyleRes;

public class BottomSheetDialog extends Dialog {

    private BottomSheetAdapter adapter;
    private TextView closeView;

    private OnItemSelectedListener listener;

    private Context context;

    public BottomSheetDialog(@NonNull Context context) {
        // Shares the common_dialog theme with the other dialogs here; the slide animation is set
        // later in onCreate.
        super(context, StyleRes.common_dialog);
        this.context = context;
    }

    private void initViews() {
        RecyclerView recyclerView = findViewById(IdRes.rv_bottom_sheet);
        closeView = findViewById(IdRes.tv_sheet_close);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        List<BottomSheetItem> items = createItems();
        adapter = new BottomSheetAdapter(items);
        recyclerView.setAdapter(adapter);

        bindListeners();
    }

    private void bindListeners() {
        // Row taps arrive as child clicks because BottomSheetAdapter registers ll_sheet_item as a
        // child-click view.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });

        closeView.setOnClickListener(view -> {
            onCloseClick(view);
        });
    }

    private void onCloseClick(View view) {

        dismiss();
    }

    /**
     * The listener receives only items from ll_sheet_item taps, but dismiss runs after every child
     * click, whether or not a listener is set.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == IdRes.ll_sheet_item) {
            Object object = adapter.getItem(position);
            if (object instanceof BottomSheetItem) {
                if (listener != null) {
                    listener.onItemSelected((BottomSheetItem) object);
                }
            }
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_bottom_sheet);
        // A failure anywhere in this block, such as a missing view, skips the remaining steps; if
        // it happens before bindListeners, the rows and close text do nothing.
        try {

            setCanceledOnTouchOutside(true);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(layoutParams);
            dialogWindow.setWindowAnimations(StyleRes.dialog_bottom);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so callers can build the same option list without a dialog; the items get values "0"
     * and "1" and titles from string resources.
     */
    public static List<BottomSheetItem> createItems() {
        List<BottomSheetItem> items = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            BottomSheetItem item = new BottomSheetItem();
            item.value = String.valueOf(i);
            if (i == 0) {
                item.title = ResourceUtils.getString(StringRes.bottom_sheet_option_first);
            } else if (i == 1) {
                item.title = ResourceUtils.getString(StringRes.bottom_sheet_option_second);
            }

            items.add(item);
        }
        return items;
    }

    /**
     * Read at click time, so it can be set before or after show.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomSheetItem item);
    }

    /**
     * Plain holder: title is displayed, value identifies the option to the listener.
     */
    public static class BottomSheetItem {
        public String title;
        public String value;
    }
}
