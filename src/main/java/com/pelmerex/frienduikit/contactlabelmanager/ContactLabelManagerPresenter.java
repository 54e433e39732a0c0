/*
 * Fetches the contact label list from the friend service and hands the result or error code to the
 * view. The request callback and the label-change notify both drop their work unless checkView
 * passes. The change notify is created in initNotify, registered in registNotify and removed in
 * unRegistNotify. Each change triggers a fresh full list request rather than patching one label.
 */
package com.pelmerex.frienduikit.contactlabelmanager;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IContactLabel;

import java.util.List;

public class ContactLabelManagerPresenter extends BaseAbsPresenter<ContactLabelManagerContract.View> implements ContactLabelManagerContract.Presenter {

    public ContactLabelManagerPresenter(ContactLabelManagerContract.View view) {
        super(view);
    }

    /**
     * A single callback instance serves every reqContactTagList call.
     */
    private IFriendCallback.FriendTagListCallback tagListCallback = new IFriendCallback.FriendTagListCallback() {
        @Override
        public void callbackSucc(List<IContactLabel> tagList) {
            if (checkView()) {
                view.handleContactTagList(tagList);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
            }
        }
    };

    /**
     * A label's members or name changed (members are added after the new label exists): the list
     * is read again.
     */
    private IFriendCallback.ContactLabelChangeNotify contactLabelChangeNotify;

    @Override
    protected void initNotify() {
        super.initNotify();
        // registNotify and unRegistNotify both pass this field, so the same instance that is
        // registered is the one later removed.
        contactLabelChangeNotify = new IFriendCallback.ContactLabelChangeNotify() {
            @Override
            public void notifyContactLabelChange(IContactLabel contactLabel) {
                if (checkView()) {
                    // The changed label itself is ignored and the whole list is fetched again,
                    // which also refreshes member counts.
                    reqContactTagList();
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerContactLabelChangeNotify(contactLabelChangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        YueyunClient.getInstance().getFriendService().unregisterContactLabelChangeNotify(contactLabelChangeNotify);
    }

    @Override
    public void reqContactTagList() {
        YueyunClient.getInstance().getFriendService().reqContactTagList(tagListCallback);
    }
}
