package com.elnovio.baselib.utils;

import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ZlibUtil {

    /**
     * Compress input byte data
     * @param data
     *            basic data
     * @param dataLength
     *            length of basic data
     * @param compData
     *            the data array saved after compressing
     * @param temp
     *            the cache of compressed data
     * @return the length of data after compressing
     */
    public int compress(byte[] data, int offset, int dataLength,
                        byte[] compData, byte[] temp) {
        Deflater deflater;
        // Output is written from compData[offset], and the returned length counts those leading
        // offset bytes: offset 4 and 100 compressed bytes give 104.
        int compDataLength = offset;

        deflater = new Deflater();
        deflater.reset();

        deflater.setInput(data, 0, dataLength);
        // finish() marks the input as complete, so the loop below drains every compressed byte
        // until finished() is true.
        deflater.finish();

        try {
            while (!deflater.finished()) {
                // temp sets the chunk size; compData must fit offset plus the whole output. An
                // overrun is caught and returns -1.
                int byteCount = deflater.deflate(temp);
                System.arraycopy(temp, 0, compData, compDataLength, byteCount);
                compDataLength += byteCount;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

        return compDataLength;
    }

    /**
     * Decompress input byte data
     * @param data
     *            basic data
     * @param dataLength
     *            length of basic data
     * @param decompData
     *            the data array saved after decompressing
     * @param temp
     *            the cache of decompressed data
     *
     * @return the length of data after decompressing
     */
    public int decompress(byte[] data, int offset, int dataLength,
                          byte[] decompData, byte[] temp) {
        Inflater decompresser;
        // As in compress, the result is offset plus the inflated byte count.
        int decompDataLength = offset;

        decompresser = new Inflater();
        decompresser.reset();
        decompresser.setInput(data, offset, dataLength);

        try {
            while (!decompresser.finished()) {
                int byteCount = decompresser.inflate(temp);
                if (byteCount == 0 && decompresser.needsInput()) {
                    return -1;
                }
                System.arraycopy(temp, 0, decompData, decompDataLength,
                        byteCount);
                decompDataLength += byteCount;
            }
        } catch (Exception e) {
            // Corrupt deflate data makes inflate throw; this gives -1 instead.
            e.printStackTrace();
            return -1;
        }

        return decompDataLength;
    }

}
