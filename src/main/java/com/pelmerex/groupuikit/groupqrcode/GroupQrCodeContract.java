/*
 * Pairs the QR screen's view, which renders group info, with a presenter that requests that info
 * by group id.
 */
package com.pelmerex.groupuikit.groupqrcode;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;

public interface GroupQrCodeContract {

    /**
     * handleGroupInfo may get null; the activity then draws only the head.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 处理群详细信息
         *
         * @param groupINfo 群信息
         */
        void handleGroupInfo(IGroupEntity groupINfo);
    }


    interface Presenter extends BasePresenter {

        /**
         * 根据群组id获取群信息
         *
         * @param groupId 群组id
         */
        void reqGetGroupInfo(String groupId);

    }
}
