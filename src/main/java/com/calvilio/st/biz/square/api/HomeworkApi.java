/*
 * Builds request URLs for the homework square endpoints and hands each one to HttpUtils. A call is
 * either a GET or a POST with a parameter object, and each carries the type the response should be
 * parsed into. Every method is static and keeps no state. The only shared input is
 * HttpConfig.getServerBaseUrl(), which prefixes each path, and each method returns the okhttp Call
 * that HttpUtils gives back, so the caller keeps a handle on the request.
 */
package com.calvilio.st.biz.square.api;

import com.google.gson.reflect.TypeToken;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.biz.square.dto.GetCommentDTO;
import com.calvilio.st.biz.square.dto.LikeCountDTO;
import com.calvilio.st.comm.api.Param.homework.LikeParam;
import com.calvilio.st.comm.api.Param.homework.ShareHomeworkParam;
import com.calvilio.st.comm.api.dto.HomeworkDTO;
import com.calvilio.st.comm.api.dto.LikeDTO;

import java.util.ArrayList;

import okhttp3.Call;

public class HomeworkApi {

    /**
     * 获取最新被评论的作业
     */
    public static Call getLatestCommentedHomeworks(int pageIndex, int pageSize, HttpCallback callback) {
        // Sorting is fixed to newest first; with pageIndex 0 and pageSize 20 the query ends in
        // page=0&size=20.
        String url = HttpConfig.getServerBaseUrl() + "/api/homeworks/latest-comment?sort=createdDate,desc&page="+pageIndex+"&size="+pageSize;
        // The anonymous TypeToken subclass keeps the full generic type
        // GetMethodDTO<ArrayList<HomeworkDTO>>, which a plain class literal would lose to erasure.
        return HttpUtils.getJson(url, callback, new TypeToken<GetMethodDTO<ArrayList<HomeworkDTO>>>(){}.getType());
    }

    /**
     * 获取最新上传的作业
     */
    public static Call getLatestUploadedHomeworks(int pageIndex, int pageSize, HttpCallback callback) {
        // Same paging and sort as getLatestCommentedHomeworks; only the path differs.
        String url = HttpConfig.getServerBaseUrl() + "/api/homeworks/other-student?sort=createdDate,desc&page="+pageIndex+"&size="+pageSize;
        return HttpUtils.getJson(url, callback, new TypeToken<GetMethodDTO<ArrayList<HomeworkDTO>>>(){}.getType());
    }

    /**
     * 获取某一个作业的评论
     */
    public static Call getHomeworksComment(String homeworkId, HttpCallback callback) {
        String url = HttpConfig.getServerBaseUrl() + "/api/homework/comment?homeworkId="+homeworkId;
        return HttpUtils.getJson(url, callback, new TypeToken<GetCommentDTO>(){}.getType());
    }

    /**
     * 检查作业是否喜欢
     */
    public static Call getHomeworkIsLike(String homeworkId, HttpCallback callback) {
        String url = HttpConfig.getServerBaseUrl() + "/api/homework/liked/check?homeworkId="+homeworkId;
        return HttpUtils.getJson(url, callback, new TypeToken<LikeDTO>(){}.getType());
    }

    /**
     * 喜欢一个作业
     */
    public static Call likeHomework(LikeParam param, HttpCallback callback) {
        String url = HttpConfig.getServerBaseUrl() + "/api/homework/liked";
        // The LikeParam object is sent as the POST body, and the response is parsed as LikeDTO,
        // the same type the like check returns.
        return HttpUtils.post(url, param, callback, new TypeToken<LikeDTO>(){}.getType());
    }

    /**
     * 该作业累计被喜欢的次数
     */
    public static Call getLikeCount(String homeworkId, HttpCallback callback) {
        String url = HttpConfig.getServerBaseUrl() + "/api/homework/liked/count?homeworkId="+homeworkId;
        return HttpUtils.getJson(url, callback, new TypeToken<LikeCountDTO>(){}.getType());
    }


    public static Call createShareHomeworkSnapshot(ShareHomeworkParam param, HttpCallback callback) {
        String url = HttpConfig.getServerBaseUrl() + "/api/share-info";
        // Unlike the other calls, the response type is given as String.class rather than a DTO
        // type token.
        return HttpUtils.post(url, param, callback, String.class);
    }
}
