/*
 * Immutable description of one image upload, built through the nested Builder into final fields.
 * build checks nothing, so an untouched builder yields an object with three null values.
 */
package com.calvilio.st.comm.aliyun.param;

/**
 * 上传一张本地图片：本地路径、标题（VodInfo title）和图片类型（imageType）
 */
public class UploadImageParam {
    private final String localPath;
    private final String title;
    private final String type;

    private UploadImageParam(Builder builder) {
        this.localPath = builder.localPath;
        this.title = builder.title;
        this.type = builder.type;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public static class Builder {
        private String localPath;
        private String title;
        private String type;

        public Builder setLocalPath(String localPath) {
            this.localPath = localPath;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Each call returns a new object holding the builder's current values; later setter calls
         * do not change objects already built.
         */
        public UploadImageParam build() {
            return new UploadImageParam(this);
        }
    }
}
