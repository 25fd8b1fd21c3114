/*
 * Immutable request body that holds only the image type sent when asking the server for image
 * upload info.
 */
package com.calvilio.st.comm.aliyun.param;

public class ImageAuthParam {
    private final String imageType;

    public ImageAuthParam(String imageType) {
        this.imageType = imageType;
    }

    @Override
    public String toString() {
        return "ImageAuthParam{" +
                "imageType='" + imageType + '\'' +
                '}';
    }
}
