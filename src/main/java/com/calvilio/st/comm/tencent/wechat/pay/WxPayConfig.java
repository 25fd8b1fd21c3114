package com.calvilio.st.comm.tencent.wechat.pay;

/**
 * <p/>
 * 微信支付配置类
 *
 */

public class WxPayConfig {

    /**
     * 商户appId
     */
    public static final String APP_ID     = "YOUR_WECHAT_APP_ID";

    /**
     * 商户号id
     */
    public static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";

    /**
     * Pkg
     */
    public static final String PKG = "Sign=WXPay";
}
