/*
 * Declares the contract for the driver's current waybill screen. The presenter pages current
 * bills, makes a separate loop request, accepts, refuses or marks a transport read by id, and asks
 * for an exam result. The view gets a callback for each of these, plus notices for new bills,
 * detail, refresh and sign-in.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.DriverResultBean;
import com.elnovio.busi.entities.local.DriverWayInfoBean;
import com.elnovio.busi.entities.local.TruckbillPoundBean;

import java.util.List;

public interface DriverCurrentWaybillListContract {

    interface Presenter extends BasePresenter {

        /**
         * The view has one callback, handleAcceptOrRefuse, for both this and reqRefuse.
         */
        void reqAccept(int transportId);

        void reqRefuse(int transportId);

        void reqDriverCurrentBills(int pageIndex);

        /**
         * Takes no page index, unlike reqDriverCurrentBills, and its list has its own callback,
         * handleDriverLoopBills.
         */
        void reqDriverLoopBills();

        void reqWaybillRead(int transportId, int transportType);

        void zhixing(int orderType);

        /**
         * Takes three separate ids: wayBillId, dangerId and entId. The view receives the result as
         * a DriverResultBean.
         */
        void reqExamResult(int wayBillId, int dangerId, int entId);
    }

    interface View extends BaseView<Presenter> {

        void handleDriverCurrentBills(List<DriverWayInfoBean> driverWayInfoBeans);

        void handleAcceptOrRefuse();

        void handleDriverLoopBills(List<DriverWayInfoBean> driverWayInfoBeans);

        void handleDriverNewBill();

        void handleTruckBillReaded();

        void handleDriverBillDetail(TruckbillPoundBean bean);

        void showLoadMoreErr();

        void handleRefresh();

        void SignInNotify();

        void handleExamResult(DriverResultBean bean);
    }

}
