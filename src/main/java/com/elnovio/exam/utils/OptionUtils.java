/*
 * Turns a 1-based option number into a letter label, such as 1 to A or 27 to AA.
 */
package com.elnovio.exam.utils;

public class OptionUtils {
    /**
     * 数字转字母 从1开始
     */
    public static String numberToLetter(int number) {
        // Zero and negative numbers have no label and give null.
        if (number <= 0) {
            return null;
        }
        String letter = "";
        number--;
        do {
            if (letter.length() > 0) {
                // Shifting each higher digit down by one makes the letters bijective base 26. For
                // 27, the first pass takes 26, which gives "A" and leaves 1. That 1 drops to 0 and
                // gives another "A", for "AA". An input of 26 gives just "Z".
                number--;
            }
            letter = ((char) ((number % 26) + (int) 'A')) + letter;
            number = (number - number % 26) / 26;
        } while (number > 0);
        return letter;
    }
}
