/*
 * Manages one RSA keypair for signing and verification in the Android keystore, under an alias
 * built from a fixed prefix. generateKey or generateKeyWithExpiry creates the pair, containsKey
 * tests for it, loadKey reads its certificate to cache the expiry date and encoded public key, and
 * deleteKey removes it. Each method that reads the keystore gets and loads a fresh AndroidKeyStore
 * instance, so no keystore object is kept between calls. IllegalStateException becomes
 * SafeUnavailableException, and the listed checked failures become SafeKeystoreException carrying
 * the operation name and the cause.
 */
package com.talnora.fpl.ita.secu.bw.client.safe.keystore;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeKeystoreException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeUnavailableException;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;

import javax.security.auth.x500.X500Principal;

/**
 * An implementation of {@link KeyStoreHandler} for Android's {@link KeyStore}.
 *
 */
public class AndroidKeyStoreHandler implements KeyStoreHandler {

    /**
     * Full keystore alias, set only by the constructors: the bare prefix, or the prefix plus a dot
     * and the caller's suffix.
     */
    private String alias;
    /**
     * Certificate not-after date cached by loadKey; null until a load succeeds, and clearCache
     * leaves it in place.
     */
    private Date expiryDate;
    /**
     * Read only by the pre-M KeyPairGeneratorSpec builder.
     */
    private Context context;
    /**
     * Encoded public key cached by loadKey and reset to null by clearCache.
     */
    private byte[] publicKey;

    public AndroidKeyStoreHandler(Context context, String alias) {
        this.context = context;
        // A null or empty alias gives the bare prefix; a suffix such as "user" gives the prefix
        // followed by ".user", so callers get separate entries that deleteAllKeys still matches.
        if (alias == null || alias.isEmpty()) {
            this.alias = "__wl_bw_s_1";
        } else {
            this.alias = "__wl_bw_s_1." + alias;
        }
    }

    /**
     * Same result as passing a null or empty alias.
     */
    public AndroidKeyStoreHandler(Context context) {
        this.context = context;
        this.alias = "__wl_bw_s_1";
    }

    /**
     * Removes every entry whose alias starts with the prefix, whatever its suffix, so it clears
     * the keys of all handlers. If loading fails the enumeration stays null and nothing is
     * deleted; a failing delete is skipped and the loop moves on.
     */
    public static void deleteAllKeys() {
        KeyStore keyStore = null;
        Enumeration<String> keyStoreAliases = null;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android keystore is initialised with load(null), taking no stream or password.
            keyStore.load(null);
            keyStoreAliases = keyStore.aliases();
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException ignored) { }
        if (keyStore != null && keyStoreAliases != null) {
            while (keyStoreAliases.hasMoreElements()) {
                String alias = keyStoreAliases.nextElement();
                if (alias.startsWith("__wl_bw_s_1")) {
                    try {
                        // check if the entry can be currently accessed
                        if (keyStore.containsAlias(alias)) {
                            keyStore.deleteEntry(alias);
                        }
                    } catch (KeyStoreException ignored) { }
                }
            }
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void clearCache() {
        // Only the public key is dropped; the expiry date and the keystore entry remain, so
        // loadKey must run again to refill it.
        publicKey = null;
    }

    @Override
    public void deleteKey() {
        // Every error is caught and ignored, so this never throws, and the containsAlias check
        // makes an absent alias a no-op.
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (keyStore.containsAlias(alias)) {
                keyStore.deleteEntry(alias);
            }
        } catch (IllegalStateException | KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException ignored) { }
    }

    @Override
    public boolean containsKey() throws SafeUnavailableException, SafeKeystoreException {
        // Operation name put into each SafeKeystoreException message from this method.
        String operation = "IS_KEY_EXIST";
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Reports only that the alias exists; the certificate and its validity are not
            // checked.
            return keyStore.containsAlias(alias);
        } catch (IllegalStateException e) {
            // throw if the keystore instance is unavailable
            throw new SafeUnavailableException();
        } catch (NoSuchAlgorithmException e) {
            // throw when: 1) the algorithm used to load the keystore is not available
            throw new SafeKeystoreException(String.format("Failed when performing operation [%s] from the keystore: ", operation), e);
        } catch (KeyStoreException e) {
            // throw when: 1) if KeyStore.getInstance("AndroidKeyStore"); fails or
            // 2) if keystore is not initialized
            throw new SafeKeystoreException(String.format("Failed when performing operation [%s] from the keystore: ", operation), e);
        } catch (CertificateException e) {
            // throw when: 1) certificates in the keystore could not be loaded
            throw new SafeKeystoreException(String.format("Failed when performing operation [%s] from the keystore: ", operation), e);
        } catch (IOException e) {
            // throw when: 1) the keystore could not be loaded
            throw new SafeKeystoreException(String.format("Failed when performing operation [%s] from the keystore: ", operation), e);
        }
    }

    @Override
    public Date getExpiryDate() {
        return expiryDate;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public void generateKey()
            throws SafeUnavailableException, SafeKeystoreException {
        String operation = "GENERATE_KEYPAIR";
        try {
            // RSA generator backed by the AndroidKeyStore provider, so the pair is created inside
            // the keystore under alias.
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");

            // Start is one day before now, and end is one day before now plus two years, so a key
            // generated today stops being valid one day short of two years from today.
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DAY_OF_MONTH, -1);
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DAY_OF_MONTH, -1);
            end.add(Calendar.YEAR, 2);

            // API 23 and later use KeyGenParameterSpec, which sets only the validity end and
            // certificate not-after date, both to end; start is used only on the older path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The key may only sign and verify, with SHA-256 or SHA-512 digests and PKCS#1
                // signature padding.
                generator.initialize(new KeyGenParameterSpec.Builder(
                        alias,
                        KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .setKeyValidityEnd(end.getTime())
                        .setCertificateNotAfter(end.getTime())
                        .build());
            } else {
                // Older versions need the Context plus an explicit subject, serial number 1 and a
                // start-to-end validity window.
                generator.initialize(new KeyPairGeneratorSpec.Builder(context)
                        .setAlias(alias)
                        .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build());
            }
            // The returned pair is not kept; its public half is read back later through loadKey.
            generator.generateKeyPair();
        } catch (IllegalStateException e) {
            // throw if the keystore instance is unavailable
            throw new SafeUnavailableException();
        } catch (NoSuchAlgorithmException e) {
            // throw when: 1) keypairgenerator.getinstance fails
            throw new SafeKeystoreException(String.format("Failed when performing operation [%s] from the keystore: ", operation), e);
        } catch (NoSuchProviderException e) {
            // throw when: 1) provider with name "AndroidKeyStore" does not exist in system
            throw new SafeKeystoreException(String.format("Failed when performing operation [%s] from the keystore: ", operation), e);
        } catch (InvalidAlgorithmParameterException e) {
            // throw when: 1) the key generation parameters are invalid
            throw new SafeKeystoreException(String.format("Failed when performing operation [%s] from the keystore: ", operation), e);
        }
    }

    @Override
    public void loadKey() throws SafeUnavailableException, SafeKeystoreException {
        String operation = "LOAD";
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // A missing alias is an error rather than a silent return, so loadKey should follow
            // generateKey or a containsKey that returned true.
            if (keyStore.containsAlias(alias)) {
                X509Certificate certificate = (X509Certificate) keyStore.getCertificate(alias);
                // Caching the not-after date here is what makes getExpiryDate return non-null.
                expiryDate = certificate.getNotAfter();
                RSAPublicKey publicKey = (RSAPublicKey) certificate.getPublicKey();
                // getEncoded yields the X.509 SubjectPublicKeyInfo encoding of the key.
                this.publicKey = publicKey.getEncoded();
            } else {
                // No catch below matches SafeKeystoreException, so this leaves the method as
                // thrown.
                throw new SafeKeystoreException(String.format(
                        "Failed when performing operation [%s] from the keystore: %s", operation,
                        "Alias not found."));
            }
        } catch (IllegalStateException e) {
            // throw if the keystore instance is unavailable
            throw new SafeUnavailableException();
        } catch (NoSuchAlgorithmException e) {
            // throw when: 1) the algorithm used to load the keystore is not available
            throw new SafeKeystoreException(String.format("Failed when performing operation [%s] from the keystore: ", operation), e);
        } catch (KeyStoreException e) {
            // throw when:
            // 1) if KeyStore.getInstance("AndroidKeyStore"); fails or
            // 2) if keystore is not initialized
            throw new SafeKeystoreException(String.format("Failed when performing operation [%s] from the keystore: ", operation), e);
        } catch (CertificateException e) {
            // throw when: 1) certificates in the keystore could not be loaded
            throw new SafeKeystoreException(String.format("Failed when performing operation [%s] from the keystore: ", operation), e);
        } catch (IOException e) {
            // throw when: 1) the keystore could not be loaded
            throw new SafeKeystoreException(String.format("Failed when performing operation [%s] from the keystore: ", operation), e);
        } catch (NullPointerException e) {
            // throw when: 1) no certificate or public key is stored for the alias
            throw new SafeKeystoreException(String.format("Failed when performing operation [%s] from the keystore: ", operation), e);
        }
    }

    /**
     * Same as generateKey, except the caller chooses the end of validity; it is not part of
     * KeyStoreHandler, so it is reachable only through this class. Start is still one day before
     * now and only matters on the pre-M path.
     */
    public void generateKeyWithExpiry(Calendar end) throws SafeUnavailableException, SafeKeystoreException {
        String operation = "GENERATE_KEYPAIR";
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");

            Calendar start = Calendar.getInstance();
            start.add(Calendar.DAY_OF_MONTH, -1);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                generator.initialize(new KeyGenParameterSpec.Builder(
                        alias,
                        KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .setKeyValidityEnd(end.getTime())
                        .setCertificateNotAfter(end.getTime())
                        .build());
            } else {
                generator.initialize(new KeyPairGeneratorSpec.Builder(context)
                        .setAlias(alias)
                        .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build());
            }
            // Failures map to the same exceptions as in generateKey.
            generator.generateKeyPair();
        } catch (IllegalStateException e) {
            // throw if the keystore instance is unavailable
            throw new SafeUnavailableException();
        } catch (NoSuchAlgorithmException e) {
            // throw when: 1) keypairgenerator.getinstance fails
            throw new SafeKeystoreException(String.format("Failed when performing operation [%s] from the keystore: ", operation), e);
        } catch (NoSuchProviderException e) {
            // throw when: 1) provider with name "AndroidKeyStore" does not exist in system
            throw new SafeKeystoreException(String.format("Failed when performing operation [%s] from the keystore: ", operation), e);
        } catch (InvalidAlgorithmParameterException e) {
            // throw when: 1) the key generation parameters are invalid
            throw new SafeKeystoreException(String.format("Failed when performing operation [%s] from the keystore: ", operation), e);
        }
    }
}
