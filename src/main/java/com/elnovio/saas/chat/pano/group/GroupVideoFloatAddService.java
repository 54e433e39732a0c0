/*
 * Float service whose return intent reopens GroupVideoAddActivity; NEW_TASK is required to start
 * an activity from a service context.
 */
package com.elnovio.saas.chat.pano.group;

import android.content.Intent;

public class GroupVideoFloatAddService extends GroupVideoFloatBaseService {
    public static final String TAG = GroupVideoFloatAddService.class.getSimpleName();

    @Override
    protected Intent getFLoatIntent() {
        Intent intent = new Intent(this, GroupVideoAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
