/*
 * Infers whether the app moved to the foreground or the background from the order of activity
 * lifecycle callbacks, and sends a local broadcast Intent when it does. Every callback appends its
 * name to a short event history. The history is cleared when the gap from the previous event, as
 * measured by getNow, exceeds 3. A resume or a stop then matches the tail of that history against
 * fixed patterns, and the static state field keeps the foreground broadcast from repeating.
 */
package com.zentatix.lib;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class TCLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final Context applicationContext;
    List<String> events;
    long lastEvent;
    /**
     * Shared by all instances and starts as BACKGROUND, so the first qualifying started/resumed
     * pair sends the foreground broadcast.
     */
    static ETCApplicationState state = ETCApplicationState.BACKGROUND;

    private static String kTCOnActivityCreated = "onActivityCreated";
    private static String kTCOnActivityDestroyed = "onActivityDestroyed";
    private static String kTCOnActivityPaused = "onActivityPaused";
    private static String kTCOnActivityResumed = "onActivityResumed";
    private static String kTCOnActivitySaveInstanceState = "onActivitySaveInstanceState";
    private static String kTCOnActivityStarted = "onActivityStarted";
    private static String kTCOnActivityStopped = "onActivityStopped";

    public TCLifeCycleCallbacks(Context context) {
        this.applicationContext = context;
        events = new ArrayList<String>();
        lastEvent = TCPredefinedVariables.getInstance().getNow();
    }

    private void addNewEvent(String event) {
        long now = TCPredefinedVariables.getInstance().getNow();
        // A gap above 3 starts a fresh history, so only events close together can form a pattern.
        // For example, lastEvent 10 and now 14 clear the list before the new event is added.
        if((now - lastEvent) > 3)
            events.clear();
        events.add(event);
        lastEvent = now;
    }

    private Boolean checkIsBackground()
    {
        int count = events.size();
        // Background means the last events are paused, save-state and stopped, or, from API 28,
        // paused and stopped (save-state then comes after). The history is then cleared so the
        // same run cannot match twice.
        if(count > 1) {
            if(count > 2 && events.get(count-3).equals(kTCOnActivityPaused) && events.get(count-2).equals(kTCOnActivitySaveInstanceState) && events.get(count-1).equals(kTCOnActivityStopped)
                    || events.get(count-2).equals(kTCOnActivityPaused) && events.get(count-1).equals(kTCOnActivityStopped))
            {
                events.clear();
                return true;
            }
        }
        return false;
    }

    private Boolean checkIsForeground() {
        int count = events.size();
        if(count > 1) {
            // Foreground means the last two events are started then resumed.
            if(events.get(count-2).equals(kTCOnActivityStarted) && events.get(count-1).equals(kTCOnActivityResumed))
            {
                // A paused event four places back rejects the match. For example, the history
                // paused, stopped, started, resumed returns false.
                if (count > 3
                        && events.get(count-4).equals(kTCOnActivityPaused))
                    return false;
                return  true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addNewEvent(kTCOnActivityCreated);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        addNewEvent(kTCOnActivityDestroyed);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        addNewEvent(kTCOnActivityPaused);
    }

    @Override
    public void onActivityResumed(Activity activity) {

        addNewEvent(kTCOnActivityResumed);

        // The state check stops repeated started/resumed pairs from broadcasting again while the
        // app is already marked as in the foreground.
        if(state != ETCApplicationState.FOREGROUND && checkIsForeground()) {
            Intent notification = new Intent("TCNotification: On Foreground");
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(notification);
            state = ETCApplicationState.FOREGROUND;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        addNewEvent(kTCOnActivitySaveInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        addNewEvent(kTCOnActivityStarted);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        addNewEvent(kTCOnActivityStopped);
        // No state check is made here, so each matching paused/stopped tail broadcasts and sets
        // BACKGROUND, even when the state is already BACKGROUND.
        if(checkIsBackground()) {
            Intent notification = new Intent("TCNotification: On Background");
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(notification);
            state = ETCApplicationState.BACKGROUND;
        }
    }
}
