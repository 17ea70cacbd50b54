package decoder.runtime.state;

/**
 * Shared state of the string decoders that lock on it. Holds no table and decodes nothing.
 */
public final class XorDecoderState {

    /**
     * Decoders holding this monitor may use the static fields below; none of them is guarded any
     * other way.
     */
    public static final Object lock = new Object();

    /**
     * Static, so one value serves every decoder: use it only under lock.
     */
    public static int index;
    public static int offset;

    // A buffer of the decoder's length (four seed chars plus the input), built from nothing of the key or the input.
    public static char[] prepare(long key, char[] input, int seed) {
        // The length is input.length + 4, so an empty input still gives four chars; a null input
        // throws NullPointerException.
        return new char[input.length + 4];
    }
}
