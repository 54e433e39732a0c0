package com.elnovio.contentsdklib.remote.pkgs;

import org.json.JSONObject;

public class GetCommentIdsPackage {

    /**
     * The comment ids of an article older than timestamp (0: the newest): {"z":articleId,"t":timestamp}.
     */
    public static String createGetCommentIds(String articalId, long timestamp) {
        try {
            JSONObject object = new JSONObject();
            object.put("z", articalId);
            object.put("t", timestamp);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
