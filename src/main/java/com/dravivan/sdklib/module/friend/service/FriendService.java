/*
 * Implements the friend and user-profile service as one lazily created shared instance. Most
 * public methods first check their arguments. On bad input they log and return without calling
 * back. Otherwise they hand a runnable to work(...), which builds a request package and passes it
 * to commonSend with a numeric request code, optional sender and receiver ids, and an optional
 * extra value such as a user id, a Pair or a bean. Local answers come from FriendDataRepository,
 * FriendTableManager and the shared lists and flags in FriendServiceShare, and are mostly
 * delivered through main(...). Several flows chain calls. Profile edits read the current extra
 * info first. Friend adds and invite replies read the own nick first. Friend lists and friendship
 * checks start a friend sync when the share says none has happened. Change events go out through
 * notifyUI under integer ids that the register and unregister methods pair with listener types.
 */
package com.dravivan.sdklib.module.friend.service;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.module.auth.remote.entities.UserBasicBean;
import com.dravivan.sdklib.module.auth.remote.entities.UserExtraBean;
import com.dravivan.sdklib.module.common.ReqTimeManager;
import com.dravivan.sdklib.module.friend.FriendReqTimeKey;
import com.dravivan.sdklib.module.friend.dao.FriendDataRepository;
import com.dravivan.sdklib.module.friend.local.FriendTableManager;
import com.dravivan.sdklib.module.friend.remote.FriendDataPackage;
import com.dravivan.sdklib.module.friend.remote.entities.ContactLabel;
import com.dravivan.sdklib.module.friend.remote.entities.FriendInvite;
import com.dravivan.sdklib.module.friend.remote.entities.TagUserOperate;
import com.dravivan.sdklib.module.friend.remote.pkgs.AddFriendPassPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.AddFriendPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.AddNewFriendTagPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.BaseInfoBatchPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.DelFriendPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.FriendPermissionPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.FriendPostPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.FriendTagListPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.FriendTagUserListPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.ModifyExtraPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.ModifyFriendRemarkPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.ModifyNickPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.ModifyOtherExtraPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.ModifyTagPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.RemoveTagPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.ReplyInvitePkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.SearchFriendPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.SelfPermissionSettingsPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.UpdateCircleVisibleTimePkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.UpdateFriendCheckingPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.UpdateFriendPermissionPkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.UpdateStrangersVisiblePkg;
import com.dravivan.sdklib.module.friend.remote.pkgs.UpdateUserTagPkg;
import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendService;
import com.dravivan.sdklib.yueyunsdk.friend.constant.FriendDefine;
import com.dravivan.sdklib.yueyunsdk.friend.constant.IFriendConfig;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendInviteChangeBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSearchBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.Preconditions;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no state of its own besides the singleton. Shared friend state lives in FriendServiceShare,
 * returned by getServiceShare, and in the repositories and tables. Because the class implements
 * both IFriendService and IFriendServiceInner, one object serves the public API and the
 * package-internal callers.
 */
public final class FriendService extends BaseService implements IFriendService, IFriendServiceInner, FriendDefine{

    public static final String TAG = "FriendService";
    /**
     * Created on the first call to either static getter and shared by both. The constructor is
     * private, so those getters are the only way to get an instance.
     */
    private static FriendService instance;



    private FriendService() {
    }

    /**
     * Double-checked lazy creation. The unlocked null test skips the lock once the instance
     * exists. The second test inside the lock stops two racing threads from each building an
     * instance.
     */
    static FriendService getFriendService(){
        if(instance == null){
            synchronized (FriendService.class){
                if(instance== null){
                    instance = new FriendService();
                }
            }
        }
        return instance;
    }

    /**
     * Same lazy creation as getFriendService, returning the same object typed as
     * IFriendServiceInner, so callers only see the internal interface.
     */
    static IFriendServiceInner getFriendServiceInner(){
        if(instance == null){
            synchronized (FriendService.class){
                if(instance== null){
                    instance = new FriendService();
                }
            }
        }
        return instance;
    }

    @Override
    public FriendServiceShare getServiceShare() {
        return FriendServiceShare.getInstance();
    }

    @Override
    protected String getWorkThreadName() {
        return "FR_THREAD";
    }

    @Override
    public boolean isFriendDel(final String userId) {
        try{
            Preconditions.checkString(userId,"isFriendDel","userId");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(isFriendDel) is wrong:"+e.getMessage());
            return false;
        }
        return getServiceShare().getDelFriendList().contains(userId);
    }

    @Override
    public void reqSearchFriend(final String condition, final IFriendCallback.UserSearchCallback callback) {
        YLog.d(TAG,"reqSearchFriend: "+condition);
        try{
            Preconditions.checkString(condition,"reqSearchFriend","condition");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqSearchFriend) is wrong:"+e.getMessage());
            return;
        }

        if(null == callback){
            return;
        }

        reqSearchFriendImpl(condition, callback);
    }

    /**
     * Builds the search package inside the work runnable and sends it with request code 1 and no
     * sender, receiver or extra value. The search result reaches the callback through commonSend.
     */
    private void reqSearchFriendImpl(final String condition, final IFriendCallback.UserSearchCallback callback){
        YLog.d(TAG,"reqSearchFriendImpl: "+condition);
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = SearchFriendPkg.createSearchFriend(condition);
                commonSend(1,pkgData,callback);
            }
        });
    }

    @Override
    public void reqUserBasic2(final String userId, final IFriendCallback.UserBasicCallback2 callback) {
        YLog.d(TAG,"reqUserBasic2 userId:"+userId);
        try{
            Preconditions.checkString(userId,"reqUserBasic2","userId");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqUserBasic2) is wrong:"+e.getMessage());
            return;
        }

        //check local userNotExistList
        if(getServiceShare().getUserNotExistList().contains(userId)){
            YLog.e(TAG,"reqUserBasic2 req user not exist :"+userId);
            baseCallbackErr(callback, 19);
            return;
        }

        //get is friend or not
        reqUserIsFriend(userId,new IFriendCallback.BooleanCallback() {
            @Override
            public void callback(boolean data) {
                // Forwards the friend flag so the worker step can decide whether this id is
                // throttled as a stranger. reqUserIsFriend answers false for the own id and while
                // friends are unsynced, so those cases take the stranger rules.
                reqUserBasic2(data , userId , callback);
            }
        });
    }

    /**
     * Decides between the server and the local row. Example: a stranger whose time key is due goes
     * straight to reqUserBasicImpl2. A friend, the own id, or a stranger refreshed recently reads
     * the local row instead, and reaches the server only when that row has an empty user name.
     */
    private void reqUserBasic2(final boolean isFriend,final String userId, final IFriendCallback.UserBasicCallback2 callback){
        work(new Runnable() {
            @Override
            public void run() {
                //check req time, only strangers are refreshed from server
                boolean needReq = false;
                if((!userId.equals(YueyunClient.getInstance().getSelfId()))&&(!isFriend)){
                    // The time key is built per user id, so each stranger is throttled on its own.
                    // ReqTimeManager receives 600 * 1000 = 600000 ms as the interval.
                    String tag = FriendReqTimeKey.getFriendBasicKey(userId);
                    if(ReqTimeManager.getInstance().needReq(tag,600 * 1000L)){//10min
                        needReq = true;
                    }
                }
                if(needReq){
                    reqUserBasicImpl2(userId,callback);
                    return;
                }


                // The result is dereferenced at once, so this path depends on queryUserInfoData
                // returning a bean and not null. An empty user name is the sign that the stored
                // row holds nothing usable.
                final UserBasicBean userBasicBean = FriendDataRepository.getInstance().queryUserInfoData(userId);
                if(!TextUtils.isEmpty(userBasicBean.getUserName())){
                    // Local hit: the bean is delivered on main and the server is not contacted. A
                    // null callback is tolerated.
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if(null != callback){
                                callback.callbackSucc(userBasicBean);
                            }
                        }
                    });
                    return;
                }

                //if no local data ,go to server to find it

                reqUserBasicImpl2(userId,callback);
            }
        });
    }

    /**
     * Package-visible server fetch for basic info. queryUserBasic also calls it, with a null
     * callback. The boolean from addUserBasicReq controls deduplication. False with a null
     * callback drops the call. False with a real callback still sends, so that caller is never
     * left without an answer.
     */
    void reqUserBasicImpl2(final String userId, final IFriendCallback.UserBasicCallback2 callback){
        YLog.d(TAG,"reqUserBasicImpl2 userId:"+userId);
        //user duplicate filter , if a req is sending , pass other req

        boolean added = getServiceShare().addUserBasicReq(userId);

        //a duplicate req without callback is dropped
        if(!added && null==callback){
            YLog.e(TAG,"reqUserBasicInfo2 duplicate req :"+userId);
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                // Request code 8 from self to the user, with no package body and the user id as
                // the extra value.
                commonSend(8, YueyunClient.getInstance().getSelfId(), userId, null, userId,callback);
            }
        });
    }




    @Override
    public void reqAddFriend2(String friendId, INotifyCallBack.CommonCallback callback) {
        reqAddFriend2(friendId,"",callback);
    }

    @Override
    public void reqAddFriend2(final String userId, final String verificationContent, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG,"reqAddFriend2 userId :"+userId);
        try{
            Preconditions.checkString(userId,"reqAddFriend2","userId");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqAddFriend2) is wrong:"+e.getMessage());
            return;
        }

        reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean data) {
                if(null == data || TextUtils.isEmpty(data.getUserName())){
                    YLog.e(TAG,"reqAddFriend2 reqSelfInfo2 data error,data="+data);
                    baseCallbackErr(callback,-2);
                    return;
                }
                reqAddFriendImpl(userId,data.getUserName(), verificationContent, callback);
            }

            @Override
            public void callbackErr(int errCode) {
                baseCallbackErr(callback,errCode);
            }
        });
    }

    /**
     * Request code 2 from self to the target. The package carries the own nick and the
     * verification text, and its first argument is given as an empty string.
     */
    private void reqAddFriendImpl(final String userId, final String myNick,String verificationContent, final INotifyCallBack.CommonCallback callback){
        YLog.d(TAG,"reqAddFriendImpl userId: "+userId+",myNick:"+myNick);
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = AddFriendPkg.createAddFriend("",myNick,verificationContent);
                commonSend(2,YueyunClient.getInstance().getSelfId(),userId,pkgData,callback);
            }
        });
    }


    @Override
    public void reqReplyFriendInvite2(final boolean agree , final String friendId, final String friendNick, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG,"reqReplyFriendInvite2 agree: "+agree+",friendId:"+friendId+",friendNick:"+friendNick);
        try{
            Preconditions.checkString(friendId,"reqReplyFriendInvite2","friendId");
            Preconditions.checkString(friendNick,"reqReplyFriendInvite2","friendNick");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqReplyFriendInvite2) is wrong:"+e.getMessage());
            return;
        }

        reqSelfInfo2(new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean data) {
                if(null == data || TextUtils.isEmpty(data.getUserName())){
                    YLog.e(TAG,"reqReplyFriendInvite2 reqSelfInfo2 data error,data="+data);
                    baseCallbackErr(callback,-2);
                    return;
                }
                reqReplyFriendInviteImpl(agree,friendId,friendNick,data.getUserName(),callback);
            }

            @Override
            public void callbackErr(int errCode) {
                baseCallbackErr(callback,errCode);
            }
        });
    }

    /**
     * Request code 4 from self to the friend. It carries a Pair of friend id and agree flag as the
     * extra value, next to the reply package built from both nicks.
     */
    private void reqReplyFriendInviteImpl(final boolean agree , final String friendId, final String friendNick, final String myNick,final INotifyCallBack.CommonCallback callback){
        YLog.d(TAG,"reqReplyFriendInviteImpl agree: "+agree+",friendId:"+friendId+",friendNick:"+friendNick+",myNick:"+myNick);
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = ReplyInvitePkg.createReplyFriendInvite(agree,friendNick,friendId,myNick);
                Pair pair = new Pair(friendId,agree);
                commonSend(4,YueyunClient.getInstance().getSelfId(),friendId,pkgData,pair,callback);
            }
        });
    }


    @Override
    public void reqDelFriend(String friendId, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG,"reqDelFriend friendId: "+friendId);
        try{
            Preconditions.checkString(friendId,"reqDelFriend","friendId");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqDelFriend) is wrong:"+e.getMessage());
            return;
        }
        final String finFriId = friendId;
        reqDelFriendImpl(finFriId,callback);
    }

    /**
     * Request code 5 from self to the friend, with no extra value.
     */
    private void reqDelFriendImpl(final String finFriId, final INotifyCallBack.CommonCallback callback){
        YLog.d(TAG,"reqDelFriendImpl: friendId :"+finFriId);
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = DelFriendPkg.createDelFriend(finFriId);
                commonSend(5,YueyunClient.getInstance().getSelfId(),finFriId,pkgData,callback);
            }
        });
    }


    /**
     * Request code 9 from self to the user, with no body and the user id as extra. Unlike basic
     * info, this path has no pending-request deduplication, so each call sends.
     */
    private void reqUserExtraInfoImpl2(final String userId, final Inner.DetailInfoCallback callback){
        YLog.d(TAG,"reqUserExtraInfoImpl2 userId: "+userId);
        work(new Runnable() {
            @Override
            public void run() {
                commonSend(9,YueyunClient.getInstance().getSelfId(),userId,null,userId,callback);
            }
        });
    }

    /**
     * Sends a full replacement of the own extra profile. The package carries gender, birthday,
     * signature, wxId and address together. A UserExtraBean keyed to the own id with the same five
     * values goes to commonSend as the extra value under request code 10. The public edit methods
     * therefore fill the fields they do not change from a freshly read bean.
     */
    private void reqModifyExtraInfoImpl(final IUserExtraBean.GenderEnum gender, final String birthday, final String signature,String wxid, String address,final INotifyCallBack callback){
        YLog.d(TAG,"reqModifyExtraInfoImpl: gender:"+gender+",birthday:"+birthday+",signature:"+signature);
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = ModifyExtraPkg.createModifySelfExtraInfo(gender, birthday, signature,wxid,address);
                UserExtraBean userExtraBean = new UserExtraBean(YueyunClient.getInstance().getSelfId());
                userExtraBean.setBirthday(birthday);
                userExtraBean.setGender(gender);
                userExtraBean.setSignature(signature);
                userExtraBean.setWxId(wxid);
                userExtraBean.setAddress(address);
                commonSend(10,pkgData, userExtraBean,callback);
            }
        });
    }




    /**
     * Request code 13. The new nick is passed both inside the package and as the extra value.
     */
    private void reqModifyNickImpl(final String newNick, final INotifyCallBack.CommonCallback callback){
        YLog.d(TAG,"reqModifyNickImpl: "+newNick);
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = ModifyNickPkg.createModifyNick(newNick);
                commonSend(13,pkgData,newNick,callback);
            }
        });
    }

    /**
     * Request code 15 with the batch package. This direct path does no per-id deduplication and no
     * local lookup.
     */
    private void reqUserBasicInfoBatchImpl2(final List<String> userIds, final IFriendCallback.UserBasicListCallback2 callback){
        YLog.d(TAG,"reqUserBasicInfoBatchImpl2: "+userIds);
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = BaseInfoBatchPkg.createBasicInfoBatch(userIds);
                commonSend(15,pkgData,callback);
            }
        });
    }

    /**
     * Request code 16. The timestamp goes both into the package and into the extra value.
     * reqUserIsFriend and reqFriendList reach this with 0 when they start a friend sync.
     */
    private void reqFriendPostImpl(final long timestamp, final INotifyCallBack.CommonCallback callback){
        YLog.d(TAG,"reqFriendPostImpl: "+timestamp);
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = FriendPostPkg.createFriendPost(timestamp);
                commonSend(16,pkgData,timestamp,callback);
            }
        });
    }

    /**
     * Request code 18 from self to the user.
     */
    private void reqAddFriendPassImpl(final String userId, final INotifyCallBack.CommonCallback callback){
        YLog.d(TAG,"reqAddFriendPassImpl userId: "+userId);
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = AddFriendPassPkg.pkgAddFriendPass(userId);
                commonSend(18,YueyunClient.getInstance().getSelfId(),userId,pkgData,callback);
            }
        });
    }

    /**
     * Sent only after the avatar upload in reqModifyHeadPortrait has succeeded. It uses request
     * code 19 with a null package and no extra value.
     */
    private void reqUploadNewHeadPost(final INotifyCallBack.CommonCallback callBack){
        YLog.d(TAG,"reqUploadNewHeadPost : ");
        work(new Runnable() {
            @Override
            public void run() {
                commonSend(19,null,callBack);
            }
        });
    }
    
    
    

    /**
     * Shared error path. It accepts any CommonAbsCallback, including Inner.DetailInfoCallback,
     * ignores a null callback, and posts callbackErr through main. Codes raised in this class are
     * 19 for ids on the nonexistent list or a null extra bean, -2 for a missing own nick, and
     * -1000 for a failed avatar upload. Other codes are forwarded from inner calls.
     */
    private void baseCallbackErr(final INotifyCallBack.CommonAbsCallback callback, final int errCode){
        main(new Runnable() {
            @Override
            public void run() {
                if(null != callback){
                    callback.callbackErr(errCode);
                }
            }
        });
    }
    @Override
    public void reqSelfInfo2(IFriendCallback.UserBasicCallback2 callback) {
        YLog.d(TAG,"reqSelfInfo2");
        reqUserBasic2(YueyunClient.getInstance().getSelfId() , callback);
    }

    @Override
    public String querySelfNick() {
        return queryUserNick(YueyunClient.getInstance().getSelfId());
    }

    @Override
    public String queryUserNick(String userId) {
        try{
            Preconditions.checkString(userId,"queryUserNick","userId");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(queryUserNick) is wrong:"+e.getMessage());
            return null;
        }

        //call database
        IUserBasicBean userBasic = queryUserBasic(userId);

        return userBasic.getUserName();
    }

    @Override
    public void reqUserDetail(final String userId, final IFriendCallback.UserBasicCallback2 callback2) {
        reqUserBasic2(userId, new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(final IUserBasicBean data) {

                //check local extra info
                if(!data.getUserExtraBean().hasLocalInfo()){
                    //need req info
                    reqUserExtraInfo2(userId, new Inner.DetailInfoCallback() {
                        @Override
                        public void callbackSucc(IUserExtraBean bean) {
                            if(null != callback2){
                                callback2.callbackSucc(data);
                            }
                        }

                        @Override
                        public void callbackErr(int errCode) {
                            if(null!=callback2){
                                callback2.callbackErr(errCode);
                            }
                        }
                    });
                }else{
                    //ready to call callback
                    if(null != callback2){
                        callback2.callbackSucc(data);
                    }
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if(null != callback2){
                    callback2.callbackErr(errCode);
                }
            }
        });
    }

    @Override
    public void reqSelfDetail(IFriendCallback.UserBasicCallback2 callback) {
        reqUserDetail(YueyunClient.getInstance().getSelfId(),callback);
    }

    /**
     * For a valid id that is not on the nonexistent list, this always sends request code 9, with
     * no local cache check. An id on that list gets error 19 through baseCallbackErr. A blank id
     * returns without calling back.
     */
    public void reqUserExtraInfo2(final String userId, final Inner.DetailInfoCallback callback) {
        YLog.d(TAG,"reqUserExtraInfo2 userId: "+userId);
        try{
            Preconditions.checkString(userId,"reqUserExtraInfo2","userId");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqUserExtraInfo2) is wrong:"+e.getMessage());
            return;
        }

        //check local userNotExistList
        if(getServiceShare().getUserNotExistList().contains(userId)){
            baseCallbackErr(callback,19);
            return;
        }

        //req finally
        reqUserExtraInfoImpl2(userId,callback);
    }

    /**
     * Each own-profile edit below calls this to get the current extra values before re-sending
     * them with one field replaced.
     */
    public void reqSelfExtraInfo2(Inner.DetailInfoCallback callback) {
        YLog.d(TAG,"reqSelfExtraInfo2: ");
        reqUserExtraInfo2(YueyunClient.getInstance().getSelfId(),callback);
    }

    @Override
    public void reqModifyNick(String newNick, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG,"reqModifyNick: "+newNick);
        try{
            Preconditions.checkString(newNick,"reqModifyNick","newNick");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqModifyNick) is wrong:"+e.getMessage());
            return;
        }
        final String finNk = newNick;
        reqModifyNickImpl(finNk,callback);

    }

    @Override
    public void reqFriendPost(long timestamp, INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG,"reqFriendPost: ");
        long finTime;
        if(timestamp < 0){
            finTime = 0;
        }else{
            finTime = timestamp;
        }
        reqFriendPostImpl(finTime, callback);
    }

    /**
     * Copies the id list before handing it on, so changes the caller makes afterwards do not reach
     * the package built inside the work runnable. No argument check is made on this path.
     */
    public void reqUserBasicInfoBatchPatch2(List<String> userIds, IFriendCallback.UserBasicListCallback2 callback) {
        YLog.d(TAG,"reqUserBasicInfoBatchPatch2: "+userIds);
        final List<String> idList = new ArrayList<>(userIds);
        reqUserBasicInfoBatchImpl2(idList, callback);
    }

    @Override
    public void reqAddFriendPass(String userId, INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG,"reqAddFriendPass userId: "+userId);
        try{
            Preconditions.checkString(userId,"reqAddFriendPass","userId");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqAddFriendPass) is wrong:"+e.getMessage());
            return;
        }
        reqAddFriendPassImpl(userId,callback);
    }

    @Override
    public void reqUserBasicInfoBatch2(final List<String> userIds, final IFriendCallback.UserBasicListCallback2 callback) {
        YLog.d(TAG,"reqUserBasicInfoBatch2: "+userIds);
        try{
            Preconditions.checkListNotNull(userIds,"reqUserBasicInfoBatch2","userIds");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqUserBasicInfoBatch2) is wrong:"+e.getMessage());
            return;
        }
        //proxy call
        work(new Runnable() {
            @Override
            public void run() {
                UserBasicInfoBatchHandler.HandlerInterface2 handlerInterface = new UserBasicInfoBatchHandler.HandlerInterface2() {
                    @Override
                    public void onReqFinished(final List<IUserBasicBean> resultData) {
                        YLog.d(TAG ,"reqUserBasicInfoBatch2 onReqFinished: "+resultData);
                        main(new Runnable() {
                            @Override
                            public void run() {
                                if(null != callback){
                                    callback.callbackSucc(resultData);
                                }
                            }
                        });
                    }

                    @Override
                    public void onReqErr(final int errCode) {
                        baseCallbackErr(callback,errCode);
                    }
                };

                // A fresh handler is created and started for each call, inside the work runnable.
                UserBasicInfoBatchHandler handler = new UserBasicInfoBatchHandler(userIds, handlerInterface);
                handler.start();
            }
        });
    }

    @Override
    public void reqModifyBirthday2(final String birthday, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG,"reqModifyBirthday2 birthday: "+birthday);
        try{
            Preconditions.checkString(birthday,"reqModifyBirthday2","birthday");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqModifyBirthday2) is wrong:"+e.getMessage());
            return;
        }
        reqSelfExtraInfo2(new Inner.DetailInfoCallback() {
            @Override
            public void callbackSucc(IUserExtraBean bean) {
                if(null == bean){
                    baseCallbackErr(callback,19);
                    return;
                }
                reqModifyExtraInfoImpl(bean.getGender(),birthday,bean.getSignature(),bean.getWxId(),bean.getAddress(),callback);
            }

            @Override
            public void callbackErr(int errCode) {
                baseCallbackErr(callback,errCode);
            }
        });
    }

    @Override
    public void reqModifyPassword(String newPwd, INotifyCallBack.CommonCallback callback) {
        String pkgData = FriendDataPackage.createModifyPWD(newPwd,"a");
        commonSend(11,pkgData,newPwd,callback);
    }

    @Override
    public void reqGetValidateCode(final String uName, final String type, final IAuthCallback.GetCodeCallback callback) {
        YLog.d(TAG, "reqGetValidateCode: "+uName);
        String pkgData = FriendDataPackage.createGetValidateCode(uName,type);
        commonSend(14,pkgData,callback);
    }

    @Override
    public void reqModifyWxId(final String newWxId, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG,"reqModifyWxId: "+newWxId);
        try{
            Preconditions.checkNotNull(newWxId,"reqModifyWxId","newWxId");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqModifyWxId) is wrong:"+e.getMessage());
            return;
        }
        reqSelfExtraInfo2(new Inner.DetailInfoCallback() {
            @Override
            public void callbackSucc(IUserExtraBean bean) {
                if(null == bean){
                    baseCallbackErr(callback,19);
                    return;
                }
                reqModifyExtraInfoImpl(bean.getGender(),bean.getBirthday(),bean.getSignature(),newWxId,bean.getAddress(),callback);
            }

            @Override
            public void callbackErr(int errCode) {
                baseCallbackErr(callback,errCode);
            }
        });
    }

    @Override
    public void reqModifyAddress(final String newAddress, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG,"reqModifyAddress: "+newAddress);
        try{
            Preconditions.checkNotNull(newAddress,"reqModifyAddress","newAddress");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqModifyAddress) is wrong:"+e.getMessage());
            return;
        }
        reqSelfExtraInfo2(new Inner.DetailInfoCallback() {
            @Override
            public void callbackSucc(IUserExtraBean bean) {
                if(null == bean){
                    baseCallbackErr(callback,19);
                    return;
                }
                reqModifyExtraInfoImpl(bean.getGender(),bean.getBirthday(),bean.getSignature(),bean.getWxId(),newAddress,callback);
            }

            @Override
            public void callbackErr(int errCode) {
                baseCallbackErr(callback,errCode);
            }
        });
    }

    @Override
    public void reqModifySex2(final IUserExtraBean.GenderEnum gender, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG,"reqModifySex2: "+gender);
        try{
            Preconditions.checkNotNull(gender,"reqModifySex2","gender");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqModifySex2) is wrong:"+e.getMessage());
            return;
        }
        reqSelfExtraInfo2(new Inner.DetailInfoCallback() {
            @Override
            public void callbackSucc(IUserExtraBean bean) {
                if(null == bean){
                    baseCallbackErr(callback,19);
                    return;
                }
                reqModifyExtraInfoImpl(gender,bean.getBirthday(),bean.getSignature(),bean.getWxId(),bean.getAddress(),callback);
            }

            @Override
            public void callbackErr(int errCode) {
                baseCallbackErr(callback,errCode);
            }
        });
    }

    @Override
    public void reqModifySignature2(final String signature, final INotifyCallBack.CommonCallback callback) {
        YLog.d(TAG,"reqModifySignature2: "+signature);
        try{
            Preconditions.checkString(signature,"reqModifySignature2","signature");
        }catch (Exception e){
            YLog.e(TAG, "The parameter of the calling method(reqModifySignature2) is wrong:" + e.getMessage());
            return;
        }
        reqSelfExtraInfo2(new Inner.DetailInfoCallback() {
            @Override
            public void callbackSucc(IUserExtraBean bean) {
                if(null == bean){
                    baseCallbackErr(callback,19);
                    return;
                }
                reqModifyExtraInfoImpl(bean.getGender(), bean.getBirthday(), signature, bean.getWxId(), bean.getAddress(), callback);
            }

            @Override
            public void callbackErr(int errCode) {
                baseCallbackErr(callback,errCode);
            }
        });
    }

    @Override
    public void reqModifyHeadPortrait(final String localPicPath, final INotifyCallBack.CommonCallback callBack) {
        YLog.d(TAG,"reqModifyHeadPortrait picPath:"+localPicPath);
        try{
            Preconditions.checkString(localPicPath,"reqModifyHeadPortrait","picPath");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqModifyHeadPortrait) is wrong:"+e.getMessage());
            return;
        }

        //proxy commit file path
        work(new Runnable() {
            @Override
            public void run() {
                //get file id
                String fileName = YFileHelper.getFileNameByPath(localPicPath);
                String fileId = YFileHelper.getFileIdByName(fileName);
                YueyunClient.getInstance().getZFileTransManager().upload(fileId, "3", 11, localPicPath, new FTransObserver() {
                    @Override
                    public void onSuccess(FileTransferParam param, int resultCode) {
                        // The super call runs first, so FTransObserver's own success handling is
                        // kept before the head post is sent.
                        super.onSuccess(param, resultCode);
                        reqUploadNewHeadPost(callBack);
                    }

                    @Override
                    public void onFailure(FileTransferParam param, int errorCode) {
                        super.onFailure(param, errorCode);
                        baseCallbackErr(callBack, -1000);
                    }
                });

            }
        });
    }

    @Override
    public void reqSelfNick2(IFriendCallback.UserNickCallback callback) {
        YLog.d(TAG,"reqSelfNick2: ");
        reqUserNick2(YueyunClient.getInstance().getSelfId(), callback);
    }

    @Override
    public void reqUserNick2(String userId, final IFriendCallback.UserNickCallback callback) {
        YLog.d(TAG,"reqUserNick2 UserId: "+userId);
        try{
            Preconditions.checkString(userId,"reqUserNick2","userId");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqUserNick2) is wrong:"+e.getMessage());
            return;
        }

        reqUserBasic2(userId, new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean data) {
                if(null != callback){
                    callback.callbackSucc(null == data?"":data.getUserName());
                }
            }

            @Override
            public void callbackErr(int errCode) {
                baseCallbackErr(callback,errCode);
            }
        });
    }

    @Override
    public void reqUserIsFriend(final String userId, final IFriendCallback.BooleanCallback callback) {
        YLog.d(TAG, "reqUserIsFriend  userId: " + userId);
        try {
            Preconditions.checkString(userId, "reqUserIsFriend", "userId");
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(reqUserIsFriend) is wrong:" + e.getMessage());
            return;
        }


        //proxy call
        work(new Runnable() {
            @Override
            public void run() {
                if (userId.equals(YueyunClient.getInstance().getSelfId())) {
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(false);
                            }
                        }
                    });
                    return;
                }
                if (!getServiceShare().isFriendSynced()) {
                    reqFriendPost(0, null);
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(false);
                            }
                        }
                    });

                } else {
                    final boolean isFriend = FriendDataRepository.getInstance().isFriendExist(userId);
                    main(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(isFriend);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void reqFriendList(final IFriendCallback.FriendListCallback callback) {
        YLog.d(TAG, "reqFriendList: ");

        if (null == callback) {
            return;
        }

        //check local and call before do server req
        work(new Runnable() {
            @Override
            public void run() {
                // Before the sync, the list comes from the server and the callback receives null
                // on success, not the friends. Callers must handle a null list, as
                // searchLocalFriend does.
                if (!getServiceShare().isFriendSynced()) {
                    reqFriendPost(0, new INotifyCallBack.CommonCallback() {
                        @Override
                        public void callbackSucc() {
                            main(new Runnable() {
                                @Override
                                public void run() {
                                    callback.callbackSucc(null);
                                }
                            });
                        }

                        @Override
                        public void callbackErr(int errCode) {
                            baseCallbackErr(callback, errCode);
                        }
                    });
                } else {
                    // After the sync, the list is read locally and copied for delivery on main,
                    // then scanned for rows that still lack a name.
                    List queryResult = FriendDataRepository.getInstance().queryAllFriends();
                    final List finalData = null != queryResult ? new ArrayList<>(queryResult) : null;
                    main(new Runnable() {
                        @Override
                        public void run() {
                            callback.callbackSucc(finalData);
                        }
                    });
                    checkUserLocalExist(queryResult);
                }

            }
        });
    }

    /**
     * Collects the ids of rows whose stored name is empty and fetches them in one batch with no
     * callback. Nothing is sent when the list is null or no row is nameless. Example: rows A with
     * name x, B with an empty name and C with a null name give the batch [B, C].
     */
    private void checkUserLocalExist(List<? extends UserBasicBean> query){
        if(null == query){
            return;
        }
        List<String> absentIdList = new ArrayList<>();
        for(UserBasicBean one : query){
            if(TextUtils.isEmpty(one.getUserName())){
                absentIdList.add(one.getUserId());
            }
        }

        //begin req
        if(!absentIdList.isEmpty()){
            reqUserBasicInfoBatch2(absentIdList,null);
        }
    }
    
    @Override
    public void queryNotifyList(final IFriendCallback.NotifyListCallback callback) {
        if(null == callback){
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                List data = FriendDataRepository.getInstance().queryInvites();
                final List finData = null != data ? new ArrayList<>(data) : null;
                main(new Runnable() {
                    @Override
                    public void run() {
                        callback.callbackSucc(finData);
                    }
                });
            }
        });
    }


    @Override
    public void reqChangeFriendRemarks(final String friendId, final String remarks, INotifyCallBack.CommonCallback callBack) {
        try{
            Preconditions.checkString(friendId,"reqAddOrgChangeFriendRemarks","friendId");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(reqAddOrgChangeFriendRemarks) is wrong:"+e.getMessage());
            return;
        }
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = ModifyFriendRemarkPkg.createAddOrChangeFriendRemarks(remarks);
                Pair data = new Pair(friendId, remarks);
                commonSend(21, YueyunClient.getInstance().getSelfId(),friendId,pkgData,data,callBack);
            }
        });
    }

    @Override
    public void reqModifyOtherInfo(final String userId, final IUserExtraBean.GenderEnum gender, final String signature, final String Birthday, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = ModifyOtherExtraPkg.createModifyOtherInfo(gender,Birthday, signature);
                UserExtraBean userExtraBean = new UserExtraBean(userId);
                userExtraBean.setGender(gender);
                userExtraBean.setBirthday(Birthday);
                userExtraBean.setSignature(signature);
                commonSend(24,YueyunClient.getInstance().getSelfId(),userId,pkgData, userExtraBean,callback);
            }
        });
    }

    @Override
    public void searchLocalFriend(final String condition, final IFriendCallback.FriendSearchCallback callback) {
        if(null == callback){
            return;
        }
        final List<FriendSearchBean> res = new ArrayList<>();

        //call service to get friends
        reqFriendList(new IFriendCallback.FriendListCallback() {
            @Override
            public void callbackSucc(List<IUserBasicBean> data) {
                if(null == data){
                    callback.callbackSucc(res);
                    return;
                }
                // Each friend is tested in order: remark, then nick, then tags. A friend is added
                // at most once.
                for(IUserBasicBean one : data){
                    //condition nick , remark , tag , wxId , address ,signature ,tel
                    String uid = one.getUserId();
                    String remark = one.getFriendSettings().getUserRemark();
                    String nick = one.getUserName();
                    String phone = one.getCellPhone();

                    String wxid = one.getUserExtraBean().getWxId();
                    String addr = one.getUserExtraBean().getAddress();
                    String sign = one.getUserExtraBean().getSignature();

                    //check result
                    if(!TextUtils.isEmpty(remark) && remark.contains(condition)){
                        //add
                        res.add(new FriendSearchBean(uid,one,null));
                    }else if(!TextUtils.isEmpty(nick) && nick.contains(condition)){
                        //add
                        res.add(new FriendSearchBean(uid,one,null));
                    }else {
                        //find tag
                        List<ContactLabel> tags = FriendTableManager.getUserTagDetailTable().queryTagsByUserId(uid);
                        // When the friend has at least one tag, only tag names are compared. The
                        // wxId, address, signature and phone branches run only when the tag list
                        // is null or empty. Matching tags are attached to the result. Example:
                        // condition ab and tags [lab, xy] give one result carrying [lab]. Tags
                        // [xy] give no result, even if the wxId contains ab.
                        if(tags != null && !tags.isEmpty()){
                            List<ContactLabel> findTag = new ArrayList<>();
                            for(ContactLabel label : tags){
                                String tagName = label.getTagName();
                                if(tagName.contains(condition)){
                                    findTag.add(label);
                                }
                            }
                            if(!findTag.isEmpty()){
                                res.add(new FriendSearchBean(uid,one,findTag));
                            }
                        }else if(!TextUtils.isEmpty(wxid) && wxid.contains(condition)){
                            //add
                            res.add(new FriendSearchBean(uid,one,null));
                        }else if(!TextUtils.isEmpty(addr) && addr.contains(condition)){
                            //add
                            res.add(new FriendSearchBean(uid,one,null));
                        }else if(!TextUtils.isEmpty(sign) && sign.contains(condition)){
                            //add
                            res.add(new FriendSearchBean(uid,one,null));
                        }else if(!TextUtils.isEmpty(phone) && phone.contains(condition)){
                            //add
                            res.add(new FriendSearchBean(uid,one,null));
                        }
                    }
                }
                //call callback
                callback.callbackSucc(res);

            }

            @Override
            public void callbackErr(int errCode) {
                callback.callbackErr(errCode);
            }
        });

    }

    /**
     * Request code 35 with the tag name as extra. reqCreateNewTag reads the new tag id from the
     * IContactLabel this callback receives.
     */
    public void addNewTag(final String tagName, final IFriendCallback.AddNewFriendTagCallback callback){
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = AddNewFriendTagPkg.pkgAddNewFriendTag(tagName);
                commonSend(35,pkgData,tagName,callback);
            }
        });
    }

    @Override
    public void reqAddUserTag(final String tagId, final String userId, final INotifyCallBack.CommonCallback callback) {
        reqUpdateUserTag(tagId,userId,true,callback);
    }

    @Override
    public void reqRemoveUserTag(final String tagId, final String userId, final INotifyCallBack.CommonCallback callback) {
        reqUpdateUserTag(tagId,userId,false,callback);
    }

    /**
     * Request code 39 with a TagUserOperate carrying the flag, tag id and user id as extra.
     * reqAddUserTag and reqRemoveUserTag differ only in isAdd.
     */
    public void reqUpdateUserTag(final String tagId, final String userId, final boolean isAdd, final INotifyCallBack.CommonCallback callback){
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = UpdateUserTagPkg.pkgUpdateUserTag(tagId,userId,isAdd);
                TagUserOperate tagUserOperate = new TagUserOperate();
                tagUserOperate.isAdd = isAdd;
                tagUserOperate.tagId = tagId;
                tagUserOperate.userId = userId;
                commonSend(39,pkgData,tagUserOperate,callback);
            }
        });

    }

    @Override
    public void reqCreateNewTag(final String tagName, final List<String> users, final INotifyCallBack.CommonCallback callback) {
        addNewTag(tagName, new IFriendCallback.AddNewFriendTagCallback() {
            @Override
            public void callbackSucc(IContactLabel data) {
                if(null != callback){
                    callback.callbackSucc();
                }
                for(String one : users){
                    reqAddUserTag(data.getTagId(),one,null);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if(null != callback){
                    callback.callbackErr(errCode);
                }
            }
        });
    }


    @Override
    public void reqRemoveTag(final String tagId, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = RemoveTagPkg.pkgRemoveTag(tagId);
                commonSend(37,pkgData,tagId,callback);
            }
        });
    }

    @Override
    public void reqModifyTag(final String tagId, final String newName, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = ModifyTagPkg.pkgModifyTag(tagId,newName);
                Pair pair = new Pair(tagId,newName);
                commonSend(38,pkgData,pair,callback);
            }
        });
    }

    /**
     * Request code 36 with no extra value. reqContactTagList and reqContactLabel call it when the
     * tag-list sync flag is unset.
     */
    public void reqFriendTagList(final INotifyCallBack.CommonCallback callback){
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = FriendTagListPkg.pkgFriendTagList();
                commonSend(36,pkgData,callback);
            }
        });
    }

    @Override
    public void reqContactTagList(final IFriendCallback.FriendTagListCallback callback) {
        boolean isSync = (boolean) JSPUtil.get(YueyunClient.getInstance().getAppContext(),YueyunClient.getInstance().getSelfId()+"FRIEND_TAG_LIST_SYNC",false);
        if(isSync){
            handleLocalTagList(callback);
        }else{
            reqFriendTagList(new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    handleLocalTagList(callback);
                }

                @Override
                public void callbackErr(int errCode) {

                }
            });
        }
    }

    /**
     * Delivers all local tags, then requests the member list of each tag not yet marked synced,
     * with no callback. It runs on whichever thread calls it: directly from reqContactTagList, or
     * from the reqFriendTagList callback.
     */
    private void handleLocalTagList(IFriendCallback.FriendTagListCallback callback){
        List<ContactLabel> allTags = FriendTableManager.getUserTagTable().getAllTags();
        Log.d(TAG, "handleLocalTagList: "+allTags);
        if(allTags!=null){
            List<IContactLabel> iTags = new ArrayList<>(allTags);
            callback.callbackSucc(iTags);

            for(ContactLabel one : allTags){
                if(!one.isSync()){
                    reqFriendTagUserList(one.getTagId(),null);
                }
            }
        }else{
            callback.callbackSucc(null);
        }

    }

    @Override
    public void reqContactLabel(final String tagId, final IFriendCallback.ContactLabelCallback callback) {
        boolean isSync = (boolean) JSPUtil.get(YueyunClient.getInstance().getAppContext(),YueyunClient.getInstance().getSelfId()+"FRIEND_TAG_LIST_SYNC",false);
        if(isSync){
            getLocalContactLabel(tagId,callback);
        }else{
            reqFriendTagList(new INotifyCallBack.CommonCallback() {
                @Override
                public void callbackSucc() {
                    getLocalContactLabel(tagId,callback);
                }

                @Override
                public void callbackErr(int errCode) {
                    callback.callbackErr(errCode);
                }
            });
        }
    }

    /**
     * Local lookup by tag id. The result is delivered as is, including null, which
     * reqContactLabelUserList answers with a null list.
     */
    private void getLocalContactLabel(final String tagId, final IFriendCallback.ContactLabelCallback callback) {
        ContactLabel contactLabel = FriendTableManager.getUserTagTable().queryTag(tagId);
        callback.callbackSucc(contactLabel);
    }

    @Override
    public void reqContactLabelUserList(final String tagId, final IFriendCallback.FriendTagUserListCallback callback) {
        reqContactLabel(tagId, new IFriendCallback.ContactLabelCallback() {
            @Override
            public void callbackSucc(IContactLabel data) {
                //check is sync
                if(null == data){
                    callback.callbackSucc(null);
                    return;
                }
                if(!data.isSync()){
                    //go to server
                    reqFriendTagUserList(tagId,callback);
                }else{
                    List contactLabelUserDetails = FriendTableManager.getUserTagDetailTable().queryUsersByTagId(tagId);
                    if(null == contactLabelUserDetails){
                        callback.callbackSucc(null);
                        return;
                    }
                    List finData = new ArrayList<>(contactLabelUserDetails);
                    callback.callbackSucc(finData);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                callback.callbackErr(errCode);
            }
        });
    }

    /**
     * Request code 40 with the tag id as extra. handleLocalTagList calls it with a null callback.
     */
    public void reqFriendTagUserList(final String tagId, final IFriendCallback.FriendTagUserListCallback callback){
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = FriendTagUserListPkg.pkgFriendTagUserList(tagId);
                commonSend(40,pkgData,tagId,callback);
            }
        });
    }


    @Override
    public void setFriendInviteReaded(final String userid) {
        YLog.d(TAG,"setFriendInviteReaded: "+userid);
        try{
            Preconditions.checkString(userid,"setFriendInviteReaded","userId");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(setFriendInviteReaded) is wrong:"+e.getMessage());
            return;
        }

        work(new Runnable() {
            @Override
            public void run() {
                FriendInvite invite = FriendDataRepository.getInstance().setFriendInviteReaded(userid);
                FriendInviteChangeBean changeBean = new FriendInviteChangeBean();
                changeBean.setUpdateInvite(invite);
                notifyUI(318767872,changeBean);

                //notifyUI unreadCountChanged
                notifyInviteUnreadCountChanged();
            }
        });

    }
    
    /**
     * Recomputes the count from the repository at call time and sends it to the unread-count
     * listeners.
     */
    public void notifyInviteUnreadCountChanged(){
        notifyUI(318769408,queryUnreadNotifyCount());
    }

    @Override
    public IUserBasicBean queryUserBasic(final String userId) {
        YLog.d(TAG,"queryUserBasic: "+userId);
        try{
            Preconditions.checkString(userId,"queryUserBasic","userId");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(queryUserBasic) is wrong:"+e.getMessage());
            return new UserBasicBean(userId);
        }

        //call database
        final UserBasicBean userBasicBean = FriendDataRepository.getInstance().queryUserInfoData(userId);

        //if no nick, notify server to send after
        if(TextUtils.isEmpty(userBasicBean.getUserName())){
            reqUserBasicImpl2(userId,null);
        }

        return userBasicBean;
    }

    @Override
    public void queryInviteNotify(final String userId, final IFriendCallback.NotifyBeanCallback callback) {
        try {
            Preconditions.checkString(userId,"queryInviteNotify","userId");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(queryInviteNotify) is wrong:"+e.getMessage());
            return;
        }
        if(null == callback){
            return;
        }

        //proxy call
        work(new Runnable() {
            @Override
            public void run() {
                final FriendInvite data = FriendDataRepository.getInstance().queryInvite(userId);
                main(new Runnable() {
                    @Override
                    public void run() {
                        callback.callbackSucc(data);
                    }
                });
            }
        });

    }

    @Override
    public void deleteInvite(final String userId) {
        //proxy call
        work(new Runnable() {
            @Override
            public void run() {
                FriendDataRepository.getInstance().deleteInvite(userId);
                //notify invite delete
                FriendInviteChangeBean changeBean = new FriendInviteChangeBean();
                FriendInvite delInvite = new FriendInvite();
                delInvite.setUserId(userId);
                changeBean.setDeleteInvite(delInvite);
                notifyUI(318767872,changeBean);
            }
        });
    }

    @Override
    public int queryUnreadNotifyCount() {
        return FriendDataRepository.getInstance().queryUnreadInviteCount();
    }

    @Override
    public void registerInviteUnreadCountChangeNotify(IFriendCallback.InviteUnreadCountChangedNotify notify) {
        registNotifier(318769408,notify);
    }

    @Override
    public void unregisterInviteUnreadCountChangeNotify(IFriendCallback.InviteUnreadCountChangedNotify notify) {
        unRegistNotifier(318769408,notify);
    }

    @Override
    public void registerFriendChangedNotify(IFriendCallback.FriendChangeNotify notify) {
        registNotifier(318768896,notify);
    }

    @Override
    public void unregisterFriendChangedNotify(IFriendCallback.FriendChangeNotify notify) {
        unRegistNotifier(318768896,notify);
    }

    @Override
    public void registerInviteChangedNotify(IFriendCallback.InviteChangedNotify notify) {
        registNotifier(318767872,notify);
    }

    @Override
    public void unregisterInviteChangedNotify(IFriendCallback.InviteChangedNotify notify) {
        unRegistNotifier(318767872,notify);
    }

    @Override
    public void registerFriendSyncNotify(IFriendCallback.FriendSyncNotify notify) {
        registNotifier(318769152, notify);
    }

    @Override
    public void unregisterFriendSyncNotify(IFriendCallback.FriendSyncNotify notify) {
        unRegistNotifier(318769152, notify);
    }

    @Override
    public void registerUserChangedNotify(IFriendCallback.UserChangeNotify notify) {
        registNotifier(318768640,notify);
    }

    @Override
    public void unregisterUserChangedNotify(IFriendCallback.UserChangeNotify notify) {
        unRegistNotifier(318768640,notify);
    }

    @Override
    public void setAvatarUpdated(String userId) {
        try{
            Preconditions.checkString(userId,"setAvatarUpdated","userId");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(setAvatarUpdated) is wrong:"+e.getMessage());
            return;
        }

        //call database
        FriendDataRepository.getInstance().setAvatarUpdated(userId);
        //notify ui
        reqUserBasic2(userId, new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean data) {
                Log.d(TAG, "setAvatarUpdated$callbackSucc: "+data);
                if(null != data){
                    UserChangedBean userChangedBean = new UserChangedBean(data);
                    notifyUI(318768640,userChangedBean);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                YLog.e(TAG,"setAvatarUpdated#reqSelfInfo err :"+errCode);
            }
        });
    }

    @Override
    public void removeLocalHeadFile(String userId) {
        try{
            Preconditions.checkString(userId,"removeLocalHeadFile","userId");
        }catch (Exception e){
            YLog.e(TAG,"The parameter of the calling method(removeLocalHeadFile) is wrong:"+e.getMessage());
            return;
        }

        String fileId = SdkManager.getInstance().getHeadFileId(userId);
        YFileHelper.delFileById(fileId);

        YFileHelper.delThumbFileById(fileId);
    }


    @Override
    public void registerContactLabelAddNotify(IFriendCallback.ContactLabelAddNotify notify) {
        registNotifier(318771456,notify);
    }

    @Override
    public void unregisterContactLabelAddNotify(IFriendCallback.ContactLabelAddNotify notify) {
        unRegistNotifier(318771456,notify);
    }

    @Override
    public void registerContactLabelDelNotify(IFriendCallback.ContactLabelDelNotify notify) {
        registNotifier(318771712,notify);
    }

    @Override
    public void unregisterContactLabelDelNotify(IFriendCallback.ContactLabelDelNotify notify) {
        unRegistNotifier(318771712,notify);
    }

    @Override
    public void registerContactLabelChangeNotify(IFriendCallback.ContactLabelChangeNotify notify) {
        registNotifier(318771968,notify);
    }

    @Override
    public void unregisterContactLabelChangeNotify(IFriendCallback.ContactLabelChangeNotify notify) {
        unRegistNotifier(318771968,notify);
    }

    @Override
    public void reqUserTags(final String userId, final IFriendCallback.FriendTagListCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                final List<ContactLabel> labels = FriendTableManager.getUserTagDetailTable().queryTagsByUserId(userId);
                Log.d(TAG, "run: "+labels);
                main(new Runnable() {
                    @Override
                    public void run() {
                        if(null == labels){
                            callback.callbackSucc(null);
                        }else{
                            List<IContactLabel> iContactLabels = new ArrayList<IContactLabel>(labels);
                            callback.callbackSucc(iContactLabels);
                        }
                    }
                });

            }
        });

    }

    @Override
    public void registerContactLabelUserAddNotify(IFriendCallback.ContactLabelUserAddNotify notify) {
        registNotifier(318772224,notify);
    }

    @Override
    public void unregisterContactLabelUserAddNotify(IFriendCallback.ContactLabelUserAddNotify notify) {
        unRegistNotifier(318772224,notify);
    }

    @Override
    public void registerContactLabelUserDelNotify(IFriendCallback.ContactLabelUserDelNotify notify) {
        registNotifier(318772480,notify);
    }

    @Override
    public void unregisterContactLabelUserDelNotify(IFriendCallback.ContactLabelUserDelNotify notify) {
        unRegistNotifier(318772480,notify);
    }

    @Override
    public void reqFriendPermission(final String userId, final IFriendCallback.FriendPermissionCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = FriendPermissionPkg.pkgFriendPermission();
                commonSend(34,YueyunClient.getInstance().getSelfId(),userId,pkgData,2,callback);
            }
        });
    }

    @Override
    public void reqSelfPermissionSettings(final String userId, final IFriendCallback.SelfPermissionCallback selfPermissionCallback) {
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = SelfPermissionSettingsPkg.pkgSelfPermissionSettings();
                commonSend(34,YueyunClient.getInstance().getSelfId(),userId,pkgData,1,selfPermissionCallback);
            }
        });
    }

    @Override
    public void reqSetFriendTop(final String userId, final boolean top, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                FriendDataRepository.getInstance().setFriendTop(userId,top);
                main(new Runnable() {
                    @Override
                    public void run() {
                       if(null != callback){
                           callback.callbackSucc();
                       }
                    }
                });

                //notify friend change
                UserBasicBean friendBasic = FriendDataRepository.getInstance().queryUserInfoData(userId);
                UserChangedBean userChangedBean = new UserChangedBean(friendBasic);
                notifyUI(318768640,userChangedBean);
            }
        });
    }

    @Override
    public void reqSetFriendNobother(final String userId, final boolean nobother, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                FriendDataRepository.getInstance().setFriendNobother(userId,nobother);
                main(new Runnable() {
                    @Override
                    public void run() {
                        if(null != callback){
                            callback.callbackSucc();
                        }
                    }
                });

                //notify friend change
                UserBasicBean friendBasic = FriendDataRepository.getInstance().queryUserInfoData(userId);
                UserChangedBean userChangedBean = new UserChangedBean(friendBasic);
                notifyUI(318768640,userChangedBean);

            }
        });
    }

    @Override
    public void reqUpdateCircleVisibleTime(final IFriendConfig.CircleVisibleTime circleVisibleTime, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = UpdateCircleVisibleTimePkg.pkgUpdateCircleVisibleTime(circleVisibleTime);
                commonSend(32, YueyunClient.getInstance().getSelfId(),YueyunClient.getInstance().getSelfId(),pkgData,callback);
            }
        });
    }

    @Override
    public void reqUpdateStrangersVisible(final boolean can, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = UpdateStrangersVisiblePkg.pkgUpdateStrangersVisible(can);
                commonSend(32, YueyunClient.getInstance().getSelfId(),YueyunClient.getInstance().getSelfId(),pkgData,callback);
            }
        });
    }

    @Override
    public void reqUpdateFriendChecking(final boolean need, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = UpdateFriendCheckingPkg.pkgUpdateFriendChecking(need);
                commonSend(32, YueyunClient.getInstance().getSelfId(),YueyunClient.getInstance().getSelfId(),pkgData,callback);
            }
        });
    }

    @Override
    public void reqUpdateFriendPermission(final String userId, final IFriendConfig.FriendPermission friendPermission, final INotifyCallBack.CommonCallback callback) {
        work(new Runnable() {
            @Override
            public void run() {
                String pkgData = UpdateFriendPermissionPkg.pkgUpdateFriendPermission(friendPermission);
                commonSend(33,YueyunClient.getInstance().getSelfId(),userId,pkgData,callback);
            }
        });
    }

    @Override
    public int getServiceId() {
        return 19;
    }


    /**
     * Groups callback types used only inside this service.
     */
    interface Inner{
        /**
         * Fixes the result type of CommonAbsCallback to IUserExtraBean for the extra-info
         * requests. Being a CommonAbsCallback, it can also be passed to baseCallbackErr.
         */
        abstract class DetailInfoCallback extends INotifyCallBack.CommonAbsCallback<IUserExtraBean> {
        }
    }
}
