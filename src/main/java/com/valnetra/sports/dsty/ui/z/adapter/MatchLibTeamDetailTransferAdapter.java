/*
 * Lists a team's transfers under header rows and player rows, where each header shows a direction
 * label and a labelled fee title, and each player row shows photo, trimmed name, position, height
 * and weight, type, trimmed club name, date and fee. getFeeString builds the coloured fee markup
 * for both kinds of row: type 1 (header) gets a text prefix, and any other type gets only the
 * amount.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.IdRes;
import resources.Layouts;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.PlayerTransferIn;

import java.util.List;

import util.ImageLoader;

public class MatchLibTeamDetailTransferAdapter extends BaseMultiItemQuickAdapter<PlayerTransferIn, BaseViewHolder> {
        public MatchLibTeamDetailTransferAdapter(@Nullable List<PlayerTransferIn> data) {
            super(data);
            addItemType(1, Layouts.transfer_header);
            addItemType(2, Layouts.transfer_player);
        }
        /**
         * Transfer type 1 gets a red amount and, on header rows, a grey "转入" prefix; any other
         * transfer type gets a green amount and a "转出" prefix. For example a fee of 12.0 with unit
         * "万" gives "12.0万", and a null fee gives "-".
         */
        String getFeeString(PlayerTransferIn transferInfo,int type){
            String feeIn = "";
            if(transferInfo.getTransferType()==1){
                feeIn = ((type==1)?"<font  color=#959db0>转入</font>":"");
                feeIn = feeIn+"<font color="+"#ff4343" +">" + (transferInfo.getTransferFee()==null?"-":String.format("%.1f",transferInfo.getTransferFee()))+
                        (transferInfo.getTransferFeeUnit()==null?"":transferInfo.getTransferFeeUnit())+  "</font>";
            }else{
                feeIn = ((type==1)?"<font color=#959db0>转出</font>":"");
                feeIn = feeIn+"<font color="+"#009900" +">" + (transferInfo.getTransferFee()==null?"-":String.format("%.1f",transferInfo.getTransferFee()))+
                        (transferInfo.getTransferFeeUnit()==null?"":transferInfo.getTransferFeeUnit())+  "</font>";
            }
            return feeIn;
        }
        @Override
        protected void convert(BaseViewHolder helper, final PlayerTransferIn item, int position) {
            Log.d("打印转会球员记录",item.getTransferType()+"&&&&"+item.getItemType());
            int currentItemType = item.getItemType();
            if(currentItemType==1){
                helper.<TextView>getView(IdRes.tv_fee_title).setText(Html.fromHtml(getFeeString(item,currentItemType)));
                // The header at adapter position 0 reads "来自" and any later header reads "去往", so
                // the first section in the data is assumed to be the one labelled "来自".
                if(position ==0){
                    helper.<TextView>getView(IdRes.tv_direction).setText("来自");
                }else{
                    helper.<TextView>getView(IdRes.tv_direction).setText("去往");
                }
            }else {
                //图片
                ImageLoader.loadImage(mContext, item.getPlayerPicUrl(), (ImageView)helper.getView(IdRes.iv_player_pic));

                //名称
                String name = item.getPlayerCnName();
                if(!TextUtils.isEmpty(name)){
                    // Names longer than 7 characters are cut to their first 7 plus "...", and a
                    // null or empty name is passed through as it is.
                    if(name.length()>7){
                        name = name.substring(0,7)+"...";
                    }
                }
                helper.<TextView>getView(IdRes.tv_name).setText(name);
                //数据
                String desc = TextUtils.isEmpty(item.getPlayerPosition())?"-":item.getPlayerPosition();
                desc = desc+"/";

                desc = desc+(TextUtils.isEmpty(item.getPlayerHeight())?"-cm":item.getPlayerHeight()+"cm");
                desc = desc+"/";
                desc = desc+(TextUtils.isEmpty(item.getPlayerWeight())?"-kg":item.getPlayerWeight()+"kg");
                helper.<TextView>getView(IdRes.tv_player_desc).setText(desc);
                //类型
                helper.<TextView>getView(IdRes.tv_type_name).setText(item.getTypeName());
                //队名
                String teamAlias = item.getTransferTeamCnAlias();
                if(!TextUtils.isEmpty(teamAlias)){
                    // Club names longer than 5 characters are cut to 5 plus "...", the same way as
                    // player names.
                    if(teamAlias.length()>5){
                        teamAlias = teamAlias.substring(0,5)+"...";
                    }
                }
                helper.<TextView>getView(IdRes.tv_team_alias).setText(teamAlias);

                //日期
                helper.<TextView>getView(IdRes.tv_date).setText(item.getStartTime().split(" ")[0]);
                //转会费
                helper.<TextView>getView(IdRes.tv_fee).setText(Html.fromHtml(getFeeString(item,currentItemType)));
            }
        }

    }
