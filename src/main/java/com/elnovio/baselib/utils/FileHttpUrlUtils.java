/*
 * Declares an empty utility class with no fields or methods.
 */
package com.elnovio.baselib.utils;

public class FileHttpUrlUtils {

}
