/*
 * Builds one AnnouncementBean from a detail response whose announcement object sits under key "d",
 * including its read status and counters, its attachments, and either a content file id or the
 * inline content items. The content array parsing is public in two overloads, one for a raw JSON
 * string and one for an already parsed array, and both add items to the bean's own content list.
 */
package com.elnovio.saas.announcementlib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.saas.announcementlib.entities.AnnouncementAttach;
import com.elnovio.saas.announcementlib.entities.AnnouncementBean;
import com.elnovio.saas.announcementlib.entities.AnnouncementFile;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementDetailParser {

    public static final String TAG = "AnnouncementListParser";

    /**
     * Throwing here blocks instantiation even through reflection; the class is used only through
     * its static methods.
     */
    private AnnouncementDetailParser() throws IllegalAccessException{
        throw new IllegalAccessException("AnnouncementDetailParser can not be instanced");
    }

    /**
     * Returns null for empty input or for any exception; a missing "d" object leaves jsonDObject
     * null, and the resulting NullPointerException is caught by the catch below.
     */
    public static AnnouncementBean parserAnnouncementDetail(String data){
        if(TextUtils.isEmpty(data)){
            YLog.e(AnnouncementListParser.TAG, "parserAnnouncementList data is null! ");
            return null;
        }
        try{
            JSONObject result = new JSONObject(data);
            JSONObject jsonDObject = result.optJSONObject("d");
            AnnouncementBean announcementBean = new AnnouncementBean();
            // Absent keys fall back to the opt defaults: 0 for numbers and an empty string for
            // text.
            announcementBean.setAnnouncementId(jsonDObject.optInt("a"));
            announcementBean.setTitle(jsonDObject.optString("b"));
            announcementBean.setIntroduction(jsonDObject.optString("c"));
            announcementBean.setAnnouncementType(jsonDObject.optInt("g"));
            // Read status and the read and unread counts are set only in this parser, not in the
            // list parser.
            announcementBean.setReadStatus(jsonDObject.optInt("o"));
            announcementBean.setPubUserId(jsonDObject.optString("i"));
            announcementBean.setPubTimestamp(jsonDObject.optLong("j"));
            announcementBean.setReadCount(jsonDObject.optInt("k"));
            announcementBean.setPubUserName(jsonDObject.optString("n"));
            announcementBean.setUnreadCount(jsonDObject.optInt("l"));

            // An element of "m" that is not an object makes getJSONObject throw, which ends the
            // whole parse with null.
            JSONArray attachArray = jsonDObject.optJSONArray("m");

            if(attachArray!=null) {
                List<AnnouncementAttach> attaches = announcementBean.getAttachs();
                for (int j = 0; j < attachArray.length(); j++) {
                    JSONObject attachObject = attachArray.getJSONObject(j);
                    AnnouncementAttach attach = new AnnouncementAttach();
                    attach.setFileId(attachObject.optString("c"));
                    attach.setAnnouncementId(attachObject.optString("b"));
                    attach.setFileName(attachObject.optString("d"));
                    attach.setFileSize(attachObject.optLong("e"));
                    attaches.add(attach);
                }
            }

            // optString yields an empty string when "h" is absent, so TextUtils.isEmpty sends that
            // case to the inline content branch.
            String fileIdStr = jsonDObject.optString("h");

            // content is either referenced by a file id or given inline
            if(!TextUtils.isEmpty(fileIdStr)){
                announcementBean.setContentFileId(fileIdStr);
            }
            else {
                // The inline array is also keyed "d", but inside the announcement object rather
                // than at the top level.
                parserContentArray(announcementBean, jsonDObject.optJSONArray("d"));
            }

            return announcementBean;
        }
        catch (Exception e){
            YLog.e(AnnouncementListParser.TAG, "parserAnnouncementList err: " + e.getMessage());
            return null;
        }
    }

    /**
     * Wraps the string in a JSONObject and reads its "d" array; malformed JSON is only printed,
     * leaving the bean unchanged.
     */
    public static void parserContentArray(AnnouncementBean announcementBean, String contentArrayStr){
        try {
            JSONObject result = new JSONObject(contentArrayStr);
            JSONArray contentArray = result.optJSONArray("d");
            parserContentArray(announcementBean, contentArray);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Appends one AnnouncementFile per element, so calling it twice on the same bean duplicates
     * items. A null array adds nothing; a non-object element stops the loop, keeping items already
     * added.
     */
    public static void parserContentArray(AnnouncementBean announcementBean, JSONArray contentArray){
        try{
            if(contentArray!=null) {
                List<AnnouncementFile> contents = announcementBean.getAnnouncementContents();
                for (int j = 0; j < contentArray.length(); j++) {
                    JSONObject contentObject = contentArray.getJSONObject(j);
                    AnnouncementFile content = new AnnouncementFile();
                    content.setFileId(contentObject.optString("d"));
                    content.setFileType(contentObject.optInt("b"));
                    content.setHeight(contentObject.optInt("k"));
                    content.setWidth(contentObject.optInt("j"));
                    content.setWordContent(contentObject.optString("c"));
                    contents.add(content);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
