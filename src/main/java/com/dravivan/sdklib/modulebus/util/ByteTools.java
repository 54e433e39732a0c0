/*
 * Writes and reads ints and longs as big-endian bytes at an offset in an array the caller owns. No
 * bounds are checked, so offset plus 4 or 8 must fit in the array.
 */
package com.dravivan.sdklib.modulebus.util;

/**
 * 整数与字节数组互转（大端序）
 */
public class ByteTools {

    public static void intToByte4(int value, byte[] dst, int offset) {
        // Unsigned shifts emit the top byte first, so 0x01020304 becomes the bytes 01 02 03 04.
        dst[offset] = (byte) (value >>> 24);
        dst[offset + 1] = (byte) (value >>> 16);
        dst[offset + 2] = (byte) (value >>> 8);
        dst[offset + 3] = (byte) value;
    }

    public static int byte4ToInt(byte[] src, int offset) {
        // Masking each byte with 0xff stops sign extension, so byte 0xFF adds 255 rather than -1.
        return (src[offset] & 0xff) << 24 | (src[offset + 1] & 0xff) << 16
                | (src[offset + 2] & 0xff) << 8 | (src[offset + 3] & 0xff);
    }

    public static void longTobyte8(long value, byte[] dst, int offset) {
        for (int i = 0; i < 8; i++) {
            dst[offset + i] = (byte) (value >>> (56 - 8 * i));
        }
    }

    public static long byte8ToLong(byte[] src, int offset) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | (src[offset + i] & 0xff);
        }
        return value;
    }
}
