package com.elnovio.imsdklib.entities.interfaces;

/**
 * Marks a chat that can be pinned to the top of the chat list.
 */
public interface IChatTop {
}
