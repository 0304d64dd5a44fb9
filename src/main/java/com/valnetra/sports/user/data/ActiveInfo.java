package com.valnetra.sports.user.data;

/**
 * ActiveInfo: data bean (Gson) with the fields its callers read and write.
 */
public class ActiveInfo {
}
