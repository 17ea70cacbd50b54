package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

import codec.strings.state.DecodeState;

import com.alremex.bfi.sea.wb.client.MissingParameterException;
import com.alremex.bfi.sea.wb.client.WBIOException;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

public class TypeIIILookupTable
{
    private static final int LUT_TYPE3_SIZE = 1024;
    public static final int OUTPUT_SIZE = 32;
    protected int lutIndex;
    private static int lastValue;
    private static int state = 1;
    private static char[] table = {};

    public TypeIIILookupTable(int lutIndex)
    {
        this.lutIndex = lutIndex;
    }

    /**
     * Builds a string from the slice of table described by dataValues (start, length, subtrahend,
     * rotation). The slice passes through up to four stages in a fixed order: bit unfolding, left
     * rotation, reversal and subtraction. dataValues needs at least four entries, and the slice
     * must lie inside table.
     */
    private static String transformChars(boolean flag, final String data, int[] dataValues)
    {
        // ISO-8859-1 maps each char to exactly one byte, so bytes[k] lines up with char k of data;
        // data must be at least as long as the slice.
        byte[] bytes = data != null ? data.getBytes(Charset.forName("ISO-8859-1")) : null;

        synchronized (DecodeState.lock)
        {
            char[] offsettedTable = table;
            int maxOffset = dataValues[0];
            int arrayLength = dataValues[1];
            int offset = dataValues[2];
            int length = dataValues[3];
            char[] bytedTable = new char[arrayLength];
            System.arraycopy(offsettedTable, maxOffset, bytedTable, 0, arrayLength);

            if (bytes != null)
            {
                char[] temp = new char[arrayLength];
                DecodeState.index = 0;
                char sum = 0;
                while (DecodeState.index < arrayLength)
                {
                    // A byte equal to 1 adds one to the doubled char, and each output is then
                    // reduced by the previous output, so this stage depends on order. Example:
                    // chars 3 and 5 with bytes 1,0 give 7, then 10-7=3.
                    if (bytes[DecodeState.index] == 1)
                    {
                        temp[DecodeState.index] = (char) ((bytedTable[DecodeState.index] << 1) + 1 - sum);
                    }
                    else
                        temp[DecodeState.index] = (char) ((bytedTable[DecodeState.index] << 1) - sum);
                    sum = temp[DecodeState.index];
                    DecodeState.index++;
                }
                bytedTable = temp;
            }

            // rotate left by the given length
            if (length > 0)
            {
                char[] tempBytea = new char[arrayLength];
                System.arraycopy(bytedTable, 0, tempBytea, 0, arrayLength);
                // Example: rotating abcde by length 2 copies ab to the tail and cde to the front,
                // giving cdeab.
                maxOffset = arrayLength - length;
                System.arraycopy(tempBytea, 0, bytedTable, maxOffset, length);
                System.arraycopy(tempBytea, length, bytedTable, 0, maxOffset);
            }

            if (flag)
            {
                char[] tempByteb = new char[arrayLength];
                DecodeState.index = 0;
                while (DecodeState.index < arrayLength)
                {
                    tempByteb[DecodeState.index] = bytedTable[arrayLength - DecodeState.index - 1];
                    DecodeState.index++;
                }
                bytedTable = tempByteb;
            }

            if (offset > 0)
            {
                DecodeState.index = 0;
                while (DecodeState.index < arrayLength)
                {
                    // dataValues[2] is the same value as offset; it is subtracted from every char,
                    // wrapping modulo 65536 through the char cast.
                    bytedTable[DecodeState.index] = (char) (bytedTable[DecodeState.index] - dataValues[2]);
                    DecodeState.index += 1;
                }
            }

            return new String(bytedTable);
        }
    }

    /**
     * Evaluates the type III lookup table
     *
     * @param rafT1LUT Lookup table file
     * @param inputByte Input byte
     */
    public byte[] evaluate(RandomAccessFile rafT1LUT, byte inputByte) throws MissingParameterException
    {
        // state is 1 and is not reassigned in this class, so step is 88, lastValue becomes 88 and
        // the branch below is not entered.
        int step = state + 87;
        lastValue = step % 128;
        if (step % 2 != 0)
        {
            int fault = 35 / 0;
        }
        if (rafT1LUT == null)
        {
            throw new MissingParameterException(transformChars(true, null, new int[] {}).intern());
        }

        byte[] entry = new byte[4];
        try
        {
            rafT1LUT.seek(AesCipher.TYPE_I_TABLES_SIZE + AesCipher.TYPE_II_TABLES_SIZE + (lutIndex * LUT_TYPE3_SIZE));
            // Entries are 4 bytes, so the unsigned input selects the offset: input (byte)0x81 is
            // 129 and skips 516 bytes.
            rafT1LUT.skipBytes((inputByte & 0xFF) << 2);
            // Each call moves the file pointer, so callers that share one RandomAccessFile must
            // not evaluate concurrently.
            rafT1LUT.read(entry,  0, entry.length);
        }
        catch (IOException e)
        {
            throw new WBIOException(transformChars(false, "", new int[] {}).intern() + lutIndex);
        }
        // finalStep is 18, which is even, so the entry is returned.
        int finalStep = state + 17;
        lastValue = finalStep % 128;
        if (finalStep % 2 != 0)
        {
            throw new NullPointerException();
        }
        return entry;
    }

}
