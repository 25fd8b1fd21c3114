/*
 * Read-only shipping address: an id, the recipient's name and mobile, and the address split into
 * province, city, district and a detail line. There are no setters and the fields start as null,
 * so any value missing from the data stays null.
 */
package com.calvilio.st.comm.api.dto;

/**
 * 收货地址
 */
public class AddressDTO {
  private String id;
  private String name;
  private String mobile;
  private String province;
  private String city;
  private String district;
  private String detailAddress;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getMobile() {
    return mobile;
  }

  public String getProvince() {
    return province;
  }

  public String getCity() {
    return city;
  }

  public String getDistrict() {
    return district;
  }

  public String getDetailAddress() {
    return detailAddress;
  }
}
