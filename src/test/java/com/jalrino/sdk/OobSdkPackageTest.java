package com.jalrino.sdk;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alremex.bfi.wta.high.Wrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppHost;

/** The running app's host builds the OobSDK module; it stops at Wrapper's hidden string. */
@RunWith(RobolectricTestRunner.class)
public class OobSdkPackageTest {
  @Test
  public void moduleStopsAtWrapperHiddenString() {
    // The host keeps each package's construction error under the package class name, so the test
    // reads it there rather than catching it.
    Throwable error = AppHost.instanceManager().getPackageErrors().get(OobSdkPackage.class.getName());

    assertNull(AppHost.module("OobSDK"));
    // Wrapper's constructor decodes the Conscrypt provider's name from an empty table: getBytes("")
    assertTrue(String.valueOf(error), error instanceof UnsupportedEncodingException);
    // Pins the error to Wrapper's constructor at one source position, so an encoding error raised
    // elsewhere doesn't pass; moving that statement in Wrapper breaks this check.
    assertTrue(Arrays.stream(error.getStackTrace()).anyMatch(at -> at.getClassName().equals(Wrapper.class.getName())
        && at.getMethodName().equals("<init>") && at.getLineNumber() == 70));
  }
}
