/*
 * Floating call window whose tap and notification open CallVideoReceiverActivity in a new task,
 * because a service has no task of its own.
 */
package com.elnovio.saas.chat.pano.singlevideo;

import android.content.Intent;

public class FloatVideoReceiveService extends FloatVideoBaseService {

    @Override
    protected Intent getFLoatIntent() {
        Intent intent = new Intent(this, CallVideoReceiverActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
