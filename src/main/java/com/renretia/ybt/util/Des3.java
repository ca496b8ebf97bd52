/*
 * Decrypts a Base64 reply to UTF-8 text. Any failure, from bad Base64 to a wrong key or bad
 * padding, is rethrown unchecked with its cause kept.
 */
package com.renretia.ybt.util;

import android.util.Base64;

import com.renretia.ybt.config.Constant;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Triple DES (CBC, PKCS5 padding, Base64 text) of the server's replies, keyed by Constant.KEY and
 * Constant.IVKEY.
 */
public class Des3 {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String decrypt(String encryptText) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // The key and IV are rebuilt on every call. DESedeKeySpec needs at least 24 key bytes
            // and the CBC IV must be exactly 8 bytes, or init throws, and that error ends in the
            // IllegalStateException below.
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(Constant.KEY.getBytes(UTF8))),
                    new IvParameterSpec(Constant.IVKEY.getBytes(UTF8)));
            return new String(cipher.doFinal(Base64.decode(encryptText, Base64.DEFAULT)), UTF8);
        } catch (Exception e) {
            throw new IllegalStateException("不能解密服务器的回复", e);
        }
    }
}
