// Stand-in for the shared state inside the native library bw-api-client-android, which is not part
// of the project (see README). The Java replacements of its entry points (vkz.umd, xts.hxu,
// securechannel.NativeSecureChannel, out.OraBodies, panic.NativePanicBridge) share it: whether the
// library is loaded and started, the process-wide key registry, and raising the exception classes
// the Java half registers, as JNI's ThrowNew does.
package bwnative;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Library {
  public static final String NAME = "bw-api-client-android";

  /** Set when the loader has loaded the library. */
  public static volatile boolean loaded;
  /** Set when the library has been started with an application context. */
  public static volatile boolean started;

  private static final Map<Long, byte[]> KEYS = new ConcurrentHashMap<>();
  // Handles stay within 31 bits: the Java half narrows them to int.
  private static final AtomicInteger NEXT_KEY = new AtomicInteger();

  private Library() {
  }

  public static long putKey(byte[] key) {
    long handle = NEXT_KEY.incrementAndGet() & 0x7fffffff;
    KEYS.put(handle, key);
    return handle;
  }

  /** The key bytes behind a handle, or null for an unknown handle. */
  public static byte[] key(long handle) {
    return KEYS.get(handle);
  }

  public static void replaceKey(long handle, byte[] key) {
    KEYS.replace(handle, key);
  }

  /** Throws a new instance of the registered class, built from the message when it takes one. */
  public static RuntimeException throwNew(Class<?> type, String message) {
    if (type == null) {
      throw new IllegalStateException("No exception class registered for: " + message);
    }
    Throwable error;
    try {
      Constructor<?> withMessage = type.getConstructor(String.class);
      error = (Throwable) withMessage.newInstance(message);
    } catch (NoSuchMethodException e) {
      try {
        error = (Throwable) type.getConstructor().newInstance();
      } catch (ReflectiveOperationException e2) {
        throw new IllegalStateException(e2);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    throw Library.<RuntimeException>sneaky(error);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T sneaky(Throwable error) throws T {
    throw (T) error;
  }
}
