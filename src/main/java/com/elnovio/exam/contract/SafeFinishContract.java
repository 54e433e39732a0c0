/*
 * Declares a presenter with two hand-in requests that share one signature (type, count, time), and
 * a view whose single callback carries no data.
 */
package com.elnovio.exam.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface SafeFinishContract {
    interface Presenter extends BasePresenter {
        void reqHandCheck(int type, long count, int time);
        void reqHandCheck1(int type, long count, int time);
    }


    interface View extends BaseView<SafeFinishContract.Presenter> {
        void handCheckResult();

    }
}
