package decoding.runtime.state;

/**
 * Shared state of the string decoders that lock on it.
 */
public final class DecodeTables {

    /**
     * Decoders holding this monitor may use the pair fields below; they are guarded no other way.
     */
    public static final Object lock = new Object();
    /**
     * These are two chars and the row and column of each; they are static, so use them only under
     * lock.
     */
    public static int index;
    public static char charA;
    public static char charB;
    public static int rowA;
    public static int colA;
    public static int rowB;
    public static int colB;
}
