/*
 * Pairs the member picker's view, which receives the fetched group member list, with a presenter
 * that takes a group id and requests that group's members.
 */
package com.elnovio.saas.chat.groupvideochose;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.List;

public interface GroupVideoChoseContract {
    interface View extends BaseView<Presenter>{
        void handleGroupMembers(List<IGroupUserEntity> members);

    }

    interface Presenter extends BasePresenter{
        void reqGetGroupMembers(String id);

    }
}
