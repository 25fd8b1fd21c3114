package com.calvilio.st.biz.square.vo;

/**
 * @description The teacher who commented a homework; JSON keys teacherName and teacherAvatar.
 */
public class TeacherVO {

    private String teacherName;

    private String teacherAvatar;

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }
}
