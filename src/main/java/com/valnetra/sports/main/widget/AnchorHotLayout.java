/*
 * Builds a section with a horizontal strip of hot anchors and, for some type codes, a two-column
 * grid of rookie anchors with a more button. The type string passed to the first constructor
 * decides, at inflation, whether the rookie grid gets an adapter or the rookie area is hidden. The
 * constructors that take attributes leave the type null, which takes the hidden path. bindHotGroup
 * and bindRookieList fill the two lists and toggle their sections, and the listener setters hook
 * click handling onto whichever adapters exist.
 */
package com.valnetra.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.anchor.AnchorInfo;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorHotGroup;
import com.valnetra.sports.baselib.data.live.data.entity.TitleInfo;
import com.valnetra.sports.main.anchor.adapter.AnchorsAdapter;
import com.valnetra.sports.main.ui.adapter.AnchorHotAdapter;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import drawables.DrawableResolver;

public class AnchorHotLayout extends FrameLayout {
    private View hotSectionView;
    private RecyclerView hotRecycler;
    private View titleLayout;
    private View titleIconView;
    private TextView titleView;
    private AnchorHotAdapter hotAdapter;
    private RecyclerView rookieRecycler;
    private TextView moreButton;
    private TextView headerText;
    private AnchorsAdapter rookieAdapter;
    private View rookieSection;
    private ImageView rookieIcon;
    private TextView rookieTitleView;
    private String type;

    public AnchorHotLayout(@NonNull Context context, String type) {
        super(context);
        this.type = type;
        initView();
    }


    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_anchor_hot, this, true);

        hotSectionView = findViewById(ViewIds.layout_hot_section);
        hotRecycler = findViewById(ViewIds.rv_hot);
        titleLayout = findViewById(ViewIds.layout_title);
        headerText = findViewById(ViewIds.tv_header);
        ImageView headerTitleIcon = findViewById(ViewIds.iv_header_title_icon);
        // The title and rookie areas reuse the same child ids, so each lookup is scoped to its own
        // container to get the right view.
        titleView = titleLayout.findViewById(ViewIds.tv_title);
        titleIconView = titleLayout.findViewById(ViewIds.iv_title_icon);

        rookieSection = findViewById(ViewIds.layout_rookie);

        rookieRecycler = findViewById(ViewIds.rv_rookie);
        rookieIcon = rookieSection.findViewById(ViewIds.iv_title_icon);
        rookieTitleView = rookieSection.findViewById(ViewIds.tv_title);
        moreButton = rookieSection.findViewById(ViewIds.tv_more);
        // Made visible for every type here, then hidden again by hideRookieSection for types
        // without the rookie grid.
        moreButton.setVisibility(VISIBLE);


        rookieTitleView.setText("新秀主播");
        rookieIcon.setImageResource(DrawableResolver.resolve("14"));
        // Resource 0 clears any background, so only the image resource shows.
        rookieIcon.setBackgroundResource(0);

        LinearLayoutManager hotLayoutManager = new LinearLayoutManager(getContext());
        hotLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotRecycler.setLayoutManager(hotLayoutManager);
        hotAdapter = new AnchorHotAdapter(getContext());
        hotRecycler.setAdapter(hotAdapter);

        // Only these types show the rookie grid
        if ("1".equals(type) || "2".equals(type) || "7".equals(type)) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            rookieRecycler.setLayoutManager(layoutManager);
            rookieAdapter = new AnchorsAdapter(new ArrayList<>());
            rookieRecycler.setAdapter(rookieAdapter);
        } else {
            // With any other type rookieAdapter stays null, so bindRookieList always hides the
            // rookie area and setRookieOnItemClickListener is ignored.
            hideRookieSection();
        }
    }

    private void hideRookieSection() {
        rookieSection.setVisibility(GONE);
        rookieRecycler.setVisibility(GONE);
        moreButton.setVisibility(GONE);
        // Only type "14" also relabels the header text; other types keep the layout's header.
        if ("14".equals(type)) {
            headerText.setText("新秀主播");
        }
    }

    public void bindHotGroup(AnchorHotGroup anchorHotGroup) {
        // A null group, null list or empty list hides the whole hot section, including its title.
        if (null == anchorHotGroup || anchorHotGroup.getHots() == null || anchorHotGroup.getHots().isEmpty()) {
            hotSectionView.setVisibility(GONE);
            return;
        }

        hotSectionView.setVisibility(VISIBLE);

        TitleInfo titleInfo = anchorHotGroup.getTitleInfo();
        // Without title info the previous title and icon stay as they were.
        if (titleInfo != null) {
            titleIconView.setBackgroundResource(titleInfo.getResId());
            titleView.setText(titleInfo.getName());
        }

        hotAdapter.setNewData(anchorHotGroup.getHots());
    }

    public void bindRookieList(List<AnchorInfo> info) {
        // Shows the grid only when there is data and the adapter was created for this type.
        if (info != null && !info.isEmpty() && rookieAdapter != null) {
            rookieSection.setVisibility(VISIBLE);
            rookieAdapter.setNewData(info);
        } else {
            rookieSection.setVisibility(GONE);
        }
    }

    public void setTitleLayoutVisible(boolean visible) {
        titleLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMoreOnClickListener(OnClickListener listener) {
        if (moreButton != null) moreButton.setOnClickListener(listener);
    }

    /**
     * A null listener is ignored rather than clearing the current one, and the call has no effect
     * before an adapter exists.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        if (listener != null && hotAdapter != null)
            hotAdapter.setOnItemClickListener(listener);
    }


    /**
     * Only takes effect for types that built the rookie adapter.
     */
    public void setRookieOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        if (listener != null && rookieAdapter != null)
            rookieAdapter.setOnItemClickListener(listener);
    }

    public AnchorHotLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AnchorHotLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

}
