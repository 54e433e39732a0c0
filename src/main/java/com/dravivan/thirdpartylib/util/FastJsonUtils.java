/*
 * Static wrappers over fastjson for converting between JSON strings and beans, lists of beans, or
 * lists of maps, plus a check that a string parses as a JSON object.
 */
package com.dravivan.thirdpartylib.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

public class FastJsonUtils {

    //json转javaBean对象
    public static <T> T getJsonToBean(String strJson, Class<T> classOfT) {
        return JSON.parseObject(strJson, classOfT);
    }

    //判断是否是json
    public static boolean isJson(String content) {
        try {
            // Any exception thrown while parsing makes isJson return false; the parsed result
            // itself is discarded.
            JSONObject.parseObject(content);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    //javabean Class对象转jsonstr
    public static String getBeanToJson(Object bean){
        return JSON.toJSONString(bean);

    }

    //json转List<T></>
    public static <T> List<T> getJsonToList(String json, Class<T> classOfT) {
        return JSON.parseArray(json, classOfT);
    }

    //json转List<Map<String,Object>></>
    public static List<Map<String, Object>> getJsonToListMap(String json) {
        // The anonymous TypeReference subclass keeps the full generic type, so each element is
        // parsed as a Map instead of a bean.
        return JSON.parseObject(json, new TypeReference<List<Map<String, Object>>>() {
        });
    }
}
