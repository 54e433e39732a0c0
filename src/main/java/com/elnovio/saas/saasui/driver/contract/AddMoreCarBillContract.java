/*
 * Declares a presenter and view pair where several UpLoadCarbillBean entries go to one
 * reqAddCarBill call. The view is told of the outcome through handleSucc and handleYasuo.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.UpLoadCarbillBean;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;
import java.util.List;

public interface AddMoreCarBillContract  {

    /**
     * The type argument is written as AddMoreCarBillContract.Presenter, which is the nested
     * Presenter declared below.
     */
    interface View extends BaseView<AddMoreCarBillContract.Presenter>{

        void handleSucc();

        void handleYasuo(boolean success, ArrayList<CircleFile> list);

    }

    interface Presenter extends BasePresenter{

        public void reqAddCarBill(List<UpLoadCarbillBean> list);

        public void yasuo(ArrayList<CircleFile> list, boolean isSub);

    }

}
