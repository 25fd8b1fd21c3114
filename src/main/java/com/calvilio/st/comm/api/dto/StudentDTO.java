/*
 * Read-only nickname and image URL pair; each stays null when absent.
 */
package com.calvilio.st.comm.api.dto;

/**
 * 作业所属学生（HomeworkDTO 的 "student"）
 */
public class StudentDTO {
  private String nickname;
  private String imageUrl;

  public String getNickname() {
    return nickname;
  }

  public String getImageUrl() {
    return imageUrl;
  }
}
