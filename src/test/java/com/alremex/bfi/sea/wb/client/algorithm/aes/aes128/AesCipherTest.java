package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.alremex.bfi.sea.wb.client.InvalidInputLengthException;

import java.io.File;
import java.io.FileNotFoundException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The white-box table readers (TypeIILookupTable, TypeIIILookupTable, TypeIVLookupTable, AesUtil) through AesCipher.cipher. */
@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {
  private static final byte[] KEY = "0123456789abcdef".getBytes();

  @Test
  public void ciphersBlocksAsAes128WithTheTablesKey() throws Exception {
    File tables = WhiteBoxTables.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "wb.bin"), KEY);
    // These are two full 16-byte blocks; i * 37 + 200 wraps past 255, for example i = 1 gives 237,
    // which is -19 as a byte.
    byte[] data = new byte[32];
    for (int i = 0; i < data.length; i++) {
      data[i] = (byte) (i * 37 + 200);
    }
    Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
    aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));

    // Tables written for KEY must cipher each block as plain AES-128 ECB does with KEY.
    assertArrayEquals(aes.doFinal(data), new AesCipher().cipher(data, tables));
  }

  @Test
  public void rejectsPartialBlocksAndMissingTables() throws Exception {
    File tables = WhiteBoxTables.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "wb.bin"), KEY);
    // AesUtil.shiftRows refuses a 4-byte tail; the affixes of its message have empty tables, so only the length is left
    InvalidInputLengthException e = assertThrows(InvalidInputLengthException.class, () -> new AesCipher().cipher(new byte[20], tables));
    assertEquals("4", e.getMessage());
    // A tables path that does not exist fails with FileNotFoundException.
    assertThrows(FileNotFoundException.class, () -> new AesCipher().cipher(new byte[16], new File(tables.getParent(), "none")));
  }
}
