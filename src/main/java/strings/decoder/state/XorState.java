package strings.decoder.state;

/**
 * Shared state of the string decoders that lock on it. Holds no table and decodes nothing.
 */
public final class XorState {

    /**
     * Decoders holding this monitor may use index and key; they are guarded no other way.
     */
    public static final Object lock = new Object();

    /**
     * Static, so one value serves every decoder: use it only under lock.
     */
    public static int index;
    public static int key;
}
