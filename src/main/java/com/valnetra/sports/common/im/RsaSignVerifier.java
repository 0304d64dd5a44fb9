/*
 * Builds a canonical string from a parameter map and checks an RSA signature over content.
 * verifySign hashes the content with MD5, then verifies a SHA1withRSA signature over that MD5
 * string's UTF-8 bytes using a Base64 X.509 public key.
 */
package com.valnetra.sports.common.im;

import android.text.TextUtils;

import codec.Base64Codec;

import digest.Md5Util;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Map;

import logging.Logger;

public class RsaSignVerifier {

    /**
     * Decodes Base64 into X.509 public key bytes and builds an RSA key; a malformed key throws,
     * and verifySign catches it.
     */
    private static PublicKey parsePublicKey(String publicKey) throws Exception {
        byte[] keyBytes = new Base64Codec().decode(publicKey);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * Sorts keys in natural String order and joins them as key=value with &, skipping empty keys,
     * so {b=2, a=1} gives "a=1&b=2". A null value is appended as the text null.
     */
    public static String buildSignContent(Map<String, String> params) {
        String[] keyArray = params.keySet().toArray(new String[0]);
        Arrays.sort(keyArray);
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : keyArray) {
            if (!TextUtils.isEmpty(key)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("&");
                }
                stringBuilder.append(key).append("=").append(params.get(key));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 验签
     *
     * @param content   被加签的数据
     * @param sign      被加签数据算出来的签名
     * @param publicKey 验签公钥
     * @return 是否通过验签
     */
    public static Boolean verifySign(String content, String sign, String publicKey) {
        // Only empty content returns early; an empty sign or key is just logged, and the attempt
        // continues.
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (TextUtils.isEmpty(sign)) {
            Logger.info("RSAUtils", "被加签获得的sign不能为空");
        }
        if (TextUtils.isEmpty(publicKey)) {
            Logger.info("RSAUtils", "验签公钥不能为空");
        }
        boolean isVerifySign = false;
        // Any exception from hashing, key parsing or verification is caught, leaving the result
        // false.
        try {
            Logger.info("RSAUtils", "验签 1.被加签内容：" + content);
            String md5Content = Md5Util.md5(content);
            Logger.infoFormat("RSAUtils", "验签 2.被加签内容做MD5加密：{}", md5Content);
            Logger.infoFormat("RSAUtils", "验签 3.被加签获得的sign：{}", sign);
            java.security.PublicKey key = parsePublicKey(publicKey);
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(key);
            signature.update(md5Content.getBytes(StandardCharsets.UTF_8));
            isVerifySign = signature.verify(Base64Codec.decodeBase64(sign));
            Logger.info("RSAUtils", "验签 4.验签结果：" + isVerifySign);
        } catch (Exception e) {
            Logger.info("RSAUtils", "验签失败");
        }
        return isVerifySign;
    }
}
