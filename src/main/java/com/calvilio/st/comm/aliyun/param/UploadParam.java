/*
 * Mutable bundle for one upload: the credential pair, a local file path and the SDK's VodInfo. All
 * fields start null. setVodInfo keeps the reference, so later changes to that VodInfo show through
 * here.
 */
package com.calvilio.st.comm.aliyun.param;

import com.alibaba.sdk.android.vod.upload.model.VodInfo;

/**
 * UploadApi.upload 的参数：上传凭证和地址（来自 ImageAuthDTO）、本地文件路径和点播信息
 */
public class UploadParam {
    private String uploadAuth;
    private String uploadAddress;
    private String filePath;
    private VodInfo vodInfo;

    public String getUploadAuth() {
        return uploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public VodInfo getVodInfo() {
        return vodInfo;
    }

    public void setVodInfo(VodInfo vodInfo) {
        this.vodInfo = vodInfo;
    }
}
