package com.pelmerex.frienduikit.friendchatsetting;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that proceeds with the click. Its state holds, in order, the activity, the view and the
 * join point, as built in onClick.
 */
public class FriendChatSettingActivity$AjcClosure1 extends AroundClosure {
    public FriendChatSettingActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FriendChatSettingActivity.onClick_aroundBody0((FriendChatSettingActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
