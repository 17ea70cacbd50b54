/*
 * Returns the device name from Build.DEVICE, falling back to a string that decodeString rebuilds
 * from the class's own tables when that field is null. decodeString follows the same scheme as
 * ADetector's: a first char, then each later char is the previous one plus a shifted, key-xored
 * table entry read backward. It shares DecodeContext's static scratch fields with other decoders,
 * so it runs entirely under DecodeContext.lock. The decoder's tables and constants are set by
 * static initializers rather than an init method.
 */
package com.ta.android.business.trc.detector;

import android.media.AudioTrack;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import codec.common.state.DecodeContext;

public class DeviceNameDetector extends ADetector implements IDetector {
    // Tables and parameters for the string decoder
    private static short[] shortTable;
    // Counters stepped along the control flow to pick branches
    private static int flowOffset;
    private static int flowState = 1;
    private static byte[] byteTable = {};
    /**
     * Added to lengthDelta to form the length; a sum of -1 means the length is stored in the table
     * instead.
     */
    private static int lengthBias = 78;
    private static int charBase = -1735726020;
    /**
     * Added to start for every table index, both for a stored length and for the backward reads.
     */
    private static int tableOffset = 1406392183;

    // Rebuilds a string from the tables: each char is the previous one plus the shifted, xored table entry
    private static String decodeString(byte key, int firstChar, int lengthDelta, short shift, int start) {
        String result;
        // Holding DecodeContext.lock stops other decoders from changing position, current,
        // previous or index mid-rebuild.
        synchronized (DecodeContext.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = DeviceNameDetector.lengthBias;
            int length = lengthDelta + bias;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = DeviceNameDetector.byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[DeviceNameDetector.tableOffset + start] + bias);
                } else {
                    length = (short) (shortTable[DeviceNameDetector.tableOffset + start] + bias);
                }
            }
            if (length > 0) {
                // For a length n, n - 1 entries are read backward, ending at tableOffset + start,
                // or one higher when the length came from the table.
                DecodeContext.position = start + length - 2 + DeviceNameDetector.tableOffset + (lengthFromTable ? 1 : 0);
                builder.append(DecodeContext.current = (char) (firstChar + charBase));
                DecodeContext.previous = DecodeContext.current;
                DecodeContext.index = 1;
                while (DecodeContext.index < length) {
                    byte[] bytes = DeviceNameDetector.byteTable;
                    if (bytes != null) {
                        byte value = bytes[DecodeContext.position--];
                        // The byte cast wraps value + shift into -128..127 before the xor, so a
                        // step can lower the char.
                        DecodeContext.current = (char) (DecodeContext.previous + ((byte) (value + shift) ^ key));
                    } else {
                        short value = shortTable[DecodeContext.position--];
                        DecodeContext.current = (char) (DecodeContext.previous + ((short) (value + shift) ^ key));
                    }
                    builder.append(DecodeContext.current);
                    DecodeContext.previous = DecodeContext.current;
                    DecodeContext.index++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override // com.ta.android.business.trc.detector.IDetector
    public String getValue() {
        int next = flowState + 51;
        flowOffset = next % 128;
        // Every argument comes from a platform call; the ternary in the shift collapses the
        // minimum volume to its sign.
        byte key = (byte) (30 - (ViewConfiguration.getTouchSlop() >> 8));
        int firstChar = Gravity.getAbsoluteGravity(0, 0) + 1735726089;
        int lengthDelta = View.combineMeasuredStates(0, 0) - 73;
        float minVolume = AudioTrack.getMinVolume();
        String deviceName = decodeString(key, firstChar, lengthDelta,
                (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                -1406392183 - (android.os.Process.myTid() >> 22)).intern();
        String realDeviceName = Build.DEVICE;
        // The decoded string is built on every call but used only when Build.DEVICE is null.
        String result = realDeviceName != null ? realDeviceName : deviceName;
        next = flowOffset + 37;
        flowState = next % 128;
        return result;
    }
}
