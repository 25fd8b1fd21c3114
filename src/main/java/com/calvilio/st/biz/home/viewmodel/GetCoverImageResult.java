/*
 * Holds one image string alongside the inherited code and description. Its toString output is
 * headed "HowToStudyResult" and shows only studyImage.
 */
package com.calvilio.st.biz.home.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

public class GetCoverImageResult extends HttpResponseResult {

    private String studyImage;

    public String getStudyImage() {
        return studyImage;
    }

    public void setStudyImage(String studyImage) {
        this.studyImage = studyImage;
    }

    @Override
    public String toString() {
        return "HowToStudyResult{" +
                "studyImage='" + studyImage + '\'' +
                '}';
    }
}
