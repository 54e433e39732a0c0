/*
 * MVP contract for the personal circle list: the View receives list pages, user basics and pushed
 * post updates and deletes, while the Presenter loads a page per user and cursor timestamp and
 * requests the user basics.
 */
package com.pelmerex.circleuikit.circlepersonal;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

/**
 * MVP架构接口设计
 */
interface CirclePersonalContract {
    interface View extends BaseView<Presenter> {
        void handleCircleListCallback(List<ICircleEntity> circleEntities); // 普通圈子列表获取数据回调
        void handleUserBasic(IUserBasicBean basicBean);
        void notifyCircleDelete(ICircleEntity iCircleEntity);
        void notifyCircleUpdate(ICircleEntity iCircleEntity);
    }
    interface Presenter extends BasePresenter {

        /**
         * The timestamp is the cursor the activity keeps, 0 for a first page.
         */
        void loadUserShareListDown(String userId, long timestamp);
        void reqUserBasic2(String userId);
    }
}
