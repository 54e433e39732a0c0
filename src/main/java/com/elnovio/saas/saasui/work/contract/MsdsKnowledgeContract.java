/*
 * Declares the roles for three paged keyword searches, reqMsds, reqSafeKnowledge and
 * reqEmergencySum, which all take a page and a keyword, while the view declares only handleMsds
 * for MsdsBean lists.
 */
package com.elnovio.saas.saasui.work.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.MsdsBean;

import java.util.List;

public interface MsdsKnowledgeContract {

	interface View extends BaseView<Presenter> {
		void handleMsds(List<MsdsBean> list);
	}


	interface Presenter extends BasePresenter {
		void reqMsds(int page, String keyword);
		void reqSafeKnowledge(int page, String keyword);
		void reqEmergencySum(int page, String keyword);
	}
}
