package decoder.shared.state;

/**
 * Shared state of the string decoders that lock on it. Holds no table and decodes nothing.
 */
public final class KeyedXorState {

    /**
     * Decoders holding this monitor may use the static index; it is guarded no other way.
     */
    public static final Object lock = new Object();

    /**
     * Static, so one cursor serves every decoder: use it only under lock.
     */
    public static int index;
}
