/*
 * Decrypts a Base64 3DES-CBC ciphertext with a key and IV built from two randoms, the server one
 * Base64-decoded and the client one raw. Each random supplies 12 key bytes and 4 IV bytes.
 * Failures print to stderr and return null instead of throwing.
 */
package com.melnoro.baseUtil.pwd;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDES {

    static int HALF_KEY_LENGTH = 16; // 密钥和向量长度

    /**
     * 3des解密
     * 
     * @param RS 服务器随机数（Base64）
     * @param RCbinary 客户端随机数
     * @param cipherText 密文
     */
    public static byte[] DecryptCipher(String RS, byte[] RCbinary, String cipherText) {
        byte[] plainBinary = null;
        byte[] tripleDESCipherBinary = Base64.DecodeBase64(cipherText);
        byte[] RSbinary = Base64.DecodeBase64(RS);

        // Shorter than 16 bytes returns null; longer only logs, and its first 16 bytes are used.
        if (RSbinary.length != HALF_KEY_LENGTH) { // checking for RS length
            System.err.println("RS length error");
            if (RSbinary.length < HALF_KEY_LENGTH)
                return plainBinary;
        }

        if (RCbinary.length != HALF_KEY_LENGTH) { // checking for RC length
            System.err.println("RC length error");
            if (RCbinary.length < HALF_KEY_LENGTH)
                return plainBinary;
        }

        byte[] tripleDESKey = new byte[24];
        byte[] IV = new byte[8];
        int tripleDESKeyIndex = 0;
        int IVIndex = 0;
        int m;

        // 密钥和向量的生成

        for (m = 0; m < (HALF_KEY_LENGTH - 4); m++) {
            tripleDESKey[tripleDESKeyIndex] = RSbinary[m];
            tripleDESKeyIndex = tripleDESKeyIndex + 1;
        }

        // m continues from 12, filling IV[0..3].
        for (; m < HALF_KEY_LENGTH; m++) {
            IV[IVIndex] = RSbinary[m];
            IVIndex = IVIndex + 1;
        }

        // m restarts at 0 while both indexes keep appending.
        for (m = 0; m < (HALF_KEY_LENGTH - 4); m++) {
            tripleDESKey[tripleDESKeyIndex] = RCbinary[m];
            tripleDESKeyIndex = tripleDESKeyIndex + 1;
        }
        for (; m < (HALF_KEY_LENGTH); m++) {
            IV[IVIndex] = RCbinary[m];
            IVIndex = IVIndex + 1;
        }

        // 3des解密
        SecretKey key3Des = new SecretKeySpec(tripleDESKey, "DESede");
        IvParameterSpec IvSpec = new IvParameterSpec(IV);
        // Wrong key, bad padding or malformed input are printed here and leave plainBinary null.
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key3Des, IvSpec);
            plainBinary = cipher.doFinal(tripleDESCipherBinary);
        } catch (Exception e) {
            System.err.println("DecryptCipher Exception:- " + e);
        }

        return plainBinary;
    }
}
