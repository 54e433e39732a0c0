/*
 * Builds the JSON body for publishing a circle post: a type code, optional text and place, the
 * source, the sender's own id and an optional array of attached files. A JSONException is logged
 * at error level and gives null.
 */
package com.dravivan.circlelib.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.circlelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Description:发送朋友圈JSON数据包
 */
public class CircleSendPkg {

    public static final String TAG = CircleSendPkg.class.getSimpleName();

    /**
     * 发送朋友圈数据
     */
    public static String getShareReqBody(String content, String place,
                                         String sourceFrom, List<CircleFile> files) {
        YLog.d(TAG, "getShareReqBody: ");
        try {
            // The type starts at 3 and is lowered: empty content makes it 2, and no files makes it
            // 1 whatever the content, so text with two files gives 3, files only gives 2, and text
            // only or nothing gives 1.
            int type = 3;
            if (TextUtils.isEmpty(content))
                type = 2;
            if (files == null || files.size() == 0)
                type = 1;
            JSONObject json = new JSONObject();
            json.put("t", type);

            if (!TextUtils.isEmpty(content)) {
                json.put("c", content);
            }
            if (!TextUtils.isEmpty(place)) {
                json.put("p", place);
            }
            // The source is put without a check, so a null source leaves "f" out of the body.
            json.put("f", sourceFrom);
            json.put("x", YueyunClient.getInstance().getSelfId());
            // Each file becomes an object holding its type, duration and real file id, in list
            // order.
            if (null != files && !files.isEmpty()) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < files.size(); i++) {
                    CircleFile file = files.get(i);
                    JSONObject obj = new JSONObject();
                    obj.put("t", file.getFileType());
                    obj.put("l", file.getDuration());
                    obj.put("a", file.getRealFileId());
                    array.put(obj);
                }
                json.put("s", array);
            }
            return json.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "getShareReqBody exp:" + e.toString());
            return null;
        }

    }
}
