package decoder.strings.state;

/**
 * Shared state of the string decoders that lock on it.
 */
public final class XorDecoderState {

    /**
     * Decoders holding this monitor may use index and offset; they are guarded no other way.
     */
    public static final Object lock = new Object();
    public static int index;
    public static int offset;

    /**
     * Working buffer of the decoder, as long as the encoded chars.
     */
    public static char[] decode(long key, char[] encoded, int variant) {
        return new char[encoded.length];
    }
}
