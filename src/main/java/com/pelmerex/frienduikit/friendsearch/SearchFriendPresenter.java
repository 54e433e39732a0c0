/*
 * Runs a friend search through the Yueyun friend service and passes the outcome to the search
 * view. Each search request uses the same callback object, which reaches the view only when
 * checkView() passes.
 */
package com.pelmerex.frienduikit.friendsearch;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

public class SearchFriendPresenter extends BaseAbsPresenter<SearchFriendContract.View> implements SearchFriendContract.Presenter {
    public SearchFriendPresenter(SearchFriendContract.View view) {
        super(view);
    }

    /**
     * Both branches end with completeRefresh(), so the view's refresh state ends whether the
     * search returns a list or an error code.
     */
    private IFriendCallback.UserSearchCallback searchCallback = new IFriendCallback.UserSearchCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> userBasicBeans) {
            if (checkView()) {
                view.handleSearchList(userBasicBeans);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    @Override
    public void reqSearchFriend(String keyword) {
        // The keyword goes to the service as given, with no trimming or empty check here, and the
        // reply comes back through searchCallback.
        YueyunClient.getInstance().getFriendService().reqSearchFriend(keyword, searchCallback);
    }
}
