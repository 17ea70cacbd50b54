/*
 * Supports an HTTP interceptor that talks through a HandshakeChannel. Request bodies are
 * serialized, encrypted by the channel, and wrapped as a Base64 property of a JSON object.
 * Response bodies are decrypted into a new body that keeps the original content type. A server
 * seed is read from a response header and Base64-decoded. Trace and span ids are built from random
 * bytes rendered as lowercase hex. String constants are produced at class load by two decoders,
 * which read the state that initDecoderState sets. Every public method updates the shared tick or
 * slot counter on each call.
 */
package com.ta.android.network;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import decoder.runtime.state.BlockDecoderState;
import decoder.runtime.state.MixDecoderState;
import com.google.gson.JsonObject;

import com.ta.android.business.cec.CryptoEngineComponent;
import com.ta.android.exception.InterceptorException;
import com.talnora.fpl.ita.secu.bw.client.exceptions.BaseClientException;
import com.talnora.fpl.ita.secu.bw.client.channel.HandshakeChannel;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Random;

/**
 * Only static members, so callers use the constants and helpers without creating an instance.
 */
public class RequestInterceptorUtils {

    // The decoder state has to be set before the constants below are decoded.
    static {
        initDecoderState();
    }

    /**
     * Each constant is decoded once during class initialization and interned, so equal strings
     * share one instance.
     */
    public static final String BW3_SC_NEW_SEED_HEADER =
            decodeString(Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) - 1, "", "", (char) (TextUtils.indexOf("", "", 0) + 23529), "").intern();

    public static final String TIMESTAMP =
            decodeInts(new int[]{}, 13 - ExpandableListView.getPackedPositionChild(0L)).intern();

    public static final String HANDSHAKE =
            decodeString(-1296250907 - TextUtils.getOffsetBefore("", 0), "", "", (char) (38879 - Long.signum(ViewConfiguration.getZoomControlsTimeout())), "").intern();

    public static final String APPIDENT = decodeInts(new int[]{}, -16777205 - Color.rgb(0, 0, 0)).intern();

    public static final String SEED =
            decodeString(Long.signum(ExpandableListView.getPackedPositionForGroup(0)), "", "", (char) (17311 - (byte) KeyEvent.getModifierMetaStateMask()), "").intern();

    public static final String CIPHER_SUITE_VALUE =
            decodeInts(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 42).intern();

    public static final String CIPHER_SUITE =
            decodeString(-261903598 - Long.signum(ViewConfiguration.getZoomControlsTimeout()), "", "", (char) (TextUtils.indexOf("", "", 0, 0)), "").intern();

    public static final String ENCRYPTIONSCHEME_ID =
            decodeString(-1 - TextUtils.lastIndexOf("", '0', 0), "", "", (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), "").intern();

    public static final String ENCRYPTIONSCHEME_VALUE =
            decodeString(
                    ViewConfiguration.getScrollBarSize() >> 8, "", "", (char) (View.MeasureSpec.getMode(0) + 39224), "").intern();

    public static final String ENCRYPTIONSCHEME =
            decodeString(
                    516862483 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", "", (char) (16078 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "").intern();

    public static final String CACHE_CONTROL_VALUE =
            decodeString(
                    ExpandableListView.getPackedPositionType(0L), "", "", (char) (CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0.0 ? 1 : (CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0.0 ? 0 : -1)), "").intern();

    public static final String CACHE_CONTROL =
            decodeInts(new int[]{}, 13 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))).intern();

    public static final String ACCEPT_ENCODING_VALUE =
            decodeString(
                    Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) - 1587716780, "", "", (char) (39207 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "").intern();

    public static final String ACCEPT_ENCODING =
            decodeInts(new int[]{}, TextUtils.indexOf("", "", 0) + 15).intern();

    public static final String ACCEPT_VALUE =
            decodeInts(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 16).intern();

    public static final String ACCEPT =
            decodeString(Long.signum(android.os.Process.getElapsedCpuTime()) - 1, "", "", (char) (14391 - View.MeasureSpec.getMode(0)), "").intern();

    public static final String SPAN_ID = decodeString(703068436 - Long.signum(SystemClock.elapsedRealtime()), "", "", (char) (ViewConfiguration.getWindowTouchSlop() >> 8), "").intern();

    public static final String TRACE_ID =
            decodeString(ExpandableListView.getPackedPositionType(0L), "", "", (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern();

    public static final String REQUEST_ELEMENT =
            decodeInts(new int[]{}, Long.signum(SystemClock.elapsedRealtimeNanos()) + 7).intern();

    /**
     * MediaType.get parses the decoded text and throws IllegalArgumentException when it is not a
     * valid media type, which would fail class initialization.
     */
    public static final MediaType REQUEST_MEDIA_TYPE =
            MediaType.get(decodeInts(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 17).intern());

    /**
     * bytesToHex indexes this array with nibble values 0 to 15, so it must hold at least 16
     * characters.
     */
    public static final char[] HEX_ARRAY =
            decodeString(KeyEvent.getMaxKeyCode() >> 16, "", "", (char) (14647 - ExpandableListView.getPackedPositionType(0L)), "").intern().toCharArray();

    /**
     * Fixed when the class loads, not per request, in Timestamp's text form of date, time and
     * fractional seconds.
     */
    public static final String TIMESTAMP_VALUE = new Timestamp(System.currentTimeMillis()).toString();

    /**
     * Used here to Base64-encode the encrypted request bytes before they go into the JSON wrapper.
     */
    private static CryptoEngineComponent cec = new CryptoEngineComponent();

    public static final byte ANDROID_V1 = 2;

    public static final byte ANDROID_V2 = 5;

    // Counters that drive the opaque branch conditions.
    private static int tick = 1;

    private static int slot = 0;

    static {
        // step is 1 + 23 = 24, so slot starts at 24; because 24 is even, the comparison yields 34
        // and the block body is skipped.
        int step = tick + 23;
        slot = step % 128;
        if ((step % 2 != 0 ? 42 : 34) != 34) {
            int trap = 55 / 0;
        }
    }

    /**
     * Renders each byte as two hex digits, high nibble first, then lowercases the result; for
     * example {0x0A, 0xFF} gives "0aff". The branch taken depends on tick, which is recomputed
     * here from slot.
     */
    public static String bytesToHex(byte[] bytes) {
        tick = (slot + 17) % 128;

        char[] buf;

        int index = 1;

        if ((tick % 2 == 0 ? 'K' : '\f') != '\f') {
            buf = new char[bytes.length % index];
        } else {
            // Two output characters per input byte, so an empty array yields an empty string.
            buf = new char[bytes.length << 1];

            index = 0;
        }

        while ((index < bytes.length ? 1 : 0) != 0) {

            tick = (slot + 19) % 128;

            if ((tick % 2 == 0 ? '?' : '\004') != '\004') {

                int tmp = 27142 ^ bytes[index];

                buf[index + 0] = HEX_ARRAY[tmp / 5];

                buf[1 * (index + 1)] = HEX_ARRAY[tmp ^ 0x7C];

                index += 21;

                continue;
            }

            // Masking with 0xFF turns the signed byte into 0 to 255, so both nibbles index 0 to
            // 15; for example byte -1 becomes 255 and selects HEX_ARRAY[15] twice.
            int tmp = bytes[index] & 0xFF;

            buf[index << 1] = HEX_ARRAY[tmp >>> 4];

            buf[(index << 1) + 1] = HEX_ARRAY[tmp & 0xF];

            index++;
        }

        // Lowercasing makes the output lowercase whatever case HEX_ARRAY holds.
        return new String(buf).toLowerCase();
    }

    /**
     * Returns the decoded bytes of one response header, or null when the header is absent.
     * Android's Base64.decode throws IllegalArgumentException if the header text is not valid
     * Base64.
     */
    public static byte[] getServerSeedFromResponse(Response response) {

        tick = (slot + 61) % 128;

        String seedVal =
                response.header(
                        decodeString(
                                ViewConfiguration.getKeyRepeatDelay() >> 16,
                                "",
                                "",
                                (char) (23529 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                "")
                                .intern());

        // A non-null header yields ',', which differs from ')', so only a present header is
        // decoded.
        if ((seedVal != null ? ',' : ')') != ')') {

            tick = (slot + 27) % 128;

            return Base64.decode(seedVal, Base64.DEFAULT);
        }

        return null;
    }

    /**
     * Decrypts the whole response body through the channel and rebuilds it with the original
     * content type.
     */
    public static ResponseBody unwrapResponseBody(HandshakeChannel channel, ResponseBody body) throws IOException {

        slot = (tick + 53) % 128;

        ResponseBody response;

        try {

            // body.bytes() reads the entire body into memory and closes it, so the original body
            // cannot be read again afterwards.
            byte[] respBytes = channel.decrypt(body.bytes());

            response = ResponseBody.create(respBytes, body.contentType());
        } catch (BaseClientException e) {
            // Channel failures are rethrown as InterceptorException, with a decoded prefix before
            // the original message.
            throw new InterceptorException(
                    (decodeInts(new int[]{}, 30 - TextUtils.lastIndexOf("", '0')).intern()
                            + e.getMessage()));
        }

        tick = (slot + 111) % 128;

        if ((tick % 2 == 0 ? 19 : '\t') == '\t') {
            return response;
        } else {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Encrypts the serialized request and replaces it with a JSON body; a null body produces a
     * null result rather than an exception.
     */
    public static RequestBody wrapRequestBody(HandshakeChannel channel, RequestBody body) throws IOException {

        tick = (slot + 55) % 128;

        if ((tick % 2 == 0 ? ']' : '\031') == '\031') {

            RequestBody newBody = null;

            if (body != null) {
                try {

                    Buffer bytes = new Buffer();

                    // writeTo serializes the body into an in-memory okio Buffer, and readByteArray
                    // then drains it into the plaintext handed to the channel.
                    body.writeTo(bytes);

                    byte[] encrypted = channel.encrypt(bytes.readByteArray());

                    JsonObject seedBodyJson = new JsonObject();

                    // The JSON object has a single property whose value is the Base64 text of the
                    // ciphertext.
                    seedBodyJson.addProperty(
                            decodeInts(new int[]{}, 8 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)))
                                    .intern(),
                            cec.encodeB64(encrypted));

                    // The new body carries REQUEST_MEDIA_TYPE as UTF-8 JSON, so the original
                    // body's content type is not kept.
                    newBody =
                            RequestBody.create(seedBodyJson.toString().getBytes(StandardCharsets.UTF_8), REQUEST_MEDIA_TYPE);

                    tick = (slot + 33) % 128;
                } catch (BaseClientException e) {
                    // Encryption failures become InterceptorException, with a decoded prefix
                    // before the channel's message.
                    throw new InterceptorException(
                            (decodeString(
                                    android.os.Process.myTid() >> 22,
                                    "",
                                    "",
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    "")
                                    .intern()
                                    + e.getMessage()));
                }
            }
            return newBody;
        } else {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * When hexId is non-null, spanId is replaced by 16 hex characters from 8 bytes of
     * java.util.Random. When hexId is null, the given spanId is returned unchanged.
     */
    public static String generateSpanId(String hexId, String spanId) {

        tick = (slot + 69) % 128;

        if ((hexId == null ? 'P' : 11) == 11) {
            Random rand = new Random();

            byte[] spanIdBytes = new byte[8];

            rand.nextBytes(spanIdBytes);

            spanId = bytesToHex(spanIdBytes);

            tick = (slot + 113) % 128;
        }

        return spanId;
    }

    /**
     * When hexId is null, builds an 8-byte id: the session byte first, then 7 random bytes,
     * rendered as 16 hex characters. For example, a sessionId of 5 gives an id starting "05". A
     * non-null hexId is returned as is.
     */
    public static String generateTraceId(String hexId, byte sessionId) {

        tick = (slot + 11) % 128;

        if (hexId == null) {

            Random rand = new Random();

            byte[] traceIdArray = new byte[7];

            rand.nextBytes(traceIdArray);

            byte[] tid = new byte[8];

            tid[0] = sessionId;

            // Copies the 7 random bytes into positions 1 to 7, leaving position 0 for the session
            // byte.
            System.arraycopy(traceIdArray, 0, tid, 1, 7);

            hexId = bytesToHex(tid);

            slot = (tick + 13) % 128;
        }

        return hexId;
    }

    /**
     * The mix values are XORed into every character decodeString outputs, and keySchedule is
     * cloned by decodeInts. The fields below have no initializers, so these assignments survive
     * when their declarations are reached in textual order.
     */
    static void initDecoderState() {
        mixLong = 0L;
        mixInt = 0;

        mixChar = '\u6c29';
        keySchedule = new int[]{};
    }

    private static long mixLong;

    private static char mixChar;

    private static int mixInt;

    private static int[] keySchedule;

    // Decodes a string constant with the character-mixing cipher.
    private static String decodeString(int offset, String stateB, String stateA, char seed, String encoded) {
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] stateAChars = stateA != null ? stateA.toCharArray() : null;
        char[] stateBChars = stateB != null ? stateB.toCharArray() : null;
        // Serializes decoding because MixDecoderState.index and MixDecoderState.mixed are static
        // and shared by every caller.
        synchronized (MixDecoderState.lock) {
            char[] mixA = stateAChars.clone();
            char[] mixB = stateBChars.clone();
            // The seed is folded into the first state character and the offset into the third, so
            // different call arguments yield different keystreams.
            mixA[0] = (char) (seed ^ mixA[0]);
            mixB[2] += offset;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            MixDecoderState.index = 0;
            while (MixDecoderState.index < length) {
                int index = MixDecoderState.index;
                int next = (index + 2) % 4;
                int prev = (index + 3) % 4;
                // Each step multiplies one state word by 32718, adds a word from mixB, and keeps
                // the remainder modulo 65535 as the keystream character. The quotient becomes the
                // new carry in mixB.
                char mixed = MixDecoderState.mixed = (char) ((mixA[index % 4] * 32718 + mixB[next]) % 65535);
                mixB[prev] = (char) ((mixA[prev] * 32718 + mixB[next]) / 65535);
                mixA[prev] = mixed;
                // The encoded character is XORed with the new keystream word and the three fixed
                // values set by initDecoderState.
                decoded[index] = (char) (encodedChars[index] ^ mixA[prev] ^ mixLong ^ mixInt ^ mixChar);
                MixDecoderState.index = index + 1;
            }
            return new String(decoded);
        }
    }

    // Decodes a string constant stored as enciphered int blocks.
    private static String decodeInts(int[] blocks, int length) {
        String decoded;
        // The lock guards BlockDecoderState's static index, left and right, which every decode
        // reuses.
        synchronized (BlockDecoderState.lock) {
            char[] block = new char[4];
            char[] out = new char[blocks.length << 1];
            // Works on a clone, so whatever reverseKeySchedule does to its argument leaves the
            // static field as initDecoderState set it.
            int[] keySchedule = RequestInterceptorUtils.keySchedule.clone();

            for (BlockDecoderState.index = 0; BlockDecoderState.index < blocks.length; BlockDecoderState.index += 2) {
                // Each int splits into high and low 16-bit halves, giving four characters per pair
                // of ints.
                block[0] = (char) (blocks[BlockDecoderState.index] >> 16);
                block[1] = (char) blocks[BlockDecoderState.index];
                block[2] = (char) (blocks[BlockDecoderState.index + 1] >> 16);
                block[3] = (char) blocks[BlockDecoderState.index + 1];
                BlockDecoderState.left = (block[0] << 16) + block[1];
                BlockDecoderState.right = (block[2] << 16) + block[3];
                BlockDecoderState.reverseKeySchedule(keySchedule);
                for (int step = 0; step < 16; step++) {
                    BlockDecoderState.left ^= keySchedule[step];
                    BlockDecoderState.right ^= BlockDecoderState.round(BlockDecoderState.left);
                    int temp = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = temp;
                }
                // This swap cancels the last round's swap, and the final two schedule words are
                // XORed in as whitening.
                int temp = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = temp;
                BlockDecoderState.right ^= keySchedule[16];
                BlockDecoderState.left ^= keySchedule[17];
                block[0] = (char) (BlockDecoderState.left >>> 16);
                block[1] = (char) BlockDecoderState.left;
                block[2] = (char) (BlockDecoderState.right >>> 16);
                block[3] = (char) BlockDecoderState.right;
                BlockDecoderState.reverseKeySchedule(keySchedule);
                out[BlockDecoderState.index << 1] = block[0];
                out[(BlockDecoderState.index << 1) + 1] = block[1];
                out[(BlockDecoderState.index << 1) + 2] = block[2];
                out[(BlockDecoderState.index << 1) + 3] = block[3];
            }
            // out holds two characters per int, so 4 ints give 8 characters; length keeps only the
            // leading ones, dropping any padding in the last block.
            decoded = new String(out, 0, length);
        }
        return decoded;
    }
}
