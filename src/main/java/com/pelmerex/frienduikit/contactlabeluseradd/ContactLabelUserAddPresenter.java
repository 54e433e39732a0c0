/*
 * Sends two friend-service requests for a contact-label screen and passes their results to the
 * attached view. reqFriendList and reqContactLabelUserList each hand a callback held in a field to
 * the friend service obtained from YueyunClient. On success a callback forwards the list to
 * handleFriendList or handleTagUserList. On error it dismisses progress and shows the error code.
 * Both callbacks check checkView() first, so replies that arrive after the view is gone are
 * dropped.
 */
package com.pelmerex.frienduikit.contactlabeluseradd;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabelUser;

import java.util.List;

public class ContactLabelUserAddPresenter extends BaseAbsPresenter<ContactLabelUserAddContract.View> implements ContactLabelUserAddContract.Presenter {

    public static final String TAG = ContactLabelUserAddPresenter.class.getSimpleName();

    public ContactLabelUserAddPresenter(ContactLabelUserAddContract.View view) {
        super(view);
    }

    /**
     * The success path forwards the tag's user list unchanged and, unlike the error path, does not
     * dismiss progress here.
     */
    private IFriendCallback.FriendTagUserListCallback tagUserCallback = new IFriendCallback.FriendTagUserListCallback() {
        @Override
        public void callbackSucc(List<IContactLabelUser> tagList) {
            if (checkView()) {
                view.handleTagUserList(tagList);
            }
        }

        @Override
        public void callbackErr(int errType) {
            if (checkView()) {
                view.dismissProgress();
                view.showError(errType);
            }
        }
    };

    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {

        @Override
        public void callbackSucc(List<IUserBasicBean> friendList) {
            Log.d(TAG, "callbackSucc: " + friendList);
            if (checkView()) {
                view.handleFriendList(friendList);
            }
        }

        @Override
        public void callbackErr(int errType) {
            if (checkView()) {
                view.dismissProgress();
                view.showError(errType);
            }
        }
    };

    @Override
    public void reqFriendList() {
        Log.d(TAG, "reqFriendList: ");
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }

    @Override
    public void reqContactLabelUserList(String tagId) {
        // The tag id is passed as given, and the reply arrives in tagUserCallback.
        YueyunClient.getInstance().getFriendService().reqContactLabelUserList(tagId,tagUserCallback);
    }

}
