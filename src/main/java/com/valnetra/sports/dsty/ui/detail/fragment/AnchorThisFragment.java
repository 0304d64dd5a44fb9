/*
 * Lists the anchors broadcasting one match and opens an anchor's live room when a row is tapped.
 * findViews builds the list and its adapter first. loadData then queries the anchors endpoint with
 * the match id and hands the result to showAnchors, which switches the placeholder between empty
 * and content and fills the adapter. The request is bound to this fragment's lifecycle through
 * RxLife, and a failure shows the error's message in the placeholder.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.anchor.AnchorInfo;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.launcher.entity.LiveParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import live.LiveRouter;
import util.ImageLoader;

/**
 * The "直播" tab of a match: the anchors broadcasting it; a row opens the anchor's live room.
 * Arguments: the match id ("arg0", or the route's "LIVE_ID").
 */
@Route(path = "/SCORE/AnchorThisFragment")
public class AnchorThisFragment extends BaseFragment {
    /**
     * Endpoint path passed to queryEntityList; the match id travels as a request parameter, not
     * inside the path.
     */
    static final String ANCHORS_PATH = "/app/match/anchors";

    /**
     * Created in findViews; the loadData callback writes into it, so findViews must have run
     * before any result arrives.
     */
    private BaseQuickAdapter<AnchorInfo, BaseViewHolder> adapter;

    /**
     * The match id goes in as the int "arg0", which loadData uses when no routed "LIVE_ID" string
     * is present.
     */
    public static AnchorThisFragment newInstance(int matchId, String arg1) {
        AnchorThisFragment fragment = new AnchorThisFragment();
        Bundle args = new Bundle();
        args.putInt("arg0", matchId);
        args.putString("arg1", arg1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dsty_fragment_list;
    }

    @Override
    protected void findViews() {
        RecyclerView list = findViewById2(R.id.dsty_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows one AnchorInfo's nickname, live title and avatar; ImageLoader loads the
        // avatar into the row's image view.
        adapter = new BaseQuickAdapter<AnchorInfo, BaseViewHolder>(R.layout.dsty_item_anchor) {
            @Override
            protected void convert(BaseViewHolder helper, AnchorInfo item, int position) {
                helper.setText(R.id.dsty_anchor_name, item.nickname);
                helper.setText(R.id.dsty_anchor_title, item.liveTitle);
                ImageLoader.loadAvatar(getContext(), item.liveHeadImage, helper.getView(R.id.dsty_anchor_avatar));
            }
        };
        // The item is looked up at click time, so after setNewData a row opens the anchor now at
        // that position.
        adapter.setOnItemClickListener((a, view, position) ->
                LiveRouter.open(getContext(), new LiveParams(adapter.getItem(position).getAnchorId())));
        list.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData() {
        // Falls back to an empty Bundle, so a fragment created without arguments still sends a
        // request, with matchId "0" from getInt's default.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        Map<String, Object> params = new HashMap<>();
        // A "LIVE_ID" string takes priority over "arg0"; with arg0 = 123 and no LIVE_ID the
        // request carries matchId "123".
        params.put("matchId", args.containsKey("LIVE_ID") ? args.getString("LIVE_ID") : String.valueOf(args.getInt("arg0")));
        // The response is decoded as a list of AnchorInfo items.
        new ApiClient().queryEntityList(true, params, ANCHORS_PATH, AnchorInfo.class)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(this::showAnchors, (ErrorConsumer) error -> showError(error.getErrorMsg()));
    }

    private void showAnchors(List<AnchorInfo> anchors) {
        // An empty list shows the no-anchor text but still reaches setNewData below, so any old
        // rows are cleared.
        if (anchors.isEmpty()) {
            showEmpty(getString(R.string.dsty_no_anchor));
        } else {
            showPlaceholderContent();
        }
        adapter.setNewData(anchors);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return findViewById2(R.id.dsty_placeholder);
    }
}
