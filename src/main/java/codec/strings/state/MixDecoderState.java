package codec.strings.state;

/**
 * Shared state of the string decoders that lock on it.
 */
public final class MixDecoderState {

    /**
     * Decoders synchronize on this lock; index and last are shared static state.
     */
    public static final Object lock = new Object();
    public static int index;
    public static char last;
}
