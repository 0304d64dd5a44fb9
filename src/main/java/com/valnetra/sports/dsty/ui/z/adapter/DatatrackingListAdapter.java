/*
 * Binds team data-tracking entries into the two-text row: the left text joins the team name and
 * the fact's description with a space, and the right text shows the value as given.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.TeamDataTracking;

import java.util.List;

/**
 * Data-tracking rows of the match home: team with the tracked fact, and its value.
 */
public class DatatrackingListAdapter extends BaseQuickAdapter<TeamDataTracking.TeamDataTrackingV3, BaseViewHolder> {

    public DatatrackingListAdapter(List<TeamDataTracking.TeamDataTrackingV3> data) {
        super(R.layout.pp_two_text_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDataTracking.TeamDataTrackingV3 item, int position) {
        // getTypeDes supplies the readable fact, while teamName and value are read straight from
        // the item's fields.
        helper.setText(R.id.pp_text, item.teamName + " " + item.getTypeDes());
        helper.setText(R.id.pp_text2, item.value);
    }
}
