/*
 * Declares a contract that fetches one line's details by lineId into a LineDetailBean. It also
 * sends a read event that the view acknowledges through handleKnow.
 */
package com.elnovio.saas.saasui.driver.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.LineDetailBean;

public interface LineDetailsContract {
    interface Presenter extends BasePresenter {

        void getLineDetails(int lineId);

        /**
         * Takes the same lineId as getLineDetails, plus time and name as strings.
         */
        void readEvent(int lineId,String time,String name);
    }

    interface View extends BaseView<Presenter> {

        void handleSucc(LineDetailBean lineBean);

        void handleKnow();
    }
}
