package com.ta.android.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ta.android.controller.network.impl.EnrolmentControllerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationMockTest {
  @Test
  public void givesTheRealEnrolmentControllerWhenNotMocked() {
    ConfigurationMock configuration = new ConfigurationMock();
    // GLOBAL_MOCK is parsed from a hidden string, which is empty
    assertFalse(configuration.GLOBAL_MOCK);
    // With GLOBAL_MOCK false the configuration returns the real implementation.
    assertTrue(configuration.getEnrolmentController() instanceof EnrolmentControllerImpl);
  }
}
