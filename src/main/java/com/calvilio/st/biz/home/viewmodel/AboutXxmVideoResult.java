package com.calvilio.st.biz.home.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

/**
 * Response holder for the about video's URL (text material), next to the inherited code and
 * description.
 */
public class AboutXxmVideoResult extends HttpResponseResult {

    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
