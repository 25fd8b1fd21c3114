/*
 * Carries the result of a paid-course lookup: the inherited code and description plus the course
 * goods info.
 */
package com.calvilio.st.biz.shop.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.shop.vo.CourseGoodsInfo;

public class PaidCourseResult extends HttpResponseResult {
    /**
     * Stays null unless PayActivityViewModel.getPaidCourseById maps a successful response without
     * throwing.
     */
    private CourseGoodsInfo courseGoodsInfo;

    public CourseGoodsInfo getCourseGoodsInfo() {
        return courseGoodsInfo;
    }

    public void setCourseGoodsInfo(CourseGoodsInfo courseGoodsInfo) {
        this.courseGoodsInfo = courseGoodsInfo;
    }

    @Override
    public String toString() {
        return "PaidCourseResult{" +
                "paidCourseVO=" + courseGoodsInfo +
                '}';
    }
}
