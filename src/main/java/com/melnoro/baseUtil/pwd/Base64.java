/*
 * Thin wrapper over the JDK's MIME Base64 decoder. Invalid Base64 throws IllegalArgumentException.
 */
package com.melnoro.baseUtil.pwd;

/**
 * Base64解码（忽略换行等非Base64字符）
 */
public class Base64 {

    public static byte[] DecodeBase64(String base64) {
        return java.util.Base64.getMimeDecoder().decode(base64);
    }
}
