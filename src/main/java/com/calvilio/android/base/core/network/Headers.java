/*
 * Immutable request-header holder built through its nested Builder; build copies the builder's
 * values into final fields.
 */
package com.calvilio.android.base.core.network;

/**
 * 请求头。HttpUtils 将其转为 JSON 再读成键值对，所以字段名就是请求头名称。
 */
public class Headers {

    /**
     * 接口版本，请求头 "version"
     */
    private final String version;

    private Headers(Builder builder) {
        this.version = builder.version;
    }

    public static class Builder {

        /**
         * Stays null unless setVersion is called before build.
         */
        private String version;

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Headers build() {
            return new Headers(this);
        }
    }
}
