/*
 * Binds a mixed list for a basketball match detail screen, choosing a row layout by item view
 * type: text-commentary rows, a row of period selector tabs, comparison statistics rows and a row
 * with both teams' names and logos. convert casts each item to the bean class that fits its view
 * type, so callers must build the list with matching pairs. Period numbers become display text
 * through getPeriodText, which both the commentary rows and the selector tabs use. A tap on a
 * selector tab hands that tab's period number to the function set through setSelectListener; the
 * adapter does not itself change the selection or rebind.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import skin.ResourceHelper;

import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.BasketballMatchStatistics;
import com.valnetra.sports.baselib.api.data.MatchPhraseBean;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.MatchCompareView;
import com.valnetra.sports.common.im.entity.EventPhraseBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

import util.ImageLoader;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BasketballMatchPhraseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Default callback that ignores the period and returns 0, so a tab tap before
     * setSelectListener is called does nothing visible.
     */
    Function1<Integer, Integer> selectListener = BasketballMatchPhraseAdapter::returnZero;

    public BasketballMatchPhraseAdapter(List<MultiItemEntity> data) {
        super(data);
        // 不同的 viewType 绑定不同的 item 布局文件
        addItemType(0, LayoutRes.g4e);
        addItemType(1, LayoutRes.g45);
        addItemType(2, LayoutRes.g38);
        addItemType(4, LayoutRes.g4z);
    }

    /**
     * Builds the label for a period number from string resources. Periods 1 to 4 join three
     * strings, where the first and last are shared and only the middle one varies. Periods 5 to 10
     * and 101 each map to a single string. For example, period 2 gives w3 + wy + wh.
     */
    private String getPeriodText(int period) {
        StringBuilder builder = new StringBuilder();
        switch (period) {
            case 1:
                builder.append(ResourceUtils.getString(StringIds.w3));
                builder.append(ResourceUtils.getString(StringIds.wq));
                builder.append(ResourceUtils.getString(StringIds.wh));
                break;
            case 2:
                builder.append(ResourceUtils.getString(StringIds.w3));
                builder.append(ResourceUtils.getString(StringIds.wy));
                builder.append(ResourceUtils.getString(StringIds.wh));
                break;
            case 3:
                builder.append(ResourceUtils.getString(StringIds.w3));
                builder.append(ResourceUtils.getString(StringIds.wu));
                builder.append(ResourceUtils.getString(StringIds.wh));
                break;
            case 4:
                builder.append(ResourceUtils.getString(StringIds.w3));
                builder.append(ResourceUtils.getString(StringIds.w6));
                builder.append(ResourceUtils.getString(StringIds.wh));
                break;
            case 5:
                builder.append(ResourceUtils.getString(StringIds.wm));
                break;
            case 6:
                builder.append(ResourceUtils.getString(StringIds.wo));
                break;
            case 7:
                builder.append(ResourceUtils.getString(StringIds.wd));
                break;
            case 8:
                builder.append(ResourceUtils.getString(StringIds.wa));
                break;
            case 9:
                builder.append(ResourceUtils.getString(StringIds.w8));
                break;
            case 10:
                builder.append(ResourceUtils.getString(StringIds.wt));
                break;
            case 101:
                builder.append(ResourceUtils.getString(StringIds.wg));
                break;
            // Any other period, including 0 and negative values, gets the same text as period 10.
            default:
                builder.append(ResourceUtils.getString(StringIds.wt));
                break;
        }
        return builder.toString();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        switch (helper.getItemViewType()) {
            case 0:
                MatchPhraseBean matchPhraseBean = (MatchPhraseBean) item;
                TextView mPeriodTv =  helper.getView(IdRes.n);
                // Only the part of the time before the first dot is shown, so "10:24.7" shows as
                // "10:24". A null time leaves just the period label and a trailing space.
                mPeriodTv.setText(getPeriodText(matchPhraseBean.getPeriod())
                        + " "
                        + (matchPhraseBean.getTime() == null ? "" : matchPhraseBean.getTime().split("\\.")[0]) );
                TextView mScoreTv =  helper.getView(IdRes.gql);
                mScoreTv.setText(matchPhraseBean.getHostScore()
                        + "-" + matchPhraseBean.getGuestScore());
                TextView mWordTv =  helper.getView(IdRes.an);
                mWordTv.setText(matchPhraseBean.getCnText());
                // Team 1 gets a bar colour of #647aef, and every other team value gets #ff4343.
                if(matchPhraseBean.getTeam() == 1){
                    helper.getView(IdRes.rx7).setBackgroundColor(Color.parseColor("#647aef"));
                }else{
                    helper.getView(IdRes.rx7).setBackgroundColor(Color.parseColor("#ff4343"));
                }

                // The view is shown only on adapter position 1. On all other positions it is
                // INVISIBLE rather than GONE, so it still takes up its space.
                if(position == 1){
                    helper.getView(IdRes.k).setVisibility(View.VISIBLE);
                }else{
                    helper.getView(IdRes.k).setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                MatchPhraseBean selectBean = (MatchPhraseBean) item;
                LinearLayout mChildContainer = helper.getView(IdRes.rx2);
                // Every child is hidden first because the holder is recycled. Tabs left over from
                // a row with more periods would otherwise stay visible.
                for(int i =0;i<mChildContainer.getChildCount();i++){
                    mChildContainer.getChildAt(i).setVisibility(View.GONE);
                }
                // The container must hold at least as many child TextViews as there are select
                // items. Tabs are reused by index and never created here.
                for(int i=0;i<selectBean.getSelectItems().size();i++){
                    TextView oTv = (TextView)mChildContainer.getChildAt(i);
                    oTv.setVisibility(View.VISIBLE);
                    oTv.setText(getPeriodText(selectBean.getSelectItems().get(i)));
                    // The tab whose period equals the select index gets the qi background and
                    // white text. The others get a transparent background and #959db0 text.
                    if(selectBean.getSelectItems().get(i) == selectBean.getSelectIndex() ){
                        oTv.setBackgroundResource(DrawableIds.qi);
                        oTv.setTextColor(Color.WHITE);
                    }else{
                        oTv.setBackgroundColor(Color.argb(0,0,0,0));
                        oTv.setTextColor(Color.parseColor("#959db0"));
                    }
                    // The period is copied into a local variable so the click lambda captures this
                    // tab's value and not the loop index.
                    int period = selectBean.getSelectItems().get(i);
                    oTv.setOnClickListener(v -> onSelectItem(period, v));
                }

                break;
            case 2:
                View mStatisticsContainerView = helper.getView(IdRes.qq0);
                BasketballMatchStatistics bean = (BasketballMatchStatistics)item;
                MatchCompareView statisticsCiv = helper.getView(IdRes.rj3);
                statisticsCiv.setData(bean.getData());
                // Only the statistics row at getItemCount() - 3 shows the rjq view and gets the
                // rlo background. For example, with 10 items only position 7 takes that style, and
                // every other statistics row gets rlm.
                helper.getView(IdRes.rjq).setVisibility(position == getItemCount() -3 ? View.VISIBLE : View.GONE);
                if(position == getItemCount() -3){
                    mStatisticsContainerView.setBackground(ResourceHelper.getDrawable(mContext, DrawableIds.rlo));
                }else{
                    mStatisticsContainerView.setBackground(ResourceHelper.getDrawable(mContext, DrawableIds.rlm));
                }
                break;
            case 4:
                EventPhraseBean playerBean = (EventPhraseBean)item;
                ImageView mHostHeadIv = helper.getView(IdRes.rje);
                TextView mHostNameTv = helper.getView(IdRes.r1m);
                ImageView mGuestHeadIv = helper.getView(IdRes.rj5);
                TextView mGuestNameTv = helper.getView(IdRes.r1o);
                String hostName = playerBean.getHostTeamName();
                String hostHeadUrl = playerBean.getHostTeamLogo();
                String guestName = playerBean.getGuestTeamName();
                String guestHeadUrl = playerBean.getGuestTeamLogo();
                // Logos load by URL through ImageLoader, and the names are set straight from the
                // bean.
                ImageLoader.loadImage(mContext, hostHeadUrl, mHostHeadIv);
                ImageLoader.loadImage(mContext, guestHeadUrl, mGuestHeadIv);
                mHostNameTv.setText(hostName);
                mGuestNameTv.setText(guestName);
                break;
            default:
                break;
        }
    }

    /**
     * The value the listener returns is discarded, and the clicked view is not used.
     */
    private void onSelectItem(int period, View v){
        selectListener.invoke(period);
    }

    /**
     * Replaces the default no-op callback. It receives the period number of the tapped selector
     * tab.
     */
    public void setSelectListener(Function1<Integer, Integer> listener) {
        selectListener = listener;
    }

    private static Integer returnZero(Integer i){
        return 0;
    }
}
