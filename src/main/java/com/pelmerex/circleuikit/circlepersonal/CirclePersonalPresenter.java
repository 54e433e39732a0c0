/*
 * Connects the personal list activity to CircleManager and the friend service. Each request is
 * forwarded together with a callback field, and every callback checks checkView before touching
 * the view. Both list callbacks call completeRefresh first, then deliver the data or the error.
 * Delete and update listeners are built in initNotify and added and removed in registNotify and
 * unRegistNotify; they forward pushed posts to the view, which filters them by user.
 */
package com.pelmerex.circleuikit.circlepersonal;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.circlelib.constant.ICircleCallbackNotify;
import com.dravivan.circlelib.entities.interfaces.ICircleEntity;
import com.dravivan.circlelib.iservice.CircleManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

class CirclePersonalPresenter extends BaseAbsPresenter<CirclePersonalContract.View> implements CirclePersonalContract.Presenter {

    private ICircleCallbackNotify.CircleDeleteNotify circleDeleteNotify;
    private ICircleCallbackNotify.CircleUpdateNotify circleUpdateNotify;

    public CirclePersonalPresenter(CirclePersonalContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // registNotify passes these fields to CircleManager, so initNotify has to have run before
        // it.
        circleUpdateNotify = new ICircleCallbackNotify.CircleUpdateNotify() {
            @Override
            protected void notifyCircleUpdate(ICircleEntity iCircleEntity) {
                if(checkView()){
                    view.notifyCircleUpdate(iCircleEntity);
                }
            }
        };

        circleDeleteNotify = new ICircleCallbackNotify.CircleDeleteNotify() {
            @Override
            protected void notifyCircleDelete(ICircleEntity iCircleEntity) {
                if(checkView()){
                    view.notifyCircleDelete(iCircleEntity);
                }
            }
        };
    }

    @Override
    protected void unRegistNotify() {
        // The same listener instances created in initNotify are removed here.
        CircleManager.getService().unregisterCircleDeleteNotify(circleDeleteNotify);
        CircleManager.getService().unregisterCircleUpdateNotify(circleUpdateNotify);
    }

    @Override
    protected void registNotify() {
        CircleManager.getService().registerCircleDeleteNotify(circleDeleteNotify);
        CircleManager.getService().registerCircleUpdateNotify(circleUpdateNotify);
    }

    @Override
    public void loadUserShareListDown(String userId, long timestamp) {
        // No paging state is kept here; the cursor comes from the activity, and every page reuses
        // the one list callback.
        CircleManager.getService().loadUserShareListTimeDown(userId, timestamp, mGetCircleListCallback);
    }

    /**
     * 获取用户资料回调
     */
    private IFriendCallback.UserBasicCallback2 userBasicCbk = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean userBasic) {
            if(checkView()){
                view.handleUserBasic(userBasic);
            }
        }

        @Override
        public void callbackErr(int err) {
            if(checkView()){
                view.showError(err);
            }
        }
    };

    @Override
    public void reqUserBasic2(String userId) {
        // The user basics request reports through userBasicCbk, which forwards success to
        // handleUserBasic and errors to showError.
        YueyunClient.getInstance().getFriendService().reqUserBasic2(userId, userBasicCbk);
    }

    /**
     * 获取圈子列表的回调
     */
    private ICircleCallbackNotify.CircleListCallback mGetCircleListCallback = new ICircleCallbackNotify.CircleListCallback() {
        @Override
        public void callbackSucc(List<ICircleEntity> circleEntities) {
            if (checkView()) {
                // Called first so that loadMoreComplete runs before an empty page's loadMoreEnd,
                // leaving the ended state showing.
                view.completeRefresh();
                view.handleCircleListCallback(circleEntities);
            }
        }

        @Override
        public void callbackErr(int err) {
            if (checkView()) {
                // Errors also stop the refresh and load-more indicators before the error toast is
                // shown.
                view.completeRefresh();
                view.showError(err);
            }
        }
    };
}
