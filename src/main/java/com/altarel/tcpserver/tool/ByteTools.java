package com.altarel.tcpserver.tool;

/**
 * Byte-order helpers of the file transfer protocol, which is big-endian.
 */
public class ByteTools
{
	/** Reads the 16-bit value at off, high byte first, as a signed short. */
	public static short byte2ToShort(byte[] b, int off)
	{
		return (short)(((b[off] & 0xff) << 8) | (b[off + 1] & 0xff));
	}
}
