/*
 * Shows a tappable tournament label and, on tap, opens a CompetetionDropDownDialog through XPopup
 * listing dataList. The listener is called twice per pick: first with (false, -1, null) as a gate,
 * where returning true allows the list and the listener may supply it through setDataList, then
 * with (false, index, name) once an entry is chosen. selected carries the last picked index into
 * the next drop-down.
 */
package com.valnetra.sports.dsty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.common.widget.xpopup.XPopup;
import com.valnetra.sports.dsty3.ui.dialog.CompetetionDropDownDialog;

import java.util.List;

import callback.OnItemSelectListener;

/**
 * The tournament choice over a player's figures: shows the chosen tournament; a tap asks the page
 * for its team's tournaments (onSelect(false, -1, null)) and drops down their list, a pick is
 * handed to the page (onSelect(false, index, name)).
 */
public class PlayerExtHeaderLayout extends LinearLayout {
    protected OnSelectListener onSelectListener;
    protected List<String> dataList;
    private final TextView choice;
    private int selected;

    public PlayerExtHeaderLayout(Context context) {
        this(context, null);
    }

    public PlayerExtHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        choice = new TextView(context);
        choice.setText("全部赛事 ▾");
        choice.setPadding(24, 16, 24, 16);
        addView(choice);
        choice.setOnClickListener(v -> open());
    }

    private void open() {
        // Order matters: dataList is read only after the gate call, so a list set inside that call
        // is used; a missing listener, a false answer or a null list leaves the label untouched
        // and opens nothing.
        if (onSelectListener == null || !onSelectListener.onSelect(false, -1, null) || dataList == null) {
            return;
        }
        choice.setText(dataList.get(0) + " ▾");
        CompetetionDropDownDialog dropDown = new CompetetionDropDownDialog(getContext())
                .updateData(dataList, selected)
                .setListener(new OnItemSelectListener<String>() {
                    @Override
                    public void onItemSelect(String name, int index) {
                        // Stored before notifying the listener so the next open() passes this
                        // index to updateData.
                        selected = index;
                        choice.setText(name + " ▾");
                        onSelectListener.onSelect(false, index, name);
                    }
                });
        new XPopup.Builder(getContext()).asCustom(dropDown).show();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setDataList(List<String> value) {
        this.dataList = value;
    }

    /**
     * OnSelectListener of PlayerExtHeaderLayout.
     */
    public static interface OnSelectListener {
        boolean onSelect(boolean refresh, int position, String name);
    }
}
