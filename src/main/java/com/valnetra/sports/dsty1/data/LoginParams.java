package com.valnetra.sports.dsty1.data;

/**
 * LoginParams: data bean (Gson) with the fields its callers read and write.
 */
public class LoginParams {
}
