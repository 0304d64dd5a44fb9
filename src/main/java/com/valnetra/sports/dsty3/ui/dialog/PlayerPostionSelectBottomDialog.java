/*
 * A bottom sheet that offers a default choice and five player positions, labelled either as
 * numbered seats or as role names, depending on a constructor flag. Every option and the cancel
 * entry share one click handler. Tapping a position turns it into a seat id from 0 to 5, passes
 * that id to the listener, and dismisses the sheet.
 */
package com.valnetra.sports.dsty3.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetra.sports.common.widget.xpopup.BottomPopupView;

import app.resource.IdRes;
import app.resource.LayoutRes;

/**
 * 选择选手位置的BottomDialog
 */
public class PlayerPostionSelectBottomDialog extends BottomPopupView implements View.OnClickListener {


    /**
     * Fixed at construction. True gives numbered seat labels and false gives role labels.
     */
    private boolean useNumberedPositions;

    public PlayerPostionSelectBottomDialog(@NonNull Context context, boolean isUseNumberedPositions) {
        super(context);
        this.useNumberedPositions = isUseNumberedPositions;
        // initViews reads rootView, which is assigned only in bindContentView, so that method must
        // already have run inside super(context).
        initViews(rootView);
    }


    private void initViews(@NonNull View contentView) {
        contentView.findViewById(IdRes.tv_position_default).setOnClickListener(this);
        TextView tvPos1 = contentView.findViewById(IdRes.tv_position_one);
        tvPos1.setText(useNumberedPositions ? "一号位" : "上单");
        tvPos1.setOnClickListener(this);
        TextView tvPos2 = contentView.findViewById(IdRes.tv_position_two);
        tvPos2.setText(useNumberedPositions ? "二号位" : "打野");
        tvPos2.setOnClickListener(this);
        TextView tvPos3 = contentView.findViewById(IdRes.tv_position_three);
        tvPos3.setText(useNumberedPositions ? "三号位" : "中单");
        tvPos3.setOnClickListener(this);
        TextView tvPos4 = contentView.findViewById(IdRes.tv_position_four);
        tvPos4.setText(useNumberedPositions ? "四号位" : "ADC");
        tvPos4.setOnClickListener(this);
        TextView tvPos5 = contentView.findViewById(IdRes.tv_position_five);
        tvPos5.setText(useNumberedPositions ? "五号位" : "辅助");
        tvPos5.setOnClickListener(this);
        contentView.findViewById(IdRes.tv_cancel).setOnClickListener(this);
    }

    private View rootView;

    @Override
    public void onClick(View view) {
        if(view.getId() == IdRes.tv_cancel){
            dismiss();
            return;
        }
        // The default choice maps to 0 and positions one to five map to 1 to 5, so tapping the
        // third position gives 3. Any other id gives -1.
        int seatId = view.getId() == IdRes.tv_position_default ? 0 : view.getId() == IdRes.tv_position_one ? 1 : view.getId() == IdRes.tv_position_two ? 2 : view.getId() == IdRes.tv_position_three ? 3 : view.getId() == IdRes.tv_position_four ? 4 : view.getId() == IdRes.tv_position_five ? 5 : -1;
        // The listener is called without a check, so setListener must be called before the user
        // can tap a position.
        listener.onPositionSelected(seatId);
        dismiss();
    }

    private PositionSelectListener listener;

    public void setListener(PositionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindContentView(@NonNull View contentView) {
        super.bindContentView(contentView);
        // Keeps the inflated content for initViews to look up its views.
        this.rootView = contentView;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(LayoutRes.dialog_player_position_select, container, false);
    }

    public interface PositionSelectListener {
        void onPositionSelected(int seatId);
    }


}
