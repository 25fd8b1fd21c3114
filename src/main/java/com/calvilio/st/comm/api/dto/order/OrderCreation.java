/*
 * Result fields of a new order. createdDate and amount are primitive longs, so absent values read
 * 0, not null.
 */
package com.calvilio.st.comm.api.dto.order;

/**
 * 创建订单的结果：createdDate 为毫秒时间戳，amount 以分为单位
 */
public class OrderCreation {
  private String id;
  private long createdDate;
  private long amount;

  public String getId() {
    return id;
  }

  public long getCreatedDate() {
    return createdDate;
  }

  public long getAmount() {
    return amount;
  }
}
