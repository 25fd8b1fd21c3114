/*
 * Read-only coin and balance pair, each kept as a String.
 */
package com.calvilio.st.comm.api.dto;

/**
 * 钱包：乐币与余额
 */
public class WalletDTO {
  private String coin;
  private String balance;

  public String getCoin() {
    return coin;
  }

  public String getBalance() {
    return balance;
  }
}
