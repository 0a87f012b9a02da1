package com.zentevo.go.utils;

import java.security.MessageDigest;

public class MD5Util {

    /**
     * MD5 of the text in the given charset, as 32 lowercase hex digits
     */
    public static String encode(String text, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
