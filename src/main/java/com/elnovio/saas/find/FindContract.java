/*
 * Pairs the find screen's view, which receives circle push avatar URLs, with a presenter that
 * returns the current red-point value.
 */
package com.elnovio.saas.find;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface FindContract {
    interface View extends BaseView<Presenter> {
        void notifyCircleNewPush(String headUrl);
    }

    interface Presenter extends BasePresenter {
        String getCircleRedPointId();
    }

}
