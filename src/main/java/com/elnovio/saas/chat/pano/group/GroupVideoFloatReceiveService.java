/*
 * Floating-window service for the receiving side; tapping the overlay reopens
 * GroupVideoReceiveActivity, in a new task because a service starts it.
 */
package com.elnovio.saas.chat.pano.group;

import android.content.Intent;

public class GroupVideoFloatReceiveService extends GroupVideoFloatBaseService {
    public static final String TAG = GroupVideoFloatReceiveService.class.getSimpleName();


    @Override
    protected Intent getFLoatIntent() {
        Intent intent = new Intent(this, GroupVideoReceiveActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
