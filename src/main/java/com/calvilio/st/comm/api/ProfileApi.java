/*
 * Static wrappers that read the current student's profile as a UserProfileDTO and update it by
 * PUT.
 */
package com.calvilio.st.comm.api;

import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.st.comm.api.Param.profile.UpdateProfileParam;
import com.calvilio.st.comm.api.dto.UserProfileDTO;

import okhttp3.Call;

/**
 * 个人中心
 */
public class ProfileApi {

    private ProfileApi() {
    }

    public static Call getUserProfile(HttpCallback callback) {
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/student", callback, UserProfileDTO.class);
    }

    public static Call updateUserProfile(UpdateProfileParam param, HttpCallback callback) {
        // Reads go to /api/student but updates go to /api/student/current, and the update's
        // response type is plain Object.
        return HttpUtils.put(HttpConfig.getServerBaseUrl() + "/api/student/current", param, callback, Object.class);
    }
}
