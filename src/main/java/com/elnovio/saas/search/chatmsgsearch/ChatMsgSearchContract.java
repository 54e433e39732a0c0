/*
 * Pairs the chat message search screen with its presenter. The presenter takes three requests: a
 * message search, group info and user info. The view receives one handler call per reply, plus the
 * base error and refresh hooks.
 */
package com.elnovio.saas.search.chatmsgsearch;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

public interface ChatMsgSearchContract {
    interface View extends BaseView<Presenter> {
        void handleChatMsgListCallback(List<IImMessage> data);

        void handleGroupInfo(IGroupEntity groupEntity);

        void handleUserInfo(IUserBasicBean userBasicBean);
    }

    interface Presenter extends BasePresenter {
        void searchChatMsgByCondition(String chatId, int chatType, String condition);

        void reqGetGroupInfo(String chatId);

        void reqUserBasic2(String chatId);
    }
}
