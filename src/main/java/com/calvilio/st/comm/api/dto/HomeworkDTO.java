/*
 * One entry of a homework list as read by Gson: the JSON keys "id", "lesson" and "student" map
 * onto homeworkId, lessonDto and studentDto, and the remaining fields use their own names. Every
 * field is a boxed type or an object, so any key missing from the response leaves null rather than
 * a default. Plain getters and setters expose each field with no further logic.
 */
package com.calvilio.st.comm.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * 作业列表对象
 */
public class HomeworkDTO {

  @SerializedName("id")
  private String homeworkId;
  @SerializedName("lesson")
  private LessonDTO lessonDto;
  @SerializedName("student")
  private StudentDTO studentDto;
  private Integer likedCount;
  private Boolean liked;
  /**
   * Kept as the raw string from the response; no date parsing happens here.
   */
  private String createdDate;
  private Integer contentCheckStatus;
  private Boolean hasComment;

  public StudentDTO getStudentDto() {
    return studentDto;
  }

  public void setStudentDto(StudentDTO studentDto) {
    this.studentDto = studentDto;
  }


  public LessonDTO getLessonDto() {
    return lessonDto;
  }

  public void setLessonDto(LessonDTO lessonDto) {
    this.lessonDto = lessonDto;
  }


  public String getHomeworkId() {
    return homeworkId;
  }

  public void setHomeworkId(String homeworkId) {
    this.homeworkId = homeworkId;
  }


  public Integer getLikedCount() {
    return likedCount;
  }

  public void setLikedCount(Integer likedCount) {
    this.likedCount = likedCount;
  }


  public String getCreatedDate() {
    return createdDate;
  }

  public void setCreatedDate(String createdDate) {
    this.createdDate = createdDate;
  }


  public Integer getContentCheckStatus() {
    return contentCheckStatus;
  }

  public void setContentCheckStatus(Integer contentCheckStatus) {
    this.contentCheckStatus = contentCheckStatus;
  }


  public Boolean getHasComment() {
    return hasComment;
  }

  public void setHasComment(Boolean hasComment) {
    this.hasComment = hasComment;
  }


  public Boolean getLiked() {
    return liked;
  }

  public void setLiked(Boolean liked) {
    this.liked = liked;
  }

}
