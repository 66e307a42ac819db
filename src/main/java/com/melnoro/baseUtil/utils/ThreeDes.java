/*
 * Encrypts and decrypts with Triple DES in ECB mode with PKCS5 padding, using a 24-character key
 * derived from a string. handlerKey cuts or pads the key text to 24 characters, getKey turns it
 * into UTF-8 bytes, and the cipher methods build a DESede key from those bytes on every call.
 */
package com.melnoro.baseUtil.utils;

import java.io.IOException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class ThreeDes {

	private static Logger log = Logger.getLogger(ThreeDes.class); 

	/**
	 * 检查并调整密钥长度
	 * @param skey
	 * @return
	 */
	public static String handlerKey(String skey) {
		if (skey == null) {
			throw new IllegalArgumentException("商户密钥为null");
		}

		// Longer keys keep their first 24 characters. Shorter ones are padded from the end of the
		// key repeated: "0123456789" needs 14 more, the last 14 characters of the repetition are
		// "67890123456789", and the result has 24 characters.
		if (skey.length() != 24) {
			if (skey.length() > 24) {
				skey = skey.substring(0, 24);				
			} else {
				// 不足24位时补上密钥末尾的字符（密钥过短时重复使用），如16位密钥补其末8位
				int length = 24 - skey.length();
				skey = skey + StringUtils.right(StringUtils.repeat(skey, 24), length);
			}
		}
		return skey;
	}
	
	/**
	 * 获取密钥字节(utf-8)
	 * @param skey
	 * @return
	 */
	public static byte[] getKey(String skey) {
		byte[] key = null;
		String skey_ = ThreeDes.handlerKey(skey);
		try {
			// Non-ASCII characters encode to more than one byte, so the array can exceed 24 bytes;
			// DESedeKeySpec uses only the first 24.
			key = skey_.getBytes("utf-8");
		} catch (IOException e) {
			// On failure the error is logged and null is returned.
			log.error("3DES对称密钥获取失败",e);
		}

		return key;
	}

	/**
	 * 解密
	 * @param skey
	 * @param sdata
	 * @return String
	 */
	@SuppressWarnings("finally")
	public static String decrypt(String skey, String sdata) throws Exception {
		// A null or empty input is returned unchanged, and the key is never touched.
		if (!StringUtils.isEmpty(sdata)) {

			byte[] key = ThreeDes.getKey(ThreeDes.handlerKey(skey)); // key 为 byte[]
			byte[] data = sdata.getBytes("utf-8"); // data字符串数据

			DESedeKeySpec keyspec = new DESedeKeySpec(key);
			SecretKeyFactory keyfactory = SecretKeyFactory
					.getInstance("desede");
			Key deskey = keyfactory.generateSecret(keyspec);
			// Unlike encrypt, cipher errors here, including a bad key, propagate as checked
			// exceptions.
			Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, deskey);

			byte[] bOut = cipher.doFinal(data);
			sdata = new String(bOut, "UTF-8");
		}
		return sdata;
	}

	/**
	 * 加密
	 * @param skey
	 * @param sdata
	 * @return byte[]
	 */
	@SuppressWarnings("finally")
	public static byte[] encrypt(String skey, byte[] sdata) {
		byte[] bs = null;
		// Null input yields null; any cipher failure is logged and rethrown as
		// IllegalStateException.
		if (sdata != null) {
			try {
				byte[] key = ThreeDes.getKey(ThreeDes.handlerKey(skey)); // key 为 byte[]
				byte[] data = sdata; // data字符串数据

				DESedeKeySpec keyspec = new DESedeKeySpec(key);
				SecretKeyFactory keyfactory = SecretKeyFactory
						.getInstance("desede");
				Key deskey = keyfactory.generateSecret(keyspec);
				Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
				cipher.init(Cipher.ENCRYPT_MODE, deskey);
				bs = cipher.doFinal(data);

			} catch (Exception e) {
				log.error("3DES加密失败",e);
				throw new IllegalStateException("3DES加密失败", e);
			}
		}
		return bs;
	}
	
	/**
	 * 加密
	 * @param key
	 * @param data
	 * @return byte[]
	 */
	@SuppressWarnings("finally")
	public static byte[] encrypt(byte[] key, byte[] data) {
		byte[] bs = null;
		if (data != null) {
			try {
				// The raw key bytes are used without handlerKey, so a key shorter than 24 bytes
				// makes DESedeKeySpec throw, which surfaces as IllegalStateException.
				DESedeKeySpec keyspec = new DESedeKeySpec(key);
				SecretKeyFactory keyfactory = SecretKeyFactory
						.getInstance("desede");
				Key deskey = keyfactory.generateSecret(keyspec);
				Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
				cipher.init(Cipher.ENCRYPT_MODE, deskey);
				bs = cipher.doFinal(data);

			} catch (Exception e) {
				log.error("3DES加密失败",e);
				throw new IllegalStateException("3DES加密失败", e);
			}
		}
		return bs;
	}
}
