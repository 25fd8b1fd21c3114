/*
 * Static wrappers for homework: submit one by POST, or fetch one of two paged lists, liked
 * homeworks or a student's homeworks for a course. Both lists take their page size from
 * HttpConfig's default.
 */
package com.calvilio.st.comm.api;

import com.google.gson.reflect.TypeToken;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.comm.api.Param.homework.SubmitHomeworkParam;
import com.calvilio.st.comm.api.dto.HomeworkDTO;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 作业
 */
public class HomeworkApi {

    private HomeworkApi() {
    }

    public static Call submitHomework(SubmitHomeworkParam param, HttpCallback callback) {
        // The response type is Object, so the submit call expects no specific DTO shape.
        return HttpUtils.post(HttpConfig.getServerBaseUrl() + "/api/homework/submit", param, callback,
                Object.class);
    }

    /**
     * 喜欢的作业列表
     */
    public static Call getLikeHomeworks(int page, HttpCallback callback) {

        // page is the caller's page index and is passed through unchanged; size comes from
        // HttpConfig.getDefaultSize(), so both list methods page the same way.
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/homeworks/liked?size=" + HttpConfig.getDefaultSize() + "&page=" + page,
                callback, new TypeToken<GetMethodDTO<ArrayList<HomeworkDTO>>>() {
                }.getType());

    }


    /**
     * 根据课程Id获取作业列表
     */
    public static Call getHomeworkByCourseId(String courseId, int page, HttpCallback callback) {
        // Results are sorted by createdDate in descending order, newest first.
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/homeworks/student?sort=createdDate,desc&page="
                        + page
                        + "&size="
                        + HttpConfig.getDefaultSize()
                        + "&courseId="
                        + courseId,
                callback, new TypeToken<GetMethodDTO<ArrayList<HomeworkDTO>>>() {
                }.getType());
    }
}
