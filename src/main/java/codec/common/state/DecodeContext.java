package codec.common.state;

/**
 * Shared state of the string decoders that lock on it. Holds no table and decodes nothing.
 */
public final class DecodeContext {

    /**
     * Decoders synchronize on this lock; the fields below are shared by all callers.
     */
    public static final Object lock = new Object();

    public static int index;
    public static int position;
    public static char current;
    public static char previous;
}
