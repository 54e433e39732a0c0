/*
 * Turns a list response into AnnouncementBean objects, reading the array under key "d" and, for
 * each element, its summary fields and its attachment array under "m". Read status, read counters
 * and content items are not read here, so they keep their defaults. The result is an empty list
 * when "d" is absent or empty, and null for empty input or a JSONException.
 */
package com.elnovio.saas.announcementlib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.saas.announcementlib.entities.AnnouncementAttach;
import com.elnovio.saas.announcementlib.entities.AnnouncementBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementListParser {

    public static final String TAG = "AnnouncementListParser";

    private AnnouncementListParser() throws IllegalAccessException{
        throw new IllegalAccessException("AnnouncementListParser can not be instanced");
    }

    /**
     * Callers must tell null, meaning empty input or bad JSON, apart from an empty list, meaning
     * no announcements.
     */
    public static List<AnnouncementBean> parserAnnouncementList(String data){
        if(TextUtils.isEmpty(data)){
            YLog.e(AnnouncementListParser.TAG, "parserAnnouncementList data is null! ");
            return null;
        }
        try{
            JSONObject result = new JSONObject(data);
            JSONArray jsonArray = result.optJSONArray("d");
            List<AnnouncementBean> beans = new ArrayList<>();
            if(jsonArray!=null&&jsonArray.length()>0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonDObject = jsonArray.optJSONObject(i);

                    AnnouncementBean announcementBean = new AnnouncementBean();
                    // Only summary fields are set; the read status and counts stay 0 and the
                    // content list stays empty.
                    announcementBean.setAnnouncementId(jsonDObject.optInt("a"));
                    announcementBean.setTitle(jsonDObject.optString("b"));
                    announcementBean.setIntroduction(jsonDObject.optString("c"));
                    announcementBean.setAnnouncementType(jsonDObject.optInt("g"));
                    announcementBean.setPubUserId(jsonDObject.optString("i"));
                    announcementBean.setPubTimestamp(jsonDObject.optLong("j"));
                    announcementBean.setPubUserName(jsonDObject.optString("n"));

                    JSONArray attachArray = jsonDObject.optJSONArray("m");

                    if (attachArray != null) {
                        List<AnnouncementAttach> attaches = announcementBean.getAttachs();
                        for (int j = 0; j < attachArray.length(); j++) {
                            // A non-object entry makes getJSONObject throw JSONException, and the
                            // catch below then discards all beans built so far and returns null.
                            JSONObject attachObject = attachArray.getJSONObject(j);
                            AnnouncementAttach attach = new AnnouncementAttach();
                            attach.setFileId(attachObject.optString("c"));
                            attach.setAnnouncementId(attachObject.optString("b"));
                            attach.setFileName(attachObject.optString("d"));
                            attach.setFileSize(attachObject.optLong("e"));
                            attaches.add(attach);
                        }
                    }


                    beans.add(announcementBean);
                }
            }
            return beans;
        }
        catch (JSONException e){
            YLog.e(AnnouncementListParser.TAG, "parserAnnouncementList err: " + e.getMessage());
            return null;
        }
    }
}
