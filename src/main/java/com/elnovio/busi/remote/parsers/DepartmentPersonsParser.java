/*
 * Parses a JSON list of department staff into DepartmentPerson objects. Each element of the
 * top-level "d" array gives the user id under "c", the name under "d" and the phone under "e",
 * plus an array "h" of position objects whose "c" value becomes a position name. Parsing failures
 * are logged, and whatever was built so far is returned.
 */
package com.elnovio.busi.remote.parsers;

import android.util.Log;

import com.elnovio.busi.entities.local.DepartmentPerson;
import com.elnovio.busi.entities.local.DepartmentPersonPosition;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DepartmentPersonsParser {

    public static final String TAG = "DepartmentPersonsParser";

    public static List<DepartmentPerson> parserDepartmentPersons(String json){
        // Created before the try block, so the result is never null; on an error it holds the
        // people parsed before the failure.
        List<DepartmentPerson> departmentPeople = new ArrayList<>();
        try{
            JSONObject object = new JSONObject(json);
            JSONArray dArray = object.optJSONArray("d");
            if (null != dArray){
                for(int i = 0; i < dArray.length(); i++){
                    JSONObject cJo = dArray.optJSONObject(i);
                    DepartmentPerson person = new DepartmentPerson();
                    person.setUserId(cJo.optString("c"));
                    person.setName(cJo.optString("d"));
                    // optLong yields 0 when "e" is missing or not numeric.
                    person.setPhone(cJo.optLong("e"));

                    // Positions are appended to the list returned by the getter rather than set as
                    // a new list.
                    List<DepartmentPersonPosition> positions = person.getPositions();
                    JSONArray posIds = cJo.optJSONArray("h");
                    if (null != posIds){
                        for (int j = 0; j < posIds.length(); j++){
                            JSONObject posObject = posIds.optJSONObject(j);
                            DepartmentPersonPosition position = new DepartmentPersonPosition();
                            position.setPosition(posObject.optString("c"));
                            positions.add(position);
                        }
                    }

                    // Each person is added only after their positions are parsed, so an exception
                    // inside the position loop drops that person along with all later ones.
                    departmentPeople.add(person);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "parser err" + e);
        }

        return departmentPeople;
    }
}
