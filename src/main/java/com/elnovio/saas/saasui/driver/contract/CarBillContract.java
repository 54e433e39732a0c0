/*
 * Declares the car bill list contract. The presenter pages bills for one carId, deletes a bill and
 * sends reqFeiyongConfirm; the view gets the list, a delete result and hooks for refresh, confirm
 * and add-or-modify.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.CarBillBean;

import java.util.List;

public interface CarBillContract {
    interface Presenter extends BasePresenter {

        void reqCarBillList(int page, int carId);

        /**
         * Takes the carId along with the bill id, the same carId that reqCarBillList uses.
         */
        void reqDeleteCarBill(int billId, int carId);

        void reqFeiyongConfirm(int transportCost);
    }

    interface View extends BaseView<Presenter> {

        void handleCarBillList(List<CarBillBean> carbillList);

        void handleDelete();

        void viewRefresh();

        void showConfirm();

        void handleAddOrModify();

    }
}
