package com.talnora.fpl.ita.secu.bw.client.channel.encoding;

/**
 * Encodes parameter values into the bytes a key bundle carries.
 */
public class ByteEncoder {

    /**
     * Encodes the value on four bytes, most significant byte first.
     */
    public static byte[] encodeInt(int value) {
        // Unsigned shifts; example: 0x01020304 gives {1, 2, 3, 4}, and -1 gives four 0xFF bytes.
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
