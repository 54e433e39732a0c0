package com.elnovio.busi.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

/**
 * FastJson 工具类
 */
public class FastJsonUtils {

    /**
     * JSON字符串转对象
     *
     * @param jsonStr
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> T getJsonToBean(String jsonStr, Class<T> cls) {
        return JSON.parseObject(jsonStr, cls);
    }
    /**
     * 判断字符串能否解析为JSON对象
     *
     * @param jsonStr
     * @return
     */
    public static boolean isJson(String jsonStr) {
        try {
            // Only a thrown exception counts as not JSON; the parsed value itself is never
            // checked.
            JSONObject jsonObject = JSONObject.parseObject(jsonStr);
        }catch (Exception e){
            return false;
        }
       return true;
    }

    /**
     * 对象转JSON字符串
     *
     * @param object
     * @return JSON字符串
     */
    public static String getBeanToJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * JSON字符串转对象集合
     *
     * @param jsonStr
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> List<T> getJsonToList(String jsonStr, Class<T> cls) {
        return JSON.parseArray(jsonStr, cls);
    }

    /**
     * 将json转成集合map
     *
     * @param json
     * @return
     */
    public static List<Map<String, Object>> getJsonToListMap(String json) {
        // Expects a top-level array of objects; the anonymous TypeReference subclass keeps the
        // generic element type at runtime.
        List<Map<String, Object>> getMap = JSON.parseObject(json, new TypeReference<List<Map<String, Object>>>() {
        });
        return getMap;
    }


}
