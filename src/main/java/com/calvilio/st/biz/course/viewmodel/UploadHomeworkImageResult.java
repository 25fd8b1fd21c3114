/*
 * Carries the URL of an uploaded homework image alongside the code and description it inherits.
 */
package com.calvilio.st.biz.course.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

public class UploadHomeworkImageResult extends HttpResponseResult {

    /**
     * SubmitHomeworkViewModel sets this to an empty string before the upload starts and replaces
     * it only when the upload answers OK.
     */
    private String uploadImageUrl;

    public String getUploadImageUrl() {
        return uploadImageUrl;
    }

    public void setUploadImageUrl(String uploadImageUrl) {
        this.uploadImageUrl = uploadImageUrl;
    }

    @Override
    public String toString() {
        return "UploadHomeworkImageDto{" +
                "uploadImageUrl='" + uploadImageUrl + '\'' +
                '}';
    }
}
