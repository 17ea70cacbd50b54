package com.bravavia;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that executes runnables on the main thread.
 */
public class MainThreadExecutor implements Executor {
    
    /**
     * Bound to the main looper, so runnables run on the UI thread even when execute is called from
     * another thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    
    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
