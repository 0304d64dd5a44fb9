/*
 * Binds a list of chat colour swatches. Each row shows a circle filled with the item's colour
 * value and a label, plus a second circle that is visible only for the clicked item. The label
 * comes either from the item's nobility name or from its group key, depending on nobilityMode.
 */
package com.valnetra.sports.baselib.base.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.dialog.DialogIdRes;
import app.dialog.LayoutRes;
import app.dialog.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.match.ChatTxtColor;
import com.valnetra.sports.baselib.widget.CircleTextView;

import java.util.List;

public  class LiveChatColorAdapter extends BaseQuickAdapter<ChatTxtColor.ColorList, BaseViewHolder> {
    /**
     * False by default, so labels come from group keys until setNobilityMode(true) is called; a
     * change affects rows bound afterwards.
     */
    private boolean nobilityMode=false;
    public LiveChatColorAdapter(@Nullable List<ChatTxtColor.ColorList> data) {
        super(LayoutRes.item_live_chat_color, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatTxtColor.ColorList item, int position) {
        String nobility = mContext.getString(StringRes.chat_color_default);

        // A null or empty nobility name falls back to the default label.
        if (nobilityMode){
            nobility = item.getNobility();
            helper.setText(DialogIdRes.tv_chat_color, TextUtils.isEmpty(nobility)?mContext.getString(StringRes.chat_color_default):nobility);
        } else {
            // Label by group key; other keys keep the default label
            switch (item.getGroupKey()) {
                case 2:
                    nobility = mContext.getString(StringRes.chat_color_group_two);
                    break;
                case 3:
                    nobility = mContext.getString(StringRes.chat_color_group_three);
                    break;
            }

            helper.setText(DialogIdRes.tv_chat_color, nobility);
        }

        CircleTextView circle = helper.getView(DialogIdRes.tv_chat_color);
        circle.setCircleBackGroundColor(item.getValue());
        circle.setWidthRadius(true);
        CircleTextView circleClick = helper.getView(DialogIdRes.tv_chat_color_selected);
        circleClick.setCircleBackGroundColor(item.getValue());
        // Radius in pixels from density times 2.5 plus 0.5; at density 3.0 this gives 3.0 * 2.5 +
        // 0.5 = 8.0.
        circleClick.setRadius(Resources.getSystem().getDisplayMetrics().density * 2.5f + 0.5f);
        // INVISIBLE rather than GONE keeps the circle's space, so a row's layout does not shift
        // when it becomes selected.
        if (item.isClick()) {
            circleClick.setVisibility(View.VISIBLE);
        } else {
            circleClick.setVisibility(View.INVISIBLE);
        }
    }

    public void setNobilityMode(boolean nobilityMode) {
        this.nobilityMode = nobilityMode;
    }
}
