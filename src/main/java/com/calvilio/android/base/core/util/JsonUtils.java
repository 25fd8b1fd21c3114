/*
 * Static JSON helpers that all delegate to the one Gson instance held by GsonManager, so they
 * share its configuration.
 */
package com.calvilio.android.base.core.util;

import com.google.gson.reflect.TypeToken;
import com.calvilio.android.base.core.gson.GsonManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class JsonUtils {


    public static <T> T parseJson(String json, Type typeOfT) {
        return GsonManager.getInstance().getGson().fromJson(json, typeOfT);
    }

    public static <T> String toJson(T src) {
        return GsonManager.getInstance().getGson().toJson(src);
    }

    public static Map<String, String> jsonToMap(String content) {
        // The anonymous TypeToken subclass keeps the generic HashMap<String, String> type, which a
        // plain class literal would erase.
        Type mapType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        return GsonManager.getInstance().getGson().fromJson(content, mapType);
    }

}
