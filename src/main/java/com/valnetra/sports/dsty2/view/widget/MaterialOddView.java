/*
 * A row of odds items whose TextViews come fixed from the inflated layout; child i is bound to
 * models.get(i). setData copies each model's text, selected, enabled and shown flags onto its
 * child. It then sets widths and margins depending on whether exactly three items are shown. A
 * click toggles one item and keeps selectedModels in click order. When more than maxSelectCount
 * are selected it evicts the oldest, then reports getSelectList to the listener. Models, views and
 * selectedModels have to stay in step, which is why eviction clears both the view and the model.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valnetra.sports.dsty2.model.entity.MaterialOddViewModel;

import java.util.ArrayList;
import java.util.List;

import res.R;

import screen.ScreenUtils;

public class MaterialOddView extends LinearLayout implements View.OnClickListener {
    private LinearLayout itemContainer;
    private OnSelectListener selectListener;
    /**
     * With the default of 1, selecting a second item evicts the first, so the row acts as a single
     * choice.
     */
    private int maxSelectCount = 1;
    /**
     * Selected models, oldest first; setData rebuilds it in list order, and onClick appends new
     * picks at the end.
     */
    private List<MaterialOddViewModel> selectedModels = new ArrayList<>();
    private List<MaterialOddViewModel> models = new ArrayList<>();


    private void initViews () {
        LayoutInflater.from(getContext()).inflate(R.layout.p_view_trade_odds, this, true);
        itemContainer = findViewById(R.id.id_ll_odd_list);
        int childCount = itemContainer.getChildCount();

        // Only the children present in the inflated layout get the click listener.
        for (int i=0; i<childCount; i++) {
            View view = itemContainer.getChildAt(i);
            if (null != view)
                view.setOnClickListener(this);
        }
    }

    public MaterialOddView(Context context) {
        this(context, null);
    }

    public MaterialOddView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialOddView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public TextView getItemView(int index) {
        // Children are cast straight to TextView, so every child of the list layout must be one.
        return (TextView) itemContainer.getChildAt(index);
    }

    public interface OnSelectListener {
        void onSelectChanged(List<MaterialOddViewModel> selectedList);
    }

    public void setOnSelectListener(OnSelectListener l) {
        selectListener = l;
    }

    public void setData(List<MaterialOddViewModel> data, int maxSelectCount) {
        // Null data keeps the previous models and limit, but the views are still rebound and the
        // selection list rebuilt from them.
        if (null != data) {
            this.models = data;
            this.maxSelectCount = maxSelectCount;
        }
        selectedModels = new ArrayList<>();
        int childCount = itemContainer.getChildCount();

        int showCount = 0;
        for (int i=0; i<childCount; i++) {
            // Indexed by child position, so models needs at least as many entries as there are
            // children; a null entry leaves that child unchanged.
            MaterialOddViewModel model = this.models.get(i);
            if (null == model)
                continue;

            if (model.isSelected()) {
                selectedModels.add(model);
            }

            TextView view = (TextView) itemContainer.getChildAt(i);
            view.setSelected(model.isSelected());
            String value = model.getValue();
            // Text is "title value"; onClick later finds a view by this same string when evicting.
            view.setText(model.getTitle() + " " + value);
            view.setEnabled(model.isCanSelect());

            if (model.isCanSelect()) {

            }

            if (model.isShow()) {
                showCount++;
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

        if (showCount == 3) {
            float screenWidth = ScreenUtils.getScreenWidth(getContext());
            float itemWidth = getResources().getDimension(R.dimen.dp_112);
            float padding = getResources().getDimension(R.dimen.dp_24);
            // The cast applies before the division, so the margin uses integer division. Example
            // at 3 px per dp on a 1200 px screen: (1200 - 3*336 - 72) / 2 = 60 px between items.
            int margin = (int) (screenWidth - childCount * itemWidth - padding) / (childCount - 1);

            // The first item only gets its width; its left margin is not touched.
            View view = itemContainer.getChildAt(0);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = (int) getResources().getDimension(R.dimen.dp_112);
            view.setLayoutParams(params);
            for (int i=1; i<childCount; i++) {
                View itemView = itemContainer.getChildAt(i);
                LayoutParams itemLp = (LayoutParams) itemView.getLayoutParams();
                itemLp.width = (int) getResources().getDimension(R.dimen.dp_112);
                itemLp.leftMargin = margin;
                itemView.setLayoutParams(itemLp);
            }
        } else {
            float screenWidth = ScreenUtils.getScreenWidth(getContext());
            float itemWidth = getResources().getDimension(R.dimen.dp_170);
            float padding = getResources().getDimension(R.dimen.dp_24);
            // Zero or one shown item gives margin 0 and avoids dividing by zero. Example at 3 px
            // per dp, 2 shown, 1200 px screen: (1200 - 1020 - 72) / 1 = 108 px.
            int margin = showCount > 1
                    ? (int) (screenWidth - showCount * itemWidth - padding) / (showCount - 1) : 0;

            for (int i=0; i<childCount; i++) {
                View itemView = itemContainer.getChildAt(i);
                LayoutParams itemLp = (LayoutParams) itemView.getLayoutParams();
                // Child 1 gets zero width and child 2 alone gets the margin, so the spacing falls
                // between children 0 and 2.
                if (i == 1) {
                    itemLp.width = 0;
                } else {
                    itemLp.width = (int) getResources().getDimension(R.dimen.dp_170);
                }
                if (i == 2) {
                    itemLp.leftMargin = margin;
                } else {
                    itemLp.leftMargin = 0;
                }

                itemView.setLayoutParams(itemLp);
            }
        }
    }

    /**
     * Built from the models' own flags in list order, not from selectedModels, so the listener
     * sees list order rather than click order.
     */
    public List<MaterialOddViewModel> getSelectList() {
        List<MaterialOddViewModel> list = new ArrayList<>();
        for (int i=0, size=models.size(); i<size; i++) {
            MaterialOddViewModel model = models.get(i);
            if (null != model && model.isSelected()) {
                list.add(model);
            }
        }

        return list;
    }
    @Override
    public void onClick(View view) {

        int position = itemContainer.indexOfChild(view);

        if (null != view) {
            // The view's new state is mirrored onto its model, and selectedModels gains the model
            // at the end or loses it.
            view.setSelected(!view.isSelected());
            if (!models.isEmpty() && position < models.size()) {
                models.get(position).setSelected(view.isSelected());
                MaterialOddViewModel model = models.get(position);
                if (view.isSelected()) {
                    if (!selectedModels.contains(model)) {
                        selectedModels.add(model);
                    }
                } else {
                    if (selectedModels.contains(model)) {
                        selectedModels.remove(model);
                    }
                }
            }

            // Over the limit, the earliest selection is evicted. Its view is found by text, where the
            // first match wins, and its model by identity.
            if (selectedModels.size() > maxSelectCount) {

                // Index 0 is the oldest pick. With maxSelectCount 1, selecting A then B gives [A,
                // B], so A is removed and only B stays selected.
                MaterialOddViewModel model = selectedModels.remove(0);
                String value = model.getValue();
                String title = model.getTitle();
                for (int i=0; i<itemContainer.getChildCount(); i++) {
                    TextView itemView = (TextView) itemContainer.getChildAt(i);
                    if (null != itemView) {
                        if (itemView.getText().equals(title + " " + value)) {
                            itemView.setSelected(false);
                            break;
                        }
                    }
                }

                for (int i=0; i<models.size(); i++) {
                    MaterialOddViewModel model1 = models.get(i);
                    if (null != model1) {
                        if (model1 == model) {
                            // Clearing the model flag keeps getSelectList consistent with the
                            // evicted view.
                            model1.setSelected(false);
                            break;
                        }
                    }
                }

            }

            if (null != selectListener) {
                // The list is recomputed after any eviction, so the listener never sees more than
                // the limit.
                List<MaterialOddViewModel> list = getSelectList();
                selectListener.onSelectChanged(list);
            }


        }
    }
}
