/*
 * Binds each row of a bet record list from a BtingInfo: order number and time, league icon and
 * score width by sport, teams and score from the match, a stage marker and play description from
 * the type id, the chosen side with its odds, the stake and an income line. The income line and
 * order button follow the settlement status getSt: "2" shows the settled amount colored up, down
 * or even; "1" shows expected income and enables the order button only when the match status is
 * "1"; any other status shows expected income with the button disabled. Clicks go to the listener
 * set through setOnCanOrderListener.
 */
package com.valnetra.sports.main.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.entity.AccSetNActivity;
import com.valnetra.sports.baselib.data.live.data.entity.BtingInfo;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.widget.PowerTextView;
import com.valnetra.sports.widget.TwoTextView;

import app.resources2.ColorIds;
import app.resources2.DimenIds;
import app.resources2.LayoutIds;
import res.ResourceIds;
import app.resources2.ViewIds;

import app.live2.DetailsIndexCache;

import skin.ResourceHelper;

import font.FontManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collections;

/**
 * A single layout; the list starts empty.
 */
public class GsRecordAdapter  extends BaseQuickAdapter<BtingInfo,BaseViewHolder> {

    /**
     * At most two decimals and no trailing zeros: 85.50 formats as "85.5" and 3.456 as "3.46".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Given to enabled order buttons; stays null until setOnCanOrderListener is called.
     */
    private View.OnClickListener canOrderListener;

    public GsRecordAdapter() {
        super(LayoutIds.item_gs_record,Collections.emptyList());
    }


    @Override
    protected void convert(BaseViewHolder helper, BtingInfo item, int position) {
        helper.setText(ViewIds.tv_order_no,"订单号："+item.getBttingNo());
        helper.setText(ViewIds.tv_betting_time, item.getBttingTime());

        PowerTextView gsLeaguView = helper.getView(ViewIds.tv_league);
        TextView scoreView = helper.getView(ViewIds.tv_score);
        PowerTextView hView = helper.getView(ViewIds.tv_host_team);
        PowerTextView gView = helper.getView(ViewIds.tv_guest_team);
        TwoTextView oodsv = helper.getView(ViewIds.tv_play_name);

        TwoTextView oblbitem = helper.getView(ViewIds.tv_betting_item);
        TwoTextView bettingAmountView = helper.getView(ViewIds.tv_betting_amount);
        TwoTextView incomeAmountView = helper.getView(ViewIds.tv_income_amount);
        ImageView st_arrow = helper.getView(ViewIds.iv_settle_arrow);
        TextView orderButton = helper.getView(ViewIds.tv_order_button);

        // The stake label is the currency name followed by a fixed suffix.
        bettingAmountView.setText1(ApiConstants.currencyName + "额度");

        scoreView.setTypeface(FontManager.getTypeface());
        ViewGroup.LayoutParams layoutParams = scoreView.getLayoutParams();
        // Sport "1" gets its league icon and a 44dp score width, "2" gets its own icon and 56dp;
        // other sports keep what the recycled row had.
        if (String.valueOf(item.getSportId()).equals("1")){
            gsLeaguView.setDrawableLeft(ResourceHelper.getDrawable(gsLeaguView.getContext(),ResourceIds.ic_league_sport1));
            layoutParams.width = scoreView.getResources().getDimensionPixelSize(DimenIds.dp_44);
            scoreView.setLayoutParams(layoutParams);
        }else if (String.valueOf(item.getSportId()).equals("2")){

            gsLeaguView.setDrawableLeft(ResourceHelper.getDrawable(gsLeaguView.getContext(),ResourceIds.ic_league_sport2));
            layoutParams.width = scoreView.getResources().getDimensionPixelSize(DimenIds.dp_56);
            scoreView.setLayoutParams(layoutParams);

        }
        // Without a match every field is cleared so a recycled row shows no stale teams; with a
        // match but no tournament the league text is left as it was.
        if (item.getMatch()!=null){
            AccSetNActivity match = item.getMatch();
            // Score reads home first: 2 and 1 give "2-1".
            scoreView.setText(new StringBuilder().append (match.getHomeTeamScore()).append("-").append(match.getAwayTeamScore()));

            hView.setDrawableRight(match.getHomeTeamLogo());
            hView.setText(match.getHomeTeamName());

            gView.setDrawableLeft(match.getAwayTeamLogo());
            gView.setText(match.getAwayTeamName());
            if (match.getTournament()!=null){
                gsLeaguView.setText(match.getTournament().getCnName());
            }
        }else {
            scoreView.setText("");
            hView.setDrawableRight((Drawable) null);
            hView.setText("");
            gView.setDrawableLeft((Drawable) null);
            gView.setText("");
            gsLeaguView.setText("");
        }



        // typeId 1/2/3 为初盘，其余为即时盘
        boolean isFirst = TextUtils.equals(item.getTypeId(),"2")
                || TextUtils.equals(item.getTypeId(),"3")
                || TextUtils.equals(item.getTypeId(),"1");

        helper.setText(ViewIds.tv_odds_stage, isFirst ? "【初】" : "【即】");

        switch (item.getTypeId()) {
            case "2":
            case "128":
                // Live types append the bet-time score in full-width brackets: a type "128" bet at
                // "1:0" gives the label followed by "（1:0）", while an opening bet shows the label
                // alone.
                oodsv.setText1(DetailsIndexCache.winDrawLoseLabel + (isFirst ?  "": String.format("（%s）",item.getBttingScore())));
                oodsv.setText2(null);

                break;
            case "3":
            case "122":
                oodsv.setText1("全场大/小" + (isFirst ? "": String.format("（%s）",item.getBttingScore())));
                // The odds index is shown as stored, without a sign.
                oodsv.setText2(item.getOdsIndex());
                break;
            case "1":
            case "121":
                String oindex = item.getOdsIndex();
                oodsv.setText1(DetailsIndexCache.handicapLabel + (isFirst ? "": String.format("（%s）",item.getBttingScore())));
                // For an away bet the handicap is passed through NumberUtils.reverseHandicap
                // before display.
                if ("客队".equals(item.getBttingItem()))
                    oindex = NumberUtils.reverseHandicap(oindex);
                // Same sign rule as the index list: "0.5" shows "+0.5", while negatives and "0"
                // are unchanged.
                oodsv.setText2(oindex.contains("-") || oindex.equals("0") ? oindex : "+" + oindex);
                break;
            default:
                oodsv.setText1(null);
                oodsv.setText2(null);
                break;
        }

        // Win/lose sides and handicap sides map to the same home-win or away-win label; other
        // items, such as over/under sides, are shown as stored.
        switch (item.getBttingItem()) {
            case "负":
            case "客队":
                oblbitem.setText1("客胜");
                break;
            case "胜":
            case "主队":
                oblbitem.setText1("主胜");
                break;
            default:
                oblbitem.setText1(item.getBttingItem());
                break;
        }
        // Odds are shown after "@ ", as in "@ 1.85".
        oblbitem.setText2("@ " + item.getOd().toString());
        bettingAmountView.setText2(item.getBttingAmountString());
        // Status "2" is settled: the arrow shows and the button is hidden with no listener.
        if(TextUtils.equals(item.getSt(), "2")){
            st_arrow.setVisibility(View.VISIBLE);
            orderButton.setVisibility(View.GONE);
            orderButton.setOnClickListener(null);

            // Positive amounts use the up color and icon, negative the down ones, and zero a
            // neutral color with the even icon.
            if (item.getStAmount() > 0) {
                incomeAmountView.setTextColorRes(ColorIds.ods_up, false);
                st_arrow.setImageResource(ResourceIds.ic_settle_up);
            }else if (item.getStAmount() < 0) {
                incomeAmountView.setTextColorRes(ColorIds.ods_down, false);
                st_arrow.setImageResource(ResourceIds.ic_settle_down);
            }else {
                incomeAmountView.setTextColorRes(ColorIds.skin_505B71_ccffffff, false);
                st_arrow.setImageResource(ResourceIds.ic_settle_even);
            }
            incomeAmountView.setText1(ApiConstants.incomeLabel);

            incomeAmountView.setText2(NumberUtils.formatAmount(item.getStAmount()));
        }else if(TextUtils.equals(item.getSt(), "1")){
            st_arrow.setVisibility(View.GONE);

            orderButton.setVisibility(View.GONE);
            // Only a match status of "1" enables ordering; otherwise the button is disabled.
            if(TextUtils.equals(item.getMatchStatus(), "1")){
                enableOrderButton(orderButton, item);
            }else{
                disableOrderButton(orderButton);
            }
            incomeAmountView.setTextColorRes(ColorIds.ods_up, false);
            incomeAmountView.setText1(ApiConstants.expectedIncomeLabel);
            // Expected income is stake times (odds minus one): a stake of 100 at 1.85 gives 85,
            // shown as "+85".
            BigDecimal bigMoney = item.getBttingAmount().multiply(item.getOd().subtract(BigDecimal.ONE));
            incomeAmountView.setText2("+" + decimalFormat.format(bigMoney));
        } else {
            st_arrow.setVisibility(View.GONE);

            orderButton.setVisibility(View.GONE);
            disableOrderButton(orderButton);

            incomeAmountView.setTextColorRes(ColorIds.ods_up, false);
            incomeAmountView.setText1(ApiConstants.expectedIncomeLabel);
            BigDecimal bigMoney = item.getBttingAmount().multiply(item.getOd().subtract(BigDecimal.ONE));
            incomeAmountView.setText2("+" + decimalFormat.format(bigMoney));

        }
        // Bet type 1 gets its own icon, and every other type shares one icon.
        switch (item.getBttingType()) {
            case 1:
                incomeAmountView.setLeftDrawable(ResourceIds.ic_betting_type_one);
                break;

            default:
                incomeAmountView.setLeftDrawable(ResourceIds.ic_betting_type_other);
                break;
        }



    }


    /**
     * Must be set before rows are bound, since enableOrderButton attaches it only when it is
     * non-null at bind time.
     */
    public void setOnCanOrderListener(View.OnClickListener canOrderListener) {
        this.canOrderListener = canOrderListener;
    }

    /**
     * Stores the record under tag_first so the shared listener can tell which bet was clicked;
     * without a listener the button is enabled with nothing attached.
     */
    private void enableOrderButton(TextView btnToOrder, BtingInfo info) {

        btnToOrder.setEnabled(true);
        if (canOrderListener != null) {
            btnToOrder.setTag(ViewIds.tag_first, info);
            btnToOrder.setOnClickListener(canOrderListener);
        }
        btnToOrder.setTextColor(ResourceHelper.getColor(btnToOrder.getContext(),ColorIds.colo_67B6FF));

    }

    /**
     * Removes the listener before disabling, so a recycled row that was enabled cannot fire with
     * an old record.
     */
    private void disableOrderButton(TextView btnToOrder) {


        btnToOrder.setOnClickListener(null);
        btnToOrder.setTextColor(ResourceHelper.getColor(btnToOrder.getContext(),ColorIds.skin_9BA7BD_66ffffff));

        btnToOrder.setEnabled(false);

    }

}
