/*
 * Declares the roles for check items as two request and callback pairs: reqCheckHistory with an
 * id, an isSent flag and a checkType answers through handleCheckList, and reqCheckProcess with an
 * id answers through handleCheckProcess.
 */
package com.elnovio.saas.saasui.work.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.CheckFailedBean;
import com.elnovio.busi.entities.CheckProcessBean;

import java.util.List;

public interface CheckItemContract {

	interface View extends BaseView<Presenter> {

		void handleCheckList(List<CheckFailedBean> checkList);

		void handleCheckProcess(List<CheckProcessBean> list);
	}


	interface Presenter extends BasePresenter {

		void reqCheckHistory(int id, boolean isSent, int checkType);

		void reqCheckProcess(int id);

	}
}
