// Stand-in for uuzuche lib_zxing (com.uuzuche.lib_zxing), not served by any registry. No camera is
// opened; it only knows the on-screen framing rectangle of the scanner.
package com.uuzuche.lib_zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Holder of the scanner's framing rectangle (the square the code is read from), set up by the
 * CaptureFragment when its view is created.
 */
public final class CameraManager {

    private static CameraManager instance;

    private final Context context;
    private Rect framingRect;

    private CameraManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Creates the shared instance once. */
    public static void init(Context context) {
        if (instance == null && context != null) {
            instance = new CameraManager(context);
        }
    }

    /** The shared instance, or null before {@link #init}. */
    public static CameraManager getInstance() {
        return instance;
    }

    /** A centred square of 5/8 of the screen's shorter side, a third of the spare height from the top. */
    public Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int side = Math.min(dm.widthPixels, dm.heightPixels) * 5 / 8;
            int left = (dm.widthPixels - side) / 2;
            int top = (dm.heightPixels - side) / 3;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }
}
