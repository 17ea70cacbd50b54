package codec.strings.state;

/**
 * Shared state of the string decoders that lock on it.
 */
public final class KeyState {

    /**
     * Decoders synchronize on this lock; index and both halves are shared static state.
     */
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    /**
     * Round value mixed into the other half of a block.
     */
    public static int mix(int half) {
        // Always 0, so XOR with this value leaves the other half unchanged.
        return 0;
    }

    /**
     * Steps the working copy of the round keys between blocks; it is left as it is.
     */
    public static void scheduleKeys(int[] keys) {
    }
}
