/*
 * Mutable request body pairing a homework ID with a like flag; both fields start null until the
 * setters fill them.
 */
package com.calvilio.st.comm.api.Param.homework;

public class LikeParam {
  private String homeworkId;
  private Boolean isLiked;

  public String getHomeworkId() {
    return homeworkId;
  }

  public void setHomeworkId(String homeworkId) {
    this.homeworkId = homeworkId;
  }

  public Boolean getLiked() {
    return isLiked;
  }

  /**
   * Boxed Boolean, so null remains a third state distinct from true and false.
   */
  public void setLiked(Boolean liked) {
    isLiked = liked;
  }

  @Override
  public String toString() {
    return "LikeParam{" +
          "homeworkId='" + homeworkId + '\'' +
          ", isLiked=" + isLiked +
          '}';
  }
}
