package app.util;

import android.graphics.Rect;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.EnumMap;
import java.util.Map;

/**
 * Pixel geometry of a QR code bitmap as ZXing renders it at a given size: the size of one module,
 * and the squares of the three finder patterns. {@link #finderModules} is the pixel extent (from
 * the bitmap's edge) of the top-left finder, used to skip finder areas when drawing modules.
 */
public class QrCodeLayout {

    public final float moduleSize;
    public final float finderSize;
    public final int finderModules;
    public final Rect topLeftFinder;
    public final Rect topRightFinder;
    public final Rect bottomLeftFinder;

    private QrCodeLayout(int moduleSize, int left, int top, int dimension) {
        this.moduleSize = moduleSize;
        this.finderSize = moduleSize * 7f;
        int finder = moduleSize * 7;
        this.finderModules = left + finder;
        int far = (dimension - 7) * moduleSize;
        this.topLeftFinder = new Rect(left, top, left + finder, top + finder);
        this.topRightFinder = new Rect(left + far, top, left + far + finder, top + finder);
        this.bottomLeftFinder = new Rect(left, top + far, left + finder, top + far + finder);
    }

    /**
     * Geometry of the code for {@code text} at {@code level}, rendered square at {@code size}
     * pixels with {@code margin} quiet modules on each side (ZXing's scaling and centring).
     */
    public static QrCodeLayout create(String text, int size, ErrorCorrectionLevel level, int margin) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        int dimension = Encoder.encode(text, level, hints).getMatrix().getWidth();
        int qrWidth = dimension + margin * 2;
        int outputWidth = Math.max(size, qrWidth);
        int multiple = outputWidth / qrWidth;
        int padding = (outputWidth - dimension * multiple) / 2;
        return new QrCodeLayout(multiple, padding, padding, dimension);
    }
}
