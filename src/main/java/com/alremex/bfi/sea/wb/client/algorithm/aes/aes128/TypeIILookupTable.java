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
    private static int[] fibo = {};
    private static int counter = 1;
    private static int state;

    public TypeIILookupTable(int lutIndex)
    {
        this.lutIndex = lutIndex;
    }

    private static String decodeBlocks(int[] block, int length)
    {
        synchronized (BlockDecoderState.lock)
        {
            char[] t1aut2_input = new char[4];
            char[] t1aut2_output = new char[block.length << 1];
            int[] t1aut2_rounds = fibo.clone();
            for (BlockDecoderState.index = 0; BlockDecoderState.index < block.length; BlockDecoderState.index += 2)
            {
                t1aut2_input[0] = (char) (block[BlockDecoderState.index] >> 16);
                t1aut2_input[1] = (char) (block[BlockDecoderState.index]);
                t1aut2_input[2] = (char) (block[(BlockDecoderState.index + 1)] >> 16);
                t1aut2_input[3] = (char) (block[(BlockDecoderState.index + 1)]);
                BlockDecoderState.left = (t1aut2_input[0] << 16) + t1aut2_input[1];
                BlockDecoderState.right = (t1aut2_input[2] << 16) + t1aut2_input[3];

                BlockDecoderState.reorderKeys(t1aut2_rounds);
                for (int i = 0; i < 16; i++)
                {
                    BlockDecoderState.left ^= t1aut2_rounds[i];
                    BlockDecoderState.right = BlockDecoderState.roundFunction(BlockDecoderState.left) ^ BlockDecoderState.right;
                    int temp = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = temp;
                }

                int temp = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = temp;

                BlockDecoderState.right ^= t1aut2_rounds[16];
                BlockDecoderState.left ^= t1aut2_rounds[17];
                t1aut2_input[0] = (char) (BlockDecoderState.left >>> 16);
                t1aut2_input[1] = (char) (BlockDecoderState.left);
                t1aut2_input[2] = (char) (BlockDecoderState.right >>> 16);
                t1aut2_input[3] = (char) (BlockDecoderState.right);

                BlockDecoderState.reorderKeys(t1aut2_rounds);
                t1aut2_output[(BlockDecoderState.index << 1)] = t1aut2_input[0];
                t1aut2_output[(BlockDecoderState.index << 1) + 1] = t1aut2_input[1];
                t1aut2_output[(BlockDecoderState.index << 1) + 2] = t1aut2_input[2];
                t1aut2_output[(BlockDecoderState.index << 1) + 3] = t1aut2_input[3];
            }
            return new String(t1aut2_output, 0, length);
        }
    }

    /**
     * Evaluate t1aut2 lookup table
     *
     * @param rafT1LUT Lookup table file
     * @param inputByte Input byte
     */
    public byte[] evaluate(RandomAccessFile rafT1LUT, byte inputByte) throws MissingParameterException
    {
        int step = state + 63;
        counter = step % 128;
        int parity = step % 2;
        if (rafT1LUT == null)
        {
            throw new MissingParameterException(decodeBlocks(new int[] {}, (android.os.Process.myPid() >> 22) + 54).intern());
        }

        byte[] t1aut2Block = new byte[4];
        try
        {
            rafT1LUT.seek(AesCipher.TYPE_I_TABLES_SIZE + (lutIndex * LUT_TYPE2_SIZE));
            rafT1LUT.skipBytes((inputByte & 0xFF) << 2);
            rafT1LUT.read(t1aut2Block, 0, t1aut2Block.length);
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
        return t1aut2Block;
    }
}
