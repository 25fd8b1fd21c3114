/*
 * Pairs a material key with a MaterialInfo; getMaterialInfo returns null when the data carries
 * none.
 */
package com.calvilio.st.comm.api.dto;

import com.calvilio.st.comm.api.domain.MaterialInfo;

/**
 * App 文本资料：materialInfo.info 是一个字符串
 */
public class MaterialTextInfoDTO {
  private String key;
  private MaterialInfo materialInfo;

  public String getKey() {
    return key;
  }

  public MaterialInfo getMaterialInfo() {
    return materialInfo;
  }
}
