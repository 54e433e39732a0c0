/*
 * Issues the two friend-service calls for the create-label screen and hands the outcomes to the
 * view. Each request passes a callback held in a field. Successes go to handleFriendList or
 * handleCreateTag, a creation error goes to showError, and each callback checks checkView() first
 * so late replies are dropped.
 */
package com.pelmerex.frienduikit.createcontactlabel;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

public class CreateContactLabelPresenter extends BaseAbsPresenter<CreateContactLabelContract.View> implements
        CreateContactLabelContract.Presenter {

    public CreateContactLabelPresenter(CreateContactLabelContract.View view) {
        super(view);
    }

    private INotifyCallBack.CommonCallback createTagCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleCreateTag();
            }
        }

        @Override
        public void callbackErr(int errType) {
            if (checkView()) {
                view.showError(errType);
            }
        }
    };

    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> friendList) {
            if (checkView()) {
                view.handleFriendList(friendList);
            }
        }

        @Override
        public void callbackErr(int errType) {

        }
    };

    @Override
    public void reqCreateNewTag(String name, List<String> ids) {
        // Name and ids are forwarded unchanged; the activity has already trimmed the name and
        // ordered the ids by tap.
        YueyunClient.getInstance().getFriendService().reqCreateNewTag(name, ids, createTagCallback);
    }

    @Override
    public void reqFriendList() {
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }
}
