/*
 * Static wrappers that build course-related GET URLs on the server base URL and pass the callback
 * along with the type the response should be read as. Most list endpoints are read as a
 * GetMethodDTO envelope around an ArrayList. The single course, the chapter tree and the homework
 * count are read directly. Paging is fixed inside each URL (page 0, with size 128 or 512) rather
 * than taken from callers, so only one page is ever requested.
 */
package com.calvilio.st.comm.api;

import com.google.gson.reflect.TypeToken;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.comm.api.domain.ChapterTree;
import com.calvilio.st.comm.api.dto.CategoriesDTO;
import com.calvilio.st.comm.api.dto.CourseDTO;
import com.calvilio.st.comm.api.dto.LessonDTO;
import com.calvilio.st.comm.api.dto.UploadHomeworkDTO;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 课程相关
 */
public class CourseApi {

    private CourseApi() {
    }

    public static Call getCourseInfo(HttpCallback callback) {

        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/courses/bystudent", callback,
                new TypeToken<GetMethodDTO<ArrayList<CourseDTO>>>() {
                }.getType());
    }

    public static Call getCourseInfoById(String courseId, HttpCallback callback) {

        // Reads a single CourseDTO, not the paged envelope that getCourseInfo uses.
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/course/bystudent?courseId=" + courseId,
                callback, CourseDTO.class);
    }

    /**
     * 获取单个课程的章节树
     */
    public static Call getCourseChapters(String courseId, HttpCallback callback) {

        // Sections are requested sorted by priority, and the tree is read as a bare ArrayList of
        // ChapterTree with no envelope.
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/course/section/tree?sort=priority&courseId=" + courseId,
                callback, new TypeToken<ArrayList<ChapterTree>>() {
                }.getType());
    }

    /**
     * 根据章节Id获取课时信息
     */
    public static Call getLessonInfoByCourseSectionId(String courseSectionId, HttpCallback callback) {
        // Asks for page 0 with size 512, so only one page of lessons for the section is fetched.
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/lessons/bystudent?page=0&size=512&courseSectionId=" + courseSectionId,
                callback, new TypeToken<GetMethodDTO<ArrayList<LessonDTO>>>() {
                }.getType());
    }

    /**
     * 获取推荐课程
     */
    public static Call getCommendCourse(HttpCallback callback) {
        // Uses the same endpoint as getCourseInfo but filters to recommended courses and requests
        // page 0 with size 128.
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/courses/bystudent?isRecommended=true&page=0&size=128",
                callback, new TypeToken<GetMethodDTO<ArrayList<CourseDTO>>>() {
                }.getType());
    }

    /**
     * 获取用户已注册课程
     */
    public static Call getEnrolledCourse(HttpCallback callback) {
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/courses/enrolled?page=0&size=128",
                callback, new TypeToken<GetMethodDTO<ArrayList<CourseDTO>>>() {
                }.getType());
    }

    /**
     * 获取课程标签
     */
    public static Call getCourseCategories(HttpCallback callback) {
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/course/categories?page=0&size=128",
                callback, new TypeToken<GetMethodDTO<ArrayList<CategoriesDTO>>>() {
                }.getType());
    }

    /**
     * 根据标签获取课程
     */
    public static Call getCourseByCategories(String categoryId, HttpCallback callback) {
        // categoryId is passed as a single query value, and one page of up to 128 courses is
        // requested.
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/courses/bycategories?page=0&size=128&categoryId=" + categoryId,
                callback, new TypeToken<GetMethodDTO<ArrayList<CourseDTO>>>() {
                }.getType());
    }

    /**
     * 根据课时Id校验是否有作业
     */
    public static Call checkHomeworkById(String lessonId, HttpCallback callback) {
        // Reads the result directly as an UploadHomeworkDTO rather than as a list envelope.
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/homework/count/lesson?lessonId=" + lessonId,
                callback, new TypeToken<UploadHomeworkDTO>() {
                }.getType());
    }
}
