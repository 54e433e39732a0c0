package com.welvavia.rtc.api.model.stats;

import com.welvavia.rtc.api.Constants;

/** The RtcAudioRecvStats Class.*/
public class RtcAudioRecvStats {
  /** The ID of the user whom the data is received from
   *
   */
  public long userId;
  /** The received bytes
   *
   */
  public long bytesReceived;
  /** The actual bitrate
   *
   */
  public long bitrate;
  /** The lost package number
   *
   */
  public long packetsLost;
  /** The audio loss rate.
   *
   */
  public float lossRatio;
  /** The Audio Codec ID
   *
   */
  public Constants.AudioCodecType codecType;
  /** Output Audio Level
   *
   */
  public short outputLevel;
}
