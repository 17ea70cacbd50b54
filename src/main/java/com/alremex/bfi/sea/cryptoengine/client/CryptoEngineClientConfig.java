package com.alremex.bfi.sea.cryptoengine.client;

import android.content.Context;

/**
 * Configuration of the crypto engine client: the platform and context it runs in, and the
 * algorithms, provider and white-box tables file it works with.
 */
public class CryptoEngineClientConfig {

    /**
     * Both fields are stored as given; the constructor checks neither for null.
     */
    private final Context context;
    private final Platform platform;

    public CryptoEngineClientConfig(Context context, Platform platform) {
        this.context = context;
        this.platform = platform;
    }

    public Context getContext() {
        return context;
    }

    public Platform getPlatform() {
        return platform;
    }

    /**
     * Hash of the authentication data
     */
    public static String getAuthentHash() {
        // The algorithm getters are static constants, the same for every config whatever its
        // context or platform.
        return "SHA-256";
    }

    /**
     * Size in bits of the authentication digest
     */
    public static int getAuthentAlgorithmSize() {
        return 256;
    }

    /**
     * Algorithm of the user's challenge key
     */
    public static String getAuthentAlgorithm() {
        return "HmacSHA256";
    }

    /**
     * HMAC algorithm that trusts the transaction data
     */
    public static String getChallengeAlgorithm() {
        return "HmacSHA256";
    }

    /**
     * Cipher of the session key data with the trusted key
     */
    public static String getSkeyAlgorithmModePadding() {
        // PKCS#1 v1.5 padding bounds the data to the key size minus 11 bytes: a 2048-bit key takes
        // at most 245 bytes.
        return "RSA/ECB/PKCS1Padding";
    }

    /**
     * Cipher of the data trusted or untrusted with a session key and an IV
     */
    public static String getSessionAlgorithmModePadding() {
        // CBC needs a 16-byte IV; PKCS5 pads to the next 16-byte multiple, so 20 bytes cipher to
        // 32.
        return "AES/CBC/PKCS5Padding";
    }

    /**
     * Provider named on platforms other than Android
     */
    public static String getProvider() {
        return "BC";
    }

    /**
     * Suffix of the white-box tables file of a profile
     */
    public static String getWhiteBoxTablesFileName() {
        return "wbtables.bin";
    }
}
