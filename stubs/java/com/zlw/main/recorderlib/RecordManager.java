// Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib.RecordManager): the microphone is a device; this recorder records silence for as long as it runs and writes it as MP3, WAV or PCM.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();
    /** One silent MPEG-2 Layer III frame: 16 kHz mono, 8 kbit/s, 576 samples (36 ms) in 36 bytes. */
    private static final byte[] MP3_SILENT_FRAME = new byte[36];
    private static final int MP3_FRAME_MS = 36;

    static {
        MP3_SILENT_FRAME[0] = (byte) 0xFF;
        MP3_SILENT_FRAME[1] = (byte) 0xF3;
        MP3_SILENT_FRAME[2] = (byte) 0x18;
        MP3_SILENT_FRAME[3] = (byte) 0xC0;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;
    private RecordConfig config = new RecordConfig();
    private RecordState state = RecordState.IDLE;
    private long startedAt;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * showLog is ignored in this stub; the library uses it to turn its own logging on or off.
     */
    public void init(Application application, boolean showLog) {
        this.application = application;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordConfig(RecordConfig recordConfig) {
        config = recordConfig;
    }

    public void changeRecordDir(String recordDir) {
        config.setRecordDir(recordDir);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    /** No sound reaches this recorder, so no levels are reported. */
    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
    }

    public RecordState getState() {
        return state;
    }

    public void start() {
        if (state == RecordState.RECORDING) return;
        startedAt = SystemClock.elapsedRealtime();
        setState(RecordState.RECORDING);
    }

    public void stop() {
        if (state != RecordState.RECORDING) return;
        long duration = SystemClock.elapsedRealtime() - startedAt;
        setState(RecordState.STOP);
        try {
            final File file = writeSilence(duration);
            setState(RecordState.FINISH);
            mainHandler.post(() -> {
                if (resultListener != null) resultListener.onResult(file);
            });
        } catch (IOException e) {
            final String error = "录音文件写入失败: " + e.getMessage();
            setState(RecordState.IDLE);
            mainHandler.post(() -> {
                if (stateListener != null) stateListener.onError(error);
            });
        }
    }

    private void setState(final RecordState newState) {
        state = newState;
        mainHandler.post(() -> {
            if (stateListener != null) stateListener.onStateChange(newState);
        });
    }

    private File writeSilence(long durationMs) throws IOException {
        String dir = config.getRecordDir();
        File folder = dir != null ? new File(dir) : application.getCacheDir();
        if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("no folder " + folder);
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault()).format(new Date());
        File file = new File(folder, name + config.getFormat().getExtension());
        try (OutputStream out = new FileOutputStream(file)) {
            if (config.getFormat() == RecordConfig.RecordFormat.MP3) {
                // MP3 output here is always silent frames of the fixed format above, whatever
                // sample rate and encoding the config holds, while the library encodes the
                // microphone at the configured settings; the frame count rounds up, so a 1000 ms
                // run gives 28 frames (about 1008 ms), and any run under 36 ms still gives one
                // frame.
                for (long ms = 0; ms < Math.max(durationMs, MP3_FRAME_MS); ms += MP3_FRAME_MS) out.write(MP3_SILENT_FRAME);
                return file;
            }
            boolean eightBit = config.getEncodingConfig() == AudioFormat.ENCODING_PCM_8BIT;
            int bytesPerSample = eightBit ? 1 : 2;
            int dataLength = (int) (config.getSampleRate() * bytesPerSample * durationMs / 1000);
            if (config.getFormat() == RecordConfig.RecordFormat.WAV) out.write(wavHeader(dataLength, bytesPerSample));
            byte[] silence = new byte[dataLength];
            if (eightBit) java.util.Arrays.fill(silence, (byte) 0x80);
            out.write(silence);
        }
        return file;
    }

    /** RIFF/WAVE header of mono PCM. */
    private byte[] wavHeader(int dataLength, int bytesPerSample) {
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        int rate = config.getSampleRate();
        header.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * bytesPerSample).putShort((short) bytesPerSample).putShort((short) (8 * bytesPerSample))
                .put("data".getBytes()).putInt(dataLength);
        return header.array();
    }
}
