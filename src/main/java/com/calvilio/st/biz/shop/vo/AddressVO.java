/*
 * Mutable address model on the shop side, with seven string fields that all stay null until set.
 * The region parts and detailAddress are stored apart, so a single display line has to be built by
 * the caller. It shares its fields, but not its type, with the profile AddressVO, so moving an
 * address between the two screens means copying each field.
 */
package com.calvilio.st.biz.shop.vo;

/**
 * The receiver address the pay screen shows and sends with the order.
 */
public class AddressVO {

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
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
