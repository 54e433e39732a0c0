/*
 * Keeps per-user runtime switches and last-request times in Android SharedPreferences. Each
 * accessor reopens the preferences file named by the current user's id from AuthManager followed
 * by CONFIG_RUNTIME, so values written while one id is active are not read back after the id
 * changes. The boolean switches come in config/get pairs that read as false until written. The
 * long-valued keys hold a last request time, and the is...Refresh methods compare it with
 * YDateUtils.currentTime() against a fixed 3,600,000 threshold. The single instance holds no
 * fields, so all state lives in the preferences file.
 */
package com.dravivan.sdklib.module.common;

import android.content.Context;

import com.dravivan.sdklib.module.auth.service.AuthManager;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;

/**
 * <p>
 * 配置一些运行时的行为
 * config runtime action
 */

public final class ConfigRuntime {

    /**
     * Created lazily by getInstance; it carries no per-instance state, so every caller shares the
     * same preferences-backed behaviour.
     */
    private static ConfigRuntime instance;

    private static final String CONFIG_NAME = "CONFIG_RUNTIME";

    //是否开启班级圈消息推送
    private static final String FLAG_CIRCLE_PUSH = "FLAG_CIRCLE_PUSH";

    //是否开启待处理消息推送
    private static final String FLAG_LEAVEMSG_PUSH = "FLAG_LEAVEMSG_PUSH";

    //是否开启待处理标题红点
    private static final String LEAVEMSG_TITLE_RED = "LEAVEMSG_TITLE_RED";

    //是否开启我的订阅消息推送
    private static final String MY_SUB_RED = "MY_SUB_RED";
    //班级
    private static final String CLASS = "CLASS";
    //学校公告
    private static final String SCHOOL_NOTICE = "SCHOOL_NOTICE";
    //活动
    private static final String ACTIVITY_INFO = "ACTIVITY_INFO";
    //我的审核推送
    private static final String AUDIT_PUSH = "AUDIT_PUSH";
    //我的热门推送
    private static final String MY_HOT_RED = "MY_HOT_RED";
    //上次自动刷新时间
    private static final String  REFRESH = "REFRESH";
    //最新的用户id
    private static final String NEWEST_USER_ID = "NEWEST_USER_ID";

    /**
     * Holds a long timestamp written by configCustomModuleReq and read by isCustomModuleReqRefresh
     * and getCustomModuleReq.
     */
    private static final String CUSTOM_MODULE_REQ = "CUSTOM_MODULE_REQ";

    private static final String FEATURED_ALUMNI_REQ = "FEATURED_ALUMNI_REQ";

    private ConfigRuntime() {
    }

    /**
     * Synchronized so that two threads racing on the first call cannot build two instances.
     */
    public synchronized static ConfigRuntime getInstance() {
        if (instance == null) {
            instance = new ConfigRuntime();
        }
        return instance;
    }

    /**
     * Writes the switch and the user id in one editor, so both land together; apply() updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    public void configCirclePush(Context context, boolean on,  int newsUserId) {
        context.getSharedPreferences(obtainConfigName(), Context.MODE_PRIVATE)
                .edit().putBoolean(FLAG_CIRCLE_PUSH, on).putInt(NEWEST_USER_ID,newsUserId).apply();
    }

    /**
     * 是否开启班级圈的推送
     */
    public boolean getCirclePush(Context context) {
        return context.getSharedPreferences(obtainConfigName(), Context.MODE_PRIVATE)
                .getBoolean(FLAG_CIRCLE_PUSH, false);
    }

    public void configLeaveMsgPush(Context context, boolean on) {
        context.getSharedPreferences(obtainConfigName(), Context.MODE_PRIVATE)
                .edit().putBoolean(FLAG_LEAVEMSG_PUSH, on).apply();
    }

    public void configLeaveMsgRedTitle(Context context, boolean on) {
        context.getSharedPreferences(obtainConfigName(), Context.MODE_PRIVATE)
                .edit().putBoolean(LEAVEMSG_TITLE_RED, on).apply();
    }

    public boolean getLeaveMsgRedTitle(Context context) {
        return context.getSharedPreferences(obtainConfigName(), Context.MODE_PRIVATE)
                .getBoolean(LEAVEMSG_TITLE_RED, false);
    }

    /**
     * Reads false when the switch was never written under the current user's file.
     */
    public boolean getLeaveMsgPush(Context context) {
        return context.getSharedPreferences(obtainConfigName(), Context.MODE_PRIVATE)
                .getBoolean(FLAG_LEAVEMSG_PUSH, false);
    }

    public void configSubPush(Context context, boolean on) {
        context.getSharedPreferences(obtainConfigName(), Context.MODE_PRIVATE)
                .edit().putBoolean(MY_SUB_RED, on).apply();
    }

    public boolean getSubPush(Context context) {
        return context.getSharedPreferences(obtainConfigName(), Context.MODE_PRIVATE)
                .getBoolean(MY_SUB_RED, false);
    }

    public void configClassPush(Context context,boolean on){
        context.getSharedPreferences(obtainConfigName(),Context.MODE_PRIVATE)
                .edit().putBoolean(CLASS,on).apply();
    }

    public void configActivityInfo(Context context,boolean on){
        context.getSharedPreferences(obtainConfigName(),Context.MODE_PRIVATE)
                .edit().putBoolean(ACTIVITY_INFO,on).apply();
    }

    public void configSchoolNotice(Context context,boolean info){
        context.getSharedPreferences(obtainConfigName(),Context.MODE_PRIVATE)
                .edit().putBoolean(SCHOOL_NOTICE,info).apply();
    }

    public boolean getSchoolNotice(Context context){
        return context.getSharedPreferences(obtainConfigName(),Context.MODE_PRIVATE)
                .getBoolean(SCHOOL_NOTICE,false);
    }

    public boolean getActivityInfo(Context context){
        return context.getSharedPreferences(obtainConfigName(),Context.MODE_PRIVATE)
                .getBoolean(ACTIVITY_INFO,false);
    }

    public void configAuditPush(Context context,boolean on){
        context.getSharedPreferences(obtainConfigName(),Context.MODE_PRIVATE)
                .edit().putBoolean(AUDIT_PUSH,on).apply();
    }

    public boolean getAuditPush(Context context){
        return context.getSharedPreferences(obtainConfigName(),Context.MODE_PRIVATE)
                .getBoolean(AUDIT_PUSH,false);
    }

    /**
     * Despite the parameter name, the value is a time stored as a long; isAutoRefresh measures
     * elapsed time from it.
     */
    public void configIsAutoRefresh(Context context, long on) {
        context.getSharedPreferences(obtainConfigName(), Context.MODE_PRIVATE)
                .edit().putLong(REFRESH, on).apply();
    }

    /**
     * Reports only whether a time was ever stored under this key, not how old it is; use
     * isCustomModuleReqRefresh for the age check.
     */
    public boolean getCustomModuleReq(Context context) {
        return context.getSharedPreferences(obtainConfigName(), Context.MODE_PRIVATE)
                .contains(CUSTOM_MODULE_REQ);
    }


    public void configCustomModuleReq(Context context, long on) {
        context.getSharedPreferences(obtainConfigName(), Context.MODE_PRIVATE)
                .edit().putLong(CUSTOM_MODULE_REQ, on).apply();
    }
    /**
     * A missing key reads as -1, so the difference becomes current + 1 and passes the threshold
     * for any current of at least 3,599,999.
     */
    public boolean isCustomModuleReqRefresh(Context context){
        long lastTime = context.getSharedPreferences(obtainConfigName(), Context.MODE_PRIVATE)
                .getLong(CUSTOM_MODULE_REQ, -1);

        long current = YDateUtils.currentTime();

        // Threshold is 60*60*1000 = 3,600,000, one hour when times are in milliseconds; e.g.
        // stored 1,000,000 and current 4,599,999 gives 3,599,999 and returns false, while current
        // 4,600,000 returns true.
        if (current - lastTime >= 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    public void configFeaturedAlumniReq(Context context, long on) {
        context.getSharedPreferences(obtainConfigName(), Context.MODE_PRIVATE)
                .edit().putLong(FEATURED_ALUMNI_REQ, on).apply();
    }
    /**
     * Same rule as isCustomModuleReqRefresh, applied to the FEATURED_ALUMNI_REQ time written by
     * configFeaturedAlumniReq.
     */
    public boolean isFeaturedAlumniRefresh(Context context){
        long lastTime = context.getSharedPreferences(obtainConfigName(), Context.MODE_PRIVATE)
                .getLong(FEATURED_ALUMNI_REQ, -1);

        long current = YDateUtils.currentTime();

        if (current - lastTime >= 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * Same one-threshold check against the REFRESH time stored by configIsAutoRefresh; with no
     * stored time it reads -1 and so normally returns true.
     */
    public boolean isAutoRefresh(Context context){
        long lastTime = context.getSharedPreferences(obtainConfigName(), Context.MODE_PRIVATE)
                .getLong(REFRESH, -1);

        long current = YDateUtils.currentTime();

        if (current - lastTime >= 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    public boolean getClassPush(Context context){
        return context.getSharedPreferences(obtainConfigName(),Context.MODE_PRIVATE)
                .getBoolean(CLASS,false);
    }

    public void configHotPush(Context context,boolean on){
        context.getSharedPreferences(obtainConfigName(),Context.MODE_PRIVATE)
                .edit().putBoolean(MY_HOT_RED,on).apply();
    }

    public boolean getHotPush(Context context){
        return context.getSharedPreferences(obtainConfigName(),Context.MODE_PRIVATE)
                .getBoolean(MY_HOT_RED,false);
    }

    /**
     * Returns -1 until configCirclePush has stored an id for the current user's file.
     */
    public int getCirclePushUserId(Context context){
        return context.getSharedPreferences(obtainConfigName(),Context.MODE_PRIVATE)
                .getInt(NEWEST_USER_ID,-1);
    }


    /**
     * The file name is built on every call rather than cached, so each read or write follows
     * whichever user id AuthManager reports at that moment.
     */
    private String obtainConfigName() {
        return AuthManager.getService().getSelfId() + CONFIG_NAME;
    }
}
