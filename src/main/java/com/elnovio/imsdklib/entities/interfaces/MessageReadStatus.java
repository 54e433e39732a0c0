package com.elnovio.imsdklib.entities.interfaces;

/**
 * Marks a message with a read status (0 unread, 1 read).
 */
public interface MessageReadStatus {
}
