/*
 * Declares the roles for a paged emergency list: reqCheckHistory takes a page and a type, results
 * arrive as EmergencyBean lists in handleCheckList, and viewRefresh is a separate callback.
 */
package com.elnovio.saas.saasui.work.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.EmergencyBean;

import java.util.List;

public interface EmergencyProcessContract {

	interface View extends BaseView<Presenter> {

		void viewRefresh();

		void handleCheckList(List<EmergencyBean> checkList);
	}


	interface Presenter extends BasePresenter {

		void reqCheckHistory(int page, int type);

	}
}
