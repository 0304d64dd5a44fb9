/*
 * Lists a team's HistoryHonor entries in a vertical list and shows the team logo next to them.
 * initData creates an empty adapter and loads the logo from the teamDetail value of the host
 * OnlineStatusSettingActivity's view model. That cast means the dialog can only be hosted by that
 * activity, with teamDetail already set. initViews then puts the honors given to the constructor
 * into the adapter, which depends on initData having created it.
 */
package com.valnetra.sports.dsty.ui.match.dialog;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.data.HistoryHonor;
import com.valnetra.sports.common.base.BaseDialogFragment;
import com.valnetra.sports.dsty.ui.z.activity.OnlineStatusSettingActivity;
import com.valnetra.sports.dsty.ui.z.adapter.MatchLibTeamDetailInfoHisteryDialogAdapter;

import java.util.ArrayList;
import java.util.List;

import util.ImageLoader;

public class MatchLibTeamDetailInfoHistoryDialog extends BaseDialogFragment {
    List<HistoryHonor> honors;
    MatchLibTeamDetailInfoHisteryDialogAdapter adapter;
    RecyclerView recyclerView;

    /**
     * Leaves honors null; the honors are held only in a field and not in arguments.
     */
    public MatchLibTeamDetailInfoHistoryDialog() {
        super();
    }

    public MatchLibTeamDetailInfoHistoryDialog(List<HistoryHonor> honors) {

        super();
        this.honors = honors;
    }

    @Override
    protected void initData() {
        this.adapter = new MatchLibTeamDetailInfoHisteryDialogAdapter(new ArrayList<>());
        this.recyclerView = findViewById(IdRes.qaj);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(manager);
        this.recyclerView.setAdapter(adapter);
        // Needs teamDetail to hold a value, because getLogoUrl is called on it directly.
        String imgUrl = ((OnlineStatusSettingActivity)getActivity()).getViewModel().teamDetail.getValue().getLogoUrl();
        ImageLoader.loadImage(getContext(), imgUrl, (ImageView) findViewById(IdRes.qa0));
    }

    @Override
    protected int getLayoutId() {
     return LayoutRes.gyv;
    }

    @Override
    protected void initViews() {
        this.adapter.setNewData(honors);

    }

    @Override
    protected void initListeners() {
    }
}
