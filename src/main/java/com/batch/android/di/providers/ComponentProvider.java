package com.batch.android.di.providers;

import com.batch.android.dispatch.Dispatcher;

/**
 * Provides the SDK's shared components.
 */
public final class ComponentProvider {

    /**
     * Created at class load; every caller shares this one dispatcher and its listeners.
     */
    private static final Dispatcher DISPATCHER = new Dispatcher();

    private ComponentProvider() {
    }

    public static Dispatcher getDispatcher() {
        return DISPATCHER;
    }
}
