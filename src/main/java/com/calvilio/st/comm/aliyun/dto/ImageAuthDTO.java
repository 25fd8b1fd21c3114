/*
 * Read-only upload credential reply with no setters. uploadAuth and uploadAddress are what go into
 * an UploadParam.
 */
package com.calvilio.st.comm.aliyun.dto;

/**
 * 图片上传信息：上传凭证、上传地址，以及上传后图片的访问地址
 */
public class ImageAuthDTO {
    private String uploadAuth;
    private String uploadAddress;
    private String imageUrl;

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
