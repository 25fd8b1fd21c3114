/*
 * Immutable phone-and-code pair. It is built by chaining the Builder setters and then calling
 * build, which copies the builder's current values. Fields never set stay null, and build does no
 * validation.
 */
package com.calvilio.st.biz.login.param;

public class LoginParam {
    private final String phone;

    private final String authenticationCode;

    private LoginParam(Builder builder){
        this.phone = builder.phone;
        this.authenticationCode = builder.authenticationCode;
    }

    public String getPhone(){
        return phone;
    }

    public String getAuthenticationCode(){
        return authenticationCode;
    }

    public static class Builder{
        private String phone;

        private String authenticationCode;

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setAuthenticationCode(String authenticationCode) {
            this.authenticationCode = authenticationCode;
            return this;
        }

        /**
         * Each call returns a new instance, so later setter calls on the builder leave objects
         * already built unchanged.
         */
        public LoginParam build(){
            return new LoginParam(this);
        }
    }
}
