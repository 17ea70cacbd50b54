/*
 * Computes a Base64 hash over three bundled asset files read in a fixed order, so the result
 * changes if any of their bytes or their order changes. getValue decodes the three file names with
 * decodeString, loads each through getAssetsFile, concatenates the bytes and passes them to
 * hashB64. A read failure is recorded on a monitoring event, which is marked failed, and a decoded
 * fallback string is returned instead of a hash.
 */
package com.ta.android.business.trc.detector;

import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import strings.decoding.state.DecoderState;

import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.IOException;

public class HashOfJSCDetector extends ADetector implements IDetector {

    private final Context context;

    public HashOfJSCDetector(Context context) {
        this.context = context;
    }

    private static int decodeKey = 0x69;

    /**
     * Adds offset and subtracts decodeKey from each of the first length characters, then rotates
     * left by rotation and optionally reverses; encoded must hold at least length characters and
     * rotation must not exceed length, or the copies go out of bounds.
     */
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

                // Char arithmetic wraps at 16 bits, so a character of 200 with offset 204 becomes
                // 404 minus 105, which is 299.
                result[DecoderState.index] -= decodeKey;

                DecoderState.index++;
            }

            // rotate left by rotation positions
            if (rotation > 0) {
                DecoderState.rotation = rotation;
                char[] firstConversion = new char[length];

                System.arraycopy(result, 0, firstConversion, 0, length);

                // Together these two copies rotate left: with length 5 and rotation 2, abcde
                // becomes cdeab.
                System.arraycopy(firstConversion, 0, result, length - DecoderState.rotation, DecoderState.rotation);
                System.arraycopy(firstConversion, DecoderState.rotation, result, 0, length - DecoderState.rotation);

            }

            // reverse the characters
            if (reverse) {
                char[] finalconversion = new char[length];

                DecoderState.index = 0;

                while (DecoderState.index < length) {
                    // Reading from the end mirrors the array, so cdeab becomes baedc.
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
        lastSequence = (sequence + 35)%128;
        // The event is created up front so the catch block can attach the error and mark it
        // failed.
        MonitorEvent e = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.HASH_OF_JSC_DETECTOR, false);


        float maxVolume = AudioTrack.getMaxVolume();
        String fileNameGroup1 = decodeString(1+21+(maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), true, 204-(ViewConfiguration.getMaximumFlingVelocity() >> 16), 28 + (ViewConfiguration.getTapTimeout() >> 16), "").intern();
        String fileNameGroup2 = decodeString(17 - (ViewConfiguration.getScrollBarSize() >> 8), true, 204 - (android.os.Process.myPid() >> 22), 29 - TextUtils.getOffsetBefore("", 0), "").intern();
        String fileNameGroup3 = decodeString(2 + ExpandableListView.getPackedPositionType(0L), true, 207 - View.resolveSize(0, 0), 32 - (android.os.Process.myTid() >> 22), "").intern();
        String assetsHash = "";
        try {
            byte[] assetsFile1 = getAssetsFile(context, fileNameGroup1);
            byte[] assetsFile2 = getAssetsFile(context, fileNameGroup2);
            byte[] assetsFile3 = getAssetsFile(context, fileNameGroup3);

            // Sizes the buffer for all three files, then copies them back to back; file 2 starts
            // at the end of file 1 and file 3 after both.
            byte[] merged = new byte[assetsFile1.length+assetsFile2.length+assetsFile3.length];
            System.arraycopy(assetsFile1, 0, merged, 0, assetsFile1.length);
            System.arraycopy(assetsFile2, 0, merged, assetsFile1.length, assetsFile2.length);
            System.arraycopy(assetsFile3, 0, merged, assetsFile1.length+assetsFile2.length, assetsFile3.length);

            assetsHash = hashB64(merged);
        } catch (IOException ioException) {
            e.appendMessage(ioException.getMessage());
            e.fail();
            return decodeString(1 + TextUtils.indexOf("", "", 0, 0), true, 209 + (ViewConfiguration.getEdgeSlop() >> 16), 6 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), "").intern();
        }
        sequence = (lastSequence + 121) % 128;
        return assetsHash;
    }
}
