package com.calvilio.st.biz.course.vo;

/**
 * The homework count of one lesson as the server gives it: "0" means nothing uploaded yet.
 */
public class UploadHomeworkVO {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
