/*
 * Floating-window service for the callee; overlay and notification taps reopen
 * CallAudioReceiverActivity, with FLAG_ACTIVITY_NEW_TASK because a service starts it.
 */
package com.elnovio.saas.chat.pano.singleaudio;

import android.content.Intent;

public class FloatAudioReceiveService extends FloatBaseAudioService {

    public static final String TAG = FloatAudioReceiveService.class.getSimpleName();

    @Override
    protected Intent getFLoatIntent() {
        Intent intent = new Intent(this, CallAudioReceiverActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
