/*
 * Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no package
 * registry serves. Written from what this app calls; see VODUploadClientImpl for what it does.
 */
package com.alibaba.sdk.android.vod.upload.model;

/**
 * One file added to the upload client, with the auth and address set for it when it starts.
 */
public class UploadFileInfo {
    private final String filePath;
    private final VodInfo vodInfo;
    private volatile String uploadAuth;
    private volatile String uploadAddress;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public VodInfo getVodInfo() {
        return vodInfo;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAuthAndAddress(String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }
}
