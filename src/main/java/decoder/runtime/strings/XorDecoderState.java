package decoder.runtime.strings;

/**
 * Shared state of the string decoders that lock on it.
 */
public final class XorDecoderState {

    /**
     * Decoders holding this monitor may use cursor and position; they are guarded no other way.
     */
    public static final Object lock = new Object();
    public static int cursor;
    public static int position;

    /**
     * Working buffer of the decoder, as long as the encoded chars.
     */
    public static char[] decrypt(long key, char[] encoded, int variant) {
        return new char[encoded.length];
    }
}
