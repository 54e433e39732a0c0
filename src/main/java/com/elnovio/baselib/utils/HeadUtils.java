/*
 * Builds a group avatar by combining up to nine member head images into one grid bitmap and saving
 * it under a name derived from the group id. Each request is posted to one background thread
 * created in the static initializer, so the caller's thread is never blocked by the setup.
 * CombineBitmap loads the URLs, and its completion callback hands the finished bitmap to FileUtils
 * for writing.
 */
package com.elnovio.baselib.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.elnovio.baselib.R;
import com.elnovio.baselib.utils.fileutil.FileUtils;
import com.dravivan.sdklib.utils.FileHttpUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import java.util.List;

/**
 * 创建群组头像
 */

public class HeadUtils {

  private static Handler handler;

  public static final String TAG = "HeadUtils";

  static {
    // The thread must be started before getLooper is called so the Handler can bind to its looper.
    HandlerThread handler = new HandlerThread("HEAD-UTILS");
    handler.start();
    // Qualified with the class name because the local variable named handler shadows the static
    // field.
    HeadUtils.handler = new Handler(handler.getLooper());
  }

  /**
   * 创建群组头像
   *
   * @param userBasicBeans 用户
   * @param groupId 群Id 用作保存
   */
  public static void createGroupHead(final List<? extends IUserBasicBean> userBasicBeans,
      final String groupId) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        String[] urls = null;
        // Caps the array at nine entries: 12 members give nine slots filled from the first nine
        // members, and an empty list gives an empty array.
        if (userBasicBeans.size() > 9) {
          urls = new String[9];
        } else {
          urls = new String[userBasicBeans.size()];
        }
        for (int i = 0; i < urls.length; i++) {
          // The list is read later on the background thread, so the caller should not change it
          // after posting.
          String headFileId = userBasicBeans.get(i).getHeadFileId();
          urls[i] = FileHttpUtil.getHeadUrl(headFileId);
        }
        CombineBitmap.init(YueyunClient.getInstance().getAppContext()) //实例化
            .setLayoutManager(new WechatLayoutManager()) //实现接口WechatLayoutManager，实现方格样式
            .setSize(38) //组合图片大小，单位dp
            .setGap(2) //图片间隔大小，单位dp
            .setGapColor(Color.LTGRAY) //间隔颜色
            .setPlaceholder(R.drawable.auv_head) //小图加载失败的默认图片
            .setUrls(urls) //图片地址数组，注意：地址太多，容易OOM
            .setOnProgressListener(new OnProgressListener() {
              @Override
              public void onStart() {
                Log.d(TAG, "CombineBitmap onStart: ");
              }

              @Override
              public void onComplete(Bitmap bitmap) {
                Log.d(TAG, "CombineBitmap onComplete: ");
                // The same "group-" plus group id name is passed to getPicPath on every call for a
                // group.
                FileUtils
                    .saveBitmapToPath(
                        YFileHelper.getPicPath("group-" + groupId), bitmap);
              }
            })
            .build();
      }
    });
  }
}
