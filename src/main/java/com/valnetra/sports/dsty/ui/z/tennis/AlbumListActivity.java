/*
 * A tennis settings screen that keeps each switch and label in step with values stored through
 * SpHelper. bindViews reads the stored values once, and initEvents wires one shared switch
 * listener, click handling and a dismiss hook on the push dialog. Each switch change stores its
 * key, shows a toast and posts a SettingEvent tagged 5 on the "key_setting_event_tennisball" bus.
 * The screen also observes that bus, so the language and remind-type labels refresh when a dialog
 * changes their keys. PushSettingsHolder's active flag is set true on every resume and cleared
 * only in onDestroy.
 */
package com.valnetra.sports.dsty.ui.z.tennis;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import res.R;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.dsty.ui.z.vm.SettingVm;
import com.valnetra.sports.dsty.ui.z.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.valnetra.sports.dsty.ui.z.widget.ScoreTennisBallSetLanguageDialog;
import com.valnetra.sports.dsty.ui.z.widget.ScoreTennisBaseBallSetMatchRemainDialog;
import com.valnetra.sports.dsty3.ui.activity.AVLiveCreateActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.SettingEvent;

import helper.CheckBoxHelper;

import push.PushSettingsHolder;

import storage.SpHelper;

import toast.ToastUtils;

import app.util.MatchCountFormatter;

/**
 * 网球设置页
 */
public class AlbumListActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private SettingVm settingVm;
    private CheckBox pushCheck, sortCheck, voiceCheck, vibrationCheck, panScoreCheck;
    private TextView languageText, remindTypeText;
    private ScoreBasketTennisBaseBallSetPushDialog pushDialog;
    private LinearLayout remindLayout;
    private TextView pushCountText;

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ge7;
    }

    @Override
    protected void bindViews() {
        // 标题栏
        titleBar = findViewById(R.id.rj);

        // 关注比赛推送开关
        pushCheck = findView(R.id.rjw);
        // Type 5 makes the dialog use the tennis keys and title. The dialog is created here
        // because initEvents attaches its dismiss listener and would fail on a null field.
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this, 5);

        // 赛事排序开关
        sortCheck = findView(R.id.rjj);
        sortCheck.setChecked(SpHelper.getBoolean("t_matchSort_tenis", false));

        pushCountText = findView(R.id.gfb);
        languageText = findView(R.id.gxc);
        // The default of 1 applies when nothing is stored. languageName turns the index into
        // display text.
        languageText.setText(languageName(SpHelper.getInt("t_language_tenis", 1)));

        // 比赛推送
        pushCheck.setChecked(SpHelper.getBoolean("t_attMatchPush_tenis", true));

        // 比赛提醒设置
        remindTypeText = findView(R.id.q45);
        // The default of 0 gives the first remind label. The value is kept in a local because it
        // also decides remindLayout's visibility below.
        int remindType = SpHelper.getInt("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
        remindTypeText.setText(remindTypeName(remindType));

        // 比分语音开关
        voiceCheck = findView(R.id.q4q);
        voiceCheck.setChecked(SpHelper.getBoolean("t_scoreVoice_tenis", false));

        vibrationCheck = findView(R.id.q4y);
        vibrationCheck.setChecked(SpHelper.getBoolean("t_scoreVibration_tenis", false));

        panScoreCheck = findView(R.id.q4u);
        // This default is true, unlike voice and vibration. It shares its key with the push
        // dialog's per-segment row, whose loadSwitches also defaults to true, so the two controls
        // show the same state.
        panScoreCheck.setChecked(SpHelper.getBoolean("TENNIS_MATCH_PAN_SCORE_tenis", true));

        remindLayout = findView(R.id.q43);
        // On first display the remind layout hides only when the stored remind type is 2 and
        // shows for any other value.
        remindLayout.setVisibility(remindType == 2 ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void initEvents() {
        // 标题栏返回
        titleBar.setListener(this::onTitleAction);

        // 开关通用监听器
        CompoundButton.OnCheckedChangeListener switchListener = this::onSwitchChanged;
        // All five switches share one listener, which works out the preference key from the view
        // id.
        pushCheck.setOnCheckedChangeListener(switchListener);
        sortCheck.setOnCheckedChangeListener(switchListener);
        voiceCheck.setOnCheckedChangeListener(switchListener);
        vibrationCheck.setOnCheckedChangeListener(switchListener);
        panScoreCheck.setOnCheckedChangeListener(switchListener);

        // 点击事件
        setOnClickById(R.id.gxr);
        // handleClick branches on these same ids, along with gxr.
        setOnClick(findView(R.id.gfs));        // 推送设置弹窗
        setOnClick(findView(R.id.gf0));
        setOnClick(findView(R.id.q4e));        // 比赛提醒设置弹窗

        // 刷新视图
        LiveEventBus.get("key_setting_event_tennisball", SettingEvent.class)
                .observe(this, new Observer<SettingEvent>() {
                    @Override
                    public void onChanged(SettingEvent event) {
                        // A null event is ignored, so the labels are only refreshed from a real
                        // key.
                        if (event == null) return;
                        String key = event.getKey();
                        // Only the language and remind-type keys update this screen. Keys posted
                        // by onSwitchChanged or by the push sub-page match neither branch and
                        // change nothing here.
                        if ("t_language_tenis".equals(key)) {
                            languageText.setText(languageName(SpHelper.getInt("t_language_tenis", 1)));
                        } else if ("TENNIS_MATCH_REMIND_TYPE_tenis".equals(key)) {
                            remindTypeText.setText(remindTypeName(SpHelper.getInt("TENNIS_MATCH_REMIND_TYPE_tenis")));
                            // This uses the same rule as bindViews: a stored remind type of 2
                            // hides the remind layout.
                            remindLayout.setVisibility(SpHelper.getInt("TENNIS_MATCH_REMIND_TYPE_tenis") == 2 ? View.GONE : View.VISIBLE);
                        }
                    }
                });

        // Toggling rows in the dialog rewrites the stored push keys, so the "n/3" text is rebuilt
        // from MatchCountFormatter when the dialog closes.
        pushDialog.setOnDismissListener(dialog -> pushCountText.setText(MatchCountFormatter.getTennisCount() + "/3"));

        // This entry opens AVLiveCreateActivity with type 1, while the gf0 click opens it with
        // type 2.
        getViewById(R.id.gfi).setOnClickListener(v -> startActivity(new Intent(getContext(), AVLiveCreateActivity.class).putExtra("type", 1)));

        CheckBoxHelper.instance.apply(sortCheck, voiceCheck, vibrationCheck, panScoreCheck, pushCheck);
    }

    @Override
    protected void initViewModel() {
        settingVm = getViewModel(SettingVm.class);
    }

    // 推送总数
    @Override
    protected void initData() {
        // This sets the initial push count shown before the dialog is ever opened. The denominator
        // 3 matches the dialog's three rows.
        String content = MatchCountFormatter.getTennisCount() + "/3";
        pushCountText.setText(content);
    }

    // 标题栏事件
    private void onTitleAction(View view, int action, String extra) {
        // Only action 2 finishes the screen, and every other title-bar action is ignored.
        if (action == 2) {
            finish();
        }
    }

    /**
     * Each switch maps to one stored key. For an id with no match, key stays empty, so nothing is
     * saved, toasted or posted.
     */
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        String key = "";

        if (id == R.id.rjw) {
            PushSettingsHolder.instance.setAttMatchPush(isChecked);
            key = "t_attMatchPush_tenis";
        } else if (id == R.id.rjj) {
            PushSettingsHolder.instance.setMatchSort(isChecked);
            key = "t_matchSort_tenis";
        } else if (id == R.id.q4q) {
            PushSettingsHolder.instance.setScoreVoice(isChecked);
            key = "t_scoreVoice_tenis";
        } else if (id == R.id.q4y) {
            PushSettingsHolder.instance.setScoreVibration(isChecked);
            key = "t_scoreVibration_tenis";
        } else if (id == R.id.q4u) {
            // The per-segment score switch is only stored and broadcast. It has no
            // PushSettingsHolder setter here.
            key = "TENNIS_MATCH_PAN_SCORE_tenis";
        }

        if (!TextUtils.isEmpty(key)) {
            ToastUtils.showToast(R.string.ic);
            // The value is saved before the event is posted, so any observer that reads SpHelper
            // on the event sees the new value.
            SpHelper.putBoolean(key, isChecked);
            LiveEventBus.get("key_setting_event_tennisball").
                    post(new SettingEvent(key, 5));
        }
    }

    @Override
    protected void handleClick(View view) {

        // Each branch opens a dialog or an activity. The language and remind dialogs are created
        // fresh on each click, while the push dialog is reused.
        if (view.getId() == R.id.gxr) {
            new ScoreTennisBallSetLanguageDialog(AlbumListActivity.this).show();
        } else if (view.getId() == R.id.gfs) {
            pushDialog.show();
        } else if (view.getId() == R.id.gf0) {
            startActivity(new Intent(AlbumListActivity.this, AVLiveCreateActivity.class).putExtra("type", 2));
        } else if (view.getId() == R.id.q4e) {
            new ScoreTennisBaseBallSetMatchRemainDialog(AlbumListActivity.this, 2).show();
        }
    }

    /**
     * Indexes 1 to 3 each pick a name. Any other index, such as 0 or 4, returns the initial value,
     * which is the same name as case 1.
     */
    public String languageName(int index) {
        String name = "中文简体";
        switch (index) {
            case 1:
                name = "中文简体";
                break;
            case 2:
                name = "中文繁体";
                break;
            case 3:
                name = "English";
                break;
        }
        return name;
    }

    /**
     * Indexes 0 to 2 each pick a name. Any other index, such as 5, returns the initial value,
     * which is the same name as case 1.
     */
    public String remindTypeName(int index) {
        String name = "仅收藏";
        switch (index) {
            case 0:
                name = "全部比赛";
                break;
            case 1:
                name = "仅收藏";
                break;
            case 2:
                name = "关闭";
                break;
        }
        return name;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The active flag is cleared only here, not on pause, so it stays true while the screen is
        // paused.
        PushSettingsHolder.instance.setActive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PushSettingsHolder.instance.setActive(true);
    }
}
