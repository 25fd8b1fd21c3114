/*
 * A key plus a MaterialInfoList mapped from the JSON key "materialInfo", with plain accessors and
 * a toString that prints both.
 */
package com.calvilio.st.comm.api.dto;

import com.google.gson.annotations.SerializedName;
import com.calvilio.st.comm.api.domain.MaterialInfoList;

public class MaterialInfoDTO {
  private String key;
  /**
   * Any other key name in the response leaves this field null, since Gson matches only
   * "materialInfo" here.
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
    return "MaterialInfoDTO{" +
          "key='" + key + '\'' +
          ", materialInfoList=" + materialInfoList +
          '}';
  }
}
