package com.talnora.fpl.ita.secu.bw.client.crypto.key;

/**
 * KeyUsage is used to ensure that a key can only do what it is supposed to do Some cryptographic operations are
 * restricted based on the KeyUsage e.g. a key of usage KEY_DERIVATION can only perform DERIVE_KEY operation
 */
public enum KeyUsage {
  ENCRYPTION((byte) 0x01),
  SIGNATURE((byte) 0x02),
  KEY_DERIVATION((byte) 0x04),
  KEY_ENCRYPTION((byte) 0x40);

  private byte id;

  KeyUsage(byte id) {
    this.id = id;
  }

  public static long getMask(KeyUsage type) {
    return type.getId();
  }

  /**
   * Returns only the first matching usage, checking ENCRYPTION before SIGNATURE, then
   * KEY_DERIVATION, then KEY_ENCRYPTION; mask 0x06 gives SIGNATURE, and a mask with no known bit
   * gives null.
   */
  public static KeyUsage fromMask(long mask) {
    if ((ENCRYPTION.getId() & mask) != 0) {
      return ENCRYPTION;
    }
    if ((SIGNATURE.getId() & mask) != 0) {
      return SIGNATURE;
    }
    if ((KEY_DERIVATION.getId() & mask) != 0) {
      return KEY_DERIVATION;
    }
    if ((KEY_ENCRYPTION.getId() & mask) != 0) {
      return KEY_ENCRYPTION;
    }
    return null;
  }

  public byte getId() {
    return id;
  }

  public String getName() {
    return toString();
  }
}
