// Stand-in for uuzuche lib_zxing (com.uuzuche.lib_zxing), not served by any registry; decoding uses the served ZXing core.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * QR code helpers: decoding a code from a picture file, the torch switch and the scanner
 * fragment's layout argument.
 */
public final class CodeUtils {

    public static final String LAYOUT_ID = "layout_id";

    private static boolean lightEnabled;

    private CodeUtils() {
    }

    /** Result of decoding a code. */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }

    /** Decodes the code in the picture at path and reports the text, or failure. */
    public static void analyzeBitmap(String path, AnalyzeCallback callback) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            callback.onAnalyzeFailed();
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            callback.onAnalyzeSuccess(bitmap, result.getText());
        } catch (Exception e) {
            callback.onAnalyzeFailed();
        }
    }

    /** Turns the camera torch on or off (remembered; there is no camera here). */
    public static void isLightEnable(boolean enable) {
        lightEnabled = enable;
    }

    public static boolean isLightEnabled() {
        return lightEnabled;
    }

    /** Gives the scanner fragment the layout it shows. */
    public static void setFragmentArgs(CaptureFragment fragment, int layoutId) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }
}
