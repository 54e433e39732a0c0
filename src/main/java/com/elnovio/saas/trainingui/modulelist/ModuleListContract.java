/*
 * Pairs a presenter that requests one page of training modules, either plain or filtered by a
 * condition, with a view that receives each page or is told to reload.
 */
package com.elnovio.saas.trainingui.modulelist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.saas.trainingsdklib.entities.TrainingModuleBean;

import java.util.List;

public interface ModuleListContract {
    interface Presenter extends BasePresenter {
        void reqModuleList(int page);

        void reqModuleListSearch(String condition, int page);
    }

    interface View extends BaseView<Presenter> {

        void handleModuleList(List<TrainingModuleBean> beans);

        void handleRefresh();
    }
}
