package com.elnovio.imsdklib.entities.interfaces;

/**
 * Marks what shows a message's receipt status (-1 pending, 0 none, 2 sent, 3 received, 4 read).
 */
public interface IMessageReceiptStatus {
}
