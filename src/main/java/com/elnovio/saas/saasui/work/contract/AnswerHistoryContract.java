/*
 * Declares the view and presenter roles for exam answer history: reqExamHistory takes an int type,
 * and UserExamLog lists arrive through handleExamkList, with viewRefresh as a separate callback.
 */
package com.elnovio.saas.saasui.work.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.UserExamLog;

import java.util.List;

public interface AnswerHistoryContract {

	interface View extends BaseView<Presenter> {

		void viewRefresh();

		void handleExamkList(List<UserExamLog> examList);
	}


	interface Presenter extends BasePresenter {

		void reqExamHistory(int type);

	}
}
