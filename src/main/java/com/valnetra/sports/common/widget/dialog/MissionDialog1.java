package com.valnetra.sports.common.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.data.bean.MissionBean;

import java.util.List;

/**
 * The mission dialog for check-ins older than seven days: its first line also gives the number
 * of days since the check-in date.
 */
public class MissionDialog1 extends MissionDialog {

    public MissionDialog1(@NonNull Context context, List<MissionBean> missions, String checkInDate) {
        super(context, missions, checkInDate);
    }

    @Override
    protected CharSequence headerText() {
        return super.headerText() + " (" + NumberUtils.getDayCount(checkInDate) + ")";
    }
}
