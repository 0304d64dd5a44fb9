/*
 * Turns a left swipe on a row into a popup of menu buttons. An ItemTouchHelper reports the swipe,
 * the row is rebound in place through notifyItemChanged, and showMenu asks the SwipeMenuCreator
 * for the menus and lays the right menu's buttons out in a PopupWindow over the row's right end.
 * Only one popup is held at a time in menuWindow, and closeMenu dismisses it before a new one
 * opens and when any button is tapped. Rows don't swipe until setSwipeItemMenuEnabled(true) and
 * setSwipeMenuCreator have both been called.
 */
package com.valnetra.sports.common.widget.swiperecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows open a menu of buttons when swiped to the left (when enabled): the
 * row slides back and the right-side menu made by the {@link SwipeMenuCreator} appears at the
 * row's right end. A tap on a button goes to the {@link OnItemMenuClickListener} with the row's
 * adapter position.
 */
public class SwipeRecyclerView extends RecyclerView {

    /** Told the tapped menu button and the row's adapter position. */
    public interface OnItemMenuClickListener {
        void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
    }

    private SwipeMenuCreator menuCreator;
    private OnItemMenuClickListener menuClickListener;
    /**
     * False by default, so rows can't be swiped until this is enabled.
     */
    private boolean swipeEnabled;
    /**
     * The open popup, or null when none is showing; closeMenu dismisses it and sets it back to
     * null.
     */
    private PopupWindow menuWindow;

    public SwipeRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Allows only the LEFT swipe direction and no drag directions; the helper is attached in
        // the constructor, so every instance handles swipes.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull ViewHolder vh, @NonNull ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(@NonNull RecyclerView rv, @NonNull ViewHolder vh) {
                // Returning 0 turns swiping off for the row while the feature is disabled or no
                // creator is set, which also keeps showMenu from calling a null creator.
                return swipeEnabled && menuCreator != null ? super.getSwipeDirs(rv, vh) : 0;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                if (getAdapter() != null && position != NO_POSITION) {
                    // After a completed swipe ItemTouchHelper leaves the row moved off screen;
                    // notifying the change rebinds it so it returns to its place under the menu.
                    getAdapter().notifyItemChanged(position);
                    showMenu(viewHolder.itemView, position);
                }
            }
        }).attachToRecyclerView(this);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    public void setSwipeItemMenuEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    private void showMenu(View row, int adapterPosition) {
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        // Both menus are filled, but only the right one is shown.
        menuCreator.onCreateMenu(left, right, adapterPosition);
        // With no right-side buttons nothing opens, and any popup already open stays as it is.
        if (right.getMenuItems().isEmpty()) {
            return;
        }
        // Dismisses a popup still open for another row before the new one replaces it.
        closeMenu();
        LinearLayout buttons = new LinearLayout(getContext());
        for (int i = 0; i < right.getMenuItems().size(); i++) {
            SwipeMenuItem item = right.getMenuItems().get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getText());
            button.setTextColor(item.getTextColor());
            button.setBackgroundColor(item.getBackgroundColor());
            // Example: an item height of 0 or -1 on a row 120 pixels tall gives a 120-pixel
            // button.
            int height = item.getHeight() > 0 ? item.getHeight() : row.getHeight();
            buttons.addView(button, new LinearLayout.LayoutParams(item.getWidth(), height));
            // The bridge holds i, the button's index within the right menu; the row's adapter
            // position reaches the listener separately.
            SwipeMenuBridge bridge = new SwipeMenuBridge(i, this::closeMenu);
            button.setOnClickListener(v -> {
                // The popup is closed before the listener runs, so a later closeMenu call through
                // the bridge finds menuWindow null and does nothing.
                closeMenu();
                if (menuClickListener != null) {
                    menuClickListener.onItemClick(bridge, adapterPosition);
                }
            });
        }
        menuWindow = new PopupWindow(buttons, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuWindow.setOutsideTouchable(true);
        // The buttons are measured before the popup is shown because the x offset below needs
        // their total width.
        buttons.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // showAsDropDown anchors the popup under the row, so a y offset of minus the row height
        // lifts it level with the row, and the x offset lines its right edge up with the row's;
        // example: a 1080-pixel row and 300 pixels of buttons give an x offset of 780.
        menuWindow.showAsDropDown(row, row.getWidth() - buttons.getMeasuredWidth(), -row.getHeight());
    }

    private void closeMenu() {
        if (menuWindow != null) {
            menuWindow.dismiss();
            menuWindow = null;
        }
    }
}
