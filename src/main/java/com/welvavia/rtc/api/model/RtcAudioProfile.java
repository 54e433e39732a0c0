/*
 * An audio profile that holds the sample rate, 48 kHz by default; the channel layout, mono by
 * default; and the profile quality, which starts at the default quality.
 */
package com.welvavia.rtc.api.model;

import com.welvavia.rtc.api.Constants;

public class RtcAudioProfile {
    public Constants.PanoAudioSampleRate sampleRate = Constants.PanoAudioSampleRate.AudioSampleRate48KHz;
    public Constants.PanoAudioChannel channel = Constants.PanoAudioChannel.Mono;
    public Constants.PanoAudioProfileQuality profileQuality = Constants.PanoAudioProfileQuality.Default;
}
