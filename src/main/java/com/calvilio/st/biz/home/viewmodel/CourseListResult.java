package com.calvilio.st.biz.home.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.comm.api.vo.CourseVO;

import java.util.ArrayList;

/**
 * The accessors say CourseRespVo while the field is courseVoArrayList. Both name the same list.
 */
public class CourseListResult extends HttpResponseResult {

    private ArrayList<CourseVO> courseVoArrayList;

    public ArrayList<CourseVO> getCourseRespVoArrayList() {
        return courseVoArrayList;
    }

    public void setCourseRespVoArrayList(ArrayList<CourseVO> courseVoArrayList) {
        this.courseVoArrayList = courseVoArrayList;
    }
}
