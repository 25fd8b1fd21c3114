/*
 * Immutable payment request holding an order ID and a channel string, created only through the
 * chained Builder; unset values stay null and no validation runs.
 */
package com.calvilio.st.comm.api.Param.order;

public class PayOrderParam {
  private final String orderId;
  private final String channel;

  private PayOrderParam(Builder builder) {
    this.orderId = builder.orderId;
    this.channel = builder.channel;
  }

  public static class Builder {
    private String orderId;
    private String channel;

    public Builder setOrderId(String orderId) {
      this.orderId = orderId;
      return this;
    }

    public Builder setChannel(String channel) {
      this.channel = channel;
      return this;
    }

    public PayOrderParam build() {
      return new PayOrderParam(this);
    }
  }
}
