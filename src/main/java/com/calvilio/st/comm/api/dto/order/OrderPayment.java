/*
 * Read-only prepay id, nonce, timestamp and sign: the per-order values that
 * WxPayRequestParam.Builder also takes. appId, partnerId and pkg do not come from here.
 */
package com.calvilio.st.comm.api.dto.order;

/**
 * 订单支付（微信）所需的预支付信息，由服务器签名
 */
public class OrderPayment {
  private String prepayId;
  private String nonceStr;
  private String timestamp;
  private String sign;

  public String getPrepayId() {
    return prepayId;
  }

  public String getNonceStr() {
    return nonceStr;
  }

  public String getTimestamp() {
    return timestamp;
  }

  public String getSign() {
    return sign;
  }
}
