/*
 * Reads a JSON file from the app's assets into one string and turns a JSON array of objects into a
 * typed list with Gson; the first method's output can feed the second.
 */
package xa.telecom.revitalizationt.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssetJsonUtils {
    //将Assets中的JSON文件读取成String
    public static String readAssetFile(Context context, String filePath) {
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (InputStreamReader inputReader = new InputStreamReader(assetManager.open(filePath));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";

            // Line breaks are dropped while joining, which JSON tolerates; on an IOException,
            // whatever was read so far is returned, possibly nothing.
            while ((line = bufReader.readLine()) != null)
                sb.append(line);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    //将Json文件的数组转成ArrayList
    public static <T> ArrayList<T> parseJsonArray(String json, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                // A non-object element gives null here; the toString call below then throws and
                // the catch stops the loop.
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                T t = gson.fromJson(jsonObject.toString(), type);
                list.add(t);
            }
        } catch (Exception e) {
            // Any failure, including invalid JSON, returns the elements converted so far, so an
            // empty list may mean no data or a parse error.
            e.printStackTrace();
        }
        return list;
    }
}
