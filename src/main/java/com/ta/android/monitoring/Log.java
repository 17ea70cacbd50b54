/*
 * Holds a logger whose public trace call only advances a counter and writes no output. Its prefix
 * and separator text is built at class load by a table decoder rather than kept as literals. The
 * static block must call initDecodeState before decodeString, because decodeString reads the
 * table, key and mode flags that it sets. Each decode holds the TableDecodeState lock, since its
 * loop counter and length are static fields of that shared class.
 */
package com.ta.android.monitoring;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

import strings.decoder.state.TableDecodeState;

/**
 * <p/>
 * Logger class, needed for debugging purposes.
 *
 */
public class Log {

    private static final String TAG;
    private static final boolean LOGS_ENABLED = false;
    /**
     * Both counters are updated as (other + constant) % 128, so stateIndex always stays in 0..127.
     */
    private static int mixCounter = 1;
    private static int stateIndex;

    static 
    {
        initDecodeState();
        // The offset is 127 minus the gravity result, so it is 127 when getAbsoluteGravity returns
        // 0.
        TAG = decodeString(null, "", null, 127 - Gravity.getAbsoluteGravity(0, 0)).intern();
        // With mixCounter at 1 this gives 48, which is even, so the next test picks '+' and the
        // block is skipped.
        stateIndex = (mixCounter + 47) % 128;
        if ((((stateIndex % 2 != 0) ? '/' : '+'))!='+') {
            int i;
            
            i = 60 / 0;
        }
    }
    
    /**
     * Tracing (for debug)
     */
    public static void trace(String tag, String buffer) {
        // tag and buffer are not read; with mixCounter 1 stateIndex becomes 118.
        stateIndex = (mixCounter + 117) % 128;

    }


    @SuppressWarnings("unused")
	private static String format(String tag, String buffer) {
        // Builds a decoded prefix, then the tag, then a decoded separator, then the buffer.
        StringBuilder tagBuilder = new StringBuilder();
        tagBuilder.append(decodeString(null, "", null, 127 - KeyEvent.normalizeMetaState(0)).intern());
        tagBuilder.append(tag);
        // Shifting the touch slop right by 8 gives 0 for any slop below 256, which leaves the
        // offset at 127.
        tagBuilder.append(decodeString(null, "", null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
        tagBuilder.append(buffer);
        // (1 + 73) % 128 = 74, which is even, so ']' is chosen and the condition is false.
        stateIndex = (mixCounter + 73) % 128;
        if ((((stateIndex % 2 != 0) ? 26 : ']'))!=']') {
            int i;
            
            i = 52 / 0;
        }
        return tagBuilder.toString();
    }
 
    /**
     * Decodes a string by looking up its characters, read in reverse order, in the decode table.
     */
    private static String decodeString(String backward, String encoded, int[] indices, int offset)
    {
        // ISO-8859-1 gives one byte per char for code points 0..255.
        byte[] bytes = null;
        if(encoded != null){
    		try {
        		bytes = encoded.getBytes("ISO-8859-1");
    		} catch (UnsupportedEncodingException e) {
                // rethrow lets the checked exception escape without a throws clause, and the throw
                // keyword satisfies the compiler's flow check.
                throw rethrow(e);
    		}
        }
    	char[] charsBackward = null;
    	if(backward != null){
    		charsBackward = backward.toCharArray();
    	}
    	synchronized (TableDecodeState.lock)
    	{
        	char[] localDecodeMap = decodeTable;
        	int localKey = charKeyOffset;
        	// The modes are tried in a fixed order: bytes, then chars, then indices. The first
        	// flag that is true decides the path.
        	if(useBytesMode)
        	{
        		TableDecodeState.length = bytes.length;
        		char[] tmp = new char[TableDecodeState.length];
        		for (TableDecodeState.index = 0; TableDecodeState.index < TableDecodeState.length; TableDecodeState.index++) {
        			// Output position i reads input position length-1-i, so the result comes out
        			// reversed. Java bytes are signed, so the offset is added to them. For
        			// example, byte 65 with offset 127 reads table slot 192, and then 28 is
        			// subtracted.
        			tmp[TableDecodeState.index] = (char) (localDecodeMap[bytes[TableDecodeState.length -1 - TableDecodeState.index] + offset] - localKey) ;
        		}
        		return new String(tmp);
        	}
        	if(useCharsMode)
        	{
        		TableDecodeState.length = charsBackward.length;
        		char[] tmp = new char[TableDecodeState.length];
        		for (TableDecodeState.index = 0; TableDecodeState.index < TableDecodeState.length; TableDecodeState.index++) {
        			// The char and index paths subtract the offset instead of adding it.
        			tmp[TableDecodeState.index] = (char) (localDecodeMap[charsBackward[TableDecodeState.length -1 - TableDecodeState.index] - offset] - localKey) ;
        		}
        		return new String(tmp);
        	}
            TableDecodeState.length = indices.length;
            char[] tmp = new char[TableDecodeState.length];
    		for (TableDecodeState.index = 0; TableDecodeState.index < TableDecodeState.length; TableDecodeState.index++) {
    			tmp[TableDecodeState.index] = (char) (localDecodeMap[indices[TableDecodeState.length -1 - TableDecodeState.index] - offset] - localKey) ;
    		}
    		return new String(tmp);
        }
    }
    
	private static int charKeyOffset;
    static private char[] decodeTable;
    
    static private boolean useBytesMode;
    static private boolean useCharsMode;
    
    /**
     * Both flags are set to true, so the byte path always wins and decodeString needs a non-null
     * encoded argument.
     */
    static void initDecodeState()
    {
        useCharsMode = true;
        charKeyOffset = 28;
        decodeTable = new char[] {};
        useBytesMode = true;
    }

    /**
     * Rethrows the given throwable without wrapping it, even when it is a checked exception.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged, and the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
