/*
 * Handles the boot-completed broadcast and the custom run action. For either one, when the client
 * reports a logged-in state and the SDK manager reports the protocol as not yet initialised, it
 * only writes a protocol log line and starts nothing.
 */
package com.dravivan.sdklib.yueyunsdk.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

/**
 * 接收开机广播和应用广播，在已登录但协议未初始化时记录日志
 */
public class YueyunReceiver extends BroadcastReceiver {
  public static final String ACTION_BOOT_COMPLETED =
      "android.intent.action.BOOT_COMPLETED";
  public static final String ACTION_YUEYUN_RUN =
      "com.dravivan.action.YUEYUN_RUN"; // 应用广播

  @Override
  public void onReceive(Context context, Intent intent) {
    // Every action that arrives is logged, including ones the checks below ignore.
    YLog.protocolLog("==YueyunReceiver22 onReceive:"
        + intent.getAction());
    if (ACTION_BOOT_COMPLETED.equals(intent.getAction())
        || ACTION_YUEYUN_RUN.equals(intent.getAction())) {
      if (YueyunClient.getInstance().isLoginStatus()) {
        if (!SdkManager.getInstance().isProtocolInited()) {
          YLog.protocolLog("receiver init YueyunClient");
        }
      }
    }
  }
}
