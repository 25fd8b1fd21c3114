/*
 * Carries the enrolled-course list that MyCourseViewModel fills and posts, on top of the code and
 * description inherited from HttpResponseResult.
 */
package com.calvilio.st.biz.course.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.course.vo.MyCourseVO;

import java.util.ArrayList;

public class MyCourseResult extends HttpResponseResult {

    /**
     * MyCourseViewModel sets this to an empty list before its request starts, so an observer gets
     * a non-null list even when the request fails.
     */
    private ArrayList<MyCourseVO> myCourseArrayList;

    public ArrayList<MyCourseVO> getMyCourseArrayList() {
        return myCourseArrayList;
    }

    public void setMyCourseArrayList(ArrayList<MyCourseVO> myCourseArrayList) {
        this.myCourseArrayList = myCourseArrayList;
    }

    @Override
    public String toString() {
        return "MyCourseResult{" +
                "myCourseArrayList=" + myCourseArrayList +
                '}';
    }
}
