/*
 * Pairs the safety-group list screen with its presenter: the presenter loads groups for a type,
 * and the view receives the list or a reload request.
 */
package com.elnovio.saas.saasui.safe.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.SafeGroupBean;

import java.util.List;

public interface SafeListContract {
    interface View extends BaseView<Presenter> {

        void handleSucc(List<SafeGroupBean> bean);

        void handleRefresh();
    }

    interface Presenter extends BasePresenter {

        void reqSafeGroup(int type);
    }
}
