/*
 * Draws two text tabs and an optional dialog entry icon with its hint. A click on either tab first
 * reports a tab code to the registered listener, 55 for left and 66 for right, and then restyles
 * the tabs so only the clicked one looks selected. The left tab is selected at startup without
 * notifying the listener.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import skin.ResourceHelper;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

public class MaterialTabLayout extends RelativeLayout implements View.OnClickListener {
    private TextView tabLeftView, tabRightView;
    private ImageView dialogEntryView;
    private TextView dialogHintView;
    /**
     * Kept from the constructor because the skin colour and drawable lookups in selectTab need it.
     */
    private Context context;

    private ItemClickListener listener;


    public MaterialTabLayout(Context context) {
        this(context, null);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(LayoutRes.view_material_tab_layout, this, true);
        tabLeftView = findViewById(IdRes.tab_left_text);
        tabLeftView.setOnClickListener(this);
        tabRightView = findViewById(IdRes.tab_right_text);
        tabRightView.setOnClickListener(this);
        dialogEntryView = findViewById(IdRes.dialog_entry_image);
        dialogHintView = findViewById(IdRes.dialog_hint_text);


        // Runs during construction, before any listener can be set, so the listener never hears
        // about this initial selection.
        selectTab(55);

    }

    // 55 selects the left tab, 66 the right one
    private void selectTab(int type) {
        // Both tabs are first reset to the unselected colour and no background, so a code other
        // than 55 or 66 leaves neither tab highlighted.
        tabLeftView.setTextColor(ResourceHelper.getColor(context, ColorRes.skin_9BA7BD_99FFFFFF));
        tabRightView.setTextColor(ResourceHelper.getColor(context, ColorRes.skin_9BA7BD_99FFFFFF));
        tabLeftView.setBackground(null);
        tabRightView.setBackground(null);

        if (type == 55) {
            tabLeftView.setTextColor(ResourceHelper.getColor(context, ColorRes.color_ffffff));
            tabLeftView.setBackground(ResourceHelper.getDrawable(context, ResourceIds.tab_selected_background));
        } else if (type == 66) {
            tabRightView.setTextColor(ResourceHelper.getColor(context, ColorRes.color_ffffff));
            tabRightView.setBackground(ResourceHelper.getDrawable(context, ResourceIds.tab_selected_background));
        }
    }

    /**
     * Has no effect if the entry view was not found in the layout.
     */
    public void addDialogShowListener(OnClickListener listener) {
        if (dialogEntryView != null) {
            dialogEntryView.setOnClickListener(listener);
        }
    }

    /**
     * The entry icon and its hint are always shown or hidden together.
     */
    public void setDialogVisible(boolean visible) {
        dialogEntryView.setVisibility(visible ? VISIBLE : GONE);
        dialogHintView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        int id = v.getId();

        if (id == IdRes.tab_left_text) {
            // Requires setItemClickListener to have been called before a tab is clicked; the
            // listener is told before the tab is restyled, and clicks on any other id are ignored.
            listener.onItemClick(v, 55);
            selectTab(55);

        } else if (id == IdRes.tab_right_text) {
            listener.onItemClick(v, 66);
            selectTab(66);

        }

    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int type);
    }
}
