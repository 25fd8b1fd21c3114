/*
 * Wraps a material's list of strings. getInfo returns null when the field was never filled.
 */
package com.calvilio.st.comm.api.domain;

import java.util.ArrayList;

/**
 * 资料内容为字符串列表（图片地址、视频 id 等）
 */
public class MaterialInfoList {
  private ArrayList<String> info;

  public ArrayList<String> getInfo() {
    return info;
  }
}
