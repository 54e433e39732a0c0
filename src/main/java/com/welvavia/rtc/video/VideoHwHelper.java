/*
 * Reports whether the device has a usable H.264 hardware encoder or decoder. A device model listed
 * for that direction returns false immediately. Otherwise the codec list is scanned for a codec of
 * the requested direction that declares the H.264 MIME type and whose name starts with a
 * recognised hardware prefix; the first match returns true.
 */
package com.welvavia.rtc.video;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import com.welvavia.rtc.impl.PLogger;

import java.util.Arrays;

public class VideoHwHelper {
    private static final String TAG = "VideoHwHelper";

    /**
     * Compared against Build.MODEL by exact, case-sensitive equality; the encode and decode checks
     * each read their own list.
     */
    private static final String[] H264_HW_ENCODE_BLACKLIST = {
        "SAMSUNG-SGH-I337",
        "Nexus 7",
        "Nexus 4",
        "P6-C00",
        "HM 2A",
        "XT105",
        "XT109",
        "XT1060",
        "vivo Y67A",
        "PAFM00"
    };


    private static final String[] H264_HW_DECODE_BLACKLIST = {
        "SAMSUNG-SGH-I337",
        "Nexus 7",
        "Nexus 4",
        "P6-C00",
        "HM 2A",
        "XT105",
        "XT109",
        "XT1060",
        "vivo Y67A",
        "PAFM00"
    };

    /**
     * Codec names are matched with startsWith, case-sensitively; a codec that advertises H.264 but
     * matches no prefix is not counted as hardware.
     */
    private static final String[] supportedH264HwCodecPrefixes = {
        "OMX.qcom.", "OMX.Exynos.", "OMX.MTK.", "OMX.IMG.TOPAZ.", "OMX.hisi.", "OMX.k3.", "OMX.amlogic.", "OMX.rk."
    };

    public static boolean hasH264HwEncoder() {
        if (Arrays.asList(H264_HW_ENCODE_BLACKLIST).contains(Build.MODEL)) {
            return false;
        }
        return findCodecForType(VideoHwCodecType.H264,true);
    }

    public static boolean hasH264HwDecoder() {
        if (Arrays.asList(H264_HW_DECODE_BLACKLIST).contains(Build.MODEL)) {
            return false;
        }
        return findCodecForType(VideoHwCodecType.H264,false);
    }

    /**
     * Always false below KitKat or when no codec info is available.
     */
    private static boolean findCodecForType(VideoHwCodecType type, boolean encoder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }

        MediaCodecInfo[] codecInfos = getCodecInfos();
        if (codecInfos == null) {
            PLogger.i(TAG, "Cannot retrieve codec info.");
            return false;
        }


        for (MediaCodecInfo info : codecInfos) {
            // Null entries come from lookups that failed in getCodecInfos and are skipped.
            if (info == null) continue;;

            if (encoder && !isEncoder(info)) continue;
            if (!encoder && isEncoder(info)) continue;

            String[] supportedTypes = info.getSupportedTypes();
            for (String mimeType : supportedTypes) {
                if (type.mimeType().equals(mimeType)) {
                    if (isHardwareSupported(info, type)) {
                        PLogger.d(TAG, "Found available " + (encoder ? "encoder" : "decoder") + ": " + info.getName());
                        return true;
                    }
                }
            }
        }

        return false;
    }


    private static boolean isEncoder(MediaCodecInfo info) {
        return info != null && info.isEncoder();
    }

    private static MediaCodecInfo[] getCodecInfos() {
        // Only API levels above Lollipop use the REGULAR_CODECS list; Lollipop itself and older
        // take the legacy indexed path.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
        } else {
            //noinspection deprecation
            MediaCodecInfo[] infos = new MediaCodecInfo[MediaCodecList.getCodecCount()];
            // A lookup that throws leaves its slot null rather than aborting, so the array keeps
            // its full length.
            for (int i = 0; i < MediaCodecList.getCodecCount(); ++i) {
                try {
                    //noinspection deprecation
                    infos[i] = MediaCodecList.getCodecInfoAt(i);
                } catch (Exception e) {

                }
            }
            return infos;
        }
    }

    private static boolean isHardwareSupported(MediaCodecInfo codecInfo, VideoHwCodecType type) {
        String name  = codecInfo.getName();

        // Only H264 has a prefix table; any other type falls through to false.
        switch (type) {
            case H264:
                for (String prefix : supportedH264HwCodecPrefixes) {
                    if (name.startsWith(prefix)) {
                        return true;
                    }
                }

                return false;
        }

        return false;
    }
}
