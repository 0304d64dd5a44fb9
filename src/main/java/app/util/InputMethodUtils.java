/*
 * Two helpers around the system InputMethodManager. clearInputMethodLeaks uses reflection to null
 * out the manager's fields that hold Views belonging to a given Context, so the manager stops
 * referencing them. hideKeyboard hides the soft keyboard for the view that currently has focus in
 * an Activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodUtils {

    public static void clearInputMethodLeaks(Context destContext){
        if (destContext == null) return;
        InputMethodManager imm = null;
        try {
            imm =  (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (imm == null) return;
        Field[] declaredFields = imm.getClass().getDeclaredFields();
        // Fields are visited in the order getDeclaredFields returns. Null and non-View fields are
        // skipped, and an exception on one field is printed before the loop moves on. The loop
        // stops at the first View whose context is not destContext, so later fields are left as
        // they are.
        for (Field field : declaredFields) {
            try {
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object obj_get = field.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    //清input话的leak value
                    if (v_get.getContext() == destContext) {
                        field.set(imm, null);
                    } else {
                        //发现不属于当前context的View，立即break
                        break;
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (activity.getCurrentFocus() == null || imm == null) {
            return;
        }
        // Flags 0 hides the keyboard whether it was shown explicitly or implicitly.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

}
