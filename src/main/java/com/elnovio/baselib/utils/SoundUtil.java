/*
 * Plays a short notification sound from a shared SoundPool or from a system notification ringtone,
 * or vibrates, depending on the ringer mode and the stored user settings. One instance, ins, holds
 * the stream id, the pending-play flag and the RingtoneManager, while the pool and the
 * resource-to-sample map are static. play and playDefault build the pool through initSoundResource
 * the first time they need it. stopPlay halts whatever is sounding, and releaseSoundPool drops the
 * pool so the next play builds it again. Every public method locks the instance, and the load
 * listener takes the same lock.
 */
package com.elnovio.baselib.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseIntArray;

public class SoundUtil {
    private static SoundPool spool;
    /**
     * Maps a raw resource id to the sample id that SoundPool.load returned for it; each
     * initSoundResource call replaces it with a map holding one entry.
     */
    private static SparseIntArray soundSrc;
    /**
     * Stream id of the last SoundPool playback, or -1 once stopPlay has stopped it.
     */
    private int currentStream = -1;
    /**
     * Set right after a fresh initialization so the load-complete listener starts the sound when
     * loading ends; the listener clears it after that first play.
     */
    private boolean playWhenLoaded = false;
    /**
     * Static throttle shared by all play calls: a call less than 2000 ms after the last accepted
     * one returns early.
     */
    private static long lastPlayTime = 0L;
    private Cursor cursor;
    private RingtoneManager rm;

    public static final String TAG = SoundUtil.class.getSimpleName();

    public static SoundUtil ins = new SoundUtil();

    private SoundUtil() {

    }

    /**
     * 初始化音源
     */
    public synchronized void initSoundResource(Context context, int res){
        // Allows one stream at a time on the notification audio stream; loading is asynchronous,
        // so the sample may not be ready on the first play call.
        spool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION,0);
        spool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                synchronized (SoundUtil.this) {
                    // Status 0 means the load succeeded; the pool check ignores callbacks from a
                    // pool that a later initialization has replaced.
                    if (playWhenLoaded && status == 0 && soundPool == spool) {
                        playWhenLoaded = false;
                        currentStream = soundPool.play(sampleId, 1, 1, 1, 0, 1);
                    }
                }
            }
        });
        soundSrc = new SparseIntArray();
        soundSrc.put(res, spool.load(context,res,1));
        initRingtoneManager(context);
    }

    private void initRingtoneManager(Context context) {
        rm = new RingtoneManager(context);
        rm.setType(RingtoneManager.TYPE_NOTIFICATION);
        // Starting a ringtone from this manager stops the one it started before.
        rm.setStopPreviousRingtone(true);
    }

    public synchronized void playDefault(Context context, int res) {
        // Only RINGER_MODE_SILENT counts here, so in vibrate mode the sound still plays.
        boolean vibrateAndsilent = ((AudioManager)context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_SILENT;
        if(vibrateAndsilent){
            vibrate(context);
        }else{
            if(spool == null) {
                initSoundResource(context,res);
                // Set while the lock is held, so the listener, which waits on the same lock, sees
                // it; the play call below may run before loading finishes.
                playWhenLoaded = true;
            }
            Integer soundId = soundSrc.get(res);
            if(-1 != soundId){
                currentStream = spool.play(soundId, 1, 1, 1, 0, 1);
            }
        }
    }

    /**
     * 播放消息通知的声音
     *
     * @param context
     */
    public synchronized void play(Context context, int res){
        long now = DateUtils.currentTime();
        // Example: with the last accepted call at 10000 ms, a call at 11500 ms returns with no
        // sound and no vibration, and lastPlayTime stays 10000.
        if (now - lastPlayTime < 2000)
            return;
        lastPlayTime = now;
        boolean voiceOn = (boolean) SPUtils.get("user_setting_voice", true);
        Log.d(TAG, "play: " + voiceOn);
        if(voiceOn){
            // A ring of 0 picks the bundled resource; any other value n plays the notification
            // ringtone at cursor position n-1.
            int ring = context.getSharedPreferences("ring", Context.MODE_PRIVATE).getInt("ring", 0);

            boolean vibrateAndsilent = ((AudioManager)context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_SILENT;
            Log.d(TAG, "play: " + ring + "--" + vibrateAndsilent);
            if(ring == 0){
                if(!vibrateAndsilent){
                    if(spool == null) {
                        initSoundResource(context,res);
                        playWhenLoaded = true;
                    }
                    Integer soundId = soundSrc.get(res);
                    if(-1 != soundId){
                        currentStream = spool.play(soundId, 1, 1, 1, 0, 1);
                    }
                }
            }else{
                if(!vibrateAndsilent) {
                    if (rm == null) {
                        initRingtoneManager(context);
                    }
                    rm.stopPreviousRingtone();
                    // The cursor is kept so that releaseSoundPool can close it.
                    cursor = rm.getCursor();
                    rm.getRingtone(ring - 1).play();
                }
            }
        }
        // Vibration depends only on the shake setting, not on the voice setting or the ringer
        // mode; it is skipped only when the throttle returned early.
        if(((boolean) SPUtils.get("user_setting_shake", false))){
            vibrate(context);
        }
    }

    private void vibrate(Context context){
        Vibrator vibrator = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);
        // Durations in ms: wait 100, vibrate 400, pause 100, vibrate 400; a repeat index of -1
        // plays the pattern once.
        long[] pattern = { 100, 400, 100, 400 };
        vibrator.vibrate(pattern, -1);
    }

    public synchronized void stopPlay(){
        if (rm != null) {
            rm.stopPreviousRingtone();
        }
        if(spool == null)
            return;
        if(-1 != currentStream){
            spool.stop(currentStream);
            currentStream = -1;
        }
    }

    /**
     * 释放资源并置空，需要的时候再次调用初始化会重新走初始化过程
     */
    public synchronized void releaseSoundPool() {
        // Only the pool and the cursor are released; rm, soundSrc and currentStream are kept, and
        // the null pool makes the next play call initSoundResource again.
        if (spool != null)
            spool.release();
        spool = null;
        if (cursor != null) {
            cursor.close();
        }
    }

}
