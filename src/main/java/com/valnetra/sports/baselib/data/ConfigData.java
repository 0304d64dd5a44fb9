package com.valnetra.sports.baselib.data;

import java.io.Serializable;

/**
 * A server configuration entry of one type (key and value).
 */
public class ConfigData implements Serializable {
    public String key;
    public String value;
}
