/*
 * Gson adapters that turn the SEA protocol data objects into JSON objects and read them back,
 * mostly as named string members. Each nested class pairs the raw JsonDeserializer/JsonSerializer
 * entry points with a typed readFields and a typed serialize overload that do the field work.
 * Every member name is built at call time by that class's private decodeText from static tables
 * and key values, then interned. The decoders keep their loop positions in static fields of the
 * codec state classes and hold that class's lock, so decodes sharing a state class run one at a
 * time. Fingerprint and auth data write and read their nested auth context through their own
 * private helpers, not through the Gson context.
 */
package com.alremex.bfi.sea.cryptoengine.client;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import codec.strings.state.DecodeState;
import codec.strings.state.DecoderState;
import codec.strings.state.MixDecoderState;
import codec.strings.state.PinState;
import codec.strings.state.TextState;
import codec.strings.state.QrState;
import codec.strings.state.KeyState;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import com.alremex.bfi.sea.protocol.common.SEAAuthContext;
import com.alremex.bfi.sea.protocol.common.SEAAuthData;
import com.alremex.bfi.sea.protocol.common.SEAChallengeData;
import com.alremex.bfi.sea.protocol.common.SEAChallengeKeyData;
import com.alremex.bfi.sea.protocol.common.SEAFingerprintAuthData;
import com.alremex.bfi.sea.protocol.common.SEAPaymentData;
import com.alremex.bfi.sea.protocol.common.SEAPinData;
import com.alremex.bfi.sea.protocol.common.SEAQrCodeContent;
import com.alremex.bfi.sea.protocol.common.SEASessionKeyData;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.protocol.common.SEAUserData;

import java.lang.reflect.Type;

/**
 * Has no state of its own; each nested static class is a separate adapter with its own static
 * tables, keys and counters, and none of them calls another adapter.
 */
public class Serializer {
    /**
     * Converts SEAAuthContext to and from a JSON object with two string members, the transaction
     * id and the acceptance HTML.
     */
    public static class AuthContextSerializer implements JsonDeserializer, JsonSerializer {
        private static int cnt = 1;
        private static int origCnt;
        /**
         * Source character table for decodeText; a call copies keys[1] characters starting at
         * index keys[0], so every key set used with this class must point inside it.
         */
        private static char[] decodetext = {};

        // Rebuilds an obfuscated string from the encoded character table.
        private static String decodeText(final int[] keys, String text, boolean flag) {
            // keys must hold at least four ints: start index in decodetext, length, a
            // per-character offset and a left-rotation count. The steps run in a fixed order
            // (copy, optional bit chain, rotate, optional reverse, subtract offset), and changing
            // that order changes every member name this class reads or writes.
            try {
                byte[] bytes = null;
                // text only supplies per-position markers for the chain step; when it is given,
                // its byte array must be at least as long as keys[1], or the loop below runs past
                // its end.
                if (text != null) {
                    bytes = text.getBytes("");
                }
                String result;
                // The loops use DecodeState.index, a static field, as their counter, so this lock
                // keeps concurrent decodes from moving each other's position.
                synchronized (DecodeState.lock) {
                    int i = keys[0];
                    int size = keys[1];
                    int offset = keys[2];
                    int rotate = keys[3];
                    char[] tempText = new char[size];
                    System.arraycopy(decodetext, i, tempText, 0, size);
                    if (bytes != null) {
                        char[] buffer1 = new char[size];
                        char temp = '\0';
                        for (DecodeState.index = 0; DecodeState.index < size; DecodeState.index++) {
                            int index = DecodeState.index;
                            if (bytes[index] == 1) {
                                // Each output character is twice the table character, plus one
                                // where the marker byte is 1, minus the previous output character.
                                // For example, table {5, 7} with markers {0, 1} gives 10, then 14
                                // + 1 - 10 = 5.
                                buffer1[index] = (char) ((tempText[index] << 1) + 1 - temp);
                            } else {
                                buffer1[index] = (char) ((tempText[index] << 1) - temp);
                            }
                            temp = buffer1[index];
                        }
                        tempText = buffer1;
                    }
                    // Left rotation by rotate places: the first rotate characters move to the end.
                    // For "abcde" with rotate 2, k is 3, so "ab" lands at positions 3 and 4 and
                    // "cde" at 0 to 2, giving "cdeab". rotate must not exceed size.
                    if (rotate > 0) {
                        char[] buffer1 = new char[size];
                        System.arraycopy(tempText, 0, buffer1, 0, size);
                        int k = size - rotate;
                        System.arraycopy(buffer1, 0, tempText, k, rotate);
                        System.arraycopy(buffer1, rotate, tempText, 0, k);
                    }
                    // Reversal runs after rotation, so "cdeab" becomes "baedc"; setting only flag
                    // changes which member name comes out.
                    if (flag) {
                        char[] buffer1 = new char[size];
                        for (DecodeState.index = 0; DecodeState.index < size; DecodeState.index++) {
                            int index = DecodeState.index;
                            buffer1[index] = tempText[size - index - 1];
                        }
                        tempText = buffer1;
                    }
                    // The test reads the local offset, but the subtraction uses keys[2], which
                    // holds the same value. char -= int narrows, so results wrap modulo 65536.
                    if (offset > 0) {
                        for (DecodeState.index = 0; DecodeState.index < size; DecodeState.index++) {
                            int index = DecodeState.index;
                            tempText[index] -= keys[2];
                        }
                    }
                    result = new String(tempText);
                }
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Gson calls this for the registered type. With the raw interface it returns Object, and
         * the parsing is done by readFields, so node must be a JSON object.
         */
        @Override
        public Object deserialize(JsonElement node, Type type, JsonDeserializationContext context) throws JsonParseException {
            int i = cnt + 23;
            origCnt = i % 128;
            int i1 = i % 2;
            SEAAuthContext authContext = readFields(node, type, context);
            int i2 = origCnt + 65;
            cnt = i2 % 128;
            if ((i2 % 2 == 0 ? 63 : 92) != 63) {
                return authContext;
            }
            try {
                int i3 = 2 / 0;
                return authContext;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * The cast to SEAAuthContext picks the typed serialize overload rather than this Object
         * one. An object of any other type raises ClassCastException here.
         */
        @Override
        public JsonElement serialize(Object object, Type type, JsonSerializationContext context) {
            int i = cnt + 3;
            origCnt = i % 128;
            int i1 = i % 2 != 0 ? 41 : 64;
            JsonElement element = serialize((SEAAuthContext) object, type, context);
            if (i1 == 41) {
                try {
                    int i2 = 75 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i2 = origCnt + 61;
            cnt = i2 % 128;
            int i3 = i2 % 2;
            return element;
        }

        /**
         * node is cast to JsonObject, which fails for arrays and primitives. JsonObject.get
         * returns null for an absent member, so a missing name ends in a NullPointerException from
         * getAsString, and a nested object in that slot makes getAsString throw.
         */
        public SEAAuthContext readFields(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            JsonObject jSONObjectNode = (JsonObject) node;
            SEAAuthContext authContext = new SEAAuthContext();
            // The acceptance HTML name is decoded with the reverse flag set and the transaction id
            // name without it. serialize must pass the same arguments for each field, or the names
            // it writes will not match the ones read here.
            authContext.setAcceptanceHTML(jSONObjectNode.get(decodeText(new int[0], null, true).intern()).getAsString());
            authContext.setTransactionId(jSONObjectNode.get(decodeText(new int[0], "", false).intern()).getAsString());
            int i = cnt + 39;
            origCnt = i % 128;
            int i1 = i % 2;
            return authContext;
        }

        /**
         * Writes the transaction id before the acceptance HTML. Gson's JsonObject keeps insertion
         * order, so the output lists them that way, and a null getter value is stored as JSON
         * null.
         */
        public JsonElement serialize(SEAAuthContext authContext, Type type, JsonSerializationContext serializationContext) {
            JsonObject jSONObjectNode = new JsonObject();
            jSONObjectNode.add(decodeText(new int[0], "", false).intern(), serializationContext.serialize(authContext.getTransactionId()));
            jSONObjectNode.add(decodeText(new int[0], null, true).intern(), serializationContext.serialize(authContext.getAcceptanceHTML()));
            int i = cnt + 13;
            origCnt = i % 128;
            int i1 = i % 2;
            return jSONObjectNode;
        }

        /**
         * T is inferred as an unchecked type at the call site, and the cast is erased, so the
         * original throwable leaves as is. The RuntimeException return type only lets callers
         * write throw sneakyThrow(x) so the compiler sees the path end. The method never returns
         * normally.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Converts SEAFingerprintAuthData. It reads a challenge and a nested auth context, and it
     * writes contextual data, the challenge and the nested auth context.
     */
    public static class FingerprintAuthDataSerializer implements JsonDeserializer, JsonSerializer {
        private static int cnt = 1;
        private static int origCnt;
        /**
         * Subtracted from every character after addKey is added, so the net shift per character is
         * addKey minus this value. Other classes with the same decoder use their own value, so
         * equal arguments give different names across classes.
         */
        private static int decodeValueC = 74;

        // Rebuilds an obfuscated string by shifting, rotating and optionally reversing its characters.
        private static String decodeText(String str, boolean z, int i, int j, int addKey) {
            // Arguments: str is the source text, z the reverse flag, i the left-rotation count, j
            // the output length, addKey the shift. str must have at least j characters whenever j
            // is positive, because charArray is read without a null check.
            char[] charArray = null;
            if (str != null) {
                charArray = str.toCharArray();
            }
            // DecoderState is also used by AuthDataSerializer, SessionKeySerializer and
            // UserDataSerializer, so their decodes share this lock and its static index, shift and
            // current fields.
            synchronized (DecoderState.lock) {
                char[] decoded = new char[j];
                for (DecoderState.index = 0; DecoderState.index < j; ++DecoderState.index) {
                    DecoderState.current = charArray[DecoderState.index];
                    // Shift step: with addKey 10 and a decodeValueC of 7, each character rises by
                    // 3, so 'a' becomes 'd'. The sum is narrowed to char, so results wrap modulo
                    // 65536.
                    decoded[DecoderState.index] = (char) (DecoderState.current + addKey);
                    decoded[DecoderState.index] = (char) (decoded[DecoderState.index] - decodeValueC);
                }
                // Left rotation by i: for "abcd" with i = 1, "a" is copied to the last slot and
                // "bcd" to the front, giving "bcda". i greater than j makes j - shift negative and
                // arraycopy throws.
                if (i > 0) {
                    DecoderState.shift = i;
                    char[] rotated = new char[j];
                    System.arraycopy(decoded, 0, rotated, 0, j);
                    System.arraycopy(rotated, 0, decoded, j - DecoderState.shift, DecoderState.shift);
                    System.arraycopy(rotated, DecoderState.shift, decoded, 0, j - DecoderState.shift);
                }
                // Reversal comes after rotation, so "bcda" with z set becomes "adcb".
                if (z) {
                    char[] reversed = new char[j];
                    for (DecoderState.index = 0; DecoderState.index < j; ++DecoderState.index) {
                        reversed[DecoderState.index] = decoded[j - DecoderState.index - 1];
                    }
                    decoded = reversed;
                }
                return new String(decoded);
            }
        }

        /**
         * Builds the nested auth-context object by hand instead of through serializationContext,
         * so any Gson adapter registered for SEAAuthContext is not used. Its two member names come
         * from this class's decoder and must match what setSerializeAuthContext looks up.
         * authContext must not be null, because its getters are called directly.
         */
        private JsonElement getSerializeAuthContext(SEAAuthContext authContext, JsonSerializationContext serializationContext) {
            JsonObject jSONObjectNode = new JsonObject();
            // The rotation, length and shift arguments for each name come from Android framework
            // calls and clock sign tests. Changing any of them for a field also means changing the
            // reader's arguments for that field.
            int i = 9 - TextUtils.lastIndexOf("", '0');
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            jSONObjectNode.add(decodeText("", false, i,
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 13,
                    TextUtils.indexOf("", "", 0) + 178).intern(), serializationContext.serialize(authContext.getTransactionId()));
            int i1 = View.resolveSizeAndState(0, 0, 0) + 5;
            long uptimeMillis = SystemClock.uptimeMillis();
            jSONObjectNode.add(decodeText("", false, i1,
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13, Gravity.getAbsoluteGravity(0, 0) + 169)
                    .intern(), serializationContext.serialize(authContext.getAcceptanceHTML()));
            // Updates this class's static counters modulo 128; the returned object does not depend
            // on them.
            int i2 = origCnt + 119;
            cnt = i2 % 128;
            int i3 = i2 % 2;
            return jSONObjectNode;
        }

        /**
         * Reads the nested auth-context object written by getSerializeAuthContext: the acceptance
         * HTML first, then the transaction id. node must be a JsonObject, and both members must be
         * present strings, for the same reasons as in AuthContextSerializer.readFields.
         */
        private SEAAuthContext setSerializeAuthContext(JsonElement node, JsonDeserializationContext deserializationContext) {
            SEAAuthContext authContext = new SEAAuthContext();
            JsonObject jSONObjectNode = (JsonObject) node;
            authContext.setAcceptanceHTML(jSONObjectNode.get(decodeText("", false, ExpandableListView.getPackedPositionChild(0L) + 6, 14 - (ViewConfiguration.getTouchSlop() >> 8), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 169).intern()).getAsString());
            authContext.setTransactionId(jSONObjectNode.get(decodeText("", false, View.resolveSizeAndState(0, 0, 0) + 10, ((byte) KeyEvent.getModifierMetaStateMask()) + 14, (ViewConfiguration.getTouchSlop() >> 8) + 178).intern()).getAsString());
            int i = origCnt + 1;
            cnt = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 0) {
                return authContext;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Raw Gson entry point; the fields are parsed by readFields, so node must be a JSON
         * object.
         */
        @Override
        public Object deserialize(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            int i = cnt + 41;
            origCnt = i % 128;
            int i1 = i % 2;
            SEAFingerprintAuthData fingerprintAuthData = readFields(node, type, deserializationContext);
            int i2 = cnt + 121;
            origCnt = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 0) {
                return fingerprintAuthData;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public JsonElement serialize(Object object, Type type, JsonSerializationContext serializationContext) {
            int i = cnt + 13;
            origCnt = i % 128;
            int i1 = i % 2;
            JsonElement element = serialize((SEAFingerprintAuthData) object, type, serializationContext);
            int i2 = cnt + 81;
            origCnt = i2 % 128;
            int i3 = i2 % 2;
            return element;
        }

        /**
         * Reads only the challenge and the nested auth context. The contextual data that serialize
         * writes is not read back, so it stays at whatever a fresh SEAFingerprintAuthData holds.
         */
        public SEAFingerprintAuthData readFields(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            JsonObject jSONObjectNode = (JsonObject) node;
            SEAFingerprintAuthData fingerprintAuthData = new SEAFingerprintAuthData();
            fingerprintAuthData.setChallenge(jSONObjectNode.get(decodeText("", false, 7 - android.os.Process.getGidForName(""), (ViewConfiguration.getScrollBarSize() >> 8) + 9, 176 - TextUtils.indexOf("", '0', 0, 0)).intern()).getAsString());
            int i = (ViewConfiguration.getTouchSlop() >> 8) + 13;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The nested member is passed to setSerializeAuthContext as is. If it is absent, get
            // returns null and the nested get call there fails with a NullPointerException.
            fingerprintAuthData.setAuthContext(setSerializeAuthContext(jSONObjectNode.get(decodeText("", false, i,
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13,
                    TextUtils.getCapsMode("", 0, 0) + 178).intern()), deserializationContext));
            int i1 = origCnt + 81;
            cnt = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : 0) == 0) {
                return fingerprintAuthData;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Writes three members in order: contextual data, challenge, and the nested auth context
         * built by getSerializeAuthContext. The first two go through serializationContext, so
         * their types are handled by whatever adapters Gson has for them.
         */
        public JsonElement serialize(SEAFingerprintAuthData fingerprintAuthData, Type type, JsonSerializationContext serializationContext) {
            JsonObject jSONObjectNode = new JsonObject();
            jSONObjectNode.add(decodeText("", false, 2 - View.resolveSizeAndState(0, 0, 0), 14 - View.resolveSize(0, 0), 179 - KeyEvent.keyCodeFromString("")).intern(), serializationContext.serialize(fingerprintAuthData.getContextualData()));
            int i = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            jSONObjectNode.add(decodeText("", false, i,
                    10 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    178 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(),
                    serializationContext.serialize(fingerprintAuthData.getChallenge()));
            int i1 = TextUtils.indexOf("", "", 0) + 13;
            float minVolume = AudioTrack.getMinVolume();
            jSONObjectNode.add(decodeText("", false, i1,
                    14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    ExpandableListView.getPackedPositionType(0L) + 178).intern(),
                    getSerializeAuthContext(fingerprintAuthData.getAuthContext(), serializationContext));
            int i2 = cnt + 31;
            origCnt = i2 % 128;
            int i3 = i2 % 2;
            return jSONObjectNode;
        }
    }

    /**
     * Converts SEAAuthData. It reads a PIN and a nested auth context, and it writes contextual
     * data, the PIN and the nested auth context.
     */
    public static class AuthDataSerializer implements JsonDeserializer, JsonSerializer {
        /**
         * Subtracted from each character after addKey in this class's decodeText. It holds a
         * different value from FingerprintAuthDataSerializer's, so the same arguments give
         * different text here.
         */
        private static int decodeValueC = 178;
        private static int origCnt;
        private static int cnt = 1;

        // Rebuilds an obfuscated string by shifting, rotating and optionally reversing its characters.
        private static String decodeText(String str, boolean z, int i, int j, int addKey) {
            // Same argument order and steps as FingerprintAuthDataSerializer.decodeText: shift
            // every character by addKey minus decodeValueC, rotate left by i, then reverse if z. j
            // is the length, and str must have at least j characters.
            char[] charArray = null;
            if (str != null) {
                charArray = str.toCharArray();
            }
            // Shares the DecoderState lock and static loop fields with the other shift-and-rotate
            // decoders in this file.
            synchronized (DecoderState.lock) {
                char[] decoded = new char[j];
                for (DecoderState.index = 0; DecoderState.index < j; ++DecoderState.index) {
                    DecoderState.current = charArray[DecoderState.index];
                    decoded[DecoderState.index] = (char) (DecoderState.current + addKey);
                    decoded[DecoderState.index] = (char) (decoded[DecoderState.index] - decodeValueC);
                }
                // Left rotation: the first i characters move to the end, and i must be between 1
                // and j for the copies to stay in range.
                if (i > 0) {
                    DecoderState.shift = i;
                    char[] rotated = new char[j];
                    System.arraycopy(decoded, 0, rotated, 0, j);
                    System.arraycopy(rotated, 0, decoded, j - DecoderState.shift, DecoderState.shift);
                    System.arraycopy(rotated, DecoderState.shift, decoded, 0, j - DecoderState.shift);
                }
                // Reversal is applied last, after shift and rotation.
                if (z) {
                    char[] reversed = new char[j];
                    for (DecoderState.index = 0; DecoderState.index < j; ++DecoderState.index) {
                        reversed[DecoderState.index] = decoded[j - DecoderState.index - 1];
                    }
                    decoded = reversed;
                }
                return new String(decoded);
            }
        }

        /**
         * Writes the nested auth context directly, without serializationContext. Here the
         * acceptance HTML name is decoded with reversal and the transaction id name without it.
         * authContext must be non-null.
         */
        private JsonElement getSerializeAuthContext(SEAAuthContext authContext, JsonSerializationContext serializationContext) {
            JsonObject jSONObjectNode = new JsonObject();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            jSONObjectNode.add(decodeText("", false,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10,
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 13,
                    282 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), serializationContext.serialize(authContext.getTransactionId()));
            jSONObjectNode.add(decodeText("", true, 12 - Color.red(0), 14 - View.resolveSizeAndState(0, 0, 0), 321 - AndroidCharacter.getMirror('0')).intern(), serializationContext.serialize(authContext.getAcceptanceHTML()));
            int i = cnt + 59;
            origCnt = i % 128;
            int i1 = i % 2;
            return jSONObjectNode;
        }

        /**
         * Mirror of getSerializeAuthContext: the acceptance HTML name is again decoded with
         * reversal and the transaction id without. The argument sets must stay paired with the
         * writer's, or lookups return null.
         */
        private SEAAuthContext setSerializeAuthContext(JsonElement node, JsonDeserializationContext deserializationContext) {
            SEAAuthContext authContext = new SEAAuthContext();
            JsonObject jSONObjectNode = (JsonObject) node;
            float length = PointF.length(0.0F, 0.0F);
            authContext.setAcceptanceHTML(jSONObjectNode.get(decodeText("", true,
                    12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), 14 - KeyEvent.getDeadChar(0, 0),
                    android.os.Process.getGidForName("") + 274).intern()).getAsString());
            int i = 9 - View.combineMeasuredStates(0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            authContext.setTransactionId(jSONObjectNode.get(decodeText("", false, i,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 14,
                    282 - (KeyEvent.getMaxKeyCode() >> 16)).intern()).getAsString());
            int i1 = origCnt + 75;
            cnt = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : 0) != 1) {
                return authContext;
            }
            try {
                int i2 = 13 / 0;
                return authContext;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Raw entry point; the actual parsing is readFields, and node must be a JSON object.
         */
        @Override
        public Object deserialize(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            int i = origCnt + 109;
            cnt = i % 128;
            int i1 = i % 2 == 0 ? 1 : 0;
            SEAAuthData authData = readFields(node, type, deserializationContext);
            if (i1 != 0) {
                try {
                    int i2 = 71 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i2 = origCnt + 79;
            cnt = i2 % 128;
            int i3 = i2 % 2;
            return authData;
        }

        /**
         * Each path casts object to SEAAuthData and calls the typed serialize once, so a wrong
         * type fails with ClassCastException before any output is built.
         */
        @Override
        public JsonElement serialize(Object object, Type type, JsonSerializationContext serializationContext) {
            int i = origCnt + 41;
            cnt = i % 128;
            int i1 = i % 2 == 0 ? 0 : 1;
            SEAAuthData authData = (SEAAuthData) object;
            if (i1 != 0) {
                return serialize(authData, type, serializationContext);
            }
            serialize(authData, type, serializationContext);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Reads the PIN as a string and then the nested auth context. The contextual data written
         * by serialize is not read back.
         */
        public SEAAuthData readFields(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            JsonObject jSONObjectNode = (JsonObject) node;
            SEAAuthData authData = new SEAAuthData();
            int i = Color.alpha(0) + 2;
            int i1 = 3 - Drawable.resolveOpacity(0, 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            authData.setPin(jSONObjectNode.get(decodeText("", false, i, i1,
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 287).intern()).getAsString());
            authData.setAuthContext(setSerializeAuthContext(jSONObjectNode.get(decodeText("", false, 14 - View.combineMeasuredStates(0, 0), 14 - Color.red(0), 282 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()), deserializationContext));
            int i2 = cnt + 51;
            origCnt = i2 % 128;
            if ((i2 % 2 != 0 ? 82 : 78) != 82) {
                return authData;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Writes contextual data, the PIN and the nested auth context, in that order. A null auth
         * context fails inside getSerializeAuthContext.
         */
        public JsonElement serialize(SEAAuthData authData, Type type, JsonSerializationContext serializationContext) {
            JsonObject jSONObjectNode = new JsonObject();
            float minVolume = AudioTrack.getMinVolume();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long uptimeMillis = SystemClock.uptimeMillis();
            jSONObjectNode.add(decodeText("", true,
                    11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 14,
                    284 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(),
                    serializationContext.serialize(authData.getContextualData()));
            float complexToFloat = TypedValue.complexToFloat(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            jSONObjectNode.add(decodeText("", false, 2 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 4,
                    (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 287).intern(),
                    serializationContext.serialize(authData.getPin()));
            long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            jSONObjectNode.add(decodeText("", false,
                    13 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1),
                    15 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    283 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(),
                    getSerializeAuthContext(authData.getAuthContext(), serializationContext));
            int i = cnt + 55;
            origCnt = i % 128;
            if ((i % 2 == 0 ? 1 : 0) == 1) {
                return jSONObjectNode;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Converts SEASessionKeyData, two string members holding the session key and its parameter.
     * The values pass through as plain strings; nothing here decodes Base64.
     */
    public static class SessionKeySerializer implements JsonDeserializer, JsonSerializer {
        /**
         * Subtracted from each shifted character in this class's decodeText, which makes this
         * class's names differ from those of the other DecoderState users.
         */
        private static int decodeValueC = 161;
        private static int cnt = 1;
        private static int origCnt;

        // Rebuilds an obfuscated string by shifting, rotating and optionally reversing its characters.
        private static String decodeText(int i, String str, boolean z, int i2, int addKey) {
            // Argument order differs from the fingerprint and auth-data decoders: i is the output
            // length and comes first, z the reverse flag, i2 the left-rotation count, addKey the
            // shift. str must have at least i characters.
            char[] charArray = null;
            if (str != null) {
                charArray = str.toCharArray();
            }
            // The same DecoderState lock and static counters as the other shift-and-rotate
            // decoders, so these decodes never interleave with theirs.
            synchronized (DecoderState.lock) {
                char[] decoded = new char[i];
                for (DecoderState.index = 0; DecoderState.index < i; ++DecoderState.index) {
                    DecoderState.current = charArray[DecoderState.index];
                    decoded[DecoderState.index] = (char) (DecoderState.current + addKey);
                    decoded[DecoderState.index] = (char) (decoded[DecoderState.index] - decodeValueC);
                }
                // Rotation by i2: for length 5 and i2 2, "abcde" becomes "cdeab"; i2 above i makes
                // the second copy length negative.
                if (i2 > 0) {
                    DecoderState.shift = i2;
                    char[] rotated = new char[i];
                    System.arraycopy(decoded, 0, rotated, 0, i);
                    System.arraycopy(rotated, 0, decoded, i - DecoderState.shift, DecoderState.shift);
                    System.arraycopy(rotated, DecoderState.shift, decoded, 0, i - DecoderState.shift);
                }
                // Reversal runs after rotation; "cdeab" would become "baedc".
                if (z) {
                    char[] reversed = new char[i];
                    for (DecoderState.index = 0; DecoderState.index < i; ++DecoderState.index) {
                        reversed[DecoderState.index] = decoded[i - DecoderState.index - 1];
                    }
                    decoded = reversed;
                }
                return new String(decoded);
            }
        }

        /**
         * Raw entry point; readFields does the parsing and needs a JSON object.
         */
        @Override
        public Object deserialize(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            int i = cnt + 111;
            origCnt = i % 128;
            int i1 = i % 2;
            SEASessionKeyData sessionKeyData = readFields(node, type, deserializationContext);
            int i2 = cnt + 11;
            origCnt = i2 % 128;
            if ((i2 % 2 != 0 ? 10 : 16) != 16) {
                try {
                    int i3 = 52 / 0;
                    return sessionKeyData;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return sessionKeyData;
        }

        /**
         * The cast chooses the typed overload; any non-SEASessionKeyData argument raises
         * ClassCastException.
         */
        @Override
        public JsonElement serialize(Object object, Type type, JsonSerializationContext serializationContext) {
            int i = cnt + 69;
            origCnt = i % 128;
            int i1 = i % 2 != 0 ? 0 : 1;
            JsonElement element = serialize((SEASessionKeyData) object, type, serializationContext);
            if (i1 == 0) {
                try {
                    int i2 = 28 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return element;
        }

        /**
         * Reads the parameter string first, then the key string. Both must be present JSON
         * strings, or getAsString is reached on null or a non-string element.
         */
        public SEASessionKeyData readFields(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            JsonObject jSONObjectNode = (JsonObject) node;
            SEASessionKeyData sessionKeyData = new SEASessionKeyData();
            float length = PointF.length(0.0F, 0.0F);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            sessionKeyData.setParamInB64(jSONObjectNode.get(decodeText(10 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                    "", true,
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 7,
                    252 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()).getAsString());
            sessionKeyData.setSkeyInB64(jSONObjectNode.get(decodeText(8 - TextUtils.lastIndexOf("", '0', 0), "", false, (ViewConfiguration.getLongPressTimeout() >> 16) + 4, 253 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()).getAsString());
            int i = cnt + 71;
            origCnt = i % 128;
            if ((i % 2 == 0 ? 0 : 1) == 0) {
                return sessionKeyData;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Writes the key before the parameter. Each name's arguments match the ones used in
         * readFields for the same field, so a written object can be read back.
         */
        public JsonElement serialize(SEASessionKeyData sessionKeyData, Type type, JsonSerializationContext serializationContext) {
            JsonObject jSONObjectNode = new JsonObject();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            jSONObjectNode.add(decodeText((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8,
                    "", false, View.resolveSizeAndState(0, 0, 0) + 4,
                    Color.argb(0, 0, 0, 0) + 253).intern(), serializationContext.serialize(sessionKeyData.getSkeyInB64()));
            jSONObjectNode.add(decodeText(10 - (ViewConfiguration.getLongPressTimeout() >> 16), "", true, 8 - View.getDefaultSize(0, 0), 252 - TextUtils.getCapsMode("", 0, 0)).intern(), serializationContext.serialize(sessionKeyData.getParamInB64()));
            int i = origCnt + 47;
            cnt = i % 128;
            int i1 = i % 2;
            return jSONObjectNode;
        }
    }

    /**
     * Despite its name, it converts SEAChallengeKeyData. It reads only the challenge key and
     * writes the challenge key plus its parameter.
     */
    public static class UserKeysDataSerializer implements JsonDeserializer, JsonSerializer {
        /**
         * decodeValue, decodeKey and decodeMask are XORed into every output character. decodeKey
         * is a long, and the cast to char keeps only its low 16 bits.
         */
        private static char decodeValue = '\u9575';
        private static long decodeKey;
        private static int cnt = 1;
        private static int decodeMask;
        private static int origCnt;

        // Rebuilds an obfuscated string with a keyed pseudo-random stream.
        private static String decodeText(char c, String str, String str2, int i, String str3) {
            // Arguments: c is XORed into the first word of the multiplier state taken from str3,
            // str is the input whose length sets the output length, str2 gives the carry state,
            // and i is added to carry word 2. str2 and str3 must have at least four characters,
            // because indices up to 3 are used.
            char[] charArray = null;
            if (str3 != null) {
                charArray = str3.toCharArray();
            }
            char[] charArray2 = null;
            if (str2 != null) {
                charArray2 = str2.toCharArray();
            }
            char[] charArray3 = null;
            if (str != null) {
                charArray3 = str.toCharArray();
            }
            // MixDecoderState.index and last are static and shared, so the lock keeps two decodes
            // from sharing one position counter.
            synchronized (MixDecoderState.lock) {
                char[] clone = charArray.clone();
                char[] clone2 = charArray2.clone();
                clone[0] = (char) (c ^ clone[0]);
                // Compound assignment narrows back to char, so adding i wraps modulo 65536.
                clone2[2] += (char) i;
                int length = charArray3.length;
                char[] decoded = new char[length];
                for (MixDecoderState.index = 0; MixDecoderState.index < length; ++MixDecoderState.index) {
                    // Position k uses multiplier word k mod 4, carry word (k+2) mod 4 and updates
                    // slot (k+3) mod 4. For k = 0 that is words 0, 2 and 3; for k = 1 it is 1, 3
                    // and 0.
                    int index2 = (MixDecoderState.index + 2) % 4;
                    int index3 = (MixDecoderState.index + 3) % 4;
                    // The largest product, 65535 × 32718 = 2,144,174,130, plus a carry of at most
                    // 65535 stays below Integer.MAX_VALUE, so the int arithmetic never overflows
                    // before the modulo and division.
                    MixDecoderState.last = (char) (((clone[MixDecoderState.index % 4] * 32718) + clone2[index2]) % 65535);
                    clone2[index3] = (char) (((clone[index3] * 32718) + clone2[index2]) / 65535);
                    clone[index3] = MixDecoderState.last;
                    // clone[index3] was just set to last, so each output character is the input
                    // character XORed with the newly generated state word and the three static
                    // values.
                    decoded[MixDecoderState.index] = (char) (charArray3[MixDecoderState.index] ^ clone[index3] ^ decodeKey ^ decodeMask ^ decodeValue);
                }
                return new String(decoded);
            }
        }

        /**
         * Raw entry point that hands the element to readFields, which expects a JSON object.
         */
        @Override
        public Object deserialize(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            int i = cnt + 101;
            origCnt = i % 128;
            int i1 = i % 2;
            SEAChallengeKeyData challengeKeyData = readFields(node, type, deserializationContext);
            int i2 = cnt + 63;
            origCnt = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 1) {
                return challengeKeyData;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * The cast to SEAChallengeKeyData picks the typed overload.
         */
        @Override
        public JsonElement serialize(Object object, Type type, JsonSerializationContext serializationContext) {
            int i = origCnt + 61;
            cnt = i % 128;
            int i1 = i % 2;
            JsonElement element = serialize((SEAChallengeKeyData) object, type, serializationContext);
            int i2 = origCnt + 107;
            cnt = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 10) == 10) {
                return element;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Reads only the challenge key. The parameter written by serialize is not read back, so it
         * keeps the value a fresh SEAChallengeKeyData has.
         */
        public SEAChallengeKeyData readFields(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            JsonObject jSONObjectNode = (JsonObject) node;
            SEAChallengeKeyData challengeKeyData = new SEAChallengeKeyData();
            challengeKeyData.setChallengeKeyInb64(jSONObjectNode.get(decodeText((char) (33903 - TextUtils.indexOf("", "", 0)), "", "", 1655209729 - android.os.Process.getGidForName(""), "").intern()).getAsString());
            int i = origCnt + 71;
            cnt = i % 128;
            int i1 = i % 2;
            return challengeKeyData;
        }

        /**
         * Writes the challenge key, then the parameter, each as a value serialized by the Gson
         * context, with null becoming JSON null.
         */
        public JsonElement serialize(SEAChallengeKeyData challengeKeyData, Type type, JsonSerializationContext serializationContext) {
            JsonObject jSONObjectNode = new JsonObject();
            jSONObjectNode.add(decodeText((char) (33903 - KeyEvent.normalizeMetaState(0)), "", "", 1655209730 - KeyEvent.normalizeMetaState(0), "").intern(), serializationContext.serialize(challengeKeyData.getChallengeKeyInb64()));
            jSONObjectNode.add(decodeText((char) ExpandableListView.getPackedPositionType(0L), "", "", Color.alpha(0), "").intern(), serializationContext.serialize(challengeKeyData.getParamInb64()));
            int i = cnt + 9;
            origCnt = i % 128;
            int i1 = i % 2;
            return jSONObjectNode;
        }
    }

    /**
     * Converts SEAUserData, two string members: the user data and the user data name.
     */
    public static class UserDataSerializer implements JsonDeserializer, JsonSerializer {
        private static int origCnt;
        /**
         * Subtracted from every shifted character in this class's decodeText, after addKey is
         * added.
         */
        private static int decodeValueC = 77;
        private static int cnt = 1;

        // Rebuilds an obfuscated string by shifting, rotating and optionally reversing its characters.
        private static String decodeText(int i, String str, boolean z, int i2, int addKey) {
            // Same argument order as SessionKeySerializer's decoder: length first, then the
            // source, reverse flag, rotation count and shift. The source must be at least as long
            // as the requested length.
            char[] charArray = null;
            if (str != null) {
                charArray = str.toCharArray();
            }
            // Shares the DecoderState lock and static counters with the other shift-and-rotate
            // decoders in this file.
            synchronized (DecoderState.lock) {
                char[] decoded = new char[i];
                for (DecoderState.index = 0; DecoderState.index < i; ++DecoderState.index) {
                    DecoderState.current = charArray[DecoderState.index];
                    decoded[DecoderState.index] = (char) (DecoderState.current + addKey);
                    decoded[DecoderState.index] = (char) (decoded[DecoderState.index] - decodeValueC);
                }
                // Left rotation by i2 places; it needs 0 < i2 <= i so both array copies stay in
                // range.
                if (i2 > 0) {
                    DecoderState.shift = i2;
                    char[] rotated = new char[i];
                    System.arraycopy(decoded, 0, rotated, 0, i);
                    System.arraycopy(rotated, 0, decoded, i - DecoderState.shift, DecoderState.shift);
                    System.arraycopy(rotated, DecoderState.shift, decoded, 0, i - DecoderState.shift);
                }
                // Reversal is the last step, applied to the rotated characters.
                if (z) {
                    char[] reversed = new char[i];
                    for (DecoderState.index = 0; DecoderState.index < i; ++DecoderState.index) {
                        reversed[DecoderState.index] = decoded[i - DecoderState.index - 1];
                    }
                    decoded = reversed;
                }
                return new String(decoded);
            }
        }

        /**
         * Raw entry point; parsing is in readFields, which requires a JSON object.
         */
        @Override
        public Object deserialize(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            int i = origCnt + 97;
            cnt = i % 128;
            int i1 = i % 2;
            SEAUserData userData = readFields(node, type, deserializationContext);
            int i2 = cnt + 69;
            origCnt = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) == 0) {
                return userData;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Each path casts object to SEAUserData and calls the typed serialize once.
         */
        @Override
        public JsonElement serialize(Object object, Type type, JsonSerializationContext serializationContext) {
            int i = origCnt + 83;
            cnt = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            int i3 = i1 == 0 ? 0 : 1;
            SEAUserData userData = (SEAUserData) object;
            if (i3 == 1) {
                JsonElement element = serialize(userData, type, serializationContext);
                int i4 = cnt + 3;
                origCnt = i4 % 128;
                if ((i4 % 2 == 0 ? 1 : i2) != 0) {
                    return element;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            serialize(userData, type, serializationContext);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Reads the user data (name decoded with reversal) and then the user data name (name
         * decoded without reversal). Both must be present strings.
         */
        public SEAUserData readFields(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            JsonObject jSONObjectNode = (JsonObject) node;
            SEAUserData userData = new SEAUserData();
            int i = TextUtils.indexOf("", "") + 8;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            userData.setUserData(jSONObjectNode.get(decodeText(i, "", true,
                    5 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    180 - ExpandableListView.getPackedPositionType(0L)).intern()).getAsString());
            userData.setUserDataName(jSONObjectNode.get(decodeText(12 - Color.alpha(0), "", false, 9 - TextUtils.indexOf("", '0'), 177 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()).getAsString());
            int i1 = cnt + 29;
            origCnt = i1 % 128;
            if ((i1 % 2 != 0 ? 0 : 1) != 0) {
                return userData;
            }
            try {
                int i2 = 73 / 0;
                return userData;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Writes the user data and then its name. The reverse flags match readFields field by
         * field, so a round trip finds the same members.
         */
        public JsonElement serialize(SEAUserData userData, Type type, JsonSerializationContext serializationContext) {
            JsonObject jSONObjectNode = new JsonObject();
            jSONObjectNode.add(decodeText(8 - KeyEvent.getDeadChar(0, 0), "", true, Color.rgb(0, 0, 0) + 16777220, 179 - TextUtils.indexOf("", '0')).intern(), serializationContext.serialize(userData.getUserData()));
            jSONObjectNode.add(decodeText(12 - (android.os.Process.myPid() >> 22), "", false, TextUtils.getOffsetBefore("", 0) + 10, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 177).intern(), serializationContext.serialize(userData.getUserDataName()));
            int i = origCnt + 23;
            cnt = i % 128;
            int i1 = i % 2;
            return jSONObjectNode;
        }
    }

    /**
     * Converts SEAPaymentData, two string members: the amount and the free text. The amount is
     * kept as a string, and nothing here parses or checks it as a number.
     */
    public static class PaymentDataSerializer implements JsonDeserializer, JsonSerializer {
        /**
         * decodeKeyb is read only when the byte table decodeValue is null. decodeKeyA is added to
         * the requested length, decodeBase to the first character, and decodeOffset to every table
         * index.
         */
        private static short[] decodeKeyb;
        private static int origCnt;
        private static int cnt = 1;
        private static byte[] decodeValue = {};
        private static int decodeKeyA = 23;
        private static int decodeBase = -1032424092;
        private static int decodeOffset = 700253147;

        // Rebuilds an obfuscated string as a running sum over the encoded table, read backwards.
        private static String decodeText(int i, int i2, byte c, short s, int decodeKey) {
            // Arguments: i is a table index relative to decodeOffset, i2 the first character
            // before decodeBase is added, c an XOR mask, s an addend for each table entry, and
            // decodeKey the length before decodeKeyA is added. A final length of zero or less
            // returns an empty string.
            synchronized (TextState.lock) {
                StringBuilder sb = new StringBuilder();
                int add = decodeKeyA;
                int i6 = decodeKey + add;
                int i5;
                // A computed length of exactly -1 means the length is read from the table entry at
                // decodeOffset + i, plus decodeKeyA, narrowed to byte or short.
                if (i6 == -1) {
                    i5 = 1;
                } else {
                    i5 = 0;
                }
                if (i5 != 0) {
                    if (decodeValue != null) {
                        i6 = (byte) (decodeValue[decodeOffset + i] + add);
                    } else {
                        i6 = (short) (decodeKeyb[decodeOffset + i] + add);
                    }
                }
                if (i6 > 0) {
                    // Table entries are read downward from pos. With an explicit length n, that
                    // covers decodeOffset + i + n - 2 down to decodeOffset + i. When the length
                    // comes from the table, the extra 1 shifts the run up by one, past the length
                    // entry.
                    TextState.pos = i + i6 - 2 + decodeOffset + (i5 != 0 ? 1 : 0);
                    // The first character comes straight from i2 plus decodeBase and uses no table
                    // entry, so only n - 1 entries are read.
                    sb.append(TextState.current = (char) (i2 + decodeBase));
                    TextState.previous = TextState.current;
                    for (TextState.index = 1; TextState.index < i6; TextState.index++) {
                        if (decodeValue != null) {
                            byte b2 = decodeValue[TextState.pos--];
                            // Each later character is the previous one plus ((entry + s) narrowed,
                            // XOR c). With a first character of 65, entries 2 then 1, and s = c =
                            // 0, the text is 65, 67, 68. Negative bytes sign-extend, so characters
                            // can also step down.
                            TextState.current = (char) (TextState.previous + ((byte) (b2 + s) ^ c));
                        } else {
                            short s2 = decodeKeyb[TextState.pos--];
                            TextState.current = (char) (TextState.previous + ((short) (s2 + s) ^ c));
                        }
                        sb.append(TextState.current);
                        TextState.previous = TextState.current;
                    }
                }
                return sb.toString();
            }
        }

        /**
         * Raw entry point; readFields does the work and expects a JSON object.
         */
        @Override
        public Object deserialize(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            int i = origCnt + 73;
            cnt = i % 128;
            int i1 = i % 2;
            SEAPaymentData paymentData = readFields(node, type, deserializationContext);
            int i2 = cnt + 1;
            origCnt = i2 % 128;
            int i3 = i2 % 2;
            return paymentData;
        }

        /**
         * The cast to SEAPaymentData selects the typed overload; other types raise
         * ClassCastException.
         */
        @Override
        public JsonElement serialize(Object object, Type type, JsonSerializationContext serializationContext) {
            int i = origCnt + 43;
            cnt = i % 128;
            int i1 = i % 2;
            JsonElement element = serialize((SEAPaymentData) object, type, serializationContext);
            int i2 = cnt + 65;
            origCnt = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int i3 = 45 / 0;
                    return element;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return element;
        }

        /**
         * Reads the amount, then the free text. Each decode argument set must match the one
         * serialize uses for the same field.
         */
        public SEAPaymentData readFields(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            JsonObject jSONObjectNode = (JsonObject) node;
            SEAPaymentData paymentData = new SEAPaymentData();
            int i = (ViewConfiguration.getFadingEdgeLength() >> 16) - 700253147;
            int i1 = 1032424189 - Color.red(0);
            byte xorKey = (byte) (ExpandableListView.getPackedPositionGroup(0L) - 93);
            short shift = (short) (-70 - View.combineMeasuredStates(0, 0));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            paymentData.setAmount(jSONObjectNode.get(decodeText(i, i1, xorKey, shift,
                    -23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern()).getAsString());
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            paymentData.setFreeText(jSONObjectNode.get(decodeText((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) - 700253142,
                    1032424194 - ExpandableListView.getPackedPositionGroup(0L),
                    (byte) (-110 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                    (short) (KeyEvent.keyCodeFromString("") - 48), (ViewConfiguration.getLongPressTimeout() >> 16) - 24)
                    .intern()).getAsString());
            int i2 = origCnt + 109;
            cnt = i2 % 128;
            int i3 = i2 % 2;
            return paymentData;
        }

        /**
         * Writes the amount before the free text, both as Gson-serialized values, with null stored
         * as JSON null.
         */
        public JsonElement serialize(SEAPaymentData paymentData, Type type, JsonSerializationContext serializationContext) {
            JsonObject jSONObjectNode = new JsonObject();
            jSONObjectNode.add(decodeText(TextUtils.indexOf("", '0') - 700253146, TextUtils.getTrimmedLength("") + 1032424189,
                    (byte) (-93 - View.resolveSize(0, 0)), (short) (-70 - View.resolveSize(0, 0)),
                    TextUtils.indexOf("", "") - 24).intern(), serializationContext.serialize(paymentData.getAmount()));
            int i = -700253141 - View.resolveSizeAndState(0, 0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            jSONObjectNode.add(decodeText(i, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1032424193,
                    (byte) (-110 - View.MeasureSpec.getMode(0)), (short) (-48 - TextUtils.indexOf("", "")),
                    -24 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), serializationContext.serialize(paymentData.getFreeText()));
            int i1 = origCnt + 5;
            cnt = i1 % 128;
            int i2 = i1 % 2;
            return jSONObjectNode;
        }
    }

    /**
     * Converts SEAChallengeData, a single string member holding the challenge.
     */
    public static class ChallengeDataSerializer implements JsonDeserializer, JsonSerializer {
        /**
         * The same roles as in PaymentDataSerializer: a byte table used when non-null, a short
         * table otherwise, key2 added to the length, decodeBase added to the first character,
         * decodeOffset added to every index.
         */
        private static short[] decodetextc;
        private static int origCnt;
        private static int cnt = 1;
        private static byte[] decodetextb = {};
        private static int key2 = 16;
        private static int decodeBase = -1644740144;
        private static int decodeOffset = -1287988555;

        // Rebuilds an obfuscated string as a running sum over the encoded table, read backwards.
        private static String decodeText(int i, int i2, byte c, short s, int decodeKey) {
            // Same running-sum decoder as PaymentDataSerializer's, with this class's own tables
            // and constants. An argument set copied from that class gives different text here.
            synchronized (TextState.lock) {
                StringBuilder sb = new StringBuilder();
                int add = key2;
                int i6 = decodeKey + add;
                int i5;
                // Length -1 after adding key2 means the length is taken from the table entry at
                // decodeOffset + i.
                if (i6 == -1) {
                    i5 = 1;
                } else {
                    i5 = 0;
                }
                if (i5 != 0) {
                    if (decodetextb != null) {
                        i6 = (byte) (decodetextb[decodeOffset + i] + add);
                    } else {
                        i6 = (short) (decodetextc[decodeOffset + i] + add);
                    }
                }
                if (i6 > 0) {
                    // The read position starts at the top of the run and moves down; the +1
                    // applies only when the first entry held the length.
                    TextState.pos = i + i6 - 2 + decodeOffset + (i5 != 0 ? 1 : 0);
                    sb.append(TextState.current = (char) (i2 + decodeBase));
                    TextState.previous = TextState.current;
                    for (TextState.index = 1; TextState.index < i6; TextState.index++) {
                        if (decodetextb != null) {
                            byte b2 = decodetextb[TextState.pos--];
                            // Running sum: each character adds ((entry + s) narrowed, XOR c) to
                            // the previous one, so one changed entry alters every later character.
                            TextState.current = (char) (TextState.previous + ((byte) (b2 + s) ^ c));
                        } else {
                            short s2 = decodetextc[TextState.pos--];
                            TextState.current = (char) (TextState.previous + ((short) (s2 + s) ^ c));
                        }
                        sb.append(TextState.current);
                        TextState.previous = TextState.current;
                    }
                }
                return sb.toString();
            }
        }

        /**
         * Raw entry point; the challenge is parsed in readFields, which casts node to JsonObject.
         */
        @Override
        public Object deserialize(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            int i = origCnt + 113;
            cnt = i % 128;
            int i1 = i % 2 == 0 ? 0 : 1;
            SEAChallengeData challengeData = readFields(node, type, deserializationContext);
            if (i1 != 1) {
                try {
                    int i2 = 93 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i2 = cnt + 79;
            origCnt = i2 % 128;
            if ((i2 % 2 != 0 ? 68 : 21) != 68) {
                return challengeData;
            }
            try {
                int i3 = 4 / 0;
                return challengeData;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Each path casts object to SEAChallengeData and calls the typed serialize once.
         */
        @Override
        public JsonElement serialize(Object object, Type type, JsonSerializationContext serializationContext) {
            int i = cnt + 25;
            origCnt = i % 128;
            int i1 = i % 2 != 0 ? 1 : 0;
            SEAChallengeData challengeData = (SEAChallengeData) object;
            if (i1 == 0) {
                return serialize(challengeData, type, serializationContext);
            }
            serialize(challengeData, type, serializationContext);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Reads the challenge string. A missing member or a non-string element fails in
         * getAsString.
         */
        public SEAChallengeData readFields(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            JsonObject jSONObjectNode = (JsonObject) node;
            SEAChallengeData challengeData = new SEAChallengeData();
            int i = TextUtils.indexOf("", "") + 1287988555;
            int i1 = 1627963027 - Color.rgb(0, 0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
            challengeData.setChallenge(jSONObjectNode.get(decodeText(i, i1,
                    (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                    (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                    -6 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1)).intern()).getAsString());
            int i2 = cnt + 21;
            origCnt = i2 % 128;
            int i3 = i2 % 2;
            return challengeData;
        }

        /**
         * Writes the challenge under a name that must decode to the same text as the one
         * readFields looks up.
         */
        public JsonElement serialize(SEAChallengeData challengeData, Type type, JsonSerializationContext serializationContext) {
            JsonObject jSONObjectNode = new JsonObject();
            int i = Color.argb(0, 0, 0, 0) + 1287988555;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            jSONObjectNode.add(decodeText(i, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1644740242,
                    (byte) (-16777216 - Color.rgb(0, 0, 0)), (short) KeyEvent.getDeadChar(0, 0),
                    -8 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), serializationContext.serialize(challengeData.getChallenge()));
            int i1 = origCnt + 57;
            cnt = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : 0) != 1) {
                return jSONObjectNode;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Converts SEAQrCodeContent, a single string member holding the URL. The value is passed
     * through unchecked as a string.
     */
    public static class QrCodeContentSerializer implements JsonDeserializer, JsonSerializer {
        /**
         * Four 16-bit round keys: decodeKeyB and decodeKeyD update the second character of each
         * pair, decodeKeyA and decodeKeyC the first.
         */
        private static char decodeKeyA = '\u1997';
        private static char decodeKeyB = '\u6618';
        private static int origCnt;
        private static char decodeKeyC = '\ucf01';
        private static char decodeKeyD = '\uc210';
        private static int cnt = 1;

        // Rebuilds an obfuscated string with a 16-round block cipher on character pairs.
        private static String decodeText(String str, int i) {
            // str is read two characters at a time, so it must have an even length. i is the
            // number of decoded characters kept and must not exceed str's length.
            char[] charArray = null;
            if (str != null) {
                charArray = str.toCharArray();
            }
            synchronized (QrState.lock) {
                char[] cArr = new char[charArray.length];
                char[] cArr2 = new char[2];
                for (QrState.index = 0; QrState.index < charArray.length; QrState.index += 2) {
                    cArr2[0] = charArray[QrState.index];
                    cArr2[1] = charArray[QrState.index + 1];
                    // 58224 is 16 × 40503 modulo 65536 (648048 − 9 × 65536), so after the 16
                    // rounds subtract 40503 each, the running value returns to 0 modulo 65536.
                    int i2 = 58224;
                    for (int i3 = 0; i3 < 16; ++i3) {
                        // Each round undoes the second character using the first, then the first
                        // using the second. The -= narrows to char, so all arithmetic is modulo
                        // 65536, and the high bits of the shifted terms never survive.
                        cArr2[1] -= ((cArr2[0] + i2) ^ ((cArr2[0] << 4) + decodeKeyB)) ^ ((cArr2[0] >>> 5) + decodeKeyD);
                        cArr2[0] -= ((cArr2[1] + i2) ^ ((cArr2[1] << 4) + decodeKeyA)) ^ ((cArr2[1] >>> 5) + decodeKeyC);
                        i2 -= 40503;
                    }
                    cArr[QrState.index] = cArr2[0];
                    cArr[QrState.index + 1] = cArr2[1];
                }
                // Only the first i characters are kept, which lets an odd-length result come from
                // an even-length input.
                return new String(cArr, 0, i);
            }
        }

        /**
         * Raw entry point; readFields reads the URL from a JSON object.
         */
        @Override
        public Object deserialize(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            int i = origCnt + 13;
            cnt = i % 128;
            int i1 = i % 2;
            SEAQrCodeContent qrCodeContent = readFields(node, type, deserializationContext);
            int i2 = cnt + 117;
            origCnt = i2 % 128;
            int i3 = i2 % 2;
            return qrCodeContent;
        }

        /**
         * The cast to SEAQrCodeContent picks the typed overload.
         */
        @Override
        public JsonElement serialize(Object object, Type type, JsonSerializationContext serializationContext) {
            int i = origCnt + 105;
            cnt = i % 128;
            int i1 = i % 2;
            JsonElement element = serialize((SEAQrCodeContent) object, type, serializationContext);
            int i2 = cnt + 73;
            origCnt = i2 % 128;
            if ((i2 % 2 != 0 ? 44 : 57) != 44) {
                return element;
            }
            try {
                int i3 = 22 / 0;
                return element;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Reads the URL string. The requested length is derived from a comparison of the thread
         * CPU clock against -1.
         */
        public SEAQrCodeContent readFields(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            JsonObject jSONObjectNode = (JsonObject) node;
            SEAQrCodeContent qrCodeContent = new SEAQrCodeContent();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            qrCodeContent.setUrl(jSONObjectNode.get(decodeText("",
                    4 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern()).getAsString());
            int i = cnt + 37;
            origCnt = i % 128;
            int i1 = i % 2;
            return qrCodeContent;
        }

        /**
         * Writes the URL as one member; its name must decode to the text readFields requests.
         */
        public JsonElement serialize(SEAQrCodeContent qrCodeContent, Type type, JsonSerializationContext serializationContext) {
            JsonObject jSONObjectNode = new JsonObject();
            jSONObjectNode.add(decodeText("", TextUtils.indexOf("", "", 0) + 3).intern(), serializationContext.serialize(qrCodeContent.getUrl()));
            int i = cnt + 45;
            origCnt = i % 128;
            int i1 = i % 2;
            return jSONObjectNode;
        }
    }

    /**
     * Converts SEAPinData, a single string member holding the PIN.
     */
    public static class PinDataSerializer implements JsonDeserializer, JsonSerializer {
        private static int cnt = 1;
        private static int origCnt;
        /**
         * encodetext is the source table read from index offset onward, and decodeKey is a 64-bit
         * multiplier applied to each character's position.
         */
        private static char[] encodetext = {};
        private static long decodeKey = -1846160914607576297L;

        // Rebuilds an obfuscated string by XOR with a position-dependent key.
        private static String decodeText(int i, char c, int offset) {
            // i is the output length, c an XOR mask and offset the start in encodetext, and offset
            // + i must stay within the table. Multiplication binds tighter than XOR, so each
            // character is table ^ (position × decodeKey) ^ c, computed in long, with only the low
            // 16 bits kept.
            synchronized (PinState.lock) {
                char[] decoded = new char[i];
                for (PinState.index = 0; PinState.index < i; PinState.index = PinState.index + 1) {
                    decoded[PinState.index] = (char) (encodetext[offset + PinState.index] ^ PinState.index * decodeKey ^ c);
                }
                return new String(decoded);
            }
        }

        /**
         * Raw entry point; the PIN is read in readFields, which needs a JSON object.
         */
        @Override
        public Object deserialize(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            int i = cnt + 75;
            origCnt = i % 128;
            int i1 = i % 2 != 0 ? 6 : 57;
            SEAPinData pinData = readFields(node, type, deserializationContext);
            if (i1 != 57) {
                try {
                    int i2 = 93 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i2 = cnt + 107;
            origCnt = i2 % 128;
            if ((i2 % 2 != 0 ? 15 : 20) != 20) {
                try {
                    int i3 = 45 / 0;
                    return pinData;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return pinData;
        }

        /**
         * Each path casts object to SEAPinData and calls the typed serialize once.
         */
        @Override
        public JsonElement serialize(Object object, Type type, JsonSerializationContext serializationContext) {
            int i = origCnt + 103;
            cnt = i % 128;
            int i1 = i % 2 == 0 ? 0 : 1;
            SEAPinData pinData = (SEAPinData) object;
            if (i1 != 0) {
                return serialize(pinData, type, serializationContext);
            }
            serialize(pinData, type, serializationContext);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Reads the PIN string. The offset argument depends on the sign of the elapsed-time clock,
         * so it must decode to the same name serialize writes.
         */
        public SEAPinData readFields(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            JsonObject jSONObjectNode = (JsonObject) node;
            SEAPinData pinData = new SEAPinData();
            int i = TextUtils.lastIndexOf("", '0') + 4;
            char c = (char) Color.blue(0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            pinData.setPin(jSONObjectNode.get(decodeText(i, c, 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))
                    .intern()).getAsString());
            int i1 = cnt + 37;
            origCnt = i1 % 128;
            int i2 = i1 % 2;
            return pinData;
        }

        /**
         * Writes the PIN as one member.
         */
        public JsonElement serialize(SEAPinData pinData, Type type, JsonSerializationContext serializationContext) {
            JsonObject jSONObjectNode = new JsonObject();
            jSONObjectNode.add(decodeText(3 - ExpandableListView.getPackedPositionGroup(0L), (char) (ViewConfiguration.getJumpTapTimeout() >> 16), Color.blue(0)).intern(), serializationContext.serialize(pinData.getPin()));
            int i = cnt + 29;
            origCnt = i % 128;
            if ((i % 2 != 0 ? 64 : 65) != 64) {
                return jSONObjectNode;
            }
            try {
                int i1 = 62 / 0;
                return jSONObjectNode;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Converts SEATrustedData, two string members: a class name and its data. The class name is
     * stored and returned as text only; no class lookup happens here.
     */
    public static class TrustedDataSerializer implements JsonDeserializer, JsonSerializer {
        private static int origCnt;
        private static int cnt = 1;
        /**
         * Round-key table. It is cloned on every call, so changes KeyState.scheduleKeys makes to
         * the working copy never reach this array; it needs at least 18 entries, since indices 16
         * and 17 are read.
         */
        private static int[] initialKeys = {};

        // Rebuilds an obfuscated string with a 16-round Feistel cipher over int pairs.
        private static String decodeText(int[] decodeKey, int i) {
            // decodeKey holds 32-bit words in pairs, so its length must be even. The output holds
            // two characters per word and is then cut to i characters.
            synchronized (KeyState.lock) {
                char[] cArr = new char[4];
                char[] cArr2 = new char[decodeKey.length << 1];
                int[] keys = initialKeys.clone();
                for (KeyState.index = 0; KeyState.index < decodeKey.length; KeyState.index += 2) {
                    // Splitting each word into high and low 16-bit halves and joining them again
                    // rebuilds the same int, so left and right are simply the two words of the
                    // pair.
                    cArr[0] = (char) (decodeKey[KeyState.index] >> 16);
                    cArr[1] = (char) decodeKey[KeyState.index];
                    cArr[2] = (char) (decodeKey[KeyState.index + 1] >> 16);
                    cArr[3] = (char) decodeKey[KeyState.index + 1];
                    KeyState.left = (cArr[0] << 16) + cArr[1];
                    KeyState.right = (cArr[2] << 16) + cArr[3];
                    // The working key array is not recloned between pairs, so whatever
                    // scheduleKeys leaves in it carries into the next pair, and pairs must be
                    // processed in order.
                    KeyState.scheduleKeys(keys);
                    // Each of the 16 rounds XORs a round key into left, mixes left into right
                    // through KeyState.mix, then swaps the halves.
                    for (int i2 = 0; i2 < 16; i2++) {
                        KeyState.left ^= keys[i2];
                        KeyState.right ^= KeyState.mix(KeyState.left);
                        int i3 = KeyState.left;
                        KeyState.left = KeyState.right;
                        KeyState.right = i3;
                    }
                    // Undoes the swap made by the last round before keys 16 and 17 are XORed into
                    // right and left.
                    int i4 = KeyState.left;
                    KeyState.left = KeyState.right;
                    KeyState.right = i4;
                    KeyState.right ^= keys[16];
                    KeyState.left ^= keys[17];
                    cArr[0] = (char) (KeyState.left >>> 16);
                    cArr[1] = (char) KeyState.left;
                    cArr[2] = (char) (KeyState.right >>> 16);
                    cArr[3] = (char) KeyState.right;
                    KeyState.scheduleKeys(keys);
                    // Pair index k (always even) fills output slots 2k to 2k + 3; the pair at
                    // index 2 writes characters 4 to 7.
                    cArr2[KeyState.index << 1] = cArr[0];
                    cArr2[(KeyState.index << 1) + 1] = cArr[1];
                    cArr2[(KeyState.index << 1) + 2] = cArr[2];
                    cArr2[(KeyState.index << 1) + 3] = cArr[3];
                }
                return new String(cArr2, 0, i);
            }
        }

        /**
         * Each path calls readFields once with the JSON object.
         */
        @Override
        public Object deserialize(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            int i = cnt + 39;
            origCnt = i % 128;
            if ((i % 2 != 0 ? 1 : 0) != 1) {
                return readFields(node, type, deserializationContext);
            }
            readFields(node, type, deserializationContext);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * The cast to SEATrustedData picks the typed overload; other types raise
         * ClassCastException.
         */
        @Override
        public JsonElement serialize(Object object, Type type, JsonSerializationContext serializationContext) {
            int i = cnt + 19;
            origCnt = i % 128;
            int i1 = i % 2;
            JsonElement element = serialize((SEATrustedData) object, type, serializationContext);
            int i2 = cnt + 71;
            origCnt = i2 % 128;
            int i3 = i2 % 2;
            return element;
        }

        /**
         * Reads the class name, then the data, both as strings. The requested lengths come from
         * framework calls and must match the ones serialize uses for the same fields.
         */
        public SEATrustedData readFields(JsonElement node, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
            JsonObject jSONObjectNode = (JsonObject) node;
            SEATrustedData trustedData = new SEATrustedData();
            trustedData.setClassName(jSONObjectNode.get(decodeText(new int[0], (android.os.Process.myTid() >> 22) + 9).intern()).getAsString());
            trustedData.setData(jSONObjectNode.get(decodeText(new int[0], 7 - ExpandableListView.getPackedPositionType(0L)).intern()).getAsString());
            int i = cnt + 55;
            origCnt = i % 128;
            if ((i % 2 != 0 ? 77 : 99) == 99) {
                return trustedData;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Writes the class name before the data, both serialized by the Gson context.
         */
        public JsonElement serialize(SEATrustedData data, Type type, JsonSerializationContext serializationContext) {
            JsonObject jSONObjectNode = new JsonObject();
            jSONObjectNode.add(decodeText(new int[0], -16777207 - Color.rgb(0, 0, 0)).intern(), serializationContext.serialize(data.getClassName()));
            jSONObjectNode.add(decodeText(new int[0], 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), serializationContext.serialize(data.getData()));
            int i = cnt + 105;
            origCnt = i % 128;
            int i1 = i % 2;
            return jSONObjectNode;
        }
    }
}
