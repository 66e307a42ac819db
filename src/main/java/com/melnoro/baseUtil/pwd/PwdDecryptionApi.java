/*
 * Recovers a password in two steps. The client random goes through PKCS12.RSADecrypt together with
 * the classpath key file and its password. The resulting bytes then join the configured server
 * random in TripleDES to decrypt the password ciphertext. The three fields use the same ${KEY}
 * form that ConfigDataServiceImpl uses for its map keys.
 */
package com.melnoro.baseUtil.pwd;

import com.melnoro.baseUtil.annotation.MyValue;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

import org.springframework.stereotype.Service;

@Service
public class PwdDecryptionApi {
    @MyValue("${PWD_RSA_KEY_PASS}")
    private String pfx_pass;
    
    @MyValue("${PWD_RSA_KEY_FULL_PATH}")
    private String pfx_path;
    
    @MyValue("${PWD_SERVER_RANDOM}")
    private String server_random;
    
    /**
     * 解密接口
     */
    public String getPlain(String passwordEncrypt, String clientRandom) {
        URL pfx_path_url = PwdDecryptionApi.class.getResource(pfx_path);
        File file;
        try {
            file = new File(pfx_path_url.toURI());
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
        String pfx_path_full = file.getPath();
        byte[] plainRCBinary = PKCS12.RSADecrypt(pfx_path_full, pfx_pass, clientRandom);
        byte[] plainPWDBase64Binary = TripleDES.DecryptCipher(server_random, plainRCBinary, passwordEncrypt);
        // Bytes are decoded with the platform default charset.
        String plainPWDBase64 = new String(plainPWDBase64Binary);

        return plainPWDBase64;
    }
}
