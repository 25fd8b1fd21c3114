/*
 * Pairs a key string with a MaterialInfoList read from the JSON key "materialInfo", with plain
 * accessors and a toString that embeds the list's own text.
 */
package com.calvilio.st.comm.api.dto;

import com.google.gson.annotations.SerializedName;
import com.calvilio.st.comm.api.domain.MaterialInfoList;

public class LessonMaterialDTO {
  private String key;
  /**
   * Without this annotation Gson would look for a key named "materialInfoList".
   */
  @SerializedName("materialInfo")
  private MaterialInfoList materialInfoList;

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public MaterialInfoList getMaterialInfoList() {
    return materialInfoList;
  }

  public void setMaterialInfoList(MaterialInfoList materialInfoList) {
    this.materialInfoList = materialInfoList;
  }

  @Override
  public String toString() {
    return "LessonMaterialDTO{" +
          "key='" + key + '\'' +
          ", materialInfoList=" + materialInfoList +
          '}';
  }
}
