/*
 * An empty holder class with no fields or methods, so it adds no behavior.
 */
package com.elnovio.baselib.compat.androidversioncompat;

public class Android6Compat {
}
