package storage;

/**
 * The signed-in user's API token, kept in the app settings.
 */
public final class TokenStore {

    static final String KEY_TOKEN = "SP_USER_TOKEN";

    private static final TokenStore INSTANCE = new TokenStore();

    private TokenStore() {
    }

    public static TokenStore getInstance() {
        return INSTANCE;
    }

    /** The stored token, or "" if none. */
    public String getToken() {
        return SpHelper.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        SpHelper.putString(KEY_TOKEN, token == null ? "" : token);
    }
}
