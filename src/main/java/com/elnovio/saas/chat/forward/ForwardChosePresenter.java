/*
 * Loads the chat boxes a message can be forwarded to and relays results and group updates to the
 * view. reqAllAvailableChatBox passes one shared callback to the IM service. On success the
 * callback hands the list to the view, on failure it hands over the error code, and both cases end
 * with completeRefresh. Group updates arrive through a listener built in initNotify and registered
 * with the group service, and each one triggers view.handleGroupChange.
 */
package com.elnovio.saas.chat.forward;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.iservice.ImManager;

import java.util.List;

public class ForwardChosePresenter extends BaseAbsPresenter<ForwardChoseContract.View> implements ForwardChoseContract.Presenter {
    public static final String TAG = ForwardChosePresenter.class.getSimpleName();
    /**
     * Each view call is skipped when checkView fails, so results that arrive without a usable view
     * are dropped.
     */
    private IImNotifyCallback.AvailableChatboxListCallback chatboxListCbk = new IImNotifyCallback.AvailableChatboxListCallback() {
        @Override
        public void callbackSucc(List<IChatBox> data) {
            if (checkView()) {
                view.handleChatBoxList(data);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };
    private IGroupNotifyCallback.GroupUpdateNotify groupChangedNotify;


    public ForwardChosePresenter(ForwardChoseContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // The listener is created here rather than at its declaration, so registNotify must run
        // after initNotify or a null listener is registered.
        groupChangedNotify = new IGroupNotifyCallback.GroupUpdateNotify() {
            @Override
            protected void notifyGroupUpdate(IGroupEntity model) {
                Log.d(TAG, "notifyGroupChange: " + model);
                if (checkView()) {
                    view.handleGroupChange(model);
                }
            }
        };

    }

    @Override
    protected void registNotify() {
        super.registNotify();
        GroupManager.getService().registerGroupUpdateNotify(groupChangedNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Unregisters the same instance that was registered, so the field must not be replaced in
        // between.
        GroupManager.getService().unregisterGroupUpdateNotify(groupChangedNotify);
    }

    @Override
    public void reqAllAvailableChatBox() {
        ImManager.getService().reqAllAvailableChatBox(chatboxListCbk);
    }
}
