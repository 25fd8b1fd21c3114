/*
 * Read-only order list entry whose amount, status and createdDate are Strings, unlike the longs in
 * OrderCreation, so showing a time or a sum needs parsing first.
 */
package com.calvilio.st.comm.api.dto.order;

import com.calvilio.st.comm.api.Param.order.ExtraInfo;

/**
 * 订单列表项：amount 以分为单位，createdDate 为毫秒时间戳，status "0" 为完成
 */
public class OrderInfo {
  private String id;
  private String title;
  private String amount;
  private String status;
  private String createdDate;
  /**
   * extraInfo uses a type from the Param.order package and is null when the entry lacks it.
   */
  private ExtraInfo extraInfo;

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getAmount() {
    return amount;
  }

  public String getStatus() {
    return status;
  }

  public String getCreatedDate() {
    return createdDate;
  }

  public ExtraInfo getExtraInfo() {
    return extraInfo;
  }
}
