package com.calvilio.st.biz.course.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

/**
 * Response holder for one course's "cover_main" image URL and the list row it was asked for.
 */
public class CourseIntroExtraMaterialResult extends HttpResponseResult {

    private String mainCoverImageUrl;
    private int position;

    public String getMainCoverImageUrl() {
        return mainCoverImageUrl;
    }

    public void setMainCoverImageUrl(String mainCoverImageUrl) {
        this.mainCoverImageUrl = mainCoverImageUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
