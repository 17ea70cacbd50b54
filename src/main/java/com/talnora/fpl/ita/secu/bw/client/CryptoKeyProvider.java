/*
 * KeyFactory implementation that creates keys through methods inherited from ora and returns the
 * resulting long handle wrapped in a CryptoKeyHandle. Each of those calls runs while holding
 * BlackWhiteAPI.lock, the same lock SecureChannel takes around its native calls, so key creation
 * and channel operations never run at the same time. registerCryptoExceptions is a separate static
 * step that hands the crypto exception classes to the inherited ard method.
 */
package com.talnora.fpl.ita.secu.bw.client;

import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.CryptoAlgorithmException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.CryptoDerivationException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.CryptoEncryptionException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.CryptoException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.CryptoHashException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.CryptoKeyException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.CryptoLoggerHolder;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.CryptoSignatureException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.CryptoStateException;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.InvalidCryptoArgumentException;
import com.talnora.fpl.ita.secu.bw.client.crypto.Counter;
import com.talnora.fpl.ita.secu.bw.client.crypto.KeyFactory;
import com.talnora.fpl.ita.secu.bw.client.crypto.algorithm.AlgorithmId;
import com.talnora.fpl.ita.secu.bw.client.crypto.key.KeyOperation;
import com.talnora.fpl.ita.secu.bw.client.crypto.key.KeyUsage;
import com.talnora.fpl.ita.secu.bw.client.crypto.util.ArgumentChecks;

import out.ora;

public class CryptoKeyProvider extends ora implements KeyFactory {

    private static final TagLogger logger = TagLogger.forClass(CryptoKeyProvider.class);

    CryptoKeyProvider() {
    }

    /**
     * Passes ten exception classes, in the fixed order shown, to the inherited ard method.
     */
    public static void registerCryptoExceptions() {
        ard(CryptoException.class, CryptoStateException.class, InvalidCryptoArgumentException.class, CryptoKeyException.class, CryptoSignatureException.class,
                CryptoHashException.class, CryptoDerivationException.class, CryptoEncryptionException.class, CryptoAlgorithmException.class, CryptoLoggerHolder.class);
    }

    /**
     * Both algorithmId and keyUsage are checked, with KeyOperation.GENERATE_KEY as the operation,
     * before any handle is made. size and exportable are passed through unchecked.
     */
    @Override
    public Counter createKey(AlgorithmId algorithmId, int size, boolean exportable, KeyUsage keyUsage, byte[] settingsData) throws CryptoException {
        long handle;
        ArgumentChecks.checkNotNull(KeyOperation.GENERATE_KEY, "algorithm", algorithmId);
        ArgumentChecks.checkNotNull(KeyOperation.GENERATE_KEY, "keyUsage", keyUsage);
        // Turns the KeyUsage into the long value passed as the usage argument on either creation
        // path.
        long usage = KeyUsage.getMask(keyUsage);

        // A null settingsData selects the qoz path. Any non-null array, even an empty one, goes
        // through dvr together with its bytes.
        if (settingsData == null) {
            synchronized (BlackWhiteAPI.lock) {
                handle = qoz(algorithmId.getId(), size, usage, exportable, 1L, null, null, 1L, 1L, null, true);
            }
        } else {
            synchronized (BlackWhiteAPI.lock) {
                handle = dvr(algorithmId.getId(), size, usage, exportable, settingsData, null, 1L, true);
            }
        }
        // The handle is wrapped as returned, with no check of its value.
        return new CryptoKeyHandle(handle);
    }

}
