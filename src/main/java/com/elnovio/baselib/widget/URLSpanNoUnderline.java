/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.elnovio.baselib.widget;

public class URLSpanNoUnderline {
}
