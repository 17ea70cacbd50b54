/*
 * Holds protocol keyword constants as interned strings, each computed once at class initialization
 * by one of two decoding routines that share static state. The static initializer first calls
 * initDecodeState to set the table, key, offset and mode flags, then computes every constant in
 * order. Each call's numeric arguments mix fixed literals with the results of Android framework
 * calls made on zero or empty inputs. decodeString reads its source back to front through the
 * lookup table and subtracts the key. decodeRotated adds a shift, subtracts the offset, rotates
 * the result left and can reverse it. The two routines lock on separate state classes whose static
 * index and length fields serve as their loop counters.
 */
package com.alremex.bfi.wta.protocol.dictionaries;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;

import strings.decoding.state.DecoderState;
import strings.decoding.state.TableDecoderState;

public class DictionaryKeywords {

    /**
     * Read only at the end of the static initializer: with its starting value of 1 the step there
     * is 1 + 61 = 62, which is even, so the throw below it is not reached.
     */
    private static int counter = 1;
    /**
     * Subtracted from every character in decodeRotated, after the per-call shift is added;
     * initDecodeState sets it.
     */
    private static int decodeOffset;
    /**
     * Subtracted from every table lookup in decodeString; initDecodeState sets it.
     */
    private static int decodeKey;
    /**
     * Lookup array for decodeString, indexed by a source element plus or minus the shift;
     * initDecodeState replaces it with a new array.
     */
    private static char[] decodeTable;
    /**
     * Receives (counter + 61) % 128 at the end of the static initializer, which is 62 for the
     * starting counter.
     */
    private static int branchCounter;
    /**
     * Checked first in decodeString, so when true the byte path runs whatever charsMode holds.
     */
    private static boolean bytesMode;
    /**
     * Picks the char path only when bytesMode is false; when both flags are false, decodeString
     * uses the int array path.
     */
    private static boolean charsMode;

    /**
     * Every constant below is final and assigned exactly once in the static initializer, and
     * interned so that equal keyword strings share one instance.
     */
    public static final String HEADERS;
    public static final String CHECK_OTP;
    public static final String SEND_TOKEN;
    public static final String TRCLEVEL2;
    public static final String BUILD_TYPE_DEV;
    public static final String AF_KEY;
    public static final String AF_TYPE;
    public static final String PUBLIC_KEY_SIGN;
    public static final String PUBLIC_KEY;
    public static final String KEYWORDFINGERPRINT;
    public static final String KEYWORDDATASIGNED;
    public static final String KEYWORDCHALLENGE;
    public static final String KEYWORDCIPHEREDCHALLENGE;
    public static final String DIAGTOOL_LABEL_LL_INTERNAL;
    public static final String DIAGTOOL_LABEL_LL;
    public static final String DIAGTOOL_LABEL_HL_INTERNAL;
    public static final String DIAGTOOL_LABEL_HL;
    public static final String BELTOKENSIGN;
    public static final String BELTOKEN;
    public static final String KEYWORDACTIVITY;
    public static final String KEYWORDBIOMETRICPROMPTCONFIGURATION;
    public static final String KEYWORDREASON;
    public static final String KEYWORDCERTIFICATESPUBLICKEYHASHLIST;
    public static final String KEYWORDSUPPORTEDPIN;
    public static final String KEYWORDSERVERADDRESS;
    public static final String KEYWORDSERVERCERTIFICATEPATH;
    public static final String KEYWORDAPPNAME;
    public static final String CANCELLATION;
    public static final String KEYWORDACTIVATIONCODE;
    public static final String KEYWORDLOGIN;
    public static final String KEYWORDTRUSTEDTOKEN;
    public static final String KEYWORDTRUSTEDTOKENSIGN;
    public static final String KEYWORDSSL;
    public static final String KEYWORDCONTEXTID;
    public static final String KEYWORDTRANSACTIONID;
    public static final String KEYWORDCONTEXTUALDATA;
    public static final String KEYWORDRETRYPIN;
    public static final String KEYWORDOLDPIN;
    public static final String KEYWORDPIN;
    public static final String KEYWORDDETAIL;
    public static final String KEYWORDCALLBACKS;
    public static final String KEYWORDFORCE;
    public static final String KEYWORDTYPE;
    public static final String KEYWORDTYPETOKENADNCODE;
    public static final String KEYWORDSSTATE;
    public static final String KEYWORDSSEAID;
    public static final String KEYWORDSSEATERMINALINFORMATION;
    public static final String KEYWORDSPROFILNAME;
    public static final String KEYWORDSTERMINALNAME;
    public static final String KEYWORDNBATTEMPTSLEFT;
    public static final String KEYWORDSPOSITIONCVD;

    static {
        // Must come before any decode call, because both decoders read the table, key, offset and
        // mode flags that it sets.
        initDecodeState();
        // Every decodeString call here passes a non-null value only for the bytes argument, so
        // with bytesMode set by initDecodeState the byte path runs; the last argument is the
        // shift.
        CHECK_OTP = decodeString(null, "", null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127).intern();
        // The decodeRotated arguments are, in order, the left rotation, the reverse flag, the
        // per-character shift, the output length and the source string.
        SEND_TOKEN = decodeRotated((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3, false, 224 - View.MeasureSpec.getMode(0), 10 - ExpandableListView.getPackedPositionGroup(0L), "").intern();
        TRCLEVEL2 = decodeString(null, "", null, 127 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        BUILD_TYPE_DEV = decodeRotated(-(byte) KeyEvent.getModifierMetaStateMask(), true, (byte) KeyEvent.getModifierMetaStateMask() + 254, KeyEvent.keyCodeFromString("") + 3, "").intern();
        float afKeyFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // The nested conditional maps afKeyFraction to its sign, -1, 0 or 1. Color.rgb(0, 0, 0) is
        // opaque black, 0xFF000000, which as an int is -16777216, so the length comes to 2.
        AF_KEY = decodeRotated(2 - ExpandableListView.getPackedPositionType(0), true, 246 - (afKeyFraction > 0.0f ? 1 : (afKeyFraction == 0.0f ? 0 : -1)), Color.rgb(0, 0, 0) + 16777218, "").intern();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The conditional yields the sign of the CPU time, so when that time is positive the shift
        // is 126 + 1 = 127.
        AF_TYPE = decodeString(null, "", null, (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 126).intern();
        PUBLIC_KEY_SIGN = decodeString(null, "", null, 127 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        PUBLIC_KEY = decodeRotated((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9, false, (ViewConfiguration.getLongPressTimeout() >> 16) + 251, ExpandableListView.getPackedPositionType(0L) + 9, "").intern();
        // Color.rgb(0, 0, 0) is -16777216 as an int, so the shift is -16777216 + 16777343 = 127.
        KEYWORDFINGERPRINT = decodeString(null, "", null, Color.rgb(0, 0, 0) + 16777343).intern();
        KEYWORDDATASIGNED = decodeRotated(ExpandableListView.getPackedPositionChild(0L) + 5, true, TextUtils.getTrimmedLength("") + 248, 10 - TextUtils.getTrimmedLength(""), "").intern();
        KEYWORDCHALLENGE = decodeString(null, "", null, 127 - View.combineMeasuredStates(0, 0)).intern();
        KEYWORDCIPHEREDCHALLENGE = decodeString(null, "", null, 127 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        // TextUtils.indexOf("", "") follows String.indexOf and finds the empty string at 0, so the
        // length is 5.
        DIAGTOOL_LABEL_LL_INTERNAL = decodeRotated(3 - (ViewConfiguration.getWindowTouchSlop() >> 8), false, ExpandableListView.getPackedPositionChild(0L) + 227, 5 - TextUtils.indexOf("", ""), "").intern();
        DIAGTOOL_LABEL_LL = decodeString(null, "", null, 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        DIAGTOOL_LABEL_HL_INTERNAL = decodeString(null, "", null, View.resolveSize(0, 0) + 127).intern();
        DIAGTOOL_LABEL_HL = decodeString(null, "", null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127).intern();
        // Color.argb(0, 0, 0, 0) is 0, so the shift is 250.
        BELTOKENSIGN = decodeRotated((ViewConfiguration.getScrollBarSize() >> 8) + 1, false, Color.argb(0, 0, 0, 0) + 250, 17 - TextUtils.getOffsetAfter("", 0), "").intern();
        BELTOKEN = decodeString(null, "", null, 127 - KeyEvent.keyCodeFromString("")).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        KEYWORDACTIVITY = decodeRotated(4 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), false, 256 + (ViewConfiguration.getTouchSlop() >> 8), (KeyEvent.getMaxKeyCode() >> 16) + 8, "").intern();
        KEYWORDBIOMETRICPROMPTCONFIGURATION = decodeString(null, "", null, 127 - TextUtils.indexOf("", "", 0, 0)).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign is tested with >= first here, but the result is still -1, 0 or 1.
        // ImageFormat.getBitsPerPixel returns -1 for format 0, so the shift is 254 - (-1) = 255.
        KEYWORDREASON = decodeRotated((zoomControlsTimeout >= 0L ? (zoomControlsTimeout == 0L ? 0 : 1) : -1) + 5, true, 254 - ImageFormat.getBitsPerPixel(0), (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 5, "").intern();
        float hashListFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        KEYWORDCERTIFICATESPUBLICKEYHASHLIST = decodeRotated(10 + (ViewConfiguration.getLongPressTimeout() >> 16), false, 249 - (hashListFraction > 0.0f ? 1 : (hashListFraction == 0.0f ? 0 : -1)), (ViewConfiguration.getTouchSlop() >> 8) + 29, "").intern();
        KEYWORDSUPPORTEDPIN = decodeString(null, "", null, View.MeasureSpec.getMode(0) + 127).intern();
        KEYWORDSERVERADDRESS = decodeRotated(11 + (android.os.Process.myTid() >> 22), false, 252 - ExpandableListView.getPackedPositionType(0), Color.red(0) + 13, "").intern();
        KEYWORDSERVERCERTIFICATEPATH = decodeRotated(17 - TextUtils.indexOf("", '0', 0, 0), false, View.resolveSize(0, 0) + 250, 21 - View.combineMeasuredStates(0, 0), "").intern();
        KEYWORDAPPNAME = decodeString(null, "", null, Color.blue(0) + 127).intern();
        CANCELLATION = decodeRotated(14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), false, (ViewConfiguration.getEdgeSlop() >> 16) + 222, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18, "").intern();
        KEYWORDACTIVATIONCODE = decodeString(null, "", null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        // With getBitsPerPixel(0) returning -1, the shift is 126 - (-1) = 127.
        KEYWORDLOGIN = decodeString(null, "", null, 126 - ImageFormat.getBitsPerPixel(0)).intern();
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume() returns 0.0f, so its sign is 0 and the shift is 226.
        KEYWORDTRUSTEDTOKENSIGN = decodeRotated(TextUtils.indexOf("", "") + 10, false, (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 226, (android.os.Process.myPid() >> 22) + 18, "").intern();
        KEYWORDTRUSTEDTOKEN = decodeString(null, "", null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Color.argb(0, 0, 0, 0) is 0, so the requested length is 26.
        KEYWORDSSL = decodeRotated(20 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)), false, 226 - KeyEvent.getDeadChar(0, 0), (Color.argb(0, 0, 0, 0)) + 26, "").intern();
        long contextIdNanos = SystemClock.elapsedRealtimeNanos();
        // Gravity.getAbsoluteGravity(0, 0) returns 0, so the shift is 252.
        KEYWORDCONTEXTID = decodeRotated(1 + (contextIdNanos < 0L ? -1 : (contextIdNanos == 0L ? 0 : 1)), true, Gravity.getAbsoluteGravity(0, 0) + 252, 9 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "").intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        KEYWORDTRANSACTIONID = decodeRotated((ViewConfiguration.getPressedStateDuration() >> 16) + 6, true, 250 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 13, "").intern();
        KEYWORDCONTEXTUALDATA = decodeString(null, "", null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127).intern();
        // The byte cast keeps only the low 8 bits of the meta state mask, read as a signed value,
        // before 128 is added.
        KEYWORDOLDPIN = decodeString(null, "", null, (byte) KeyEvent.getModifierMetaStateMask() + 128).intern();
        KEYWORDRETRYPIN = decodeString(null, "", null, (android.os.Process.myPid() >> 22) + 127).intern();
        KEYWORDPIN = decodeString(null, "", null, 127 - TextUtils.indexOf("", "", 0)).intern();
        // Color.red(0) is 0, so the rotation is 2.
        KEYWORDDETAIL = decodeRotated(2 + Color.red(0), false, 251 - (android.os.Process.myPid() >> 22), TextUtils.indexOf("", '0', 0, 0) + 7, "").intern();
        KEYWORDCALLBACKS = decodeString(null, "", null, 127 - (ViewConfiguration.getScrollBarSize() >> 8)).intern();
        // TextUtils.getCapsMode with no requested modes returns 0, so the shift is 252 and the
        // length is 5.
        KEYWORDFORCE = decodeRotated(4 - TextUtils.getOffsetBefore("", 0), true, TextUtils.getCapsMode("", 0, 0) + 252, 5 - TextUtils.getCapsMode("", 0, 0), "").intern();
        KEYWORDTYPETOKENADNCODE = decodeString(null, "", null, 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
        // MeasureSpec.getMode(0) is 0, so the shift is 259; this goes above 255, which is fine
        // because char arithmetic is 16-bit.
        KEYWORDTYPE = decodeRotated(4 + ExpandableListView.getPackedPositionGroup(0L), true, 259 - View.MeasureSpec.getMode(0), 4 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        KEYWORDSSTATE = decodeRotated(5 - (android.os.Process.myTid() >> 22), true, (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 256, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5, "").intern();
        KEYWORDSSEAID = decodeRotated(1 + (ViewConfiguration.getKeyRepeatDelay() >> 16), true, 244 - KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5, "").intern();
        KEYWORDSSEATERMINALINFORMATION = decodeRotated(5 - Color.green(0), true, 251 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 21 - android.os.Process.getGidForName(""), "").intern();
        long profileNameNanos = SystemClock.elapsedRealtimeNanos();
        float profileNameFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        KEYWORDSPROFILNAME = decodeRotated(2 + (profileNameNanos >= 0L ? (profileNameNanos == 0L ? 0 : 1) : -1), true, 250 - (profileNameFraction > 0.0f ? 1 : (profileNameFraction == 0.0f ? 0 : -1)), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10, "").intern();
        float pointLength = PointF.length(0.0f, 0.0f);
        // PointF.length(0, 0) is 0, so its sign is 0 and the length is 12.
        KEYWORDSTERMINALNAME = decodeRotated(6 + Gravity.getAbsoluteGravity(0, 0), true, 251 + MotionEvent.axisFromString(""), 12 - (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)), "").intern();
        KEYWORDNBATTEMPTSLEFT = decodeString(null, "", null, 127 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        KEYWORDSPOSITIONCVD = decodeString(null, "", null, (ViewConfiguration.getScrollBarSize() >> 8) + 127).intern();
        // HEADERS is declared first but assigned last, after all the other constants.
        HEADERS = decodeString(null, "", null, 127 - Color.green(0)).intern();
        int step = counter + 61;
        branchCounter = step % 128;
        // Parity check on the counter; an odd value aborts class initialization
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Called once from the static initializer. It resets all shared decoding state, including a
     * freshly allocated table, so any later call would discard the previous table.
     */
    static void initDecodeState() {
        bytesMode = true;
        decodeTable = new char[0];
        charsMode = true;
        decodeKey = 124;
        decodeOffset = 147;
    }

    // Maps each source element, read back to front, through the lookup table and subtracts the key
    private static String decodeString(String chars, String bytes, int[] ints, int shift) {
        char[] charsArr = null;

        byte[] bytesArr = null;

        // The bytes string is converted using the charset name passed to getBytes; an
        // UnsupportedEncodingException is rethrown unchecked through sneakyThrow, so the method
        // declares no checked exception.
        if (bytes != null) {
            try {
                bytesArr = bytes.getBytes("");
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }
        if (chars != null) {
            charsArr = chars.toCharArray();
        }
        // Holding this lock stops another thread from changing the shared static length and index
        // fields while a loop is running.
        synchronized (TableDecoderState.lock) {
            // The table and key are read into locals once per call, so all elements are decoded
            // with the same values.
            char[] table = decodeTable;
            int key = decodeKey;
            // The output has the source's length, and element i comes from source element length -
            // 1 - i. With length 3, i = 0 reads the last element and i = 2 reads the first, which
            // reverses the order.
            if (bytesMode) {
                TableDecoderState.length = bytesArr.length;
                char[] result = new char[TableDecoderState.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    // Java bytes are signed, so this path adds the shift to the byte to form the
                    // index; for example, byte -5 with shift 127 looks up entry 122.
                    result[TableDecoderState.index] = (char) (table[bytesArr[(TableDecoderState.length - 1) - TableDecoderState.index] + shift] - key);
                    TableDecoderState.index++;
                }
                return new String(result);
            } else if (charsMode) {
                TableDecoderState.length = charsArr.length;
                char[] result = new char[TableDecoderState.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    // The char path subtracts the shift instead, since chars are unsigned; for
                    // example, char 200 with shift 127 looks up entry 73.
                    result[TableDecoderState.index] = (char) (table[charsArr[(TableDecoderState.length - 1) - TableDecoderState.index] - shift] - key);
                    TableDecoderState.index++;
                }
                return new String(result);
            } else {
                // Reached only when both mode flags are false; here ints supplies the source and
                // must be non-null.
                TableDecoderState.length = ints.length;
                char[] result = new char[TableDecoderState.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    result[TableDecoderState.index] = (char) (table[ints[(TableDecoderState.length - 1) - TableDecoderState.index] - shift] - key);
                    TableDecoderState.index++;
                }
                return new String(result);
            }
        }
    }

    // Shifts each char, rotates the result left by the given amount and optionally reverses it
    private static String decodeRotated(int rotation, boolean reverse, int shift, int length, String str) {
        char[] chars = null;

        if (str != null) {
            chars = str.toCharArray();
        }
        synchronized (DecoderState.lock) {
            // The output length comes from the length argument, not from str, so the source must
            // hold at least that many characters.
            char[] result = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                DecoderState.current = chars[DecoderState.index];
                // Each output char is source + shift - decodeOffset, cut to 16 bits. For example,
                // source 10 with shift 250 and offset 147 gives 113.
                result[DecoderState.index] = (char) (DecoderState.current + shift);
                result[DecoderState.index] -= decodeOffset;
                DecoderState.index++;
            }
            // Left rotation by the given amount needs the rotation to be no greater than length.
            // For example, length 5 with rotation 2 turns "abcde" into "cdeab".
            if (rotation > 0) {
                DecoderState.shift = rotation;
                char[] temp = new char[length];
                // The copy into temp is needed because the next two copies overwrite result while
                // still reading from the original order.
                System.arraycopy(result, 0, temp, 0, length);
                // Moves the first rotation characters of temp to the end of result.
                System.arraycopy(temp, 0, result, length - DecoderState.shift, DecoderState.shift);
                // Moves the remaining characters of temp to the front of result.
                System.arraycopy(temp, DecoderState.shift, result, 0, length - DecoderState.shift);
            }
            // The reversal runs after the rotation, so with both applied "abcde" with rotation 2
            // ends up as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    reversed[DecoderState.index] = result[(length - DecoderState.index) - 1];
                    DecoderState.index++;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the unchecked type T is erased at runtime, so the throwable is rethrown as
        // is. The method never returns; its RuntimeException return type only lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }

}
