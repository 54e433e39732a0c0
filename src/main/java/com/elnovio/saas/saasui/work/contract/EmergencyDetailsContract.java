/*
 * Declares the roles for one emergency record: reqEmergencyDetails takes its int id, and the view
 * receives an EmergencyProcessBean through handleEmergenDetails.
 */
package com.elnovio.saas.saasui.work.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.busi.entities.bean.EmergencyProcessBean;

public interface EmergencyDetailsContract {

	interface View extends BaseView<Presenter> {

		void handleEmergenDetails(EmergencyProcessBean userInfo);
	}


	interface Presenter extends BasePresenter {

		void reqEmergencyDetails(int id);

	}
}
