/*
 * Shows one odds row with its outcome styling inside a RelativeLayout. The inflated layout holds
 * four alternative rows, all hidden at start, and setDetailData makes at most one of them visible,
 * chosen by the bean's prophecy result and play type. Each row is wrapped in a TabRowHolder that
 * caches its win, draw and lose cells, icons, check marks and indicator tag. For the chosen row,
 * bindOddsText fills the three odds texts, and the other private methods set check marks, the
 * indicator tag and the cell colours. The isRfsf flag passed down to them decides whether the draw
 * cell takes part in marking and most of the styling.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty2.model.entity.MtlBallType;
import com.valnetra.sports.dsty2.model.entity.MultStateTabBean;
import com.valnetra.sports.dsty2.model.entity.ProphecyOdsVOBean;

import odds.OddsFormatter;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

public class MultStateTabView extends RelativeLayout {

    /**
     * Kept so the styling methods can resolve colour resources through getResources().
     */
    private Context context;
    /**
     * The four row views are alternatives inside the inflated layout, and each is paired with the
     * holder of the same name below. Which one becomes visible depends on the branch taken in
     * setDetailData.
     */
    private View play2RowView;
    private View play13RowView;
    private View endedPlay13RowView;
    private View endedPlay2RowView;

    private TabRowHolder play2Holder;
    private TabRowHolder play13Holder;
    private TabRowHolder endedPlay13Holder;
    private TabRowHolder endedPlay2Holder;

    public MultStateTabView(Context context) {
        this(context, null);
    }

    public MultStateTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * removeAllViews runs first so the inflated layout is the only child. It is inflated with
     * attachToRoot false and then added with addView. All four rows start GONE, and setDetailData
     * only ever sets VISIBLE, so any row it does not choose keeps this GONE state.
     */
    private void initViews() {
        removeAllViews();
        View v = LayoutInflater.from(getContext()).inflate(LayoutRes.view_mult_state_tab, this, false);
        addView(v);

        play2RowView = v.findViewById(IdRes.layout_play2);
        play13RowView = v.findViewById(IdRes.layout_play13);
        endedPlay13RowView = v.findViewById(IdRes.layout_ended_play13);
        endedPlay2RowView = v.findViewById(IdRes.layout_ended_play2);

        play2RowView.setVisibility(View.GONE);
        play13RowView.setVisibility(View.GONE);
        endedPlay13RowView.setVisibility(View.GONE);
        endedPlay2RowView.setVisibility(View.GONE);

        play2Holder = new TabRowHolder(play2RowView);
        play13Holder = new TabRowHolder(play13RowView);
        endedPlay13Holder = new TabRowHolder(endedPlay13RowView);
        endedPlay2Holder = new TabRowHolder(endedPlay2RowView);
    }


    /**
     * The first test checks prophecyResult against "6" and "0", and the play type then picks the
     * row. Any other value takes the first branch, where type "2" uses the play2 row and types "1"
     * and "3" use the play13 row. That branch shows markers, odds, the indicator tag and result
     * styling. "6" or "0" takes the second branch, which only binds odds and the ptResult
     * highlight. Example: prophecyResult "1" with playType "2" makes play2RowView visible with
     * isRfsf true. A missing VO or null play type leaves playType "", so no row is shown.
     */
    public void setDetailData(MultStateTabBean bean) {
        String prophecyResult = bean.getProphecyResult();
        String result = bean.getResult();
        String ptResult = bean.getPtResult();
        String playType = "";
        ProphecyOdsVOBean prophecyOdsVOBean = bean.getProphecyOdsVOBean();
        if(prophecyOdsVOBean != null && prophecyOdsVOBean.getPlayType() != null){
            playType = prophecyOdsVOBean.getPlayType();
        }

        // A null prophecyResult fails both equals checks, so it lands in this first branch.
        if (!"6".equals(prophecyResult) && ! "0".equals(prophecyResult)){
            if (playType.equals("2")) {
                play2RowView.setVisibility(View.VISIBLE);
                showResultMarker(result, true, play2Holder);
                bindOddsText(bean,play2Holder);
                bindProphecyResult(prophecyResult,play2Holder);
                applyResultStyle(result, ptResult, play2Holder, true);
            } else if (playType.equals("1") || playType.equals("3")) {
                play13RowView.setVisibility(View.VISIBLE);
                showResultMarker(result, false, play13Holder);
                bindOddsText(bean,play13Holder);
                bindProphecyResult(prophecyResult,play13Holder);
                applyResultStyle(result, ptResult, play13Holder, false);
            }
        } else {
            // No check marks or indicator tag are set in this branch. Those views keep the
            // INVISIBLE or inflated state they already had.
            if (playType.equals("2")) {
                endedPlay2RowView.setVisibility(View.VISIBLE);
                bindOddsText(bean,endedPlay2Holder);
                applyPtResultStyle(ptResult, endedPlay2Holder,true);
            } else if (playType.equals("1") || playType.equals("3")) {
                endedPlay13RowView.setVisibility(View.VISIBLE);
                bindOddsText(bean,endedPlay13Holder);
                applyPtResultStyle(ptResult, endedPlay13Holder,false);
            }
        }
    }

    /**
     * result is compared against the PreResultType constants, and only the matching check mark is
     * revealed. An empty or null result, or one that matches none of them, leaves all three checks
     * INVISIBLE as the holder set them. For play13 rows (isRfsf false), a draw result keeps the
     * draw check INVISIBLE.
     */
    private void showResultMarker(String result, boolean isRfsf, TabRowHolder tabRowHolder) {
        if (TextUtils.isEmpty(result)){
            return;
        }
        if (MtlBallType.PreResultType.WIN.equals(result)) {
            tabRowHolder.winCheck.setVisibility(View.VISIBLE);
        } else if (MtlBallType.PreResultType.DRAW.equals(result)) {
            if (isRfsf) {
                tabRowHolder.drawCheck.setVisibility(View.VISIBLE);
            } else {
                tabRowHolder.drawCheck.setVisibility(View.INVISIBLE);
            }
        } else if (MtlBallType.PreResultType.LOSE.equals(result)) {
            tabRowHolder.loseCheck.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the title text and colour, and the container background and visibility, in one call.
     */
    private void bindCell(View containerView, TextView tvTitle, String title, int res, int color, TabRowHolder tabRowHolder) {
        containerView.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvTitle.setTextColor(color);
        containerView.setBackgroundResource(res);
    }


    /**
     * A RUN result delegates to the same styling as the second branch of setDetailData. Otherwise
     * ptResult chooses the cell, and a match with result chooses hit or miss styling. Example:
     * result WIN with ptResult WIN gives the win cell bg_odds_hit and color_ffa4a4 text. Result
     * LOSE with ptResult WIN gives the win cell bg_odds_miss and color_1e1e1e text. A ptResult
     * that matches no constant, including null, styles nothing.
     */
    private void applyResultStyle(String result, String ptResult, TabRowHolder tabRowHolder, boolean isRfsf) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (result.equals(MtlBallType.ResultType.RUN)) {
            applyPtResultStyle(ptResult, tabRowHolder,isRfsf);

        } else {
            // result is known to be non-empty here, so calling equals on it cannot throw.
            boolean isSameResult = isSameResult(result, ptResult);
            if (MtlBallType.PreResultType.WIN.equals(ptResult)) {

                if (isSameResult) {
                    tabRowHolder.winIconPrimary.setVisibility(View.VISIBLE);
                    tabRowHolder.winIconPrimary.setVisibility(View.GONE);
                    tabRowHolder.winCell.setBackgroundResource(ResourceIds.bg_odds_hit);
                    tabRowHolder.winText.setTextColor(context.getResources().getColor(ColorRes.color_ffa4a4));
                } else {
                    tabRowHolder.winIconSecondary.setVisibility(View.VISIBLE);
                    tabRowHolder.winIconSecondary.setVisibility(View.GONE);
                    tabRowHolder.winCell.setBackgroundResource(ResourceIds.bg_odds_miss);
                    tabRowHolder.winText.setTextColor(context.getResources().getColor(ColorRes.color_1e1e1e));
                }
            } else if (MtlBallType.PreResultType.DRAW.equals(ptResult)) {
                // play13 rows leave the draw cell unstyled on this path.
                if (!isRfsf) {
                    return;
                }
                if (isSameResult) {
                    tabRowHolder.drawIconPrimary.setVisibility(View.VISIBLE);
                    tabRowHolder.drawIconPrimary.setVisibility(View.GONE);
                    tabRowHolder.drawCell.setBackgroundResource(ResourceIds.bg_odds_hit);
                    tabRowHolder.drawText.setTextColor(context.getResources().getColor(ColorRes.color_ffa4a4));
                } else {
                    tabRowHolder.drawIconSecondary.setVisibility(View.VISIBLE);
                    tabRowHolder.drawIconSecondary.setVisibility(View.GONE);
                    tabRowHolder.drawCell.setBackgroundResource(ResourceIds.bg_odds_miss);
                    tabRowHolder.drawText.setTextColor(context.getResources().getColor(ColorRes.color_1e1e1e));
                }
            } else if (MtlBallType.PreResultType.LOSE.equals(ptResult)) {
                if (isSameResult) {
                    tabRowHolder.loseIconPrimary.setVisibility(View.VISIBLE);
                    tabRowHolder.loseIconPrimary.setVisibility(View.GONE);
                    tabRowHolder.loseCell.setBackgroundResource(ResourceIds.bg_odds_hit);
                    tabRowHolder.loseText.setTextColor(context.getResources().getColor(ColorRes.color_ffa4a4));
                } else {
                    tabRowHolder.loseIconSecondary.setVisibility(View.VISIBLE);
                    tabRowHolder.loseIconSecondary.setVisibility(View.GONE);
                    tabRowHolder.loseCell.setBackgroundResource(ResourceIds.bg_odds_miss);
                    tabRowHolder.loseText.setTextColor(context.getResources().getColor(ColorRes.color_1e1e1e));
                }
            }
        }
    }

    /**
     * All cells and texts are first painted gray with color_999999, and then the cell named by
     * ptResult is repainted selected with color_ff6b00. Example: ptResult LOSE with isRfsf true
     * grays win and draw and highlights lose. When isRfsf is false, the graying step skips the
     * draw cell, but a DRAW ptResult still marks it selected. Empty ptResult changes nothing.
     */
    private void applyPtResultStyle(String ptResult, TabRowHolder tabRowHolder, boolean isRfsf) {
        if (TextUtils.isEmpty(ptResult)) {
            return;
        }
        tabRowHolder.winCell.setBackgroundResource(ResourceIds.bg_odds_gray);
        if (isRfsf) {
            tabRowHolder.drawCell.setBackgroundResource(ResourceIds.bg_odds_gray);
            tabRowHolder.drawText.setTextColor(context.getResources().getColor(ColorRes.color_999999));
        }
        tabRowHolder.loseCell.setBackgroundResource(ResourceIds.bg_odds_gray);
        tabRowHolder.winText.setTextColor(context.getResources().getColor(ColorRes.color_999999));
        tabRowHolder.loseText.setTextColor(context.getResources().getColor(ColorRes.color_999999));

        if (MtlBallType.PreResultType.WIN.equals(ptResult)) {
            tabRowHolder.winCell.setBackgroundResource(ResourceIds.bg_odds_selected);
            tabRowHolder.winText.setTextColor(context.getResources().getColor(ColorRes.color_ff6b00));
        } else if (MtlBallType.PreResultType.DRAW.equals(ptResult)) {
            tabRowHolder.drawCell.setBackgroundResource(ResourceIds.bg_odds_selected);
            tabRowHolder.drawText.setTextColor(context.getResources().getColor(ColorRes.color_ff6b00));
        } else if (MtlBallType.PreResultType.LOSE.equals(ptResult)) {
            tabRowHolder.loseCell.setBackgroundResource(ResourceIds.bg_odds_selected);
            tabRowHolder.loseText.setTextColor(context.getResources().getColor(ColorRes.color_ff6b00));
        }
    }


    /**
     * The indicator is hidden first, so any value other than "1" to "5", including null, leaves no
     * tag. Values "1" and "2" use the red tag with color_fa4e4e. Values "3" and "4" use the dark
     * tag with color_1e1e1e. Value "5" uses the green tag with a literal label. Each label text
     * comes from ApiConstants, except the literal one.
     */
    private void bindProphecyResult(String prophecyResult,TabRowHolder holder){
        holder.indicatorView.setVisibility(View.GONE);
        if ("1".equals(prophecyResult)){
            bindCell(holder.indicatorView,holder.titleText,ApiConstants.RESULT_LABEL_1,ResourceIds.bg_tag_red,context.getResources().getColor(ColorRes.color_fa4e4e),holder);
        }else if ("2".equals(prophecyResult)){
            bindCell(holder.indicatorView,holder.titleText,ApiConstants.RESULT_LABEL_2,ResourceIds.bg_tag_red,context.getResources().getColor(ColorRes.color_fa4e4e),holder);
        }else if ("3".equals(prophecyResult)){
            bindCell(holder.indicatorView,holder.titleText,ApiConstants.RESULT_LABEL_3,ResourceIds.bg_tag_dark,context.getResources().getColor(ColorRes.color_1e1e1e),holder);
        }else if ("4".equals(prophecyResult)){
            bindCell(holder.indicatorView,holder.titleText,ApiConstants.RESULT_LABEL_4,ResourceIds.bg_tag_dark,context.getResources().getColor(ColorRes.color_1e1e1e),holder);
        }else if ("5".equals(prophecyResult)){
            bindCell(holder.indicatorView,holder.titleText,"走",ResourceIds.bg_tag_green,context.getResources().getColor(ColorRes.color_559b05),holder);
        }
    }


    /**
     * Caches one row's views so the styling methods need no repeated lookups. The icons and check
     * marks start INVISIBLE, which keeps their layout space, until the result methods reveal them.
     * The indicator views keep their inflated state until bindProphecyResult hides or shows them.
     */
    public static class TabRowHolder {
        View rootView;
        RelativeLayout winCell;
        RelativeLayout drawCell;
        RelativeLayout loseCell;

        TextView winText;
        ImageView winIconPrimary;
        ImageView winIconSecondary;
        ImageView winCheck;

        ImageView drawIconPrimary;
        ImageView drawIconSecondary;
        TextView drawText;
        ImageView drawCheck;

        TextView loseText;
        ImageView loseIconPrimary;
        ImageView loseIconSecondary;
        ImageView loseCheck;

        View indicatorView;
        TextView titleText;

        public TabRowHolder(View rootView) {
            this.rootView = rootView;
            winCell = rootView.findViewById(IdRes.rl_win);
            drawCell = rootView.findViewById(IdRes.rl_draw);
            loseCell = rootView.findViewById(IdRes.rl_lose);

            winText = rootView.findViewById(IdRes.tv_win);
            winIconPrimary = rootView.findViewById(IdRes.iv_win_primary);
            winIconSecondary = rootView.findViewById(IdRes.iv_win_secondary);
            winCheck = rootView.findViewById(IdRes.iv_win_check);
            winIconPrimary.setVisibility(View.INVISIBLE);
            winIconSecondary.setVisibility(View.INVISIBLE);
            winCheck.setVisibility(View.INVISIBLE);

            drawIconPrimary = rootView.findViewById(IdRes.iv_draw_primary);
            drawIconSecondary = rootView.findViewById(IdRes.iv_draw_secondary);
            drawText = rootView.findViewById(IdRes.tv_draw);
            drawCheck = rootView.findViewById(IdRes.iv_draw_check);
            drawCheck.setVisibility(View.INVISIBLE);
            drawIconPrimary.setVisibility(View.INVISIBLE);
            drawIconSecondary.setVisibility(View.INVISIBLE);

            loseText = rootView.findViewById(IdRes.tv_lose);
            loseIconPrimary = rootView.findViewById(IdRes.iv_lose_primary);
            loseIconSecondary = rootView.findViewById(IdRes.iv_lose_secondary);
            loseCheck = rootView.findViewById(IdRes.iv_lose_check);
            loseIconPrimary.setVisibility(View.INVISIBLE);
            loseIconSecondary.setVisibility(View.INVISIBLE);
            loseCheck.setVisibility(View.INVISIBLE);

            indicatorView = rootView.findViewById(IdRes.layout_indicator);
            titleText = rootView.findViewById(IdRes.tv_indicator_title);
        }
    }


    /**
     * Re-reads the play type from the bean rather than using the value setDetailData computed. A
     * null VO or an empty or unknown type leaves the three texts as inflated. Type "2" prefixes
     * all three odds. Type "1" prefixes only win and lose. Type "3" uses the HeadType prefixes and
     * shows getHp in the middle cell instead of getDraw. Every odds value passes through
     * OddsFormatter.format before display.
     */
    private void bindOddsText(MultStateTabBean bean, TabRowHolder holder) {
        ProphecyOdsVOBean prophecyOdsVOBean = bean.getProphecyOdsVOBean();
        if ((prophecyOdsVOBean != null)) {
            String playType = prophecyOdsVOBean.getPlayType();
            if ((!TextUtils.isEmpty(playType))) {
                if (("2".equals(playType))) {
                    ProphecyOdsVOBean prophecyOdsVOBean1 = bean.getProphecyOdsVOBean();
                    if ((prophecyOdsVOBean1 != null)) {
                        String win = prophecyOdsVOBean1.getWin();
                        String draw = prophecyOdsVOBean1.getDraw();
                        String lose = prophecyOdsVOBean1.getLose();
                        holder.winText.setText(("胜 " + OddsFormatter.format(win)));
                        holder.drawText.setText(("平 " + OddsFormatter.format(draw)));
                        holder.loseText.setText(("负 " + OddsFormatter.format(lose)));
                    }
                } else if (("1".equals(playType))) {
                    ProphecyOdsVOBean prophecyOdsVOBean1 = bean.getProphecyOdsVOBean();
                    if ((prophecyOdsVOBean1 != null)) {
                        String win = prophecyOdsVOBean1.getWin();
                        String draw = prophecyOdsVOBean1.getDraw();
                        String lose = prophecyOdsVOBean1.getLose();
                        holder.winText.setText(("主 " + OddsFormatter.format(win)));
                        holder.drawText.setText((OddsFormatter.format(draw)));
                        holder.loseText.setText(("客 " + OddsFormatter.format(lose)));
                    }
                } else if (("3".equals(playType))) {
                    ProphecyOdsVOBean prophecyOdsVOBean1 = bean.getProphecyOdsVOBean();
                    if ((prophecyOdsVOBean1 != null)) {
                        String win = prophecyOdsVOBean1.getWin();
                        String hp = prophecyOdsVOBean1.getHp();
                        String lose = prophecyOdsVOBean1.getLose();
                        holder.winText.setText((MtlBallType.HeadType.BIG + OddsFormatter.format(win)));
                        holder.drawText.setText((OddsFormatter.format(hp)));
                        holder.loseText.setText((MtlBallType.HeadType.SMALL + OddsFormatter.format(lose)));
                    }
                }
            }
        }
    }

    /**
     * This is exact string equality. The only caller has already checked that openScore is
     * non-empty.
     */
    private boolean isSameResult(String openScore, String orderResult) {

        return openScore.equals(orderResult);

    }
}
