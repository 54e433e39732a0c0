/*
 * Stateless helpers for resources and display values. They cover string and color lookup through
 * the app context held by YueyunClient, typed view lookup, dp/px conversion, screen metrics, price
 * strings built from cent amounts, messages for server error codes, a rotating background color,
 * and a title splitter that adjusts its cut point around flagged characters. Each method reads
 * what it needs from its arguments or from the shared app context and can be called on its own.
 */
package com.elnovio.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.elnovio.baselib.R;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.CharacterUtil;

import java.text.DecimalFormat;

public class ResourceUtil {
    public static final String TAG = ResourceUtil.class.getSimpleName();
    /**
     * Resolves through the application context returned by YueyunClient, so callers need no
     * Context of their own.
     */
    public static String getString(int strId) {
        Context context = YueyunClient.getInstance().getAppContext();

        return context.getString(strId);
    }

    /**
     * Resources.getColor(int) applies no theme. An id that names no color makes Resources throw
     * NotFoundException.
     */
    public static int getColor(int colorId) {
        Context context = YueyunClient.getInstance().getAppContext();

        return context.getResources().getColor(colorId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View view, int id) {
        if (view == null) {
            return null;
        }

        return (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(Activity act, int id) {
        if (act == null) {
            return null;
        }

        return (T) act.findViewById(id);
    }


    @SuppressWarnings("unchecked")
    public static<T extends View> T findViewById(Window window, int id){
        if(window == null){
            return null;
        }

        return (T)window.findViewById(id);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.75, 10dp gives 27.5
     * + 0.5 = 28.0, so the result is 28px.
     */
    public static int dip2px(Context context, float dipValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding. At density 2.75, 28px gives 10.18 + 0.5 = 10.68,
     * truncated to 10dp.
     */
    public static int px2dip(Context context, float pxValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Looks the name up among layouts in the app's own package. getIdentifier returns 0 when no
     * such layout exists.
     */
    public static int getLayoutId(Context context, String layoutName) {
        return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
    }

    /**
     * Always prints two decimals, so 19.9f gives "19.90". DecimalFormat rounds half-even and uses
     * the default locale's decimal separator.
     */
    public static String formatFloat(float curPrice) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(curPrice);
    }

    /**
     * curPrice is in cents: 1999 becomes 19.99, which is printed as "19.99" followed by the unit
     * string.
     */
    public static String getPriceViewForPurse(Context context, int curPrice, int unitRes) {
        float newPrice = (float) (curPrice) / 100;
        return formatFloat(newPrice) + context.getResources().getString(unitRes);
    }

    /**
     * Same conversion as getPriceViewForPurse, with the unit string placed before the number.
     */
    public static String getPriceViewLimitForPurse(Context context, int curPrice, int unitRes) {
        float newPrice = (float) (curPrice) / 100;
        return context.getResources().getString(unitRes) + formatFloat(newPrice);

    }

    /**
     * Shows a fractional part only when the cents are non-zero. For 1950, 1950 % 100 is 50, so the
     * float 19.5 prints as "19.5". For 2000 the remainder is 0, and integer division gives "20"
     * rather than "20.0".
     */
    public static String getPriceView(Context context, int curPrice, int unitRes) {
        if (curPrice % 100 > 0) {
            float newPrice = (float) (curPrice) / 100;
            return newPrice + context.getResources().getString(unitRes);
        }
        int newPrice = curPrice / 100;
        return newPrice + context.getResources().getString(unitRes);
    }

    /**
     * Same rule without a unit: 1999 gives "19.99" and 300 gives "3".
     */
    public static String getPriceView(Context context, int curPrice) {
        if (curPrice % 100 > 0) {
            float newPrice = (float) (curPrice) / 100;
            return "" + newPrice;
        }
        int newPrice = curPrice / 100;
        return "" + newPrice;
    }

    /**
     * Same rule as getPriceView, with the unit string placed before the number.
     */
    public static String getPriceViewLimit(Context context, int curPrice, int unitRes) {
        if (curPrice % 100 > 0) {
            float newPrice = (float) (curPrice) / 100;
            return context.getResources().getString(unitRes) + newPrice;
        }
        int newPrice = curPrice / 100;
        return context.getResources().getString(unitRes) + newPrice;
    }

    /**
     * Some codes read localized string resources and others return fixed text. Codes 17 and 18
     * share one message. Any code without a case is logged as an error and mapped to the generic
     * unknown_error string.
     */
    public static String getErrorString(int errorCode) {
        Log.d(TAG, "errorCode=" + errorCode);
        Context context = YueyunClient.getInstance().getAppContext();
        switch (errorCode) {
            case 12:
                return context.getString(R.string.phoneregister);
            case -2:
                return context.getString(R.string.timeout);
            case 6:
                return context.getString(R.string.vernotexist);
            case 201:
                return "操作失败";
            case 126:
                return "账单已经复核通过，不能撤回!";
            case 251:
                return "系统会自动上传该磅单，您无需上传 ";
            case 17:
            case 18:
                return context.getString(R.string.kick_or_close_group);
            case 144:
                return "该挂车认证失败.";
            case 148:
                return "运力已存在.";
            case 49:
                return context.getString(R.string.str_org_no_login_right);
            case 50:
                return context.getString(R.string.str_org_no_right);
            case 51:
                return context.getString(R.string.album_no_exit);
            case 52:
                return context.getString(R.string.school_no);
            case 53:
                return context.getString(R.string.repetition_apply);
            case 54:
                return context.getString(R.string.no_can_number);
            case 34:
                return "货单已经取消";
            case 59:
                return context.getString(R.string.no_punch_card);
            case 60:
                return context.getString(R.string.punch_card_time_error);
            case 61:
                return context.getString(R.string.already_punch_card);
            case 62:
                return context.getString(R.string.illegal_operation);
            case 67:
                return context.getString(R.string.depart_no_exist);
            case 70:
                return context.getString(R.string.pay_pwd_err);
            case 7:
                return context.getString(R.string.usernamepwderr);
            case 8:
                return context.getString(R.string.auth_error_unregisted);
            case 9:
                return context.getString(R.string.vericodeexist);
            case 16:
                return "申请验证码过于频繁，请稍后再申请";


            case 253:
                return "车辆入场系统会自动签到，您无需操作！";
            case 119:
                return "手机号已存在.";
            case 120:
                return "你没有权限删除.";
            case 121:
                return "合同已经存在.";
            case 122:
                return "合同不存在.";
            case 123:
                return "公司不存在.";
            case 124:
                return "签署人不存在.";
            case 99:
                return "运单非进行中不能报车";
            case 96:
                return "司机已留号码和当前号码不一致";
            case 58:
                return context.getString(R.string.str_dir_not_exist);
            case 14:
                return context.getString(R.string.filelenerr);
            case 15:
                return context.getString(R.string.filenotexist);
            case 13:
                return context.getString(R.string.up_load_too_long);
            case 20:
                return context.getString(R.string.str_org_name_exist);
            case 21:
                return context.getString(R.string.errcode_org_not_exist);
            case 57:
                return context.getString(R.string.str_org_folder_max);
            case 64:
                return context.getString(R.string.department_has_employees);
            case 65:
                return context.getString(R.string.enterprise_more_then_limit);
            case 75:
                return context.getString(R.string.max_leave_count);
            case 76:
                return context.getString(R.string.max_git_not_exsit);
            case 114:
                return "运单未完成,不能申请对账.";
            case 115:
                return "货单对账单已存在.";
            case 35:
                return "车号已满";
            case 261:
                return context.getString(R.string.version_update_force);
            case 80:
                return "企业名重复";
            case 81:
                return "身份者号码重复";
            case 82:
                return "手机号重复";
            case 83:
                return "企业注册失败";
            case 84:
                return "企业不存在";
            case 85:
                return "车辆正在使用中";
            case 86:
                return "未知异常";
            case 87:
                return "同一货源重复报车";
            case 88:
                return "货单已经完结";
            case 89:
                return "运力进行中不能删除";
            case 18001:
                return "请先认证企业信息.";
            case 131:
                return "信息未认证.";
            case 132:
                return "押运员未认证.";
            case 133:
                return "已存在关联运力.";
            case 134:
                return "车队车辆或押运车认证中.";
            case 135:
                return "该司机认证失败.";
            case 136:
                return "该押运员认证失败.";
            case 137:
                return "该车辆认证失败.";
            case 146:
                return "车辆已存在.";
            case 147:
                return "挂车已存在.";
            case 149:
                return "司机已存在.";
            case 150:
                return "押运员已存在.";
            case 151:
                return "司机和押运员不能相同.";
            case 152:
                return "已存在关联手机号的押运员.";
            case 113:
                return "车队不存在.";
            case 116:
                return "该货单暂无可以对账的车辆.";
            case 117:
                return "该货单暂没结束.";
            case 112:
                return "该单您已经报过价了,请勿重复报价.";
            case 63:
                return context.getString(R.string.department_more_then_limit);
            case 68:
                return context.getString(R.string.purse_no_open);
            case 69:
                return context.getString(R.string.purse_open_repeat);
            case 71:
                return context.getString(R.string.purse_not_money);
            default:
                String unknown = "unknow errorCode = " + errorCode;
                Log.e(TAG, unknown);
                return context.getString(R.string.unknown_error);
        }
    }

    /**
     * Cycles through three colors by index % 3: 0, 3 and 6 get the first color, and 4 gets the
     * second. A negative index such as -1 has a negative remainder and falls to the third color.
     */
    public static int getOccupyRes(int index) {
        int mod = index % 3;
        if (mod == 0) {
            return R.color.color_ffcccc;
        } else if (mod == 1) {
            return R.color.color_ccecff;
        } else {
            return R.color.color_fce8b1;
        }
    }

    /**
     * Splits content into the first limitCount chars and the rest. Returns null when content is
     * null or shorter than limitCount, and returns an empty second part when the length equals
     * limitCount. A negative limitCount makes substring throw.
     */
    public static String[] getTitleContentByLimit(String content, int limitCount) {

        if (content != null && content.length() >= limitCount) {
            String s1 = content.substring(0, limitCount);
            String s2 = content.substring(limitCount);
            int emojiCount = 0;
            boolean isSplitEmoji = false;
            // Counts every char that CharacterUtil flags and records whether the last char of the
            // first part is flagged.
            for (int i = 0; i < s1.length(); i++) {
                char c = s1.charAt(i);
                boolean isEmojiCharacter = CharacterUtil.isEmojiCharacter(c);
                if (CharacterUtil.isEmojiCharacter(c)) {
                    emojiCount++;
                }
                if (i == s1.length() - 1) {
                    isSplitEmoji = isEmojiCharacter;
                }
            }
            // Avoid cutting an emoji surrogate pair in half at the limit
            if (isSplitEmoji && emojiCount % 2 != 0) {
                // When that last char is flagged and the flagged count is odd, the cut moves one
                // char to the left. With flagged chars at indexes 2, 3 and 4 and limitCount 5, the
                // count is 3, so the parts split at 4 instead of 5.
                s1 = content.substring(0, limitCount - 1);
                s2 = content.substring(limitCount - 1);
            }
            return new String[]{s1, s2};
        }

        return null;
    }
}
