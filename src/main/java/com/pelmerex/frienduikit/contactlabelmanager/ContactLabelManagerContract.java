/*
 * Pairs the label-list screen with its presenter: the presenter fetches through reqContactTagList
 * and the view receives the result in handleContactTagList.
 */
package com.pelmerex.frienduikit.contactlabelmanager;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;

import java.util.List;

/**
 * The list of my contact labels.
 */
public interface ContactLabelManagerContract {

    interface View extends BaseView<Presenter> {

        void handleContactTagList(List<IContactLabel> tagList);
    }

    interface Presenter extends BasePresenter {

        void reqContactTagList();
    }
}
