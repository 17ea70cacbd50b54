package codec.shared.state;

/**
 * Shared state of the string decoders that lock on it.
 */
public final class GridCipherState {

    /**
     * Decoders synchronize on this lock; the pair and grid fields are shared static state.
     */
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstCol;
    public static int secondRow;
    public static int secondCol;
}
