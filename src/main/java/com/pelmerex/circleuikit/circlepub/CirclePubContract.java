/*
 * Pairs the publishing screen with its presenter: the view asks the presenter to send a post, and
 * the presenter answers through handleCirclePub.
 */
package com.pelmerex.circleuikit.circlepub;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.List;

public interface CirclePubContract {

    public interface Presenter extends BasePresenter {

        void reqSendShare2(String content, List<CircleFile> filePaths, CircleFile videoFile);

    }

    interface View extends BaseView<Presenter> {

        void handleCirclePub();

    }
}
