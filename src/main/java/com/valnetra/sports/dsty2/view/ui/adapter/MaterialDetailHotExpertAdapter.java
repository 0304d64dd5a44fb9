/*
 * Binds expert ranking entries into list cells. Each cell gets an avatar loaded from the entry's
 * head image URL over a background drawable, a "new" badge, a hit text, and the nickname. The hit
 * text joins the formatted sum count and the win count with a joiner string. On every bind the
 * cell's right margin is recomputed so that five fixed-width cells plus a fixed gap spread across
 * the screen width.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import screen.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty2.model.entity.ProphecyListBean;

import java.util.List;

import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import util.ImageLoader;

public class MaterialDetailHotExpertAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean,  BaseViewHolder> {

    public MaterialDetailHotExpertAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(LayoutRes.itemHotExpert, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        ImageView expertIcon = helper.itemView.findViewById(IdRes.expertIcon);
        TextView expertNewText = helper.itemView.findViewById(IdRes.expertNew);
        TextView expertHitText = helper.itemView.findViewById(IdRes.expertHit);
        TextView name = helper.itemView.findViewById(IdRes.expertName);
        expertIcon.setBackground(mContext.getResources().getDrawable(ResourceIds.expertIconBg));
        ImageLoader.load(mContext, item.getHeadImgUrl(), expertIcon);
        // INVISIBLE rather than GONE keeps the badge's space, so cells line up whether or not the
        // badge shows.
        if(item.getNewCount() > 0){
            expertNewText.setVisibility(View.VISIBLE);
        }else{
            expertNewText.setVisibility(View.INVISIBLE);
        }
        expertHitText.setText(NumberUtils.format(item.sumCount) + ResourceUtils.getString(StringRes.hitJoiner) + item.winCount);
        // The visibility is decided by reading the text back from the view after it has been set.
        if (TextUtils.isEmpty(expertHitText.getText())) {
            expertHitText.setVisibility(View.INVISIBLE);
        } else {
            expertHitText.setVisibility(View.VISIBLE);
        }
        name.setText(item.getNickname());

        // Screen width minus five 60dp cells and one 12dp gap, split into five margins. For
        // example, at 1080px wide with dp_60 = 180px and dp_12 = 36px: (1080 - 900 - 36) / 5 =
        // 28.8, which the int cast below turns into 28px. A narrower screen can make the result
        // negative; 900px gives -7.2, which becomes -7.
        float padding = ((ScreenUtils.getScreenWidth() - (mContext.getResources().getDimension(DimenRes.dp_60) * 5)  - mContext.getResources().getDimension(DimenRes.dp_12)) * 1.0f) / 5f;
        // The margin is applied only when the item view carries RecyclerView.LayoutParams; any
        // other params type leaves the margin unchanged. Setting the params again makes the view
        // pick up the new margin.
        if (helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            lp.rightMargin = (int) padding;
            helper.itemView.setLayoutParams(lp);
        }

    }
}
