package com.calvilio.st.biz.home.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

import java.util.ArrayList;

/**
 * Response holder for the academic achievements images: index 0 is the cover, index 1 the detail image.
 */
public class AcademicAchievementsResult extends HttpResponseResult {

    private ArrayList<String> imageList;

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }
}
