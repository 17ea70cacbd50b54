/*
 * Maps each supported algorithm to a one-byte id and offers a lookup from a byte back to its
 * constant. Gaps in the id range stay unassigned, and some constants are marked deprecated.
 */
package com.talnora.fpl.ita.secu.bw.client.crypto.algorithm;

public enum AlgorithmId {

    ALGO_NULL((byte) 0x00),
    AES_256((byte) 0x03),
    AES_CBC_NOPADDING_256((byte) 0x06),
    AES_CBC_PKCS5PADDING_256((byte) 0x07),
    ARQC_AES_CMAC((byte) 0x08),
    // 0x0A not use
    // 0x0B not use
    // 0x0C not use
    ARQC_43_128((byte) 0x0D),
    ARQC_43((byte) 0x0E),
    ARQC_14_128((byte) 0x0F),
    ARQC_14((byte) 0x10),
    SHA_256((byte) 0x11),
    // 0x12 deprecated (shouldn't be used)
    @Deprecated
    SHA_1((byte) 0x12),
    // 0x13 not used
    RSA_2048((byte) 0x14),
    AES_CBC_PKCS7PADDING_256((byte) 0x15),
    RSA_4096((byte) 0x16),
    // 0x17 not used
    HMAC_SHA_256((byte) 0x18),
    KDF2_SHA_256((byte) 0x19),
    // 0x1A not used
    RSA_OAEP_SHA_256_2048((byte) 0x1B),
    RSA_OAEP_SHA_256_4096((byte) 0x1C),
    RSA_SHA256_2048((byte) 0x1D),

    // 0x1E and 0x1F not used

    KEYSTORE_ECDSA_P256((byte) 0x20),
    KEYSTORE_ECDSA_P521((byte) 0x21),
    KEYSTORE_ECDSA_P384((byte) 0x22),
    @Deprecated
    KEYSTORE_RSA_1024((byte) 0x23),
    KEYSTORE_RSA_2048((byte) 0x24),
    KEYSTORE_RSA_3072((byte) 0x25),
    KEYSTORE_RSA_4096((byte) 0x26);

    /**
     * All ids are at most 0x26, so they stay positive as signed bytes.
     */
    private byte id;

    AlgorithmId(byte id) {
        this.id = id;
    }

    /**
     * A linear scan over all constants; an unassigned byte such as 0x0A returns null, so callers
     * must handle null.
     */
    public static AlgorithmId getAlgoFromID(byte id) {
        for (AlgorithmId algo : AlgorithmId.values()){
            if (algo.getId() == id) {
                return algo;
            }
        }
        return null;
    }
    /**
     * Returns the id in decimal, not the constant name; for example, AES_256 gives "3" and
     * KEYSTORE_RSA_4096 (0x26) gives "38".
     */
    public String getFullName() {

        return String.valueOf(id);
    }

    public byte getId() {
        return id;
    }

}
