package com.elnovio.imsdklib.entities.interfaces;

/**
 * Marks what belongs to one chat: a chat id with chat type 1 (single) or 2 (group).
 */
public interface IChatType {
}
