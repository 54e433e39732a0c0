package com.elnovio.saas.host;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.elnovio.saas.PanoEngineManager;
import com.welvavia.rtc.api.Constants;
import com.welvavia.rtc.impl.RtcEngineImpl;

/**
 * The call engine's native side (Robolectric's no-op here, README) raising its events for the
 * launcher's commands, through RtcEngineImpl's callback methods as the native side calls them:
 * joined (this phone's join confirmed), userjoin ID [audio|video] [NAME] (another user in the
 * channel, audio started, or audio and video), videostop ID (that user's video stopped: voice only),
 * userleave ID (that user left).
 */
final class CallEngine {

    private CallEngine() {
    }

    /** The app's engine, or null (said so) where the app has not set it up. */
    private static RtcEngineImpl engine() {
        RtcEngineImpl engine = (RtcEngineImpl) PanoEngineManager.getInstance().getPanoEngine();
        if (engine == null) {
            System.out.println("no call engine: the app has not set it up (PanoEngineManager.init)");
        }
        return engine;
    }

    static boolean joined() {
        RtcEngineImpl engine = engine();
        if (engine != null) {
            engine.onChannelJoinConfirm(0);
        }
        return engine != null;
    }

    /** NAME: the name the user joined with, by default the nick this phone knows. */
    static boolean userJoin(String id, String rest) {
        String[] media = rest.split("\\s+", 2);
        if (!id.matches("[0-9]+") || !media[0].matches("|audio|video")) {
            System.out.println("userjoin ID [audio|video] [NAME]");
            return false;
        }
        RtcEngineImpl engine = engine();
        if (engine == null) {
            return false;
        }
        long userId = Long.parseLong(id);
        String name = media.length > 1 ? media[1] : YueyunClient.getInstance().getFriendService().queryUserNick(id);
        engine.onUserJoinIndication(userId, name);
        engine.onUserAudioStart(userId);
        if (media[0].equals("video")) {
            engine.onUserVideoStart(userId, Constants.VideoProfileType.Standard.getValue());
        }
        return true;
    }

    static boolean videoStop(String id) {
        if (!id.matches("[0-9]+")) {
            System.out.println("videostop ID");
            return false;
        }
        RtcEngineImpl engine = engine();
        if (engine != null) {
            engine.onUserVideoStop(Long.parseLong(id));
        }
        return engine != null;
    }

    static boolean userLeave(String id) {
        if (!id.matches("[0-9]+")) {
            System.out.println("userleave ID");
            return false;
        }
        RtcEngineImpl engine = engine();
        if (engine != null) {
            engine.onUserLeaveIndication(Long.parseLong(id), Constants.UserLeaveReason.Normal.getValue());
        }
        return engine != null;
    }
}
