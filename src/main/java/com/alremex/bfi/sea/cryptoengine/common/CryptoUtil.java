package com.alremex.bfi.sea.cryptoengine.common;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

/**
 * Cipher, decipher and HMAC helpers of the crypto engine.
 */
public class CryptoUtil {

    private CryptoUtil() {
    }

    /**
     * Ciphers the data with the given transformation and key, and the IV when there is one.
     */
    public static byte[] cipher(String transformation, Key key, IvParameterSpec iv, byte[] data)
            throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        try {
            // Block size and padding failures become unchecked here; algorithm, key and IV
            // failures stay checked for the caller.
            return init(Cipher.ENCRYPT_MODE, transformation, key, iv).doFinal(data);
        } catch (IllegalBlockSizeException e) {
            throw new CryptoRuntimeException(e);
        } catch (BadPaddingException e) {
            throw new CryptoRuntimeException(e);
        }
    }

    /**
     * Deciphers the data with the given transformation and key, and the IV when there is one.
     */
    public static byte[] decrypt(String transformation, Key key, IvParameterSpec iv, byte[] data)
            throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException {
        // Unlike cipher, block size and padding failures stay checked: on decrypt they follow from
        // the input data or the key.
        return init(Cipher.DECRYPT_MODE, transformation, key, iv).doFinal(data);
    }

    /**
     * HMAC of the UTF-8 bytes of the input with the given algorithm and key.
     */
    public static byte[] hmac(String algorithm, Key key, String in) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(key);
        // UTF-8 is fixed, so the MAC does not depend on the platform default charset; a null input
        // throws NullPointerException.
        return mac.doFinal(in.getBytes(StandardCharsets.UTF_8));
    }

    private static Cipher init(int mode, String transformation, Key key, IvParameterSpec iv)
            throws NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance(transformation);
        } catch (NoSuchPaddingException e) {
            throw new CryptoRuntimeException(e);
        }
        // A null IV takes the two-argument init, for transformations such as RSA/ECB that need no
        // IV.
        if (iv != null) {
            cipher.init(mode, key, iv);
        } else {
            cipher.init(mode, key);
        }
        return cipher;
    }
}
