/*
 * Parses a share-list response into CircleEntity objects, copying each element of the "q" array
 * field by field. For each element it also builds a CircleFile list from the optional "s"
 * attachment array. Missing scalar keys give empty strings or 0, and a body without "q" gives
 * null. A JSONException anywhere, such as an element that is not an object, drops the whole list
 * and returns null.
 */
package com.dravivan.circlelib.remote.parsers;

import com.dravivan.circlelib.entities.CircleEntity;
import com.dravivan.circlelib.entities.interfaces.CircleFile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友圈列表
 */

public class CircleListParser {

    public static List<CircleEntity> parseCircleList(String body) {

        try {
            JSONObject jObj = new JSONObject(body);
            JSONArray jArray = jObj.optJSONArray("q");
            if (jArray != null) {
                List<CircleEntity> circleEntities = null;
                circleEntities = new ArrayList<CircleEntity>();
                for (int i = 0; i < jArray.length(); i++) {
                    CircleEntity circleEntity = new CircleEntity();
                    JSONObject jsonObj = jArray.getJSONObject(i);
                    circleEntity.setCircleId(jsonObj.optString("d")); // String类型, 分享id
                    circleEntity.setCircleTitle(jsonObj.optString("c")); // String类型, 标题
                    // A "b" of 1 means the share has detail content, and 0 or a missing key means
                    // it has none.
                    circleEntity.setHasContent((jsonObj.optInt("b") == 1 ? true : false)); // int类型, 是否有朋友圈详情(1有)
                    circleEntity.setFileContentId(jsonObj.optString("f")); //String类型, 存放文件实体
                    circleEntity.setPubTime(jsonObj.optLong("t")); // Long类型, 发布时间
                    circleEntity.setPubUserId(jsonObj.optString("x")); // String类型, 发布用户id
                    circleEntity.setLinkUrl(jsonObj.optString("h")); // String类型, 文章Url
                    circleEntity.setContentId(jsonObj.optString("e")); // String类型, 文章id
                    circleEntity.setPicLogo(jsonObj.optString("l")); // String类型, logo地址
                    // optInt also converts numeric strings such as "5" to 5, and falls back to 0
                    // when the key is absent or not numeric.
                    circleEntity.setCommentCount(jsonObj.optInt("n")); // int类型, 评论数
                    circleEntity.setPariseCount(jsonObj.optInt("j")); // int类型, 点赞数
                    circleEntity.setContentTitle(jsonObj.optString("k")); // String类型, 文章标题
                    // optJSONArray returns null when "s" is absent or not an array. In that case
                    // neither the attachment flag nor the list is set.
                    JSONArray jAttachs = jsonObj.optJSONArray("s"); // 附件信息
                    if (jAttachs != null) {
                        List<CircleFile> fileArray = new ArrayList<>();
                        for (int j = 0; j < jAttachs.length(); j++) {
                            JSONObject jsonFileObj = jAttachs.optJSONObject(j);
                            CircleFile file = new CircleFile();
                            file.setRealFileId(jsonFileObj.optString("a")); // String类型, 真实文件id
                            file.setFileType(jsonFileObj.optInt("t")); // int类型, 文件类型
                            // Both the type and the duration default to 0 when their keys are
                            // absent.
                            file.setDuration(jsonFileObj.optInt("l")); // int类型, 持续时长
                            fileArray.add(file);
                        }
                        // This is set whenever "s" is an array, so an empty array still marks the
                        // share as having attachments, with an empty list.
                        circleEntity.setHasAttachs(true);
                        circleEntity.setAttaths(fileArray);
                    }
                    circleEntities.add(circleEntity);
                }
                return circleEntities;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

}
