/*
 * Opens the create-group screen through ARouter, with path /app/creategroup in the app group. One
 * overload navigates with no extras; the other also attaches a string list under the USERS key.
 */
package com.elnovio.baselib.arouter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class AppRouterCons {

    public static final String GROUP_APP = "app";
    public static final String CreateGroupActivity = "/app/creategroup";

    public static void launchCreateGroupActivity() {
        ARouter.getInstance().build(CreateGroupActivity,GROUP_APP)
                .navigation();
    }

    /**
     * The receiving screen reads the list from the USERS extra, the same key the company
     * create-group helper in FriendRouterCons uses.
     */
    public static void launchCreateGroupActivity(ArrayList<String> users) {
        ARouter.getInstance().build(CreateGroupActivity,GROUP_APP)
                .withStringArrayList("USERS",users)
                .navigation();
    }

}
