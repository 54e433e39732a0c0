/*
 * Plays one audio file at a time through a single reusable MediaPlayer and reports start,
 * completion and error to an optional listener. The current path lives in audioPath and a playing
 * flag in isPlaying; playAudio uses both to decide whether to stop, restart or switch files.
 * startPlay always calls stopPlay first, so the player is reset before a new data source is set.
 * release frees the player, and the next startPlay creates a new one.
 */
package com.elnovio.baselib.media.audio;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * <pre>
 *     desc   : 音频播放类
 * </pre>
 */
public class AudioPlayerWrapper2 {

    public static final String TAG = AudioPlayerWrapper2.class.getSimpleName();

    private String audioPath; // 当前音频路径
    private MediaPlayer player;
    private boolean isPlaying; // 是否正在播放
    private AudioPlayListener audioPlayListener;

    public AudioPlayerWrapper2() {

    }

    public void updateContent(String filePath){
        audioPath = filePath;
    }

    public String getFilePath(){
        return audioPath;
    }

    /**
     * Null never matches, even when no path has been stored yet.
     */
    public boolean isSameFile(String filePath){
        if (filePath != null && filePath.equals(audioPath)) {
            return true;
        }
        return false;
    }

    /**
     * Reports the flag only for the current path; any other path, including null, gives false.
     */
    public boolean isPlaying(String filePath) {
        if (isSameFile(filePath)) {
            return isPlaying;
        }
        return false;
    }

    public void startPlay() {
        // Stop followed by reset returns the player to its idle state, which setDataSource
        // requires; without this, a second call on a used player would throw
        // IllegalStateException.
        stopPlay(); // 先停止当前的播放
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            // 设置音频文件到MediaPlayer对象中
            Log.d(TAG, "startPlay: " + audioPath);
            player.setDataSource(audioPath);
            // 让MediaPlayer对象准备
            player.prepare();
            // 开始播放
            player.start();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    Log.d(TAG, "onPrepared: ");
                    isPlaying = true;
                    if (audioPlayListener != null) {
                        audioPlayListener.onAudioPlayStart(audioPath);
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    Log.d(TAG, "onCompletion: ");
                    if (audioPlayListener != null) {
                        audioPlayListener.onAudioPlayComplete(audioPath);
                    }

                    // Stopping after completion resets the player and clears isPlaying, so the
                    // next playAudio on the same path starts it again instead of stopping it.
                    stopPlay();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {
                    Log.d(TAG, "onError: ");
                    if (audioPlayListener != null) {
                        audioPlayListener.onAudioPlayError(audioPath);
                    }

                    stopPlay();

                    // Returning false tells MediaPlayer the error was not handled, and by its
                    // contract the completion listener is then called as well.
                    return false;
                }
            });
        } catch (IOException e) {
            Log.e("音频播放失败", e.toString());
            e.printStackTrace();
        }
    }

    public void stopPlay() {
        if (player != null) {
            try {
                // stop throws IllegalStateException when the player was never started or is
                // already idle; it is caught so that reset still runs.
                player.stop();
            } catch (IllegalStateException e) {
                Log.d(TAG, "stopPlay: player not started");
            }
            player.reset();
        }
        isPlaying = false;
    }

    public void release() {
        if (player != null) {
            stopPlay();
            player.release();
            player = null;
        }
        isPlaying = false;
    }

    public void setAudioPlayListener(AudioPlayListener audioPlayListener) {
        this.audioPlayListener = audioPlayListener;
    }

    /**
     * 播放音频
     *
     * @param filePath 音频路径
     */
    public void playAudio(String filePath) {

    // The same path toggles: if it is playing it stops, otherwise it restarts from the beginning.
    // A new path replaces audioPath and starts, with startPlay stopping whatever was playing
    // before.
    if (isSameFile(filePath)){
        if (isPlaying(filePath)){
            stopPlay();
        }else {
            startPlay();
        }
    }else {
        updateContent(filePath);
        startPlay();
    }
    }

    /**
     * 音频播放监听
     */
    public interface AudioPlayListener {

        void onAudioPlayStart(String audioPath);

        void onAudioPlayComplete(String audioPath);

        void onAudioPlayError(String audioPath);
    }
}
