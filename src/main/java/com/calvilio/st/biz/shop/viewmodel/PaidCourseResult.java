package com.calvilio.st.biz.shop.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.shop.vo.CourseGoodsInfo;

public class PaidCourseResult extends HttpResponseResult {
    private CourseGoodsInfo courseGoodsInfo;

    /**
     * The accessors are named paidCourseVO but hold the CourseGoodsInfo built in
     * getPaidCourseById, and toString uses the same label.
     */
    public CourseGoodsInfo getPaidCourseVO() {
        return courseGoodsInfo;
    }

    public void setPaidCourseVO(CourseGoodsInfo courseGoodsInfo) {
        this.courseGoodsInfo = courseGoodsInfo;
    }

    @Override
    public String toString() {
        return "PaidCourseResult{" +
                "paidCourseVO=" + courseGoodsInfo +
                '}';
    }
}
