package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a white-box tables file for an AES-128 key in the layout AesCipher reads (identity
 * encodings and mixing bijections).
 */
public final class WhiteBoxTables {
  private WhiteBoxTables() {
  }

  /**
   * Overwrites the file and returns it. key must hold at least 16 bytes, because expand reads
   * bytes 0 to 15 and the round keys have 16.
   */
  public static File write(File file, byte[] key) throws IOException {
    int[] sbox = sbox();
    byte[][] k = expand(key, sbox);
    int[][] mc = {{2, 3, 1, 1}, {1, 2, 3, 1}, {1, 1, 2, 3}, {3, 1, 1, 2}};
    byte[] out = new byte[AesCipher.TYPE_I_TABLES_SIZE + 2 * AesCipher.TYPE_II_TABLES_SIZE + 9 * 4 * 2 * 24 * 128];
    // Last-round table i at offset i * 256 is the S-box of x XOR shifted round key 9, then XOR
    // round key 10.
    byte[] last = shiftRows(k[9]);
    for (int i = 0; i < 16; i++) {
      for (int x = 0; x < 256; x++) {
        out[(i << 8) + x] = (byte) (sbox[x ^ (last[i] & 0xff)] ^ k[10][i]);
      }
    }
    int t2 = AesCipher.TYPE_I_TABLES_SIZE;
    int t3 = t2 + AesCipher.TYPE_II_TABLES_SIZE;
    for (int r = 0; r < 9; r++) {
      // Key bytes go in ShiftRows order because table i is indexed by the byte that lands at
      // position i after the shift.
      byte[] rk = shiftRows(k[r]);
      for (int i = 0; i < 16; i++) {
        for (int x = 0; x < 256; x++) {
          int s = sbox[x ^ (rk[i] & 0xff)];
          for (int j = 0; j < 4; j++) {
            // For each x, four bytes give the S-box output times MixColumns column i & 3.
            out[t2 + (r * 16 + i) * 1024 + x * 4 + j] = (byte) mul(mc[j][i & 3], s);
          }
          // This is the identity for each x: x at slot i & 3 and zero in the other three slots.
          out[t3 + (r * 16 + i) * 1024 + x * 4 + (i & 3)] = (byte) x;
        }
      }
    }
    for (int t = t3 + AesCipher.TYPE_II_TABLES_SIZE; t < out.length; t += 128) {
      for (int p = 0; p < 128; p++) {
        // Byte p packs two 4-bit results, xor(2p) high and xor(2p + 1) low, so one 128-byte table
        // covers all 256 indexes.
        out[t + p] = (byte) ((xor(2 * p) << 4) | xor(2 * p + 1));
      }
    }
    try (FileOutputStream stream = new FileOutputStream(file)) {
      stream.write(out);
    }
    return file;
  }

  private static int xor(int in) {
    // XOR of the high and low nibble of an 8-bit index; for example xor(0x35) = 3 ^ 5 = 6.
    return (in >> 4) ^ (in & 0xf);
  }

  private static byte[] shiftRows(byte[] s) {
    byte[] o = new byte[16];
    for (int c = 0; c < 4; c++) {
      for (int r = 0; r < 4; r++) {
        // The state is column-major, and byte (r, c) is taken from column (c + r) % 4; for example
        // o[1] (row 1, column 0) takes s[5].
        o[(c << 2) + r] = s[(((c + r) % 4) << 2) + r];
      }
    }
    return o;
  }

  private static int mul(int a, int b) {
    int p = 0;
    // This is a GF(2^8) product that reduces by 0x11b when b passes bit 7; for example mul(2,
    // 0x80) = 0x1b.
    for (; a != 0; a >>= 1, b = (b << 1) ^ ((b & 0x80) != 0 ? 0x11b : 0)) {
      if ((a & 1) != 0) {
        p ^= b;
      }
    }
    return p & 0xff;
  }

  private static int[] sbox() {
    int[] sbox = new int[256];
    for (int x = 0; x < 256; x++) {
      int inv = 0;
      // The inverse is found by search; 0 has no inverse and keeps inv = 0, so sbox[0] is 0x63.
      for (int y = 1; y < 256 && x != 0; y++) {
        if (mul(x, y) == 1) {
          inv = y;
        }
      }
      int s = inv;
      for (int i = 1; i < 5; i++) {
        // The affine step XORs inv with its left rotations by 1 to 4 bits, then XORs in 0x63.
        s ^= ((inv << i) | (inv >> (8 - i))) & 0xff;
      }
      sbox[x] = s ^ 0x63;
    }
    return sbox;
  }

  private static byte[][] expand(byte[] key, int[] sbox) {
    byte[][] k = new byte[11][];
    k[0] = key.clone();
    int rcon = 1;
    for (int r = 1; r < 11; r++) {
      byte[] p = k[r - 1];
      byte[] n = new byte[16];
      for (int j = 0; j < 4; j++) {
        // The first word is RotWord then SubWord of the previous last word, with rcon on byte 0
        // only; j = 0 reads p[13].
        n[j] = (byte) (p[j] ^ sbox[p[12 + (j + 1) % 4] & 0xff] ^ (j == 0 ? rcon : 0));
      }
      for (int i = 4; i < 16; i++) {
        // Each later byte is the previous key's byte XOR the byte four places back in the new key.
        n[i] = (byte) (p[i] ^ n[i - 4]);
      }
      k[r] = n;
      // rcon doubles in GF(2^8), giving 1, 2, 4, up to 0x80, then 0x1b and 0x36 for rounds 9 and
      // 10.
      rcon = mul(rcon, 2);
    }
    return k;
  }
}
