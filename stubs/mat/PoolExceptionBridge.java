// Stand-in for the confidential data pool bridge of bw-api-client-android (see README): it keeps
// the exception class the pool raises, as registered by ConfidentialExceptionRegistry.
package mat;

public class PoolExceptionBridge {
  private static volatile Class<?> poolException;

  public static void registerExceptions(Class<?> type0, byte[] data1, long value2, byte[] data3, byte[] data4,
      byte[] data5) {
    poolException = type0;
  }
}
