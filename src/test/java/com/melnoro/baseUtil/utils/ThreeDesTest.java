package com.melnoro.baseUtil.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.melnoro.baseUtil.des.DESHelper;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** 3DES-ECB with a string key, and decrypt as the code has it (the cipher text given as a String). */
public class ThreeDesTest {
    private static final String KEY = "0123456789abcdefghijklmn"; // 24 chars

    @Test
    public void encryptsAndDecrypts() throws Exception {
        byte[] data = "订单 F001 12.50".getBytes(StandardCharsets.UTF_8);
        byte[] enc = ThreeDes.encrypt(KEY, data);
        assertArrayEquals(enc, ThreeDes.encrypt(KEY.getBytes(StandardCharsets.UTF_8), data));
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "DESede"));
        assertArrayEquals(data, c.doFinal(enc));

        // decrypt takes its cipher text as the UTF-8 bytes of a String: any such text round-trips,
        // e.g. one whose bytes happen to be ASCII.
        String plain = null;
        byte[] ascii = null;
        for (int i = 0; ascii == null; i++) {
            byte[] e = ThreeDes.encrypt(KEY, ("pwd" + i).getBytes(StandardCharsets.UTF_8));
            boolean isAscii = true;
            for (byte b : e) {
                isAscii &= b > 0;
            }
            if (isAscii) {
                ascii = e;
                plain = "pwd" + i;
            }
        }
        assertEquals(plain, ThreeDes.decrypt(KEY, new String(ascii, StandardCharsets.US_ASCII)));
        assertEquals("", ThreeDes.decrypt(KEY, ""));

        // A 16-char key is stretched to 24 chars with its last 8; a bad key length is refused, not answered with null.
        assertEquals("0123456789abcdef89abcdef", ThreeDes.handlerKey("0123456789abcdef"));
        // Other short keys are stretched the same way, repeating the key where it is too short.
        assertEquals("0123456789abc23456789abc", ThreeDes.handlerKey("0123456789abc"));
        assertEquals("012345678967890123456789", ThreeDes.handlerKey("0123456789"));
        assertThrows(IllegalStateException.class, () -> ThreeDes.encrypt(new byte[5], data));
        // DESHelper's generated key works as a 24-byte ThreeDes key.
        assertEquals(16, ThreeDes.encrypt(DESHelper.generateDesKey(), "12345678".getBytes(StandardCharsets.UTF_8)).length);
    }
}
