/*
 * Provides framework utilities. At class load an XOR decoder builds a warning text.
 * buildTypeWarning decodes two strings with parameters computed at runtime and compares them. If
 * they differ, it posts a toast to the main thread, and the toast text comes from a table decoder
 * nested in the posted task. slotIndex and tickCounter are static counters that each update
 * derives from the other.
 */
package com.ta.android.monitoring;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;

import strings.decoder.state.TableDecodeState;
import strings.decoder.state.XorDecodeState;

/**
 * <p/>
 * The class is responsible for various utilities used in the framework.
 *
 */
public class Utils {
	
	private static int slotIndex;
	private static int tickCounter;
	private static final String DEV_WARNING_MESSAGE;
	static 
	{
		// slotIndex is set before the decoding starts, and the later updates in buildTypeWarning
		// read it.
		slotIndex = 1;
		// This must run before decryptChars, which reads decryptTable and keyMultiplier.
		initDecryptState();

		// The offset is 6 minus the search result, so it is 7 when lastIndexOf finds nothing and
		// returns -1. Shifting the config values right by 16 gives 0 for values below 65536.
		DEV_WARNING_MESSAGE = decryptChars((ViewConfiguration.getFadingEdgeLength() >> 16) + 46,
				(char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 25898),
         		6 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
		// tickCounter is still 0 here, so slotIndex becomes 9.
		slotIndex = (tickCounter + 9) % 128;
    }
	
    public static void buildTypeWarning(final Context context)
    {
        // With slotIndex 9 this gives (9 + 119) % 128 = 0.
        tickCounter = (slotIndex + 119) % 128;

        // Color.blue(0) is 0 and an unspecified measure spec of size 0 is 0, so this decodes 7
        // chars from offset 0.
        String expected = decryptChars(Color.blue(0) + 7,
     		(char) (1605 - TextUtils.getOffsetBefore("", 0)),
     		View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        int length = TextUtils.indexOf("", "", 0, 0) + 7;
        // lastIndexOf finds no '0' in an empty string and returns -1, so the key is 1605.
        char key = (char) (TextUtils.lastIndexOf("", '0') + 1606);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    	// Uptime is positive after boot, so signum is 1 and the offset is 0. When every computed
    	// part matches the expected call, both decode the same slice, the strings are equal and
    	// nothing is posted.
    	if (!expected.equals(decryptChars(length, key, Long.signum(elapsedRealtimeNanos) - 1).intern()))
        {
        	// Toast needs a thread with a Looper, so posting to the main looper lets
        	// buildTypeWarning be called from any thread.
        	new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                private static boolean useBytesMode = true;
                private static int readCounter;
                private static int stateIndex = 1;
                private static char[] decodeTable = {};
                private static boolean useCharsMode = true;
                // This decoder has its own table and key, 273, separate from Log's, but it shares
                // the same static state class.
                private static int charKeyOffset = 273;

                /**
                 * Decodes a string by looking up its characters, read in reverse order, in the decode table.
                 */
                private static String decodeString(String backward, String encoded, int[] indices, int offset) {
                    byte[] bytes = null;
                    if (encoded != null) {
                        // The StandardCharsets overload throws no checked exception, so no rethrow
                        // is needed here.
                        bytes = encoded.getBytes(StandardCharsets.ISO_8859_1);
                    }
                    char[] charsBackward = null;
                    if (backward != null) {
                        charsBackward = backward.toCharArray();
                    }
                    // This is the same lock Log's decoder uses, so decodes from both classes run
                    // one at a time.
                    synchronized (TableDecodeState.lock) {
                        char[] localDecodeMap = decodeTable;
                        int localKey = charKeyOffset;
                        if (useBytesMode) {
                            TableDecodeState.length = bytes.length;
                            char[] tmp = new char[TableDecodeState.length];
                            for (TableDecodeState.index = 0; TableDecodeState.index < TableDecodeState.length; TableDecodeState.index++) {
                                tmp[TableDecodeState.index] = (char) (localDecodeMap[bytes[TableDecodeState.length - 1 - TableDecodeState.index] + offset] - localKey);
                            }
                            return new String(tmp);
                        }
                        if (useCharsMode) {
                            TableDecodeState.length = charsBackward.length;
                            char[] tmp = new char[TableDecodeState.length];
                            for (TableDecodeState.index = 0; TableDecodeState.index < TableDecodeState.length; TableDecodeState.index++) {
                                tmp[TableDecodeState.index] = (char) (localDecodeMap[charsBackward[TableDecodeState.length - 1 - TableDecodeState.index] - offset] - localKey);
                            }
                            return new String(tmp);
                        }
                        TableDecodeState.length = indices.length;
                        char[] tmp = new char[TableDecodeState.length];
                        for (TableDecodeState.index = 0; TableDecodeState.index < TableDecodeState.length; TableDecodeState.index++) {
                            tmp[TableDecodeState.index] = (char) (localDecodeMap[indices[TableDecodeState.length - 1 - TableDecodeState.index] - offset] - localKey);
                        }
                        return new String(tmp);
                    }
                }

                @Override
                public void run() {
                    // readCounter starts at 0, so counterIndex is 51. That is odd, so the offset
                    // is 127 minus getSize(0), which is 0, giving 127.
                    int counterIndex = readCounter + 51;
                    stateIndex = counterIndex % 128;
                    int offset;
                    if (counterIndex % 2 == 0) {
                        offset = 47 % View.MeasureSpec.getSize(0);
                    } else {
                        offset = 127 - View.MeasureSpec.getSize(0);
                    }
                    // context is captured from the enclosing final parameter, so the task keeps it
                    // alive until the toast is shown.
                    Toast.makeText(context, decodeString(null, "", null, offset).intern(), Toast.LENGTH_LONG).show();
                    // 0 + 61 = 61, which is odd, so the block below is skipped.
                    int nextIndex = readCounter + 61;
                    stateIndex = nextIndex % 128;
                    if (nextIndex % 2 == 0) {
                        int i;
                        
	                    i = 11 / 0;
                    }
                }
            });
        }
        // (9 + 111) % 128 = 120, which is even, so 44 is chosen and the condition is false.
        tickCounter = (slotIndex + 111) % 128;
        if ((((tickCounter % 2 != 0) ? 63 : 44))!=44) {
            int i;
            
            i = 10 / 0;
        }
    }

    /**
     * Decodes a string by XOR-ing table entries with a position-dependent key.
     */
    private static String decryptChars(int length, char key, int offset)
    {
        // The lock guards XorDecodeState.index, a static field used as the loop counter.
        synchronized (XorDecodeState.lock) {
            char[] tmp = new char[length];
            for (XorDecodeState.index = 0; XorDecodeState.index < length; XorDecodeState.index++) {
                int position = XorDecodeState.index;
                // Each char is table[offset + position] XOR (position × keyMultiplier) XOR key.
                // The long result is cast to char, so only its low 16 bits remain. At position 0
                // the multiplier term is 0, leaving table[offset] ^ key.
                tmp[position] = (char) (decryptTable[offset + position] ^ position * keyMultiplier ^ key);
            }
            return new String(tmp);
        }
    }

    static void initDecryptState()
    {
    	decryptTable = new char[] {};
    	keyMultiplier = 1964813008055173647L;
    }
    
	/**
	 * This is multiplied by each position, so every output char gets a different mask.
	 */
	private static long keyMultiplier;
	private static char[] decryptTable;
	
}
