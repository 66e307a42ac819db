/*
 * Creates random Triple DES keys through the JCE KeyGenerator.
 */
package com.melnoro.baseUtil.des;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;

/**
 * DES密钥工具
 */
public class DESHelper {

    /**
     * 生成随机3DES(DESede)密钥，24字节，可直接用于ThreeDes.encrypt(byte[], byte[])
     */
    public static byte[] generateDesKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("DESede");
            // 168 is the effective key strength. The encoded key is still 24 bytes because each
            // byte carries a parity bit.
            generator.init(168);
            return generator.generateKey().getEncoded();
        } catch (NoSuchAlgorithmException e) {
            // Wraps the checked exception, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
