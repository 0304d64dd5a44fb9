/*
 * Opens a FootballBattleArrayImgShowDialog2 for the given football battle-array share data on the
 * Activity passed in, or shows a toast from a string resource when no data is supplied.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.app.Activity;

import app.resources.StringIds;

import com.valnetra.sports.baselib.api.data.FootballBattleArrayShareData;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty.ui.detail.dialog.FootballBattleArrayImgShowDialog2;

import toast.ToastUtils;

public class FootballBattleArrayDialogHelper {
    private Activity activity;

    public FootballBattleArrayDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void showShareDialog(FootballBattleArrayShareData data) {
        if(data == null) {
            ToastUtils.show(ResourceUtils.getString(StringIds.wz));
            return;
        }
        // Each call builds a new dialog, and the helper keeps no reference to it; only the
        // Activity is held between calls.
        new FootballBattleArrayImgShowDialog2(activity, data).show();
    }
}
