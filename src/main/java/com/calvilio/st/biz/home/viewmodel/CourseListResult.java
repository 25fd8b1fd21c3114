/*
 * Carries a course list together with the code and description inherited from HttpResponseResult.
 * The setter stores the caller's list reference as is, and the getter returns that same reference.
 */
package com.calvilio.st.biz.home.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.comm.api.vo.CourseVO;

import java.util.ArrayList;

public class CourseListResult extends HttpResponseResult {

    private ArrayList<CourseVO> courseVoArrayList;

    public ArrayList<CourseVO> getCourseVoArrayList() {
        return courseVoArrayList;
    }

    public void setCourseVoArrayList(ArrayList<CourseVO> courseVoArrayList) {
        this.courseVoArrayList = courseVoArrayList;
    }
}
