/*
 * Base class for detectors, with helpers that read a whole asset or file into bytes, Base64-encode
 * bytes, and hash bytes into a formatted or Base64 string. Each hash call reports through a
 * Monitor event. Text constants are rebuilt at run time by decodeString from static tables that
 * initTables fills, and the static block calls initTables first so the tables exist before
 * DEFAULT_VALUE is decoded. The helper methods advance the static counters flowState and
 * flowOffset, and the parity of their sums picks between branches. inputStreamToByteArray is the
 * shared reader behind getAssetsFile and getFile, which own and close the streams.
 */
package com.ta.android.business.trc.detector;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.Base64;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import codec.common.state.DecodeContext;

import com.ta.android.business.cec.CryptoEngineComponent;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ADetector {
    // Tables and parameters for the string decoder
    private static short[] shortTable;
    /**
     * Added to start whenever a table is indexed, both for a stored length and for the backward
     * reads.
     */
    private static int tableOffset;
    private static int charBase;
    private static byte[] byteTable;
    /**
     * Added to lengthDelta to form the length; a sum of exactly -1 means the length is stored in
     * the table instead.
     */
    private static int lengthBias;
    // Counters stepped along the control flow to pick branches
    private static int flowState = 1;
    /**
     * Being final with no initializer, it is assigned only once, in the static block, and the
     * decoded string is interned.
     */
    public static final String DEFAULT_VALUE;
    private static int flowOffset;

    static {
        // Must run before decodeString below, which reads byteTable, lengthBias, charBase and
        // tableOffset.
        initTables();
        byte key = (byte) TextUtils.indexOf("", "", 0, 0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Every argument is built from platform calls; the nested ternary turns the thread time
        // into its sign (-1, 0 or 1) before it is subtracted.
        DEFAULT_VALUE = decodeString(key, 1195435964 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                ExpandableListView.getPackedPositionType(0L) - 10,
                (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 71),
                TextUtils.getCapsMode("", 0, 0) + 1682947988).intern();
        // With flowState still at its initial 1, next is 88 and flowOffset becomes 88; 88 is even,
        // so the test picks 38 and the throw is not reached.
        int next = flowState + 87;
        flowOffset = next % 128;
        if ((next % 2 != 0 ? 92 : 38) == 92) {
            throw null;
        }
    }

    // Rebuilds a string from the tables: each char is the previous one plus the shifted, xored table entry
    private static String decodeString(byte key, int firstChar, int lengthDelta, short shift, int start) {
        String result;
        // DecodeContext holds static scratch fields (position, current, previous, index) that
        // other decoders also use, so the whole rebuild runs under its lock to keep calls from
        // overwriting each other's state.
        synchronized (DecodeContext.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = ADetector.lengthBias;
            int length = lengthDelta + bias;
            // A combined length of exactly -1 means the real length is read from the table at
            // tableOffset + start, plus the same bias.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = ADetector.byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[ADetector.tableOffset + start] + bias);
                } else {
                    length = (short) (shortTable[ADetector.tableOffset + start] + bias);
                }
            }
            // A length of zero or less leaves the builder empty, so an empty string is returned.
            if (length > 0) {
                // Entries are read backward from this index, and a length of n consumes n - 1
                // entries because the first char comes from firstChar. Example: tableOffset +
                // start = 10 and length 4 give reads at 12, 11, 10; when the length came from the
                // table, the extra 1 moves them to 13, 12, 11 so the length entry at 10 is
                // skipped.
                DecodeContext.position = start + length - 2 + ADetector.tableOffset + (lengthFromTable ? 1 : 0);
                builder.append(DecodeContext.current = (char) (firstChar + charBase));
                DecodeContext.previous = DecodeContext.current;
                DecodeContext.index = 1;
                while (DecodeContext.index < length) {
                    byte[] bytes = ADetector.byteTable;
                    // byteTable wins whenever it is non-null; shortTable is read only when
                    // byteTable is null.
                    if (bytes != null) {
                        byte value = bytes[DecodeContext.position--];
                        // The cast to byte wraps value + shift into -128..127, so a step can be
                        // negative. Example: previous 'a' (97), value 3, shift 1, key 2 gives 4 ^
                        // 2 = 6 and the char 'g' (103).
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

    /**
     * Reads in 1024-byte chunks until read returns -1 and returns everything gathered. It does not
     * close the input stream, which stays the caller's job, and an IOException from read
     * propagates, discarding partial data.
     */
    private byte[] inputStreamToByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int next = flowOffset + 39;
        flowState = next % 128;
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                byte[] bytes = bos.toByteArray();
                // Closing a ByteArrayOutputStream has no effect; the bytes were already copied out
                // by toByteArray.
                bos.close();
                return bytes;
            }
            next = flowOffset + 27;
            flowState = next % 128;
            bos.write(buffer, 0, read);
            next = flowOffset + 27;
            flowState = next % 128;
        }
    }

    /**
     * Encodes with Base64.DEFAULT flags through CryptoEngineComponent; either branch of the parity
     * test returns the same string.
     */
    protected String b64(byte[] input) {
        CryptoEngineComponent cec = new CryptoEngineComponent();
        String encoded = cec.encodeB64(input, Base64.DEFAULT);
        int next = flowOffset + 93;
        flowState = next % 128;
        if ((next % 2 == 0 ? 3 : 42) == 42) {
            return encoded;
        }
        return encoded;
    }

    /**
     * Opens the named asset through the context's AssetManager and reads it fully;
     * try-with-resources closes the stream even when reading throws, and both parity branches do
     * the same work.
     */
    protected byte[] getAssetsFile(Context context, String filename) throws IOException {
        int next = flowState + 59;
        flowOffset = next % 128;
        byte[] fileBytes;
        if (next % 2 == 0) {
            try (InputStream in = context.getAssets().open(filename)) {
                fileBytes = inputStreamToByteArray(in);
            }
        } else {
            try (InputStream in2 = context.getAssets().open(filename)) {
                fileBytes = inputStreamToByteArray(in2);
            }
        }
        next = flowState + 43;
        flowOffset = next % 128;
        if ((next % 2 != 0 ? 5 : 23) != 5) {
            return fileBytes;
        }
        return fileBytes;
    }

    /**
     * Reads the file at path fully; a missing file makes FileInputStream throw
     * FileNotFoundException before any counter changes.
     */
    protected byte[] getFile(String path) throws IOException {
        byte[] fileData;
        try (InputStream in = new FileInputStream(path)) {
            fileData = inputStreamToByteArray(in);
        }
        int next = flowState + 109;
        flowOffset = next % 128;
        return fileData;
    }

    /**
     * Returns a decoded fallback string unless data is non-null, in which case the result is
     * CryptoEngineComponent's hash of data passed through formatHash.
     */
    protected String hash(byte[] data) {
        int next = flowOffset + 59;
        flowState = next % 128;
        MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.HASH, false);
        String decrypted = decodeString((byte) (-1 - TextUtils.indexOf("", '0', 0)), Color.alpha(0) + 1195435963,
                MotionEvent.axisFromString("") - 9, (short) (71 - TextUtils.indexOf("", "", 0, 0)),
                Color.rgb(0, 0, 0) + 1699725204).intern();
        // On null input the monitor event receives a decoded message and is marked failed, and the
        // fallback string is returned instead of an exception being thrown.
        if (data == null) {
            byte key = (byte) (-1 - android.os.Process.getGidForName(""));
            int firstChar = 1195435999 - Color.argb(0, 0, 0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            monitor.appendMessage(decodeString(key, firstChar, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 5,
                    (short) (-40 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1682947991).intern());
            monitor.fail();
        } else {
            CryptoEngineComponent cec = new CryptoEngineComponent();
            decrypted = cec.formatHash(cec.hash(data));
            next = flowState + 31;
            flowOffset = next % 128;
        }
        return decrypted;
    }

    /**
     * Same flow as hash under the HASH_B64 monitor method, but for non-null input the raw hash
     * bytes are Base64-encoded through b64 rather than formatted.
     */
    protected String hashB64(byte[] data) {
        int next = flowOffset + 107;
        flowState = next % 128;
        MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.HASH_B64, false);
        byte key = (byte) View.getDefaultSize(0, 0);
        int firstChar = 1195435962 - ExpandableListView.getPackedPositionChild(0L);
        int lengthDelta = TextUtils.indexOf("", "") - 10;
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        String decrypted = decodeString(key, firstChar, lengthDelta,
                (short) (71 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1)),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 1682947988).intern();
        if (data == null) {
            byte messageKey = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int messageFirstChar = TextUtils.getOffsetBefore("", 0) + 1195435999;
            int messageLengthDelta = -4 - TextUtils.indexOf("", "");
            short messageShift = (short) (TextUtils.indexOf("", '0', 0) - 40);
            long uptimeMillis = SystemClock.uptimeMillis();
            monitor.appendMessage(decodeString(messageKey, messageFirstChar, messageLengthDelta, messageShift,
                    1682947993 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern());
            monitor.fail();
            next = flowOffset + 105;
            flowState = next % 128;
        } else {
            decrypted = b64(new CryptoEngineComponent().hash(data));
        }
        return decrypted;
    }

    /**
     * Assigns the decoder's tables and constants; the static block calls it before any
     * decodeString call.
     */
    static void initTables() {
        byteTable = new byte[]{};
        lengthBias = 15;
        charBase = -1195435894;
        tableOffset = -1682947988;
    }
}
