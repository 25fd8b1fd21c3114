/*
 * Immutable order extra: a type string plus a nested Data with one combined address string, a name
 * and a mobile, each set once in a constructor. Both classes are Serializable so that a
 * CourseOrder holding them can travel in an Intent. type has no getter here.
 */
package com.calvilio.st.comm.api.Param.order;

import java.io.Serializable;

/**
 * 订单的附加信息（收货人），随创建订单提交，也随订单列表返回并经 Intent 传递。
 */
public class ExtraInfo implements Serializable {
  private final String type;
  private final ExtraInfo.Data data;

  public ExtraInfo(String type, ExtraInfo.Data data) {
    this.type = type;
    this.data = data;
  }

  public ExtraInfo.Data getData() {
    return data;
  }

  public static class Data implements Serializable {
    private final String address;
    private final String name;
    private final String mobile;

    public Data(String address, String name, String mobile) {
      this.address = address;
      this.name = name;
      this.mobile = mobile;
    }

    public String getAddress() {
      return address;
    }

    public String getName() {
      return name;
    }

    public String getMobile() {
      return mobile;
    }
  }
}
