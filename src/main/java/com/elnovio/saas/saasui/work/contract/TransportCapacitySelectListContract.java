/*
 * Declares the roles for the transport capacity selection list: getTransportCapacity takes an int
 * type, and the view gets TransportCapacityBean lists through handleSucc.
 */
package com.elnovio.saas.saasui.work.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.TransportCapacityBean;

import java.util.List;

public interface TransportCapacitySelectListContract {

    interface View extends BaseView<Presenter> {
        void handleSucc(List<TransportCapacityBean> list);
    }

    interface Presenter extends BasePresenter {
        void getTransportCapacity(int type);
    }
}
