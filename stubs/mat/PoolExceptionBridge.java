// Stand-in for the confidential data pool bridge of bw-api-client-android (see README): it takes
// the exception class the pool raises, as registered by ConfidentialExceptionRegistry, and keeps
// nothing, as this stand-in has no pool to raise it.
package mat;

public class PoolExceptionBridge {
  public static void registerExceptions(Class<?> exceptionClass, byte[] data1, long value2, byte[] data3,
      byte[] data4, byte[] data5) {
  }
}
