package codec.strings.state;

/**
 * Shared state of the string decoders that lock on it.
 */
public final class PinState {

    /**
     * Decoders synchronize on this lock because index is a shared static field.
     */
    public static final Object lock = new Object();
    public static int index;
}
