/*
 * Glide target that shows a bitmap and then resizes its ImageView to full parent width, with a
 * height that keeps the bitmap's aspect ratio.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.ImageViewTarget;

public class ScaledBitmapTarget extends ImageViewTarget<Bitmap> {

    private ImageView targetView;

    public ScaledBitmapTarget(ImageView view) {
        super( view);
        targetView = view;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
        if(bitmap!=null){
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // scale the height so the image keeps its aspect ratio at the view's width
            float scale=(float)(targetView.getWidth()*0.1)/(float)(width*0.1);

            // The 0.1 factors cancel, so scale is viewWidth / bitmapWidth. For example, a 1080 px
            // wide view and a 540 x 300 bitmap give scale 2.0, so the height is 600.
            int scaledHeight=(int)(height*scale);
            // Replaces the view's layout params with new RelativeLayout params, so any earlier
            // width, margins or rules on the view are dropped.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, scaledHeight);
            params.bottomMargin=10;
            targetView.setLayoutParams(params);
        }

    }
}
