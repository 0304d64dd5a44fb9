/*
 * Hosts a mission dialog. start packs a MissionBean list and a check-in date into the intent,
 * readIntentExtras copies them into fields, and setupContent shows the dialog. Dismissing the
 * dialog finishes the activity. The dialog type is picked once, from the day count of the check-in
 * date.
 */
package com.valnetra.sports.common.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.data.bean.MissionBean;
import com.valnetra.sports.common.widget.dialog.MissionDialog;
import com.valnetra.sports.common.widget.dialog.MissionDialog1;

import app.dialog.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class MiniFragmentActivity extends BaseRefreshActivity {
    private List<MissionBean> missionList = new ArrayList<>();
    private String checkInDate;
    /**
     * Created on the first show and reused afterward, so the dialog type is fixed from then on.
     */
    private Dialog missionDialog;

    public static void start(Context context, ArrayList<MissionBean> missionList, String date) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MiniFragmentActivity.class);
        intent.putParcelableArrayListExtra("mission_tabList", missionList);
        intent.putExtra("mission_checkIn", date);
        context.startActivity(intent);
    }

    private void showMissionDialog() {
        if (missionDialog == null) {
            // 签到天数大于 7 天时使用 MissionDialog1
            int day = NumberUtils.getDayCount(checkInDate);
            // Example: a day count of 8 picks MissionDialog1, while a count of 7 or less,
            // including 0, picks MissionDialog.
            if (day > 7) {
                missionDialog = new MissionDialog1(this, missionList, checkInDate);
            } else {
                missionDialog = new MissionDialog(this, missionList, checkInDate);
            }
        }

        // Returning here avoids a second show, and a second listener registration, on a dialog
        // already on screen.
        if (missionDialog.isShowing()) {
            return;
        }

        // Any way the dialog is dismissed finishes the activity, so the screen never stays open
        // without its dialog.
        missionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        missionDialog.show();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onResumeHook() {
        super.onResumeHook();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.MINI_FRAGMENT;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void setupContent() {
        showMissionDialog();
    }

    @Override
    protected void lockPortrait() {
        super.lockPortrait();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // A missing list finishes the screen and leaves checkInDate null; finish only schedules
        // the close, so this method then simply returns.
        if (getIntent() == null || getIntent().getParcelableArrayListExtra("mission_tabList") == null) {
            finish();
            return;
        }
        checkInDate = getIntent().getStringExtra("mission_checkIn");

        // Reads the extra a second time and copies its elements, so the field list is a separate
        // ArrayList from the one the intent returns.
        missionList.addAll(getIntent().getParcelableArrayListExtra("mission_tabList"));

    }

    @Override
    public void initData() {
        if (getIntent() == null) {
            finish();
        }
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces any content view that super.onCreate may have set with the MINI_FRAGMENT_HOST
        // layout.
        setContentView(LayoutRes.MINI_FRAGMENT_HOST);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations make the close instant.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isCacheEnabled(@Nullable Bundle savedInstanceState) {
        // Returns false for every saved state, so the base class's cache option is always off for
        // this activity.
        return false;
    }
}
