/*
 * Starts the group module's screens through ARouter. Each static method builds a request for one
 * route path, attaches the extras that screen reads, and calls navigation. Paths and the group
 * name are kept as constants so callers and the screens registered under those paths use the same
 * strings. Most methods pass GROUP_GROUP explicitly as the route group. The ForResult variants
 * hand an Activity and a request code to navigation, so the outcome comes back to that Activity's
 * onActivityResult.
 */
package com.elnovio.baselib.arouter;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import static com.elnovio.baselib.arouter.ParamsConstant.CONDITION;
import static com.elnovio.baselib.arouter.ParamsConstant.GROUP_ID;
import static com.elnovio.baselib.arouter.ParamsConstant.USERS;

public class GroupRouterCons {

    /**
     * Route group name passed as the second argument to build. It matches the first segment of
     * each activity path below, which is the group ARouter would otherwise derive from the path
     * itself.
     */
    public static final String GROUP_GROUP = "group";
    /**
     * The first segment of this path is groupservice, not group, so it does not fall under
     * GROUP_GROUP.
     */
    public static final String SERVICE_GROUP = "/groupservice/group";

    /**
     * Activity route paths. If you change a value, the route registered for that screen must
     * change with it, or navigation finds no target for the path.
     */
    public static final String MyGroupActivity = "/group/list";
    public static final String CreateGroupActivity = "/group/create";
    public static final String GroupAtActivity = "/group/at";
    public static final String GroupUserManagerActivity = "/group/usermanager";
    public static final String GroupSettingActivity = "/group/settings";
    public static final String GroupSearchActivity = "/group/search";
    public static final String GroupRemarkActivity = "/group/remark";
    public static final String GroupQrCodeActivity = "/group/qrcode";
    public static final String GroupOwnerTransferActivity = "/group/ownertransfer";
    public static final String GroupNameModifyActivity = "/group/namemodify";
    public static final String GroupMyNickActivity = "/group/mynick";
    public static final String GroupMngDelActivity = "/group/mngdel";
    public static final String GroupMngAddActivity = "/group/mngadd";
    public static final String GroupOwnerMngListActivity = "/group/ownermnglist";
    public static final String GroupMngListActivity = "/group/mnglist";
    public static final String GroupMemberListActivity = "/group/memberlist";
    public static final String GroupAnnouncementActivity = "/group/announcement";
    public static final String GroupMemberAddActivity = "/group/memberadd";
    public static final String GroupMemberDelActivity = "/group/memberdel/";
    public static final String ChoseGroupMemberActivity = "/group/chosemember";

    /**
     * Opens group creation with nothing preselected. The overload below adds a list under USERS.
     */
    public static void launchCreateGroupActivity(){
        ARouter.getInstance().build(CreateGroupActivity, GROUP_GROUP).navigation();
    }

    /**
     * Uses the same route as the no-argument version and also puts the given strings into the
     * extras as a string ArrayList under USERS.
     */
    public static void launchCreateGroupActivity(ArrayList<String> users ){
        ARouter.getInstance().build(CreateGroupActivity, GROUP_GROUP).withStringArrayList(USERS, users).navigation();
    }

    public static void launchMyGroupActivity(){
        ARouter.getInstance().build(MyGroupActivity, GROUP_GROUP).navigation();
    }

    /**
     * Calls navigation(activity, reqCode), so whatever the screen returns reaches activity's
     * onActivityResult with reqCode. The calling Activity must handle that code.
     */
    public static void launchGroupAtActivityForResult(Activity activity, String groupId, int reqCode){
        ARouter.getInstance().build(GroupAtActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .navigation(activity, reqCode);
    }

    /**
     * Like most launchers here, this one carries only GROUP_ID as a String extra. The screen has
     * to read it back under the same key and type.
     */
    public static void launchGroupUserManagerActivity(String groupId){
        ARouter.getInstance().build(GroupUserManagerActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .navigation();
    }

    public static void launchGroupSettingActivity(String groupId){
        ARouter.getInstance().build(GroupSettingActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .navigation();
    }

    /**
     * The two overloads share one route, and only the second fills CONDITION. The search screen
     * must therefore handle that extra being absent.
     */
    public static void launchGroupSearchActivity(){
        ARouter.getInstance().build(GroupSearchActivity, GROUP_GROUP)
                .navigation();
    }

    public static void launchGroupSearchActivity(String condition){
        ARouter.getInstance().build(GroupSearchActivity, GROUP_GROUP)
                .withString(CONDITION, condition).navigation();
    }

    public static void launchGroupRemarkActivity(String groupId){
        ARouter.getInstance().build(GroupRemarkActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .navigation();
    }

    public static void launchGroupQrCodeActivity(String groupId){
        ARouter.getInstance().build(GroupQrCodeActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .navigation();
    }

    public static void launchGroupOwnerTransferActivity(String groupId){
        ARouter.getInstance().build(GroupOwnerTransferActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .navigation();
    }

    public static void launchGroupNameModifyActivity(String groupId){
        ARouter.getInstance().build(GroupNameModifyActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .navigation();
    }

    public static void launchGroupMyNickActivity(String groupId){
        ARouter.getInstance().build(GroupMyNickActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .navigation();
    }

    /**
     * The manager delete and add screens are started for a result, unlike the manager list
     * launchers below. Their outcome comes back to activity under reqCode.
     */
    public static void launchGroupMngDelActivityForResult(Activity activity, String groupId, int reqCode){
        ARouter.getInstance().build(GroupMngDelActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .navigation(activity, reqCode);
    }

    public static void launchGroupMngAddActivityForResult(Activity activity, String groupId, int reqCode){
        ARouter.getInstance().build(GroupMngAddActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .navigation(activity, reqCode);
    }

    public static void launchGroupOwnerMngListActivity(String groupId){
        ARouter.getInstance().build(GroupOwnerMngListActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .navigation();
    }

    public static void launchGroupMngListActivity(String groupId){
        ARouter.getInstance().build(GroupMngListActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .navigation();
    }

    public static void launchGroupMemberListActivity(String groupId){
        ARouter.getInstance().build(GroupMemberListActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .navigation();
    }

    public static void launchGroupAnnouncementActivity(String groupId){
        ARouter.getInstance().build(GroupAnnouncementActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .navigation();
    }

    /**
     * Puts both the group id and a string list under USERS into the same request.
     */
    public static void launchGroupMemberAddActivity(String groupId, ArrayList<String> users){
        ARouter.getInstance().build(GroupMemberAddActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .withStringArrayList(USERS, users)
                .navigation();
    }

    public static void launchGroupMemberDelActivity(String groupId){
        ARouter.getInstance().build(GroupMemberDelActivity, GROUP_GROUP).withString(GROUP_ID, groupId)
                .navigation();
    }

    /**
     * Calls build without a group, so ARouter takes the group from the path's first segment, which
     * is also group here.
     */
    public static void startChoseGroupMemberActivity(String groupId){
        ARouter.getInstance().build(ChoseGroupMemberActivity).withString(GROUP_ID, groupId)
                .navigation();
    }
}
