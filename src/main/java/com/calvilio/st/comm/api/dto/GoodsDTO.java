/*
 * Read-only goods record of id, name, image URL and price.
 */
package com.calvilio.st.comm.api.dto;

/**
 * 商品，price 以分为单位
 */
public class GoodsDTO {
  private String id;
  private String name;
  private String imageUrl;
  /**
   * Price is a String, so any arithmetic on the cent amount needs parsing first.
   */
  private String price;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getPrice() {
    return price;
  }
}
