/*
 * Declares an empty class with no fields or methods.
 */
package com.elnovio.baselib.pojoproxy;

public class World {
}
