/*
 * Mutable lesson record passed between screens by Java serialization: the LessonDTO fields plus
 * two string lists and an upload flag. Every field has a plain getter and setter with no checks.
 * The setters store the given list reference as is, so a caller that changes a list it passed in,
 * or one got from getFontImageList or getVideoIdList, changes this lesson too.
 */
package com.calvilio.st.comm.api.vo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 课时，作为 "lesson_info" 放入 Intent，也随 HomeworkVO 序列化。uploaded 为 null 时不显示上传图标，
 * true 表示尚未上传作业。
 */
public class LessonVO implements Serializable {

    private String lessonId;

    private String courseId;

    private String courseName;

    private String name;

    private String imageUrl;

    private String courseSectionName;

    /**
     * hasLearned and isExperience are Boolean objects. null means the value was never set, and
     * unboxing it into a boolean throws NullPointerException.
     */
    private Boolean hasLearned;

    private Boolean isExperience;

    /**
     * ArrayList is Serializable, so both lists are written out along with the lesson; each list is
     * null until set.
     */
    private ArrayList<String> fontImageList;

    private ArrayList<String> videoIdList;

    /**
     * Kept as a Boolean object because null is a third state, distinct from false. A primitive
     * boolean would turn null into false and lose that state.
     */
    private Boolean uploaded;

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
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

    public String getImageUrl() {
        return imageUrl;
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

    public Boolean getIsExperience() {
        return isExperience;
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

    /**
     * Passing null here puts the lesson back into the no-icon state; false and true are the other
     * two states.
     */
    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }
}
