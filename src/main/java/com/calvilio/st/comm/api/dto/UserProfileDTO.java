/*
 * Read-only profile: student id, nickname, image URL, sex, grade and mobile. All are Strings with
 * no setters, so each reads null when the data lacks it.
 */
package com.calvilio.st.comm.api.dto;

/**
 * 当前学生的个人信息
 */
public class UserProfileDTO {
  private String studentId;
  private String nickname;
  private String imageUrl;
  private String sex;
  private String grade;
  private String mobile;

  public String getStudentId() {
    return studentId;
  }

  public String getNickname() {
    return nickname;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getSex() {
    return sex;
  }

  public String getGrade() {
    return grade;
  }

  public String getMobile() {
    return mobile;
  }
}
