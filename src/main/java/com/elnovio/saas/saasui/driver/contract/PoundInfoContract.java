/*
 * Declares the pound info contract. The presenter asks for waybill info by orderId and orderType,
 * and for an evaluation and a timeline by orderId alone.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.OrderDetailsEvaluate;
import com.elnovio.busi.entities.bean.WaybillTimeLine;
import com.elnovio.busi.entities.local.DriverWayInfoBean;

import java.util.List;

public interface PoundInfoContract {
    interface Presenter extends BasePresenter {

        /**
         * orderType is only needed here. The view receives a single DriverWayInfoBean rather than
         * a list.
         */
        void reqWayBillsInfoList(int orderId,int orderType);

        void reqEvaluate(int orderId);

        void reqTimeLine(int orderId);

    }

    interface View extends BaseView<Presenter> {

        void handleWaybillsInfoList(DriverWayInfoBean driverWayInfoBean);

        void handleEvaluate(OrderDetailsEvaluate orderDetailsEvaluate);

        void handleTimeLine(List<WaybillTimeLine> infos);

        /**
         * This and handlePoundUploadInfo have no matching presenter request in this contract.
         */
        void handleCreateCarBIll();

        void handlePoundUploadInfo();
    }

}
