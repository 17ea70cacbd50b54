package com.ta.android.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Build;

import com.ta.android.exception.OSVersionException;
import com.ta.android.network.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AFManagerTest {
  @Test
  public void checkOSVersionThrowsBelowTheMinimumOnly() throws Exception {
    // The empty body is an anonymous subclass of AFManager; nothing is overridden.
    AFManager manager = new AFManager(RuntimeEnvironment.getApplication(), new Network()) {
    };
    // The device's own level must pass: only a required version above it throws, so the bound is
    // inclusive.
    manager.checkOSVersion(Build.VERSION.SDK_INT);
    try {
      manager.checkOSVersion(Build.VERSION.SDK_INT + 1);
      fail("no OSVersionException");
    } catch (OSVersionException e) {
      // the message's text parts come from hidden strings: only the version is plain
      assertEquals(String.valueOf(Build.VERSION.SDK_INT + 1), e.getMessage());
    }
  }
}
