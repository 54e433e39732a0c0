/*
 * Floating call window whose tap and notification open CallVideoSenderActivity in a new task,
 * because a service has no task of its own.
 */
package com.elnovio.saas.chat.pano.singlevideo;

import android.content.Intent;

public class FloatVideoSendService extends FloatVideoBaseService {

    @Override
    protected Intent getFLoatIntent() {
        Intent intent = new Intent(this, CallVideoSenderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
