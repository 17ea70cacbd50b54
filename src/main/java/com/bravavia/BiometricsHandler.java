/*
 * Runs one biometric prompt per call for the native module. A CipherProvider yields an AES cipher
 * before the prompt is shown, and the prompt returns it in the result's CryptoObject once the user
 * authenticates. The success callback then decrypts or encrypts the stored token through
 * BioTokenStorage. Callers bind every callback to one Promise, and the static helpers below settle
 * it: the cipher getters reject it and return null on setup errors, and the result handlers
 * resolve or reject it.
 */
package com.bravavia;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.UiThreadUtil;

import javax.crypto.Cipher;

class BiometricsHandler {
    private static final String TAG = "BiometricsHandler";

    /**
     * Shared by every prompt; tapping its negative button ends the prompt with
     * ERROR_NEGATIVE_BUTTON, which rejectAuthError maps to "cancelled".
     */
    private static final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
            .setTitle("Authentification")
            .setSubtitle("Authentification requise pour continuer")
            .setDescription("Cette application utilise l'authentification biométrique pour protéger vos données")
            .setNegativeButtonText("Annuler")
            .build();


    /**
     * Receives the cipher taken from the successful authentication result's CryptoObject.
     */
    public interface SuccessCallback {
        void onSuccess(Cipher cipher);
    }

    public interface FailureCallback {
        void onFailure();
    }

    public interface ErrorCallback {
        void onError(int errorCode, CharSequence errString);
    }

    /**
     * Called once, on the calling thread, before the prompt is built; a null return stops the flow
     * with only a log line.
     */
    public interface CipherProvider {
        Cipher getCipher();
    }

    static void showBiometricPrompt(
            FragmentActivity activity,
            CipherProvider cipherProvider,
            BiometricsHandler.ErrorCallback errEventHandler,
            BiometricsHandler.SuccessCallback succEventHandler,
            BiometricsHandler.FailureCallback failEventHandler) {

        // Without a current activity there is nothing to show the prompt on: the call fails.
        if (activity == null) {
            errEventHandler.onError(BiometricPrompt.ERROR_CANCELED, "No activity to show the biometric prompt");
            return;
        }

        // The cipher is fetched before switching threads, so key or IV errors have already
        // rejected the promise inside getDecryptCipher or getEncryptCipher, which then return null
        // and lead to the else branch.
        Cipher biometricAuthenticationCipher = cipherProvider.getCipher();
        if (biometricAuthenticationCipher != null) {
            // BiometricPrompt is built and authenticate is called on the UI thread.
            UiThreadUtil.runOnUiThread(() -> {
                // Callbacks are posted to the main looper through MainThreadExecutor, so the
                // result handlers and their SharedPreferences commits run on the main thread.
                BiometricPrompt biometricPrompt = new BiometricPrompt(activity,
                        new MainThreadExecutor(), new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        errEventHandler.onError(errorCode, errString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);

                        // The handlers need the authorised cipher to run doFinal, so success is
                        // forwarded only when the result carries one.
                        if (result.getCryptoObject() != null && result.getCryptoObject().getCipher() != null) {
                            succEventHandler.onSuccess(result.getCryptoObject().getCipher());
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        failEventHandler.onFailure();
                    }
                });
                try {
                    biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(biometricAuthenticationCipher));
                } catch (IllegalArgumentException e) {
                    Log.d(TAG, "CryptoObject or promptInfo can not be null");
                }
            });
        } else {
            Log.e(TAG, "biometricAuthenticationCipher is null");
        }
    }

    /**
     * Returns null exactly when creation threw, after rejecting the promise with that exception; a
     * null profileId makes createDecryptCipher read the single unkeyed IV.
     */
    static Cipher getDecryptCipher(SharedPreferences sgBiometricPrefs, Promise promise, String profileId) {
        try {
            return BiometricsCrypto.createDecryptCipher(sgBiometricPrefs, profileId);
        } catch (Exception e) {
            promise.reject(e);
            return null;
        }
    }

    /**
     * Same contract as getDecryptCipher; a key reported as permanently invalidated is deleted and
     * regenerated inside createEncryptCipher before anything reaches here.
     */
    static Cipher getEncryptCipher(Promise promise) {
        try {
            return BiometricsCrypto.createEncryptCipher();
        } catch (Exception e) {
            promise.reject(e);
            return null;
        }
    }

    /**
     * Maps prompt errors to two rejection codes: for example, a tap on the negative button gives
     * ERROR_NEGATIVE_BUTTON and rejects with "cancelled", while any other code rejects with
     * "failure" and the prompt's message.
     */
    static void rejectAuthError(int errorCode, CharSequence errString, Promise promise) {
        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            Log.d(TAG, "Biometric negative button pressed");
            promise.reject("cancelled", errString.toString());
        } else {
            Log.w(TAG, "An unrecoverable authentication error occurred, " +
                    "errorCode=" + errorCode + ", errString=" + errString.toString());
            promise.reject("failure", errString.toString());
        }
    }

    /**
     * Only logs; the promise is left for the prompt's later success or error callback to settle.
     */
    static void onBiometricNotRecognized(Promise promise) {
        Log.d(TAG, "Biometric not recognized");
    }

    /**
     * Resolves with the UTF-8 token text; a wrong key, a wrong IV or corrupted data surfaces as an
     * exception and rejects the promise.
     */
    static void handleDecryptResult(SharedPreferences sgBiometricPrefs, String profileId, Cipher cipher, Promise promise) {
        Log.d(TAG, "Biometric recognized successfully");

        try {
            Log.d(TAG, "Try reading bio token from storage");

            // A non-null profile id selects the per-profile map; null selects the single unkeyed token.
            String retrievedToken = profileId != null
                    ? BioTokenStorage.decryptTokenForProfile(sgBiometricPrefs, profileId, cipher)
                    : BioTokenStorage.decryptToken(sgBiometricPrefs, cipher);

            Log.d(TAG, "Bio token successfully retrieved !");
            promise.resolve(retrievedToken);
        } catch (Exception e) {
            Log.w(TAG, "An error occurred during BioTokenStorage.getToken");
            promise.reject(e);
        }
    }

    /**
     * Resolves with the SharedPreferences commit result, so false means the encrypted token and IV
     * were not persisted; encryption exceptions reject.
     */
    static void handleEncryptResult(SharedPreferences sgBiometricPrefs, String profileId, String token, Cipher cipher, Promise promise) {
        Log.d(TAG, "Biometric recognized successfully");

        try {
            // The cipher received here was authorised by the prompt; the profile id chooses the map or
            // single-slot storage format.
            boolean bioTokenAndIVSaved = profileId != null
                ? BioTokenStorage.saveTokenForProfile(token, profileId, sgBiometricPrefs, cipher)
                : BioTokenStorage.saveToken(token, sgBiometricPrefs, cipher);
            
            Log.d(TAG, "Token & IV stored in shared preferences ? " + bioTokenAndIVSaved);
            promise.resolve(bioTokenAndIVSaved);
        } catch (Exception e) {
            Log.w(TAG, "An error occurred during BioTokenStorage.saveToken");
            promise.reject(e);
        }
    }
}
