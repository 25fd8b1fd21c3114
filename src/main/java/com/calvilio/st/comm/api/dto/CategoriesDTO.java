/*
 * Read-only id and name pair; both stay null until filled.
 */
package com.calvilio.st.comm.api.dto;

/**
 * 课程标签
 */
public class CategoriesDTO {
  private String id;
  private String name;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
