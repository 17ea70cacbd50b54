package codec.strings.state;

/**
 * Shared state of the string decoders that lock on it.
 */
public final class TextState {

    /**
     * Decoders synchronize on this lock; the fields below are shared by all callers.
     */
    public static final Object lock = new Object();
    public static int index;
    public static int pos;
    public static char current;
    public static char previous;
}
