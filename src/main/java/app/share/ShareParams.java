package app.share;

import android.graphics.Bitmap;

/**
 * What an image share sends: the image to share. The share handlers receive it; the default
 * handler ignores it.
 */
public class ShareParams {

    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
