package com.valnetra.sports.common.api;

/**
 * Chat message filter settings: the public key that signs accepted messages and how long a message stays valid (ms).
 */
public class ChatFilterConfig {
    private String publicKey;
    private long expireTime;

    public String getPublicKey() {
        return publicKey;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /** True when the filter can be used (a key is set). */
    public boolean isValid() {
        return publicKey != null && !publicKey.isEmpty();
    }
}
