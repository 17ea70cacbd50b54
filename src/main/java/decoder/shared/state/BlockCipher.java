package decoder.shared.state;

/**
 * Shared state of the string decoders that lock on it. Holds no table and decodes nothing.
 */
public final class BlockCipher {

    /**
     * Decoders holding this monitor may use the block fields below; they are guarded no other way.
     */
    public static final Object lock = new Object();

    /**
     * These are the current block's number and its two halves; they are static, so use them only
     * under lock.
     */
    public static int blockIndex;
    public static int left;
    public static int right;

    // Key order is left as it is: no key schedule here.
    public static void expandKey(int[] keys) {
    }

    // Mixes nothing of the key or the input.
    public static int roundFunction(int half) {
        // This is 0 for every half.
        return 0;
    }
}
