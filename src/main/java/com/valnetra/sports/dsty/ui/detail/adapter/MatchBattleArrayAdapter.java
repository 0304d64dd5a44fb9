/*
 * Binds rows of a two-column team list with three registered layouts: a header row with both team
 * logos and names, a player row with photo, number, name and position per side, and a coach row.
 * Each row's layout is chosen by the item's view type, matched against the ids registered in the
 * constructor. The side value is fixed at construction and is read on every bind. With side 2 the
 * guest team's data fills the left ("host") views and the host team's data fills the right ones;
 * with any other value each team stays in its own column.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.MatchBattleArrayItem;

import java.util.List;

import util.ImageLoader;

public class MatchBattleArrayAdapter extends BaseMultiItemQuickAdapter<MatchBattleArrayItem, BaseViewHolder> {
    /**
     * Passed to ImageLoader for every logo and player photo load.
     */
    private Context context;
    //统计主队客队先后顺序问题 1.主队先 2.客队先
    private int side;

    public MatchBattleArrayAdapter(Context context, List<MatchBattleArrayItem> data, int side) {
        super(data);
        this.context = context;
        this.side = side;
        // These type ids (1 header, 3 player, 2 coach) must equal the item types the data items
        // report, or the library cannot find a layout for them.
        addItemType(1, LayoutRes.item_battle_array_header);//队徽和名字
        addItemType(3, LayoutRes.item_battle_array_player);//阵型
        addItemType(2, LayoutRes.item_battle_array_coach);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchBattleArrayItem item, int position) {
        // The view type comes from the holder, so it is the type the row was inflated with.
        int type = helper.getItemViewType();
        switch (type) {
            case 1:
                String hostTeamName = item.getHostName();
                String guestTeamName = item.getGuestName();
                String hostTeamLogo = item.getHostPicUrl();
                String guestTeamLogo = item.getGuestPicUrl();

                ImageView hostTeamLogoIv = helper.getView(IdRes.iv_host_logo);
                ImageView guestTeamLogoIv = helper.getView(IdRes.iv_guest_logo);

                // Side 2 mirrors the header: guest logo and name go into the left views and host
                // logo and name into the right ones.
                if (side == 2) {
                    ImageLoader.load(context, guestTeamLogo, hostTeamLogoIv);
                    ImageLoader.load(context, hostTeamLogo, guestTeamLogoIv);
                    helper.setText(IdRes.tv_host_name, guestTeamName).setText(IdRes.tv_guest_name, hostTeamName);
                } else {
                    ImageLoader.load(context, hostTeamLogo, hostTeamLogoIv);
                    ImageLoader.load(context, guestTeamLogo, guestTeamLogoIv);
                    helper.setText(IdRes.tv_host_name, hostTeamName).setText(IdRes.tv_guest_name, guestTeamName);
                }
                break;
            case 3:
                String hostPlayerPic = item.getHostPicUrl();
                String guestPlayerPic = item.getGuestPicUrl();
                // The number column is filled from getHostName/getGuestName and the name column
                // from getHostNum/getGuestNum, exactly as these assignments read.
                String hostPlayerNum = item.getHostName();
                String guestPlayerNum = item.getGuestName();
                String hostPlayerName = item.getHostNum();
                String guestPlayerName = item.getGuestNum();
                String hostPlayerPos = item.getHostPositionOften();
                String guestPlayerPos = item.getGuestPositionOften();

                ImageView hostPlayerIv = helper.getView(IdRes.iv_host_player);
                ImageView guestPlayerIv = helper.getView(IdRes.iv_guest_player);

                TextView hostNum = helper.getView(IdRes.tv_host_num);
                TextView guestNum = helper.getView(IdRes.tv_guest_num);
                TextView hostNames = helper.getView(IdRes.tv_host_player_name);
                TextView guestNames = helper.getView(IdRes.tv_guest_player_name);
                TextView hostPosition = helper.getView(IdRes.tv_host_position);
                TextView guestPosition = helper.getView(IdRes.tv_guest_position);

                View hostNpLayout = helper.getView(IdRes.ll_host_name_position);
                View guestNpLayout = helper.getView(IdRes.ll_guest_name_position);

                // Mirrored branch: the left name/position block and photo depend on the guest
                // team's values, and the right ones on the host team's.
                if (side == 2) {
                    // The block is hidden unless both name and position are non-empty; for
                    // example, a name with an empty position gives GONE. Both outcomes are set
                    // explicitly because holders are recycled and would otherwise keep the
                    // previous row's visibility.
                    if (TextUtils.isEmpty(guestPlayerName) || TextUtils.isEmpty(guestPlayerPos)) {
                        hostNpLayout.setVisibility(View.GONE);
                    } else {
                        hostNpLayout.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(hostPlayerName) || TextUtils.isEmpty(hostPlayerPos)) {
                        guestNpLayout.setVisibility(View.GONE);
                    } else {
                        guestNpLayout.setVisibility(View.VISIBLE);
                    }
                    hostNum.setText(guestPlayerNum);
                    guestNum.setText(hostPlayerNum);

                    guestNames.setText(hostPlayerName);
                    hostNames.setText(guestPlayerName);

                    hostPosition.setText(guestPlayerPos);
                    guestPosition.setText(hostPlayerPos);

                    // The photo is shown only when the number text is non-empty. INVISIBLE keeps
                    // the image's space so the row stays aligned, and no load starts for a hidden
                    // photo.
                    if (TextUtils.isEmpty(guestPlayerNum)) {
                        hostPlayerIv.setVisibility(View.INVISIBLE);
                    } else {
                        hostPlayerIv.setVisibility(View.VISIBLE);
                        ImageLoader.load(context, guestPlayerPic, hostPlayerIv);
                    }

                    if (TextUtils.isEmpty(hostPlayerNum)) {
                        guestPlayerIv.setVisibility(View.INVISIBLE);
                    } else {
                        guestPlayerIv.setVisibility(View.VISIBLE);
                        ImageLoader.load(context, hostPlayerPic, guestPlayerIv);
                    }
                } else {
                    // Unmirrored branch: same rules, but each side uses its own team's values.
                    if (TextUtils.isEmpty(hostPlayerName) || TextUtils.isEmpty(hostPlayerPos)) {
                        hostNpLayout.setVisibility(View.GONE);
                    } else {
                        hostNpLayout.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(guestPlayerName) || TextUtils.isEmpty(guestPlayerPos)) {
                        guestNpLayout.setVisibility(View.GONE);
                    } else {
                        guestNpLayout.setVisibility(View.VISIBLE);
                    }

                    hostNum.setText(hostPlayerNum);
                    guestNum.setText(guestPlayerNum);

                    guestNames.setText(guestPlayerName);
                    hostNames.setText(hostPlayerName);

                    hostPosition.setText(hostPlayerPos);
                    guestPosition.setText(guestPlayerPos);

                    if (TextUtils.isEmpty(hostPlayerNum)) {
                        hostPlayerIv.setVisibility(View.INVISIBLE);
                    } else {
                        hostPlayerIv.setVisibility(View.VISIBLE);
                        ImageLoader.load(context, hostPlayerPic, hostPlayerIv);
                    }

                    if (TextUtils.isEmpty(guestPlayerNum)) {
                        guestPlayerIv.setVisibility(View.INVISIBLE);
                    } else {
                        guestPlayerIv.setVisibility(View.VISIBLE);
                        ImageLoader.load(context, guestPlayerPic, guestPlayerIv);
                    }
                }

                break;
            // Coach rows (type 2) and any other type arrive here and are left as inflated, so
            // nothing is bound for them.
            default:
                break;
        }
    }
}
