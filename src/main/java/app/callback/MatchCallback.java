/*
 * Declares callbacks for match events by key and count, and for coded notices.
 */
package app.callback;

public interface MatchCallback {
    void onEvent(String matchKey, Integer matchNum);

    void onNotice(Integer code, String data);
}
