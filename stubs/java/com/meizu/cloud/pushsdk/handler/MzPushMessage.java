// Stand-in for Meizu push SDK (com.meizu.cloud.pushsdk.handler.MzPushMessage): a notification message.
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
}
