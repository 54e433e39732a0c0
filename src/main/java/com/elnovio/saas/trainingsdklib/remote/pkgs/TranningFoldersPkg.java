/*
 * Packs a folder ID, a sub-folder ID and an optional folder name into a JSON string for a request
 * body. The class keeps no state, and its private constructor throws so it is used only
 * statically.
 */
package com.elnovio.saas.trainingsdklib.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 培训资料列表包
 */
public final class TranningFoldersPkg {

    public static final String TAG ="TranningFoldersPkg";

    private TranningFoldersPkg()throws IllegalAccessException{
        throw new IllegalAccessException("TranningFoldersPkg can not be instanced!");
    }

    /**
     * 获取用户指定文件列表
     * @param folderId 文件夹ID
     * @param subFolderId 子文件夹ID
     * @param folderName 文件夹名称
     * @return String
     */
    public static String pkgTranningFolders(int folderId , int subFolderId, String folderName){
        YLog.d(TAG, "pkgTranningFolders: "+folderId+"---"+subFolderId);
        String jsonData = null;
        try {
            JSONObject json = new JSONObject();
            // The folder ID goes under a and the sub-folder ID under b. Both are always sent, even
            // when zero.
            json.put("a",folderId);
            json.put("b",subFolderId);
            // A null or zero-length name leaves out key c. For example, (5, 0, null) packs to a=5,
            // b=0 only.
            if(!TextUtils.isEmpty(folderName)){
                json.put("c",folderName);
            }
            jsonData = json.toString();
        }catch (JSONException e){
            YLog.e(TAG, "pkgTranningFolders exp: "+e.getMessage());
        }
        // The result is null when JSON building threw.
        return jsonData;
    }




}
