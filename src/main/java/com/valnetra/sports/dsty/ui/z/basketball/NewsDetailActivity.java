/*
 * Basketball settings screen. initView reads each stored preference into its switch or label. A
 * single switch handler writes each change to the BasketballSettings singleton and to preferences,
 * shows a toast and posts a SettingEvent on the basketball settings channel. Rows for language,
 * index type, match reminder, push setup and odds company open dialogs, and the activity listens
 * on the same channel so labels refresh when the language or reminder dialog saves a change. The
 * odds company list is fetched, cached in oddsCompanies with the chosen position in
 * oddCompanyIndex, and reused for later dialogs; onResume and onDestroy mark the page active and
 * inactive in BasketballSettings.
 */
package com.valnetra.sports.dsty.ui.z.basketball;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import callback.ApiCallback;
import callback.ItemSelectCallback;

import com.valnetra.sports.baselib.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.dsty.data.QueryOdsBookBeen;
import com.valnetra.sports.dsty.ui.z.vm.SettingVm;
import com.valnetra.sports.dsty.ui.z.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.valnetra.sports.dsty.ui.z.widget.ScoreBasketballSetIndexDialog;
import com.valnetra.sports.dsty.ui.z.widget.ScoreBasketballSetLanguageDialog;
import com.valnetra.sports.dsty.ui.z.widget.ScoreBasketballSetMatchRemainDialog;
import com.valnetra.sports.dsty.ui.z.widget.ScoreFootballSetOddCompanyDialog;
import com.valnetra.sports.dsty3.ui.activity.AVLiveCreateActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.disposables.CompositeDisposable;
import event.SettingEvent;

import java.util.List;

import app.util.MatchCountFormatter;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import settings.BasketballSettings;
import toast.ToastUtils;
import app.callback.ClickTracker;
import storage.SpHelper;

/**
 * 篮球设置
 */
public class NewsDetailActivity extends SystemBarActivity {

    /**
     * Holds the odds-company request so onDestroy can dispose it.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    private SettingVm settingVm;
    private ApiClient api = new ApiClient();
    private CommonTitleBar titleBar;
    private CheckBox matchPushCheckBox;
    private TextView indexTypeText;
    private TextView languageText;
    private TextView remindTypeText;
    private CheckBox chapterHintCheckBox;
    private CheckBox voiceCheckBox;
    private CheckBox vibrationCheckBox;
    private TextView countText;
    private TextView oddCompanyText;
    //  赔率公司
    private List<QueryOdsBookBeen> oddsCompanies;
    /**
     * -1 means no company chosen yet; set by onOddCompaniesLoaded or by the dialog callback and
     * passed to the dialog as the preselected position.
     */
    private int oddCompanyIndex = -1;
    private LinearLayout remindLayout;
    private ScoreBasketTennisBaseBallSetPushDialog pushDialog;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_news_detail;
    }

    /**
     * Called by the odds company dialog: updates the label, stores only the chosen name, and
     * remembers its position for the next time the dialog opens.
     */
    ItemSelectCallback<String, Integer> oddCompanyCallback = new ItemSelectCallback<String, Integer>() {
        @Override
        public void call(String name, Integer index) {
            oddCompanyText.setText(name);
            SpHelper.putString("f_odd_company_name_all", name);
            oddCompanyIndex = index;
        }
    };

    // 开关点击事件
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Each known switch updates its BasketballSettings flag and picks its preference key; any
        // other id leaves key empty, so nothing is saved, toasted or posted.
        int viewId = buttonView.getId();
        String key = "";
        if (viewId == IdRes.cb_rank_show) {
            BasketballSettings.INSTANCE.setRankShow(isChecked);
            key = "b_matchRankShow_basket";
        } else if (viewId == IdRes.cb_goal_voice) {
            BasketballSettings.INSTANCE.setGoalVoice(isChecked);
            key = "BASKET_GOAL_VOICE_basket";
        } else if (viewId == IdRes.cb_goal_vibration) {
            BasketballSettings.INSTANCE.setGoalVibration(isChecked);
            key = "BASKET_GOAL_VIBRATION_basket";
        } else if (viewId == IdRes.cb_match_push) {
            BasketballSettings.INSTANCE.setMatchPush(isChecked);
            key = "b_attMatchPush_basket";
        } else if (viewId == IdRes.cb_chapter_hint) {
            BasketballSettings.INSTANCE.setChapterHint(isChecked);
            key = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        ToastUtils.showRes(StringIds.toast_setting_changed);
        SpHelper.putBoolean(key, isChecked);
        // Posted with type 2; this activity's own channel observer reacts only to the language and
        // remind-type keys, so these keys pass through it unchanged.
        LiveEventBus.get("key_setting_event_basketball").post(new SettingEvent(key, 2));
    }

    @Override
    protected void initData() {
        // Shows how many of the three push options are on, e.g. "2/3"; the company load here only
        // fills the label and never opens the picker.
        countText.setText(MatchCountFormatter.getEnabledCount() + "/3");
        loadOddCompanies(false);
    }


    @Override
    protected void initListener() {
        titleBar.setListener((v, action, extra) -> {
            // Action 2 from the title bar closes the screen.
            if (action == 2) {
                finish();
            }
        });
        CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked);
        ((CompoundButton) getView(IdRes.cb_rank_show)).setOnCheckedChangeListener(checkedChangeListener);// 排名显示
        matchPushCheckBox.setOnCheckedChangeListener(checkedChangeListener);// 开启比赛推送

        setClickListener(getView(IdRes.layout_language));// 语言设置
        setClickListenerById(IdRes.layout_index_type);// 指数类型
        setClickListenerById(IdRes.layout_odd_company);// 盘口赔率公司
        setClickListener(getView(IdRes.layout_push_setting));// 设置比赛通知
        setClickListener(getView(IdRes.layout_create_live));// 直播点击事件
        setClickListener(getView(IdRes.layout_match_remind));// 比赛提醒设置
        voiceCheckBox.setOnCheckedChangeListener(checkedChangeListener);// 消息声音
        vibrationCheckBox.setOnCheckedChangeListener(checkedChangeListener);// 消息振动
        chapterHintCheckBox.setOnCheckedChangeListener(checkedChangeListener);// 篮球比赛章节提示
        ClickTracker.INSTANCE.trackViews(getView(IdRes.cb_rank_show), matchPushCheckBox, voiceCheckBox, vibrationCheckBox, chapterHintCheckBox);

        LiveEventBus.get("key_setting_event_basketball", SettingEvent.class).observe(this, new Observer<SettingEvent>() {
            @Override
            public void onChanged(SettingEvent event) {
                if (event != null) {
                    String key = event.getKey();
                    // Language falls back to 1, shown as simplified Chinese, when nothing is
                    // stored.
                    if ("b_language_basket".equals(key)) {
                        languageText.setText(getLanguageName(SpHelper.getInt("b_language_basket", 1)));
                    } else if ("BASKETBALL_MATCH_REMIND_TYPE_basket".equals(key)) {// 比赛提醒
                        remindTypeText.setText(getRemindTypeName(SpHelper.getSavedInt("BASKETBALL_MATCH_REMIND_TYPE_basket")));
                        // The reminder details row is hidden when the type is 2, which
                        // getRemindTypeName shows as off.
                        remindLayout.setVisibility(SpHelper.getSavedInt("BASKETBALL_MATCH_REMIND_TYPE_basket") == 2 ? View.GONE : View.VISIBLE);
                    }
                }
            }
        });

        // 推送设置弹出框关闭后，刷新开启的推送数量
        pushDialog.setOnDismissListener(dialog -> countText.setText(MatchCountFormatter.getEnabledCount() + "/3"));

        // Built once with type 1 and sportType 2 and reused for every tap of the create button;
        // the create-live row instead starts the same activity with type 2 only.
        Intent liveCreateIntent = new Intent(getContext(), AVLiveCreateActivity.class);
        liveCreateIntent.putExtra("type", 1);
        liveCreateIntent.putExtra("sportType", 2);
        findView(IdRes.btn_create_sport_live).setOnClickListener(v -> startActivity(liveCreateIntent));
    }


    @Override
    protected void initView() {
        titleBar = findViewById(IdRes.title_bar);
        // Created here because initListener attaches its dismiss listener, so initView must run
        // before initListener.
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this, 2);
        matchPushCheckBox = getView(IdRes.cb_match_push);
        ((TextView) findView(IdRes.tv_index_label)).setText(ApiConstants.INDEX_NAME + "显示");

        countText = getView(IdRes.tv_push_count);// 智能设置框的显示的提醒数量
        languageText = getView(IdRes.tv_language);
        languageText.setText(getLanguageName(SpHelper.getInt("b_language_basket", 1)));
        ((CompoundButton) getView(IdRes.cb_rank_show)).setChecked(SpHelper.getBoolean("b_matchRankShow_basket",false));
        // Match push is on by default, while rank display is off by default.
        matchPushCheckBox.setChecked(SpHelper.getBoolean("b_attMatchPush_basket",true));// 默认开启 推送
        indexTypeText = getView(IdRes.tv_index_type);
        // Index type is stored as a string, "1" when absent.
        String indexType = SpHelper.getString("f_index_type", "1");
        indexTypeText.setText(getIndexTypeName(indexType));
        remindTypeText = getView(IdRes.tv_remind_type);// 全部比赛/仅热门/仅收藏/关闭
        // 3 when never stored, which getRemindTypeName shows as the default option.
        int remindType = SpHelper.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket", 3);// 默认
        remindTypeText.setText(getRemindTypeName(remindType));
        voiceCheckBox = getView(IdRes.cb_goal_voice);// 消息声音
        vibrationCheckBox = getView(IdRes.cb_goal_vibration);// 消息振动
        // Goal sound and vibration are off by default; chapter hints below are on by default.
        boolean voice = SpHelper.getBoolean("BASKET_GOAL_VOICE_basket", false);
        boolean vibration = SpHelper.getBoolean("BASKET_GOAL_VIBRATION_basket", false);
        voiceCheckBox.setChecked(voice);
        vibrationCheckBox.setChecked(vibration);
        chapterHintCheckBox = getView(IdRes.cb_chapter_hint);// 篮球比赛章节提示
        boolean chapterHint = SpHelper.getBoolean("BASKETBALL_MATCH_CHAPTER_HINT_basket", true);
        chapterHintCheckBox.setChecked(chapterHint);
        // 盘口赔率公司
        oddCompanyText = getView(IdRes.tv_odd_company);
        remindLayout = getView(IdRes.layout_remind);
    }

    @Override
    protected void initViewModel() {
        settingVm = getViewModel(SettingVm.class);
    }

    @Override
    protected void onViewClick(View v) {
        // Each row opens its own dialog; the odds company row goes through loadOddCompanies so the
        // list is fetched first when not cached.
        if (v.getId() == IdRes.layout_language) {
            new ScoreBasketballSetLanguageDialog(this).show();
        } else if (v.getId() == IdRes.layout_index_type) {
            new ScoreBasketballSetIndexDialog(this).show();
        } else if (v.getId() == IdRes.layout_odd_company) {
            loadOddCompanies(true);
        } else if (v.getId() == IdRes.layout_push_setting) {
            pushDialog.show();
        } else if (v.getId() == IdRes.layout_create_live) {
            startActivity(new Intent(this, AVLiveCreateActivity.class).putExtra("type", 2));
        } else if (v.getId() == IdRes.layout_match_remind) {
            new ScoreBasketballSetMatchRemainDialog(this).show();
        }
    }

    public String getLanguageName(int key) {
        // Any key other than 1 to 3 falls back to simplified Chinese.
        String name = "中文简体";
        switch (key) {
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

    public String getIndexTypeName(String key) {
        String name = "";
        // Unknown keys get the same label as "1".
        switch (key) {
            case "1":
                name = ApiConstants.DEFAULT_INDEX_PREFIX + ApiConstants.INDEX_NAME;
                break;
            case "2":
                name = "欧洲" + ApiConstants.INDEX_NAME;
                break;
            case "3":
                name = "总分" + ApiConstants.INDEX_NAME;
                break;
            default:
                name = ApiConstants.DEFAULT_INDEX_PREFIX + ApiConstants.INDEX_NAME;
                break;
        }
        return name;
    }


    /**
     * With isDialog false (the initData load and the extra consumer) only the label and stored
     * name change; with true it also opens the picker and hides the loading indicator that
     * loadOddCompanies showed.
     */
    public void onOddCompaniesLoaded(List<QueryOdsBookBeen> companies, boolean isDialog) {
        oddsCompanies = companies;
        // Example: a saved id of 31 found at list position 2 sets the label to that company's name
        // and oddCompanyIndex to 2.
        int saveOddCompanyId = SpHelper.getInt("f_odd_company_id", 31);// 默认id是31
        // 查找已保存的赔率公司
        for (int i = 0; i < companies.size(); i++) {
            if (saveOddCompanyId == companies.get(i).getId()) {
                oddCompanyText.setText(companies.get(i).getName());
                SpHelper.putString("f_odd_company_name_all", companies.get(i).getName());
                oddCompanyIndex = i;
                break;
            }
        }
        // 没有找到保存的值，默认选中第一个，并保存请求的第一个值
        if (oddCompanyIndex < 0 && companies.size() > 0) {
            oddCompanyIndex = 0;
            oddCompanyText.setText(companies.get(0).getName());
            SpHelper.putString("f_odd_company_name_all", companies.get(0).getName());
        }
        if (!isDialog) {
            return;
        }
        new ScoreFootballSetOddCompanyDialog(this, oddsCompanies, oddCompanyCallback, oddCompanyIndex).show();
        hideLoading();
    }

    public String getRemindTypeName(int key) {
        // Any key outside 0 to 4 shows the default label.
        String name = "默认";
        switch (key) {
            case 0:
                name = "全部比赛";
                break;
            case 1:
                name = "仅收藏";
                break;
            case 2:
                name = "关闭";
                break;
            case 3:
                name = "默认";
                break;
            case 4:
                name = "仅热门";
                break;
        }
        return name;
    }


    public void loadOddCompanies(boolean showDialog) {
        // A cached list opens the dialog at once whatever showDialog says, with no network
        // request.
        if (oddsCompanies != null && oddsCompanies.size() > 0) {// 已加载过则直接显示
            new ScoreFootballSetOddCompanyDialog(this, oddsCompanies, oddCompanyCallback, oddCompanyIndex).show();
            return;
        }
        // The loading indicator only appears for a user tap, and only that path hides it again, in
        // onFailed or onOddCompaniesLoaded.
        if (showDialog) {
            showLoading();
        }
        // The third argument is a second consumer that also feeds onOddCompaniesLoaded, always
        // without the dialog.
        api.queryOddsBooks(compositeDisposable,
                new ApiCallback<List<QueryOdsBookBeen>>(this) {
                    @Override
                    public void onFailed(int code, String message) {
                        // Failures of the silent initData load are dropped without a toast.
                        if (showDialog) {
                            hideLoading();
                            ToastUtils.showText(message);
                        }
                    }

                    @Override
                    public void onSuccess(List<QueryOdsBookBeen> companies) {
                        onOddCompaniesLoaded(companies, showDialog);
                    }
                }, companies -> onOddCompaniesLoaded(companies, false)
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag set in onResume, and disposing cancels a request still running so it no
        // longer reaches this activity.
        BasketballSettings.INSTANCE.setSettingPageActive(false);
        compositeDisposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marked active each time the screen returns to the foreground.
        BasketballSettings.INSTANCE.setSettingPageActive(true);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

}
