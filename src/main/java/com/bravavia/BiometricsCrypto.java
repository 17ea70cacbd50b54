package com.bravavia;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Keystore AES key used to encrypt biometric tokens; every method loads the AndroidKeyStore
 * afresh.
 */
@TargetApi(Build.VERSION_CODES.N)
class BiometricsCrypto {
    private static final String TAG_CRYPTO = "BiometricsCrypto";
    private static final String SECRET_KEY_NAME = "tokenBioSecretKey";

    /**
     * Deletes a secret key from the Android KeyStore.
     *
     * @return true if the secret key was successfully deleted, false otherwise
     */
    static boolean deleteSecretKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Deleting a missing entry is not treated as a failure here.
            keyStore.deleteEntry(SECRET_KEY_NAME);
            return true;
        } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException e) {
            Log.e(TAG_CRYPTO, "Error when delete bio secret key from keystore", e);
            return false;
        }
    }

    private static SecretKey getOrCreateSecretKey() throws InvalidAlgorithmParameterException, NoSuchProviderException,
            NoSuchAlgorithmException, KeyStoreException, CertificateException, IOException, UnrecoverableKeyException {

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        SecretKey secretKey = (SecretKey) keyStore.getKey(SECRET_KEY_NAME, null);
        if (secretKey != null) return secretKey;

        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore");

        // AES/CBC/PKCS7 key that needs user authentication for each use, so a cipher using it only
        // works after the biometric prompt succeeds.
        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                SECRET_KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
                .build();

        keyGenerator.init(keyGenParameterSpec);
        return keyGenerator.generateKey();
    }

    /**
     * Creates a decrypt cipher using the stored encryption IV.
     * @param sgBiometricPrefs the shared preferences containing the encryption IV
     * @param profileId the profile id whose IV is used, or null for the single stored IV
     * @return a decrypt cipher
     * @throws InvalidAlgorithmParameterException if the algorithm parameter is invalid
     * @throws NoSuchPaddingException if the padding scheme is not available
     * @throws UnrecoverableKeyException if the key is not recoverable
     * @throws IOException if an I/O error occurs
     * @throws CertificateException if a certificate error occurs
     * @throws NoSuchAlgorithmException if the algorithm is not available
     * @throws KeyStoreException if a key store error occurs
     */
    static Cipher createDecryptCipher(SharedPreferences sgBiometricPrefs, String profileId) throws KeyStoreException,
            CertificateException, NoSuchAlgorithmException, IOException,
            UnrecoverableKeyException, NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException {

        // The IV must come from the same profile slot as the token, or decryption fails with a
        // padding error or returns garbage.
        byte[] encryptionIv = BioTokenStorage.getEncryptionIv(sgBiometricPrefs, profileId);
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // No key is created here. If the key is missing, a null key reaches init and decryption
        // fails.
        SecretKey secretKey = (SecretKey) keyStore.getKey(SECRET_KEY_NAME, null);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        IvParameterSpec ivParams = new IvParameterSpec(encryptionIv);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParams);

        return cipher;
    }

    /**
     * Creates an encrypt cipher using the default secret key.
     *
     * @return an encrypt cipher
     * @throws InvalidKeyException                if the key is invalid
     * @throws InvalidAlgorithmParameterException if the algorithm parameter is invalid
     * @throws NoSuchAlgorithmException           if the algorithm is not available
     * @throws NoSuchProviderException            if the provider is not available
     * @throws NoSuchPaddingException             if the padding scheme is not available
     * @throws UnrecoverableKeyException          if the key is not recoverable
     * @throws CertificateException               if a certificate error occurs
     * @throws KeyStoreException                  if a key store error occurs
     * @throws IOException                        if an I/O error occurs
     */
    static Cipher createEncryptCipher() throws InvalidKeyException,
            InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            NoSuchProviderException, NoSuchPaddingException, UnrecoverableKeyException,
            CertificateException, KeyStoreException, IOException {
        try {
            SecretKey secretKey = getOrCreateSecretKey();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // No IV is passed, so the keystore generates a random one; callers read it back with
            // getIV.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            return cipher;
        } catch (KeyPermanentlyInvalidatedException e) {
            Log.w(TAG_CRYPTO, "invalid key in keystore, try to generate a new one", e);

            boolean isSecretKeyDeleted = deleteSecretKey();
            Log.i(TAG_CRYPTO, "secret key deleted ? " + isSecretKeyDeleted);

            // If deletion keeps failing and the key keeps coming back invalid, this recursion does
            // not stop.
            return createEncryptCipher();
        }
    }
}
