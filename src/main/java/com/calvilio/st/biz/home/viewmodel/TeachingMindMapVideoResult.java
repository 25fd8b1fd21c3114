/*
 * Holds the string that TeachingMindMapViewModel reads from a material response, plus the
 * inherited code and description, for posting to LiveData observers.
 */
package com.calvilio.st.biz.home.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

public class TeachingMindMapVideoResult extends HttpResponseResult {

    /**
     * Set to the empty string when the response carries no material info.
     */
    private String videoUrls;

    public String getVideoUrls() {
        return videoUrls;
    }

    public void setVideoUrls(String videoUrls) {
        this.videoUrls = videoUrls;
    }

    @Override
    public String toString() {
        return "TeachingMindMapVideoResult{" +
                "videoUrls='" + videoUrls + '\'' +
                '}';
    }
}
