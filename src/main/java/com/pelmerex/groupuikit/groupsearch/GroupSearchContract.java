/*
 * Pairs the search screen with its presenter: the presenter takes a condition, and the view
 * receives the matching groups.
 */
package com.pelmerex.groupuikit.groupsearch;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.GroupSearchBean;

import java.util.List;

public interface GroupSearchContract {

    interface View extends BaseView<Presenter> {
        void handleGroupSearchCallback(List<GroupSearchBean> groupSearchBeans);
    }

    interface Presenter extends BasePresenter {
        void searchLocalGroup(String condition);
    }
}
