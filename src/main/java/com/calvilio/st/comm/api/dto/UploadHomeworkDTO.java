/*
 * Wraps one count kept as a String, so compare it with equals rather than ==, or parse it first.
 */
package com.calvilio.st.comm.api.dto;

/**
 * 课时已上传作业的数量，"0" 表示未上传
 */
public class UploadHomeworkDTO {
  private String value;

  public String getValue() {
    return value;
  }
}
