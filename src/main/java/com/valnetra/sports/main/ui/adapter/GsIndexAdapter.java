/*
 * Binds each row of a multi-type list of odds entries for one match; the match itself comes from
 * the shared matchItem field set through setMatchItem. convert fills team names and logos, the
 * handicap and two groups of up to three odds cells (live and result), then tags each cell with
 * bet details. Tapping a tagged cell posts a BtingRequest on the "KEY_GS_BT" event bus key, or
 * opens the login route when no user info exists. Odds whose change flag is 1 or -1 get up/down
 * styling for three seconds, undone by a ResetOdsTask kept on the view. The arrow folds or unfolds
 * the row.
 */
package com.valnetra.sports.main.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.entity.BtingRequest;
import com.valnetra.sports.baselib.data.live.data.entity.DetailsIndexItem;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.widget.PowerTextView;
import com.valnetra.sports.widget.TwoTextView;
import com.valnetra.sports.widget.PowerTextConfig;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import res.ResourceIds;
import app.resources2.ViewIds;

import app.live2.DetailsIndexCache;

import skin.ResourceHelper;

import font.FontManager;

import router.AppRouter;

import java.lang.ref.WeakReference;
import java.util.Collections;

/**
 * Rows share one match: each DetailsIndexItem supplies a play name and odds data, while team and
 * status details come from matchItem.
 */
public class GsIndexAdapter extends BaseMultiItemQuickAdapter<DetailsIndexItem, BaseViewHolder> {

    /**
     * Read on every bind and tap; while null, team names are not set, no odds value is shown and
     * bet requests carry no sport or match id.
     */
    private MatchItemBean matchItem;

    /**
     * Types 0 and 1 share one layout and type 2 uses another, and the list starts empty.
     */
    public GsIndexAdapter() {
        super(Collections.emptyList());
        addItemType(0, LayoutIds.item_gs_index);
        addItemType(1, LayoutIds.item_gs_index);
        addItemType(2, LayoutIds.item_gs_index_type2);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsIndexItem item, int position) {
        final ImageView arrow = helper.getView(ViewIds.iv_arrow);
        final PowerTextView hostTeamView = helper.getView(ViewIds.tv_host_team);
        final PowerTextView guestTeamView = helper.getView(ViewIds.tv_guest_team);
        final TextView handicapView = helper.getView(ViewIds.tv_handicap);
        final TextView infoView = helper.getView(ViewIds.tv_info);

        // The third cells in both groups may be null and are checked before each use, so a layout
        // without them binds with two cells per group.
        final TwoTextView liveOnds1 = helper.getView(ViewIds.tv_live_ods1);
        final TwoTextView liveOnds2 = helper.getView(ViewIds.tv_live_ods2);
        final TwoTextView liveOnds3 = helper.getView(ViewIds.tv_live_ods3);
        final TextView liveZy = helper.getView(ViewIds.tv_live_label);

        final TwoTextView resultOnds1 = helper.getView(ViewIds.tv_result_ods1);
        final TwoTextView resultOnds2 = helper.getView(ViewIds.tv_result_ods2);
        final TwoTextView resultOnds3 = helper.getView(ViewIds.tv_result_ods3);

        View btmTabsView = helper.getView(ViewIds.layout_bottom_tabs);
        // Set on every bind so logos loaded by either team view get the placeholder config from
        // imageLoaderFactory.
        guestTeamView.setImageLoaderFactory(imageLoaderFactory);
        hostTeamView.setImageLoaderFactory(imageLoaderFactory);

        if (matchItem != null) {
            // Comparing the String form works whatever type getSportId returns. Sport "1" shows
            // the third (draw) column, unless the row is folded (its unfold shows it), and "2" hides
            // it. Any other sport keeps whatever visibility the recycled row had.
            if (String.valueOf(matchItem.getSportId()).equals("1") && hostTeamView.getVisibility() == View.VISIBLE) {

                if (liveOnds3 != null)
                    liveOnds3.setVisibility(View.VISIBLE);
                if (resultOnds3 != null)
                    resultOnds3.setVisibility(View.VISIBLE);
            } else if (String.valueOf(matchItem.getSportId()).equals("2")) {
                if (liveOnds3 != null)
                    liveOnds3.setVisibility(View.GONE);
                if (resultOnds3 != null)
                    resultOnds3.setVisibility(View.GONE);
            }
        }
        // 盘口
        handicapView.setTypeface(FontManager.getTypeface());

        // Result odds are bound before live odds, and both run before the click wiring below,
        // which reads only item.data.
        helper.setText(ViewIds.tv_play_name, item.playName);

        bindResultOdds(resultOnds1, resultOnds2, resultOnds3, item);
        bindLiveOdds(liveOnds1, liveOnds2, liveOnds3, item);

        if (item.data != null) {

            // TextUtils.isEmpty also catches null; minus signs are stripped for display, so "-0.5"
            // shows as "0.5", and an empty value shows "-".
            if (!TextUtils.isEmpty(item.data.ovalue)) {
                handicapView.setText(item.data.ovalue.replace("-", ""));
            } else {
                handicapView.setText("-");
            }

            // Each case wires both groups, with the live group tagged with the live type id and
            // the result group with the result type id (for example "2" and "128"), whichever of
            // the pair this row carries; the unsigned ovalue is stored as the odds index.
            switch (item.data.getTypeId()) {
                case "2":
                case "128":
                    // 胜负平
                    bindOdsClick(liveOnds1, "胜", DetailsIndexCache.periodLabel, "2", item.data.getOvalue());
                    bindOdsClick(liveOnds2, "负", DetailsIndexCache.periodLabel, "2", item.data.getOvalue());
                    bindOdsClick(liveOnds3, "平", DetailsIndexCache.periodLabel, "2", item.data.getOvalue());

                    bindOdsClick(resultOnds1, "胜", DetailsIndexCache.periodLabel, "128", item.data.getOvalue());
                    bindOdsClick(resultOnds2, "负", DetailsIndexCache.periodLabel, "128", item.data.getOvalue());
                    bindOdsClick(resultOnds3, "平", DetailsIndexCache.periodLabel, "128", item.data.getOvalue());

                    break;
                case "3":
                case "122":
                    // 大小
                    bindOdsClick(liveOnds1, "大", DetailsIndexCache.halfLabel, "3", item.data.getOvalue());
                    bindOdsClick(liveOnds2, "小", DetailsIndexCache.halfLabel, "3", item.data.getOvalue());
                    // Over/under has no third outcome, so the third cells lose any listener a
                    // recycled row had.
                    bindOdsClick(liveOnds3, null, null, null, null);

                    bindOdsClick(resultOnds1, "大", DetailsIndexCache.halfLabel, "122", item.data.getOvalue());
                    bindOdsClick(resultOnds2, "小", DetailsIndexCache.halfLabel, "122", item.data.getOvalue());
                    bindOdsClick(resultOnds3, null, null, null, null);

                    break;
                case "1": // 让球
                case "121":
                    // 让球

                    bindOdsClick(liveOnds1, "主队", DetailsIndexCache.scoreLabel, "1", item.data.getOvalue());
                    bindOdsClick(liveOnds2, "客队", DetailsIndexCache.scoreLabel, "1", item.data.getOvalue());
                    bindOdsClick(liveOnds3, null, null, null, null);

                    bindOdsClick(resultOnds1, "主队", DetailsIndexCache.scoreLabel, "121", item.data.getOvalue());
                    bindOdsClick(resultOnds2, "客队", DetailsIndexCache.scoreLabel, "121", item.data.getOvalue());
                    bindOdsClick(resultOnds3, null, null, null, null);

                    break;
                // Unknown types remove every listener; tags from an earlier bind stay on the views
                // but no click can read them.
                default:
                    // 默认无点击
                    bindOdsClick(liveOnds1, null, null, null, null);
                    bindOdsClick(liveOnds2, null, null, null, null);
                    bindOdsClick(liveOnds3, null, null, null, null);

                    bindOdsClick(resultOnds1, null, null, null, null);
                    bindOdsClick(resultOnds2, null, null, null, null);
                    bindOdsClick(resultOnds3, null, null, null, null);
                    break;
            }
        }

        // Team details are written after the odds, and only when a match is set.
        if (matchItem != null) {
            hostTeamView.setDrawableRight(matchItem.hostTeamLogo);
            hostTeamView.setText(matchItem.getHostTeamFullName());

            guestTeamView.setDrawableLeft(matchItem.guestTeamLogo);
            guestTeamView.setText(matchItem.getGuestTeamFullName());
        }

        // 设置箭头点击事件，切换详情显示
        arrow.setOnClickListener(v -> toggleDetails(hostTeamView, arrow, guestTeamView, handicapView, infoView, liveOnds1, liveOnds2, liveOnds3, liveZy, resultOnds1, resultOnds2, resultOnds3, btmTabsView, v));
    }

    /**
     * Sets the first text to a side label from the type and shows odds in the second text only
     * while matchStatus is 1; bindResultOdds repeats this for status 2 and the result type ids.
     */
    private void bindLiveOdds(TwoTextView odsv1, TwoTextView odsv2, TwoTextView odsv3, DetailsIndexItem item) {
        // Without data, only the odds values are hidden; labels are left as they are.
        if (item.data == null) {
            odsv1.hideText2();
            odsv2.hideText2();
            if (odsv3 != null)
                odsv3.hideText2();
            return;
        }

        // Type "3" is checked before value2, so over/under rows get fixed labels even when value2
        // is filled.
        if ("3".equals(item.data.getTypeId())) {
            // 大，小
            odsv1.setText1("大");
            odsv2.setText1("小");
        } else if (!TextUtils.isEmpty(item.data.getValue2())) {
            // 让球
            String leftOvalue = item.data.getOvalue();
            String rightOvalue = item.data.getValue2();
            // Positive values gain a plus sign while negatives and zero stay as they are: "0.5"
            // shows "+0.5", "-0.5" and "0" are unchanged.
            odsv1.setText1(leftOvalue.contains("-") || leftOvalue.equals("0") ? leftOvalue : "+" + leftOvalue);
            odsv2.setText1(rightOvalue.contains("-") || rightOvalue.equals("0") ? rightOvalue : "+" + rightOvalue);
        } else if ("2".equals(item.data.getTypeId())) {
            // 胜负平
            odsv1.setText1("主胜");
            odsv2.setText1("客胜");
            if (odsv3 != null)
                odsv3.setText1(ApiConstants.drawLabel);
        } else {
            // Any other type clears the labels of the first two cells; the third cell keeps its
            // label.
            odsv1.setText1(null);
            odsv2.setText1(null);
        }

        // The flash runs only when a value is actually shown; the first two cells show the Europe
        // form of their value, while the third uses the plain value.
        if (matchItem != null && matchItem.matchStatus == 1 && item.data.valueForType1 != null) {
            odsv1.showText2();
            odsv1.setText2(item.data.getValueForType1ForEurope());
            flashOdsChange(odsv1, item.data.getHomeOdsChange());
        } else {
            odsv1.hideText2();
        }

        if (matchItem != null && matchItem.matchStatus == 1 && item.data.valueForType2 != null) {
            odsv2.showText2();
            odsv2.setText2(item.data.getValueForType2ForEurope());
            flashOdsChange(odsv2, item.data.getAwayOdsChange());
        } else {
            odsv2.hideText2();
        }

        if (odsv3 != null) {
            if (matchItem != null && matchItem.matchStatus == 1 && item.data.valueForTypeX != null) {
                odsv3.showText2();
                odsv3.setText2(item.data.getValueForTypeX());
                flashOdsChange(odsv3, item.data.getDrawOdsChange());
            } else {
                odsv3.hideText2();
            }
        }
    }

    /**
     * Mirrors bindLiveOdds, with type "122" as over/under, "128" as win/lose/draw and matchStatus
     * 2 as the condition for showing values.
     */
    private void bindResultOdds(TwoTextView odsv1, TwoTextView odsv2, TwoTextView odsv3, DetailsIndexItem item) {
        if (item.data == null) {
            odsv1.hideText2();
            odsv2.hideText2();
            if (odsv3 != null)
                odsv3.hideText2();

            return;
        }


        if ("122".equals(item.data.getTypeId())) {
            // 大/小
            odsv1.setText1(ApiConstants.overLabel);
            odsv2.setText1(ApiConstants.underLabel);

        } else if (!TextUtils.isEmpty(item.data.getValue2())) {
            // 让球
            String leftOvalue = item.data.getOvalue();
            odsv1.setText1(leftOvalue.contains("-") || leftOvalue.equals("0") ? leftOvalue : "+" + leftOvalue);
            String rightOvalue = item.data.getValue2();
            odsv2.setText1(rightOvalue.contains("-") || rightOvalue.equals("0") ? rightOvalue : "+" + rightOvalue);

        } else if ("128".equals(item.data.getTypeId())) {
            // 胜负平
            odsv1.setText1("主胜");
            odsv2.setText1("客胜");
            if (odsv3 != null)
                odsv3.setText1(ApiConstants.drawLabel);
        } else {
            odsv1.setText1(null);
            odsv2.setText1(null);
        }

        // With status 2 the live group hides its values and this group shows them, so at most one
        // group shows odds at a time.
        if (matchItem != null && matchItem.matchStatus == 2 && item.data.valueForType1 != null) {
            odsv1.showText2();
            odsv1.setText2(item.data.getValueForType1ForEurope());
            flashOdsChange(odsv1, item.data.getHomeOdsChange());
        } else {
            odsv1.hideText2();
        }


        if (matchItem != null && matchItem.matchStatus == 2 && item.data.valueForType2 != null) {
            odsv2.showText2();
            odsv2.setText2(item.data.getValueForType2ForEurope());
            flashOdsChange(odsv2, item.data.getAwayOdsChange());
        } else {
            odsv2.hideText2();
        }
        if (odsv3 != null) {
            if (matchItem != null && matchItem.matchStatus == 2 && item.data.valueForTypeX != null) {
                odsv3.showText2();
                odsv3.setText2(item.data.getValueForTypeX());
                flashOdsChange(odsv3, item.data.getDrawOdsChange());
            } else {
                odsv3.hideText2();
            }
        }
    }

    /**
     * A null itemName means no bet can be placed from this cell: the listener is removed and the
     * tags are left alone.
     */
    private void bindOdsClick(TwoTextView odsv, String itemName, String mtInfo, String tid, String oindex) {
        if (odsv == null) return;
        if (itemName == null) {
            odsv.setOnClickListener(null);
        } else {
            // Keyed tags carry the bet: second holds the side, third the play label, fourth the
            // type id, fifth the odds index; onOddsClick reads them back by the same keys.
            odsv.setTag(ViewIds.tag_second, itemName);
            odsv.setTag(ViewIds.tag_third, mtInfo);
            odsv.setTag(ViewIds.tag_fourth, tid);
            odsv.setTag(ViewIds.tag_fifth, oindex);
            // One method reference serves all cells, since each request is built from the tapped
            // view's own tags.
            odsv.setOnClickListener(this::onOddsClick);
        }
    }

    /**
     * Without user info the tap only opens login and no request is posted.
     */
    private void onOddsClick(View view) {
        if(!isLoggedIn()){
            navigateToLogin(view);
            return;
        }
        if (view instanceof TwoTextView) {
            TwoTextView oddsView = (TwoTextView) view;
            BtingRequest request = new BtingRequest();
            request.setBttingItem(((String) oddsView.getTag(ViewIds.tag_second)));
            request.setOdIndex(((String) oddsView.getTag(ViewIds.tag_fifth)));
            // The odds sent are whatever the second text shows at tap time, which may be empty if
            // values are hidden.
            request.setOd(oddsView.getText2());
            request.setPlayType(((String) oddsView.getTag(ViewIds.tag_third)));
            request.setTypeId(((String) oddsView.getTag(ViewIds.tag_fourth)));
            if (matchItem != null) {
                request.setSportId(matchItem.getSportId());
                request.setMatchId(matchItem.getMatchId());
            }

            // Posts the request to any observer of this key; this adapter does nothing else with
            // it.
            LiveEventBus.get("KEY_GS_BT", BtingRequest.class).post(request);
        }
    }

    /**
     * Host team visibility decides the current state, and every other view is forced to match it.
     * Folding keeps each third column's visibility as its tag, and expanding shows a third
     * column only if the row showed it before folding.
     */
    private static void toggleDetails(PowerTextView hostTeamView, ImageView arrow, PowerTextView guestTeamView, TextView handicapView, TextView infoView, TwoTextView liveOnds1, TwoTextView liveOnds2, TwoTextView liveOnds3, TextView lizy, TwoTextView resultOnds1, TwoTextView resultOnds2, TwoTextView resultOnds3, View btmTabsView, View v) {
        // The fold state is read from the host team view, so no flag on the adapter is needed.
        if (hostTeamView.getVisibility() == View.VISIBLE) {
            arrow.setImageDrawable(ResourceHelper.getDrawable(arrow.getContext(), ResourceIds.ic_arrow_collapsed));
            hostTeamView.setVisibility(View.GONE);
            guestTeamView.setVisibility(View.GONE);
            handicapView.setVisibility(View.GONE);
            infoView.setVisibility(View.GONE);
            liveOnds1.setVisibility(View.GONE);
            liveOnds2.setVisibility(View.GONE);
            if (liveOnds3 != null) {
                // Saves the current visibility in the view's plain tag slot, separate from the
                // keyed tags used for bets, so unfolding can put it back.
                liveOnds3.setTag(liveOnds3.getVisibility());
                liveOnds3.setVisibility(View.GONE);
            }
            lizy.setVisibility(View.GONE);
            resultOnds1.setVisibility(View.GONE);
            resultOnds2.setVisibility(View.GONE);
            if (resultOnds3 != null) {
                resultOnds3.setTag(resultOnds3.getVisibility());
                resultOnds3.setVisibility(View.GONE);
            }
            btmTabsView.setVisibility(View.GONE);
        } else {
            arrow.setImageDrawable(ResourceHelper.getDrawable(arrow.getContext(), ResourceIds.ic_arrow_expanded));
            hostTeamView.setVisibility(View.VISIBLE);
            guestTeamView.setVisibility(View.VISIBLE);
            handicapView.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.VISIBLE);
            liveOnds1.setVisibility(View.VISIBLE);
            liveOnds2.setVisibility(View.VISIBLE);
            if (liveOnds3 != null)
                liveOnds3.setVisibility((int) liveOnds3.getTag());
            lizy.setVisibility(View.VISIBLE);
            resultOnds1.setVisibility(View.VISIBLE);
            resultOnds2.setVisibility(View.VISIBLE);
            if (resultOnds3 != null)
                resultOnds3.setVisibility((int) resultOnds3.getTag());
            btmTabsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 1 means the odds rose and -1 that they fell; any other value, such as 0, leaves the current
     * styling.
     */
    private void flashOdsChange(TwoTextView view, int change) {
        switch (change) {
            case 1:
                flashOdsUp(view);
                break;
            case -1:
                flashOdsDown(view);
                break;
        }
    }

    /**
     * A pending reset under tag_first is cancelled first, so a second rise within three seconds
     * restarts the timer instead of an older task ending the highlight early.
     */
    private void flashOdsUp(TwoTextView view) {
        final int TAG = ViewIds.tag_first;
        Object resetTask = view.getTag(TAG);
        if (resetTask instanceof ResetOdsTask) {
            view.removeCallbacks((Runnable) resetTask);
        }

        // The false argument is passed through to TwoTextView for color and indicator alike.
        view.setTextColorRes(ColorIds.ods_up, false);
        view.setIndicatorRes(ResourceIds.ic_ods_up, false);
        view.setBackgroundResource(ResourceIds.bg_ods_up);

        ResetOdsTask newResetTask = new ResetOdsTask(view);
        // Three seconds, that is 3000 ms, before the normal look comes back.
        view.postDelayed(newResetTask, 3 * 1000);
        // Stored under the same key so the next flash, up or down, can cancel it.
        view.setTag(TAG, newResetTask);
    }

    /**
     * Same as flashOdsUp but with the down color, icon and background; both share tag_first, so an
     * up and a down flash cancel each other's reset.
     */
    private void flashOdsDown(TwoTextView view) {
        final int TAG = ViewIds.tag_first;

        Object resetTask = view.getTag(TAG);
        if (resetTask instanceof ResetOdsTask) {
            view.removeCallbacks((Runnable) resetTask);
        }

        view.setTextColorRes(ColorIds.ods_down, false);
        view.setIndicatorRes(ResourceIds.ic_ods_down, false);
        view.setBackgroundResource(ResourceIds.bg_ods_down);

        ResetOdsTask newResetTask = new ResetOdsTask(view);
        view.postDelayed(newResetTask, 3 * 1000);
        view.setTag(TAG, newResetTask);
    }

    /**
     * Holds the view weakly so a pending reset does not keep a removed row alive; if the view is
     * gone the task does nothing.
     */
    private static class ResetOdsTask implements Runnable {
        private WeakReference<TwoTextView> viewRef;

        public ResetOdsTask(TwoTextView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            try {
                if (viewRef != null && viewRef.get() != null) {
                    TwoTextView view = viewRef.get();
                    // Normal color, no indicator (0) and the normal background undo either flash.
                    view.setTextColorRes(ColorIds.skin_74829B_99ffffff, false);
                    view.setIndicatorRes(0, false);
                    view.setBackgroundResource(ResourceIds.bg_ods_normal);
                }
            } catch (Exception e) {
                // Errors are logged and not rethrown, since this runs later on the view's message
                // queue.
                Log.e("ResetOdsUiAction", "run() error ", e);
            }
        }
    }

    /**
     * Each call makes a new config with the logo placeholder.
     */
    private PowerTextView.ImageLoaderFactory imageLoaderFactory = new PowerTextView.ImageLoaderFactory() {
        @Override
        public PowerTextView.ImageLoader createImageLoader() {
            PowerTextConfig config = new PowerTextConfig();
            config.setPlaceholderRes(dialogres.ResourceIds.ic_logo_placeholder);
            return config;
        }

    };

    /**
     * Only stores the match; rows already bound keep their old content until they are bound again.
     */
    public void setMatchItem(MatchItemBean matchItem) {
        this.matchItem = matchItem;
    }

    /**
     * A user counts as logged in when UserManager returns non-null user info.
     */
    private boolean isLoggedIn() {
        return UserManager.getUserInfo() != null;
    }

    /**
     * The view's context is cast to Activity, so the tapped view must belong to an Activity; 3000
     * is passed as the request code.
     */
    private void navigateToLogin(View view) {

        AppRouter.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation((Activity) view.getContext(), 3000);
    }
}
