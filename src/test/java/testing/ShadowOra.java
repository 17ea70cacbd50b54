package testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import out.OraBodies;
import out.ora;

/**
 * Binds the three natives of out.ora that the app calls to their Java bodies in stubs/out, as
 * loading bw-api-client-android binds them on a device. Registered in robolectric.properties.
 */
@Implements(value = ora.class, isInAndroidSdk = false)
public class ShadowOra {
  /**
   * Robolectric applies each method only when its name and parameter types match the native method
   * in out.ora exactly; otherwise the call is not shadowed.
   */
  @Implementation
  protected static void ard(Class t0, Class t1, Class t2, Class t3, Class t4, Class t5, Class t6, Class t7,
      Class t8, Class t9) {
    OraBodies.ard(t0, t1, t2, t3, t4, t5, t6, t7, t8, t9);
  }

  @Implementation
  protected static long qoz(byte alg, int size, long usage, boolean exportable, long v4, byte[] d5, byte[] d6,
      long v7, long v8, byte[] d9, boolean f10) {
    return OraBodies.qoz(alg, size, usage, exportable, v4, d5, d6, v7, v8, d9, f10);
  }

  @Implementation
  protected static long dvr(byte alg, int size, long usage, boolean exportable, byte[] data, byte[] d5, long v6,
      boolean f7) {
    return OraBodies.dvr(alg, size, usage, exportable, data, d5, v6, f7);
  }
}
