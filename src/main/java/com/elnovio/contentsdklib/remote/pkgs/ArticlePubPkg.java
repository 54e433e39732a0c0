/*
 * Builds the JSON bodies for publishing an article. pubObject fills the header fields both publish
 * forms share, and contentsArray turns the ordered content params into entries. The two
 * createReqArticalPub overloads differ only in whether the contents go inline or as the id of an
 * uploaded file. createContents serializes the same array on its own. Each public method catches
 * any failure, prints it and returns null.
 */
package com.elnovio.contentsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.common.entities.OrgPublishFileParam;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class ArticlePubPkg {

    /**
     * The contents in order, with the keys the detail reply gives them back with: d file id,
     * b file type, c text, j width, k height, u video thumbnail id.
     */
    public static String createContents(List<? extends FileParam> contents) {
        try {
            // Returns a bare JSON array such as [{"d":...,"b":...}], not an object.
            return contentsArray(contents).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Publish with the contents inline ("d").
     */
    public static String createReqArticalPub(int contentType, String title, String logoId, List<? extends FileParam> contents,
                                             int articleType, String orgId, String orgName, String publisherNick) {
        try {
            JSONObject object = pubObject(contentType, title, logoId, articleType, orgId, orgName, publisherNick);
            // The top-level "d" holds the contents array, while "d" inside each entry is a file
            // id; keys only have meaning within their level.
            object.put("d", contentsArray(contents));
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Publish with the contents in an uploaded text file ("b").
     */
    public static String createReqArticalPub(int contentType, String title, String logoId, String contentsFileId,
                                             int articleType, String orgId, String orgName, String publisherNick) {
        try {
            JSONObject object = pubObject(contentType, title, logoId, articleType, orgId, orgName, publisherNick);
            // The top-level "b" is the contents file id, while inside an entry "b" is the file
            // type.
            object.put("b", contentsFileId);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Header keys: t content type, c title, a logo id, v article type, e org id, f org name, m
     * publisher nick. It declares throws so the calling method's catch handles failures.
     */
    private static JSONObject pubObject(int contentType, String title, String logoId, int articleType,
                                        String orgId, String orgName, String publisherNick) throws Exception {
        JSONObject object = new JSONObject();
        object.put("t", contentType);
        object.put("c", title);
        object.put("a", logoId);
        object.put("v", articleType);
        object.put("e", orgId);
        object.put("f", orgName);
        object.put("m", publisherNick);
        return object;
    }

    private static JSONArray contentsArray(List<? extends FileParam> contents) throws Exception {
        JSONArray array = new JSONArray();
        for (FileParam param : contents) {
            JSONObject item = new JSONObject();
            item.put("d", param.getFileId());
            item.put("b", param.getFileType());
            item.put("c", param.getFileName());
            // Width and height are written for every entry, not only pictures, as whatever values
            // the param holds.
            item.put("j", param.getPicW());
            item.put("k", param.getPicH());
            // Only an OrgPublishFileParam can carry a video thumbnail; plain FileParams, and those
            // without a thumbnail, leave "u" out entirely.
            if (param instanceof OrgPublishFileParam && ((OrgPublishFileParam) param).getVideoThumbFileParam() != null) {
                item.put("u", ((OrgPublishFileParam) param).getVideoThumbFileParam().getFileId());
            }
            array.put(item);
        }
        return array;
    }
}
