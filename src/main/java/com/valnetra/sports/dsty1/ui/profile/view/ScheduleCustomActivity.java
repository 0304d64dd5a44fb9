/*
 * Shows a player profile: a header with photo, name and height, weight and nationality rows, above
 * three tabs built by ProfileBaseActivity. start passes only the player ID, which initViews reads
 * back. loadData then fetches the player through RequestClient. On success, the Player is stored
 * before setupTabs runs, because createFragments builds its pages from that object. A null result
 * shows the empty page, and a failure shows the error page.
 */
package com.valnetra.sports.dsty1.ui.profile.view;

import network.RequestClient;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.widget.MultTextView;
import com.valnetra.sports.dsty1.ui.personal.view.InfoDynamicFragment;
import com.valnetra.sports.dsty1.ui.profile.data.Player;
import com.valnetra.sports.dsty1.ui.profile.view.fragments.DataFragment;
import com.valnetra.sports.dsty1.ui.profile.view.fragments.PlayerDatumFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import callback.ApiCallback;

import util.ImageLoader;

public class ScheduleCustomActivity extends ProfileBaseActivity {
    /**
     * Does nothing when playerId is null or empty, so the screen never starts without an ID to
     * request.
     */
    public static void start(Context context, String playerId,String playerName) {
        if (TextUtils.isEmpty(playerId)) {
            return;
        }
        Intent intent = new Intent(context, ScheduleCustomActivity.class);
        intent.putExtra("playerId", playerId);
        context.startActivity(intent);
    }

    private ImageView playerPhoto;
    private TextView playerName;
    private MultTextView basicsTexts;
    private MultTextView statsTexts;
    private Player player;
    private String playerId;
    private RequestClient requestClient;

    @Override
    protected List<BaseFragment> createFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        // Reads player without a null check. This method is reached only through setupTabs after
        // loadData's success has set player. The order matches getTabTitles: news, data, profile.
        fragments.add(InfoDynamicFragment.newInstance(player.getCnAlias()));
        fragments.add(DataFragment.newInstance(playerId));
        fragments.add(PlayerDatumFragment.newInstance(player));
        return fragments;
    }

    @Override
    protected void initViews() {
        // super.initViews inflates layout_player_header first, and the photo, name and value views
        // are found in that layout.
        super.initViews();
        playerId = getIntent().getStringExtra("playerId");
        requestClient = new RequestClient();
        basicsTexts = findViewById(IdRes.mtv_labels);
        statsTexts = findViewById(IdRes.mtv_player_values);
        playerPhoto = findViewById(IdRes.iv_player_photo);
        playerName = findViewById(IdRes.tv_player_name);
        // The labels are fixed here, and their values fill in once the player arrives.
        basicsTexts.setTexts(ResourceUtils.getString(StringRes.player_height_label),
                ResourceUtils.getString(StringRes.player_weight_label),
                ResourceUtils.getString(StringRes.player_nationality_label));

    }

    @Override
    protected void loadData() {
        // Uses the loading dialog rather than the page loader, and the dialog is hidden on both
        // the success and the failure paths.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("playerId", playerId);
        requestClient
                .getRequest(RequestClient.PLAYER_INFO,
                        params, Player.class,
                        new ApiCallback<Player>(this) {
                            @Override
                            public void onSuccess(Player data) {
                                ScheduleCustomActivity.this.hideLoadingDialog();
                                if (data == null) {
                                    ScheduleCustomActivity.this.showPageEmpty(ResourceUtils.getString(StringRes.player_empty));
                                } else {
                                    // Stored before setupTabs below, because createFragments
                                    // dereferences it.
                                    ScheduleCustomActivity.this.player = data;
                                    // Units are appended as plain text; for example, a height of
                                    // 180 and a weight of 75 show as "180cm" and "75kg".
                                    statsTexts.setTexts(data.getHeight() + "cm",
                                            data.getWeight() + "kg",
                                            data.getNationality());
                                    ImageLoader.loadPhoto(ScheduleCustomActivity.this.getBaseContext(), data.getPicUrl(), playerPhoto);
                                    playerName.setText(data.getCnName());
                                    ScheduleCustomActivity.this.setupTabs();
                                }
                            }

                            @Override
                            public void onFailed(int errCode, String errMessage) {
                                ScheduleCustomActivity.this.hideLoadingDialog();
                                // The error page's retry listener, set in ProfileBaseActivity,
                                // calls loadData to repeat this request.
                                ScheduleCustomActivity.this.showPageError(ResourceUtils.getString(StringRes.load_failed));
                            }
                        }
                );
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.layout_player_header;
    }

    @Override
    protected String[] getTabTitles() {
        // Three titles, one for each page from createFragments and in the same order.
        return new String[]{
                ResourceUtils.getString(StringRes.tab_player_news),
                ResourceUtils.getString(StringRes.tab_player_data),
                ResourceUtils.getString(StringRes.tab_player_profile)
        };
    }
}
