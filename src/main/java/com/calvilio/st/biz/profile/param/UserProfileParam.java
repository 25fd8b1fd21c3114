/*
 * Mutable holder for the four editable profile values: avatar URL, nickname, gender and grade, all
 * kept as strings. Every field starts null. Nothing here checks the values, so any allowed set of
 * genders or grades is enforced elsewhere, if at all.
 */
package com.calvilio.st.biz.profile.param;

/**
 * @description What the edit screen collects; EditProfileViewModel turns it into an UpdateProfileParam.
 */
public class UserProfileParam {

    private String avatarUrl;

    private String nickname;

    private String gender;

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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
