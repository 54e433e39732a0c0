/*
 * Flags a call made within 300 ms of the previous call, using one static timestamp shared by all
 * callers.
 */
package com.elnovio.baselib.utils;

/**
 * 防止多次点击工具类
 */

public class FastClickUtil {

  private static long lastClickTime;

  /**
   * 判断与上次点击的间隔是否在300毫秒以内
   *
   * @return 间隔不超过300毫秒时返回true
   */
  public static boolean isFastDoubleClick() {
    long time = System.currentTimeMillis();
    long timeD = time - lastClickTime;
    // Stored even when a click is rejected, so taps every 200 ms keep returning true.
    lastClickTime = time;
    if (timeD <= 300L) {
      return true;
    }
    return false;
  }
}
