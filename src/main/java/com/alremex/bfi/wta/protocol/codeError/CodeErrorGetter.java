/*
 * Maps failures from network calls to CodeErrorNetwork values. getLabelErrorNetwork walks an
 * ordered instanceof chain over the exception's type and hands any IOException not caught earlier,
 * by its message, to getHTTPError, which picks an HTTP status constant. getHTTPError narrows the
 * message by String.hashCode in nested switches, confirms each candidate with equals against a
 * string built by one of two private decoders, and turns the resulting index into an enum
 * constant. Two static counters, kept below 128, are advanced by every public method and by
 * several match branches, and their parity changes the outcome of some message matches, so results
 * can depend on earlier calls. Both decoders hold a lock owned by another class while they use
 * shared static index fields.
 */
package com.alremex.bfi.wta.protocol.codeError;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import decoding.runtime.state.DecodeState;
import decoding.runtime.state.DecodeTables;

/**
 * All state is static, so every instance shares the counters and decode tables, and creating a new
 * instance resets nothing.
 */
public class CodeErrorGetter {

    static {
        // The static block fills the four fields that have no initializer of their own; the two
        // counters below get their starting values 1 and 0 from their declarations.
        keyMultiplier = -3893662739212198255L;
        keyData = new char[0];
        modulus = 6;
        alphabetTable = new char[0];
    }

    /**
     * Every write sets it to cycleCounter plus a constant, modulo 128, so after its first update
     * it stays within 0..127; its parity picks the branch in several message matches.
     */
    private static int stepCounter = 1;
    /**
     * Counterpart of stepCounter: every write sets it to stepCounter plus a constant, modulo 128,
     * so each counter is always derived from the other's current value.
     */
    private static int cycleCounter = 0;
    /**
     * Multiplied by each character position in xorDecodeChars; only the low 16 bits of the XOR
     * result survive the char cast there.
     */
    private static long keyMultiplier;
    /**
     * Source characters read by xorDecodeChars starting at the caller's offset; each call needs
     * offset plus count to fit inside this array.
     */
    private static char[] keyData;
    /**
     * Side length of the square grid that decodeDigraphs lays over alphabetTable: a character c
     * sits at row c / modulus and column c % modulus.
     */
    private static char modulus;
    /**
     * Grid of modulus times modulus entries stored row-major, so row r and column c map to index r
     * * modulus + c.
     */
    private static char[] alphabetTable;

    // Decodes a string from keyData, each char XOR-ed with its position times keyMultiplier and the mask.
    private static String xorDecodeChars(int count, char mask, int offset) {
        // DecodeState.index is a static loop variable shared with other code, so the lock keeps
        // two concurrent decodes from advancing the same counter.
        synchronized (DecodeState.lock) {
            char[] result = new char[count];
            for (DecodeState.index = 0; DecodeState.index < count; DecodeState.index++) {
                // XOR binds looser than multiplication, so the position is first multiplied by
                // keyMultiplier as a long, then XOR-ed with the source char and the mask, and
                // narrowed to its low 16 bits. At position 0 the product is zero, so the first
                // output char is simply keyData[offset] XOR mask.
                result[DecodeState.index] = (char)(keyData[offset + DecodeState.index] ^ DecodeState.index * keyMultiplier ^ mask);
            }
            // A count of zero skips the loop and yields a zero-length string; a negative count
            // throws NegativeArraySizeException from the array allocation.
            return new String(result);
        }
    }

    // Decodes a string by pairs of chars over a square alphabet table, then XOR-s every char.
    private static String decodeDigraphs(byte shift, int length, String str) {
        // Only positions below the length argument are read, so str must hold at least that many
        // characters; extra characters are ignored.
        char[] input = (str != null) ? str.toCharArray() : null;
        // DecodeTables.index, charA, charB and the row and column fields are shared statics, so
        // the whole decode runs under this lock to keep concurrent callers from overwriting each
        // other's pair state.
        synchronized (DecodeTables.lock) {
            // The table and grid side are copied into locals once, inside the lock, and used
            // unchanged for the whole decode.
            char[] alphabet = alphabetTable;
            char mod = modulus;
            // The output size comes from the length argument, not from str.
            char[] output = new char[length];

            int limit = length;
            // An odd length leaves one unpaired final character, which is only shifted. For length
            // 3, limit drops to 2, output[2] becomes input[2] minus shift, and positions 0 and 1
            // form the single pair.
            if (limit % 2 != 0) {
                limit--;
                // Subtracting the byte shift from a char gives an int; the cast wraps it modulo
                // 65536, so a negative shift effectively adds.
                output[limit] = (char)(input[limit] - shift);
            }

            // With a length of 0 or 1 no pair exists, so this block is skipped and only the final
            // XOR pass runs.
            if (limit > 1) {
                DecodeTables.index = 0;
                while (DecodeTables.index < limit) {
                    DecodeTables.charA = input[DecodeTables.index];
                    DecodeTables.charB = input[DecodeTables.index + 1];

                    // Two identical characters have no distinct grid positions, so both are
                    // shifted back like the unpaired tail instead of being looked up in the table.
                    if (DecodeTables.charA == DecodeTables.charB) {
                        output[DecodeTables.index] = (char)(DecodeTables.charA - shift);
                        output[DecodeTables.index + 1] = (char)(DecodeTables.charB - shift);
                    } else {
                        // Row and column come from division and remainder by the grid side; with
                        // modulus 6, char 8 sits at row 1, column 2. Paired chars need to stay
                        // below modulus * modulus, since the same-row and rectangle branches use
                        // the row unreduced in the table index.
                        DecodeTables.rowA = DecodeTables.charA / mod;
                        DecodeTables.colA = DecodeTables.charA % mod;
                        DecodeTables.rowB = DecodeTables.charB / mod;
                        DecodeTables.colB = DecodeTables.charB % mod;

                        // Same column: both rows move up one with wraparound, and adding mod - 1
                        // before the remainder avoids a negative value. With modulus 6, chars 8
                        // and 20 (rows 1 and 3, column 2) become rows 0 and 2, giving table
                        // indices 2 and 14.
                        if (DecodeTables.colA == DecodeTables.colB) {
                            DecodeTables.rowA = (DecodeTables.rowA + mod - 1) % mod;
                            DecodeTables.rowB = (DecodeTables.rowB + mod - 1) % mod;
                            int idxA = DecodeTables.rowA * mod + DecodeTables.colA;
                            int idxB = DecodeTables.rowB * mod + DecodeTables.colB;
                            output[DecodeTables.index] = alphabet[idxA];
                            output[DecodeTables.index + 1] = alphabet[idxB];
                        } else if (DecodeTables.rowA == DecodeTables.rowB) {
                            DecodeTables.colA = (DecodeTables.colA + mod - 1) % mod;
                            DecodeTables.colB = (DecodeTables.colB + mod - 1) % mod;
                            int idxA = DecodeTables.rowA * mod + DecodeTables.colA;
                            int idxB = DecodeTables.rowB * mod + DecodeTables.colB;
                            output[DecodeTables.index] = alphabet[idxA];
                            output[DecodeTables.index + 1] = alphabet[idxB];
                        } else {
                            int idxA = DecodeTables.rowA * mod + DecodeTables.colB;
                            int idxB = DecodeTables.rowB * mod + DecodeTables.colA;
                            output[DecodeTables.index] = alphabet[idxA];
                            output[DecodeTables.index + 1] = alphabet[idxB];
                        }
                    }
                    // Stepping by two keeps pairs aligned; limit is even at this point, so the
                    // loop stops exactly at limit and never reads the shifted tail as part of a
                    // pair.
                    DecodeTables.index += 2;
                }
            }

            // The XOR with 0x359a runs over every position, including the shifted tail and shifted
            // identical pairs, so all decode paths end with the same mask.
            int i = 0;
            while (i < length) {
                output[i] = (char)(output[i] ^ 0x359a);
                i++;
            }

            return new String(output);
        }
    }

    // Matches the message by hash and then by decoded text; the resulting index selects the HTTP error.
    private CodeErrorNetwork getHTTPError(String message){
        // hashCode below would throw on null, so a missing message maps straight to ERROR_NETWORK.
        if (message == null) {
            return CodeErrorNetwork.ERROR_NETWORK;
        }
        // The hash only narrows the candidates. Each case still confirms with equals, because
        // different strings can share a hash, and a case's candidate string is built only after
        // its hash matches.
        int hash = message.hashCode();
        // Starts at 12 and is left untouched only on the 51541 match path, which leaves resolved
        // without assigning, so that message yields HTTP_412 from the final switch.
        int index = 12;
        // Constant 1 used by the "? 0 : mismatch" tests below: an equal message yields 0, any
        // other yields 1, and each test compares that with 0 in the direction its case needs.
        int mismatch = 1;
        // Leaving resolved keeps index as set. Leaving unmatched runs the assignment of -1 after
        // it, which the final switch turns into ERROR_NETWORK. Falling out of the firstRange
        // switch without a labeled break reaches the assignment of 1.
        resolved: {
            unmatched: {
                firstRange: switch (hash) {
                    // Hashes 51508 through 51515 form the first range; each match sets its index
                    // directly except 51509, and every text mismatch here leaves through
                    // unmatched.
                    case 51508: {
                        // PointF.length returns the distance from the origin; the nested
                        // conditional reduces it to its sign, -1, 0 or 1, which is added to the
                        // shift constant. The same three-way sign idiom shapes arguments in many
                        // cases below.
                        float length = PointF.length(0.0F, 0.0F);
                        if (message.equals(decodeDigraphs((byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 91),
                                3 - Color.red(0), "").intern())) {
                            index = 0;
                            break resolved;
                        }
                        break unmatched;
                    }
                    // A match here only breaks the switch, so control reaches the assignment of 1
                    // after it and the message yields HTTP_401 without this case setting index.
                    case 51509:
                        if (message.equals(decodeDigraphs((byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 111),
                                TextUtils.getTrimmedLength("") + 3, "").intern())) {
                            break;
                        }
                        break unmatched;
                    case 51510:
                        if (message.equals(decodeDigraphs((byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 22),
                                TextUtils.indexOf("", "", 0) + 3, "").intern())) {
                            index = 2;
                            break resolved;
                        }
                        break unmatched;
                    case 51511: {
                        // Shifting the platform value right by 8 drops its low byte before 3 is
                        // added to form the decoded length.
                        int count = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
                        char mask = (char) KeyEvent.keyCodeFromString("");
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // A match yields 77, which fails the != 77 exit and falls through to
                        // setting index 3; a mismatch yields 25 and leaves through unmatched.
                        if ((message.equals(xorDecodeChars(count, mask,
                                1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                                .intern()) ? 77 : 25) != 77) {
                            break unmatched;
                        }
                        index = 3;
                        break resolved;
                    }
                    case 51512:
                        // The process id shifted right by 22 keeps only its high bits and forms
                        // the mask; the length and offset also come from platform calls.
                        if (message.equals(xorDecodeChars(TextUtils.indexOf("", '0', 0) + 4, (char) (android.os.Process.myPid() >> 22),
                                TextUtils.getCapsMode("", 0, 0) + 3).intern())) {
                            index = 4;
                            break resolved;
                        }
                        break unmatched;
                    case 51513: {
                        float length = PointF.length(0.0F, 0.0F);
                        if (message.equals(decodeDigraphs((byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 112),
                                2 - TextUtils.indexOf("", '0'), "").intern())) {
                            index = 5;
                            break resolved;
                        }
                        break unmatched;
                    }
                    // Same pattern with the thread id's high bits in the shift; a match sets index
                    // 6, HTTP_406.
                    case 51514:
                        if (message.equals(decodeDigraphs((byte) ((android.os.Process.myTid() >> 22) + 120),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 3, "").intern())) {
                            index = 6;
                            break resolved;
                        }
                        break unmatched;
                    case 51515:
                        if (message.equals(decodeDigraphs((byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 102),
                                3 - (ViewConfiguration.getWindowTouchSlop() >> 8), "").intern())) {
                            index = 7;
                            break resolved;
                        }
                        break unmatched;
                    // Hashes outside the first range drop into nested switches. Each labeled
                    // switch is followed by its own fallback assignment: a normal exit from
                    // secondRange sets 9, from thirdRange 44 and from fourthRange 20, while the
                    // unlabeled switches deeper down climb out to unmatched. A plain break
                    // therefore means a different result depending on how deep it sits.
                    default:
                        secondRange: switch (hash) {
                            case 51517:
                                if (message.equals(decodeDigraphs((byte) (18 - KeyEvent.keyCodeFromString("")),
                                        3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "").intern())) {
                                    // On a match the result depends on stepCounter parity: an odd
                                    // sum sets 86, which has no case below and gives
                                    // ERROR_NETWORK, while an even sum breaks secondRange and
                                    // gives HTTP_409. With stepCounter at 1 the sum is 112, even,
                                    // so 409, and cycleCounter becomes 112.
                                    int counter = stepCounter + 111;
                                    cycleCounter = counter % 128;
                                    if (counter % 2 != 0) {
                                        index = 86;
                                        break resolved;
                                    }
                                    break;
                                }
                                break unmatched;
                            case 51602:
                                if (message.equals(xorDecodeChars(ExpandableListView.getPackedPositionGroup(0L) + 3,
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        33 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                                    // The counter update does not affect the result; a match
                                    // always yields index 27, HTTP_431.
                                    int counter = cycleCounter + 23;
                                    stepCounter = counter % 128;
                                    index = 27;
                                    break resolved;
                                }
                                break unmatched;
                            case 51636:
                                // ImageFormat.getBitsPerPixel feeds the mask through -1 minus its
                                // result, and the char cast keeps the low 16 bits of that
                                // difference.
                                if (message.equals(xorDecodeChars(3 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                        TextUtils.getTrimmedLength("") + 36).intern())) {
                                    index = 28;
                                    break resolved;
                                }
                                break unmatched;
                            case 51641:
                                if (message.equals(decodeDigraphs((byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 26),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 4, "").intern())) {
                                    index = 29;
                                    break resolved;
                                }
                                break unmatched;
                            case 51669:
                                // The mask subtracts the window touch slop shifted right by 8 from
                                // a fixed base; a match sets index 32, HTTP_456.
                                if (message.equals(xorDecodeChars(3 - (ViewConfiguration.getTapTimeout() >> 16),
                                        (char) (55260 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                        45 - Color.blue(0)).intern())) {
                                    index = 32;
                                    break resolved;
                                }
                                break unmatched;
                            case 51796:
                                if (message.equals(xorDecodeChars((KeyEvent.getMaxKeyCode() >> 16) + 3, (char) Color.argb(0, 0, 0, 0),
                                        54 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                                    index = 36;
                                    break resolved;
                                }
                                break unmatched;
                            // This hash lies far from the small values around it but is still
                            // matched in the second range; a match updates stepCounter and yields
                            // index 8, HTTP_408.
                            case 1670221543:
                                if (message.equals(decodeDigraphs((byte) (116 - TextUtils.lastIndexOf("", '0', 0)),
                                        TextUtils.getOffsetAfter("", 0) + 31, "").intern())) {
                                    int counter = cycleCounter + 25;
                                    stepCounter = counter % 128;
                                    index = 8;
                                    break resolved;
                                }
                                break unmatched;
                            // Hashes not in the second range continue here; a plain break out of
                            // this switch lands on the assignment of 44 after it.
                            default:
                                thirdRange: switch (hash) {
                                    case 51539:
                                        if (message.equals(decodeDigraphs((byte) (TextUtils.getOffsetBefore("", 0) + 30),
                                                TextUtils.getOffsetAfter("", 0) + 3, "").intern())) {
                                            index = 10;
                                            break resolved;
                                        }
                                        break unmatched;
                                    case 51540:
                                        // A match yields 16, passing the != 5 test and setting
                                        // index 11; a mismatch yields 5 and leaves through
                                        // unmatched.
                                        if ((message.equals(xorDecodeChars(2 - TextUtils.lastIndexOf("", '0', 0, 0),
                                                (char) (37651 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                                TextUtils.indexOf("", "", 0, 0) + 6).intern()) ? 16 : 5) != 5) {
                                            index = 11;
                                            break resolved;
                                        }
                                        break unmatched;
                                    case 51541:
                                        // The test is inverted relative to its neighbors: a match
                                        // yields 1 and skips the exit, then breaks resolved with
                                        // index still at its initial 12, giving HTTP_412.
                                        if ((message.equals(xorDecodeChars((ViewConfiguration.getTouchSlop() >> 8) + 3,
                                                (char) (Color.red(0) + 21971), TextUtils.lastIndexOf("", '0') + 10)
                                                .intern()) ? 1 : 39) != 1) {
                                            break unmatched;
                                        }
                                        break resolved;
                                    case 51542: {
                                        byte shift = (byte) (View.MeasureSpec.getSize(0) + 98);
                                        // The sign of the elapsed-realtime nanoseconds enters the
                                        // length argument through the three-way idiom.
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        if (message.equals(decodeDigraphs(shift,
                                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2,
                                                "").intern())) {
                                            index = 13;
                                            break resolved;
                                        }
                                        break unmatched;
                                    }
                                    case 51543:
                                        if (message.equals(xorDecodeChars(3 - KeyEvent.keyCodeFromString(""),
                                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 17124),
                                                Gravity.getAbsoluteGravity(0, 0) + 12).intern())) {
                                            index = 14;
                                            break resolved;
                                        }
                                        break unmatched;
                                    case 51544:
                                        if (message.equals(xorDecodeChars(ExpandableListView.getPackedPositionGroup(0L) + 3,
                                                (char) (51843 - (ViewConfiguration.getTapTimeout() >> 16)),
                                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15).intern())) {
                                            index = 15;
                                            break resolved;
                                        }
                                        break unmatched;
                                    case 51545:
                                        // Color.rgb packs an opaque alpha into the top byte, so
                                        // its int result is negative, and the large constant added
                                        // is sized against that to form the decoded length.
                                        if (message.equals(decodeDigraphs((byte) (TextUtils.indexOf("", "", 0, 0) + 56),
                                                Color.rgb(0, 0, 0) + 16777219, "").intern())) {
                                            // On a match the result depends on stepCounter parity:
                                            // an odd sum breaks thirdRange and gives HTTP_507, an
                                            // even one sets 16 for HTTP_416. With stepCounter 10
                                            // the sum is 99, odd, so 507; with 11 it is 100, even,
                                            // so 416.
                                            int counter = stepCounter + 89;
                                            cycleCounter = counter % 128;
                                            if (counter % 2 != 0) {
                                                break;
                                            }
                                            index = 16;
                                            break resolved;
                                        }
                                        break unmatched;
                                    case 51546:
                                        if (message.equals(decodeDigraphs((byte) (35 - Color.red(0)), 3 - KeyEvent.keyCodeFromString(""),
                                                "").intern())) {
                                            index = 17;
                                            break resolved;
                                        }
                                        break unmatched;
                                    case 51547: {
                                        // getPackedPositionForChild packs a group and child
                                        // position into one long; only its sign is used, added to
                                        // the shift base.
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        if (message.equals(decodeDigraphs((byte) ((packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 105),
                                                Gravity.getAbsoluteGravity(0, 0) + 3, "").intern())) {
                                            index = 18;
                                            break resolved;
                                        }
                                        break unmatched;
                                    }
                                    // Hashes not in the third range continue here; a normal exit
                                    // from this switch lands on the assignment of 20 after it.
                                    default:
                                        fourthRange: switch (hash) {
                                            case 51571:
                                                if (message.equals(xorDecodeChars((ViewConfiguration.getDoubleTapTimeout() >> 16) + 3,
                                                        (char) Color.argb(0, 0, 0, 0),
                                                        18 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                                                    index = 19;
                                                    break resolved;
                                                }
                                                break unmatched;
                                            case 51572: {
                                                // As with the length in the 51545 case, the constant
                                                // offsets Color.rgb's negative opaque value, and the
                                                // byte cast keeps only the low 8 bits of the sum.
                                                byte shift = (byte) (Color.rgb(0, 0, 0) + 16777270);
                                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                                // A match breaks fourthRange, so it yields index 20
                                                // from the fallback after that switch, HTTP_422.
                                                if (message.equals(decodeDigraphs(shift,
                                                        2 - (packedPositionForChild < 0L ? -1
                                                        : packedPositionForChild == 0L ? 0 : 1),
                                                        "").intern())) {
                                                    break;
                                                }
                                                break unmatched;
                                            }
                                            case 51573: {
                                                // Process.getElapsedCpuTime gives the process's CPU
                                                // time in milliseconds; its sign feeds the count.
                                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                if (message.equals(xorDecodeChars((elapsedCpuTime < 0L ? -1
                                                        : elapsedCpuTime == 0L ? 0 : 1) + 2,
                                                        (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                                        21 - (android.os.Process.myPid() >> 22)).intern())) {
                                                    index = 21;
                                                    break resolved;
                                                }
                                                break unmatched;
                                            }
                                            case 51574: {
                                                // getPackedPositionChild extracts the child part of
                                                // a packed position for the count, and the mask
                                                // subtracts the maximum drawing-cache size shifted
                                                // right by 24 from a fixed base.
                                                int count = 2 - ExpandableListView.getPackedPositionChild(0L);
                                                char mask = (char) (63709
                                                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                // A match yields 0, failing the != 0 exit so index
                                                // 22 is set; a mismatch yields 1 and leaves through
                                                // unmatched.
                                                if ((message.equals(xorDecodeChars(count, mask,
                                                        (complexToFraction > 0.0F ? 1
                                                        : complexToFraction == 0.0F ? 0 : -1) + 24).intern()) ? 0
                                                        : mismatch) != 0) {
                                                    break unmatched;
                                                }
                                                index = 22;
                                                break resolved;
                                            }
                                            case 51575: {
                                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                // A match yields 44, failing the != 44 exit, so
                                                // index 23 is set; otherwise 25 leads to unmatched.
                                                if ((message.equals(xorDecodeChars((complexToFraction > 0.0F ? 1
                                                        : complexToFraction == 0.0F ? 0 : -1) + 3,
                                                        (char) TextUtils.indexOf("", "", 0),
                                                        27 - TextUtils.indexOf("", "")).intern()) ? 44 : 25) != 44) {
                                                    break unmatched;
                                                }
                                                index = 23;
                                                break resolved;
                                            }
                                            case 51576: {
                                                int count = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                // The mask is the sign of the scroll friction minus
                                                // 1, wrapped by the char cast: a sign of 1 gives 0,
                                                // a sign of 0 gives 0xFFFF and a sign of -1 gives
                                                // 0xFFFE.
                                                if (message.equals(xorDecodeChars(count,
                                                        (char) ((scrollFriction > 0.0F ? 1
                                                        : scrollFriction == 0.0F ? 0 : -1) - 1),
                                                        30 - Drawable.resolveOpacity(0, 0)).intern())) {
                                                    index = 24;
                                                    break resolved;
                                                }
                                                break unmatched;
                                            }
                                            // This switch has no label, so its plain breaks leave
                                            // only this switch and then hit the break to unmatched
                                            // after it; from here inward a failed text match has
                                            // the same effect as break unmatched above.
                                            default:
                                                switch (hash) {
                                                    case 51578:
                                                        // Gravity.getAbsoluteGravity offsets the shift; a
                                                        // match sets index 25, HTTP_428.
                                                        if (message.equals(decodeDigraphs((byte) (28 - Gravity.getAbsoluteGravity(0, 0)),
                                                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 3,
                                                                "").intern())) {
                                                            index = 25;
                                                            break resolved;
                                                        }
                                                        break;
                                                    case 51579:
                                                        // The shift subtracts the touch slop shifted right
                                                        // by 8 from a fixed base; a match sets index 26,
                                                        // HTTP_429.
                                                        if (message.equals(decodeDigraphs((byte) (98
                                                                - (ViewConfiguration.getTouchSlop() >> 8)),
                                                                3 - (ViewConfiguration.getScrollBarSize() >> 8),
                                                                "").intern())) {
                                                            index = 26;
                                                            break resolved;
                                                        }
                                                        break;
                                                    default:
                                                        switch (hash) {
                                                            case 51663: {
                                                                // The count is 4 minus the sign of elapsed realtime:
                                                                // a positive clock gives 3 and a zero clock gives 4.
                                                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                                                int count = 4 - (elapsedRealtime < 0L ? -1
                                                                        : elapsedRealtime == 0L ? 0 : 1);
                                                                // The meta state mask is narrowed to a signed byte
                                                                // before the subtraction, so only its low 8 bits,
                                                                // sign-extended, change the base.
                                                                char mask = (char) (31934
                                                                        - (byte) KeyEvent.getModifierMetaStateMask());
                                                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                                if (message.equals(xorDecodeChars(count, mask,
                                                                        (elapsedCpuTime < 0L ? -1
                                                                        : elapsedCpuTime == 0L ? 0 : 1) + 38)
                                                                        .intern())) {
                                                                    index = 30;
                                                                    break resolved;
                                                                }
                                                                break;
                                                            }
                                                            case 51664:
                                                                // Color.alpha and Color.argb supply the count and
                                                                // mask offsets; a match sets index 31, HTTP_451.
                                                                if (message.equals(xorDecodeChars(Color.alpha(0) + 3,
                                                                        (char) (Color.argb(0, 0, 0, 0) + 13175),
                                                                        TextUtils.indexOf("", "") + 42).intern())) {
                                                                    index = 31;
                                                                    break resolved;
                                                                }
                                                                break;
                                                            default:
                                                                switch (hash) {
                                                                    case 51792: {
                                                                        // AudioTrack.getMinVolume's sign shapes the count,
                                                                        // and PointF.length's sign the offset, by the same
                                                                        // three-way idiom.
                                                                        float minVolume = AudioTrack.getMinVolume();
                                                                        int count = (minVolume > 0.0F ? 1
                                                                                : minVolume == 0.0F ? 0 : -1) + 3;
                                                                        char mask = (char) View.MeasureSpec.getSize(0);
                                                                        float length = PointF.length(0.0F, 0.0F);
                                                                        if (message.equals(xorDecodeChars(count, mask,
                                                                                48 - (length > 0.0F ? 1
                                                                                : length == 0.0F ? 0 : -1)).intern())) {
                                                                            index = 33;
                                                                            break resolved;
                                                                        }
                                                                        break;
                                                                    }
                                                                    case 51793: {
                                                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                                                        if (message.equals(decodeDigraphs((byte) ((packedPositionForChild < 0L ? -1
                                                                                : packedPositionForChild == 0L ? 0 : 1) + 115),
                                                                                2 - TextUtils.lastIndexOf("", '0', 0),
                                                                                "").intern())) {
                                                                            index = 34;
                                                                            break resolved;
                                                                        }
                                                                        break;
                                                                    }
                                                                    case 51794:
                                                                        // View.resolveSize and
                                                                        // View.MeasureSpec.makeMeasureSpec supply the mask
                                                                        // and the offset; a match sets index 35, HTTP_497.
                                                                        if (message.equals(xorDecodeChars(3 - Color.blue(0),
                                                                                (char) View.resolveSize(0, 0),
                                                                                51 - View.MeasureSpec.makeMeasureSpec(0, 0))
                                                                                .intern())) {
                                                                            index = 35;
                                                                            break resolved;
                                                                        }
                                                                        break;
                                                                    default:
                                                                        // The cases from here on, 52469 to 52478, then 52500
                                                                        // and 52501, then 52531 to 52538, set the indices
                                                                        // that the final switch maps to 5xx constants.
                                                                        switch (hash) {
                                                                            case 52469:
                                                                                if (message.equals(xorDecodeChars(3 - TextUtils.getCapsMode("", 0, 0),
                                                                                        (char) View.MeasureSpec.getMode(0),
                                                                                        57 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                                                                        .intern())) {
                                                                                    index = 37;
                                                                                    break resolved;
                                                                                }
                                                                                break;
                                                                            case 52470: {
                                                                                byte shift = (byte) (16 - TextUtils.getOffsetAfter("", 0));
                                                                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                                                // A match yields 96, failing the != 96 exit, so
                                                                                // index 38 is set; 61 breaks out toward unmatched.
                                                                                if ((message.equals(decodeDigraphs(shift,
                                                                                        (zoomControlsTimeout < 0L ? -1
                                                                                        : zoomControlsTimeout == 0L ? 0 : 1) + 2,
                                                                                        "").intern()) ? 96 : 61) != 96) {
                                                                                    break;
                                                                                }
                                                                                index = 38;
                                                                                break resolved;
                                                                            }
                                                                            case 52471:
                                                                                if (message.equals(decodeDigraphs((byte) (15 - TextUtils.lastIndexOf("", '0', 0)),
                                                                                        (ViewConfiguration.getTapTimeout() >> 16) + 3,
                                                                                        "").intern())) {
                                                                                    // On a match cycleCounter parity decides: an even
                                                                                    // sum breaks fourthRange and gives HTTP_422, an odd
                                                                                    // one sets 39 for HTTP_502. With cycleCounter 0 the
                                                                                    // sum is 37, odd, so 502; with 1 it is 38, even, so
                                                                                    // 422.
                                                                                    int counter = cycleCounter + 37;
                                                                                    stepCounter = counter % 128;
                                                                                    if (counter % 2 == 0) {
                                                                                        break fourthRange;
                                                                                    }
                                                                                    index = 39;
                                                                                    break resolved;
                                                                                }
                                                                                break;
                                                                            case 52472: {
                                                                                int count = TextUtils.getOffsetAfter("", 0) + 3;
                                                                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                                                // The mask adds the sign of complexToFraction to a
                                                                                // fixed base; a match gives 0, fails the != 0 exit
                                                                                // and sets index 40, HTTP_503.
                                                                                if ((message.equals(xorDecodeChars(count,
                                                                                        (char) ((complexToFraction > 0.0F ? 1
                                                                                        : complexToFraction == 0.0F ? 0 : -1) + 42359),
                                                                                        59 - TextUtils.indexOf("", '0'))
                                                                                        .intern()) ? 0 : mismatch) != 0) {
                                                                                    break;
                                                                                }
                                                                                index = 40;
                                                                                break resolved;
                                                                            }
                                                                            case 52473:
                                                                                if (message.equals(xorDecodeChars((ViewConfiguration.getKeyRepeatDelay() >> 16) + 3,
                                                                                        (char) TextUtils.indexOf("", "", 0, 0),
                                                                                        63 - View.combineMeasuredStates(0, 0))
                                                                                        .intern())) {
                                                                                    // An odd sum sets 85, which has no case below and
                                                                                    // gives ERROR_NETWORK; an even one sets 41,
                                                                                    // HTTP_504. With stepCounter 2 the sum is 47, odd;
                                                                                    // with 3 it is 48, even.
                                                                                    int counter = stepCounter + 45;
                                                                                    cycleCounter = counter % 128;
                                                                                    index = counter % 2 != 0 ? 85 : 41;
                                                                                    break resolved;
                                                                                }
                                                                                break;
                                                                            case 52474: {
                                                                                float minVolume = AudioTrack.getMinVolume();
                                                                                if (message.equals(decodeDigraphs((byte) ((minVolume > 0.0F ? 1
                                                                                        : minVolume == 0.0F ? 0 : -1) + 67),
                                                                                        3 - TextUtils.getTrimmedLength(""),
                                                                                        "").intern())) {
                                                                                    // The counter update does not change the result; a
                                                                                    // match yields index 42, HTTP_505.
                                                                                    int counter = stepCounter + 45;
                                                                                    cycleCounter = counter % 128;
                                                                                    index = 42;
                                                                                    break resolved;
                                                                                }
                                                                                break;
                                                                            }
                                                                            case 52475: {
                                                                                int count = TextUtils.getOffsetAfter("", 0) + 3;
                                                                                char mask = (char) (58182
                                                                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                                                                // CdmaCellLocation.convertQuartSecToDecDegrees
                                                                                // converts quarter-seconds to decimal degrees; only
                                                                                // the sign of its result enters the offset.
                                                                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                                                if (message.equals(xorDecodeChars(count, mask,
                                                                                        (convertQuartSecToDecDegrees > 0.0 ? 1
                                                                                        : convertQuartSecToDecDegrees == 0.0 ? 0
                                                                                        : -1) + 66).intern())) {
                                                                                    index = 43;
                                                                                    break resolved;
                                                                                }
                                                                                break;
                                                                            }
                                                                            case 52476: {
                                                                                int count = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3;
                                                                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                                                // A match breaks thirdRange, so it yields 44 from
                                                                                // that switch's fallback, HTTP_507; this and the odd
                                                                                // 51545 path are the only ways to reach 44.
                                                                                if (message.equals(xorDecodeChars(count,
                                                                                        (char) ((elapsedCpuTime < 0L ? -1
                                                                                        : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                                                                        (byte) KeyEvent.getModifierMetaStateMask() + 70)
                                                                                        .intern())) {
                                                                                    break thirdRange;
                                                                                }
                                                                                break;
                                                                            }
                                                                            case 52477: {
                                                                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                                                // In the length, addition binds tighter than the
                                                                                // shift, so the thread priority plus 20 is shifted
                                                                                // right by 6 before being subtracted from 3.
                                                                                if (message.equals(decodeDigraphs((byte) ((globalActionKeyTimeout < 0L ? -1
                                                                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 119),
                                                                                        3 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                                                                        "").intern())) {
                                                                                    index = 45;
                                                                                    break resolved;
                                                                                }
                                                                                break;
                                                                            }
                                                                            case 52478: {
                                                                                int count = 3 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                                                // The mask is the sign of uptime minus 1 under the
                                                                                // char cast, wrapping below zero as in the 51576
                                                                                // case.
                                                                                if (message.equals(xorDecodeChars(count,
                                                                                        (char) ((uptimeMillis < 0L ? -1
                                                                                        : uptimeMillis == 0L ? 0 : 1) - 1),
                                                                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 72)
                                                                                        .intern())) {
                                                                                    index = 46;
                                                                                    break resolved;
                                                                                }
                                                                                break;
                                                                            }
                                                                            default:
                                                                                // Hashes beyond the first block of 5xx cases
                                                                                // continue here; a plain break from this level also
                                                                                // ends at unmatched.
                                                                                switch (hash) {
                                                                                    case 52500: {
                                                                                        int count = 2 - ExpandableListView.getPackedPositionChild(0L);
                                                                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                                                        // The mask is 1 minus the sign of the global-action
                                                                                        // key timeout, so it is 0, 1 or 2.
                                                                                        if (message.equals(xorDecodeChars(count,
                                                                                                (char) (1 - (globalActionKeyTimeout < 0L ? -1
                                                                                                : globalActionKeyTimeout == 0L ? 0 : 1)),
                                                                                                75 - (ViewConfiguration.getKeyRepeatDelay() >> 16))
                                                                                                .intern())) {
                                                                                            index = 47;
                                                                                            break resolved;
                                                                                        }
                                                                                        break;
                                                                                    }
                                                                                    case 52501: {
                                                                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                                                        if (message.equals(decodeDigraphs((byte) ((complexToFraction > 0.0F
                                                                                                ? 1 : complexToFraction == 0.0F ? 0 : -1) + 33),
                                                                                                Color.alpha(0) + 3, "").intern())) {
                                                                                            // stepCounter feeds cycleCounter here without
                                                                                            // changing the result; a match yields index 48,
                                                                                            // HTTP_511.
                                                                                            int counter = stepCounter + 11;
                                                                                            cycleCounter = counter % 128;
                                                                                            index = 48;
                                                                                            break resolved;
                                                                                        }
                                                                                        break;
                                                                                    }
                                                                                    default:
                                                                                        switch (hash) {
                                                                                            case 52531:
                                                                                                // Process.getGidForName looks up a group id by name,
                                                                                                // and its result offsets the length.
                                                                                                if (message.equals(decodeDigraphs((byte) (TextUtils.lastIndexOf("", '0') + 12),
                                                                                                        android.os.Process.getGidForName("") + 4,
                                                                                                        "").intern())) {
                                                                                                    index = 49;
                                                                                                    break resolved;
                                                                                                }
                                                                                                break;
                                                                                            case 52532:
                                                                                                // The test is negated: a mismatch yields 0 and falls
                                                                                                // to the plain break, while a match yields 1, passes
                                                                                                // != 0 and sets index 50, HTTP_521.
                                                                                                if ((!message.equals(xorDecodeChars(3 - View.resolveSize(0, 0),
                                                                                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                                                                                        78 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                                                                                        .intern()) ? 0 : mismatch) != 0) {
                                                                                                    index = 50;
                                                                                                    break resolved;
                                                                                                }
                                                                                                break;
                                                                                            case 52533:
                                                                                                // Same negated form as the 52532 case; a match sets
                                                                                                // index 51, HTTP_522.
                                                                                                if ((!message.equals(decodeDigraphs((byte) (29 - TextUtils.indexOf("", '0')),
                                                                                                        KeyEvent.keyCodeFromString("") + 3,
                                                                                                        "").intern()) ? 0 : mismatch) != 0) {
                                                                                                    index = 51;
                                                                                                    break resolved;
                                                                                                }
                                                                                                break;
                                                                                            case 52534: {
                                                                                                int count = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
                                                                                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                                                                // The nested conditional compares the thread's CPU
                                                                                                // time with -1 rather than 0: above -1 gives 1,
                                                                                                // equal gives 0, below gives -1, and that value is
                                                                                                // added to the mask base.
                                                                                                if (message.equals(xorDecodeChars(count,
                                                                                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                                                                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 52278),
                                                                                                        81 - KeyEvent.keyCodeFromString(""))
                                                                                                        .intern())) {
                                                                                                    // On a match stepCounter parity decides: an odd sum
                                                                                                    // breaks firstRange and gives HTTP_401, an even one
                                                                                                    // sets 52, HTTP_523. With stepCounter 4 the sum is
                                                                                                    // 127, odd, so 401; with 5 it is 128, even, so 523,
                                                                                                    // and cycleCounter wraps to 0.
                                                                                                    int counter = stepCounter + 123;
                                                                                                    cycleCounter = counter % 128;
                                                                                                    if (counter % 2 != 0) {
                                                                                                        break firstRange;
                                                                                                    }
                                                                                                    index = 52;
                                                                                                    break resolved;
                                                                                                }
                                                                                                break;
                                                                                            }
                                                                                            case 52535:
                                                                                                if (message.equals(decodeDigraphs((byte) (TextUtils.lastIndexOf("", '0', 0) + 66),
                                                                                                        TextUtils.getTrimmedLength("") + 3,
                                                                                                        "").intern())) {
                                                                                                    index = 53;
                                                                                                    break resolved;
                                                                                                }
                                                                                                break;
                                                                                            case 52536:
                                                                                                // Unlike 52533, this test is not negated: a mismatch
                                                                                                // yields 1, passes != 0 and breaks, while a match
                                                                                                // yields 0 and sets index 54, HTTP_525.
                                                                                                if ((message.equals(decodeDigraphs((byte) (29 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                                                                                        TextUtils.indexOf("", "", 0, 0) + 3,
                                                                                                        "").intern()) ? 0 : mismatch) != 0) {
                                                                                                    break;
                                                                                                }
                                                                                                index = 54;
                                                                                                break resolved;
                                                                                            case 52537: {
                                                                                                // As in the 52477 case, the priority plus 20 is
                                                                                                // shifted right by 6 before the subtraction.
                                                                                                int count = 3 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                                                                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                                                                // Two signs shape this case: the CPU time's for the
                                                                                                // mask and the packed position's for the offset.
                                                                                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                                                                                if (message.equals(xorDecodeChars(count,
                                                                                                        (char) ((elapsedCpuTime < 0L ? -1
                                                                                                        : elapsedCpuTime == 0L ? 0 : 1) + 48523),
                                                                                                        83 - (packedPositionForChild < 0L ? -1
                                                                                                        : packedPositionForChild == 0L ? 0 : 1))
                                                                                                        .intern())) {
                                                                                                    index = 55;
                                                                                                    break resolved;
                                                                                                }
                                                                                                break;
                                                                                            }
                                                                                            case 52538:
                                                                                                // getPackedPositionType yields the type of a packed
                                                                                                // position, subtracted from the mask base.
                                                                                                if (message.equals(xorDecodeChars(3 - TextUtils.getCapsMode("", 0, 0),
                                                                                                        (char) (43030 - ExpandableListView.getPackedPositionType(0L)),
                                                                                                        87 - Color.green(0)).intern())) {
                                                                                                    // On a match cycleCounter parity decides: an even
                                                                                                    // sum breaks secondRange and gives HTTP_409, an odd
                                                                                                    // one sets 56, HTTP_527. With cycleCounter 0 the sum
                                                                                                    // is 83, odd, so 527; with 1 it is 84, even, so 409.
                                                                                                    int counter = cycleCounter + 83;
                                                                                                    stepCounter = counter % 128;
                                                                                                    if (counter % 2 == 0) {
                                                                                                        break secondRange;
                                                                                                    }
                                                                                                    index = 56;
                                                                                                    break resolved;
                                                                                                }
                                                                                                break;
                                                                                            // Hashes with no case anywhere end here; the chain
                                                                                            // of plain breaks after each enclosing unlabeled
                                                                                            // switch carries control out to the break to
                                                                                            // unmatched, giving ERROR_NETWORK.
                                                                                            default:
                                                                                                break;
                                                                                        }
                                                                                        break;
                                                                                }
                                                                                break;
                                                                        }
                                                                        break;
                                                                }
                                                                break;
                                                        }
                                                        break;
                                                }
                                                // Every path out of the unlabeled switches reaches
                                                // this line, whether the hash had no case or its
                                                // text did not match.
                                                break unmatched;
                                        }
                                        // Reached when fourthRange ends without a labeled break to
                                        // an outer block: the 51572 match or the even 52471 path,
                                        // both giving HTTP_422.
                                        index = 20;
                                        break resolved;
                                }
                                // Reached when thirdRange ends normally: the odd 51545 path or the
                                // 52476 match, both giving HTTP_507.
                                index = 44;
                                break resolved;
                        }
                        // Reached when secondRange ends normally: the even 51517 path or the even
                        // 52538 path, both giving HTTP_409.
                        index = 9;
                        break resolved;
                }
                // Reached when firstRange ends normally: the 51509 match or the odd 52534 path,
                // both giving HTTP_401.
                index = 1;
                break resolved;
            }
            // Reached from every break unmatched; -1 has no case in the switch below.
            index = -1;
        }
        // Indices 0 to 56 map in order to HTTP status constants, with gaps in the status numbers
        // (index 19 is 421, 27 is 431, 28 is 444); -1, 85 and 86 fall to the default.
        switch (index) {
            case 0:
                return CodeErrorNetwork.HTTP_400;
            case 1:
                return CodeErrorNetwork.HTTP_401;
            case 2:
                return CodeErrorNetwork.HTTP_402;
            case 3:
                return CodeErrorNetwork.HTTP_403;
            case 4:
                return CodeErrorNetwork.HTTP_404;
            case 5:
                return CodeErrorNetwork.HTTP_405;
            case 6:
                return CodeErrorNetwork.HTTP_406;
            case 7:
                return CodeErrorNetwork.HTTP_407;
            case 8:
                return CodeErrorNetwork.HTTP_408;
            case 9:
                return CodeErrorNetwork.HTTP_409;
            case 10:
                return CodeErrorNetwork.HTTP_410;
            case 11:
                return CodeErrorNetwork.HTTP_411;
            case 12:
                return CodeErrorNetwork.HTTP_412;
            case 13:
                return CodeErrorNetwork.HTTP_413;
            case 14:
                return CodeErrorNetwork.HTTP_414;
            case 15:
                return CodeErrorNetwork.HTTP_415;
            case 16:
                return CodeErrorNetwork.HTTP_416;
            case 17:
                return CodeErrorNetwork.HTTP_417;
            case 18:
                return CodeErrorNetwork.HTTP_418;
            case 19:
                return CodeErrorNetwork.HTTP_421;
            case 20:
                return CodeErrorNetwork.HTTP_422;
            case 21:
                return CodeErrorNetwork.HTTP_423;
            case 22:
                return CodeErrorNetwork.HTTP_424;
            case 23:
                return CodeErrorNetwork.HTTP_425;
            case 24:
                return CodeErrorNetwork.HTTP_426;
            case 25:
                return CodeErrorNetwork.HTTP_428;
            case 26:
                return CodeErrorNetwork.HTTP_429;
            case 27:
                return CodeErrorNetwork.HTTP_431;
            case 28:
                return CodeErrorNetwork.HTTP_444;
            case 29:
                return CodeErrorNetwork.HTTP_449;
            case 30:
                return CodeErrorNetwork.HTTP_450;
            case 31:
                return CodeErrorNetwork.HTTP_451;
            case 32:
                return CodeErrorNetwork.HTTP_456;
            case 33:
                return CodeErrorNetwork.HTTP_495;
            case 34:
                return CodeErrorNetwork.HTTP_496;
            case 35:
                return CodeErrorNetwork.HTTP_497;
            case 36:
                return CodeErrorNetwork.HTTP_499;
            case 37:
                return CodeErrorNetwork.HTTP_500;
            case 38:
                return CodeErrorNetwork.HTTP_501;
            case 39:
                return CodeErrorNetwork.HTTP_502;
            case 40:
                return CodeErrorNetwork.HTTP_503;
            case 41:
                return CodeErrorNetwork.HTTP_504;
            case 42:
                return CodeErrorNetwork.HTTP_505;
            case 43:
                return CodeErrorNetwork.HTTP_506;
            case 44:
                return CodeErrorNetwork.HTTP_507;
            case 45:
                return CodeErrorNetwork.HTTP_508;
            case 46:
                return CodeErrorNetwork.HTTP_509;
            case 47:
                return CodeErrorNetwork.HTTP_510;
            case 48:
                return CodeErrorNetwork.HTTP_511;
            case 49:
                return CodeErrorNetwork.HTTP_520;
            case 50:
                return CodeErrorNetwork.HTTP_521;
            case 51:
                return CodeErrorNetwork.HTTP_522;
            case 52:
                return CodeErrorNetwork.HTTP_523;
            case 53:
                return CodeErrorNetwork.HTTP_524;
            case 54:
                return CodeErrorNetwork.HTTP_525;
            case 55:
                return CodeErrorNetwork.HTTP_526;
            case 56:
                return CodeErrorNetwork.HTTP_527;
            default:
                return CodeErrorNetwork.ERROR_NETWORK;
        }
    }

    /**
     * Scans the ReturnCodeSDK constants in declaration order and returns the first whose value
     * equals the argument; with no match the result stays null, and if several share a value the
     * earliest wins.
     */
    public ReturnCodeSDK getErrorCodeHigh(String value){
        // Advances the shared counters; neither this update nor the one after the loop affects the
        // lookup.
        cycleCounter = (stepCounter + 73) % 128;

        ReturnCodeSDK res = null;
        // values() returns a fresh copy of the constants on each call, so the scan costs one array
        // copy plus a linear pass.
        for(ReturnCodeSDK er: ReturnCodeSDK.values()){
            // Matching uses String-style equals on the constant's value, so it is exact and
            // case-sensitive rather than trimmed or normalized.
            if(er.getValue().equals(value)){
                res = er;
                break;
            }
        }
        stepCounter = (cycleCounter + 79) % 128;
        return res;
    }

    /**
     * Tests the exception against an ordered list of types and returns the first mapped constant,
     * so any subclass must be tested before its superclass or the broader mapping would win. A
     * null exception and any type not listed give ERROR_NETWORK, and leftover IOExceptions are
     * resolved by message through getHTTPError. The annotation only tells lint about the API 26
     * types; the runtime SDK checks still decide whether those types are tested.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public CodeErrorNetwork getLabelErrorNetwork(Exception e){
        // The sum updates stepCounter before the null test, so even a null exception advances the
        // shared state.
        int counter = cycleCounter + 21;
        stepCounter = counter % 128;
        if(counter % 2 == 0){
            int divRes = 69 / 0;
            if(e == null){
                return CodeErrorNetwork.ERROR_NETWORK;
            }
        } else {
            // A null exception is answered before any instanceof test.
            if(e == null){
                return CodeErrorNetwork.ERROR_NETWORK;
            }
        }

        //Android Java exceptions
        if(e instanceof java.security.AccessControlException){
            // AccessControlException is a subclass of SecurityException, so it must stay ahead of
            // the SecurityException test near the end.
            return CodeErrorNetwork.ACCESS_CONTROL;
        }
        // java.nio.file types exist on Android only from API 26, so they are tested only on such
        // devices.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // This counter update runs on every API 26 or later call that gets this far, whether
            // or not the type matches.
            stepCounter = (cycleCounter + 31) % 128;

            // AccessDeniedException extends FileSystemException, so it has to be tested before the
            // generic FileSystemException check below.
            if(e instanceof java.nio.file.AccessDeniedException){
                stepCounter = (cycleCounter + 35) % 128;
                return CodeErrorNetwork.ACCESS_DENIED;
            }
        }
        // The && short-circuits, so AuthenticationRequiredException, an API 26 SecurityException
        // subclass, is tested only where it exists and ahead of the SecurityException check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && e instanceof android.app.AuthenticationRequiredException){
            return CodeErrorNetwork.AUTHENT_REQUIRED;
        }
        // BindException, ConnectException and NoRouteToHostException all extend SocketException,
        // so each is tested before the SocketException check below.
        if(e instanceof java.net.BindException){
            return CodeErrorNetwork.BIND_FAILED;
        }
        // The certificate and certification-path exceptions from here on derive from
        // GeneralSecurityException, not IOException, so none of them could reach the message
        // matching at the end.
        if(e instanceof java.security.cert.CertPathBuilderException){
            cycleCounter = (stepCounter + 107) % 128;
            return CodeErrorNetwork.CERT_PATH_ERROR_BUILD;
        }
        if(e instanceof java.security.cert.CertPathValidatorException){
            return CodeErrorNetwork.CERT_PATH_ERROR_VALIDATION;
        }
        if(e instanceof java.security.cert.CertificateEncodingException){
            return CodeErrorNetwork.CERT_ERROR_ENCODING;
        }
        if(e instanceof java.security.cert.CertificateExpiredException){
            int expiredCounter = cycleCounter + 125;
            stepCounter = expiredCounter % 128;
            if (expiredCounter % 2 == 0) {
                int divRes = 69 / 0;
            }
            return CodeErrorNetwork.CERT_EXPIRED;
        }
        if(e instanceof java.security.cert.CertificateNotYetValidException){
            return CodeErrorNetwork.CERT_INVALID;
        }
        if(e instanceof java.security.cert.CertificateParsingException){
            return CodeErrorNetwork.CERT_ERROR_PARSING;
        }
        // CertificateRevokedException is a CertificateException subclass and gets its own constant
        // here.
        if(e instanceof java.security.cert.CertificateRevokedException){
            return CodeErrorNetwork.CERT_REVOKED;
        }
        if(e instanceof java.net.ConnectException){
            return CodeErrorNetwork.CONNECT_FAILED;
        }
        if(e instanceof android.media.DeniedByServerException){
            return CodeErrorNetwork.DENIED_BY_SERVER;
        }
        // FileNotFoundException is an IOException and must be tested before the IOException
        // fallback, or it would be resolved by message instead.
        if(e instanceof java.io.FileNotFoundException){
            return CodeErrorNetwork.FILE_NOT_FOUND;
        }
        // FileSystemLoopException extends FileSystemException; it needs both the SDK gate and its
        // place ahead of the generic check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && e instanceof java.nio.file.FileSystemLoopException){
            return CodeErrorNetwork.FILE_SYSTEM_LOOP;
        }
        // cycleCounter is updated on every API 26 or later call that gets this far, before the
        // unchecked FileSystemNotFoundException is tested.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            cycleCounter = (stepCounter + 111) % 128;
            if(e instanceof java.nio.file.FileSystemNotFoundException){
                return CodeErrorNetwork.FILE_SYSTEM_NOT_FOUND;
            }
        }
        // HttpRetryException is an IOException, so it is mapped here before message matching could
        // claim it.
        if(e instanceof java.net.HttpRetryException){
            return CodeErrorNetwork.HTTP_RETRY;
        }
        if(e instanceof java.net.NoRouteToHostException){
            return CodeErrorNetwork.NO_ROUTE_TO_HOST;
        }
        // java.text.ParseException is a checked Exception outside the IO hierarchy and maps to the
        // URL parsing constant.
        if(e instanceof java.text.ParseException){
            return CodeErrorNetwork.URL_PARSING_FAILED;
        }
        // java.net.ProtocolException is an IOException, mapped here ahead of the fallback.
        if(e instanceof java.net.ProtocolException){
            return CodeErrorNetwork.PROTOCOL_FAILED;
        }
        // SSLProtocolException extends SSLException and so must precede the SSLException test.
        if(e instanceof javax.net.ssl.SSLProtocolException){
            stepCounter = (cycleCounter + 13) % 128;
            return CodeErrorNetwork.SSL_PROTOCOL_FAILED;
        }
        // SocketTimeoutException extends InterruptedIOException, not SocketException, so only its
        // place ahead of the IOException fallback matters.
        if(e instanceof java.net.SocketTimeoutException){
            return CodeErrorNetwork.SOCKET_TIMEOUT;
        }
        // UnknownHostException, an IOException, maps to NO_NETWORK.
        if(e instanceof java.net.UnknownHostException){
            int hostCounter = cycleCounter + 35;
            stepCounter = hostCounter % 128;
            if (hostCounter % 2 == 0) {
                int divRes = 74 / 0;
            }
            return CodeErrorNetwork.NO_NETWORK;
        }
        if(e instanceof java.net.UnknownServiceException){
            return CodeErrorNetwork.UNKNOWN_SERVICE;
        }
        // UnresolvedAddressException is an unchecked IllegalArgumentException subclass, not an
        // IOException, so it has to be mapped explicitly.
        if(e instanceof java.nio.channels.UnresolvedAddressException){
            return CodeErrorNetwork.UNRESOLVED_ADDRESS;
        }
        // java.util.concurrent.TimeoutException is tested separately from the socket timeout above
        // and maps to its own constant.
        if(e instanceof java.util.concurrent.TimeoutException){
            stepCounter = (cycleCounter + 69) % 128;
            return CodeErrorNetwork.TIMEOUT;
        }
        // SSLPeerUnverifiedException also extends SSLException, so it must precede the
        // SSLException test.
        if(e instanceof javax.net.ssl.SSLPeerUnverifiedException){
            return CodeErrorNetwork.CERTIFICATE_PINNING;
        }
        // EOFException is an IOException and must be tested before the fallback.
        if(e instanceof java.io.EOFException){
            return CodeErrorNetwork.NO_SERVER;
        }
        if(e instanceof android.os.NetworkOnMainThreadException){
            return CodeErrorNetwork.NETWORK_MAIN_THREAD;
        }
        // Catches the SSLException subclasses not tested above, such as SSLHandshakeException, as
        // well as SSLException itself.
        if(e instanceof javax.net.ssl.SSLException){
            return CodeErrorNetwork.SSL_FAILED;
        }
        // This is the javax.security.cert variant, tested separately from the java.security.cert
        // types above.
        if(e instanceof javax.security.cert.CertificateException){
            return CodeErrorNetwork.CERT_FAILED;
        }
        // Catches SocketException itself and its subclasses not tested above.
        if(e instanceof java.net.SocketException){
            stepCounter = (cycleCounter + 1) % 128;
            return CodeErrorNetwork.SOCKET_FAILED;
        }
        // The generic FileSystemException comes after its subclasses and is gated on API 26 like
        // them.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && e instanceof java.nio.file.FileSystemException){
            return CodeErrorNetwork.FILE_SYSTEM_FAILED;
        }
        // SecurityException is tested after its subclasses AccessControlException and
        // AuthenticationRequiredException so they keep their own constants.
        if(e instanceof java.lang.SecurityException){
            return CodeErrorNetwork.SECURITY_VIOLATION;
        }

        //Http java exceptions
        if(e instanceof java.io.IOException){
            // Any IOException not matched above is resolved by its message text; a null message
            // gives ERROR_NETWORK inside getHTTPError.
            return getHTTPError(e.getMessage());
        }

        // Return default SDK error.
        return CodeErrorNetwork.ERROR_NETWORK;
    }

    /**
     * Prefixes a decoded string to values of exactly one character and returns other values
     * unchanged; a null value throws NullPointerException from length(). For "7" the result is the
     * prefix followed by "7"; for "42" the input comes back as is.
     */
    public String uniformCode(String value) {
        // Advances the shared counter before the length test; it does not change what is returned.
        stepCounter = (cycleCounter + 33) % 128;
        // A single-character code gets the decoded prefix in front of it.
        if(value.length() == 1)
            return decodeDigraphs((byte) (106 - TextUtils.lastIndexOf("", '0', 0, 0)),
                    1 - ExpandableListView.getPackedPositionGroup(0L), "").intern() + value;
        // Counter update on the multi-character path only; the value is returned untouched.
        stepCounter = (cycleCounter + 29) % 128;
        return value;
    }
}
