package com.renrara.shoppingguide.network;

import android.content.Context;
import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Encodes request values (Base64) and signs a request's parameters: a timestamp is added, then
 * sign is the MD5 of the parameters sorted by key as key=value joined with &amp;, followed by
 * &amp;key= and the app's package name.
 */
public class ParamSigner {

    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The encoded parameters of a request to route: r and each key/value pair given.
     */
    public static Map<String, Object> params(String route, Object... keyValues) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", encode(route));
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(String.valueOf(keyValues[i]), encode(String.valueOf(keyValues[i + 1])));
        }
        return params;
    }

    public static Map<String, Object> sign(Map<String, Object> params, Context context) {
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        text.append("&key=").append(context.getPackageName());
        params.put("sign", md5(text.toString()));
        return params;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
