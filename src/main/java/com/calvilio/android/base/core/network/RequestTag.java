/*
 * An immutable scope and tag pair that HttpManager attaches to requests, letting HttpUtils cancel
 * calls by scope.
 */
package com.calvilio.android.base.core.network;

public class RequestTag {

    private final String scope;

    private final String tag;

    public RequestTag(String scope, String tag) {
        this.scope = scope;
        this.tag = tag;
    }

    public String getScope() {
        return scope;
    }

    public String getTag() {
        return tag;
    }
}
