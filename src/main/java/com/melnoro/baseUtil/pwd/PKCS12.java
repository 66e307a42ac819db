/*
 * Decrypts Base64 RSA ciphertext with the first private key found in a PKCS#12 file. RSADecrypt
 * opens the file, loads the key store with the given password, scans aliases until a key entry
 * yields a PrivateKey, and then runs RSA/ECB/PKCS1Padding decryption. Failures surface as
 * IllegalArgumentException.
 */
package com.melnoro.baseUtil.pwd;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.Enumeration;

import javax.crypto.Cipher;

/**
 * 用PKCS#12(.pfx)文件中的RSA私钥解密
 */
public class PKCS12 {

    /**
     * RSA解密
     * 
     * @param pfxFilePath .pfx文件路径
     * @param pfxPassword .pfx密码（也用作私钥密码）
     * @param cipherText Base64密文（RSA/ECB/PKCS1Padding）
     * @return 明文字节
     */
    public static byte[] RSADecrypt(String pfxFilePath, String pfxPassword, String cipherText) {
        // A null password becomes an empty char array, so the store and key lookups still run.
        char[] password = pfxPassword == null ? new char[0] : pfxPassword.toCharArray();
        try (InputStream in = new FileInputStream(pfxFilePath)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            PrivateKey privateKey = null;
            Enumeration<String> aliases = keyStore.aliases();
            // Aliases are scanned in the order the key store returns them, and the search stops at
            // the first private key. Certificate-only entries are skipped.
            while (privateKey == null && aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                if (keyStore.isKeyEntry(alias)) {
                    // The same password opens both the store and the key entry.
                    Key key = keyStore.getKey(alias, password);
                    if (key instanceof PrivateKey) {
                        privateKey = (PrivateKey) key;
                    }
                }
            }
            if (privateKey == null) {
                throw new IllegalArgumentException(pfxFilePath + "中没有私钥");
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher.doFinal(Base64.DecodeBase64(cipherText));
        } catch (IllegalArgumentException e) {
            // Rethrown unchanged, so the no-private-key message and Base64 decoding errors are not
            // wrapped a second time.
            throw e;
        } catch (Exception e) {
            // Any other failure, such as a missing file, a wrong password or bad padding, is
            // wrapped together with the file path.
            throw new IllegalArgumentException("RSA解密失败(" + pfxFilePath + ")", e);
        }
    }
}
