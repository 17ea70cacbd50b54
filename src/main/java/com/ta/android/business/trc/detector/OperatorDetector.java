/*
 * Returns the SIM operator name from the telephony service and records failures on a monitoring
 * event created at the start of each call. A null service, null name or empty name returns a
 * decoded fallback without failing the event. A SecurityException or any other exception appends
 * its message, marks the event failed and returns a decoded string. decodeText derives every
 * string under the MixDecoderState lock from the static keyMask, keyChar and decodeKey values.
 */
package com.ta.android.business.trc.detector;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import decoder.shared.state.MixDecoderState;

import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

public class OperatorDetector extends ADetector implements IDetector {
    private static char keyChar;
    private static int keyMask;
    // Counters driving the opaque branch predicates below.
    private static int flowCounter;
    private static int flowState = 1;
    private static long decodeKey = 5710477133977916844L;
    private final Context context;

    public OperatorDetector(Context context) {
        this.context = context;
    }

    @Override
    public String getValue() {
        MonitorEvent event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.OPERATOR_DETECTOR, false);
        String fallback = decodeText((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 403794487, "", "", (char) (Drawable.resolveOpacity(0, 0) + 58972), "").intern();
        TelephonyManager telephonyManager;
        try {
            telephonyManager = (TelephonyManager) this.context.getSystemService(decodeText((ViewConfiguration.getScrollDefaultDelay() >> 16) - 1356691246, "", "", (char) ((byte) KeyEvent.getModifierMetaStateMask() + 33482), "").intern());
            if (telephonyManager == null) {
                return fallback;
            }
        } catch (SecurityException e) {
            event.appendMessage(e.getMessage());
            event.fail();
            // Both packed-position calls return 0 for 0L, so this uses seedShift 403794487 and
            // keyXor 58972.
            return decodeText(ExpandableListView.getPackedPositionGroup(0L) + 403794487, "", "", (char) (ExpandableListView.getPackedPositionType(0L) + 58972), "").intern();
        } catch (Exception e) {
            event.appendMessage(e.getMessage());
            event.fail();
            // indexOf over an empty range finds nothing and returns -1, so keyXor is again 58972.
            return decodeText((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 403794487, "", "", (char) (TextUtils.indexOf("", '0', 0, 0) + 58973), "").intern();
        }
        int next = flowCounter + 45;
        flowState = next % 128;
        String operatorName;
        try {
            operatorName = telephonyManager.getSimOperatorName();
            // Null and empty names return the fallback without failing the event, unlike the
            // exception paths.
            if (operatorName == null) {
                return fallback;
            }
            if (operatorName.isEmpty()) {
                return fallback;
            }
        } catch (SecurityException e) {
            event.appendMessage(e.getMessage());
            event.fail();
            return decodeText(ExpandableListView.getPackedPositionGroup(0L) + 403794487, "", "", (char) (ExpandableListView.getPackedPositionType(0L) + 58972), "").intern();
        } catch (Exception e) {
            event.appendMessage(e.getMessage());
            event.fail();
            return decodeText((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 403794487, "", "", (char) (TextUtils.indexOf("", '0', 0, 0) + 58973), "").intern();
        }
        next = flowCounter + 65;
        flowState = next % 128;
        return operatorName;
    }

    // Decodes an obfuscated string literal using a mixing key stream.
    private static String decodeText(int seedShift, String seed, String key, char keyXor, String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        synchronized (MixDecoderState.lock) {
            // key and seed must each have at least four characters, since indices 0 to 3 are used.
            // Working copies are mutated so the step can rerun on fresh input.
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (keyXor ^ state[0]);
            // seedShift is added to carry[2] and truncated to 16 bits.
            carry[2] += seedShift;
            int length = dataChars.length;
            char[] output = new char[length];
            MixDecoderState.index = 0;
            while (MixDecoderState.index < length) {
                int position = MixDecoderState.index;
                // At position p, state[p % 4] * 32718 + carry[(p + 2) % 4] is reduced mod 65535
                // into state[(p + 3) % 4]. The quotient of the same kind of sum, using the old
                // state[(p + 3) % 4], becomes that slot's new carry. At p = 0 this reads state[0]
                // and carry[2] and writes slot 3.
                int carryIndex = (position + 2) % 4;
                int stateIndex = (position + 3) % 4;
                char mixed = MixDecoderState.mixed = (char) (((state[position % 4] * 32718) + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) (((state[stateIndex] * 32718) + carry[carryIndex]) / 65535);
                state[stateIndex] = mixed;
                int current = MixDecoderState.index;
                // Each data character is XORed with the new state value and with decodeKey,
                // keyMask and keyChar, keeping the low 16 bits of the result.
                output[current] = (char) (dataChars[current] ^ state[stateIndex] ^ decodeKey ^ keyMask ^ keyChar);
                MixDecoderState.index = current + 1;
            }
            return new String(output);
        }
    }
}
