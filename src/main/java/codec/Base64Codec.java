package codec;

import android.util.Base64;

/**
 * Base64 decoding of keys and signatures (line breaks and spaces in the text are ignored).
 */
public class Base64Codec {

    public byte[] decode(String text) {
        return decodeBase64(text);
    }

    public static byte[] decodeBase64(String text) {
        if (text == null) {
            return new byte[0];
        }
        return Base64.decode(text.replaceAll("\\s", ""), Base64.DEFAULT);
    }
}
