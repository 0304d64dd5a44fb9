/*
 * Shows a toast centred on screen whose content is the custom toast layout, so the empty text
 * given to makeText never appears; time is the toast duration flag passed straight through.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.resources3.LayoutRes;

public class CustomToast {


    /**
     * @param time	显示的时间长短
     */
    public static void show(Context context, int time) {

        Toast toast = Toast.makeText(context, "", time);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(LayoutRes.layout_custom_toast, null);

        toast.setView(v);// 设置toast的View
        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();
    }
}
