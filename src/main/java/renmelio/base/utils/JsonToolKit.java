/*
 * Converts between JSON text and ArrayMapEX maps using org.json. An object becomes a map of its
 * top-level keys, and an array becomes a map from element index to a map of that element's keys.
 * Serializing copies each map entry into one JSONObject. Both methods catch JSONException, print
 * the stack trace and return whatever was built so far.
 */
package renmelio.base.utils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tb.base.utils.ArrayMapEX;

/**
 * JSON对象解析为键值表；JSON数组解析为以元素下标为键的键值表
 */
public class JsonToolKit {
    
    /**
     * Only the top level is flattened, so nested objects and arrays stay as org.json values. Input
     * that is neither an object nor an array, such as a bare number, yields an empty map.
     */
    public static ArrayMapEX<String, Object> parsonJson(final String jsonStr) {
        ArrayMapEX<String, Object> mapJson = new ArrayMapEX<String, Object>();
        
        try {
            // nextValue only decides which branch to take; the full text is parsed again by the
            // JSONArray or JSONObject constructor.
            Object json = new JSONTokener(jsonStr).nextValue();
            if (json instanceof JSONArray) {
                JSONArray jsonArray = new JSONArray(jsonStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    ArrayMapEX<String, Object> mapElement = new ArrayMapEX<String, Object>();
                    // getJSONObject throws for an element that is not an object, as in [1,2]. That
                    // ends the loop, and the elements already added stay in the returned map.
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    Iterator<?> keys = jsonObj.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        mapElement.put(key, jsonObj.get(key));
                    }
                    // Keys are decimal indices, so [{"a":1},{"b":2}] gives "0" mapped to {a=1} and
                    // "1" mapped to {b=2}.
                    mapJson.put("" + i, mapElement);
                }
            } else if (json instanceof JSONObject) {
                JSONObject jsonObj = new JSONObject(jsonStr);
                Iterator<?> keys = jsonObj.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    mapJson.put(key, jsonObj.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return mapJson;
    }
    
    /**
     * Returns the empty string rather than null when a JSONException occurs.
     */
    public static String toJson(final ArrayMapEX<String, Object> params) {
        String json_cmd_conf_info = "";

        try {
            JSONObject je = new JSONObject();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                je.put(entry.getKey(), entry.getValue());
            }
            json_cmd_conf_info = je.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return json_cmd_conf_info;
    }
  
}
