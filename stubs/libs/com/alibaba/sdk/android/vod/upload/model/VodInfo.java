/*
 * Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no package
 * registry serves. Written from what this app calls; see VODUploadClientImpl for what it does.
 */
package com.alibaba.sdk.android.vod.upload.model;

/**
 * Media information sent with an uploaded file; the app sets only its title.
 */
public class VodInfo {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
