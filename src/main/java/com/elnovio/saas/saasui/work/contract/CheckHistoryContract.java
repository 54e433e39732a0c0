/*
 * Declares the roles for a paged check history: reqCheckHistory takes a vehiCode, a page number
 * and a list of check types, and CarCheckLog results go to handleCheckList.
 */
package com.elnovio.saas.saasui.work.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.CarCheckLog;

import java.util.List;

public interface CheckHistoryContract {

	interface View extends BaseView<Presenter> {

		void viewRefresh();

		void handleCheckList(List<CarCheckLog> checkList);
	}


	interface Presenter extends BasePresenter {

		void reqCheckHistory(String vehiCode, int page, List<Integer> checkType);

	}
}
