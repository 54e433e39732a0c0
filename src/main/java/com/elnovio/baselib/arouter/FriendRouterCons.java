/*
 * Route paths and static launch helpers for friend, contact label, self-data and company group
 * screens. Every helper builds a postcard with the explicit friend group, whatever the first
 * segment of its path. It then adds its arguments as extras under fixed string keys and navigates.
 * The ForResult helpers and startContactLabelUserAddActivity navigate with an activity and a
 * request code, so the answer returns to that activity's onActivityResult. Keys are string
 * literals repeated in each helper, so renaming one means changing it here and in the receiving
 * screen together.
 */
package com.elnovio.baselib.arouter;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnovio.baselib.pojoproxy.City;
import com.elnovio.baselib.pojoproxy.State;

import java.util.ArrayList;

public class FriendRouterCons {

    /**
     * Group passed to build by every helper in this class.
     */
    public static final String GROUP_FRIEND = "friend";
    public static final String SERVICE_FRIEND = "/yyservice/friend";
    public static final String FriendAgreeActivity = "/friend/agree";
    public static final String FriendDetailActivity = "/friend/detail";
    public static final String AddFriendActivity = "/friend/add";
    public static final String FriendListActivity = "/friend/list";
    public static final String FriendMoreInfoActivity = "/friend/moreinfo";
    public static final String FriendPermissionActivity = "/friend/permission";
    public static final String FriendRequestActivity = "/friend/request";
    public static final String FriendSearchActivity = "/friend/search";
    public static final String SearchFriendActivity = "/friend/searchfriend";
    public static final String SetRemarkAndLabelActivity = "/friend/setremarkandlabel";
    public static final String NotifyListActivity = "/friend/notifylist";
    public static final String AboutusActivity2 = "/friend/aboutus2";
    public static final String ActivityMyInfo2 = "/friend/myinfo";
    public static final String UserLabelManagerActivity2 = "/friend/userlabelmanager";
    /**
     * These paths begin with /contactlabel, but the helpers pass group friend explicitly. ARouter
     * therefore looks them up in that group, not in a group named after the first path segment.
     */
    public static final String ContactLabelManagerActivity = "/contactlabel/manager";
    public static final String ContactLabelUserAddActivity = "/contactlabel/useradd";
    public static final String CreateContactLabelActivity = "/contactlabel/create";
    public static final String ContactLabelDetailActivity = "/contactlabel/detail";
    /**
     * These /selfdata routes are likewise looked up in group friend by the helpers below.
     */
    public static final String AddressSettingsProvinceActivity = "/selfdata/addresssettingsprovince";
    public static final String AddressSettingsCityActivity = "/selfdata/addresssettingscity";
    public static final String AddressSettingsActivity = "/selfdata/addresssettings";
    public static final String NickChangeActivity = "/selfdata/nickchange";
    public static final String SignatureModifyActivity = "/selfdata/signaturemodify";
    public static final String MyQrcodeActivity = "/selfdata/qrcode";
    public static final String WxIdChangeActivity = "/selfdata/wxidchange";
    public static final String PrivacyActivity = "/selfdata/privacy";
    public static final String NewMsgNotifyActivity = "/selfdata/newmsgnotify";
    public static final String FriendChatSettingActivity = "/friend/chatsettings";
    /**
     * The /group paths are also routed under friend by the company group helpers.
     */
    public static final String AddCompanyGroupActivity = "/group/companyadd";
    public static final String CreateCompanyGroupActivity = "/group/companycreate";
    public static final String FriendSettingActivity = "/friend/friendsetting";
    public static final String ComplaintActivity = "/friend/complain";
    public static final String WebviewActivity = "/friend/web";

    /**
     * Second block of /selfdata screens, also launched under group friend.
     */
    public static final String ChatSettingsActivity = "/selfdata/chatsettings";
    public static final String CurrencyActivity = "/selfdata/currency";
    public static final String NoDisturbModeActivity = "/selfdata/nodisturbmode";
    public static final String AccountSafeActivity = "/selfdata/accountsafe";
    public static final String PersonalSettingsActivity = "/selfdata/personalsettings";
    public static final String GenderSettingsActivity = "/selfdata/gendersetting";
    public static final String ClapClapActivity = "/friend/clapclap";
    public static final String LabelUserChoseActivity = "/friend/labelchoseuser";
    public static final String ExtraInfoActivity = "/friend/extrainfo";


    /**
     * TAG_ID is the key also used by the label chooser and label user-add helpers, so all three
     * screens share one label id extra.
     */
    public static void startContactLabelDetailActivity(String tagId) {
        ARouter.getInstance().build(ContactLabelDetailActivity, GROUP_FRIEND)
                .withString("TAG_ID",tagId)
                .navigation();
    }

    public static void startExtraInfoActivity() {
        ARouter.getInstance().build(ExtraInfoActivity, GROUP_FRIEND)
                .navigation();
    }

    /**
     * Opens the label chooser for result. TAG_ID names the label and USERS carries the given
     * string list; the result returns to activity with requestCode.
     */
    public static void startLabelUserChoseActivityForResult(Activity activity,String tagId, ArrayList<String> userIds, int requestCode) {
        ARouter.getInstance().build(LabelUserChoseActivity, GROUP_FRIEND)
                .withString("TAG_ID",tagId)
                .withStringArrayList("USERS",userIds)
                .navigation(activity,requestCode);
    }

    public static void startClapClapActivity() {
        ARouter.getInstance().build(ClapClapActivity, GROUP_FRIEND)
                .navigation();
    }

    /**
     * Unlike the other helpers, the keys here are camel-case protocolTitle and protocolUrl, and
     * the web screen must read them verbatim.
     */
    public static void startWebviewActivity(String title,String url){
        ARouter.getInstance().build(WebviewActivity, GROUP_FRIEND)
                .withString("protocolTitle",title)
                .withString("protocolUrl",url)
                .navigation();
    }

    /**
     * This helper and the six after it only build and navigate, passing no extras.
     */
    public static void startGenderSettingsActivity() {
        ARouter.getInstance().build(GenderSettingsActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startChatSettingsActivity() {
        ARouter.getInstance().build(ChatSettingsActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startPersonalSettingsActivity() {
        ARouter.getInstance().build(PersonalSettingsActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startAccountSafeActivity() {
        ARouter.getInstance().build(AccountSafeActivity, GROUP_FRIEND)
                .navigation();
    }


    public static void startNoDisturbModeActivity() {
        ARouter.getInstance().build(NoDisturbModeActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startCurrencyActivity() {
        ARouter.getInstance().build(CurrencyActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startComplaintActivity() {
        ARouter.getInstance().build(ComplaintActivity, GROUP_FRIEND)
                .navigation();
    }

    /**
     * USER_ID is the key used by every single-user friend helper in this class, including agree,
     * detail, permission, request, setting, remark and label manager.
     */
    public static void startFriendChatSettingActivity(String userId) {
        ARouter.getInstance().build(FriendChatSettingActivity, GROUP_FRIEND)
                .withString("USER_ID",userId)
                .navigation();
    }

    /**
     * Both overloads open the same company create screen; the second one adds USERS.
     */
    public static void launchCompanyCreateGroupActivity() {
        ARouter.getInstance().build(CreateCompanyGroupActivity,GROUP_FRIEND)
                .navigation();
    }

    /**
     * USERS is the same key as AppRouterCons' create-group helper, but the path and group differ.
     */
    public static void launchCompanyCreateGroupActivity(ArrayList<String> users) {
        ARouter.getInstance().build(CreateCompanyGroupActivity,GROUP_FRIEND)
                .withStringArrayList("USERS",users)
                .navigation();
    }

    /**
     * Sends GROUP_ID together with the USERS list to the company add screen, under group friend.
     */
    public static void launchCompanyGroupMemberAddActivity(String groupId,ArrayList<String> users) {
        ARouter.getInstance().build(AddCompanyGroupActivity,GROUP_FRIEND)
                .withString("GROUP_ID",groupId)
                .withStringArrayList("USERS",users)
                .navigation();
    }

    /**
     * This self-data helper and the six after it send no extras.
     */
    public static void startNewMsgNotifyActivity() {
        ARouter.getInstance().build(NewMsgNotifyActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startPrivacyActivity() {
        ARouter.getInstance().build(PrivacyActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startWxIdChangeActivity() {
        ARouter.getInstance().build(WxIdChangeActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startMyQrcodeActivity() {
        ARouter.getInstance().build(MyQrcodeActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startSignatureModifyActivity() {
        ARouter.getInstance().build(SignatureModifyActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startNickChangeActivity() {
        ARouter.getInstance().build(NickChangeActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startAddressSettingsActivity() {
        ARouter.getInstance().build(AddressSettingsActivity, GROUP_FRIEND)
                .navigation();
    }

    /**
     * Opens the province picker for result. STATES holds State objects, which must be Parcelable,
     * and the result returns to activity with requestCode.
     */
    public static void startAddressSettingsProvinceActivityForResult(Activity activity, ArrayList<State> stateList,int requestCode) {
        ARouter.getInstance().build(AddressSettingsProvinceActivity, GROUP_FRIEND)
                .withParcelableArrayList("STATES", stateList)
                .navigation(activity,requestCode);
    }

    /**
     * Same pattern as the province helper, with City objects under CITIES.
     */
    public static void startAddressSettingsCityActivityForResult(Activity activity,ArrayList<City> cityList,int requestCode) {
        ARouter.getInstance().build(AddressSettingsCityActivity, GROUP_FRIEND)
                .withParcelableArrayList("CITIES",cityList)
                .navigation(activity,requestCode);
    }

    public static void startActivityMyInfo2() {
        ARouter.getInstance().build(ActivityMyInfo2, GROUP_FRIEND)
                .navigation();
    }

    public static void startContactLabelManagerActivity() {
        ARouter.getInstance().build(ContactLabelManagerActivity, GROUP_FRIEND)
                .navigation();
    }

    /**
     * The labelId parameter is sent under TAG_ID, the key the other label helpers use. The result
     * returns to activity with requestCode.
     */
    public static void startContactLabelUserAddActivity(Activity activity, String labelId, int requestCode) {
        ARouter.getInstance().build(ContactLabelUserAddActivity, GROUP_FRIEND)
                .withString("TAG_ID",labelId)
                .navigation(activity,requestCode);
    }

    public static void startCreateContactLabelActivity() {
        ARouter.getInstance().build(CreateContactLabelActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startAddFriendActivity() {
        ARouter.getInstance().build(AddFriendActivity, GROUP_FRIEND)
                .navigation();
    }

    /**
     * Only USER_ID is passed; the agree screen gets no other extras.
     */
    public static void startFriendAgreeActivity(String userId) {
        ARouter.getInstance().build(FriendAgreeActivity, GROUP_FRIEND)
                .withString("USER_ID",userId)
                .navigation();
    }

    public static void startFriendDetailActivity(String userId) {
        ARouter.getInstance().build(FriendDetailActivity, GROUP_FRIEND)
                .withString("USER_ID",userId)
                .navigation();
    }

    /**
     * This overload adds an int SOURCE extra; the one-argument form leaves SOURCE absent.
     */
    public static void startFriendDetailActivity(String userId,int source) {
        ARouter.getInstance().build(FriendDetailActivity, GROUP_FRIEND)
                .withString("USER_ID",userId)
                .withInt("SOURCE",source)
                .navigation();
    }

    public static void startFriendListActivity() {
        ARouter.getInstance().build(FriendListActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startFriendMoreInfoActivity() {
        ARouter.getInstance().build(FriendMoreInfoActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startFriendPermissionActivity(String userId) {
        ARouter.getInstance().build(FriendPermissionActivity, GROUP_FRIEND)
                .withString("USER_ID",userId)
                .navigation();
    }

    public static void startFriendRequestActivity(String userId) {
        ARouter.getInstance().build(FriendRequestActivity, GROUP_FRIEND)
                .withString("USER_ID",userId)
                .navigation();
    }

    /**
     * Opens the search screen without CONDITION; the overload below adds it as a string extra.
     */
    public static void startFriendSearchActivity() {
        ARouter.getInstance().build(FriendSearchActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startFriendSearchActivity(String condition) {
        ARouter.getInstance().build(FriendSearchActivity, GROUP_FRIEND)
                .withString("CONDITION",condition)
                .navigation();
    }

    /**
     * SearchFriendActivity and FriendSearchActivity are separate paths, /friend/searchfriend and
     * /friend/search, whose constant names differ only in word order.
     */
    public static void startSearchFriendActivity() {
        ARouter.getInstance().build(SearchFriendActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startFriendSettingActivity(String userId) {
        ARouter.getInstance().build(FriendSettingActivity, GROUP_FRIEND)
                .withString("USER_ID",userId)
                .navigation();
    }

    public static void startNotifyListActivity() {
        ARouter.getInstance().build(NotifyListActivity, GROUP_FRIEND)
                .navigation();
    }

    public static void startSetRemarkAndLabelActivity(String userId) {
        ARouter.getInstance().build(SetRemarkAndLabelActivity, GROUP_FRIEND)
                .withString("USER_ID",userId)
                .navigation();
    }

    public static void startUserLabelManagerActivity2(String userId) {
        ARouter.getInstance().build(UserLabelManagerActivity2, GROUP_FRIEND)
                .withString("USER_ID",userId)
                .navigation();
    }

    /**
     * Targets the AboutusActivity2 path with no extras.
     */
    public static void startAboutUs() {
        ARouter.getInstance().build(AboutusActivity2, GROUP_FRIEND)
                .navigation();
    }

}
