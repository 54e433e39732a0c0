/*
 * Links the text detail screen to its presenter: the presenter receives a circle id and publish
 * time, and the view receives the text.
 */
package com.pelmerex.circleuikit.circletxtdetail;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface CircleTxtDetailContract {
    interface View extends BaseView<Presenter> {
        void handleCircleTxt(String txt);
    }

    interface Presenter extends BasePresenter{
        void reqCircleTxtDetail(String circleId, long pubTime);
    }
}
