/*
 * A NullPointerException subtype for item provider errors, carrying only a message.
 */
package com.elnovio.baselib.adapter;

public class ItemProviderException extends NullPointerException {
    public ItemProviderException(String msg) {
        super(msg);
    }
}
