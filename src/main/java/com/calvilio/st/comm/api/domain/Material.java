/*
 * Carries one material's path string; with no setter, it is only read back through getPath.
 */
package com.calvilio.st.comm.api.domain;

/**
 * 作业或点评中的一个图片/视频资料
 */
public class Material {
  private String path;

  public String getPath() {
    return path;
  }
}
