/*
 * Shows short toasts, raised from the bottom, through one shared Toast: the first call creates it
 * and later calls only replace its text. The overloads without a context use the application
 * context that YueyunClient gave when the class loaded. The overload taking three ints picks one
 * of two string resources from an error code.
 */
package com.elnovio.baselib.utils;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class ToastUtils {

    private static Context mContext = YueyunClient.getInstance().getAppContext();

    private static Toast toast = null;

    private ToastUtils(){}

    public static final String TAG = ToastUtils.class.getSimpleName();

    public static void showMessage(final String msg){
        showMessage(mContext, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(final int resId){
        showMessage(mContext, resId, Toast.LENGTH_SHORT);
    }

    public static void showMessage(final Context context, final String msg){
        showMessage(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(final Context context, final int resId){
        showMessage(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showMessage(final Context context, final String msg, final int duration){
        Log.d(TAG, "showMessage1: " + msg);
        if(toast == null){
            // The shared toast keeps the context of the first call; later calls only set text.
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }else{
            toast.setText(msg);
        }

        // Raised from the bottom edge by a quarter of the screen height, for example 480 px on a
        // 1920 px screen.
        toast.setGravity(Gravity.BOTTOM, 0, UIUtils.getScreenHeight() / 4);
        toast.show();
    }

    public static void showMessage(final Context context, final int resId, final int duration){
        Log.d(TAG, "showMessage2: " + resId);

        if(toast == null){
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        }else{
            toast.setText(resId);
        }

        toast.setGravity(Gravity.BOTTOM, 0, UIUtils.getScreenHeight() / 4);
        toast.show();
    }

    /**
     * An errCode of 0 shows successMsg and any other value shows failMsg, both through the
     * application-context overload.
     */
    public static void showMessage(int errCode, int successMsg, int failMsg) {
        if (errCode == 0) {
            ToastUtils.showMessage(successMsg);
        } else {
            ToastUtils.showMessage(failMsg);
        }
    }

}
