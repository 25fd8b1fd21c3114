package com.calvilio.st.biz.shop.vo;

/**
 * One goods card of the shop grid. price is in cents, as the server sends it.
 */
public class GoodsItemVO {

    private String id;

    private String image;

    private String name;

    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
