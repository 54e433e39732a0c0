package com.elnovio.imsdklib.entities.interfaces;

/**
 * The message a reply quotes: its id ("j" on the wire) and its content ("r").
 */
public interface IImReplyMsg {

    String getContent();

    String getMsgId();
}
