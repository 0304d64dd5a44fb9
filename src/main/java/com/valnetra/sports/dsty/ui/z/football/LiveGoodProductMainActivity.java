/*
 * Football alert and display settings screen. initViews loads each saved preference from SpHelper
 * into its switch or label. initListeners then sends every switch to onSwitchChanged, which saves
 * the preference, updates FootballSettings and posts a SettingEvent on the
 * "key_setting_event_football" bus. The same bus key is observed here, so the picker dialogs can
 * refresh the language, match-remind, index-type and goal-voice labels. Odd companies are fetched
 * once through ApiClient, cached, and offered in a picker whose choice is saved under keys taken
 * from the oddType intent extra. On dismissal, the push dialog's settings go through SettingVm,
 * and the result updates the push count label.
 */
package com.valnetra.sports.dsty.ui.z.football;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.callback.ClickTracker;
import app.resources.DimenRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.util.MatchCountFormatter;
import storage.SpHelper;

import com.valnetra.sports.baselib.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.dsty.data.QueryOdsBookBeen;
import com.valnetra.sports.dsty.ui.z.vm.SettingVm;
import com.valnetra.sports.dsty.ui.z.widget.ScoreFootballSetGetScoreVoiceDialog;
import com.valnetra.sports.dsty.ui.z.widget.ScoreFootballSetIndexDialog;
import com.valnetra.sports.dsty.ui.z.widget.ScoreFootballSetLanguageDialog;
import com.valnetra.sports.dsty.ui.z.widget.ScoreFootballSetMatchRemainDialog;
import com.valnetra.sports.dsty.ui.z.widget.ScoreFootballSetOddCompanyDialog;
import com.valnetra.sports.dsty.ui.z.widget.ScoreFootballSetPushDialog;
import com.valnetra.sports.dsty3.ui.activity.AVLiveCreateActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resource.Resource;
import event.SettingEvent;

import io.reactivex.disposables.CompositeDisposable;

import toast.ToastUtils;

import settings.FootballSettings;

import callback.ApiCallback;
import callback.SelectCallback;

import sound.SoundPlayer;

import features.FootballFeatures;

import java.util.List;

public class LiveGoodProductMainActivity extends SystemBarActivity {


    private TextView pushSwitchText;
    private ViewGroup matchRemindLayout;
    private TextView matchRemindText;
    private LinearLayout getScoreVoiceLayout;
    private TextView voiceText;
    private TextView languageText;
    private CommonTitleBar titleBar;
    private CheckBox goalVibrationBox;
    private CheckBox redVoiceBox;
    private CheckBox redVibrationBox;
    private CheckBox dataTrackingBox;
    private CheckBox matchPushBox;
    /**
     * Holds the queryOddCompanies subscription so that onDestroy can dispose it and stop the
     * callback from reaching a destroyed activity.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    ApiClient api = new ApiClient();

    /**
     * One listener is shared by every switch, and onSwitchChanged tells them apart by view id.
     * initViews calls setChecked before initListeners attaches this, so restoring saved states
     * does not save, toast or post anything.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            LiveGoodProductMainActivity.this.onSwitchChanged(buttonView, isChecked);
        }
    };
    private SettingVm settingVm;
    private ScoreFootballSetPushDialog pushDialog;

    @Override
    protected void initListeners() {
        // onTitleBarAction only reacts to action 2, which closes the screen.
        titleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        goalVibrationBox.setOnCheckedChangeListener(checkedListener);
        redVoiceBox.setOnCheckedChangeListener(checkedListener);
        redVibrationBox.setOnCheckedChangeListener(checkedListener);
        dataTrackingBox.setOnCheckedChangeListener(checkedListener);

        ((CompoundButton) getCachedView(IdRes.rwo)).setOnCheckedChangeListener(checkedListener);
        ((CompoundButton) getCachedView(IdRes.rwt)).setOnCheckedChangeListener(checkedListener);
        ((CompoundButton) getCachedView(IdRes.rsn)).setOnCheckedChangeListener(checkedListener);
        ((CompoundButton) getCachedView(IdRes.rwl)).setOnCheckedChangeListener(checkedListener);
        ((CompoundButton) getCachedView(IdRes.rw3)).setOnCheckedChangeListener(checkedListener);
        matchPushBox.setOnCheckedChangeListener(checkedListener);
        ClickTracker.tracker.bind(goalVibrationBox, redVoiceBox, redVibrationBox, dataTrackingBox,
                getCachedView(IdRes.rwo),
                getCachedView(IdRes.rwt),
                getCachedView(IdRes.rsn),
                getCachedView(IdRes.rsn),
                getCachedView(IdRes.rwl),
                getCachedView(IdRes.rw3),
                matchPushBox
        );

        // The ids bound here are the same ids that onClick dispatches on.
        bindClick(getCachedView(IdRes.rwe));
        bindClick(getCachedView(IdRes.rsf));
        bindClick(getCachedView(IdRes.gxr));
        bindClick(getCachedView(IdRes.rwu));
        bindClick(getCachedView(IdRes.gfs));
        bindClick(getCachedView(IdRes.gf0));
        bindClick(getCachedView(IdRes.gfi));
        bindClick(getCachedView(IdRes.rwh));

        // Bound to this activity's lifecycle. Events posted by onSwitchChanged also arrive on this
        // key, but their keys match none of the branches in either observer, so they change
        // nothing.
        LiveEventBus.get("key_setting_event_football", SettingEvent.class).observe(this, event -> handleSettingEvent(event));
        LiveEventBus.get("key_setting_event_football", SettingEvent.class).observe(this, new Observer<SettingEvent>() {
            @Override
            public void onChanged(SettingEvent event) {
                if (event != null) {
                    String key = event.getKey();
                    if ("f_language".equals(key)) {
                        // A language value outside 1 to 3 shows the same label as 1, because
                        // getLanguageName falls back to it.
                        languageText.setText(getLanguageName(SpHelper.getInt("f_language", 1)));
                    } else if ("f_football_match_remind".equals(key)) {
                        int remind = SpHelper.getInt("f_football_match_remind", 3);
                        matchRemindText.setText(getMatchRemindName(remind));
                        // Only remind value 2 hides the row. For example, the default 3 keeps it
                        // VISIBLE, while 2 sets GONE and the label reads the name for 2.
                        int showMatchRemind = 2 == remind ? View.GONE : View.VISIBLE;
                        matchRemindLayout.setVisibility(showMatchRemind);
                    }

                }
            }
        });
        // Dismissing the dialog is what saves the push settings; the outcome arrives in
        // onPushSwitchResult through settingLiveData, observed on the next line.
        pushDialog.setOnDismissListener(dialog -> onPushDialogDismiss(dialog));
        settingVm.settingLiveData.observe(this, result -> onPushSwitchResult(result));
    }

    /**
     * The index-type branch rereads the stored value and does not use the event. For any of the
     * seven voice keys, the key itself names the chosen sound: it is played once as a preview and
     * shown as the label.
     */
    private void handleSettingEvent(SettingEvent event) {
        String key = event.getKey();
        if ("f_index_type".equals(key)) {
            ((TextView) getCachedView(IdRes.rw5)).setText(getIndexTypeName(SpHelper.getString("f_index_type", "1")));
        } else if ("Voice_Silence".equals(key)
                || "Voice_Default".equals(key)
                || "Voice_Whistle".equals(key)
                || "Voice_Tum".equals(key)
                || "Voice_Broadcast".equals(key)
                || "Voice_Horn".equals(key)
                || "Voice_Win".equals(key)
        ) {
            // resolve turns the key into a sound resource id, which play then uses.
            int resIds = SoundPlayer.resolve(key);
            SoundPlayer.play(resIds);
            voiceText.setText(getVoiceName(key));
        }
    }

    /**
     * The loading indicator shown here is hidden in onPushSwitchResult once settingLiveData
     * reports back.
     */
    private void onPushDialogDismiss(DialogInterface dialog) {
        showLoading();
        settingVm.saveSettings(1, pushDialog.getPushSettings(), false);
    }

    /**
     * On success, the label shows the value stored under f_attPushSwitchNum, or "4/7" when none is
     * stored. On failure, the result's message is shown. In both cases the dialog's match count is
     * reset and the dialog redrawn.
     */
    private void onPushSwitchResult(Resource result) {
        hideLoading();
        if (result.isSuccess()) {
            //更新UI(数量)
            pushSwitchText.setText(SpHelper.getString("f_attPushSwitchNum", "4/7"));
            ToastUtils.show("设置成功");
        } else {
            ToastUtils.show(result.getMessage());
        }
        pushDialog.setMatchCount(MatchCountFormatter.count());
        pushDialog.refresh();
    }

    /**
     * A missing or empty oddType extra becomes "f_odd_company_name_all", which makes
     * saveOddCompany write both company keys. A setOdd extra of true opens the company picker once
     * the list is available.
     */
    @Override
    protected void initData() {

        Intent intent = getIntent();
        String oddTypeFromIntent = null;
        boolean setOdd = false;
        if (intent != null) {
            oddTypeFromIntent = intent.getStringExtra("oddType");
            oddType = oddTypeFromIntent == null || TextUtils.isEmpty(oddTypeFromIntent) ? "f_odd_company_name_all" : oddTypeFromIntent;
            setOdd = intent.getBooleanExtra("setOdd", false);
        }
        // On the first call oddCompanies is still null, so this always starts a request; the
        // loading indicator appears only when setOdd is true.
        loadOddCompanies(setOdd);
        // pushDialog must already exist here, so initViews has to run before initData.
        pushDialog.setMatchCount(MatchCountFormatter.count());
        pushSwitchText.setText(SpHelper.getString("f_attPushSwitchNum", "4/7"));
    }

    /**
     * Maps "1", "2" and "3" to a region label plus INDEX_SUFFIX; any other value keeps the
     * region-one label. For example, "2" gives "欧洲" followed by the suffix. type must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    public String getIndexTypeName(String type) {
        String label = ApiConstants.INDEX_REGION_ONE + ApiConstants.INDEX_SUFFIX;
        switch (type) {
            case "1":
                label = ApiConstants.INDEX_REGION_ONE + ApiConstants.INDEX_SUFFIX;
                break;
            case "2":
                label = "欧洲" + ApiConstants.INDEX_SUFFIX;
                break;
            case "3":
                label = ApiConstants.INDEX_REGION_THREE + ApiConstants.INDEX_SUFFIX;
                break;
            default:

                break;
        }
        return label;
    }

    @Override
    protected void initViews() {
        // pushDialog is created first because initListeners and initData both use it.
        pushDialog = new ScoreFootballSetPushDialog(this);
        titleBar = findViewById(IdRes.rj);
        TextView tv80 = findView(IdRes.rsi);
        tv80.setText(ApiConstants.INDEX_SUFFIX + "显示");
        pushSwitchText = (TextView) getCachedView(IdRes.rwg);//我的关注推送
        matchPushBox = (CheckBox) getCachedView(IdRes.rjw);//比赛推送
        languageText = (TextView) getCachedView(IdRes.gxc);//语言选择
        languageText.setText(getLanguageName(SpHelper.getInt("f_language", 1)));
        getScoreVoiceLayout = (LinearLayout) getCachedView(IdRes.rwh);//进球声音
        voiceText = (TextView) getCachedView(IdRes.rwd);//进球声音
        String liveGetScoreVoiceType = SpHelper.getString("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Silence");
        voiceText.setText(getVoiceName(liveGetScoreVoiceType));
        // The goal-vibration and red-card defaults come from FootballSettings, while data tracking
        // defaults to true.
        boolean b = SpHelper.getBoolean("FOOTBALL_GOAL_VIBRATION", FootballSettings.settings.getGoalVibrationDefault());
        goalVibrationBox = (CheckBox) getCachedView(IdRes.rsc);//进球振动开关
        goalVibrationBox.setChecked(b);
        boolean dataTrackableChecked = SpHelper.getBoolean("FOOTBALL_DATA_TRACKING", true);
        dataTrackingBox = (CheckBox) getCachedView(IdRes.rwq);//数据跟踪开关
        dataTrackingBox.setChecked(dataTrackableChecked);
        boolean redVoiceChecked = SpHelper.getBoolean("FOOTBALL_RED_VOICE", FootballSettings.settings.getRedVoiceDefault());
        boolean redVibratorChecked = SpHelper.getBoolean("FOOTBALL_RED_VIBRATION", FootballSettings.settings.getRedVibrationDefault());
        redVoiceBox = (CheckBox) getCachedView(IdRes.rwa);//红牌语音开关
        redVibrationBox = (CheckBox) getCachedView(IdRes.rw8);//红牌振动开关
        redVoiceBox.setChecked(redVoiceChecked);
        redVibrationBox.setChecked(redVibratorChecked);

        ((CompoundButton) getCachedView(IdRes.rwo)).setChecked(SpHelper.getBoolean("f_cornerkick_warn", false));
        ((CompoundButton) getCachedView(IdRes.rwt)).setChecked(SpHelper.getBoolean("f_yellow_card_warn", false));
        ((CompoundButton) getCachedView(IdRes.rsn)).setChecked(SpHelper.getBoolean("f_matchRankShow", false));
        ((CompoundButton) getCachedView(IdRes.rwl)).setChecked(SpHelper.getBoolean("f_matchRedYellowShow", true));
        ((CompoundButton) getCachedView(IdRes.rw3)).setChecked(SpHelper.getBoolean("f_Axis", true));
        matchPushBox.setChecked(SpHelper.getBoolean("f_attMatchPush", true));
        String type = SpHelper.getString("f_index_type", "1");
        ((TextView) getCachedView(IdRes.rw5)).setText(getIndexTypeName(type));

        matchRemindText = (TextView) getCachedView(IdRes.rss);
        int remind = SpHelper.getInt("f_football_match_remind", 3);
        matchRemindText.setText(getMatchRemindName(remind));
        matchRemindLayout = (ViewGroup) getCachedView(IdRes.rw6);
        int showMatchRemind = 2 == remind ? View.GONE : View.VISIBLE;
        matchRemindLayout.setVisibility(showMatchRemind);
        boolean noLive = FootballFeatures.isLiveHidden();
        boolean noVoice = FootballFeatures.isVoiceHidden();
        RelativeLayout viewLive = (RelativeLayout) getCachedView(IdRes.rs1);
        RelativeLayout viewVoice = (RelativeLayout) getCachedView(IdRes.rsx);
        LinearLayout.LayoutParams layoutParamsVoice = (LinearLayout.LayoutParams) viewVoice.getLayoutParams();
        View viewSplit = getCachedView(IdRes.rs2);
        // viewLive and viewVoice are hidden when their feature is hidden; the divider shows only
        // when both rows are shown.
        if (noLive && noVoice) {
            viewLive.setVisibility(View.GONE);
            viewVoice.setVisibility(View.GONE);
            viewSplit.setVisibility(View.GONE);
        } else if (noLive) {
            viewLive.setVisibility(View.GONE);
            viewSplit.setVisibility(View.GONE);
            // With the live row gone, the voice row gets the dp_8 top margin. The params object is
            // changed in place before the first layout pass.
            layoutParamsVoice.topMargin = (int) getResources().getDimension(DimenRes.dp_8);
        } else if (noVoice) {
            viewVoice.setVisibility(View.GONE);
            viewSplit.setVisibility(View.GONE);
        } else {
            viewLive.setVisibility(View.VISIBLE);
            viewVoice.setVisibility(View.VISIBLE);
            viewSplit.setVisibility(View.VISIBLE);
        }
    }

    // 赔率公司
    List<QueryOdsBookBeen> oddCompanies;

    /**
     * Picks the company whose id matches the saved id (default 31), shows and saves its name, and
     * records its position. For example, ids [3, 31, 8] with saved id 31 give index 1. If nothing
     * matched and no index was set before, the first entry is used. An empty list leaves the index
     * at -1 and the label unchanged.
     */
    public void onOddCompaniesLoaded(List<QueryOdsBookBeen> beens, boolean setOdd) {
        this.oddCompanies = beens;
        int savedId = SpHelper.getInt("f_odd_company_id", 31);
        for (int i = 0; i < beens.size(); i++) {
            if (savedId == beens.get(i).getId()) {
                ((TextView) getCachedView(IdRes.rs0)).setText(beens.get(i).getName());
                String name = beens.get(i).getName();
                saveOddCompany(name);
                oddCompanyIndex = i;
                break;
            }
        }
        if (oddCompanyIndex < 0 && beens.size() > 0) {
            oddCompanyIndex = 0;
            ((TextView) getCachedView(IdRes.rs0)).setText(beens.get(oddCompanyIndex).getName());
            saveOddCompany(beens.get(oddCompanyIndex).getName());
        }

        // The picker opens, and loading is hidden, only when setOdd is true, matching the
        // showLoading call in loadOddCompanies.
        if (!setOdd) {
            return;
        }
        new ScoreFootballSetOddCompanyDialog(this, oddCompanies, oddCompanyCallback, oddCompanyIndex).show();
        hideLoading();
    }

    /**
     * Either opens the picker from the cached list or requests the list. The request's result is
     * applied by onOddCompaniesLoaded, directly or through onOddCompaniesResult.
     */
    public void loadOddCompanies(boolean setOdd) {
        if (oddCompanies != null && oddCompanies.size() > 0) {
            new ScoreFootballSetOddCompanyDialog(LiveGoodProductMainActivity.this,
                    oddCompanies,
                    oddCompanyCallback, oddCompanyIndex).show();
            return;
        }
        // Inside the anonymous ApiCallback, this refers to the callback, so the activity is kept
        // here for hideLoading.
        LiveGoodProductMainActivity bindCtx = this;
        if (setOdd) {
            showLoading();
        }

        api.queryOddCompanies(disposables, new ApiCallback<List<QueryOdsBookBeen>>(this) {

            @Override
            public void onFailed(int errCode, String err) {
                // A failure is only shown when the user asked for the picker; the silent load from
                // initData fails without any message.
                if (setOdd) {
                    bindCtx.hideLoading();
                    ToastUtils.show(err);
                }
            }

            @Override
            public void onSuccess(List<QueryOdsBookBeen> value) {
                onOddCompaniesLoaded(value, setOdd);
            }
        }, beens -> onOddCompaniesResult(setOdd, beens));
    }

    /**
     * -1 means no company is selected yet. The value is passed to the picker dialog as the
     * preselected position.
     */
    private int oddCompanyIndex = -1;
    /**
     * Assigned only in initData when an intent exists; saveOddCompany calls equals on it, so it
     * must be non-null by then.
     */
    private String oddType;
    /**
     * Runs when the user picks a company. It updates the label, saves the name and stores the
     * index, so reopening the picker preselects that company.
     */
    SelectCallback<String, Integer> oddCompanyCallback = new SelectCallback<String, Integer>() {
        @Override
        public void call(String info, Integer index) {

            ((TextView) getCachedView(IdRes.rs0)).setText(info);
            LiveGoodProductMainActivity.this.saveOddCompany(info);
            LiveGoodProductMainActivity.this.oddCompanyIndex = index;
        }
    };

    private void onOddCompaniesResult(boolean setOdd, List<QueryOdsBookBeen> beens) {
        onOddCompaniesLoaded(beens, setOdd);
    }

    /**
     * For "f_odd_company_name_all", the name goes to both the rq and dx keys; otherwise the
     * oddType string itself is used as the preference key.
     */
    private void saveOddCompany(String name) {
        if (oddType.equals("f_odd_company_name_all") || TextUtils.isEmpty(oddType)) {
            SpHelper.putString("f_odd_company_name_rq", name);
            SpHelper.putString("f_odd_company_name_dx", name);
        } else {
            SpHelper.putString(oddType, name);
        }
    }

    /**
     * Maps the view id to its FootballSettings setter and preference key. An id not listed leaves
     * key null, so nothing is saved or posted.
     */
    private void onSwitchChanged(CompoundButton buttonView, boolean checked) {
        int id = buttonView.getId();
        String key = null;
        if (id == IdRes.rsr) {
            // 进球语音
            FootballSettings.settings.setGoalVoice(checked);
            key = "FOOTBALL_GOAL_VOICE";
        } else if (id == IdRes.rsc) {
            // 进球振动
            FootballSettings.settings.setGoalVibration(checked);
            key = "FOOTBALL_GOAL_VIBRATION";
        } else if (id == IdRes.rwa) {
            // 红牌语音
            FootballSettings.settings.setRedVoice(checked);
            key = "FOOTBALL_RED_VOICE";
        } else if (id == IdRes.rw8) {
            // 红牌振动
            FootballSettings.settings.setRedVibration(checked);
            key = "FOOTBALL_RED_VIBRATION";
        } else if (id == IdRes.rwo) {
            FootballSettings.settings.setCornerKickWarn(checked);
            key = "f_cornerkick_warn";
        } else if (id == IdRes.rwt) {
            // 黄牌警告
            FootballSettings.settings.setYellowCardWarn(checked);
            key = "f_yellow_card_warn";
        } else if (id == IdRes.rsn) {
            // 显示排名
            FootballSettings.settings.setMatchRankShow(checked);
            key = "f_matchRankShow";
        } else if (id == IdRes.rwl) {
            // 显示红黄牌
            FootballSettings.settings.setRedYellowShow(checked);
            key = "f_matchRedYellowShow";
        } else if (id == IdRes.rw3) {
            FootballSettings.settings.setAxis(checked);
            key = "f_Axis";
        } else if (id == IdRes.rjw) {
            // 比赛推送
            FootballSettings.settings.setAttMatchPush(checked);
            key = "f_attMatchPush";
        } else if (id == IdRes.rwq) {
            // 数据跟踪
            FootballSettings.settings.setDataTracking(checked);
            key = "FOOTBALL_DATA_TRACKING";
        }
        // For a matched switch, the order is: toast, save the checked state under key, then tell
        // observers through the bus with SettingEvent(key, 1).
        if (!TextUtils.isEmpty(key)) {
            ToastUtils.showRes(StringIds.ic);
            SpHelper.putBoolean(key, checked);
            LiveEventBus.get("key_setting_event_football").post(new SettingEvent(key, 1));
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch opens a picker dialog, the push dialog, or AVLiveCreateActivity. The dialogs
        // report their changes back through the setting events observed in initListeners.
        if (v.getId() == IdRes.rwe) {
            //指数设置
            ScoreFootballSetIndexDialog dialog = new ScoreFootballSetIndexDialog(this);
            dialog.show();
        } else if (v.getId() == IdRes.rsf) {
            // Passing true means the picker opens even when the list has to be fetched first, with
            // a loading indicator.
            loadOddCompanies(true);
        } else if (v.getId() == IdRes.gxr) {
            ScoreFootballSetLanguageDialog dialog = new ScoreFootballSetLanguageDialog(this);
            dialog.show();
        } else if (v.getId() == IdRes.rwu) {
            ScoreFootballSetMatchRemainDialog dialog = new ScoreFootballSetMatchRemainDialog(this);
            dialog.show();
        } else if (v.getId() == IdRes.gfs) {
            pushDialog.show();
        } else if (v.getId() == IdRes.gfi) {
            // Both live-creation rows open the same activity; only the "type" extra differs, 1
            // here and 2 below.
            startActivity(new Intent(this, AVLiveCreateActivity.class).putExtra("type", 1));
        } else if (v.getId() == IdRes.gf0) {
            startActivity(new Intent(this, AVLiveCreateActivity.class).putExtra("type", 2));
        } else if (v.getId() == IdRes.rwh) {
            ScoreFootballSetGetScoreVoiceDialog dialog = new ScoreFootballSetGetScoreVoiceDialog(this);
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super cancels a pending odd-company request, so its callback cannot
        // touch this activity's views.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.glj;
    }

    /**
     * Values 1, 2 and 3 have labels; any other value falls back to the label for 1.
     */
    public String getLanguageName(int type) {
        String label = "中文简体";
        switch (type) {
            case 1:
                label = "中文简体";
                break;
            case 2:
                label = "中文繁体";
                break;
            case 3:
                label = "English";
                break;
            default:

                break;
        }
        return label;
    }

    /**
     * 0, 1, 2 and 4 have their own labels; 3 and any unlisted value keep "默认".
     */
    public String getMatchRemindName(int remind) {
        String label = "默认";
        switch (remind) {
            case 0:
                label = "全部比赛";
                break;
            case 1:
                label = "仅收藏";
                break;
            case 2:
                label = "关闭";
                break;
            case 3:

                break;
            case 4:
                label = "仅热门";
                break;

        }
        return label;
    }

    /**
     * An unknown name returns an empty string, and a null name throws, because this is a switch on
     * a String.
     */
    private String getVoiceName(String name) {
        String label = "";
        switch (name) {
            case "Voice_Silence":
                label = "静音";
                break;
            case "Voice_Default":
                label = "默认";
                break;
            case "Voice_Whistle":
                label = "哨子";
                break;
            case "Voice_Tum":
                label = "鼓声";
                break;
            case "Voice_Broadcast":
                label = "广播";
                break;
            case "Voice_Horn":
                label = "号角";
                break;
            case "Voice_Win":
                label = "胜利";
                break;
        }
        return label;
    }

    private void onTitleBarAction(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * settingVm must be set before initListeners observes settingLiveData and before the push
     * dialog is dismissed.
     */
    @Override
    protected void initViewModel() {
        settingVm = getViewModel(SettingVm.class);
    }
}
