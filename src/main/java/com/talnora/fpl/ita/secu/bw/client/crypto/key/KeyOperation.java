/*
 * Enumerates crypto operations, each with a numeric id and the key usages and key types it
 * accepts. Callers read these lists through getters that wrap them read-only. Some operations pass
 * null lists, and the key-generation operations pass empty usage lists. The getters do not treat
 * these two cases alike.
 */
package com.talnora.fpl.ita.secu.bw.client.crypto.key;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Represent a crypto operation. Each operation is related to one or several the key usages
 * e.g. DERIVE_KEY works with keyUsage = {KEY_DERIVATION}
 */
public enum KeyOperation {
    /**
     * The ids 0x0001 through 0x8000 are distinct single bits, so operations can be OR-ed into a
     * mask without overlap; for example, ENCRYPT | DECRYPT = 0x0006.
     */
    GET_RANDOM(0x0001, null, null),

    ENCRYPT(0x0002,
            Arrays.asList(KeyUsage.ENCRYPTION),
            Arrays.asList(KeyType.SECRET, KeyType.PUBLIC)),

    DECRYPT(0x0004,
            Arrays.asList(KeyUsage.ENCRYPTION),
            Arrays.asList(KeyType.SECRET, KeyType.PRIVATE)),

    SIGN(0x0008,
            Arrays.asList(KeyUsage.SIGNATURE),
            Arrays.asList(KeyType.SECRET, KeyType.PRIVATE)),

    VERIFY(0x0010,
            Arrays.asList(KeyUsage.SIGNATURE),
            Arrays.asList(KeyType.SECRET, KeyType.PUBLIC)),

    DIGEST(0x0020,
            null,
            null),

    GENERATE_KEY(0x0080,
            new ArrayList<KeyUsage>(), //empty list because the key usage is unknown at this point
            Arrays.asList(KeyType.SECRET)),

    GENERATE_KEYPAIR(0x0100,
            new ArrayList<KeyUsage>(), //empty list because the key usage is unknown at this point
            Arrays.asList(KeyType.PRIVATE, KeyType.PUBLIC)),

    DERIVE_KEY(0x200,
            Arrays.asList(KeyUsage.KEY_DERIVATION),
            Arrays.asList(KeyType.SECRET)),

    SET_KEY(0x0800,
            null,
            Arrays.asList(KeyType.SECRET, KeyType.PUBLIC, KeyType.PRIVATE)),

    EXPORT(0x4000,
            Arrays.asList(KeyUsage.KEY_ENCRYPTION),
            Arrays.asList(KeyType.SECRET, KeyType.PUBLIC)),

    IMPORT(0x8000,
            Arrays.asList(KeyUsage.KEY_ENCRYPTION),
            Arrays.asList(KeyType.SECRET, KeyType.PRIVATE));


    private List<KeyUsage> acceptedkeyUsages;
    private List<KeyType> acceptedkeyTypes;

    /**
     * Declared as a long, even though the largest id, 0x8000, fits in an int.
     */
    private long id;

    KeyOperation(long id,  List<KeyUsage> acceptedkeyUsages, List<KeyType>  acceptedkeyTypes ){
        this.acceptedkeyUsages = acceptedkeyUsages;
        this.acceptedkeyTypes = acceptedkeyTypes;
        this.id = id;
    }

    public List<KeyType>  getAcceptedkeyTypes(){
        // Collections.unmodifiableList throws NullPointerException on null, so this throws for
        // GET_RANDOM and DIGEST instead of returning null.
        return Collections.unmodifiableList(acceptedkeyTypes);
    }

    public List<KeyUsage> getAcceptedkeyUsages(){
        // Throws NullPointerException for GET_RANDOM, DIGEST and SET_KEY, whose usage lists are
        // null; GENERATE_KEY and GENERATE_KEYPAIR return an empty read-only list.
        return Collections.unmodifiableList(acceptedkeyUsages);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return toString();
    }
}
