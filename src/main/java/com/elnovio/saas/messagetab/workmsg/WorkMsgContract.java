/*
 * Declares what a push-message list view and its presenter exchange: the presenter pages messages
 * and marks all or one as read, and the view receives lists, pushed messages and read updates.
 */
package com.elnovio.saas.messagetab.workmsg;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.thirdpartylib.entities.local.PushMessage;

import java.util.List;

public class WorkMsgContract {

    public interface View extends BaseView<Presenter> {
        void handleList(List<PushMessage> msgList);

        void handleReadAll();

        void addOne(PushMessage msg);

        void handleReadOne(int position);
    }


    public interface Presenter extends BasePresenter {
        void reqMsg(int page);
        void allRead();
        void readOne(PushMessage message, int position);
    }
}
