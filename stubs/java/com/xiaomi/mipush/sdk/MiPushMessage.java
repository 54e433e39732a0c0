// Stand-in for Xiaomi push SDK (com.xiaomi.mipush.sdk.MiPushMessage): a pushed message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
