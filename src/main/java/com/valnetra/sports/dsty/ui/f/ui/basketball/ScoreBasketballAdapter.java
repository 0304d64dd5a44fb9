/*
 * Binds a mixed basketball score list to rows by item type. Types 1 and 2 are match rows: both get
 * a ScoreBasketTopView and a league colour badge, with type 1 adding a ScoreBasketHadStartView and
 * type 2 a ScoreBasketNotStartView. Types 0 and 3 are one-line text rows. A full bind goes through
 * the three-argument convert. The payload convert only refreshes the time of a type-1 row when a
 * "ChangeTime" payload arrives. tabIndex is fixed at construction, while focusEnabled is read
 * again on every full bind.
 */
package com.valnetra.sports.dsty.ui.f.ui.basketball;

import androidx.core.content.ContextCompat;

import b7.ViewBackgroundBuilder;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.dsty.data.MatchScheduleScoreBean;
import com.valnetra.sports.dsty.data.MatchScoreRootBean;
import com.valnetra.sports.dsty.data.MatchTimeBean;
import com.valnetra.sports.dsty.ui.match.widget.ScoreBasketHadStartView;
import com.valnetra.sports.dsty.ui.match.widget.ScoreBasketNotStartView;
import com.valnetra.sports.dsty.ui.match.widget.ScoreBasketTopView;

import f8.ColorUtils;

import logging.Logger;

import java.util.List;

import t8.ItemStyle;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ScoreBasketballAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * A payload whose toString equals this value, ignoring case, makes the payload bind refresh
     * only the top view's time on a type-1 row.
     */
    public static String changeTimeTag = "ChangeTime";
    /**
     * Radius in pixels for the badge's bottom corners. It stays 0 until the constructor converts
     * 8.5dp, for example 17px at a density of 2.
     */
    private float cornerRadius = 0;
    /**
     * One style object is shared by every match row and passed to both the started and not-started
     * views.
     */
    private ItemStyle itemStyle = new ItemStyle();
    /**
     * Set once from the constructor and forwarded to every match view's setData.
     */
    private int tabIndex;
    /**
     * Defaults to false and is only passed to ScoreBasketTopView on full binds.
     */
    private boolean focusEnabled;

    public ScoreBasketballAdapter(int index, List<MultiItemEntity> data) {
        super(data);
        this.tabIndex = index;

        // Each entity's getItemType selects one of these four layouts, and convert switches on the
        // same codes.
        addItemType(1, LayoutRes.g56);
        addItemType(2, LayoutRes.g5u);
        addItemType(0, LayoutRes.ghg);
        addItemType(3, LayoutRes.ye);
        cornerRadius = DimenUtils.INSTANCE.dpToPx(8.5f);
    }

    /**
     * Paints view qef with square top corners and rounded bottom corners, filled with the match's
     * league colour; grey_99 is passed as the default colour for parsing the league colour string.
     */
    private void setLeagueColorBadge(BaseViewHolder helper, MatchScheduleScoreBean bean) {
        new ViewBackgroundBuilder().setShape(0).setTopLeftRadius(0).setTopRightRadius(0)
                .setBottomLeftRadius(cornerRadius)
                .setBottomRightRadius(cornerRadius)
                .setSolidColor(ColorUtils.parseColor(bean.match.getLeagueColor(), ContextCompat.getColor(mContext, ColorRes.grey_99)))
                .into(helper.getView(IdRes.qef));
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        // Every case also checks the entity's class, so an entity whose type code and class
        // disagree is left unbound.
        switch (item.getItemType()) {
            case 1:
                if (item instanceof MatchScheduleScoreBean) {
                    // Registers view r11 for child clicks, so the adapter's child-click listener
                    // receives taps on it.
                    helper.addOnClickListener(IdRes.r11);
                    MatchScheduleScoreBean matchScheduleInfoBean = (MatchScheduleScoreBean) item;
                    ((ScoreBasketTopView) helper.getView(IdRes.qe0)).setData(matchScheduleInfoBean.match, helper, tabIndex, focusEnabled, 1);
                    ((ScoreBasketHadStartView) helper.getView(IdRes.qes)).setData(matchScheduleInfoBean.match, helper, tabIndex, 1, itemStyle);
                    // The badge is drawn after both match views, from the same bean.
                    setLeagueColorBadge(helper, matchScheduleInfoBean);
                }
                break;
            case 2:
                if (item instanceof MatchScheduleScoreBean) {
                    helper.addOnClickListener(IdRes.r11);
                    MatchScheduleScoreBean matchScheduleInfoBean = (MatchScheduleScoreBean) item;
                    ((ScoreBasketTopView) helper.getView(IdRes.qe0)).setData(matchScheduleInfoBean.match, helper, tabIndex, focusEnabled, 2);
                    ((ScoreBasketNotStartView) helper.getView(IdRes.qej)).setData(matchScheduleInfoBean.match, helper, tabIndex, 2, itemStyle);
                    setLeagueColorBadge(helper, matchScheduleInfoBean);
                }
                break;
            case 0:
                if (item instanceof MatchScoreRootBean) {
                    // Header rows only show the bean's value text in view oi.
                    helper.setText(IdRes.oi, ((MatchScoreRootBean) item).getValue());
                }
                break;
            case 3:
                if (item instanceof MatchTimeBean) {
                    // Type 3 reuses text view id oi from its own layout.
                    helper.setText(IdRes.oi, ((MatchTimeBean) item).getValue());
                }
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item, int position, List<Object> payloads) {
        // With no payloads nothing is rebound here, so the row keeps its current content.
        if (ListUtils.isEmpty(payloads)) {
            return;
        }
        // Logs the whole payload list before handling it.
        Logger.log("" + payloads);
        switch (item.getItemType()) {
            case 1:
                if (item instanceof MatchScheduleScoreBean) {
                    for (Object payload : payloads) {
                        // Each matching payload calls updateTime again, so duplicate "ChangeTime"
                        // payloads repeat the same refresh.
                        if (changeTimeTag.equalsIgnoreCase(payload.toString())) {
                            MatchScheduleScoreBean matchScheduleInfoBean = (MatchScheduleScoreBean) item;
                            ((ScoreBasketTopView) helper.getView(IdRes.qe0)).updateTime(matchScheduleInfoBean.match, 1);
                        }
                    }
                }
                break;
            // Payloads for header rows and type-2 rows are ignored.
            default:
                break;
        }
    }

    /**
     * Only stores the flag and notifies nothing, so rows show the new value only after they are
     * bound again.
     */
    public void setFocusEnabled(boolean focusEnabled) {
        this.focusEnabled = focusEnabled;
    }
}
