package com.zentatix.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TCLifeCycleCallbacksTest {
  /**
   * Must equal the actions TCLifeCycleCallbacks broadcasts, or the receiver sees nothing.
   */
  private static final String FG = "TCNotification: On Foreground";
  private static final String BG = "TCNotification: On Background";

  @Test
  public void broadcastsForegroundAndBackgroundOncePerTransitionInEitherStopOrder() {
    Application app = RuntimeEnvironment.getApplication();
    List<String> sent = new ArrayList<>();
    IntentFilter filter = new IntentFilter(FG);
    filter.addAction(BG);
    // The callbacks broadcast locally, so only a LocalBroadcastManager receiver sees them.
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        sent.add(intent.getAction());
      }
    }, filter);
    TCLifeCycleCallbacks callbacks = new TCLifeCycleCallbacks(app);
    app.registerActivityLifecycleCallbacks(callbacks);
    try {
      // setup runs through resume, so the first foreground broadcast is sent here.
      ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
      // API 28+ order: save-state after stopped
      activity.pause().stop().saveInstanceState(new Bundle());
      // Returning to the foreground gives the second foreground broadcast.
      activity.restart().resume();
      // order before API 28: save-state between paused and stopped
      activity.pause().saveInstanceState(new Bundle()).stop();
      // LocalBroadcastManager delivers through the main looper, so nothing reaches sent until it
      // is idled.
      shadowOf(Looper.getMainLooper()).idle();
      // Either stop order yields exactly one background broadcast; save-state never counts as a
      // transition of its own.
      assertEquals(Arrays.asList(FG, BG, FG, BG), sent);
    } finally {
      // Unregistered so the callbacks don't outlive this test on the shared application.
      app.unregisterActivityLifecycleCallbacks(callbacks);
    }
  }
}
