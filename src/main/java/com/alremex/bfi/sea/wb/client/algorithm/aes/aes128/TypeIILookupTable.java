package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

import android.view.ViewConfiguration;

import codec.strings.state.BlockDecoderState;

import com.alremex.bfi.sea.wb.client.MissingParameterException;
import com.alremex.bfi.sea.wb.client.WBIOException;

import java.io.IOException;
import java.io.RandomAccessFile;

public class TypeIILookupTable
{
    private static final int LUT_TYPE2_SIZE = 1024;
    public static final int OUTPUT_SIZE = 32;
    protected int lutIndex;
    private static int[] keyTable = {};
    private static int counter = 1;
    private static int state;

    public TypeIILookupTable(int lutIndex)
    {
        this.lutIndex = lutIndex;
    }

    /**
     * Each pair of ints is one 64-bit block; the output holds 4 chars per pair and is cut to
     * length chars. block must therefore have an even count, and length may not exceed twice that
     * count.
     */
    private static String decodeBlocks(int[] block, int length)
    {
        synchronized (BlockDecoderState.lock)
        {
            char[] chars = new char[4];
            char[] decoded = new char[block.length << 1];
            // The keys are cloned so reorderKeys works on a copy, and the static keyTable stays
            // the same across calls.
            int[] keys = keyTable.clone();
            for (BlockDecoderState.index = 0; BlockDecoderState.index < block.length; BlockDecoderState.index += 2)
            {
                // Splitting each int into high and low 16-bit chars and joining them again yields
                // the same int value for left and right.
                chars[0] = (char) (block[BlockDecoderState.index] >> 16);
                chars[1] = (char) (block[BlockDecoderState.index]);
                chars[2] = (char) (block[(BlockDecoderState.index + 1)] >> 16);
                chars[3] = (char) (block[(BlockDecoderState.index + 1)]);
                BlockDecoderState.left = (chars[0] << 16) + chars[1];
                BlockDecoderState.right = (chars[2] << 16) + chars[3];

                BlockDecoderState.reorderKeys(keys);
                // Each round XORs left with round key i, mixes roundFunction(left) into right and
                // swaps the halves.
                for (int i = 0; i < 16; i++)
                {
                    BlockDecoderState.left ^= keys[i];
                    BlockDecoderState.right = BlockDecoderState.roundFunction(BlockDecoderState.left) ^ BlockDecoderState.right;
                    int temp = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = temp;
                }

                // This swap cancels the swap at the end of round 16, before keys 16 and 17 are
                // applied to right and left.
                int temp = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = temp;

                BlockDecoderState.right ^= keys[16];
                BlockDecoderState.left ^= keys[17];
                chars[0] = (char) (BlockDecoderState.left >>> 16);
                chars[1] = (char) (BlockDecoderState.left);
                chars[2] = (char) (BlockDecoderState.right >>> 16);
                chars[3] = (char) (BlockDecoderState.right);

                BlockDecoderState.reorderKeys(keys);
                // index steps by 2, so writing at index*2 places the 4 chars of block pair p at
                // positions 4p to 4p+3.
                decoded[(BlockDecoderState.index << 1)] = chars[0];
                decoded[(BlockDecoderState.index << 1) + 1] = chars[1];
                decoded[(BlockDecoderState.index << 1) + 2] = chars[2];
                decoded[(BlockDecoderState.index << 1) + 3] = chars[3];
            }
            return new String(decoded, 0, length);
        }
    }

    /**
     * Evaluates the type II lookup table
     *
     * @param rafT1LUT Lookup table file
     * @param inputByte Input byte
     */
    public byte[] evaluate(RandomAccessFile rafT1LUT, byte inputByte) throws MissingParameterException
    {
        // state starts at 0. Each call sets counter to (state+63) mod 128 and state to (state+120)
        // mod 128. An even state gives an odd counter and an even finalStep, so state stays even
        // and the exception below is not thrown; from 0, state becomes 120, then 112.
        int step = state + 63;
        counter = step % 128;
        int parity = step % 2;
        if (rafT1LUT == null)
        {
            throw new MissingParameterException(decodeBlocks(new int[] {}, (android.os.Process.myPid() >> 22) + 54).intern());
        }

        byte[] entry = new byte[4];
        try
        {
            rafT1LUT.seek(AesCipher.TYPE_I_TABLES_SIZE + (lutIndex * LUT_TYPE2_SIZE));
            // Entries are 4 bytes wide, so input 0x10 (16) skips 64 bytes.
            rafT1LUT.skipBytes((inputByte & 0xFF) << 2);
            rafT1LUT.read(entry, 0, entry.length);
        }
        catch (IOException e)
        {
            throw new WBIOException(decodeBlocks(new int[] {}, (ViewConfiguration.getTouchSlop() >> 8) + 57).intern() + lutIndex);
        }
        int finalStep = counter + 57;
        state = finalStep % 128;
        if (finalStep % 2 != 0)
        {
            throw new NullPointerException();
        }
        return entry;
    }
}
