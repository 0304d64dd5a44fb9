/*
 * Static and instance entry points that pass the message to ToastUtils as a short toast.
 */
package toast;

import android.content.Context;

/**
 * Shows short toasts (through {@link ToastUtils}).
 */
public class ToastHelper {

    public static void show(CharSequence message) {
        ToastUtils.show(message);
    }

    public void show(Context context, CharSequence message) {
        ToastUtils.show(context, message);
    }
}
