/*
 * Static helpers that wrap Android's Base64 codec, converting between strings and bytes with the
 * DEFAULT flag.
 */
package com.pelrorio.namechild.utils;

import java.io.UnsupportedEncodingException;

public class Base64Utils {
    /**
     * BASE64 解码
     */
    public static byte[] decode(String key) throws Exception {
        return android.util.Base64.decode(key.getBytes(), android.util.Base64.DEFAULT);
    }

    /**
     * BASE64 编码
     */
    public static String encode(byte[] key) throws Exception {
        // DEFAULT output breaks lines every 76 characters and ends with a newline, so the result
        // is not a single-line token.
        return new String(android.util.Base64.encode(key, android.util.Base64.DEFAULT));
    }

    public static String encode(String str) {
        try {
            // The text is converted to UTF-8 bytes first, so non-ASCII characters encode the same
            // on any platform.
            return new String(android.util.Base64.encode(str.getBytes("UTF-8"), android.util.Base64.DEFAULT));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 conversion fails; the input is then returned unencoded.
        return str;
    }

}
