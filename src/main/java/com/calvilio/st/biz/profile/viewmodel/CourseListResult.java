/*
 * Carries the courses of one category as CourseCategory items, whose ids the fragment sends on as
 * course ids. The code and description come from HttpResponseResult, and the fragment skips a null
 * list.
 */
package com.calvilio.st.biz.profile.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.comm.api.vo.CourseCategory;

import java.util.ArrayList;

public class CourseListResult extends HttpResponseResult {

    private ArrayList<CourseCategory> courseCategoryArrayList;

    public ArrayList<CourseCategory> getCourseCategoryArrayList() {
        return courseCategoryArrayList;
    }

    public void setCourseCategoryArrayList(ArrayList<CourseCategory> courseCategoryArrayList) {
        this.courseCategoryArrayList = courseCategoryArrayList;
    }

    @Override
    public String toString() {
        return "CourseListResult{" +
                "courseCategoryArrayList=" + courseCategoryArrayList +
                '}';
    }
}
