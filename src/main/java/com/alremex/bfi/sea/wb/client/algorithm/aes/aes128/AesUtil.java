/*
 * Implements the AES ShiftRows step on a 16-byte state laid out column by column, and rejects any
 * other length with an InvalidInputLengthException whose message comes from decodeString.
 */
package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import codec.strings.state.XorDecoderState;

import com.alremex.bfi.sea.wb.client.InvalidInputLengthException;

public class AesUtil
{
    private AesUtil() {}

    private static final int AES128_LENGTH = 16;

    private static long xorKey = 2774327503506246545L;

    private static int offsetBase = 1;

    private static int lastIndex;

    /**
     * Decodes a string by XORing each char with its index times k and with the low 32 bits of
     * xorKey. The work runs under XorDecoderState.lock because the key and the loop index live in
     * that shared state.
     */
    private static String decodeString(String string, int k)
    {
        char[] array = string != null ? string.toCharArray() : null;

        synchronized (XorDecoderState.lock)
        {
            XorDecoderState.key = k;
            char[] decoded = new char[array.length];
            for (XorDecoderState.index = 0; XorDecoderState.index < array.length; ++XorDecoderState.index)
            {
                decoded[XorDecoderState.index] = (char) (array[XorDecoderState.index] ^ (XorDecoderState.index * XorDecoderState.key) ^ (int) xorKey);
            }
            return new String(decoded);
        }
    }

    public static byte[] shiftRows(byte[] state) throws InvalidInputLengthException
    {
        // offsetBase is 1 and is not reassigned here, so step is 88, which is even, and the check
        // below accepts only 16-byte input.
        int step = offsetBase + 87;
        lastIndex = step % 128;
            /*
             * Not a valid block length
             */
        if (step % 2 == 0 ? (state.length != AES128_LENGTH) : (state.length != 101))
        {
            throw new InvalidInputLengthException(decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22279).intern() + state.length + decodeString("", KeyEvent.keyCodeFromString("") + 41243).intern());
        }

        // The clone only fixes the output size; all 16 of its bytes are overwritten below, each
        // read from the untouched input.
        byte[] shiftedState = state.clone();

            /*
             * Shifting by offset i in row
             */
        for (int i = 0; i < 4; i++)
        {
            int rowStep = offsetBase + 31;
            lastIndex = rowStep % 128;
            int rowParity = rowStep % 2;
            for (int j = 0; j < 4; j++)
            {
                // Byte index 4*i+j is row j of column i; it takes row j of column (i+j) mod 4, so
                // row j moves left by j. For i=1, j=2, index 6 receives state[14].
                shiftedState[(i << 2) + j] = state[(((i + j) % 4) << 2) + j];

            }
        }
            int endStep = offsetBase + 39;
            lastIndex = endStep % 128;
            int endParity = endStep % 2;
        return shiftedState;
    }
}
