/*
 * Builds the body of the request that deletes a comment; JSON errors are printed and return null
 * instead of a string.
 */
package com.elnovio.contentsdklib.remote.pkgs;

import org.json.JSONObject;

public class ArticalCommentDeletePkg {

    /**
     * {"z":articleId,"a":commentId}
     */
    public static String createArticalCommentDel(String articalId, String commentId) {
        try {
            JSONObject object = new JSONObject();
            // A null id leaves its key out, because org.json's put with a null value removes the
            // mapping.
            object.put("z", articalId);
            object.put("a", commentId);
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
