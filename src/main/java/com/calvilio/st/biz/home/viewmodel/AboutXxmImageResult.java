package com.calvilio.st.biz.home.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

/**
 * Response holder for the about page's image URL, next to the inherited code and description.
 */
public class AboutXxmImageResult extends HttpResponseResult {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
