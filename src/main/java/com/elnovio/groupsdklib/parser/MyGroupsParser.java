/*
 * Parses the caller's group list into GroupEntity objects. For each group it also builds a
 * GroupExtraBean carrying the remark, top flag and no-bother flag. Duplicates are dropped from
 * both outputs, so the beans this call appends to extraBeans match the returned list one for one
 * and in order. It returns null for an empty string or malformed JSON, and an empty list when g is
 * absent or empty.
 */
package com.elnovio.groupsdklib.parser;

import android.text.TextUtils;

import com.elnovio.groupsdklib.entities.GroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.GroupExtraBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGroupsParser {

    /**
     * The method is synchronized on the class. extraBeans is an output parameter: it must be
     * non-null whenever g has entries, and it is appended to and never cleared.
     */
    public static synchronized List<GroupEntity> parseMyGroups(String buffer,
                                                               List<GroupExtraBean> extraBeans) {
        if (TextUtils.isEmpty(buffer)) {
            YLog.e("GetMyGroupsParser", "parseGetMyGroups data is null! ");
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(buffer);
            JSONArray jsonArray = jsonObject.optJSONArray("g");

            List<GroupEntity> entityList = new ArrayList<>();

            if (null != jsonArray && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject nObject = jsonArray.optJSONObject(i);
                    String groupId = nObject.optString("y");
                    GroupEntity groupEntity = new GroupEntity(groupId);
                    GroupExtraBean extraBean = new GroupExtraBean(groupId);
                    String groupRemark = nObject.optString("n");
                    // A flag is true only when its value is exactly 1. A missing key, 0 or 2 all
                    // give false.
                    boolean topEnable = nObject.optInt("b") == 1;
                    boolean noBotherEnable = nObject.optInt("a") == 1;

                    // The same three values go both into the standalone extraBean and into the
                    // entity's own extra bean, so either can be read later.
                    extraBean.setChatTop(topEnable);
                    extraBean.setChatNobother(noBotherEnable);
                    extraBean.setGroupRemark(groupRemark);

                    groupEntity.getGroupExtraBean().setGroupRemark(groupRemark);
                    groupEntity.getGroupExtraBean().setChatTop(topEnable);
                    groupEntity.getGroupExtraBean().setChatNobother(noBotherEnable);

                    // Duplicate detection relies on GroupEntity equality, and contains scans the
                    // list, so each check costs time linear in the list size. A skipped entry adds
                    // nothing to either output.
                    if (entityList.contains(groupEntity)) {
                        YLog.e("GetMyGroupsParser", "parseGetMyGroups group data duplicate: " +
                                groupEntity.getGroupId());
                        continue;
                    }
                    extraBeans.add(extraBean);
                    entityList.add(groupEntity);
                }
            }

            return entityList;
        } catch (JSONException e) {
            YLog.e("GetMyGroupsParser", "parseGetMyGroups err: " + e.getMessage());
            return null;
        }
    }
}
