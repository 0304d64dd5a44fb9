/*
 * Builds a chat toolbar entirely in code: one row of five equal-width text buttons and, below it,
 * a horizontal RecyclerView of colour entries that starts hidden. Callers attach their own click
 * listeners to each button, fill the colour row through setTextColors, and show or hide it with
 * expand and collapse; a tap on a button changes nothing inside this view by itself. Tab choice is
 * held as the selected state of the three tabs, with exactly one of them selected at a time,
 * starting with the text tab. Colour choice is held in each entry's click flag and reported
 * through the colour listener.
 */
package com.valnetra.sports.baselib.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.base.adapter.LiveChatColorAdapter;
import com.valnetra.sports.baselib.data.match.ChatTxtColor;
import com.valnetra.sports.baselib.data.match.LivePackData;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip above the live chat input: tabs for plain text, barrage and horn messages, buttons
 * for the colour row and the horn list, and a collapsible row of chat text colours. Picking an available colour (status "1") goes to the
 * {@link OnChatColorItemSelectListener}.
 */
public class LiveChatTopLayout extends LinearLayout {

    /** Told the colour entry the user picked. */
    public interface OnChatColorItemSelectListener {
        void onColorSelected(ChatTxtColor.ColorList colorList);
    }

    private final TextView textTab;
    private final TextView barrageTab;
    private final TextView hornTab;
    private final TextView colorButton;
    private final TextView hornShowButton;
    private final RecyclerView colorList;
    /**
     * Owned by this view: setTextColors refills it in place, onColorClicked reads it by position,
     * and it is the list handed to the adapter at construction.
     */
    private final List<ChatTxtColor.ColorList> colors = new ArrayList<>();
    private final LiveChatColorAdapter colorAdapter;
    private OnChatColorItemSelectListener colorSelectListener;

    public LiveChatTopLayout(Context context) {
        this(context, null);
    }

    public LiveChatTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        textTab = newTab(context, R.string.core2_chat_tab_text);
        barrageTab = newTab(context, R.string.core2_chat_tab_barrage);
        hornTab = newTab(context, R.string.core2_chat_tab_horn);
        // Width 0 with weight 1 gives each of the five buttons in the row an equal share of the
        // width, whatever the length of its label.
        tabs.addView(textTab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tabs.addView(barrageTab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tabs.addView(hornTab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        colorButton = newTab(context, R.string.core2_chat_color);
        hornShowButton = newTab(context, R.string.core2_chat_horn_show);
        tabs.addView(colorButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tabs.addView(hornShowButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        colorList = new RecyclerView(context);
        colorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new LiveChatColorAdapter(colors);
        // The adapter's position is checked and filtered in onColorClicked, not here.
        colorAdapter.setOnItemClickListener((adapter, view, position) -> onColorClicked(position));
        colorList.setAdapter(colorAdapter);
        // The colour row starts hidden; only expand and collapse change its visibility.
        colorList.setVisibility(GONE);
        addView(colorList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Runs last, once all three tabs exist, so the strip opens with the text tab selected.
        selectTextTab();
    }

    private static TextView newTab(Context context, int textRes) {
        TextView tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tab.setText(textRes);
        // 8dp of vertical padding turned into pixels and rounded, e.g. 16px at density 2.0 or 22px
        // at density 2.75.
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics()));
        tab.setPadding(0, pad, 0, pad);
        return tab;
    }

    private void onColorClicked(int position) {
        // Any position outside the list, such as -1, is ignored.
        if (position < 0 || position >= colors.size()) {
            return;
        }
        ChatTxtColor.ColorList picked = colors.get(position);
        // Only entries whose status is the string "1" can be picked; any other status, null
        // included, leaves the current choice and the listener untouched.
        if (!"1".equals(picked.getStatus())) {
            return;
        }
        // Marks exactly the picked entry, compared by identity, and clears every other; a second
        // tap on the chosen colour keeps it chosen and still notifies the listener.
        for (ChatTxtColor.ColorList c : colors) {
            c.setClick(c == picked);
        }
        // The whole list is redrawn because the entry that lost its mark can be anywhere in it.
        colorAdapter.notifyDataSetChanged();
        if (colorSelectListener != null) {
            colorSelectListener.onColorSelected(picked);
        }
    }

    public void setOnChatColorItemSelectListener(OnChatColorItemSelectListener listener) {
        this.colorSelectListener = listener;
    }

    public void setOnColorClickListener(View.OnClickListener listener) {
        colorButton.setOnClickListener(listener);
    }

    public void setOnTextClickListener(View.OnClickListener listener) {
        textTab.setOnClickListener(listener);
    }

    public void setOnHornClickListener(View.OnClickListener listener) {
        hornTab.setOnClickListener(listener);
    }

    /** The button that opens the horn list. */
    public void setOnHornShowClickListener(View.OnClickListener listener) {
        hornShowButton.setOnClickListener(listener);
    }

    /** The chat text colours offered in the colour row. */
    public void setTextColors(List<ChatTxtColor.ColorList> colorLists) {
        // Cleared and refilled rather than replaced; a null argument leaves the row empty, and
        // click flags come in with the entries as given.
        colors.clear();
        if (colorLists != null) {
            colors.addAll(colorLists);
        }
        colorAdapter.notifyDataSetChanged();
    }

    /** Shows the chosen barrage's name on the barrage tab and selects that tab. */
    public void setSelectBarrage(LivePackData livePackData) {
        // A null pack or an empty name keeps the tab's current label, which may be an earlier
        // barrage's name; the tab is selected either way.
        if (livePackData != null && !TextUtils.isEmpty(livePackData.getName())) {
            barrageTab.setText(livePackData.getName());
        }
        selectBarrageTab();
    }

    public void setOnBarrageClickListener(View.OnClickListener listener) {
        barrageTab.setOnClickListener(listener);
    }

    /** Shows the colour row. */
    public void expand() {
        colorList.setVisibility(VISIBLE);
    }

    /** Hides the colour row. */
    public void collapse() {
        colorList.setVisibility(GONE);
    }

    public void selectTextTab() {
        select(textTab);
    }

    public void selectBarrageTab() {
        select(barrageTab);
    }

    public void selectHornTab() {
        select(hornTab);
    }

    /**
     * Sets the selected state on the three tabs only, true for the one passed and false for the
     * other two; the colour and horn list buttons are never touched here.
     */
    private void select(TextView tab) {
        textTab.setSelected(tab == textTab);
        barrageTab.setSelected(tab == barrageTab);
        hornTab.setSelected(tab == hornTab);
    }
}
