package com.calvilio.st.biz.shop.vo;

/**
 * The goods that sells one course, as the pay screen shows it. price is in cents.
 */
public class CourseGoodsInfo {

    private String id;

    private String imageUrl;

    private String name;

    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
