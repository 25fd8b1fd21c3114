/*
 * Builds one shared Gson once, at class load, with StringNullAdapter registered for String values,
 * and hands it out through an eager singleton.
 */
package com.calvilio.android.base.core.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson 单例类
 */
public class GsonManager {

    public static final GsonManager INSTANCE = new GsonManager();

    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(String.class, new StringNullAdapter())
                    .create();

    private GsonManager() {}

    public static GsonManager getInstance() {
        return INSTANCE;
    }

    public Gson getGson() {
        return GSON;
    }

}
