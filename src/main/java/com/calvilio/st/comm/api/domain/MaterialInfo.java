/*
 * Holds a material's type, infoType and info strings. type and infoType have only setters, so they
 * are filled for sending; info can be both set and read back.
 */
package com.calvilio.st.comm.api.domain;

/**
 * 资料内容为一个字符串；也作为反馈里的图片资料提交（type "image"，infoType "path"）
 */
public class MaterialInfo {
  private String type;
  private String infoType;
  private String info;

  public void setType(String type) {
    this.type = type;
  }

  public void setInfoType(String infoType) {
    this.infoType = infoType;
  }

  public String getInfo() {
    return info;
  }

  public void setInfo(String info) {
    this.info = info;
  }
}
