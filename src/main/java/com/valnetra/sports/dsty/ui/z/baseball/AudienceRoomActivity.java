/*
 * Settings screen whose initView copies stored values from SpHelper into check boxes and labels,
 * and whose initListeners attaches the handlers. initListeners uses the views and the push dialog
 * that initView assigns, so it needs initView to have run first. Toggling a switch stores the new
 * value, shows a toast and posts a SettingEvent on "key_setting_event_baseball". The same channel
 * is observed to refresh the language, sort and remind labels when another screen changes them.
 * Row clicks open the language, push or remind dialogs, or start AVLiveCreateActivity with a type
 * of 1 or 2. PushSettingsHelper's active flag follows onResume and onDestroy.
 */
package com.valnetra.sports.dsty.ui.z.baseball;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;

import app.callback.ClickTracker;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.dsty.ui.z.vm.SettingVm;
import com.valnetra.sports.dsty.ui.z.widget.ScoreBaseballSetLanguageDialog;
import com.valnetra.sports.dsty.ui.z.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.valnetra.sports.dsty.ui.z.widget.ScoreTennisBaseBallSetMatchRemainDialog;
import com.valnetra.sports.dsty3.ui.activity.AVLiveCreateActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.SettingEvent;

import toast.ToastUtils;

import app.util.MatchCountFormatter;

import push.PushSettingsHelper;

import storage.SpHelper;

public class AudienceRoomActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private TextView switchCountText;
    private TextView languageText;
    private TextView remindTypeText;
    private ScoreBasketTennisBaseBallSetPushDialog pushDialog;
    private SettingVm settingVm;

    private CheckBox sortCheckBox;
    private CheckBox matchPushCheck;
    private CheckBox voiceCheck;
    private CheckBox vibrationCheck;
    private CheckBox panScoreCheck;

    /**
     * Maps the switch id to its preference key. Match push, voice and vibration also update
     * PushSettingsHelper; pan score is only stored. An unknown id leaves the key empty, so nothing
     * is saved, shown or posted. This activity's own observer ignores the keys posted here.
     */
    private void onSwitchChecked(CompoundButton buttonView, boolean isChecked) {
        String key = "";
        int id = buttonView.getId();
        if (id == IdRes.cb_match_push) {
            PushSettingsHelper.INSTANCE.setMatchPush(isChecked);
            key = "base_t_attMatchPush_Base";
        } else if (id == IdRes.cb_score_voice) {
            PushSettingsHelper.INSTANCE.setScoreVoice(isChecked);
            key = "base_t_scoreVoice_Base";
        } else if (id == IdRes.cb_score_vibration) {
            PushSettingsHelper.INSTANCE.setScoreVibration(isChecked);
            key = "base_t_scoreVibration_Base";
        } else if (id == IdRes.cb_pan_score) {
            key = "TENNIS_MATCH_PAN_SCORE_Base";
        }
        if (!TextUtils.isEmpty(key)) {
            ToastUtils.showMessageRes(StringIds.setting_changed);
            SpHelper.putBoolean(key, isChecked);
            LiveEventBus.get("key_setting_event_baseball").post(new SettingEvent(key, 3));
        }
    }

    @Override
    protected void initListeners() {
        // One listener is shared by four check boxes. sortCheckBox is not among them, so toggling
        // it stores nothing here; its text changes only through the settings event.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
            onSwitchChecked(buttonView, isChecked);
        };
        titleBar.setListener((v, action, extra) -> {
            onTitleBarAction(v, action, extra);
        });
        setOnClickById(IdRes.ll_language);
        setOnClick(findView(IdRes.ll_push));
        setOnClick(findView(IdRes.ll_create_type_two));
        setOnClick(findView(IdRes.ll_create_type_one));
        setOnClick(findView(IdRes.ll_match_remind));
        // The listeners are attached after initView has set the stored checked states, so
        // restoring them does not save values, show toasts or post events.
        matchPushCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        voiceCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        vibrationCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        panScoreCheck.setOnCheckedChangeListener(onCheckedChangeListener);

        // Observes with this activity as lifecycle owner, so updates arrive only while the screen
        // is alive.
        LiveEventBus.get("key_setting_event_baseball", SettingEvent.class).observe(this, new Observer<SettingEvent>() {
            @Override
            public void onChanged(SettingEvent settingEvent) {
                if (settingEvent != null) {
                    String configKey = settingEvent.getKey();
                    if ("base_t_language_Base".equals(configKey)) {
                        // Defaults to 1 when no language is stored, matching initView.
                        int language = SpHelper.getInt("base_t_language_Base", 1);
                        languageText.setText(getLanguageName(language));
                    } else if ("base_t_matchSort_Base".equals(configKey)) {
                        boolean isSortByTime = SpHelper.getBoolean("base_t_matchSort_Base", false);
                        sortCheckBox.setText(getMatchSortName(isSortByTime));
                    } else if ("BASEBALL_MATCH_REMIND_TYPE_Base".equals(configKey)) {
                        int remindType = SpHelper.readInt("BASEBALL_MATCH_REMIND_TYPE_Base");
                        remindTypeText.setText(getRemindTypeName(remindType));
                    }
                }
            }
        });
        // When the push dialog closes, the enabled-count label is refreshed.
        pushDialog.setOnDismissListener(dialog -> onPushDialogDismiss(dialog));
        ClickTracker.TrackerHolder.register(sortCheckBox, matchPushCheck, voiceCheck, vibrationCheck, panScoreCheck);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(IdRes.title_bar);
        matchPushCheck = findView(IdRes.cb_match_push);
        // Built once with type 3 and reused for every click on the push row, so its dismiss
        // listener only needs registering once.
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this, 3);
        switchCountText = findView(IdRes.tv_push_count);
        sortCheckBox = findView(IdRes.cb_match_sort);
        // Stored defaults: sort, voice and vibration start false; pan score and match push start
        // true.
        sortCheckBox.setChecked(SpHelper.getBoolean("base_t_matchSort_Base", false));
        remindTypeText = findView(IdRes.tv_remind_type);
        int remindType = SpHelper.getInt("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
        remindTypeText.setText(getRemindTypeName(remindType));
        voiceCheck = findView(IdRes.cb_score_voice);
        voiceCheck.setChecked(SpHelper.getBoolean("base_t_scoreVoice_Base", false));
        vibrationCheck = findView(IdRes.cb_score_vibration);
        vibrationCheck.setChecked(SpHelper.getBoolean("base_t_scoreVibration_Base", false));
        panScoreCheck = findView(IdRes.cb_pan_score);
        panScoreCheck.setChecked(SpHelper.getBoolean("TENNIS_MATCH_PAN_SCORE_Base", true));
        languageText = findView(IdRes.tv_language);
        languageText.setText(getLanguageName(SpHelper.getInt("base_t_language_Base", 1)));
        matchPushCheck.setChecked(SpHelper.getBoolean("base_t_attMatchPush_Base", true));
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == IdRes.btn_back) {
            finish();
        } else if (v.getId() == IdRes.ll_language) {
            new ScoreBaseballSetLanguageDialog(this).show();
        } else if (v.getId() == IdRes.ll_push) {
            pushDialog.show();
        } else if (v.getId() ==  IdRes.ll_create_type_one) {
            // Both create rows open the same activity; only the "type" extra, 1 or 2, tells them
            // apart.
            startActivity(new Intent(this, AVLiveCreateActivity.class).putExtra("type", 1));
        } else if (v.getId() ==  IdRes.ll_create_type_two) {
            startActivity(new Intent(this, AVLiveCreateActivity.class).putExtra("type", 2));
        } else if (v.getId() ==  IdRes.ll_match_remind) {
            new ScoreTennisBaseBallSetMatchRemainDialog(this, 3).show();
        }
    }

    @Override
    protected void initViewModel() {
        settingVm = getViewModel(SettingVm.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Active is set true on every resume but false only on destroy, so it stays true while the
        // screen is paused or stopped.
        PushSettingsHelper.INSTANCE.setActive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PushSettingsHelper.INSTANCE.setActive(true);
    }

    /**
     * Only action 2 from the title bar is handled; it closes the screen.
     */
    private void onTitleBarAction(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    private void onPushDialogDismiss(DialogInterface dialog) {
        // Shows the enabled count over a fixed total of 3, for example "2/3".
        switchCountText.setText(MatchCountFormatter.getEnabledCount() + "/3");
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Codes 1 to 3 map to names; any other code falls back to the simplified Chinese name, the
     * same as 1.
     */
    public String getLanguageName(int language) {
        String languageName = "中文简体";
        switch (language) {
            case 1:
                languageName = "中文简体";
                break;
            case 2:
                languageName = "中文繁体";
                break;
            case 3:
                languageName = "English";
                break;
        }
        return languageName;
    }

    /**
     * Codes 0 to 2 map to names; any other code falls back to the label for 1.
     */
    public String getRemindTypeName(int type) {
        String name = "仅收藏";
        switch (type) {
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

    public String getMatchSortName(boolean isSortByTime) {
        return isSortByTime ? "按时间" : "按联赛";
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_audience_room;
    }

    @Override
    protected void refreshSwitchCount() {
        // Same "count/3" format as the push dialog's dismiss handler.
        switchCountText.setText(MatchCountFormatter.getEnabledCount() + "/3");
    }
}
