/*
 * Maps MIME type strings to file-icon drawables, falling back to the unknown icon for any type not
 * in the map. Only mimeIconMap is filled here. mimeTransIconMap starts empty, so
 * getTransIconResByMime returns the unknown icon until entries are put into it.
 */
package com.elnovio.saas.utils;

import com.elnovio.saas.R;

import java.util.HashMap;
import java.util.Map;

public class FileMimeIcon {
    public static Map<String, Integer> mimeIconMap = new HashMap<>();
    public static Map<String, Integer> mimeTransIconMap = new HashMap<>();

    static {
        mimeIconMap.put("video/x-msvideo", R.drawable.fileicon_video);
        mimeIconMap.put("video/mp4", R.drawable.fileicon_video);
        mimeIconMap.put("application/pdf", R.drawable.fileicon_pdf);
        mimeIconMap.put("application/msword", R.drawable.fileicon_word);
        mimeIconMap.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document", R.drawable.fileicon_word);
        mimeIconMap.put("application/vnd.ms-excel", R.drawable.fileicon_xls);
        mimeIconMap.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", R.drawable.fileicon_xls);
        mimeIconMap.put("image/jpeg", R.drawable.fileicon_pic);
        mimeIconMap.put("image/png", R.drawable.fileicon_pic);
        mimeIconMap.put("application/x-zip-compressed", R.drawable.fileicon_unkown);
        mimeIconMap.put("audio/x-mpeg", R.drawable.fileicon_music);
    }



    public static int getTransIconResByMime(String mime) {
        Integer res = mimeTransIconMap.get(mime);
        if (res == null) {
            return R.drawable.fileicon_unkown;
        }
        return res;
    }

    /**
     * Matching is exact and case-sensitive. "image/png" gives fileicon_pic, while "image/gif" or a
     * null mime gives fileicon_unkown.
     */
    public static int getIconResByMime(String mime) {
        Integer res = mimeIconMap.get(mime);
        if (res == null) {
            return R.drawable.fileicon_unkown;
        }
        return res;
    }

}
