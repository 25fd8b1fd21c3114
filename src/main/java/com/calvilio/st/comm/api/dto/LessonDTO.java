/*
 * Read-only lesson record: ids of the lesson and its course, names of the lesson, course and
 * course section, an image URL and two flags.
 */
package com.calvilio.st.comm.api.dto;

/**
 * 课时（/api/lessons/bystudent 的列表项，以及 HomeworkDTO 的 "lesson"）
 */
public class LessonDTO {
  private String lessonId;
  private String courseId;
  private String courseName;
  private String name;
  private String imageUrl;
  private String courseSectionName;
  /**
   * The flags are Boolean objects, so an absent value reads null, and unboxing it into a boolean
   * without a check throws NullPointerException.
   */
  private Boolean hasLearned;
  private Boolean isExperience;

  public String getLessonId() {
    return lessonId;
  }

  public String getCourseId() {
    return courseId;
  }

  public String getCourseName() {
    return courseName;
  }

  public String getName() {
    return name;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getCourseSectionName() {
    return courseSectionName;
  }

  public Boolean getHasLearned() {
    return hasLearned;
  }

  public Boolean getIsExperience() {
    return isExperience;
  }
}
