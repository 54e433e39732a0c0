/*
 * Pairs a presenter that only starts a load of the group list with a view that takes either a
 * whole list or a single added, changed or deleted group.
 */
package com.pelmerex.groupuikit.grouptab;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

import java.util.List;

public interface GroupContract {
    interface Presenter extends BasePresenter {
        void reqGroupList();
    }

    interface View extends BaseView<Presenter> {
        void handleGroupList(List<IGroupEntity> list);
        void handleGroupDelete(IGroupEntity groupEntity);
        void handleGroupChange(IGroupEntity groupEntity);
        void handleGroupAdd(IGroupEntity groupEntity);
    }

}
