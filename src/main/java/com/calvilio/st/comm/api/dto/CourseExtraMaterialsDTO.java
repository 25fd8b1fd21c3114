/*
 * Pairs a material key with a wrapped list of strings.
 */
package com.calvilio.st.comm.api.dto;

import com.google.gson.annotations.SerializedName;
import com.calvilio.st.comm.api.domain.MaterialInfoList;

/**
 * 课程拓展资料（key 如 cover_main、cover_detail），与 MaterialInfoDTO 同形
 */
public class CourseExtraMaterialsDTO {
  private String key;
  /**
   * Gson fills this field from the JSON key materialInfo, not from the field's own name, so
   * renaming the field alone does not break parsing.
   */
  @SerializedName("materialInfo")
  private MaterialInfoList materialInfoList;

  public String getKey() {
    return key;
  }

  public MaterialInfoList getMaterialInfoList() {
    return materialInfoList;
  }
}
