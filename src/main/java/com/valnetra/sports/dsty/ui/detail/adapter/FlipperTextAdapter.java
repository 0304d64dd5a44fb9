/*
 * Feeds a banner or flipper with team tracking entries, one page per entry, showing the team name,
 * a count with a "场" suffix and a type description. The colour of all three texts depends on the
 * description alone. It turns color_e82d2d when the description contains either of two
 * ApiConstants keywords or "大", and color_43d06b otherwise. The holder looks up its views once at
 * inflation, and onBindView only sets text and colours.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.data.TeamDataTracking.TeamDataTrackingV3;
import com.valnetra.sports.common.api.ApiConstants;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class FlipperTextAdapter extends BannerAdapter<TeamDataTrackingV3, FlipperTextAdapter.BannerViewHolder> {

    Context context;
    /**
     * The context is kept only to resolve colour resources during binding.
     */
    public FlipperTextAdapter(List<TeamDataTrackingV3> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }


    @Override
    public void onBindView(BannerViewHolder holder, TeamDataTrackingV3 data, final int position, final int size) {
        holder.teamNameView.setText(data.teamName);
        // The value is concatenated as it is, so a value of 5 shows as "5场".
        holder.valueView.setText(data.value + "场");
        holder.typeView.setText(data.getTypeDes());


        // getTypeDes() is called several times per bind and must not return null, or contains
        // throws.
        if(data.getTypeDes().contains(ApiConstants.HIGHLIGHT_KEYWORD) || data.getTypeDes().contains(ApiConstants.EMPHASIS_KEYWORD) || data.getTypeDes().contains("大")){
            holder.typeView.setTextColor(context.getResources().getColor(ColorRes.color_e82d2d));
            holder.valueView.setTextColor(context.getResources().getColor(ColorRes.color_e82d2d));
            holder.teamNameView.setTextColor(context.getResources().getColor(ColorRes.color_e82d2d));
        }else{
            holder.typeView.setTextColor(context.getResources().getColor(ColorRes.color_43d06b));
            holder.valueView.setTextColor(context.getResources().getColor(ColorRes.color_43d06b));
            holder.teamNameView.setTextColor(context.getResources().getColor(ColorRes.color_43d06b));
        }
    }

    @Override
    public FlipperTextAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The item layout is inflated without attaching it to the parent, as RecyclerView requires
        // for holder views.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.g3r, parent, false);
        return new FlipperTextAdapter.BannerViewHolder(view);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView teamNameView;
        TextView typeView;
        TextView valueView;
        RelativeLayout rootLayout;

        /**
         * Looks up all views once so that binding does no findViewById calls. rootLayout is looked
         * up but not read in this adapter.
         */
        public BannerViewHolder(@NonNull View view) {
            super(view);

            teamNameView = view.findViewById(IdRes.g4j);
            typeView = view.findViewById(IdRes.gdg);
            valueView = view.findViewById(IdRes.gig);
            rootLayout = view.findViewById(IdRes.g33);
        }
    }
}
