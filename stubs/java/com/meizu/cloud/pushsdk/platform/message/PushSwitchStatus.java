// Stand-in for Meizu push SDK (com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus): a status the push service reports.
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}
