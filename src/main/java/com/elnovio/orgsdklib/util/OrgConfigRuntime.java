/*
 * Keeps per-user runtime flags and timestamps in Android SharedPreferences, mostly red-dot
 * booleans plus the last times certain refreshes or requests ran. Each method opens the preference
 * file named by obtainConfigName, so values are scoped to the current self id from YueyunClient,
 * and a different self id reads and writes a different file. Setters write through apply, which
 * returns before the disk write finishes; getters fall back to false or -1 when a key is absent.
 * Three timestamp setters pair with is...Refresh checks that compare the stored long against
 * YDateUtils.currentTime with a threshold of 1000*60*60, an hour if times are milliseconds.
 */
package com.elnovio.orgsdklib.util;

import android.content.Context;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YDateUtils;

public final class OrgConfigRuntime {
    /**
     * Keys hold booleans except NEWEST_USER_ID (int) and REFRESH, CUSTOM_MODULE_REQ and
     * FEATURED_ALUMNI_REQ (long); reading one with the wrong typed getter throws
     * ClassCastException.
     */
    private static final String CONFIG_NAME = "CONFIG_RUNTIME";
    private static final String ACTIVITY_INFO = "ACTIVITY_INFO";
    private static final String CLASS = "CLASS";
    private static final String MY_HOT_RED = "MY_HOT_RED"; //热门圈子红点
    private static final String MY_SUB_RED = "MY_SUB_RED"; //我的关注红点
    private static final String LEAVEMSG_TITLE_RED = "LEAVEMSG_TITLE_RED"; //留言标题红点
    private static final String NEWEST_USER_ID = "NEWEST_USER_ID";     // 保存最近回复人uid
    private static final String FLAG_CIRCLE_PUSH = "FLAG_CIRCLE_PUSH";//圈子虚拟红点
    private static final String FLAG_LEAVEMSG_PUSH = "FLAG_LEAVEMSG_PUSH";//留言虚拟红点
    private static final String AUDIT_PUSH = "AUDIT_PUSH";//审核邀请虚拟红点
    private static final String SCHOOL_NOTICE = "SCHOOL_NOTICE";//学校通知
    private static final String REFRESH = "REFRESH";//上次自动刷新的时间
    private static final String CUSTOM_MODULE_REQ = "CUSTOM_MODULE_REQ";
    private static final String FEATURED_ALUMNI_REQ = "FEATURED_ALUMNI_REQ";//校友风采的数据请求


    /**
     * Lazily created single instance; it holds no state of its own, since every value lives in
     * SharedPreferences.
     */
    private static OrgConfigRuntime ins;

    private OrgConfigRuntime() {

    }

    /**
     * Synchronized so two threads calling at first use cannot create two instances.
     */
    public static synchronized OrgConfigRuntime getInstance() {
        if (ins == null) ins = new OrgConfigRuntime();
        return ins;
    }

    /**
     * Stores the flag and the newest user id through one editor, so both are written in the same
     * apply; getCirclePushUserId reads the id back.
     */
    public void configCirclePush(Context con, boolean push, int uid) {
        con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).edit()
                .putBoolean(FLAG_CIRCLE_PUSH, push).putInt(NEWEST_USER_ID, uid).apply();
    }

    public boolean getCirclePush(Context con) {
        return (con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE)
                .getBoolean(FLAG_CIRCLE_PUSH, false));

    }

    public void configLeaveMsgPush(Context con, boolean push) {
        con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).edit()
                .putBoolean(FLAG_LEAVEMSG_PUSH, push).apply();
    }

    public void configLeaveMsgRedTitle(Context con, boolean push) {
        con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).edit()
                .putBoolean(LEAVEMSG_TITLE_RED, push).apply();
    }

    public boolean getLeaveMsgRedTitle(Context con) {
        return (con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE)
                .getBoolean(LEAVEMSG_TITLE_RED, false));
    }

    public boolean getLeaveMsgPush(Context con) {
        return (con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE)
                .getBoolean(FLAG_LEAVEMSG_PUSH, false));
    }

    public void configSubPush(Context con, boolean push) {
        con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).edit()
                .putBoolean(MY_SUB_RED, push).apply();
    }

    public boolean getSubPush(Context con) {
        return con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE)
                .getBoolean(MY_SUB_RED, false);
    }

    public void configClassPush(Context con, boolean push) {
        con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).edit()
                .putBoolean(CLASS, push).apply();
    }

    public void configActivityInfo(Context con, boolean push) {
        con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).edit()
                .putBoolean(ACTIVITY_INFO, push).apply();
    }

    public void configSchoolNotice(Context con, boolean push) {
        con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).edit()
                .putBoolean(SCHOOL_NOTICE, push).apply();
    }

    public boolean getSchoolNotice(Context con) {
        return con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).getBoolean(SCHOOL_NOTICE, false);
    }

    public boolean getActivityInfo(Context con) {
        return con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE)
                .getBoolean(ACTIVITY_INFO, false);
    }

    public void configAuditPush(Context con, boolean push) {
        con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).edit()
                .putBoolean(AUDIT_PUSH, push).apply();
    }

    public boolean getAuditPush(Context con) {
        return (con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE)
                .getBoolean(AUDIT_PUSH, false));

    }

    /**
     * Records the last auto refresh time under REFRESH; now should come from the same clock as
     * YDateUtils.currentTime, or isAutoRefresh compares unrelated numbers.
     */
    public void configIsAutoRefresh(Context con, long now) {
        con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).edit()
                .putLong(REFRESH, now).apply();
    }

    /**
     * Reports only whether a CUSTOM_MODULE_REQ timestamp was ever stored, not its value or age;
     * isCustomModuleReqRefresh checks the age.
     */
    public boolean getCustomModuleReq(Context con) {
        return con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).contains(CUSTOM_MODULE_REQ);
    }

    public void configCustomModuleReq(Context con, long now) {
        con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).edit()
                .putLong(CUSTOM_MODULE_REQ, now).apply();
    }

    public boolean isCustomModuleReqRefresh(Context con) {
        // An absent key gives -1, so dif becomes now + 1 and the check passes for any current time
        // of at least 3,599,999.
        long old = con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).getLong(CUSTOM_MODULE_REQ, -1);
        long now = YDateUtils.currentTime();
        long dif = now - old;
        // 1000 * 60 * 60 is 3,600,000 and fits in int before widening; e.g. old 1,000,000 and now
        // 4,600,000 give dif 3,600,000 and true, while now 4,599,999 gives false. A stored time
        // later than now yields a negative dif and false.
        return dif >= 1000 * 60 * 60;
    }

    public void configFeaturedAlumniReq(Context con, long now) {
        con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).edit()
                .putLong(FEATURED_ALUMNI_REQ, now).apply();
    }

    public boolean isFeaturedAlumniRefresh(Context con) {
        // Same one-hour rule as isCustomModuleReqRefresh, keyed on FEATURED_ALUMNI_REQ, with -1
        // making the first check pass.
        long old = con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).getLong(FEATURED_ALUMNI_REQ, -1);
        long now = YDateUtils.currentTime();
        long dif = now - old;
        return dif >= 1000 * 60 * 60;
    }

    public boolean isAutoRefresh(Context con) {
        // Same hour check over REFRESH; true before configIsAutoRefresh has ever run, because the
        // default -1 makes dif large.
        long old = con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).getLong(REFRESH, -1);
        long now = YDateUtils.currentTime();
        long dif = now - old;
        return dif >= 1000 * 60 * 60;
    }

    public boolean getClassPush(Context con) {
        return con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).getBoolean(CLASS, false);
    }

    public void configHotPush(Context con, boolean push) {
        con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).edit()
                .putBoolean(MY_HOT_RED, push).apply();
    }

    public boolean getHotPush(Context con) {
        return con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).getBoolean(MY_HOT_RED, false);
    }

    public int getCirclePushUserId(Context con) {
        // -1 means configCirclePush has never run against this user's file.
        return con.getSharedPreferences(this.obtainConfigName(), Context.MODE_PRIVATE).getInt(NEWEST_USER_ID, -1);
    }

    private String obtainConfigName() {
        // The file name is the self id followed by CONFIG_NAME, e.g. self id 42 gives
        // "42CONFIG_RUNTIME"; it is recomputed on every call, so a new self id takes effect on the
        // next read or write.
        return YueyunClient.getInstance().getSelfId() + CONFIG_NAME;
    }

}
