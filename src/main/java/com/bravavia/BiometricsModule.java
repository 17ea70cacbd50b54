/*
 * Exposes biometric token storage to JavaScript as the native module "Biometrics". Each
 * authenticate or save call opens one prompt through BiometricsHandler and wires every callback to
 * the caller's Promise. Decryption reads and encryption writes the private SharedPreferences file
 * opened in the constructor. Methods that take a profile id keep tokens in a per-profile map; the
 * others use a single unkeyed slot under the same keys.
 */
package com.bravavia;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class BiometricsModule extends ReactContextBaseJavaModule {
  private static final String TAG = "BiometricsModule";
  private static final String NAME = "Biometrics";
  /**
   * Holds the tokenBio and encryptionIv entries that BioTokenStorage reads and writes; every
   * method here uses this one instance.
   */
  private SharedPreferences sgBiometricPrefs;
  /**
   * Build.MODEL values compared in isDeviceAllowed; a match on either makes biometryAvailability
   * resolve false.
   */
  private static final String ONEPLUS_6T = "ONEPLUS A6013";
  private static final String ONEPLUS_7T = "HD1905";

  public BiometricsModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.sgBiometricPrefs = reactContext.getSharedPreferences("SgBiometricPrefs", Context.MODE_PRIVATE);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Compares against PERMISSION_GRANTED, so any other result from ContextCompat.checkSelfPermission counts as not granted.
   */
  private boolean isPermissionGranted() {
    return ContextCompat.checkSelfPermission(getReactApplicationContext(), Manifest.permission.USE_BIOMETRIC) == PackageManager.PERMISSION_GRANTED;
  }

  private boolean isSdkVersionSupported() {
    // O_MR1 is API level 27; on lower versions biometryAvailability resolves false.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
  }

  private boolean isDeviceAllowed() {
    String model = Build.MODEL;
    return !model.equals(ONEPLUS_6T) && !model.equals(ONEPLUS_7T);
  }

  @ReactMethod
  public void biometricSupportedType(Promise promise) {
    promise.resolve("ANDROID_BIOMETRIC");
  }

  @ReactMethod
  public void biometryAvailability(Promise promise) {
    // All three checks must hold; this resolves a boolean and never rejects.
    promise.resolve(this.isSdkVersionSupported()
      && isPermissionGranted() && isDeviceAllowed()
    );
  }

  @ReactMethod
  public void biometryRegistred(Promise promise) {
    BiometricManager biometricManager = BiometricManager.from(getReactApplicationContext());
    int hasEnrolledStatus = biometricManager.canAuthenticate();
    // Only the none-enrolled status gives false; any other status, such as no hardware or success,
    // resolves true.
    boolean hasEnrolled = hasEnrolledStatus != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
    promise.resolve(hasEnrolled);
  }

  @ReactMethod
  public void getBioHashDatabase(Promise promise) {
    promise.resolve("ANDROID");
  }

  @ReactMethod
  public void authenticate(Promise promise) {
    // The cast fails if the current activity is not a FragmentActivity; with no current activity
    // the call is rejected. Passing null as the profile id reads the single unkeyed token and IV.
    BiometricsHandler.showBiometricPrompt(
            (FragmentActivity) getCurrentActivity(),
            () -> BiometricsHandler.getDecryptCipher(this.sgBiometricPrefs, promise, null),
            (errorCode, errString) -> BiometricsHandler.rejectAuthError(errorCode, errString, promise),
            cipher -> BiometricsHandler.handleDecryptResult(this.sgBiometricPrefs, null, cipher, promise),
            () -> BiometricsHandler.onBiometricNotRecognized(promise));
  }

  /**
   * Same flow as authenticate, but the IV and the encrypted token are looked up under profileId in
   * the stored maps.
   */
  @ReactMethod
  public void authenticateByProfileId(String profileId, Promise promise) {
    BiometricsHandler.showBiometricPrompt(
            (FragmentActivity) getCurrentActivity(),
            () -> BiometricsHandler.getDecryptCipher(this.sgBiometricPrefs, promise, profileId),
            (errorCode, errString) -> BiometricsHandler.rejectAuthError(errorCode, errString, promise),
            cipher -> BiometricsHandler.handleDecryptResult(this.sgBiometricPrefs, profileId, cipher, promise),
            () -> BiometricsHandler.onBiometricNotRecognized(promise));
  }

  /**
   * The encrypt key is fetched or generated before the prompt opens; the single-slot write
   * replaces whatever tokenBio and encryptionIv held, including a per-profile map.
   */
  @ReactMethod
  public void saveToken(String token, Promise promise) {
    BiometricsHandler.showBiometricPrompt(
            (FragmentActivity) getCurrentActivity(),
            () -> BiometricsHandler.getEncryptCipher(promise),
            (errorCode, errString) -> BiometricsHandler.rejectAuthError(errorCode, errString, promise),
            cipher -> BiometricsHandler.handleEncryptResult(this.sgBiometricPrefs, null, token, cipher, promise),
            () -> BiometricsHandler.onBiometricNotRecognized(promise));
  }

  /**
   * Adds or replaces only this profile's entry; the other profiles' tokens and IVs are parsed and
   * written back unchanged.
   */
  @ReactMethod
  public void saveTokenByProfileId(String token, String profileId, Promise promise) {
    BiometricsHandler.showBiometricPrompt(
            (FragmentActivity) getCurrentActivity(),
            () -> BiometricsHandler.getEncryptCipher(promise),
            (errorCode, errString) -> BiometricsHandler.rejectAuthError(errorCode, errString, promise),
            cipher -> BiometricsHandler.handleEncryptResult(this.sgBiometricPrefs, profileId, token, cipher, promise),
            () -> BiometricsHandler.onBiometricNotRecognized(promise));
  }

  /**
   * Removes both preference entries and deletes the keystore key, so every stored token, single or
   * per-profile, becomes unreadable; resolves true only if both steps succeeded.
   */
  @ReactMethod
  public void deleteToken(Promise promise) {
    try {
      promise.resolve(BioTokenStorage.deleteTokens(sgBiometricPrefs));
    } catch (Exception e) {
      Log.w(TAG, "An error occurred during deleteToken");
      promise.reject(e);
    }
  }

  /**
   * A null profileId falls back to deleteTokens and clears everything, including the key;
   * otherwise only that profile's entries are dropped and the key is kept for the others.
   */
  @ReactMethod
  public void deleteTokenByProfileId(String profileId, Promise promise) {
    try {
      promise.resolve(
              profileId != null
              ? BioTokenStorage.deleteTokenForProfile(sgBiometricPrefs, profileId)
              : BioTokenStorage.deleteTokens(sgBiometricPrefs)
      );
    } catch (Exception e) {
      Log.w(TAG, "An error occurred during deleteTokenByProfileId");
      promise.reject(e);
    }
  }
}
