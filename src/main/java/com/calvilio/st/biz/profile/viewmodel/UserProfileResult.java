/*
 * Extends the shared HTTP result with the profile fields: avatar URL, nickname, gender, id, mobile
 * and grade, all strings that stay null until set. mobile has a setter but no getter, so it cannot
 * be read back through this class.
 */
package com.calvilio.st.biz.profile.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

/**
 * @description The student's profile as the profile screens show it.
 */
public class UserProfileResult extends HttpResponseResult {

    private String avatarUrl;

    private String nickname;

    private String gender;

    /**
     * Kept as text, not a number, and separate from the inherited result code.
     */
    private String id;

    private String mobile;

    private String grade;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
