package com.calvilio.st.biz.course.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

/**
 * Response holder for a lesson video's play URL.
 */
public class VideoResult extends HttpResponseResult {

    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
