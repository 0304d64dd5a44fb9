/*
 * Hashes the UTF-8 bytes of the text with MD5 and writes the 16 digest bytes out as 32 lower-case
 * hex characters.
 */
package sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signatures: the lower-case hex MD5 of the text.
 */
public final class SignUtil {

    private SignUtil() {
    }

    public static String sign(String text) {
        try {
            // A null text is hashed as the empty string instead of throwing.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking turns a negative byte such as -1 into 255, printed ff; %02x pads 10 to
                // 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
