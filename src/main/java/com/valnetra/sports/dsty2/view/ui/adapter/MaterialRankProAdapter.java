/*
 * Shows expert ranking entries as cells, at most ten, because getItemCount caps the count. convert
 * treats the last counted position as a "more" cell whatever its entry holds. That cell gets a
 * fixed icon and text with the badge, label and hit text hidden. Other cells show a 32dp avatar,
 * the nickname cut to six characters, a "new" badge, and either a platform or level label or the
 * response rate. Any exception during binding is printed and swallowed.
 */
package com.valnetra.sports.dsty2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import skin.ResourceHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.StringUtils;
import com.valnetra.sports.dsty2.entity.MaterialLabel;
import com.valnetra.sports.dsty2.entity.MaterialLabelCreator;
import com.valnetra.sports.dsty2.model.entity.ProphecyListBean;
import com.valnetra.sports.dsty2.widget.MaterialLabelView;

import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

import util.ImageLoader;

/**
 *  专家列表
 */
public class MaterialRankProAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    private int lineWidth = (int) ResourceUtils.getDimension(DimenRes.dp_1);
    /**
     * Avatars are requested at 32dp square in pixels, so loading matches the displayed size.
     */
    private int avatarSize = (int) ResourceUtils.getDimension(DimenRes.dp_32);

    public MaterialRankProAdapter() {
        super(LayoutRes.itemHotExpert);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        // Any exception is printed and swallowed, and the row keeps what was set before the
        // failure.
        try {
            ImageView expertIcon = helper.itemView.findViewById(IdRes.expertIcon);
            ImageView expertIconContainer = helper.itemView.findViewById(IdRes.expertIconContainer);
            TextView expertNewText = helper.itemView.findViewById(IdRes.expertNew);
            TextView expertHitText = helper.itemView.findViewById(IdRes.expertHit);
            MaterialLabelView materialLabelView = helper.itemView.findViewById(IdRes.expertLabel);
            // The badge and hit text are reset before branching, so a recycled cell never keeps an
            // earlier entry's badge or text.
            expertNewText.setVisibility(View.GONE);
            expertHitText.setText("");
            TextView name = helper.itemView.findViewById(IdRes.expertName);
            // With 15 entries the count is 10, so position 9 becomes the "more" cell and the
            // entries at indexes 9 to 14 are not shown. With 3 entries, position 2 becomes "more"
            // and its entry is not shown either.
            if (position == getItemCount() - 1) {
                // INVISIBLE keeps the container's space, so the "more" icon lines up with the
                // avatars in the other cells.
                expertIconContainer.setVisibility(View.INVISIBLE);
                expertIcon.setImageDrawable(ResourceHelper.getDrawable(mContext, ResourceIds.expertMore));
                name.setText(ResourceUtils.getString(StringRes.expertMoreText));
                expertNewText.setVisibility(View.GONE);
                expertHitText.setText("");
                materialLabelView.setVisibility(View.GONE);
                expertHitText.setVisibility(View.INVISIBLE);
            } else {
                if (item.getNewCount() > 0) {
                    expertNewText.setVisibility(View.VISIBLE);
                } else {
                    expertNewText.setVisibility(View.GONE);
                }

                expertIconContainer.setVisibility(View.VISIBLE);
                expertIconContainer.setBackground(ResourceHelper.getDrawable(mContext, ResourceIds.expertIconBg));
                ImageLoader.loadSized(mContext, item.getHeadImgUrl(), expertIcon, avatarSize, avatarSize);
                name.setText(StringUtils.truncate(item.getNickname(), 6));
                String rate = item.getResponseRate();
                // When the rate contains the flag string, the rate is not displayed and a label is
                // shown instead. A platform label takes priority over a level label, and the label
                // view is hidden when neither exists.
                if (rate != null && rate.contains(ResourceUtils.getString(StringRes.responseRateFlag))) {
                    expertHitText.setVisibility(View.INVISIBLE);
                    MaterialLabel platformLabel = MaterialLabelCreator.platform( "" + item.getPlatformLabel());
                    MaterialLabel levelLabel = MaterialLabelCreator.level( "" + item.getLevelLabel());
                    if (platformLabel != null) {
                        materialLabelView.setVisibility(View.VISIBLE);
                        materialLabelView.setLabel(platformLabel);
                    } else if (levelLabel != null) {
                        materialLabelView.setVisibility(View.VISIBLE);
                        materialLabelView.setLabel(levelLabel);
                    } else {
                        materialLabelView.setVisibility(View.GONE);
                    }
                } else {
                    // Otherwise the rate itself is shown and the label hidden. A null rate leaves
                    // the text empty, and the check below turns it INVISIBLE.
                    expertHitText.setVisibility(View.VISIBLE);
                    materialLabelView.setVisibility(View.GONE);
                    expertHitText.setText(rate);
                }

                // This final check overrides the visibility chosen above, so an empty hit text is
                // always invisible.
                if (TextUtils.isEmpty(expertHitText.getText())) {
                    expertHitText.setVisibility(View.INVISIBLE);
                } else {
                    expertHitText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the data size capped at 10. Empty data gives 0, 4 entries give 4, and 11 entries
     * give 10. convert depends on this value to find the "more" position.
     */
    @Override
    public int getItemCount() {
        if (getData().isEmpty()) {
            return 0;
        } else if (getData().size() > 10) {
            return 10;
        } else {
            // 预留的可以查看更多的数据  满足最大10个
            return getData().size();
        }
    }
}
