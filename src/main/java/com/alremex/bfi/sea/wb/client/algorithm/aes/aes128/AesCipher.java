package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

import com.alremex.bfi.sea.wb.client.InvalidInputLengthException;
import com.alremex.bfi.sea.wb.client.WBIOException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * White-box AES-128 encryption: the key lives only in the lookup tables of the tables file.
 * <p>
 * Layout of the tables file, one table after the other:
 * <ul>
 * <li>type I, {@link #TYPE_I_TABLES_SIZE} bytes: 16 tables of 256 bytes for the last round, the round
 * key, S-box and last round key merged;</li>
 * <li>type II, {@link #TYPE_II_TABLES_SIZE} bytes: 9 rounds x 16 tables of 256 x 4 bytes, the round key,
 * S-box and MixColumns column of each state byte ({@link TypeIILookupTable});</li>
 * <li>type III, 9 x 16 tables of 256 x 4 bytes, the mixing bijection of each byte of a column
 * ({@link TypeIIILookupTable});</li>
 * <li>type IV, 9 rounds x 4 columns x 2 layers x 24 tables of 256 nibbles, the XOR of two nibbles
 * ({@link TypeIVLookupTable}).</li>
 * </ul>
 * The data is ciphered block by block, 16 bytes at a time.
 */
public class AesCipher {

    /**
     * 16 tables x 256 one-byte entries = 4096 bytes; type II starts at this offset.
     */
    public static final int TYPE_I_TABLES_SIZE = 16 * 256;
    /**
     * 9 x 16 x 1024 = 147456 bytes, so type III starts at 4096 + 147456 = 151552.
     */
    public static final int TYPE_II_TABLES_SIZE = 9 * 16 * 1024;

    private static final int ROUNDS = 9;
    private static final int XOR_TABLES = 24;

    /**
     * Ciphers the data with the tables of the given file.
     *
     * @param data data whose length is a multiple of 16 bytes
     * @param tablesFile white-box tables file
     * @return the ciphered data
     */
    public byte[] cipher(byte[] data, File tablesFile) throws FileNotFoundException, InvalidInputLengthException {
        // Opened read-only on every call and closed in finally; a missing file throws
        // FileNotFoundException before anything is read.
        RandomAccessFile raf = new RandomAccessFile(tablesFile, "r");
        try {
            byte[] out = new byte[data.length];
            for (int offset = 0; offset < data.length; offset += 16) {
                // A short last block reaches shiftRows, which rejects any length but 16; empty
                // data returns an empty array.
                byte[] block = new byte[Math.min(16, data.length - offset)];
                System.arraycopy(data, offset, block, 0, block.length);
                byte[] ciphered = cipherBlock(raf, block);
                System.arraycopy(ciphered, 0, out, offset, ciphered.length);
            }
            return out;
        } finally {
            try {
                raf.close();
            } catch (IOException e) {
                // the tables were read; nothing is left to release
            }
        }
    }

    private byte[] cipherBlock(RandomAccessFile raf, byte[] state) throws InvalidInputLengthException {
        for (int round = 0; round < ROUNDS; round++) {
            state = AesUtil.shiftRows(state);
            byte[] next = new byte[16];
            for (int col = 0; col < 4; col++) {
                byte[][] words = new byte[4][];
                for (int row = 0; row < 4; row++) {
                    // Column-major index: col 2, row 1 gives i = 9.
                    int i = (col << 2) + row;
                    // Table round*16 + i: round 3, byte 9 reads type II table 57.
                    words[row] = new TypeIILookupTable(round * 16 + i).evaluate(raf, state[i]);
                }
                // 24 type IV tables per layer, two layers per column: round 1, col 2 starts at ((4
                // + 2) * 2) * 24 = 288.
                byte[] mixed = xorWords(raf, words, ((round * 4 + col) * 2) * XOR_TABLES);
                for (int row = 0; row < 4; row++) {
                    words[row] = new TypeIIILookupTable(round * 16 + (col << 2) + row).evaluate(raf, mixed[row]);
                }
                // Second layer of the same column, the odd layer: (6 * 2 + 1) * 24 = 312.
                byte[] column = xorWords(raf, words, ((round * 4 + col) * 2 + 1) * XOR_TABLES);
                System.arraycopy(column, 0, next, col << 2, 4);
            }
            state = next;
        }
        state = AesUtil.shiftRows(state);
        byte[] out = new byte[16];
        try {
            for (int i = 0; i < 16; i++) {
                raf.seek((i << 8) + (state[i] & 0xFF));
                out[i] = raf.readByte();
            }
        } catch (IOException e) {
            throw new WBIOException(e.getMessage());
        }
        return out;
    }

    /**
     * XORs four 4-byte words nibble by nibble through the type IV tables starting at firstTable.
     */
    private byte[] xorWords(RandomAccessFile raf, byte[][] words, int firstTable) {
        byte[] out = new byte[4];
        for (int b = 0; b < 4; b++) {
            for (int half = 0; half < 2; half++) {
                // High nibble first (shift 4), then the low nibble.
                int shift = half == 0 ? 4 : 0;
                // Three chained tables per nibble, 8 nibbles per word, hence 24 tables; the low
                // nibble of byte 2 starts at firstTable + 15.
                int table = firstTable + ((b << 1) + half) * 3;
                int acc = (words[0][b] >> shift) & 0xf;
                for (int w = 1; w < 4; w++) {
                    // Table input: the running nibble in the high half, the next word's nibble in
                    // the low half, one of 256 entries.
                    int input = (acc << 4) | ((words[w][b] >> shift) & 0xf);
                    acc = new TypeIVLookupTable(table + w - 1).evaluate(raf, (byte) input)[0];
                }
                // Places the 4-bit result at its nibble position in the output byte.
                out[b] |= (byte) (acc << shift);
            }
        }
        return out;
    }
}
