/*
 * Passes a search condition to the group service's local search and forwards the results, or the
 * error code, to the view when checkView allows. Unlike the remark presenter, neither path calls
 * completeRefresh.
 */
package com.pelmerex.groupuikit.groupsearch;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.GroupSearchBean;
import com.elnovio.groupsdklib.iservice.GroupManager;

import java.util.List;

public class GroupSearchPresenter extends BaseAbsPresenter<GroupSearchContract.View>
        implements GroupSearchContract.Presenter {

    public static final String TAG = GroupSearchPresenter.class.getSimpleName();

    public GroupSearchPresenter(GroupSearchContract.View view) {
        super(view);
    }

    @Override
    public void searchLocalGroup(String condition) {
        GroupManager.getService().searchLocalGroup(condition, groupSearchCallback);
    }

    /**
     * One callback object serves every search, so results are delivered the same way whichever
     * query started the request.
     */
    private IGroupNotifyCallback.GroupSearchCallback groupSearchCallback = new IGroupNotifyCallback.GroupSearchCallback() {
        @Override
        public void callbackSucc(List<GroupSearchBean> groupSearchBeans) {
            if (checkView()) {
                view.handleGroupSearchCallback(groupSearchBeans);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };

}
