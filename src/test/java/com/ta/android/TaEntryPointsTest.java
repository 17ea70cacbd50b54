package com.ta.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.ta.android.business.safe.migration.SafeV1Migration;
import com.ta.android.business.trc.detector.AndroidIdDetector;
import com.ta.android.business.trc.protocol.TRCResponse;
import com.ta.android.network.RequestInterceptorUtils;

import java.io.UnsupportedEncodingException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The TA SDK base's entry points, each as far as the hidden tables let it run. */
@RunWith(RobolectricTestRunner.class)
public class TaEntryPointsTest {
  @Test
  public void trcResponseGivesTheResultAndScriptAsJson() {
    TRCResponse response = new TRCResponse();
    response.setResult("r1");
    response.getScript().addToEncryptedScript("line");
    // The script is serialized to a JSON string first and then embedded as a value, hence the
    // escaped quotes inside "script".
    assertEquals("{\"items\":{\"result\":\"r1\",\"script\":\"{\\\"lines\\\":[\\\"line\\\"],\\\"res\\\":[]}\"}}",
        response.getResult());
    // without a result the failure message is a hidden string: empty table, the call throws
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> new TRCResponse().getResult());
  }

  @Test
  public void detectorsStopAtTheSharedDecoderTable() {
    Context context = RuntimeEnvironment.getApplication();
    // A failing static initializer surfaces as ExceptionInInitializerError only on first use;
    // later uses of the class in the same class loader get NoClassDefFoundError instead.
    Throwable e = assertThrows(ExceptionInInitializerError.class, () -> new AndroidIdDetector(context));
    assertTrue(e.getCause() instanceof ArrayIndexOutOfBoundsException);
    // Frame 0 is the throwing method and frame 1 its caller, so this checks that ADetector made
    // the failing call.
    assertEquals("com.ta.android.business.trc.detector.ADetector", e.getCause().getStackTrace()[1].getClassName());
  }

  @Test
  public void interceptorUtilsAndSafeMigrationStopAtTheirTables() {
    // The null arguments are never read: the class's static initializer fails before the method
    // body runs.
    Throwable e = assertThrows(ExceptionInInitializerError.class, () -> RequestInterceptorUtils.generateSpanId(null, null));
    assertTrue(e.getCause() instanceof ArrayIndexOutOfBoundsException);
    // the old Safe's name is decoded with the charset "" before anything else runs
    assertThrows(UnsupportedEncodingException.class,
        () -> new SafeV1Migration(null, null, RuntimeEnvironment.getApplication()));
  }

  /**
   * Returns what the call threw, failing unless it is of the given type. fail sits outside the try
   * so its AssertionError isn't caught as the expected throwable; the final return only satisfies
   * the compiler.
   */
  private static Throwable assertThrows(Class<? extends Throwable> type, Runnable call) {
    try {
      call.run();
    } catch (Throwable e) {
      assertTrue(e.toString(), type.isInstance(e));
      return e;
    }
    fail("no " + type.getSimpleName());
    return null;
  }
}
