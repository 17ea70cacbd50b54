/*
 * Reports a Base64 hash of the telephony device ID rather than the raw ID. getValue decodes the
 * service name with mixDecode, queries TelephonyManager and hashes a non-empty ID; a missing
 * manager or empty ID leaves the decoded default, and a SecurityException or any other exception
 * is logged on a monitoring event that is then failed, with a decoded fallback returned.
 */
package com.ta.android.business.trc.detector;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import decoder.runtime.state.MixDecoderState;

import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

public class ImeiDetector extends ADetector implements IDetector {

    private final Context context;

    public ImeiDetector(Context context) {
        this.context = context;
    }

    private static long mixKey = 4548723589946442834L;

    private static int mixSalt = 0;
    private static char mixChar = 0;



    /**
     * Builds a keystream from copies of two four-slot seeds, with mask XORed into x[0] and shift
     * added to y[2] and narrowed to a char; each output character is the input XORed with the
     * newest x value and with mixKey, mixSalt and mixChar, all cut to 16 bits. Both seeds need at
     * least four characters.
     */
    private static String mixDecode(int shift, String seedA, String seedB, char mask, String encoded) {
        char[] encryptedChars;
        if (encoded == null)
            encryptedChars = null;
        else
            encryptedChars = encoded.toCharArray();
        char[] keyAChars;
        if (seedA == null)
            keyAChars = null;
        else
            keyAChars = seedA.toCharArray();
        char[] keyBChars;
        if (seedB == null)
            keyBChars = null;
        else
            keyBChars = seedB.toCharArray();

        synchronized (MixDecoderState.lock) {
            char[] x = keyBChars.clone();
            char[] y = keyAChars.clone();
            x[0] ^= mask;
            y[2] += shift;
            int length = encryptedChars.length;
            char[] result = new char[length];

            MixDecoderState.index = 0;
            while (MixDecoderState.index < length) {
                // Slots cycle with the index: at index 0 it reads x[0] and y[2] and writes slot 3;
                // at index 1 it reads x[1] and y[3] and writes slot 0.
                int ylow = (MixDecoderState.index + 2) % 4;
                int xm = (MixDecoderState.index + 3) % 4;
                int xh = MixDecoderState.index % 4;

                MixDecoderState.value = (char) ((x[xh] * 32718 + y[ylow]) % 65535);
                // The quotient carries the high part of the product into y for a later step, while
                // x keeps the remainder.
                y[xm] = (char) ((x[xm] * 32718 + y[ylow]) / 65535);
                x[xm] = MixDecoderState.value;
                result[MixDecoderState.index] = (char) (encryptedChars[MixDecoderState.index] ^ x[xm] ^ mixKey ^ mixSalt ^ mixChar);

                MixDecoderState.index++;
            }
            return new String(result);
        }

    }

    private static int lastSequence = 0;
    private static int sequence = 1;

    @Override
    public String getValue() {
        sequence = (lastSequence+21)%128;
        MonitorEvent e = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.IMEI_DETECTOR, false);
        String result = mixDecode(View.MeasureSpec.makeMeasureSpec(0, 0) + 981912217, "", "", (char) (35456 + TextUtils.indexOf("", '0', 0)), "").intern();


        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(mixDecode(-477614340 - View.MeasureSpec.getMode(0), "", "", (char) (30370 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "").intern());
            if(telephonyManager != null) {
                sequence = (lastSequence + 75) % 128;
                if ((lastSequence + 75) % 2 == 0) {
                    telephonyManager.getDeviceId();
                    throw null;
                }
                String deviceId = telephonyManager.getDeviceId();
                if(deviceId != null && !deviceId.isEmpty()) {
                    sequence = (lastSequence + 67) % 128;
                    // getBytes uses the platform default charset, so the hash depends on that
                    // encoding of the ID.
                    result = hashB64(deviceId.getBytes());
                    if ((lastSequence + 67) % 2 == 0) {
                        // always throws ArithmeticException
                        int divisionByZero = 82 / 0;
                    }
                    lastSequence = (sequence + 121) % 128;
                }
            }
        } catch (SecurityException se) {
            e.appendMessage(se.getMessage());
            e.fail();
            return mixDecode(View.resolveSize(0, 0) + 981912217, "", "", (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 35455), "").intern();
        } catch (Exception exception) {
            e.appendMessage(exception.getMessage());
            e.fail();
            return mixDecode(TextUtils.lastIndexOf("", '0', 0, 0) + 981912218, "", "", (char) (35455 - (ViewConfiguration.getEdgeSlop() >> 16)), "").intern();
        }
        sequence = (lastSequence + 77) % 128;
        return result;
    }
}
