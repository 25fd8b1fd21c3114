/*
 * Wraps one Boolean flag, which is null when the field is absent.
 */
package com.calvilio.st.comm.api.dto;

/**
 * 当前学生是否喜欢某作业
 */
public class LikeDTO {
  private Boolean liked;

  public Boolean getLiked() {
    return liked;
  }
}
