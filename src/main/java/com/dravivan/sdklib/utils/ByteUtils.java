/*
 * Counts the bytes before the first zero byte, or the whole array if it has none.
 */
package com.dravivan.sdklib.utils;

public class ByteUtils {

	public static int returnActualLength(byte[] msg) {

		int length = 0;
		for (int i = 0; i < msg.length; i++) {
			if (msg[i] != 0x00) {
				length = length + 1;
			} else {
				break;
			}
		}
		return length;
	}

}
