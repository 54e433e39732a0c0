/*
 * Pairs the forwarding screen's view and presenter: the presenter loads chat boxes on request, and
 * the view receives that list and any group changes.
 */
package com.elnovio.saas.chat.forward;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;

import java.util.List;

public interface ForwardChoseContract {

    interface Presenter extends BasePresenter {
        void reqAllAvailableChatBox();
    }

    interface View extends BaseView<Presenter> {
        void handleChatBoxList(List<IChatBox> data);
        void handleGroupChange(IGroupEntity groupEntity);
    }
}
