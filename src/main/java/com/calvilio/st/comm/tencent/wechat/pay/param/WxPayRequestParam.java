/*
 * Gathers the seven strings of a WeChat Pay request through a fluent Builder and freezes them in
 * final fields. Each Builder setter stores one value and returns the same Builder, so calls chain
 * in any order. build passes the Builder to the private constructor, which copies its current
 * values. Nothing is validated, so any value never set comes out null.
 */
package com.calvilio.st.comm.tencent.wechat.pay.param;

/**
 * 微信支付请求（PayReq）的字段，由 Builder 构建后不可变
 */
public class WxPayRequestParam {
    private final String appId;
    private final String partnerId;
    /**
     * The field is named pkg because package is a Java keyword and can't be used as a name.
     */
    private final String pkg;
    private final String prepayId;
    private final String nonceStr;
    private final String timestamp;
    private final String sign;

    /**
     * Private, so instances come only from Builder.build. Values are copied at construction, so
     * later setter calls on the same Builder do not reach an object already built.
     */
    private WxPayRequestParam(Builder builder) {
        this.appId = builder.appId;
        this.partnerId = builder.partnerId;
        this.pkg = builder.pkg;
        this.prepayId = builder.prepayId;
        this.nonceStr = builder.nonceStr;
        this.timestamp = builder.timestamp;
        this.sign = builder.sign;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPkg() {
        return pkg;
    }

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

    /**
     * A Builder can be reused: calling build again after more setters gives a second object and
     * leaves the first unchanged.
     */
    public static class Builder {
        private String appId;
        private String partnerId;
        private String pkg;
        private String prepayId;
        private String nonceStr;
        private String timestamp;
        private String sign;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder setPkg(String pkg) {
            this.pkg = pkg;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WxPayRequestParam build() {
            return new WxPayRequestParam(this);
        }
    }
}
