package com.elnovio.imsdklib.entities.interfaces;

/**
 * Marks a message with a send/download status (1 sent, 2 failed, 4 sending, 10 inited, 15 uploading, 17 uploaded, 100 received, 102 downloading, 103 download failed, 104 downloaded).
 */
public interface MessageStatus {
}
