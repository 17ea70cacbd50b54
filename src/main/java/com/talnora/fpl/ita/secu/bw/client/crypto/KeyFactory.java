package com.talnora.fpl.ita.secu.bw.client.crypto;

import com.talnora.fpl.ita.secu.bw.client.crypto.algorithm.AlgorithmId;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.CryptoException;
import com.talnora.fpl.ita.secu.bw.client.crypto.key.KeyUsage;

/**
 * The factory can be used to create new instances of key
 * 
 * 
 */
public interface KeyFactory {

    /**
     * Create a key from the data parameter
     * @param algo : the type of algorithm used to generate this key
     * @param size : the key size
     * @param isKeyExportable : true if the key is exportable
     * @param keyUsage : the use of the key
     * @param data : key material 
     * @return The key
     * 
     * @throws CryptoException
     *             if an error occurred during the operation
     * 
     */
    Counter createKey(AlgorithmId algo, int size, boolean isKeyExportable, KeyUsage keyUsage, byte[] data)
            throws CryptoException;
}
