package com.calvilio.st.biz.square.ui;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * @description One homework image handed to the image preview.
 */
public class SingleHomeworkViewInfo implements IThumbViewInfo {

    private final String url;

    public SingleHomeworkViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
