/*
 * Floating-window service for the calling side; tapping the overlay reopens GroupVideoSendActivity
 * in a new task, as a service context requires.
 */
package com.elnovio.saas.chat.pano.group;

import android.content.Intent;

public class GroupVideoFloatSendService extends GroupVideoFloatBaseService {
    public static final String TAG = GroupVideoFloatSendService.class.getSimpleName();

    @Override
    protected Intent getFLoatIntent() {
        Intent intent = new Intent(this, GroupVideoSendActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
