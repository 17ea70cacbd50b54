package com.ta.android.business.trc.detector;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import strings.decoding.state.DecoderState;

public class EmulatorDetector extends ADetector implements IDetector {

    private final Context context;

    public EmulatorDetector(Context context) {
        this.context = context;
    }

    private boolean detectBuildProduct() {
        sequence = (lastSequence + 79) % 128;
        boolean result = decodeString(10 + TextUtils.lastIndexOf("", '0', 0, 0),
                true,
                276 + (ViewConfiguration.getEdgeSlop() >> 16),
                16777226 + Color.rgb(0, 0, 0),
                "").intern().equals(Build.PRODUCT)

                || decodeString(3 - ExpandableListView.getPackedPositionGroup(0L),
                true,
                278 - TextUtils.getTrimmedLength(""),
                3 + (ViewConfiguration.getScrollBarSize() >> 8),
                "").intern().equals(Build.PRODUCT);

        if (!result) {
            sequence = (lastSequence + 27) % 128;
            if ((lastSequence + 27) % 2 != 0)
                return false;
            throw null;
        }
        return result;
    }


    private boolean detectBuildFingerprint() {
        lastSequence = (sequence + 95) % 128;
        float minVolume = AudioTrack.getMinVolume();
        boolean startsWith = Build.FINGERPRINT.startsWith(decodeString(3 + (ViewConfiguration.getJumpTapTimeout() >> 16), true, 275 + Long.signum(ExpandableListView.getPackedPositionForGroup(0)), 7 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), "").intern());
        lastSequence = (sequence + 51) % 128;
        return startsWith;
    }

    private boolean detectBuildManufacturer() {
        sequence = (lastSequence + 83) % 128;
        int rotation;
        int offset;
        int length;
        float complexToFloat = TypedValue.complexToFloat(0);
        if ((lastSequence + 83) % 2 == 0) {
            rotation = 4 >> TextUtils.lastIndexOf("", 'o');
            offset = 994 << (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1));
            length = 125 * ExpandableListView.getPackedPositionGroup(1L);
        } else {
            rotation = TextUtils.lastIndexOf("", '0') + 5;
            offset = (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 283;
            length = ExpandableListView.getPackedPositionGroup(0L) + 7;
        }
        boolean matches = decodeString(rotation, true, offset, length, "").intern().equals(Build.MANUFACTURER);
        sequence = (lastSequence + 63) % 128;
        if ((lastSequence + 63) % 2 == 0) {
            // always throws ArithmeticException
            int divisionByZero = 91 / 0;
        }
        return matches;
    }
    private boolean detectImei() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(decodeString(3 + (android.os.Process.myTid() >> 22),true,(270+8)-TextUtils.getOffsetAfter("", 0),5+(ViewConfiguration.getTouchSlop() >> 8),"").intern());
        if(telephonyManager != null) {
            lastSequence = (sequence + 107) % 128;
            boolean matches;
            try {
                String deviceId = telephonyManager.getDeviceId();
                String expected;
                if ((sequence + 107) % 2 != 0) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    expected = decodeString(62 - Gravity.getAbsoluteGravity(0, 1), false, 23028 >>> TextUtils.indexOf("", 'q'), 90 >>> (scrollFriction > 2.0f ? 1 : (scrollFriction == 2.0f ? 0 : -1)), "\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000").intern();
                } else {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    expected = decodeString(7 - Gravity.getAbsoluteGravity(0, 0), false, TextUtils.indexOf("", '0') + 220, (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 14, "\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000").intern();
                }
                matches = expected.equals(deviceId);
            } catch (SecurityException e) {
                return false;
            }
            lastSequence = (sequence + 87) % 128;
            return matches;
        }
        return false;
    }

    private boolean detectOperatorName(){
        sequence = (lastSequence + 115) % 128;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 3,true,278-View.MeasureSpec.makeMeasureSpec(0, 0),View.resolveSize(0,0) + 5,"").intern());
        if(telephonyManager != null) {
            lastSequence = (sequence + 17) % 128;
            String operatorName = telephonyManager.getNetworkOperatorName();
            return decodeString((3+(TextUtils.lastIndexOf("", '0'))),true,271+(ViewConfiguration.getWindowTouchSlop() >> 8),(7+(android.os.Process.myTid() >> 22)),"").intern().equals(operatorName);
        }
        return false;
    }

    private static int decodeKey = 0xAB;

    private static String decodeString(int rotation, boolean reverse, int offset, int length,
                                       String encoded) {
        char[] encodedChars;
        if (encoded == null)
            encodedChars = null;
        else
            encodedChars = encoded.toCharArray();

        synchronized (DecoderState.lock) {
            char[] result = new char[length];

            DecoderState.index = 0;
            while (DecoderState.index < length) {
                DecoderState.current = encodedChars[DecoderState.index];
                // shift every character by the offset and subtract the key
                result[DecoderState.index] = (char) (DecoderState.current + offset);

                result[DecoderState.index] -= decodeKey;

                DecoderState.index++;
            }

            // rotate left by rotation positions
            if (rotation > 0) {
                DecoderState.rotation = rotation;
                char[] firstConversion = new char[length];

                System.arraycopy(result, 0, firstConversion, 0, length);

                System.arraycopy(firstConversion, 0, result, length - DecoderState.rotation, DecoderState.rotation);
                System.arraycopy(firstConversion, DecoderState.rotation, result, 0, length - DecoderState.rotation);

            }

            // reverse the characters
            if (reverse) {
                char[] finalconversion = new char[length];

                DecoderState.index = 0;

                while (DecoderState.index < length) {
                    finalconversion[DecoderState.index] = result[length - DecoderState.index - 1];
                    DecoderState.index++;
                }
                result = finalconversion;
            }

            return new String(result);
        }
    }

    private static int lastSequence = 0;
    private static int sequence = 1;

    @Override
    public String getValue() {
        float complexToFraction = TypedValue.complexToFraction(0, 0f, 0f);
        String detectionResult = decodeString(2 + View.getDefaultSize(0, 0),false,(275+Color.red(0)),5 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)),"").intern();

        boolean productDetected = detectBuildProduct();
        boolean fingerprintDetected = detectBuildFingerprint();
        boolean manufacturerDetected = detectBuildManufacturer();
        boolean operatorDetected = detectOperatorName();
        boolean imeiDetected = detectImei();

        boolean detected = true;
        if (!productDetected && !fingerprintDetected && !manufacturerDetected && !operatorDetected) {
            sequence = (lastSequence + 117) % 128;
            if ((lastSequence + 117) % 2 == 0) {
                // always throws ArithmeticException
                int divisionByZero = 77 / 0;
            }
            detected = imeiDetected;
        }

        if (detected) {
            lastSequence = (sequence + 97) % 128;
            detectionResult = decodeString(2+(ViewConfiguration.getMaximumDrawingCacheSize() >> 24), true,(276+6)-ExpandableListView.getPackedPositionChild(0L),(4-Color.alpha(0)),"").intern();
        }
        return detectionResult;
    }
}
