package com.elnovio.contentsdklib.remote.pkgs;

import org.json.JSONObject;

public class PubCommentPkg {

    /**
     * A comment with the keys of the comment details: z article, b text, c own nick, e the
     * comment replied to and d its text.
     */
    public static String createPubComment(String articalId, String commentData, String nick,
                                          String targetCommentId, String targetCommentData) {
        try {
            JSONObject object = new JSONObject();
            object.put("z", articalId);
            object.put("b", commentData);
            object.put("c", nick);
            object.put("e", targetCommentId);
            object.put("d", targetCommentData);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
