/*
 * Implements the engine's callback interface purely as a relay. Each method loops over the
 * registered PanoEventHandler list and calls the method of the same name with the same arguments,
 * keeping none of them. With no handlers registered, an event is dropped. A handler that throws
 * ends the loop for that event, so handlers after it miss it, and the exception goes back to the
 * engine's calling thread.
 */
package com.elnovio.saas.chat.pano;

import com.welvavia.rtc.api.Constants;
import com.welvavia.rtc.api.RtcEngineCallback;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one engine callback PanoEngineManager gives the engine. Each event goes, on the thread that
 * raised it, to every handler registered at that moment, in the order they were added. A handler
 * may add or remove handlers while an event is being handed out; that takes effect from the next
 * event.
 */
public class PanoEngineCallback implements RtcEngineCallback {
    /**
     * Copy-on-write: every add or remove copies the array, and each loop iterates the snapshot
     * taken when it began, which suits rare registrations and frequent events. Handlers stay
     * referenced here until removeHandler is called, as CallBaseActivity does in onDestroy.
     */
    private final CopyOnWriteArrayList<PanoEventHandler> mHandlers = new CopyOnWriteArrayList<>();

    /**
     * A handler already registered is not added twice.
     */
    public void addHandler(PanoEventHandler handler) {
        // Duplicates are judged by equals, so registering the same handler twice and removing it
        // once leaves it unregistered.
        mHandlers.addIfAbsent(handler);
    }

    public void removeHandler(PanoEventHandler handler) {
        // Removing a handler that is not registered does nothing.
        mHandlers.remove(handler);
    }

    @Override
    public void onChannelJoinConfirm(Constants.QResult result) {
        // On each event the handlers run one after another on the engine's thread, so a slow
        // handler delays the rest. CallBaseActivity's relay only posts to the UI thread.
        for (PanoEventHandler handler : mHandlers) {
            handler.onChannelJoinConfirm(result);
        }
    }

    @Override
    public void onChannelLeaveIndication(Constants.QResult result) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onChannelLeaveIndication(result);
        }
    }

    @Override
    public void onChannelCountDown(long remain) {
        // The remaining value is handed on unchanged; CallBaseActivity's relay does not override
        // this event.
        for (PanoEventHandler handler : mHandlers) {
            handler.onChannelCountDown(remain);
        }
    }

    @Override
    public void onUserJoinIndication(long userId, String userName) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onUserJoinIndication(userId, userName);
        }
    }

    @Override
    public void onUserLeaveIndication(long userId, Constants.UserLeaveReason reason) {
        for (PanoEventHandler handler : mHandlers) {
            // Call screens get this through CallBaseActivity's relay, which ends the screen in
            // one-to-one mode.
            handler.onUserLeaveIndication(userId, reason);
        }
    }

    @Override
    public void onUserAudioStart(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onUserAudioStart(userId);
        }
    }

    @Override
    public void onUserAudioStop(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onUserAudioStop(userId);
        }
    }

    @Override
    public void onUserAudioSubscribe(long userId, Constants.MediaSubscribeResult result) {
        for (PanoEventHandler handler : mHandlers) {
            // The subscribe result is forwarded exactly as the engine reported it.
            handler.onUserAudioSubscribe(userId, result);
        }
    }

    @Override
    public void onUserVideoStart(long userId, Constants.VideoProfileType maxProfile) {
        for (PanoEventHandler handler : mHandlers) {
            // maxProfile is passed on unchanged; CallBaseActivity's relay delivers it to the
            // screen on the UI thread.
            handler.onUserVideoStart(userId, maxProfile);
        }
    }

    @Override
    public void onUserVideoStop(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onUserVideoStop(userId);
        }
    }

    @Override
    public void onUserVideoSubscribe(long userId, Constants.MediaSubscribeResult result) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onUserVideoSubscribe(userId, result);
        }
    }

    @Override
    public void onUserAudioMute(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onUserAudioMute(userId);
        }
    }

    @Override
    public void onUserAudioUnmute(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onUserAudioUnmute(userId);
        }
    }

    @Override
    public void onUserVideoMute(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            // Mute and unmute arrive as separate events, so a handler tracking a user's state must
            // override both.
            handler.onUserVideoMute(userId);
        }
    }

    @Override
    public void onUserVideoUnmute(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onUserVideoUnmute(userId);
        }
    }

    @Override
    public void onUserScreenStart(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onUserScreenStart(userId);
        }
    }

    @Override
    public void onUserScreenStop(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onUserScreenStop(userId);
        }
    }

    @Override
    public void onUserScreenSubscribe(long userId, Constants.MediaSubscribeResult result) {
        for (PanoEventHandler handler : mHandlers) {
            // Screen-share subscribe results are relayed like the video ones; CallBaseActivity's
            // relay leaves them to the interface's own implementation.
            handler.onUserScreenSubscribe(userId, result);
        }
    }

    @Override
    public void onUserScreenMute(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onUserScreenMute(userId);
        }
    }

    @Override
    public void onUserScreenUnmute(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onUserScreenUnmute(userId);
        }
    }

    @Override
    public void onWhiteboardAvailable() {
        for (PanoEventHandler handler : mHandlers) {
            handler.onWhiteboardAvailable();
        }
    }

    @Override
    public void onWhiteboardUnavailable() {
        for (PanoEventHandler handler : mHandlers) {
            handler.onWhiteboardUnavailable();
        }
    }

    @Override
    public void onWhiteboardStart() {
        for (PanoEventHandler handler : mHandlers) {
            handler.onWhiteboardStart();
        }
    }

    @Override
    public void onWhiteboardStop() {
        for (PanoEventHandler handler : mHandlers) {
            handler.onWhiteboardStop();
        }
    }

    @Override
    public void onWhiteboardStart(String whiteboardId) {
        for (PanoEventHandler handler : mHandlers) {
            // This overload carries a whiteboard id and is relayed separately from the no-argument
            // onWhiteboardStart, so a handler gets only the variants it overrides.
            handler.onWhiteboardStart(whiteboardId);
        }
    }

    @Override
    public void onWhiteboardStop(String whiteboardId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onWhiteboardStop(whiteboardId);
        }
    }

    @Override
    public void onFirstAudioDataReceived(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onFirstAudioDataReceived(userId);
        }
    }

    @Override
    public void onFirstVideoDataReceived(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onFirstVideoDataReceived(userId);
        }
    }

    @Override
    public void onFirstScreenDataReceived(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onFirstScreenDataReceived(userId);
        }
    }

    @Override
    public void onFirstVideoFrameRendered(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onFirstVideoFrameRendered(userId);
        }
    }

    @Override
    public void onFirstScreenFrameRendered(long userId) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onFirstScreenFrameRendered(userId);
        }
    }

    @Override
    public void onAudioDeviceStateChanged(String deviceId, Constants.AudioDeviceType deviceType, Constants.AudioDeviceState deviceState) {
        for (PanoEventHandler handler : mHandlers) {
            // The three device arguments are passed on in the engine's order without checks.
            handler.onAudioDeviceStateChanged(deviceId, deviceType, deviceState);
        }
    }

    @Override
    public void onVideoDeviceStateChanged(String deviceId, Constants.VideoDeviceType deviceType, Constants.VideoDeviceState deviceState) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onVideoDeviceStateChanged(deviceId, deviceType, deviceState);
        }
    }

    @Override
    public void onVideoCaptureStateChanged(String deviceId, Constants.VideoCaptureState state) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onVideoCaptureStateChanged(deviceId, state);
        }
    }

    @Override
    public void onChannelFailover(Constants.FailoverState state) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onChannelFailover(state);
        }
    }

    @Override
    public void onActiveSpeakerListUpdated(long[] userIds) {
        for (PanoEventHandler handler : mHandlers) {
            // The same array object goes to every handler in turn, so a handler that changes it
            // alters what later handlers see.
            handler.onActiveSpeakerListUpdated(userIds);
        }
    }

    @Override
    public void onVideoSnapshotCompleted(boolean succeed, long userId, String fileName) {
        for (PanoEventHandler handler : mHandlers) {
            // succeed, userId and fileName go on together; fileName is passed even when succeed is
            // false.
            handler.onVideoSnapshotCompleted(succeed, userId, fileName);
        }
    }

    @Override
    public void onNetworkQuality(long userId, Constants.QualityRating quality) {
        for (PanoEventHandler handler : mHandlers) {
            // Quality ratings go to every handler unchanged; CallBaseActivity's relay does not
            // pass them to call screens.
            handler.onNetworkQuality(userId, quality);
        }
    }

    @Override
    public void onAudioStartResult(Constants.QResult result) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onAudioStartResult(result);
        }
    }

    @Override
    public void onVideoStartResult(Constants.QResult result) {
        for (PanoEventHandler handler : mHandlers) {
            handler.onVideoStartResult(result);
        }
    }

    @Override
    public void onScreenStartResult(Constants.QResult result) {
        for (PanoEventHandler handler : mHandlers) {
            // A handler that does not override this method gets PanoEventHandler's own
            // implementation, as CallBaseActivity's relay does.
            handler.onScreenStartResult(result);
        }
    }
}
