/*
 * Reports a Base64 hash of the Wi-Fi MAC address. It falls back to a decoded default string when
 * the Wi-Fi service, connection info or address is null or the address is empty. The Wi-Fi service
 * is looked up from the application context by a decoded name. decodeString builds strings from
 * the class's table under the KeyedXorState lock, and the static counters are shared across
 * instances.
 */
package com.ta.android.business.trc.detector;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.TextUtils;

import decoder.shared.state.KeyedXorState;

public class MacAddressWifiDetector extends ADetector implements IDetector {
    // Counters driving the opaque branch predicates below.
    private static int flowState = 1;
    private static int flowCounter;
    private static char[] table = {};
    private static long decodeKey = -8604782952750234383L;
    private final Context context;

    public MacAddressWifiDetector(Context context) {
        this.context = context;
    }

    @Override
    public String getValue() {
        // Searching an empty string for an empty string returns 0, so length is 5.
        int length = TextUtils.indexOf("", "", 0) + 5;
        float minVolume = AudioTrack.getMinVolume();
        long uptimeMillis = SystemClock.uptimeMillis();
        String result = decodeString(length, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1).intern();
        // Color.alpha(0) and Color.green(0) are 0 and lastIndexOf finds nothing, so this decodes 4
        // characters starting at table offset 5 with mask 0.
        WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(decodeString(4 - Color.alpha(0), (char) (TextUtils.lastIndexOf("", '0', 0) + 1), 5 - Color.green(0)).intern());
        if (wifiManager != null) {
            int next = flowCounter + 31;
            flowState = next % 128;
            if (next % 2 == 0) {
                wifiManager.getConnectionInfo();
                throw null;
            }
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                String macAddress = connectionInfo.getMacAddress();
                if (macAddress != null) {
                    next = flowCounter + 79;
                    flowState = next % 128;
                    if (next % 2 == 0) {
                        macAddress.isEmpty();
                        throw null;
                    }
                    if (!macAddress.isEmpty()) {
                        // getBytes uses the platform default charset, so the hash depends on the
                        // MAC text encoded that way.
                        result = hashB64(macAddress.getBytes());
                        next = flowCounter + 1;
                        flowState = next % 128;
                    }
                }
            }
        }
        return result;
    }

    // Decodes an obfuscated string literal from the shared table.
    private static String decodeString(int length, char mask, int offset) {
        synchronized (KeyedXorState.lock) {
            // Each character at position p is table[offset + p] XOR (p times decodeKey) XOR mask,
            // narrowed to 16 bits. offset + length must not exceed the table size.
            char[] chars = new char[length];
            KeyedXorState.index = 0;
            while (KeyedXorState.index < length) {
                int position = KeyedXorState.index;
                chars[position] = (char) (table[offset + position] ^ position * decodeKey ^ mask);
                KeyedXorState.index = position + 1;
            }
            return new String(chars);
        }
    }
}
