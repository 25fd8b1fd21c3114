/*
 * Display model of one of the student's homework rows. It holds the poster's avatar and nickname,
 * the lesson, whether the homework was commented, its creation time and its first image.
 * materialsVO stays null until set. position can be set but has no getter here.
 */
package com.calvilio.st.biz.profile.vo;

import com.calvilio.st.comm.api.vo.LessonVO;

/**
 * @description One of the student's own homeworks; createDate is epoch milliseconds as text.
 */
public class MyHomeworkVO {

    private String id;

    private String avatar;

    private String nickname;

    private LessonVO lessonVO;

    /**
     * Boolean, not boolean, so null stands for unknown, and unboxing a null in a condition throws
     * NullPointerException.
     */
    private Boolean commented;

    /**
     * Parse with Long.parseLong before formatting, because millisecond values exceed the int
     * range.
     */
    private String createDate;

    private HomeworkMaterialsVO materialsVO;

    /**
     * Starts at 0 until setPosition is called.
     */
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public LessonVO getLessonVO() {
        return lessonVO;
    }

    public void setLessonVO(LessonVO lessonVO) {
        this.lessonVO = lessonVO;
    }

    public Boolean getCommented() {
        return commented;
    }

    public void setCommented(Boolean commented) {
        this.commented = commented;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public HomeworkMaterialsVO getMaterialsVO() {
        return materialsVO;
    }

    public void setMaterialsVO(HomeworkMaterialsVO materialsVO) {
        this.materialsVO = materialsVO;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
