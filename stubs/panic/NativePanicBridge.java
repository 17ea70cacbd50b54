// Stand-in for the panic and sensor bridge of bw-api-client-android that PanicRegistry extends
// (see README). It keeps the panic methods registered with it and the panic codes the library has
// raised. It runs no device checks of its own and ignores the sensor events, so it raises no code:
// after start-up the list is empty, and before it there is no list (null).
package panic;

import android.hardware.SensorEvent;

import java.util.ArrayList;
import java.util.List;

import bwnative.Library;

public class NativePanicBridge {

  /** A panic method the library calls when it raises a panic code. */
  public interface IPanic {
  }

  private static final List<IPanic> panics = new ArrayList<>();
  private static final List<Integer> raisedCodes = new ArrayList<>();

  protected int[] nativeFetchPanicCodes(long value0, boolean flag1, long value2, byte[] data3, long value4,
      int number5) {
    if (!Library.started) {
      return null;
    }
    synchronized (raisedCodes) {
      int[] codes = new int[raisedCodes.size()];
      for (int i = 0; i < codes.length; i++) {
        codes[i] = raisedCodes.get(i);
      }
      return codes;
    }
  }

  protected void nativeHandleSensorEvent(SensorEvent event, int number1, long value2, boolean flag3, long value4,
      int number5, boolean flag6, int number7) {
  }

  protected void nativeHandleSensorAccuracy(SensorEvent event, long value1, int number2, long value3, int number4) {
  }

  /** 1 when registered, -1 for no method, -2 when the same method is already registered. */
  protected int nativeRegisterPanic(IPanic panic) {
    if (panic == null) {
      return -1;
    }
    synchronized (panics) {
      if (panics.contains(panic)) {
        return -2;
      }
      panics.add(panic);
      return 1;
    }
  }
}
