/*
 * Maps a numeric id to a fixed bundle of a channel mode and four algorithm ids, used for key
 * derivation, encryption, signature and hashing. Only one suite exists, with id 1, and fromId is
 * the reverse lookup from that id. The getters expose the algorithm ids and the id itself.
 */
package com.talnora.fpl.ita.secu.bw.client.channel;

import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.ChannelStateException;
import com.talnora.fpl.ita.secu.bw.client.channel.mode.ChannelMode;
import com.talnora.fpl.ita.secu.bw.client.crypto.algorithm.AlgorithmId;

public enum CipherSuite {
    /**
     * Arguments follow the constructor order: id, channel mode, derivation, encryption, signature,
     * hash. Since all four algorithms share the AlgorithmId type, reordering them would silently
     * swap roles.
     */
    BW__FAST__KDF2__AES_CBC_PKCS7__HMAC__SHA256(
            1,
            ChannelMode.FAST,
            AlgorithmId.KDF2_SHA_256,
            AlgorithmId.AES_CBC_PKCS7PADDING_256,
            AlgorithmId.HMAC_SHA_256,
            AlgorithmId.SHA_256
    );

    private AlgorithmId derivationKeyAlgorithm;
    private AlgorithmId hashAlgorithm;
    private AlgorithmId signatureAlgorithm;
    private AlgorithmId encryptionAlgorithm;
    private int id;
    private final ChannelMode keyExchangeSuite;

    CipherSuite(int id,
                ChannelMode keyExchangeSuite,
                AlgorithmId derivationKeyAlgorithm,
                AlgorithmId encryptionAlgorithm,
                AlgorithmId signatureAlgorithm,
                AlgorithmId hashAlgorithm ) {
        this.id = id;
        this.keyExchangeSuite = keyExchangeSuite;
        this.derivationKeyAlgorithm = derivationKeyAlgorithm;
        this.hashAlgorithm = hashAlgorithm;
        this.signatureAlgorithm = signatureAlgorithm;
        this.encryptionAlgorithm = encryptionAlgorithm;
    }

    /**
     * Create a CipherSuite from an id
     * @param id the id
     * @return the cipher suite
     * @throws ChannelStateException the id is not supported
     */
    public static CipherSuite fromId(int id) throws ChannelStateException {

        // A new constant also needs its own case here, otherwise fromId rejects its id; for
        // example fromId(2) throws with the message "2".
        switch (id){
            case 1:
                return CipherSuite.BW__FAST__KDF2__AES_CBC_PKCS7__HMAC__SHA256;
            default:
                throw new ChannelStateException(""+id);
        }
    }

    public AlgorithmId getDerivationKeyAlgorithm() {
        return derivationKeyAlgorithm;
    }

    public AlgorithmId getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }


    public AlgorithmId getHashAlgorithm() {
        return hashAlgorithm;
    }

    public int getId() {
        return id;
    }

    public AlgorithmId getSignatureAlgorithm() {
        return signatureAlgorithm;
    }
}
