/*
 * Reuses the friend tab fragment but routes its search action to the "im" group's search page
 * through ARouter.
 */
package com.elnovio.saas.friend.personalsettings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelmerex.frienduikit.friendtab.FriendFragment;

public class ImFriendFragment extends FriendFragment {

    @Override
    public void onSearchClick() {
        ARouter.getInstance().build("/im/search", "im").navigation();
    }
}
