/*
 * Holds one lazily created RTC engine for the app, together with a shared callback that passes
 * events on to registered handlers. init stores the application context, and getPanoEngine builds
 * the engine on first use from that context and the fixed app id and server. destroy releases the
 * engine, so the next getPanoEngine call builds a new one.
 */
package com.elnovio.saas;

import android.app.Application;
import android.content.Context;

import com.elnovio.saas.chat.pano.PanoEngineCallback;
import com.elnovio.saas.chat.pano.PanoEventHandler;
import com.welvavia.rtc.api.Constants;
import com.welvavia.rtc.api.RtcEngine;
import com.welvavia.rtc.api.RtcEngineConfig;

public class PanoEngineManager {
    public final static String APPID = "YOUR_PANO_APP_ID";

    public final static String APP_TOKEN = "YOUR_PANO_APP_TOKEN";


    public final static String PANO_SERVER = "api.pano.video";
    private static volatile PanoEngineManager instance;

    private PanoEngineManager() {
    }

    /**
     * Double-checked locking: the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static PanoEngineManager getInstance() {
        if (instance == null) {
            synchronized (PanoEngineManager.class) {
                if (instance == null) {
                    instance = new PanoEngineManager();
                }
            }
        }
        return instance;
    }

    private RtcEngine mRtcEngine;
    private Context mContext;
    /**
     * This callback is created once per manager and passed into every engine config, so handlers
     * registered earlier keep receiving events after the engine is rebuilt.
     */
    private PanoEngineCallback mRtcCallback = new PanoEngineCallback();

    protected Constants.AudioAecType mAudioAecType = Constants.AudioAecType.Default;
    protected boolean mHwAcceleration = false;
    public void init(Application application) {
        this.mContext = application;
    }

    public void destroy() {
        RtcEngine.destroy();
        mRtcEngine = null;
    }

    /**
     * mContext is set only by init, so calling this before init builds the config with a null
     * context. If creation fails, null is returned.
     */
    public RtcEngine getPanoEngine() {
        if (mRtcEngine == null) {
            initPanoEngine();
        }
        return mRtcEngine;
    }

    public PanoEngineCallback getPanoCallback() {
        return mRtcCallback;
    }

    public void registerEventHandler(PanoEventHandler handler) {
        mRtcCallback.addHandler(handler);
    }

    public void removeEventHandler(PanoEventHandler handler) {
        mRtcCallback.removeHandler(handler);
    }

    public boolean initPanoEngine() {
        Constants.AudioAecType audioAecType = Constants.AudioAecType.Default;
        // The engine is rebuilt when none exists, or when the stored echo-cancellation type or
        // hardware-acceleration flag differs from the fixed defaults. Otherwise the current engine
        // is kept and true is returned.
        if (mRtcEngine == null || audioAecType != mAudioAecType || mHwAcceleration) {
            mAudioAecType = audioAecType;
            mHwAcceleration = false;

            RtcEngineConfig config = new RtcEngineConfig();
            config.appId = APPID;
            config.server = PANO_SERVER;

            config.context = mContext;
            config.callback = mRtcCallback;
            config.audioAecType = mAudioAecType;
            config.videoCodecHwAcceleration = mHwAcceleration;

            try {
                mRtcEngine = RtcEngine.create(config);
            } catch (final Exception e) {
                e.printStackTrace();
                // False signals that RtcEngine.create threw, and mRtcEngine keeps its previous
                // value.
                return false;
            }
        }
        return true;
    }

}
