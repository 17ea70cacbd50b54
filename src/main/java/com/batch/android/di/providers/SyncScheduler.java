package com.batch.android.di.providers;

/**
 * Schedules the SDK's next sync. One sync is pending at a time: each call replaces the one
 * scheduled before.
 */
public class SyncScheduler {

    public enum Type {
        RECHECK,
        RESEND,
        BUMP,
        DATA_SYNC
    }

    /**
     * A scheduled sync: its type and delay in ms, and for a data sync the token and its expiry.
     */
    public static final class PendingSync {
        public final Type type;
        public final long delay;
        public final String token;
        public final long expiry;

        PendingSync(Type type, long delay, String token, long expiry) {
            this.type = type;
            this.delay = delay;
            this.token = token;
            this.expiry = expiry;
        }
    }

    /**
     * Process-wide instance; its lock guards pending.
     */
    private static final SyncScheduler INSTANCE = new SyncScheduler();

    /**
     * Only the latest request is kept; null until the first schedule call.
     */
    private PendingSync pending;

    public static SyncScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void scheduleRecheck(long delay) {
        pending = new PendingSync(Type.RECHECK, delay, null, 0);
    }

    public synchronized void scheduleResend(long delay) {
        pending = new PendingSync(Type.RESEND, delay, null, 0);
    }

    public synchronized void scheduleBump(long delay) {
        pending = new PendingSync(Type.BUMP, delay, null, 0);
    }

    /**
     * A data sync runs at once with the given token.
     */
    public synchronized void scheduleDataSync(String token, long expiry) {
        // A data sync always has delay 0; the other types leave token null and expiry 0.
        pending = new PendingSync(Type.DATA_SYNC, 0, token, expiry);
    }

    /**
     * Returns the last scheduled sync without clearing it, so repeated calls give the same object.
     */
    public synchronized PendingSync getPendingSync() {
        return pending;
    }
}
