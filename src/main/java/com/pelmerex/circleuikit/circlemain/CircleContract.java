/*
 * Defines the contract between the circle feed screen and its presenter: Presenter takes requests
 * such as paging, liking, deleting, reporting and video download, and View receives results plus
 * live add, delete and update notices for single posts.
 */
package com.pelmerex.circleuikit.circlemain;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public interface CircleContract {

    interface View<T extends Presenter> extends BaseView<T> {
        void handlePraiseCircle();

        void handleCircleListCallback(List<ICircleEntity> circles);

        void handleDelCircle();

        void handleCircleReport();

        void notifyCircleAdd(ICircleEntity circle);

        void notifyCircleDelete(ICircleEntity circle);

        void notifyCircleUpdate(ICircleEntity circle);

        void handleSelfData(IUserBasicBean userBasicBaseInfo);

        void handleUserChanged(UserChangedBean userChangedBean);

    }

    interface Presenter extends BasePresenter {
        void clickParise(String url);

        /**
         * CircleActivity2 passes 0 for the first page and the pubTime of its last loaded post for
         * each next one.
         */
        void loadShareListDownTime(long timestamp);

        void deleteCircle(String url);

        void reportCircle(String url);

        String getUserNick(String userId);

        void reqSelfInfo();

        String getSelfId();

        void downloadVideoFile(String url);
    }
}
