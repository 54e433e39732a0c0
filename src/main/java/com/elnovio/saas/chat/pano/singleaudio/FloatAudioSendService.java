/*
 * Floating-window service for the caller; overlay and notification taps reopen
 * CallAudioSenderActivity, with FLAG_ACTIVITY_NEW_TASK because a service starts it.
 */
package com.elnovio.saas.chat.pano.singleaudio;

import android.content.Intent;

public class FloatAudioSendService extends FloatBaseAudioService {

    public static final String TAG = FloatAudioSendService.class.getSimpleName();

    @Override
    protected Intent getFLoatIntent() {
        Intent intent = new Intent(this, CallAudioSenderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
