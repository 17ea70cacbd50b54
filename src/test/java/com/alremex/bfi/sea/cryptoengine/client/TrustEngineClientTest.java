package com.alremex.bfi.sea.cryptoengine.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import com.alremex.bfi.sea.cryptoengine.common.MissingParameterException;
import com.alremex.bfi.sea.protocol.common.SEASessionKeyData;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.wb.client.algorithm.aes.aes128.WhiteBoxTables;

import java.io.File;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TrustEngineClient's hash, HMAC and ciphers with the algorithms CryptoEngineClientConfig names. */
@RunWith(RobolectricTestRunner.class)
public class TrustEngineClientTest {
  /**
   * JUnit makes a new test instance for each test method, so no client state carries from one test
   * to the next.
   */
  private final TrustEngineClient client =
      new TrustEngineClient(new CryptoEngineClientConfig(RuntimeEnvironment.getApplication(), Platform.Android));
  /**
   * Sixteen ASCII chars give sixteen bytes, an AES-128 key.
   */
  private final SecretKey key = new SecretKeySpec("fedcba9876543210".getBytes(), "AES");
  /**
   * This is sixteen zero bytes, one AES block, in Base64 with no line breaks, as the client's iv
   * parameters take it.
   */
  private final String iv = Base64.encodeToString(new byte[16], Base64.NO_WRAP);

  /**
   * Wraps a plain value in a trusted-data object, the form the client reads and rewrites in place.
   */
  private static SEATrustedData data(String value) {
    SEATrustedData data = new SEATrustedData();
    data.setData(value);
    return data;
  }

  @Test
  public void trustsAndUntrustsData() throws Exception {
    // authentication data: its SHA-256 digest ciphered by the white-box tables of the key
    File tables = WhiteBoxTables.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "wb.bin"), key.getEncoded());
    SEATrustedData authent = data("user:1234");
    client.trustAuthentData(authent, tables);
    // SHA-256 gives 32 bytes, exactly two AES blocks, so ECB with no padding ciphers the digest
    // whole with the key the tables came from.
    Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
    aes.init(Cipher.ENCRYPT_MODE, key);
    byte[] digest = MessageDigest.getInstance("SHA-256").digest("user:1234".getBytes());
    assertArrayEquals(aes.doFinal(digest), Base64.decode(authent.getData(), Base64.NO_WRAP));

    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(key);
    // The transaction string comes back as the Base64 of its HMAC-SHA256 under the same key.
    assertArrayEquals(mac.doFinal("amount=10".getBytes()), Base64.decode(client.trustTransactionData("amount=10", key), Base64.NO_WRAP));

    SEATrustedData pin = data("123456");
    client.trustedPinData(pin, key, iv);
    // The PIN is replaced in place by its ciphered form, and unTrustPinData returns the plain
    // string.
    assertNotEquals("123456", pin.getData());
    assertEquals("123456", client.unTrustPinData(pin, key, iv));

    SEATrustedData enrolment = data("enrolment");
    client.trustedEnrolmentData(enrolment, key, iv);
    // unTrustData leaves the Base64 of the plain bytes in the data, not the plain string itself.
    client.unTrustData(enrolment, key, iv);
    assertEquals("enrolment", new String(Base64.decode(enrolment.getData(), Base64.NO_WRAP)));
  }

  @Test
  public void missingInputsAndTheSessionKeyJson() throws Exception {
    // A null value, or a data object with nothing set, is refused before any cipher work.
    assertThrows(MissingParameterException.class, () -> client.trustTransactionData(null, key));
    assertThrows(MissingParameterException.class, () -> client.unTrustData(new SEATrustedData(), key, iv));
    assertThrows(MissingParameterException.class, () -> client.trustSessionKey(new SEASessionKeyData(), key));

    // With its parameters set, the session key's JSON is built by SessionKeySerializer, whose
    // hidden key names have empty tables: the call stops there.
    SEASessionKeyData skey = new SEASessionKeyData();
    skey.setParamInB64(iv);
    skey.setSkeyInB64(iv);
    ArrayIndexOutOfBoundsException e = assertThrows(ArrayIndexOutOfBoundsException.class, () -> client.trustSessionKey(skey, key));
    // The top stack frame fixes exactly where the call stops.
    assertEquals("decodeText", e.getStackTrace()[0].getMethodName());
    assertEquals(Serializer.SessionKeySerializer.class.getName(), e.getStackTrace()[0].getClassName());
  }
}
