/*
 * Builds a list of Department objects from the "d" array of a JSON response, taking each id from
 * "aa", the name from "b" and the count from "d".
 */
package com.elnovio.busi.remote.parsers;

import com.elnovio.busi.entities.local.Department;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LowerDepartmentsParser {
    public static List<Department> parserLowerDepartments(String data) {
        List<Department> departmentList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.optJSONArray("d");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = jsonArray.optJSONObject(i);
                    Department department = new Department();
                    department.setId(jsonItem.optInt("aa"));
                    department.setName(jsonItem.optString("b"));
                    department.setCount(jsonItem.optInt("d"));
                    departmentList.add(department);
                }
            }
        } catch (Exception e) {
            // Never returns null: a failure keeps whatever was added so far, so if the third
            // element is not an object, the first two departments are returned and the rest are
            // dropped; a missing "d" gives an empty list.
            e.printStackTrace();
        }
        return departmentList;
    }
}
