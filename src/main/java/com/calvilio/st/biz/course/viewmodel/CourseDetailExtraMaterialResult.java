/*
 * Carries the detail cover image URL for one course along with the inherited result code and
 * description.
 */
package com.calvilio.st.biz.course.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

public class CourseDetailExtraMaterialResult extends HttpResponseResult {

    /**
     * Empty string when the server lists no cover_detail entry or that entry has no info values.
     */
    private String detailCoverImageUrl;

    public String getDetailCoverImageUrl() {
        return detailCoverImageUrl;
    }

    public void setDetailCoverImageUrl(String detailCoverImageUrl) {
        this.detailCoverImageUrl = detailCoverImageUrl;
    }

    @Override
    public String toString() {
        return "CourseDetailExtraMaterialResult{" +
                "detailCoverImageUrl='" + detailCoverImageUrl + '\'' +
                '}';
    }
}
