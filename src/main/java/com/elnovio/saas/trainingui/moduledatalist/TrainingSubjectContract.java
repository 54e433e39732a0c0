/*
 * Pairs the training data list screens with their presenter: the presenter requests one page of a
 * module's data, either plain or filtered by a search condition, and the view receives the results
 * and refresh notices.
 */
package com.elnovio.saas.trainingui.moduledatalist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.saas.trainingsdklib.entities.TrainingDataBean;

import java.util.List;

public interface TrainingSubjectContract {

    interface Presenter extends BasePresenter {

        void reqSafeData(int currentPage, int moduleId);

        void reqSafeDataSearch(String condition, int page, int moduleId);
    }


    interface View extends BaseView<Presenter> {


        void handleSucc(List<TrainingDataBean> module);

        void handleRefresh();
    }

}
