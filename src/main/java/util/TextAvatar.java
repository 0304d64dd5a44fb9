package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Round avatars showing a text (usually one character) in white on a coloured disc.
 */
public final class TextAvatar {

    private static final int SIZE = 120;
    private static final int[] COLORS = {0xFF67B6FF, 0xFFF26161, 0xFF08B803, 0xFFFE9100, 0xFF9BA7BD};

    private TextAvatar() {
    }

    /** A {@value #SIZE}px avatar; {@code colorIndex} picks the disc colour from a small palette. */
    public static Bitmap createTextBitmap(String text, int colorIndex) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint disc = new Paint(Paint.ANTI_ALIAS_FLAG);
        disc.setColor(COLORS[Math.floorMod(colorIndex, COLORS.length)]);
        canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, disc);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(SIZE * 0.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float y = SIZE / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text == null ? "" : text, SIZE / 2f, y, paint);
        return bitmap;
    }
}
