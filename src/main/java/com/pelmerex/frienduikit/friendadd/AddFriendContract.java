/*
 * Pairs the add-friend screen's view with a presenter whose only extra call returns the user's own
 * nickname.
 */
package com.pelmerex.frienduikit.friendadd;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface AddFriendContract {
    interface View extends BaseView<Presenter> {


    }

    interface Presenter extends BasePresenter {

        String querySelfNick();
    }
}
