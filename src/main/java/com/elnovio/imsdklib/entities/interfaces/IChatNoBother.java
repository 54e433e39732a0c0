package com.elnovio.imsdklib.entities.interfaces;

/**
 * Marks a chat that carries a no-bother (mute) setting.
 */
public interface IChatNoBother {
}
