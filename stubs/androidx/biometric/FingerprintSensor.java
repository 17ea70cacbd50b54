// Stand-in for the device's fingerprint hardware and its system prompt (see README), which
// Robolectric lacks: its BiometricPrompt shadow answers success without the CryptoObject. A run
// answers the prompt that androidx BiometricPrompt is showing for an activity, through the
// platform callback that BiometricPrompt registered, as the sensor would: a recognised finger
// (with the CryptoObject the prompt was given), an unrecognised one, an error, or the negative
// button. It sits in androidx.biometric's package to reach the prompt's state (BiometricViewModel),
// which the library keeps package-private.
package androidx.biometric;

import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt.AuthenticationResult;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class FingerprintSensor {
  private FingerprintSensor() {
  }

  public static void recognise(FragmentActivity activity) {
    BiometricViewModel prompt = prompt(activity);
    callback(prompt).onAuthenticationSucceeded(new AuthenticationResult(
        CryptoObjectUtils.wrapForBiometricPrompt(prompt.getCryptoObject()),
        android.hardware.biometrics.BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
  }

  public static void notRecognise(FragmentActivity activity) {
    callback(prompt(activity)).onAuthenticationFailed();
  }

  public static void error(FragmentActivity activity, int errorCode, String errString) {
    callback(prompt(activity)).onAuthenticationError(errorCode, errString);
  }

  public static void pressNegativeButton(FragmentActivity activity) {
    prompt(activity).getNegativeButtonListener().onClick(null, DialogInterface.BUTTON_NEGATIVE);
  }

  private static BiometricViewModel prompt(FragmentActivity activity) {
    BiometricViewModel prompt = new ViewModelProvider(activity).get(BiometricViewModel.class);
    if (!prompt.isPromptShowing()) {
      throw new IllegalStateException("No biometric prompt is showing");
    }
    return prompt;
  }

  private static android.hardware.biometrics.BiometricPrompt.AuthenticationCallback callback(BiometricViewModel prompt) {
    return prompt.getAuthenticationCallbackProvider().getBiometricCallback();
  }
}
