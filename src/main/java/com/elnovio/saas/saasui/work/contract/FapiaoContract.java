/*
 * Declares the view and presenter roles for two parameterless requests, reqEntInfo and reqFapiao,
 * each answered by its own view callback, handleEneInfo with an EntUserInfo and handleFapiao with
 * a Fapiao.
 */
package com.elnovio.saas.saasui.work.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.local.EntUserInfo;
import com.elnovio.busi.entities.local.Fapiao;

public interface FapiaoContract {

	interface View extends BaseView<FapiaoContract.Presenter> {

		void handleEneInfo(EntUserInfo entUserInfo);

		void handleFapiao(Fapiao fapiao);
	}


	interface Presenter extends BasePresenter {
		void reqEntInfo();
		void reqFapiao();
	}
}
