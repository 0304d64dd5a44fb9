/*
 * Shows an anchor's name and a follow button from AnchorInfoNewVM. prepareData gives the view
 * model the anchor id from the arguments, and loadData asks for the anchor detail. The detail
 * observer sets the name and, through showFollow, both the followed flag and the button text. A
 * click acts on that flag, and each successful action result sets the button back to unfollowed.
 */
package com.valnetra.sports.main.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.valnetra.sports.R;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.launcher.entity.LiveParams;
import com.valnetra.sports.main.vm.AnchorInfoNewVM;

import live.LiveRouter;
import toast.ToastUtils;

/**
 * The anchor under a replay (LiveStartActivity): name and follow state from AnchorInfoNewVM's
 * anchor detail. A followed anchor's button cancels the follow; otherwise it opens the anchor's
 * live room, where the user follows.
 */
public class AnchorInfoNewFragment extends BaseFragment {
    private AnchorInfoNewVM viewModel;
    private String anchorId;
    private TextView nameText;
    private TextView followText;
    /**
     * Mirrors the button text and is written only by showFollow, so clicks follow what is shown.
     */
    private boolean followed;

    public static AnchorInfoNewFragment newInstance(String arg0, String anchorId) {
        AnchorInfoNewFragment fragment = new AnchorInfoNewFragment();
        Bundle args = new Bundle();
        args.putString("arg0", arg0);
        args.putString("arg1", anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_info_new;
    }

    @Override
    protected void prepareData() {
        viewModel = getViewModel(AnchorInfoNewVM.class);
        // The id is read from "arg1"; without arguments it stays null and is passed on as is.
        anchorId = getArguments() == null ? null : getArguments().getString("arg1");
        viewModel.setAnchorId(anchorId);
    }

    @Override
    protected void findViews() {
        nameText = findViewById(R.id.anchor_info_name);
        followText = findViewById(R.id.anchor_info_follow);
    }

    @Override
    protected void initListeners() {
        viewModel.getAnchorDetail().observe(this, r -> {
            // A failed or incomplete detail leaves the name and button as they were.
            if (r.isSuccess() && r.getData() != null && r.getData().getAnchorDetail() != null) {
                nameText.setText(r.getData().getAnchorDetail().getNickname());
                // A fansType of "1" counts as followed.
                showFollow("1".equals(r.getData().getAnchorDetail().getFansType()));
            }
        });
        // Any successful action result, such as a cancelled follow, shows the unfollowed state.
        viewModel.getActionResult().observe(this, r -> {
            if (r.isSuccess()) {
                showFollow(false);
            } else {
                ToastUtils.show(r.getMessage());
            }
        });
        // The click reads the flag at click time, so it switches as soon as showFollow runs.
        followText.setOnClickListener(v -> {
            if (followed) {
                viewModel.cancelFollow("", anchorId);
            } else {
                LiveRouter.openLive(getContext(), new LiveParams(anchorId));
            }
        });
    }

    private void showFollow(boolean follow) {
        followed = follow;
        followText.setText(follow ? R.string.live_room_followed : R.string.live_room_follow);
    }

    @Override
    protected void loadData() {
        viewModel.loadAnchorDetail();
    }
}
