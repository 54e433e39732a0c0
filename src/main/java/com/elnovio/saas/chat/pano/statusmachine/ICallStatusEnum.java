/*
 * Status events fed to the call state machine; the states act only on IDLE, RINGING and OFFHOOK.
 */
package com.elnovio.saas.chat.pano.statusmachine;

public enum ICallStatusEnum {
    IDLE,
    RINGING,
    OFFHOOK_ING,
    OFFHOOK,
    HANGUP_ING,
}
