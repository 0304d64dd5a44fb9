/*
 * Lets the user pick one of six goal sounds for either the host or the guest team. The intent's
 * "type" extra does two jobs: it picks the title and serves as the preference key for the chosen
 * option index. initData marks the stored option with a visible check. Clicking another option
 * moves the check, saves the index, posts a football settings event and plays a preview.
 * selectedView holds the one visible check between clicks.
 */
package com.valnetra.sports.dsty.ui.z.football;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.SoundIds;
import app.resources.StringIds;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.SettingEvent;

import storage.SpHelper;

public class GroupSettingActivity extends SystemBarActivity {
    /**
     * Read from the "type" extra. Only the value "f_hostTeamVoice" counts as host; any other value
     * gets the guest title and guest default sound.
     */
    private String type;
    // Check mark of the currently selected sound option
    private View selectedView = null;

    /**
     * Registers the back button and the six option rows, all of which go to onClick.
     */
    @Override
    protected void initViews() {
        bindClick(findView(IdRes.back_button));
        bindClick(findView(IdRes.sound_option_0));
        bindClick(findView(IdRes.sound_option_1));
        bindClick(findView(IdRes.sound_option_2));
        bindClick(findView(IdRes.sound_option_3));
        bindClick(findView(IdRes.sound_option_4));
        bindClick(findView(IdRes.sound_option_5));
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        Intent intent = getIntent();
        // Without an intent, type stays null and is still used as the preference key below.
        if (intent != null) {
            this.type = intent.getStringExtra("type");
        }
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(ColorRes.transparent).titleBarMarginTop(getBarOption()).statusBarDarkFont(false).init();
    }

    @Override
    protected void initData() {
        ((TextView) findView(IdRes.title_text)).setText(getString("f_hostTeamVoice".equals(this.type) ? StringIds.host_team_voice : StringIds.guest_team_voice));
        // Reads the saved option, defaulting to 0. A value outside 0 to 5, such as 9, falls to the
        // default branch and shows option 0's check.
        switch (SpHelper.getInt(this.type, 0)) {
            case 0:
                this.selectedView = findView(IdRes.sound_check_0);
                break;
            case 1:
                this.selectedView = findView(IdRes.sound_check_1);
                break;
            case 2:
                this.selectedView = findView(IdRes.sound_check_2);
                break;
            case 3:
                this.selectedView = findView(IdRes.sound_check_3);
                break;
            case 4:
                this.selectedView = findView(IdRes.sound_check_4);
                break;
            case 5:
                this.selectedView = findView(IdRes.sound_check_5);
                break;
            default:
                this.selectedView = findView(IdRes.sound_check_0);
                break;
        }
        // Only the stored option's check is made visible here; selectOption later hides it before
        // showing another.
        this.selectedView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostCreateHook() {
    }

    /**
     * Each option row passes its index and its own check view, so selectOption can compare it with
     * the current check.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes.sound_option_0) {
            selectOption(0, this.selectedView, findView(IdRes.sound_check_0));
        } else if (id == IdRes.sound_option_1) {
            selectOption(1, this.selectedView, findView(IdRes.sound_check_1));
        } else if (id == IdRes.sound_option_2) {
            selectOption(2, this.selectedView, findView(IdRes.sound_check_2));
        } else if (id == IdRes.sound_option_3) {
            selectOption(3, this.selectedView, findView(IdRes.sound_check_3));
        } else if (id == IdRes.sound_option_4) {
            selectOption(4, this.selectedView, findView(IdRes.sound_check_4));
        } else if (id == IdRes.sound_option_5) {
            selectOption(5, this.selectedView, findView(IdRes.sound_check_5));
        } else if (v.getId() == IdRes.back_button) {
            finish();
        }
    }

    private void selectOption(int option, View curView, View targetView) {
        // Tapping the option that is already selected does nothing, so it causes no save, no event
        // and no sound.
        if (targetView != curView) {
            curView.setVisibility(View.GONE);
            targetView.setVisibility(View.VISIBLE);
            SpHelper.putInt(this.type, option);
            LiveEventBus.get("key_setting_event_football").post(new SettingEvent(this.type, 1));
            // Updating selectedView after the swap makes the next tap compare against the new
            // choice.
            this.selectedView = targetView;
            playGoalSound(option);
        }
    }

    /**
     * Options 1 to 5 map to fixed sounds. Option 0 plays a team-specific default: for example,
     * type "f_hostTeamVoice" with option 0 plays f_goal_host, and any other type plays
     * f_goal_guest.
     */
    private void playGoalSound(int option) {
        int resId;
        boolean isHost = "f_hostTeamVoice".equals(this.type);
        switch (option) {
            case 1:
                resId = SoundIds.f_goal_opt1;
                break;
            case 2:
                resId = SoundIds.f_goal_opt2;
                break;
            case 3:
                resId = SoundIds.f_goal_opt3;
                break;
            case 4:
                resId = SoundIds.f_goal_opt4;
                break;
            case 5:
                resId = SoundIds.f_goal_opt5;
                break;
            default:
                // Default sound differs between host and guest team
                resId = isHost ? SoundIds.f_goal_host : SoundIds.f_goal_guest;
                break;
        }
        // MediaPlayer.create returns null when the sound cannot be prepared, so the preview is
        // skipped without an error.
        MediaPlayer player = MediaPlayer.create(this, resId);
        if (player != null) {
            // Each tap creates a new player, and releasing it on completion frees it once the
            // sound ends.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        }
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that holds the title, the six option rows and their check views.
        return LayoutRes.activity_group_setting;
    }
}
