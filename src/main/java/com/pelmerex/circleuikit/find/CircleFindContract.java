/*
 * Pairs the find screen's view, which shows the head of a new circle post, with a presenter that
 * supplies the stored red-point value.
 */
package com.pelmerex.circleuikit.find;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface CircleFindContract {
    interface View extends BaseView<Presenter> {
        void notifyCircleNewPush(String headUrl);
    }

    interface Presenter extends BasePresenter {
        String getCircleRedPointId();
    }
}
