package text.cipher.common;

/**
 * Shared state of the string decoders that lock on it.
 */
public final class CipherState {

    /**
     * Decoders holding this monitor may use position; it is guarded no other way.
     */
    public static final Object lock = new Object();
    /**
     * Static, so one cursor serves every decoder: use it only under lock.
     */
    public static int position;
}
