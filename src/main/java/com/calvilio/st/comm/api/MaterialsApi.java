/*
 * Static wrappers that fetch material data for homework, courses, lessons, the app and Aliyun
 * video playback. Each builds a URL on the server base URL and returns the Call. Most are GETs
 * whose response type tells the callback how to read the data; play info alone is a POST with a
 * request body.
 */
package com.calvilio.st.comm.api;

import com.google.gson.reflect.TypeToken;
import com.calvilio.android.base.core.network.Headers;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.comm.api.Param.aliyun.PlayInfoDTO;
import com.calvilio.st.comm.api.Param.aliyun.PlayInfoParam;
import com.calvilio.st.comm.api.dto.CourseExtraMaterialsDTO;
import com.calvilio.st.comm.api.dto.HomeworkMaterialDTO;
import com.calvilio.st.comm.api.dto.LessonMaterialDTO;
import com.calvilio.st.comm.api.dto.MaterialInfoDTO;
import com.calvilio.st.comm.api.dto.MaterialTextInfoDTO;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 课时/课程/App
 */
public class MaterialsApi {


    private MaterialsApi() {
    }

    /**
     * 根据作业Id获取作业详情的资料
     */
    public static Call getHomeworkMaterialsById(String homeworkId, HttpCallback callback) {

        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/homework/materials/student?homeworkId=" + homeworkId,
                callback, HomeworkMaterialDTO.class);
    }

    /**
     * 根据CourseId获取拓展资料
     */
    public static Call getCourseExtraMaterial(String courseId, HttpCallback callback) {
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/course/materials?courseId=" + courseId,
                callback, new TypeToken<GetMethodDTO<ArrayList<CourseExtraMaterialsDTO>>>() {
                }.getType());

    }


    /**
     * 根据课时ID获取课时的资料详情
     */
    public static Call getLessonMaterial(String lessonId, HttpCallback callback) {
        // This is the only request here that sends extra headers, setting the version to v2. It
        // also fetches just one page of at most 32 materials.
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/lesson/materials?page=0&size=32&lessonId=" + lessonId,
                new Headers.Builder().setVersion("v2").build(),
                callback, new TypeToken<GetMethodDTO<ArrayList<LessonMaterialDTO>>>() {
                }.getType());

    }

    /**
     * 获取App的图片资料
     */
    public static Call getAppMaterial(String key, HttpCallback callback) {
        // Image and text materials use the same endpoint and the same key parameter. Only the
        // element type of the response differs: MaterialInfoDTO here and MaterialTextInfoDTO in
        // getAppTextMaterial.
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/app/materials?key=" + key,
                callback, new TypeToken<GetMethodDTO<ArrayList<MaterialInfoDTO>>>() {
                }.getType());
    }

    /**
     * 获取App的文本资料
     */
    public static Call getAppTextMaterial(String key, HttpCallback callback) {
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/app/materials?key=" + key,
                callback, new TypeToken<GetMethodDTO<ArrayList<MaterialTextInfoDTO>>>() {
                }.getType());
    }


    /**
     * 根据VideoId获取阿里云视频资料
     */
    public static Call getAliyunPlayInfoById(String videoId, HttpCallback callback) {
        // isPublic=false is fixed in the query. The video id goes in the body built by
        // PlayInfoParam.Builder, and the result is read as PlayInfoDTO.
        return HttpUtils.post(HttpConfig.getServerBaseUrl() + "/api/aliyun/vod/play-info?isPublic=false",
                new PlayInfoParam.Builder()
                        .setVideoId(videoId)
                        .build(),
                callback, PlayInfoDTO.class);
    }
}
