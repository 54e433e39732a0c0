/*
 * Declares the roles for the work screen as three request and callback pairs: user info as an
 * EntUserInfo, then an unread waybill count and an emergency count, the two counts arriving as
 * plain ints.
 */
package com.elnovio.saas.saasui.work.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.EntUserInfo;

public class WorkContract {

	public interface View extends BaseView<Presenter> {

		void handleUserInfo(EntUserInfo userInfo);

        void handleWaybllUnreadNum(int num);

        void handleEmergencyNum(int count);
    }


	public interface Presenter extends BasePresenter {

		void reqUserInfo();

        void reqWaybillUnreadNum();

        void reqEmergencyNum();
    }
}
