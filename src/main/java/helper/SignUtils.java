package helper;

import java.util.Map;
import java.util.TreeMap;

import sign.SignUtil;

/**
 * Signs request parameters: {@link #buildSource} lines the parameters up as "k1=v1&k2=v2" in key
 * order, {@link #sign} is the MD5 of that text. {@link Response} is the answer's message.
 */
public class SignUtils {

    /** The parameters sorted by key and joined as "key=value" pairs with "&"; null values are left out. */
    public String buildSource(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return sb.toString();
    }

    public String sign(String source) {
        return SignUtil.sign(source);
    }

    /** A signed request's answer; only its message is read. */
    public static class Response {

        private String message;

        public String getMessage() {
            return message;
        }
    }
}
