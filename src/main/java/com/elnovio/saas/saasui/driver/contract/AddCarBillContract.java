/*
 * Declares the presenter and view pair for adding, modifying and deleting a single car bill entry.
 * File lists go in through yasuo and come back to the view through handleYasuo.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;

public interface AddCarBillContract {
    interface Presenter extends BasePresenter {

        public void reqAddCarBill(int carId, int type, double money, String dateTime, String remark, ArrayList<CircleFile> list);

        /**
         * Unlike reqAddCarBill, this names the entry by costId and takes no type or dateTime.
         */
        public void reqModifyCarBill(int carId, int costId, double money, String remark, ArrayList<CircleFile> list);

        /**
         * The view gets back a list of the same CircleFile type along with a success flag; isSub
         * is passed through unchanged in the signature.
         */
        void yasuo(ArrayList<CircleFile> list, boolean isSub);

        void reqDeleteCarBill(int costId, int billtype);
    }

    interface View extends BaseView<Presenter> {

        void handleSucc();

        void handleYasuo(boolean success, ArrayList<CircleFile> list);

        void handleDelete();
    }
}
