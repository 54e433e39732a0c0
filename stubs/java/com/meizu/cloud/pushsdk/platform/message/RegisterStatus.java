// Stand-in for Meizu push SDK (com.meizu.cloud.pushsdk.platform.message.RegisterStatus): a status the push service reports.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {

    private String pushId;

    /** The push id; this stand-in never receives one. */
    public String getPushId() {
        return pushId;
    }
}
