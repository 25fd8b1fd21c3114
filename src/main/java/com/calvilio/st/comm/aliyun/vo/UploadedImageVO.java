/*
 * Mutable holder of one uploaded image's URL; null until setImageUrl is called.
 */
package com.calvilio.st.comm.aliyun.vo;

/**
 * 已上传图片的访问地址
 */
public class UploadedImageVO {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
