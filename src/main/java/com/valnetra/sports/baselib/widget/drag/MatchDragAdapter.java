/*
 * Binds each league to a cell built in code, preferring the alias over the name and the logo URL
 * over the logo field, and reports presses to an OnDragAdapterListener that decides whether to
 * enter edit mode or start a drag. Edit mode is one flag shared by all cells, and changing it
 * redraws the whole list. Reordering arrives through onItemMove, which moves the item inside the
 * adapter's own data and animates the change.
 */
package com.valnetra.sports.baselib.widget.drag;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.entity.MatchLib;
import com.bumptech.glide.Glide;

/**
 * Grid of the followed leagues (logo and name). In edit mode every cell shows a delete badge
 * (view id iv_delete) and a press starts dragging; a long press outside edit mode asks for edit
 * mode. Cells are built in code.
 */
public class MatchDragAdapter extends BaseQuickAdapter<MatchLib, BaseViewHolder> implements OnItemMoveListener {

    /**
     * Made once when the class loads and shared by every cell, so lookups by ID_LOGO and ID_NAME
     * find the same child in any cell.
     */
    private static final int ID_LOGO = android.view.View.generateViewId();
    private static final int ID_NAME = android.view.View.generateViewId();

    private boolean editMode;
    private OnDragAdapterListener dragListener;

    public MatchDragAdapter(Context context) {
        // Layout resource 0 is never inflated because onCreateDefViewHolder builds the cell
        // itself.
        super(0);
        // Set here because dp() and the Glide call in convert both read mContext.
        this.mContext = context;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setDragAdapterListener(OnDragAdapterListener listener) {
        this.dragListener = listener;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, mContext.getResources().getDisplayMetrics());
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        FrameLayout cell = new FrameLayout(c);
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(72)));
        LinearLayout column = new LinearLayout(c);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView logo = new ImageView(c);
        logo.setId(ID_LOGO);
        column.addView(logo, new LinearLayout.LayoutParams(dp(32), dp(32)));
        TextView name = new TextView(c);
        name.setId(ID_NAME);
        name.setTextSize(12);
        name.setSingleLine(true);
        column.addView(name);
        cell.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView delete = new ImageView(c);
        delete.setId(R.id.iv_delete);
        delete.setImageResource(android.R.drawable.ic_delete);
        cell.addView(delete, new FrameLayout.LayoutParams(dp(16), dp(16), Gravity.TOP | Gravity.END));
        return createBaseViewHolder(cell);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLib item, int position) {
        helper.setText(ID_NAME, item.getCnAlias() != null ? item.getCnAlias() : item.getCnName());
        String logo = item.getLogoUrl() != null ? item.getLogoUrl() : item.getLogo();
        Glide.with(mContext).load(logo).into((ImageView) helper.getView(ID_LOGO));
        // The badge's visibility follows editMode; its taps are registered as a child click with
        // the adapter rather than handled here.
        helper.setGone(R.id.iv_delete, editMode);
        helper.addOnClickListener(R.id.iv_delete);
        // Listeners are replaced on every bind and read the adapter position when the event fires,
        // so they stay correct after items have moved.
        helper.itemView.setOnLongClickListener(v -> {
            if (dragListener != null) {
                dragListener.onLongPress(helper, helper.getAdapterPosition());
            }
            // Consumed even when no listener is set, so a long press never goes on to a click.
            return true;
        });
        helper.itemView.setOnTouchListener((v, event) -> {
            // Only the first touch of a gesture in edit mode reports a press; returning false lets
            // the long press and click handling still run.
            if (editMode && event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN && dragListener != null) {
                dragListener.onPress(helper, helper.getAdapterPosition());
            }
            return false;
        });
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Out-of-range positions, including -1, change nothing.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= getData().size() || toPosition >= getData().size()) {
            return;
        }
        // Remove, then insert: with [A,B,C,D] and a move from 0 to 2, taking A out gives [B,C,D]
        // and putting it in at 2 gives [B,C,A,D], so A ends at the target index.
        getData().add(toPosition, getData().remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }
}
