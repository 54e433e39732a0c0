/*
 * Static wrappers over fastjson that convert between JSON text and beans, lists and maps, each
 * delegating to a single fastjson parse or serialize call.
 */
package com.elnovio.baselib.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

public class FastJsonUtils {

  /**
   * json 转换为bean
   */
  public static <T> T getJsonToBean(String json, Class<T> c) {
    return JSON.parseObject(json, c);
  }

  /**
   * 判断是否是JSON数据
   */
  public static boolean isJson(String targetJson) {
    boolean isJson = false;
    try {
      // The result is discarded; any exception fastjson throws while parsing the text as an object
      // is caught and turned into false.
      JSONObject.parseObject(targetJson);
      isJson = true;
    } catch (Exception e) {
      isJson = false;
    }
    return isJson;
  }

  /**
   * bean 转换为json字符串
   */
  public static String getBeanToJson(Object bean) {
    return JSON.toJSONString(bean);
  }

  /**
   * json 转化成List集合
   */
  public static <T> List<T> getJsonToList(String json, Class<T> c) {
    return JSON.parseArray(json, c);
  }

  /**
   * json 转化成List<Map>集合
   */
  public static List<Map<String, Object>> getJsonToListMap(String json) {
    // The anonymous TypeReference subclass keeps the generic List<Map<String, Object>> type at
    // runtime so fastjson can build the nested maps.
    return JSON.parseObject(json, new TypeReference<List<Map<String, Object>>>() {
    });
  }
}
