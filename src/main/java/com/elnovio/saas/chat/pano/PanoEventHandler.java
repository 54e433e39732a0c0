package com.elnovio.saas.chat.pano;

import com.welvavia.rtc.api.RtcEngineCallback;

/**
 * A receiver of engine events registered with PanoEngineManager (a call screen). It overrides only
 * the events it handles; the others do nothing.
 */
public interface PanoEventHandler extends RtcEngineCallback {
}
