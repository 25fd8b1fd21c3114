package com.calvilio.st.biz.shop.vo;

/**
 * The student's wallet: coin is the coin count shown in the shop header, as a decimal string.
 */
public class WalletVO {

    private String coin;

    private String balance;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
