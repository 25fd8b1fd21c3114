/*
 * Immutable pricing descriptor pairing a type string with a Data that holds one goods ID; both are
 * fixed at construction, and toString nests Data's own text.
 */
package com.calvilio.st.comm.api.Param.order;

public class PricingInfo {
  private final String type;
  private final PricingInfo.Data data;

  /**
   * Neither argument is checked, so a null data prints as "data=null".
   */
  public PricingInfo(String type, PricingInfo.Data data) {
    this.type = type;
    this.data = data;
  }
  public static class Data {
    private final String goodsId;

    public Data(String goodsId) {
      this.goodsId = goodsId;
    }

    public String getGoodsId() {
      return goodsId;
    }

    @Override
    public String toString() {
      return "Data{" +
            "goodsId='" + goodsId + '\'' +
            '}';
    }
  }

  public String getType() {
    return this.type;
  }

  @Override
  public String toString() {
    return "PricingInfo{" +
          "type='" + type + '\'' +
          ", data=" + data +
          '}';
  }
}
