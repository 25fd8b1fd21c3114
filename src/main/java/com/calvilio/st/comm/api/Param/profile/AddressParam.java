/*
 * Mutable address body with seven string fields, all null until set. city and district have
 * setters but no getters, so they can be written here but not read back through this class. Unlike
 * ExtraInfo.Data, the address is kept in separate region and detail parts.
 */
package com.calvilio.st.comm.api.Param.profile;

/**
 * 新增（无 id）或修改（有 id）收货地址的参数
 */
public class AddressParam {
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

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getProvince() {
    return province;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setDistrict(String district) {
    this.district = district;
  }

  public String getDetailAddress() {
    return detailAddress;
  }

  public void setDetailAddress(String detailAddress) {
    this.detailAddress = detailAddress;
  }
}
