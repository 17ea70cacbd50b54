package com.bravavia;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * Tokens and IVs are stored either as a single Base64 string or as a "{id:base64, ...}" map string
 * under the same two keys.
 */
class BioTokenStorage {
    private static final String TAG = "BioTokenStorage";
    private static final String KEY_TOKEN_BIO = "tokenBio";
    private static final String KEY_IV = "encryptionIv";

    /**
     * Parses a string representation of a token map (key:value pairs separated by commas).
     *
     * @param tokenMap The string representation of the token map.
     * @return A HashMap containing the parsed key-value pairs.
     */
    static Map<String, String> parseTokenMap(String tokenMap) {
        if (isValidTokenMap(tokenMap)) {
            // Strips the outer braces, then splits on "," and ":". Entries without exactly one
            // colon are dropped. Keys are trimmed; values are kept as they are, which works
            // because map entries are written with NO_WRAP Base64 and so contain no whitespace. A
            // duplicate key makes toMap throw IllegalStateException.
            return Arrays.stream(tokenMap.substring(1, tokenMap.length() - 1)
                            .split(","))
                    .map(s -> s.split(":"))
                    .filter(kv -> kv.length == 2)
                    .collect(Collectors.toMap(kv -> kv[0].trim(), kv -> kv[1]));
        } else return new HashMap<>();
    }

    /**
     * Deletes the encrypted token and initialization vector (IV) from the shared preferences, along with the secret key.
     * @param sgBiometricPrefs shared preferences
     */
    static boolean deleteTokens(SharedPreferences sgBiometricPrefs) {
        // The key is deleted before the preferences are committed. The result is true only if both
        // steps succeed.
        boolean isSecretKeyDeleted = BiometricsCrypto.deleteSecretKey();

        SharedPreferences.Editor editor = sgBiometricPrefs.edit();
        editor.putString(KEY_TOKEN_BIO, null);
        editor.putString(KEY_IV, null);
        editor.remove(KEY_TOKEN_BIO);
        editor.remove(KEY_IV);
        boolean isTokenDeleted = editor.commit();

        Log.d(TAG, "tokenBio and encryptionIV successfully deleted from sgBiometricPrefs : " + (isTokenDeleted && isSecretKeyDeleted));
        return isTokenDeleted && isSecretKeyDeleted;
    }

    /**
     * Deletes the encrypted token and initialization vector (IV) of the given profile from the shared preferences.
     * @param sgBiometricPrefs shared preferences
     * @param profilId key
     * @return result
     */
    static boolean deleteTokenForProfile(SharedPreferences sgBiometricPrefs, String profilId) {
        SharedPreferences.Editor editor = sgBiometricPrefs.edit();

        // A missing or single-token (non-map) value is parsed as if it were a map, so entries that
        // do not look like "id:value" disappear when the map is written back.
        Map<String, String> tokenMapWrapper = parseTokenMap(sgBiometricPrefs.getString(KEY_TOKEN_BIO, null));
        tokenMapWrapper.remove(profilId);
        editor.putString(KEY_TOKEN_BIO, mapToString(tokenMapWrapper));

        Map<String, String> ivMapWrapper = parseTokenMap(sgBiometricPrefs.getString(KEY_IV, null));
        ivMapWrapper.remove(profilId);
        editor.putString(KEY_IV, mapToString(ivMapWrapper));

        // The edits are committed once; that result is logged and returned.
        boolean isTokenDeleted = editor.commit();
        Log.d(TAG, "tokenBio and encryptionIV successfully deleted from sgBiometricPrefs profilId=" + profilId + " : " + isTokenDeleted);
        return isTokenDeleted;
    }

    /**
     * Gets the encryption initialization vector (IV) from the shared preferences.
     * @return the encryption IV as a byte array
     * @param sgBiometricPrefs shared preferences
     * @param profilId key
     */
    static byte[] getEncryptionIv(SharedPreferences sgBiometricPrefs, String profilId) {
        // The "" default makes an absent value decode to an empty IV. The map lookup is used only
        // when a profile is given and something is stored.
        String ivEncryption = sgBiometricPrefs.getString(KEY_IV, "");
        return profilId != null && !ivEncryption.isEmpty()
                ? Base64.decode(parseTokenMap(ivEncryption).get(profilId), Base64.NO_WRAP)
                : Base64.decode(ivEncryption, Base64.DEFAULT);
    }

    /**
     * @param sgBiometricPrefs shared preferences
     * @param cipher           the cipher used for decrypting the token
     * @return the decrypted token as a string
     * @throws IllegalBlockSizeException if the token's block size is illegal
     * @throws BadPaddingException       if the token has bad padding
     * @throws IOException               if an I/O error occurs
     */
    static String decryptToken(SharedPreferences sgBiometricPrefs, Cipher cipher) throws IOException,
            BadPaddingException, IllegalBlockSizeException {

        String storedToken = sgBiometricPrefs.getString(KEY_TOKEN_BIO, null);
        // A missing token passes null to Base64.decode. The cipher must be initialised with the IV
        // stored next to this token.
        byte[] decryptedToken = cipher.doFinal(Base64.decode(storedToken, Base64.DEFAULT));

        Log.d(TAG, "Token successfully decrypted from shared preferences");
        return new String(decryptedToken, "UTF-8");
    }

    /**
     * @param sgBiometricPrefs shared preferences
     * @param profilId         key
     * @param cipher           the cipher used for decrypting the token
     * @return the decrypted token as a string
     * @throws IllegalBlockSizeException if the token's block size is illegal
     * @throws BadPaddingException       if the token has bad padding
     * @throws IOException               if an I/O error occurs
     */
    static String decryptTokenForProfile(SharedPreferences sgBiometricPrefs, String profilId, Cipher cipher) throws IOException,
            BadPaddingException, IllegalBlockSizeException {

        String storedToken = sgBiometricPrefs.getString(KEY_TOKEN_BIO, null);
        byte[] decryptedToken = cipher.doFinal(Base64.decode(parseTokenMap(storedToken).get(profilId), Base64.NO_WRAP));

        Log.d(TAG, "Token successfully decrypted from shared preferences");
        return new String(decryptedToken, "UTF-8");
    }

    /**
     * Checks if the given token map is valid. A valid token map should not be null and should contain at least two characters
     * (representing two curly braces). For example, "{}" is a valid token map string, but "" is not.
     *
     * @param tokenMap The string representation of the token map.
     * @return True if the token map is valid, false otherwise.
     */
    private static boolean isValidTokenMap(String tokenMap) {
        // Only the length is checked, so the first and last characters are dropped without
        // checking that they are braces.
        return tokenMap != null && tokenMap.length() >= 2;
    }

    /**
     * Store the encrypted token & iv in `SharedPreferences`
     * @param sgBiometricPrefs shared preferences
     * @param cipher the cipher used for encrypting the token
     * @param value the token to encrypt and save
     * @return true is success
     */
    static boolean saveToken(String value, SharedPreferences sgBiometricPrefs, Cipher cipher) throws
            IOException, BadPaddingException,IllegalBlockSizeException {

        // The IV is read from the cipher after the authenticated encrypt init. It must be stored
        // so that decryption can rebuild the same CBC parameters.
        byte[] iv = cipher.getIV();
        // DEFAULT Base64 may contain line breaks; this is fine here because the single-token value
        // is never split as a map.
        String encryptedToken = Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.DEFAULT);
        String encodedIv = Base64.encodeToString(iv, Base64.DEFAULT);

        return storeTokenAndIv(sgBiometricPrefs, encryptedToken, encodedIv);
    }

    /**
     * Store the encrypted & iv `String` in `SharedPreferences`
     * @param value the token to encrypt and save
     * @param profilId the key
     * @param sgBiometricPrefs shared prefs
     * @param cipher the cipher used for encrypting the token
     * @return true is success
     */
    static boolean saveTokenForProfile(String value, String profilId, SharedPreferences sgBiometricPrefs, Cipher cipher) throws
            IOException, BadPaddingException, IllegalBlockSizeException {

        String currentTokenMap = sgBiometricPrefs.getString(KEY_TOKEN_BIO, null);
        String currentIvMap = sgBiometricPrefs.getString(KEY_IV, "");
        byte[] iv = cipher.getIV();
        Map<String, String> tokens = parseTokenMap(currentTokenMap);
        Map<String, String> ivs = parseTokenMap(currentIvMap);
        // NO_WRAP keeps ":" and "," out of the values, which the map parser depends on.
        String encryptedToken = Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
        String encodedIv = Base64.encodeToString(iv, Base64.NO_WRAP);
        ivs.put(profilId, encodedIv);
        tokens.put(profilId, encryptedToken);
        // Both maps are written in one commit, so each profile's token and IV are replaced
        // together.
        return storeTokenAndIv(sgBiometricPrefs, mapToString(tokens), mapToString(ivs));
    }

    /**
     * Stores the given token and IV in the shared preferences.
     * @param value the encrypted token to be stored
     * @param iv the initialization vector to be stored
     * @param sgBiometricPrefs shared preferences
     * @return true is success
     */
    private static boolean storeTokenAndIv(SharedPreferences sgBiometricPrefs, String value, String iv) {
        SharedPreferences.Editor editor = sgBiometricPrefs.edit();

        editor.putString(KEY_TOKEN_BIO, value);
        editor.putString(KEY_IV, iv);
        return editor.commit();
    }

    private static String mapToString(Map<String, String> map) {
        // Entries are joined with ", "; parseTokenMap trims the resulting leading space from keys.
        return map.keySet().stream()
                .map(key -> key + ":" + map.get(key))
                .collect(Collectors.joining(", ", "{", "}"));
    }
}
