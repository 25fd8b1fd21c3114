package com.calvilio.st.biz.course.vo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One lesson row of the course detail screen, passed to the lesson video screen as
 * "lesson_info". uploaded stays null until the homework count is known; true means the count is
 * "0" (or missing), so the upload icon shows.
 */
public class LessonVO implements Serializable {

    private String lessonId;
    private String courseId;
    private String courseName;
    private String name;
    private String imageUrl;
    private String courseSectionName;
    private Boolean hasLearned;
    private Boolean isExperience;
    private ArrayList<String> fontImageList;
    private ArrayList<String> videoIdList;
    private Boolean uploaded;

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCourseSectionName() {
        return courseSectionName;
    }

    public void setCourseSectionName(String courseSectionName) {
        this.courseSectionName = courseSectionName;
    }

    public Boolean getHasLearned() {
        return hasLearned;
    }

    public void setHasLearned(Boolean hasLearned) {
        this.hasLearned = hasLearned;
    }

    public void setIsExperience(Boolean isExperience) {
        this.isExperience = isExperience;
    }

    public ArrayList<String> getFontImageList() {
        return fontImageList;
    }

    public void setFontImageList(ArrayList<String> fontImageList) {
        this.fontImageList = fontImageList;
    }

    public ArrayList<String> getVideoIdList() {
        return videoIdList;
    }

    public void setVideoIdList(ArrayList<String> videoIdList) {
        this.videoIdList = videoIdList;
    }

    public Boolean getUploaded() {
        return uploaded;
    }

    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }
}
