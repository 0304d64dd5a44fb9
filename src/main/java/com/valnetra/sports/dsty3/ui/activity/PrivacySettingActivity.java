/*
 * Settings screen for match-notification options across four esports titles (DOTA, LOL, CS, KOG),
 * each with a regular and an alternate push-selection dialog. initViews finds the views, builds
 * the eight reusable push dialogs and hides rows whose feature flags are off. initData then fills
 * the check boxes and "selected/total" summaries from NoticeConfigs. bindListeners wires clicks to
 * dialogs and screens, and dismiss listeners copy each dialog's summary back into its text.
 * Check-box clicks write straight back to NoticeConfigs, and a LiveEventBus event keeps the layout
 * label current. bindListeners dereferences the dialogs, so initViews must have run before it.
 */
package com.valnetra.sports.dsty3.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.dsty3.base.BaseESportsActivity;
import com.valnetra.sports.dsty3.widget.ScoreESportSetPushDialog;
import com.valnetra.sports.dsty3.widget.ScoreESportSetTypeSettingDialog;
import com.valnetra.sports.dsty3.widget.ScoreEsportPushDialog;
import com.valnetra.sports.dsty3.widget.ScoreEsportSetMatchRemainDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.ClickTracker;
import app.callback.NoticeConfigs;

import toast.ToastUtils;

import app.resource.IdRes;
import app.resource.LayoutRes;

import x7.FeatureFlags;

public class PrivacySettingActivity extends BaseESportsActivity {

    /**
     * Also handed to the base class through getTitleBar, and its action callback closes the
     * screen.
     */
    private CommonTitleBar titleBar;
    /**
     * Regular per-game summaries: set from NoticeConfigs in initData and replaced by the matching
     * dialog's getSummaryText when that dialog is dismissed.
     */
    private TextView dotaPushText;
    private TextView lolPushText;
    private TextView csPushText;
    private TextView kogPushText;
    /**
     * Optional rows, each hidden together with one companion view when its feature flag is off.
     */
    private RelativeLayout firstSettingRow;
    private RelativeLayout secondSettingRow;
    private RelativeLayout thirdSettingRow;
    private RelativeLayout fourthSettingRow;
    private TextView typesettingText;
    /**
     * Alternate summaries, paired with the dialogs built with the last constructor argument true.
     */
    private TextView dotaAltPushText;
    private TextView lolAltPushText;
    private TextView csAltPushText;
    private TextView kogAltPushText;
    private TextView matchRemindText;
    private TextView pushNumText;
    private CheckBox soundCheckBox;
    private CheckBox vibrateCheckBox;
    private CheckBox pushNotifyCheckBox;
    /**
     * Built once in initViews and reused on every open, so each dialog instance lives as long as
     * the activity.
     */
    private ScoreESportSetPushDialog dotaPushDialog;
    private ScoreESportSetPushDialog lolPushDialog;
    private ScoreESportSetPushDialog csPushDialog;
    private ScoreESportSetPushDialog kogPushDialog;
    private ScoreESportSetPushDialog dotaAltPushDialog;
    private ScoreESportSetPushDialog lolAltPushDialog;
    private ScoreESportSetPushDialog csAltPushDialog;
    private ScoreESportSetPushDialog kogAltPushDialog;
    /**
     * Unlike the per-game dialogs, this one and the next are rebuilt on every open; the field only
     * points at the latest instance.
     */
    private ScoreEsportSetMatchRemainDialog matchRemainDialog;
    /**
     * Kept in a field so onEsportPushDismissed can read the summary of the instance that was just
     * closed.
     */
    private ScoreEsportPushDialog esportPushDialog;


    // 推送提醒设置
    private void showEsportPushDialog(View view) {
        // A fresh dialog per click, so its dismiss listener is attached here rather than in
        // bindListeners.
        esportPushDialog = new ScoreEsportPushDialog(this);
        esportPushDialog.setOnDismissListener(dialog -> {onEsportPushDismissed(dialog);});
        esportPushDialog.show();
    }

    // 排版设置
    private void showTypeSettingDialog(View view) {
        // No reference is kept and no result is read back; the typesetting label here changes only
        // through the event observed in observeEvents.
        new ScoreESportSetTypeSettingDialog(context).show();
    }

    // 比赛提醒设置
    private void showMatchRemainDialog(View view) {
        matchRemainDialog = new ScoreEsportSetMatchRemainDialog(this);
        // The dialog's string result goes straight into matchRemindText.
        matchRemainDialog.setListener(str -> {setSourceText(str);});
        matchRemainDialog.show();
    }

    /**
     * Shows the prebuilt instance; calling this before initViews would throw a
     * NullPointerException.
     */
    private void showDotaPushDialog(View view) {
        dotaPushDialog.show();
    }

    private void showLolPushDialog(View view) {

        lolPushDialog.show();
    }

    private void showCsPushDialog(View view) {

        csPushDialog.show();
    }

    private void showKogPushDialog(View view) {

        kogPushDialog.show();
    }

    private void showDotaAltPushDialog(View view) {

        dotaAltPushDialog.show();
    }

    private void showLolAltPushDialog(View view) {

        lolAltPushDialog.show();
    }

    private void showCsAltPushDialog(View view) {

        csAltPushDialog.show();
    }

    private void showKogAltPushDialog(View view) {

        kogAltPushDialog.show();
    }

    /**
     * Both launchers open the same screen and differ only in the "type" extra, 1 here and 2 in
     * openLiveCreateAlt.
     */
    private void openLiveCreate(View view) {
        Intent intent = new Intent(context, AVLiveCreateActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    private void openLiveCreateAlt(View view) {
        Intent intent = new Intent(context, AVLiveCreateActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    private void openLoginHelper(View view) {
        Intent intent = new Intent(context, LoginHelperActivity.class);
        startActivity(intent);
    }

    /**
     * Wires every interaction. Row click targets are looked up by id here instead of being stored
     * in fields. The dialog dismiss listeners require the instances created in initViews.
     */
    @Override
    protected void bindListeners() {
        titleBar.setListener((v, action, extra) -> {onTitleBarClick(v, action, extra);});
        soundCheckBox.setOnClickListener(v -> {onMatchNotifyToggled(v);});
        vibrateCheckBox.setOnClickListener(v -> {onScoreNotifyToggled(v);});
        pushNotifyCheckBox.setOnClickListener(v -> {onChatNotifyToggled(v);});
        dotaPushDialog.setOnDismissListener(dialog -> {onDotaPushDismissed(dialog);});
        csPushDialog.setOnDismissListener(dialog -> {onCsPushDismissed(dialog);});
        lolPushDialog.setOnDismissListener(dialog -> {onLolPushDismissed(dialog);});
        kogPushDialog.setOnDismissListener(dialog -> {onKogPushDismissed(dialog);});
        dotaAltPushDialog.setOnDismissListener(dialog -> {onDotaAltPushDismissed(dialog);});
        lolAltPushDialog.setOnDismissListener(dialog -> {onLolAltPushDismissed(dialog);});
        csAltPushDialog.setOnDismissListener(dialog -> {onCsAltPushDismissed(dialog);});
        kogAltPushDialog.setOnDismissListener(dialog -> {onKogAltPushDismissed(dialog);});
        
        findViewById(IdRes.gxr).setOnClickListener(v -> {showTypeSettingDialog(v);});
        findViewById(IdRes.gxv).setOnClickListener(v -> {showDotaPushDialog(v);});
        findViewById(IdRes.gf9).setOnClickListener(v -> {showLolPushDialog(v);});
        findViewById(IdRes.gfe).setOnClickListener(v -> {showCsPushDialog(v);});
        findViewById(IdRes.gfq).setOnClickListener(v -> {showKogPushDialog(v);});
        findViewById(IdRes.gf6).setOnClickListener(v -> {showDotaAltPushDialog(v);});
        findViewById(IdRes.gfa).setOnClickListener(v -> {showLolAltPushDialog(v);});
        findViewById(IdRes.gfm).setOnClickListener(v -> {showCsAltPushDialog(v);});
        findViewById(IdRes.gfn).setOnClickListener(v -> {showKogAltPushDialog(v);});
        findViewById(IdRes.gf7).setOnClickListener(v -> {showMatchRemainDialog(v);});
        findViewById(IdRes.gfs).setOnClickListener(v -> {showEsportPushDialog(v);});
        findViewById(IdRes.gfi).setOnClickListener(v -> {openLiveCreate(v);});
        findViewById(IdRes.gf0).setOnClickListener(v -> {openLiveCreateAlt(v);});
        findViewById(IdRes.gxz).setOnClickListener(v -> {openLoginHelper(v);});
        // The three check boxes are also handed to ClickTracker, on top of their own click
        // listeners.
        ClickTracker.Holder.register(soundCheckBox, vibrateCheckBox, pushNotifyCheckBox);
    }

    /**
     * A null context is ignored silently, with no exception thrown.
     */
    public static void start(Activity context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PrivacySettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * No view model is used; all settings are read from and written to NoticeConfigs directly.
     */
    @Override
    protected void initViewModels() {
    }

    /**
     * Views are looked up first because hideUnavailableRows, called at the end, needs the row
     * fields.
     */
    @Override
    protected void initViews() {
        titleBar = findView(IdRes.gxs);
        dotaPushText = findView(IdRes.gfk);
        lolPushText = findView(IdRes.gf4);
        csPushText = findView(IdRes.gf5);
        kogPushText = findView(IdRes.gfy);
        typesettingText = findView(IdRes.gxc);
        firstSettingRow = findView(IdRes.gfu);
        secondSettingRow = findView(IdRes.gfd);
        thirdSettingRow = findView(IdRes.gft);
        fourthSettingRow = findView(IdRes.gfg);
        matchRemindText = findView(IdRes.gf2);
        dotaAltPushText = findView(IdRes.gfh);
        lolAltPushText = findView(IdRes.gf8);
        csAltPushText = findView(IdRes.gfo);
        kogAltPushText = findView(IdRes.gf1);
        pushNumText = findView(IdRes.gfb);
        soundCheckBox = findView(IdRes.gfx);
        vibrateCheckBox = findView(IdRes.gff);
        pushNotifyCheckBox = findView(IdRes.gfj);

        // Each game gets two dialogs with the same MatchEnum code, one built with false (regular)
        // and one with true (alternate).
        dotaPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.DOTA.code,  false);
        lolPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.LOL.code, false);
        csPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.CS.code, false);
        kogPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.KOG.code, false);
        dotaAltPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.DOTA.code, true);
        lolAltPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.LOL.code, true);
        csAltPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.CS.code, true);
        kogAltPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.KOG.code, true);

        hideUnavailableRows();
    }

    /**
     * The observer is tied to this activity's lifecycle, so events arriving while it is gone are
     * not delivered to it.
     */
    @Override
    protected void observeEvents() {
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).observe(this, isTypesetting -> {
            updateOrientationText(isTypesetting);
        });
    }

    /**
     * Each of the four flags is checked on its own; a row and its companion view are hidden
     * together and never shown again here.
     */
    private void hideUnavailableRows() {
        if (!FeatureFlags.showFirstSettingRow()) {
            firstSettingRow.setVisibility(View.GONE);
            findView(IdRes.gxw).setVisibility(View.GONE);
        }
        if (!FeatureFlags.showSecondSettingRow()) {
            secondSettingRow.setVisibility(View.GONE);
            findView(IdRes.gfp).setVisibility(View.GONE);
        }
        if (!FeatureFlags.showThirdSettingRow()) {
            thirdSettingRow.setVisibility(View.GONE);
            findView(IdRes.gfl).setVisibility(View.GONE);
        }
        if (!FeatureFlags.showFourthSettingRow()) {
            fourthSettingRow.setVisibility(View.GONE);
            findView(IdRes.gf3).setVisibility(View.GONE);
        }
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    // 比赛提醒设置结果
    private void setSourceText(String text) {
        matchRemindText.setText(text);
    }

    /**
     * Shows the toast on every dismissal, with the summary taken from the dialog instance stored
     * when it was opened.
     */
    private void onEsportPushDismissed(DialogInterface dialog) {
        pushNumText.setText(esportPushDialog.getSummaryText());
        ToastUtils.show( "设置成功");
    }

    private void onDotaPushDismissed(DialogInterface dialog) {
        dotaPushText.setText(dotaPushDialog.getSummaryText());
    }

    private void onLolPushDismissed(DialogInterface dialog) {
        lolPushText.setText(lolPushDialog.getSummaryText());
    }

    private void onCsPushDismissed(DialogInterface dialog) {
        csPushText.setText(csPushDialog.getSummaryText());
    }

    private void onKogPushDismissed(DialogInterface dialog) {
        kogPushText.setText(kogPushDialog.getSummaryText());
    }

    private void onDotaAltPushDismissed(DialogInterface dialog) {
        dotaAltPushText.setText(dotaAltPushDialog.getSummaryText());
    }

    private void onLolAltPushDismissed(DialogInterface dialog) {
        lolAltPushText.setText(lolAltPushDialog.getSummaryText());
    }

    private void onCsAltPushDismissed(DialogInterface dialog) {
        csAltPushText.setText(csAltPushDialog.getSummaryText());
    }

    private void onKogAltPushDismissed(DialogInterface dialog) {
        kogAltPushText.setText(kogAltPushDialog.getSummaryText());
    }

    /**
     * Only action 2 is handled, by finishing the activity; any other action value is ignored.
     */
    private void onTitleBarClick(View view, int action, String extra) {
        if (action == 2) {
            this.finish();
        }
    }

    /**
     * CompoundButton toggles before the click listener runs, so isChecked already holds the new
     * state being saved.
     */
    private void onMatchNotifyToggled(View view) {
        NoticeConfigs.setSoundType(soundCheckBox.isChecked());
    }

    private void onScoreNotifyToggled(View view) {
        NoticeConfigs.setVibrate(vibrateCheckBox.isChecked());
    }

    private void onChatNotifyToggled(View view) {
        NoticeConfigs.setPushNotify(pushNotifyCheckBox.isChecked());
    }

    /**
     * The event payload is unboxed, so a null value would throw; true gives 专业竖版 and false gives
     * 传统横版.
     */
    private void updateOrientationText(Boolean isTypesetting) {
        if (isTypesetting) {
            typesettingText.setText("专业竖版");
        }else {
            typesettingText.setText("传统横版");
        }
    }

    /**
     * Fills the UI from stored settings. Totals are fixed per game: 4 or 6 for regular, 5 or 7 for
     * alternate, 2 for push count. For example, three selected DOTA items show "3/4".
     */
    @Override
    protected void initData() {
        soundCheckBox.setChecked(NoticeConfigs.isSoundType());
        vibrateCheckBox.setChecked(NoticeConfigs.isVibrate());
        pushNotifyCheckBox.setChecked(NoticeConfigs.isPushNotify());
        dotaPushText.setText(NoticeConfigs.getDotaNoticeConfig(false).getSelectedCount() + "/" + 4);
        lolPushText.setText(NoticeConfigs.getLolNoticeConfig(false).getSelectedCount() + "/" + 6);
        csPushText.setText(NoticeConfigs.getCsNoticeConfig(false).getSelectedCount() + "/" + 4);
        kogPushText.setText(NoticeConfigs.getKogNoticeConfig(false).getSelectedCount() + "/" + 6);
        // Alternate summaries read the true-variant config and use getAltSelectedCount, not
        // getSelectedCount.
        dotaAltPushText.setText(NoticeConfigs.getDotaNoticeConfig(true).getAltSelectedCount() + "/" + 5);
        lolAltPushText.setText(NoticeConfigs.getLolNoticeConfig(true).getAltSelectedCount() + "/" + 7);
        csAltPushText.setText(NoticeConfigs.getCsNoticeConfig(true).getAltSelectedCount() + "/" + 5);
        kogAltPushText.setText(NoticeConfigs.getKogNoticeConfig(true).getAltSelectedCount() + "/" + 7);
        pushNumText.setText(NoticeConfigs.getPushNum() + "/" + 2);
        // The stored match-notice value is turned into display text by
        // NoticeConfigs.getNoticeText.
        matchRemindText.setText(NoticeConfigs.getNoticeText(NoticeConfigs.getMatchNotice()));
        // Uses the same two labels as updateOrientationText, so startup and later events agree.
        typesettingText.setText(NoticeConfigs.isTypesetting()?"专业竖版":"传统横版");
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.c7;
    }
}
