package com.talnora.fpl.ita.secu.bw.client.safe.keystore;

import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeKeystoreException;
import com.talnora.fpl.ita.secu.bw.client.safe.errors.SafeUnavailableException;

import java.util.Date;

/**
 * Abstraction over the keystore holding the safe's keypair, identified by an alias.
 *
 */
public interface KeyStoreHandler {

    /**
     * The full alias under which the key is stored in the keystore.
     */
    String getAlias();

    /**
     * Deletes the key associated with its alias from the keystore.
     */
    void deleteKey();

    /**
     * Checks if a key with the alias found in this object's configuration
     * is currently present in the keystore.
     *
     * @return true if the keystore contains the alias
     * @throws SafeUnavailableException
     *         if the keystore is not available.
     * @throws SafeKeystoreException
     *         if any other exception is thrown by the keystore.
     */
    boolean containsKey() throws SafeUnavailableException, SafeKeystoreException;

    /**
     * Generates a key with the alias found in this object's configuration.
     *
     * @throws SafeUnavailableException
     *         if the keystore is not available.
     * @throws SafeKeystoreException
     *         if any other exception is thrown by the keystore.
     */
    void generateKey() throws SafeUnavailableException, SafeKeystoreException;

    /**
     * Loads the key with the alias found in this object's configuration
     * and caches its public key and expiry date.
     *
     * @throws SafeUnavailableException
     *         if the keystore is not available.
     * @throws SafeKeystoreException
     *         if the alias is not found or any other exception is thrown by the keystore.
     */
    void loadKey() throws SafeUnavailableException, SafeKeystoreException;

    /**
     * Gets the cached key expiry date.
     *
     * @return The certificate expiry date as Java Date, or {@code null}
     */
    Date getExpiryDate();

    /**
     * Clears the public key cache.
     */
    void clearCache();
}
