/*
 * Renders a QR code into a square ARGB bitmap with rounded finder patterns and an optional centred
 * logo. renderQrCode encodes the text with ZXing into a BitMatrix, fills the background, and
 * paints each set bit as a square, skipping the three finder regions. It then draws each finder as
 * three nested rounded squares and puts the logo on top last. Finder regions and drawing positions
 * come from a QrCodeLayout built from the same text, size and error level. Any exception is logged
 * and null is returned.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import androidx.annotation.ColorInt;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeGenerator {

    /**
     * Draws one finder as three squares centred on each other: the outer one of side size in
     * blackPaint, a 5-module one in whitePaint, and a 3-module one in blackPaint. Each corner
     * radius is 0.28 of its square's side. The radii arrays hold x,y pairs in Path.addRoundRect
     * order (top-left, top-right, bottom-right, bottom-left), so TOP_LEFT leaves its top-right
     * corner square, TOP_RIGHT its top-left, and BOTTOM_LEFT its bottom-right. Both paints carry
     * whatever colours the caller set.
     */
    private static void drawFinderPattern(Canvas canvas, Paint blackPaint, Paint whitePaint, float left, float top, float size, QrCodeLayout config,
                                          FinderPosition position) {
        Path outerPath = new Path();
        Path middlePath = new Path();
        Path innerPath = new Path();
        
        // Calculate sizes for each layer based on the finder grid pattern
        float outerSize = size;
        float middleSize = config.moduleSize * 5;
        float innerSize = config.moduleSize * 3;
        
        // The offset for centering smaller rectangles
        float middleOffset = (outerSize - middleSize) / 2;
        float innerOffset = (outerSize - innerSize) / 2;

        // 顶点
        if (position == FinderPosition.TOP_LEFT){
            float d = size * 0.28f;
            RectF outRect = new RectF(left, top, left + outerSize, top + outerSize);
            float[] outerRadii = new float[]{d, d, 0, 0, d, d, d, d};
            outerPath.addRoundRect(outRect, outerRadii, Path.Direction.CW);
            canvas.drawPath(outerPath, blackPaint);

            float middleLeft = left + middleOffset;
            float middleTop = top + middleOffset;
            float middleD = middleSize * 0.28f;
            RectF middleRect = new RectF(middleLeft, middleTop, middleLeft + middleSize, middleTop + middleSize);
            float[] middleRadii = new float[]{middleD, middleD, 0, 0, middleD, middleD, middleD, middleD};
            middlePath.addRoundRect(middleRect, middleRadii, Path.Direction.CW);
            canvas.drawPath(middlePath, whitePaint);

            float innerLeft = left + innerOffset;
            float innerTop = top + innerOffset;
            float innerD = innerSize * 0.28f;
            RectF innerRect = new RectF(innerLeft, innerTop, innerLeft + innerSize, innerTop + innerSize);
            float[] innerRadii = new float[]{innerD, innerD, 0, 0, innerD, innerD, innerD, innerD};
            innerPath.addRoundRect(innerRect, innerRadii, Path.Direction.CW);
            canvas.drawPath(innerPath, blackPaint);

        }else if(position == FinderPosition.TOP_RIGHT){
            float d = size * 0.28f;
            RectF outRect = new RectF(left, top, left + outerSize, top + outerSize);
            float[] outerRadii = new float[]{0, 0, d, d, d, d, d, d};
            outerPath.addRoundRect(outRect, outerRadii, Path.Direction.CW);
            canvas.drawPath(outerPath, blackPaint);

            float middleLeft = left + middleOffset;
            float middleTop = top + middleOffset;
            float middleD = middleSize * 0.28f;
            RectF middleRect = new RectF(middleLeft, middleTop, middleLeft + middleSize, middleTop + middleSize);
            float[] middleRadii = new float[]{0, 0, middleD, middleD, middleD, middleD, middleD, middleD};
            middlePath.addRoundRect(middleRect, middleRadii, Path.Direction.CW);
            canvas.drawPath(middlePath, whitePaint);

            float innerLeft = left + innerOffset;
            float innerTop = top + innerOffset;
            float innerD = innerSize * 0.28f;
            RectF innerRect = new RectF(innerLeft, innerTop, innerLeft + innerSize, innerTop + innerSize);
            float[] innerRadii = new float[]{0, 0, innerD, innerD, innerD, innerD, innerD, innerD};
            innerPath.addRoundRect(innerRect, innerRadii, Path.Direction.CW);
            canvas.drawPath(innerPath, blackPaint);

        }else if(position == FinderPosition.BOTTOM_LEFT){
            float d = size * 0.28f;
            RectF outRect = new RectF(left, top, left + outerSize, top + outerSize);
            float[] outerRadii = new float[]{d, d, d, d, 0,0, d, d};
            outerPath.addRoundRect(outRect, outerRadii, Path.Direction.CW);
            canvas.drawPath(outerPath, blackPaint);

            float middleLeft = left + middleOffset;
            float middleTop = top + middleOffset;
            float middleD = middleSize * 0.28f;
            RectF middleRect = new RectF(middleLeft, middleTop, middleLeft + middleSize, middleTop + middleSize);
            float[] middleRadii = new float[]{middleD, middleD, middleD, middleD, 0, 0, middleD, middleD};
            middlePath.addRoundRect(middleRect, middleRadii, Path.Direction.CW);
            canvas.drawPath(middlePath, whitePaint);

            float innerLeft = left + innerOffset;
            float innerTop = top + innerOffset;
            float innerD = innerSize * 0.28f;
            RectF innerRect = new RectF(innerLeft, innerTop, innerLeft + innerSize, innerTop + innerSize);
            float[] innerRadii = new float[]{innerD, innerD, innerD, innerD, 0, 0, innerD, innerD};
            innerPath.addRoundRect(innerRect, innerRadii, Path.Direction.CW);
            canvas.drawPath(innerPath, blackPaint);
        }

    }

    /**
     * Fills a centred frame 0.24 × qrSize wide with paint, then scales the whole logo into that
     * frame, inset by half the border on each side. For qrSize 500 the frame spans 190 to 310 and
     * the logo spans 195 to 305, 110 px.
     */
    private static void drawLogo(Canvas canvas, Bitmap logo, int qrSize, Paint paint) {
        float logoBorderSize = 0.02f * qrSize;
        float totalLogoSize = 0.22f * qrSize + logoBorderSize;

        float logoLeft = (qrSize - totalLogoSize) / 2f;
        float logoTop = (qrSize - totalLogoSize) / 2f;

        RectF logoRect = new RectF(logoLeft, logoTop, logoLeft + totalLogoSize,
                logoTop + totalLogoSize);
        canvas.drawRect(logoRect, paint);

        float innerPadding = logoBorderSize / 2f;
        RectF logoOuterRect = new RectF(
                logoRect.left + innerPadding,
                logoRect.top + innerPadding,
                logoRect.right - innerPadding,
                logoRect.bottom - innerPadding
        );
        canvas.drawBitmap(logo, null, logoOuterRect, null);
    }

    /**
     * 获取二维码
     * @param qrCodeText 二维码内容
     * @param size 尺寸
     * @param errorCorrectionLevel 容差
     * @param logoBitmap logo，可为空
     * @param colorCyclingFrameColor 定位点颜色
     * @param rectangularAlignmentMarkColor 数据点颜色
     * @param dotFinderMarkColor 背景颜色
     * @return 二维码
     */
    public static Bitmap renderQrCode(String qrCodeText, int size, ErrorCorrectionLevel errorCorrectionLevel, Bitmap logoBitmap,
                                      @ColorInt int colorCyclingFrameColor, @ColorInt int rectangularAlignmentMarkColor,
                                      @ColorInt int dotFinderMarkColor) {
        // Null or empty text returns null and nothing is drawn.
        if (qrCodeText == null || qrCodeText.isEmpty()) return null;
        try {
            // 设置二维码参数
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            // One module of quiet zone is kept around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            QrCodeLayout qrCodeLayout = QrCodeLayout.create(qrCodeText, size, errorCorrectionLevel, 1);
            // 生成位矩阵
            MultiFormatWriter writer = new MultiFormatWriter();
            // ZXing scales the matrix up to the requested size, so getWidth is normally size
            // itself and moduleSize is 1, with each set bit one pixel. The matrix is larger than
            // size only when size is smaller than the code needs.
            BitMatrix bitMatrix = writer.encode(qrCodeText, BarcodeFormat.QR_CODE, size, size,  hints);
            int matrixSize = bitMatrix.getWidth();

            Bitmap qrCodeBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(qrCodeBitmap);
            
            // paint (colorCyclingFrameColor) fills the dark finder squares, paint3 the data
            // modules, and paint2 the background, the light finder squares and the logo frame.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(colorCyclingFrameColor);
            paint.setStyle(Paint.Style.FILL);

            float offset = 0;

            Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint3.setColor(rectangularAlignmentMarkColor);
            paint3.setStyle(Paint.Style.FILL);

            Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint2.setColor(dotFinderMarkColor);
            paint2.setStyle(Paint.Style.FILL);

            float moduleSize =  ((float) size) / matrixSize;
            // The background is filled first so everything drawn later sits on top of it.
            canvas.drawRect(0, 0, size, size, paint2);

            for (int y = 0; y < matrixSize; y++) {
                for (int x = 0; x < matrixSize; x++) {
                    int inner = qrCodeLayout.finderModules;
                    // Check if the current position is part of any QR finder pattern area
                    boolean isFinderPatternArea = (x < inner && y < inner) || // Top-left
                            (x >= qrCodeLayout.topRightFinder.left && y < inner) || // Top-right
                            (x < inner && y >= qrCodeLayout.bottomLeftFinder.top); // Bottom-left

                    // Set bits inside a finder region are skipped here, because the finders are
                    // drawn afterwards as rounded shapes.
                    if (!isFinderPatternArea && bitMatrix.get(x, y)) {
                        float left = offset + x * moduleSize;
                        float top = offset + y * moduleSize;
                        canvas.drawRect(left, top, left + moduleSize, top + moduleSize, paint3);
                    }
                }
            }



            // Draw finder patterns with rounded shapes
            Rect topLeftPr = qrCodeLayout.topLeftFinder;
            // Finders come after the data modules so their shapes cover that area.
            drawFinderPattern(canvas, paint, paint2, topLeftPr.left, topLeftPr.top, qrCodeLayout.finderSize, qrCodeLayout, FinderPosition.TOP_LEFT);
            Rect topRightPr = qrCodeLayout.topRightFinder;
            drawFinderPattern(canvas, paint, paint2, topRightPr.left, topRightPr.top, qrCodeLayout.finderSize, qrCodeLayout, FinderPosition.TOP_RIGHT);
            Rect bottomLeftPr = qrCodeLayout.bottomLeftFinder;
            drawFinderPattern(canvas, paint, paint2, bottomLeftPr.left, bottomLeftPr.top, qrCodeLayout.finderSize, qrCodeLayout, FinderPosition.BOTTOM_LEFT);
            
            // logo
            if (logoBitmap != null){
                // The logo is drawn last, over the modules in the centre.
                drawLogo(canvas, logoBitmap, size, paint2);
            }
            return qrCodeBitmap;
        } catch (Exception e) {
            // Encoding or drawing failures, such as a WriterException, are logged here and fall
            // through to return null.
            Log.e("QRCodeGenerator", "generateQRCode: ", e);
        }
        return null;
    }
    /**
     * Black modules and finders on white, with error correction level H, the highest QR level,
     * which lets about 30% of codewords be recovered when the logo covers the centre.
     */
    public static Bitmap createQrCode(String qrCodeText , Bitmap logo,int size) {
        return renderQrCode(qrCodeText, size, ErrorCorrectionLevel.H, logo, Color.BLACK, Color.BLACK, Color.WHITE);
    }

    /**
     * Selects which corner of a finder stays square; any other value would draw nothing.
     */
    private enum FinderPosition {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT
    }

}
