package com.valnetra.sports.dsty4.bean;

import java.util.Objects;

/**
 * A storage (OOS) domain the app may load files from: the URL and its type (1 full domain,
 * 2 domain prefix). Equal URL and type mean the same entry.
 */
public class OOSDomainUrl {
    private final String url;
    private final int type;

    public OOSDomainUrl(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OOSDomainUrl)) {
            return false;
        }
        OOSDomainUrl other = (OOSDomainUrl) o;
        return type == other.type && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, type);
    }
}
