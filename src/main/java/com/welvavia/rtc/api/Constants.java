/*
 * Holds the numeric constants and enums passed between the Java API and the engine. Almost every
 * enum wraps an explicit int that getValue returns, and several of those ints are not the enum's
 * ordinal. Only QResult can map an int back to a constant.
 */
package com.welvavia.rtc.api;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    /**
     * The channel service constants are bit flags, so media plus whiteboard is 1 | 2 = 3.
     */
    public static final int kChannelServiceMedia = 1;
    public static final int kChannelServiceWhiteboard = 1 << 1;
    public static final int kDefaultVideoStreamId = 0;
    /**
     * A negative sentinel that cannot be a real page number.
     */
    public static final int kInvalidPageNumber = -1;

    /**
     * Codes are grouped by range: 0 is success, -1 to -15 are general errors, the -100s are user
     * and auth errors, the -150s are channel errors and -301 is a network error.
     */
    public enum QResult{
        OK(0), Failed(-1), Fatal(-2), InvalidArgs(-3), InvalidState(-4),
        InvalidIndex(-5), alreadyExist(-6), NotExist(-7), NotFound(-8),
        NotSupported(-9), NotImplemented(-10), NotInitialized(-11), LimitReached(-12),
        NoPrivilege(-13), InProgress(-14), WrongThread(-15),

        AuthFailed(-101), UserRejected(-102), UserExpelled(-103), UserDuplicate(-104),

        ChannelClosed(-151), ChannelFull(-152), ChannelLocked(-153), ChannelMode(-154),

        NetworkError(-301);

        private final int value;
        /**
         * A raw map from boxed int code to constant, so reads need the cast that valueOf uses.
         */
        private static final Map map = new HashMap<>();
        QResult(int val){ value = val; }

        static {
            // The static block runs after every constant has been constructed, so values() is
            // complete here. Each code in this enum is unique, so no entry overwrites another.
            for (QResult tp : QResult.values()) {
                map.put(tp.value, tp);
            }
        }

        public int getValue(){ return value; }

        /**
         * Overloads the built-in valueOf(String). Any code not in the table, for example -200,
         * becomes Failed rather than null. As a result, an unknown code cannot be told apart from
         * a real -1.
         */
        public static QResult valueOf(int value){
            QResult result = (QResult)map.get(value);
            return result == null ? QResult.Failed : result;
        }
    };
    /**
     * These values match the ordinals, from Lowest at 0 to HD1080P at 4.
     */
    public enum VideoProfileType{
        Lowest(0), Low(1), Standard(2), HD720P(3), HD1080P(4);
        private int value;
        VideoProfileType(int val){ value = val; }
        public int getValue(){ return value; }
    }

    /**
     * Each value is the rotation in degrees, so it differs from the ordinal: Rotation_90 has
     * ordinal 1 but value 90.
     */
    public enum VideoRotation{
        Rotation_0(0),
        Rotation_90(90),
        Rotation_180(180),
        Rotation_270(270);

        private int value;
        private VideoRotation(int val){ this.value = val;};
        public int getValue(){return this.value;} ;
    };

    public enum UserLeaveReason{
        Normal(0),
        Expelled(1),
        Disconnected(2),
        ChannelEnd(3),
        DuplicateUserID(4);

    private int value;

    private UserLeaveReason(int t) { value = t; }

    public int getValue() { return this.value; }
};

    /**
     * These are plain result codes starting at 0 for Success, unlike the negative QResult codes.
     */
    public enum MediaSubscribeResult {
        Success(0),
        UserNotFound(1),
        LimitReached(2);

        private int value;
        private MediaSubscribeResult(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum AudioDeviceType {
        Unknown(0),
        Record(1),
        Playout(2);
        private int value;
        AudioDeviceType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum AudioDeviceState {
        Active(0),
        Inactive(1);
        private int value;
        AudioDeviceState(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum AudioAecType {
        Off(0),
        Default(1),
        Software(2);
        private int value;
        AudioAecType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum AudioEqualizationMode {
        None(0),
        Bass(1),
        Loud(2),
        VocalMusic(3),
        Strong(4),
        Pop(5),
        Live(6),
        DanceMusic(7),
        Club(8),
        Soft(9),
        Rock(10),
        Party(11),
        Classical(12),
        Test(13);
        private int value;
        AudioEqualizationMode(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum AudioReverbMode {
        None(0),
        VocalI(1),
        VocalII(2),
        Bathroom(3),
        SmallRoomBright(4),
        SmallRoomDark(5),
        MediumRoom(6),
        LargeRoom(7),
        ChurchHall(8),
        Cathedral(9);
        private int value;
        AudioReverbMode(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    /**
     * Each value is a sample rate in hertz, for example 48000 for AudioSampleRate48KHz.
     */
    public enum PanoAudioSampleRate {
        AudioSampleRate16KHz(16000),
        AudioSampleRate48KHz(48000);
        private int value;
        PanoAudioSampleRate(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    /**
     * Each value is the number of audio channels.
     */
    public enum PanoAudioChannel {
        Mono(1),
        Stereo(2);
        private int value;
        PanoAudioChannel(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum PanoAudioProfileQuality {
        Default(0),
        High(1);
        private int value;
        PanoAudioProfileQuality(int val) { this.value = val; }
        public int getValue() { return this.value; }
    }

    public enum VideoDeviceType {
        Unknown(0),
        Capture(1);
        private int value;
        VideoDeviceType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum VideoDeviceState {
        Added(0),
        Removed(1);
        private int value;
        VideoDeviceState(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum VideoCaptureState {
        Unknown(0),
        Normal(1),
        Suspended(2);
        private int value;
        VideoCaptureState(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum FailoverState {
        Reconnecting(0),
        Success(1),
        Failed(2);
        private int value;
        FailoverState(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum WBRoleType {
        Admin(0),
        Attendee(1),
        Viewer(2);
        private int value;
        WBRoleType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum WBToolType {
        None(0),
        Select(1),
        Path(2),
        Line(3),
        Rect(4),
        Ellipse(5),
        Image(6),
        Text(7),
        Eraser(8),
        Brush(9),
        Arrow(10);
        private int value;
        WBToolType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum WBFillType {
        None(0),
        Color(1);
        private int value;
        WBFillType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum WBFontStyle {
        Normal(0),
        Bold(1),
        Italic(2),
        BoldItalic(3);
        private int value;
        WBFontStyle(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum WBImageState {
        LoadStart(0),
        LoadComplete(1),
        LoadFail(2);
        private int value;
        WBImageState(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum WBImageScalingMode {
        Fit(0),
        AutoFill(1),
        FillWidth(2),
        FillHeight(3);
        private int value;
        WBImageScalingMode(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    /**
     * The values are single bits so they can be combined. All is 0xFF, which covers Draws |
     * BackgroundImage (1 | 2 = 3) and every other low bit.
     */
    public enum WBClearType {
        // bit flag
        Draws(1),
        BackgroundImage(2),
        All(0xFF);
        private int value;
        WBClearType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum WBSnapshotMode {
        View(0),
        All(1);
        private int value;
        WBSnapshotMode(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    /**
     * Unknown is -1, so each value is one less than the ordinal: Video has ordinal 3 but value 2.
     */
    public enum FeedbackType {
        Unknown(-1),
        General(0),
        Audio(1),
        Video(2),
        Whiteboard(3),
        Screen(4);
        private int value;
        FeedbackType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum TextureType {
        TextureOES(0),
        Texture2D(1);
        private int value;
        TextureType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum AudioMixingState {
        Started(0),
        Finished(1);
        private int value;
        AudioMixingState(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    /**
     * Ratings rise from Unavailable at 0 to Excellent at 5, so comparing values ranks the quality.
     */
    public enum QualityRating {
        Unavailable(0),
        VeryBad(1),
        Bad(2),
        Poor(3),
        Good(4),
        Excellent(5);
        private int value;
        QualityRating(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum ImageFileFormat {
        JPEG(0),
        PNG(1),
        BMP(2);
        private int value;
        ImageFileFormat(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum VideoFrameRateType {
        Low(0),
        Standard(1);
        private int value;
        VideoFrameRateType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum VideoCodecType {
        Unknown(0),
        H264(1),
        AV1(2);
        private int value;
        VideoCodecType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    public enum AudioCodecType {
        Unknown(0),
        G711(1),
        G722(2),
        ILBC(3),
        ISAC(4),
        OPUS(5);
        private int value;
        AudioCodecType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    /**
     * The values are not contiguous: the audio processors use 1 to 3, and the video texture
     * preprocessor jumps to 100.
     */
    public enum MediaProcessorType{
        AudioCaptureExProcessor(1),
        AudioCaptureExEffectProcessor(2),
        AudioRenderExProcessor(3),
        VideoTexturePreprocessor(100);

        private int value;
        MediaProcessorType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    /**
     * Codes 3 to 5 are skipped, so from EnableAudioEarMonitoring onward the value does not match
     * the ordinal; use getValue when passing it on.
     */
    public enum PanoOptionType {
        EnableUploadDebugLogs(1),
        EnableUploadAudioDump(2),
        EnableAudioEarMonitoring(6),
        PanoOptionBuiltinTransform(7),
        EnableUploadDebugLogsAtFailure(8),
        EnableCpuAdaption(9),
        EnablePanoAudioProfile(10),
        PanoOptionQuadTransform(11);

        private int value;
        PanoOptionType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };

    /**
     * Corners are numbered row by row: the top row is 0 and 1, and the bottom row is 2 and 3.
     */
    public enum QuadIndex {
        TopLeft(0),
        TopRight(1),
        BottomLeft(2),
        BottomRight(3);
        private final int value;
        QuadIndex(int val) { this.value = val; }
        public int getValue() { return this.value; }
    };
}
