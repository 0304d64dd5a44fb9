/*
 * Builds closed Android Path outlines of rectangles with rounded corners, where one version can
 * leave the top corner pair square and the other the bottom pair, and scales a Bitmap by a single
 * factor. Both path builders clamp the radii, start on the right edge just below the top corner,
 * and trace the outline with relative moves: top edge, left side, bottom edge, back up the right
 * side. Each corner is a quadratic curve, so the corners are close to elliptical but not exact.
 */
package com.valnetra.sports.dsty.ui.match.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;

public class ShapeUtils {

    public static Path createRoundedRectPath(float left, float top, float right, float bottom, float rx, float ry, boolean squareTop) {
        Path rect = new Path();
        if (rx < 0) {
            rx = 0;
        }
        if (ry < 0) {
            ry = 0;
        }
        float width = right - left;
        float height = bottom - top;
        // Clamping to half a side keeps opposite corners from overlapping. For example, width 40
        // with rx 30 becomes rx 20, and the straight top and bottom runs shrink to zero.
        if (rx > width / 2) {
            rx = width / 2;
        }
        if (ry > height / 2) {
            ry = height / 2;
        }
        // These are the lengths of the straight runs between corners. For example, width 100 with
        // rx 20 leaves 60.
        float widthMinusCorners = (width - (2 * rx));
        float heightMinusCorners = (height - (2 * ry));

        rect.moveTo(right, top + ry);

        // The square branch ends at (left, top + ry), the same point the curved branch reaches, so
        // the left line of heightMinusCorners below still lands at the bottom-left corner.
        if (squareTop) {
            //top right corner
            rect.rLineTo(0, -ry);
            //top line
            rect.rLineTo(-width, 0);
            //top left corner
            rect.rLineTo(0, ry);
        } else {
            //top right radius
            rect.rQuadTo(0, -ry, -rx, -ry);

            //top line
            rect.rLineTo(-widthMinusCorners, 0);
            //top left radius
            rect.rQuadTo(-rx, 0, -rx, ry); //top-left corner
        }

        //left line
        rect.rLineTo(0, heightMinusCorners);
        //bottom left radius
        rect.rQuadTo(0, ry, rx, ry);
        //bottom line
        rect.rLineTo(widthMinusCorners, 0);
        //bottom right radius
        rect.rQuadTo(rx, 0, rx, -ry);
        //right line
        rect.rLineTo(0, -heightMinusCorners);
        rect.close();
        return rect;
    }

    /**
     * Mirrors createRoundedRectPath: the top corners are always curved, and squareBottom chooses
     * square bottom corners instead.
     */
    public static Path createRoundedRectPathReversed(float left, float top, float right, float bottom, float rx, float ry, boolean squareBottom) {
        Path rect = new Path();
        if (rx < 0) {
            rx = 0;
        }
        if (ry < 0) {
            ry = 0;
        }
        float width = right - left;
        float height = bottom - top;
        if (rx > width / 2) {
            rx = width / 2;
        }
        if (ry > height / 2) {
            ry = height / 2;
        }
        float widthMinusCorners = (width - (2 * rx));
        float heightMinusCorners = (height - (2 * ry));

        rect.moveTo(right, top + ry);

        //top right radius
        rect.rQuadTo(0, -ry, -rx, -ry);

        //top line
        rect.rLineTo(-widthMinusCorners, 0);
        //top left radius
        rect.rQuadTo(-rx, 0, -rx, ry); //top-left corner


        //left line
        rect.rLineTo(0, heightMinusCorners);
        // The three square lines end at (right, bottom - ry), the same point as the curved branch,
        // so the closing right line of -heightMinusCorners returns to the start.
        if (squareBottom) {
            //bottom left corner
            rect.rLineTo(0, ry);
            //bottom line
            rect.rLineTo(width, 0);
            //bottom right corner
            rect.rLineTo(0, -ry);
        } else {
            //bottom left radius
            rect.rQuadTo(0, ry, rx, ry);
            //bottom line
            rect.rLineTo(widthMinusCorners, 0);
            //bottom right radius
            rect.rQuadTo(rx, 0, rx, -ry);
        }
        //right line
        rect.rLineTo(0, -heightMinusCorners);
        rect.close();
        return rect;
    }

    /**
     * Scales by the larger of the two ratios, so the result covers both target sizes and may
     * exceed one of them. For example, 200x100 scaled toward 100x100 gives ratios 0.5 and 1.0,
     * uses 1.0, and returns 200x100.
     */
    public static Bitmap scaleBitmap(Bitmap originBitmap, float newWidth, float newHeight) {
        int oldHeight = originBitmap.getHeight();
        int oldWidth = originBitmap.getWidth();
        float scaleWidth = newWidth / oldWidth;
        float scaleHeight = newHeight / oldHeight;
        Matrix matrix = new Matrix();
        // 按较大的比例等比缩放
        if (scaleWidth > scaleHeight) {
            matrix.postScale(scaleWidth, scaleWidth);
        } else if (scaleHeight > scaleWidth) {
            matrix.postScale(scaleHeight, scaleHeight);
        } else {
            matrix.postScale(scaleWidth, scaleHeight);
        }
        // Passing true for filter smooths the pixels while the whole source bitmap is resampled
        // through the matrix.
        return Bitmap.createBitmap(originBitmap, 0, 0, oldWidth, oldHeight, matrix, true);
    }

}
