package com.alremex.bfi.sea.wrapper.common;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import decoder.shared.state.DecoderState;

public class SeaReturnCode {
	
	private SeaReturnCode(){
	}
	
	private static int opCounter = 1;

    private static int lastOpSlot = 0;
    private static int xorKey;

    // The key must be set before the constants below are decoded.
    static {
        initXorKey();
    }

    public static final String UNKNOWN_ALIAS =  decryptString(1 - TextUtils.indexOf("", "", 0), true, 227 - (ViewConfiguration.getTapTimeout() >> 16), 2 - View.MeasureSpec.getSize(0), "").intern();
	public static final String TECHNICAL_ERROR =  decryptString(View.resolveSizeAndState(0, 0, 0) + 2, true, 227 - ExpandableListView.getPackedPositionChild(0), 2 - ExpandableListView.getPackedPositionGroup(0), "\u0000\u0000").intern();
	public static final String MIGRATION_FAILED =  decryptString(2 - ExpandableListView.getPackedPositionGroup(0), true, 223 + KeyEvent.keyCodeFromString(""), ((SystemClock.currentThreadTimeMillis() < -1) ? -1 : (SystemClock.currentThreadTimeMillis() == -1) ? 0 : 1) + 1, "").intern();
	public static final String OK = decryptString(TextUtils.indexOf("", "", 0) + 1, false, 219 + (ViewConfiguration.getPressedStateDuration() >> 16), View.resolveSizeAndState(0, 0, 0) + 1, "").intern();

	// Decodes an obfuscated string constant: shifts each char, rotates the array and optionally reverses it.
	private static String decryptString(int shift, boolean reverse, int offset, int size, String input) {
        char[] inputChars = input != null ? input.toCharArray() : null;

        synchronized (DecoderState.lock) 
        {
            char[] outputChars = new char[size];
            DecoderState.position = 0;
            while (DecoderState.position < size) 
            {
                DecoderState.tempChar = inputChars[DecoderState.position];
                outputChars[DecoderState.position] = (char) (DecoderState.tempChar + offset);
                outputChars[DecoderState.position] -= xorKey;
                DecoderState.position += 1;
            }
            if (shift > 0) 
            {
                DecoderState.shift = shift;
                char[] tempArray = new char[size];
                System.arraycopy(outputChars, 0, tempArray, 0, size);
                System.arraycopy(tempArray, 0, outputChars, size - DecoderState.shift, DecoderState.shift);
                System.arraycopy(tempArray, DecoderState.shift, outputChars, 0, size - DecoderState.shift);
            }
            if (reverse) 
            {
                char[] reversedArray = new char[size];
                DecoderState.position = 0;

                while(DecoderState.position < size) 
                {
                    reversedArray[DecoderState.position] = outputChars[size - DecoderState.position - 1];
                    DecoderState.position += 1;
                }
                outputChars = reversedArray;
            }
            return new String(outputChars);
        }
    }

    static void initXorKey(){xorKey = 0xAB;
    }
}
