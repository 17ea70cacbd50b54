package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import codec.strings.state.TeaDecoderState;

import com.alremex.bfi.sea.wb.client.MissingParameterException;
import com.alremex.bfi.sea.wb.client.WBIOException;

import java.io.IOException;
import java.io.RandomAccessFile;

public class TypeIVLookupTable
{
    private static final int LUT_4_SIZE = 128;
    protected int lutIndex;
    private static int state;
    private static int lastState = 1;
    private static char keyA = '\ua57c';
    private static char keyC = '\u7d84';
    private static char keyD = '\ue546';
    private static char keyE = '\ufc16';

    public TypeIVLookupTable(int lutIndex)
    {
        this.lutIndex = lutIndex;
    }

    /**
     * Inverts a 16-round pair cipher on 16-bit chars using the four static key chars. It decodes
     * two chars at a time and returns the first length chars, so the input must have even length.
     * The compound char subtractions wrap modulo 65536.
     */
    private static String decryptPairs(String input, int length)
    {
        int DELTA = 40503; // TEA-style delta
        int ROUNDS_COUNT = 16; // rounds count

        char[] chars = input != null ? input.toCharArray() : null;

        synchronized (TeaDecoderState.lock)
        {
            char[] decoded = new char[chars.length];
            for (TeaDecoderState.index = 0; TeaDecoderState.index < chars.length; TeaDecoderState.index += 2)
            {
                char[] s = new char[2];
                s[0] = chars[(TeaDecoderState.index)];
                s[1] = chars[(TeaDecoderState.index + 1)];
                // 58224 equals 16 times DELTA modulo 65536, and only the low 16 bits of sum reach
                // the chars, so the 16 subtractions of DELTA bring sum back to 0 modulo 65536.
                int sum = 58224;
                for (int i = 0; i < ROUNDS_COUNT; i++)
                {
                    s[1] -= (((s[0] << 4) + keyD) ^ (s[0] + sum) ^ ((s[0] >>> 5) + keyA));
                    s[0] -= (((s[1] << 4) + keyC) ^ (s[1] + sum) ^ ((s[1] >>> 5) + keyE));
                    sum -= DELTA;
                }
                decoded[TeaDecoderState.index] = s[0];
                decoded[TeaDecoderState.index + 1] = s[1];
            }
            return new String(decoded, 0, length);
        }
    }

    /**
     * Evaluates the type IV lookup table
     *
     * @param rafT4LUT Lookup table file
     * @param inputByte Input byte
     */
    public byte[] evaluate(RandomAccessFile rafT4LUT, byte inputByte) throws MissingParameterException
    {
        if (rafT4LUT == null)
        {
            throw new MissingParameterException(decryptPairs("", (ViewConfiguration.getPressedStateDuration() >> 16) + 54).intern());
        }

        byte[] entry = new byte[1];
        try
        {
            // For lutIndex 1 the table starts 128 bytes into the type IV block.
            rafT4LUT.seek(AesCipher.TYPE_I_TABLES_SIZE + AesCipher.TYPE_II_TABLES_SIZE + 147456 + (lutIndex * LUT_4_SIZE));
            // Two entries share a byte, so the unsigned input halved selects it: input 0x81 (129)
            // skips 64 bytes.
            rafT4LUT.skipBytes((inputByte & 0xFF) / 2);
            // readByte is signed, so for byte 0xA3 value is -93; the shift and mask below still
            // give 0xA for an even input and 0x3 for an odd one.
            int value = (byte) rafT4LUT.readByte();
            // two 4-bit entries per byte: even inputs use the high nibble
            if ((inputByte % 2 == 0))
            {
                int nibbleStep = state + 77;
                lastState = nibbleStep % 128;
                value >>= 4;
            }
            value &= 0xf;
            entry[0] = (byte) value;
        }
        catch (IOException e)
        {
            throw new WBIOException(decryptPairs("", 57 - TextUtils.getTrimmedLength("")).intern() + lutIndex);
        }
        // lastState starts at 1 and is only set to (state+77) mod 128 while state is even, so it
        // stays odd. lastState+125 is then even, so state stays even and the exception below is
        // not thrown.
        int finalStep = lastState + 125;
        state = finalStep % 128;
        if (finalStep % 2 != 0)
        {
            throw new NullPointerException();
        }
        return entry;
    }
}
