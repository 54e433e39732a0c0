/*
 * Forwards a local contact search to the SDK client's friend service and relays the outcome to the
 * view. One callback instance is reused for every request; success passes the list to
 * handleFriendSearchCallback and failure passes the error code to showError.
 */
package com.pelmerex.frienduikit.friendsearch;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendSearchBean;

import java.util.List;

public class FriendSearchPresenter extends BaseAbsPresenter<FriendSearchContract.View>
        implements FriendSearchContract.Presenter {

    public static final String TAG = FriendSearchPresenter.class.getSimpleName();

    public FriendSearchPresenter(FriendSearchContract.View view) {
        super(view);
    }


    private IFriendCallback.FriendSearchCallback friendSearchCallback = new IFriendCallback.FriendSearchCallback() {
        @Override
        public void callbackSucc(List<FriendSearchBean> list) {
            Log.d(TAG, "callbackSucc: " + list);
            // Both branches deliver only when checkView returns true; otherwise the result is
            // dropped.
            if (checkView()) {
                view.handleFriendSearchCallback(list);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };

    @Override
    public void searchLocalFriend(String condition) {
        YueyunClient.getInstance().getFriendService().searchLocalFriend(condition, friendSearchCallback);
    }
}
