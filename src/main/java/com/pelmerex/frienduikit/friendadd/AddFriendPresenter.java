/*
 * Supplies the add-friend screen's nickname. Each call reads it synchronously from the
 * YueyunClient singleton's friend service, with no caching and no view callback.
 */
package com.pelmerex.frienduikit.friendadd;

import com.elnovio.baselib.BaseAbsPresenter;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class AddFriendPresenter extends BaseAbsPresenter<AddFriendContract.View> implements AddFriendContract.Presenter {
    public AddFriendPresenter(AddFriendContract.View view) {
        super(view);
    }


    @Override
    public String querySelfNick() {
        return YueyunClient.getInstance().getFriendService().querySelfNick();
    }
}
